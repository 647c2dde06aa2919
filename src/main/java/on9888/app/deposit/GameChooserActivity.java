package on9888.app.deposit;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.winstudios.appsflight888.R;

import java.util.ArrayList;

import on9888.app.deposit.adapters.BannerPagerAdapter;
import on9888.app.on9888.models.BannerModel;
import on9888.app.on9888.models.GamesModel;

/**
 * The game grid after sign-in, with banners and the profile, support, FAQ and logout buttons.
 */
public class GameChooserActivity extends AppCompatActivity {

    ProgressDialog progressDialog;
    Gson gson = new Gson();
    ArrayList<GamesModel> games = new ArrayList<>();
    LinearLayout gameContainer;
    ArrayList<BannerModel> banners = new ArrayList<>();
    BannerPagerAdapter bannerAdapter;
    BannerSlider bannerSlider;
    String faqUrl;
    String faqTitle;
    boolean skipLanguageSelection = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_chooser);
        gameContainer = findViewById(R.id.game_container);
        bannerSlider = findViewById(R.id.banner_slider);
        bannerAdapter = new BannerPagerAdapter(getSupportFragmentManager());
        bannerSlider.setAdapter(bannerAdapter);
        findViewById(R.id.profile_button).setOnClickListener(new ProfileOpenListener(this));
        findViewById(R.id.support_button).setOnClickListener(new SupportOpenListener(this));
        findViewById(R.id.faq_button).setOnClickListener(new SpecialPageOpenListener(this));
        findViewById(R.id.logout_button).setOnClickListener(new GameChooserLogoutListener(this));
        DepositApplication.showLanguages(findViewById(R.id.language_spinner), new GameChooserLanguageListener(this));
        new GameChooserLoadTask(this, this).execute();
    }

    int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}

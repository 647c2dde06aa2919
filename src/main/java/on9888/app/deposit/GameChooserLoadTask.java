package on9888.app.deposit;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.winstudios.appsflight888.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import on9888.app.on9888.models.BannerModel;
import on9888.app.on9888.models.GamesModel;
import on9888.app.deposit.tasks.AppInfoTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the game chooser from one reply: version gate, game grid, optional advertisement dialog,
 * banners and FAQ.
 */
class GameChooserLoadTask extends AppInfoTask
{
    final GameChooserActivity activity;


    GameChooserLoadTask(GameChooserActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    protected void onPostExecute(Object obj)
    {
        populate((String)obj);
    }

    protected void onPreExecute()
    {
        // The dialog is kept on the activity so populate and every catch block can dismiss it.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Loading...");
        activity.progressDialog.show();
    }

    protected void populate(String response)
    {
        try {
            // An empty reply only dismisses the progress dialog. No grid, banners or FAQ are
            // built.
            if(response.equals("")) {
                activity.progressDialog.dismiss();
            }
            else {
                JSONObject pageInfo = new JSONObject(response);

                // A missing "version" object yields null, and the resulting NullPointerException
                // is caught below.
                JSONObject versionInfo = pageInfo.optJSONObject("version");
                // A missing minVersionCode reads as 0, which never triggers the update prompt.
                int minVersionCode = versionInfo.optInt("minVersionCode");
                PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);

                // An older installed build gets only the update prompt and no games. The
                // advertisement, banner and FAQ steps below still run.
                if(pInfo.versionCode < minVersionCode)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.getString(R.string.new_version_available)).setMessage(activity.getString(R.string.new_version_available_msg)).setCancelable(false).setPositiveButton("OK", new UpdateDownloadListener(this, versionInfo)).setNegativeButton("Cancel",
                            new CancelUpdateListener(this))
                            .show();
                }
                else
                {
                    // This Gson instance is reused below to parse banners.
                    activity.gson = new Gson();
                    activity.games = new ArrayList<>();
                    JSONObject gamesObj = pageInfo.optJSONObject("games");
                    Iterator<String> games = gamesObj.keys();

                    while(games.hasNext())
                    {
                        String key = games.next();
                        JSONObject game = gamesObj.optJSONObject(key);
                        // Only games with "mobile" true are kept. Tile tags are positions in this
                        // filtered list.
                        if(game.optBoolean("mobile")) {
                            activity.games.add(activity.gson.fromJson(game.toString(), GamesModel.class));
                        }
                    }

                    // Group "510" lays out three tiles per row, and every other group two.
                    if(AppConfig.getGroupCode().equals("510"))
                    {
                        // Steps by 3, so 7 games give rows starting at 0, 3 and 6. The last row
                        // has one tile and two fillers.
                        for(int i = 0; i < activity.games.size(); i+=3) {
                            LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 0.9f);
                            // Zero width with weight 0.3 each makes the three slots equal in
                            // width. The height is 45dp.
                            LinearLayout.LayoutParams LLParams = new LinearLayout.LayoutParams(
                                    0,
                                    activity.dpToPx(45), .3f);
                            LLParams.setMargins(0,0,activity.dpToPx(2),activity.dpToPx(8));


                            LinearLayout threeRow = new LinearLayout(activity);
                            threeRow.setLayoutParams(rowLayoutParams);

                            ImageView op1_image = new ImageView(activity);
                            op1_image.setLayoutParams(LLParams);
                            Picasso.with(activity).load(activity.games.get(i).getImage()).fit().into(op1_image);
                            // The tag is the index into activity.games that the click listeners
                            // read back as an int.
                            op1_image.setTag(i);
                            op1_image.setOnClickListener(new LeftTileClickListener(this));

                            threeRow.addView(op1_image);

                            if ((i + 1) < activity.games.size()) {
                                ImageView op2_image = new ImageView(activity);
                                op2_image.setLayoutParams(LLParams);
                                Picasso.with(activity).load(activity.games.get(i + 1).getImage()).fit().into(op2_image);
                                op2_image.setTag(i + 1);
                                op2_image.setOnClickListener(new MiddleTileClickListener(this));

                                threeRow.addView(op2_image);
                            } else {
                                // The filler takes the same params, so tiles in a short row stay
                                // as wide as those in a full row.
                                View filler = new View(activity);
                                filler.setLayoutParams(LLParams);
                                threeRow.addView(filler);
                            }

                            if ((i + 2) < activity.games.size()) {
                                ImageView op3_image = new ImageView(activity);
                                op3_image.setLayoutParams(LLParams);
                                Picasso.with(activity).load(activity.games.get(i + 2).getImage()).fit().into(op3_image);
                                op3_image.setTag(i + 2);
                                op3_image.setOnClickListener(new RightTileClickListener(this));

                                threeRow.addView(op3_image);
                            } else {
                                View filler = new View(activity);
                                filler.setLayoutParams(LLParams);
                                threeRow.addView(filler);
                            }

                            activity.gameContainer.addView(threeRow);
                        }
                    }
                    else
                    {
                        // Steps by 2, so 5 games give rows at 0, 2 and 4, and the last row pairs
                        // one tile with a filler.
                        for(int i = 0; i < activity.games.size(); i+=2) {
                            LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Weight 0.5 gives each of the two slots half the row.
                            LinearLayout.LayoutParams LLParams = new LinearLayout.LayoutParams(
                                    0,
                                    activity.dpToPx(45), .5f);
                            LLParams.setMargins(0,0,activity.dpToPx(4),activity.dpToPx(8));


                            LinearLayout twoRow = new LinearLayout(activity);
                            twoRow.setLayoutParams(rowLayoutParams);

                            ImageView op1_image = new ImageView(activity);
                            op1_image.setLayoutParams(LLParams);
                            Picasso.with(activity).load(activity.games.get(i).getImage()).fit().into(op1_image);
                            op1_image.setTag(i);
                            op1_image.setOnClickListener(new SecondRowLeftTileClickListener(this));

                            twoRow.addView(op1_image);

                            // i is even and below size, so i + 1 is at most size, and != acts like
                            // <.
                            if ((i + 1) != activity.games.size()) {
                                ImageView op2_image = new ImageView(activity);
                                op2_image.setLayoutParams(LLParams);
                                Picasso.with(activity).load(activity.games.get(i + 1).getImage()).fit().into(op2_image);
                                op2_image.setTag(i + 1);
                                op2_image.setOnClickListener(new SecondRowRightTileClickListener(this));

                                twoRow.addView(op2_image);
                            } else {
                                View filler = new View(activity);
                                filler.setLayoutParams(LLParams);
                                twoRow.addView(filler);
                            }

                            activity.gameContainer.addView(twoRow);
                        }
                    }
                }

                JSONObject advertisementInfo = pageInfo.optJSONObject("advertisement");
                // A missing "advertisement" object throws NullPointerException, which skips
                // banners and FAQ.
                boolean ad_status = advertisementInfo.optBoolean("status");

                if(ad_status)
                {

                    // The advertisement dialog is built anew on each load and closed by
                    // AdDismissListener from its button.
                    final Dialog advertisementDialog = new Dialog(activity);
                    advertisementDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    advertisementDialog.setContentView(R.layout.alert_advertisement);
                    // A transparent window background leaves only the layout's own drawing
                    // visible.
                    advertisementDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    TextView advertisement_title = advertisementDialog.findViewById(R.id.advertisement_title);
                    TextView advertisement_msg = advertisementDialog.findViewById(R.id.advertisement_message);

                    ImageView advertisement_img = advertisementDialog.findViewById(R.id.advertisement_iv);
                    Button advertisement_button = advertisementDialog.findViewById(R.id.advertisement_btn);

                    advertisement_title.setText(advertisementInfo.optString("title"));
                    advertisement_msg.setText(advertisementInfo.optString("message"));

                    Picasso.with(activity).load(advertisementInfo.optString("image")).fit().into(advertisement_img);

                    advertisement_button.setOnClickListener(new AdDismissListener(this, advertisementDialog));

                    advertisementDialog.show();
                }

                JSONObject bannerInfo = pageInfo.optJSONObject("banner");
                Iterator<String> banners = bannerInfo.keys();
                activity.banners = new ArrayList<>();

                while(banners.hasNext())
                {
                    String key = banners.next();
                    // Each banner is picked by the device language code, such as "en". A banner
                    // without that language is left out.
                    JSONObject bannerLang = bannerInfo.optJSONObject(key).optJSONObject(Locale.getDefault().getLanguage());
                    if (bannerLang != null) {
                        activity.banners.add(activity.gson.fromJson(bannerLang.toString(), BannerModel.class));
                    }
                }

                // The adapter receives banners only after all of them have parsed.
                activity.bannerAdapter.setBanners(activity.banners);
                activity.bannerSlider.refresh();
                JSONObject faqObj = pageInfo.optJSONObject("faq");
                // The FAQ url and title are also chosen by device language.
                activity.faqUrl = faqObj.optJSONObject(Locale.getDefault().getLanguage()).optString("url");
                activity.faqTitle = faqObj.optJSONObject(Locale.getDefault().getLanguage()).optString("title");

                // The progress dialog is dismissed only after the grid, advertisement and banners
                // are set up.
                if(activity.progressDialog != null && activity.progressDialog.isShowing())
                {
                    activity.progressDialog.dismiss();
                }
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            if(activity.progressDialog != null && activity.progressDialog.isShowing())
            {
                activity.progressDialog.dismiss();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            if(activity.progressDialog != null && activity.progressDialog.isShowing())
            {
                activity.progressDialog.dismiss();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            if(activity.progressDialog != null && activity.progressDialog.isShowing())
            {
                activity.progressDialog.dismiss();
            }
        }

    }
}

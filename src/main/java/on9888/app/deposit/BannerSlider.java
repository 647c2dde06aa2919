package on9888.app.deposit;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The banner pager of the sign-in and game chooser screens.
 */
public class BannerSlider extends ViewPager {

    public BannerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the pages anew from the adapter's banners, starting at the first.
     */
    public void refresh() {
        setAdapter(getAdapter());
    }
}

/*
 * Handles the app-info reply for the main screen. It parses the JSON body and builds a fresh
 * banner list from each item under "banner", using only the entry for the current default
 * language. It passes that list to the banner adapter and refreshes the view, then stores the FAQ
 * url and title for the same language on the activity. Empty bodies, parse failures and successful
 * parses all end by dismissing the activity's progress dialog.
 */
package on9888.app.deposit;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import on9888.app.on9888.models.BannerModel;
import on9888.app.deposit.tasks.AppInfoTask;

import org.json.JSONException;
import org.json.JSONObject;

class BannerLoadTask extends AppInfoTask {
    final MainActivity activity;

    BannerLoadTask(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onPostExecute(Object result) {
        // The background result is used as a String, and an empty string means there is no usable
        // reply.
        handleBannerResponse((String) result);
    }

    protected void handleBannerResponse(String result) {
        try {
            if (result.equals("")) {
                activity.progressDialog.dismiss();
            } else {
                JSONObject res = new JSONObject(result);
                JSONObject banners = res.optJSONObject("banner");
                Iterator<String> keys = banners.keys();
                // The list is replaced, not appended to, so loading again does not duplicate
                // banners.
                activity.banners = new ArrayList<>();

                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject obj = banners.optJSONObject(key);
                    // Items are keyed by language code. For example, with default language "ms",
                    // {"1":{"en":{...},"ms":{...}}} yields the "ms" object, and an item with no
                    // "ms" entry gives null and is skipped.
                    obj = obj.optJSONObject(Locale.getDefault().getLanguage());
                    if (obj != null) {
                        activity.banners.add(activity.jsonParser.fromJson(obj.toString(), BannerModel.class));
                    }
                }

                activity.bannerAdapter.setBanners(activity.banners);
                activity.bannerView.refresh();

                JSONObject faq = res.optJSONObject("faq");
                // A missing "faq" object or missing language entry throws NullPointerException
                // here. The catch then only closes the dialog, and the banners already set stay in
                // place.
                activity.faqUrl = faq.optJSONObject(Locale.getDefault().getLanguage()).optString("url");
                activity.faqTitle = faq.optJSONObject(Locale.getDefault().getLanguage()).optString("title");

                // The dialog is dismissed only while it exists and is showing and the activity is
                // not finishing, so a late reply does not touch a closing screen.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
            }
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
        }
    }
}

/*
 * Holds the flag image and label text of one language row.
 */
package on9888.app.deposit.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class LanguageViewHolder {
	ImageView flag;
	TextView language;
}

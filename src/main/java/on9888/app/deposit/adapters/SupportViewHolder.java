/*
 * Caches a support row's image and text views for reuse.
 */
package on9888.app.deposit.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class SupportViewHolder {
	ImageView image;
	TextView code;
}

/*
 * Caches a bank row's logo and two text views so getView avoids repeated lookups.
 */
package on9888.app.deposit.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class BankViewHolder {
	ImageView logoImage;
	TextView ownerName;
	TextView ownerAccount;
}

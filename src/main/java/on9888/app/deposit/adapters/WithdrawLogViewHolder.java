/*
 * Caches the seven text views of a withdrawal log row for reuse.
 */
package on9888.app.deposit.adapters;

import android.widget.TextView;

class WithdrawLogViewHolder {
	TextView amount;
	TextView date;
	TextView remarks;
	TextView status;

	TextView label1;
	TextView label2;
	TextView label3;
}

/*
 * Binds withdrawal history records to rows of the same view_logs layout the deposit log uses,
 * which is why the view ids carry the deposit_log prefix. Each row shows the amount, creation
 * time, remarks and a colored status. Child views are found once, kept in a WithdrawLogViewHolder
 * on the row's tag, and refilled on every getView call. setItems swaps in a new list and redraws.
 */
package on9888.app.deposit.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.winstudios.appsflight888.R;

import java.util.ArrayList;

import on9888.app.deposit.AppConfig;
import on9888.app.on9888.models.WithdrawInfoModel;

public class WithdrawLogAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<WithdrawInfoModel> items;

	/**
	 * Overwritten on each getView call, so it holds no state between rows.
	 */
	private WithdrawLogViewHolder holder;

	public WithdrawLogAdapter(Context context, ArrayList<WithdrawInfoModel> items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int id) {
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.view_logs, parent, false);

			holder = new WithdrawLogViewHolder();
			holder.amount = convertView.findViewById(R.id.deposit_log_amount_tv);
			holder.date = convertView.findViewById(R.id.deposit_log_date_tv);
			holder.remarks = convertView.findViewById(R.id.deposit_log_remarks_tv);
			holder.status = convertView.findViewById(R.id.deposit_log_status_tv);
			holder.label1 = convertView.findViewById(R.id.deposit_log_label_1_tv);
			holder.label2 = convertView.findViewById(R.id.deposit_log_label_2_tv);
			holder.label3 = convertView.findViewById(R.id.deposit_log_label_3_tv);
			convertView.setTag(holder);
		} else {
			holder = (WithdrawLogViewHolder) convertView.getTag();
		}

		// When AppConfig's group code is "510", all seven text views get the bundled font, which
		// is read from assets on every call.
		if(AppConfig.getGroupCode().equals("510")) {
			Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/corbelb.ttf");
			holder.label1.setTypeface(font);
			holder.label2.setTypeface(font);
			holder.label3.setTypeface(font);
			holder.amount.setTypeface(font);
			holder.date.setTypeface(font);
			holder.remarks.setTypeface(font);
			holder.status.setTypeface(font);
		}

		// The status must be non-null, because it is compared with equals below.
		WithdrawInfoModel item = items.get(pos);
		holder.amount.setText(item.getAmount());
		holder.date.setText(item.getCreated());
		// A missing or empty remark, or the literal text "null", shows as "-".
		holder.remarks.setText((item.getRemarks() == null || item.getRemarks().equals("") || item.getRemarks().equals("null")) ? "-" : item.getRemarks());
		// "Y" gives the accepted text, "P" the pending text, and any other code the rejected text.
		String status = item.getStatus().equals("Y") ? context.getString(R.string.accepted)
				: item.getStatus().equals("P") ? context.getString(R.string.pending) : context.getString(R.string.rejected);
		holder.status.setText(status);
		// The color is chosen separately: "Y" is green, "N" is red, and anything else is yellow.
		// So "P" appears in yellow, and an unknown code shows the rejected text in yellow.
		if (item.getStatus().equals("Y")) {
			holder.status.setTextColor(context.getResources().getColor(R.color.green));
		} else if (item.getStatus().equals("N")) {
			holder.status.setTextColor(context.getResources().getColor(R.color.red));
		} else {
			holder.status.setTextColor(context.getResources().getColor(R.color.yellow));
		}
		return convertView;
	}

	/**
	 * Stores the given list reference and notifies the list so that its rows rebind.
	 */
	public void setItems(ArrayList<WithdrawInfoModel> items) {
		this.items = items;
		notifyDataSetChanged();
	}

}

/*
 * Feeds a list widget with one row per bank entry: a logo loaded through Picasso, plus an owner
 * name and an account number cut from the entry's colon-separated title. getView inflates each row
 * only once and caches its child views in a BankViewHolder stored as the row's tag. It refills
 * those views on every call, so recycled rows always show the data for the current position.
 */
package on9888.app.deposit.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.winstudios.appsflight888.R;

import java.util.List;

import on9888.app.deposit.AppConfig;
import on9888.app.on9888.models.BankModel;

public class BankAdapter extends BaseAdapter {

	private Context context;
	private List<BankModel> banks;
	/**
	 * Reassigned on every getView call to the holder of the row being bound, so it carries no
	 * state between calls.
	 */
	private BankViewHolder viewHolder;

	public BankAdapter(Context context, List<BankModel> banks) {
		this.context = context;
		this.banks = banks;
	}

	@Override
	public int getCount() {
		return banks.size();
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
	public View getView(int pos, View view, ViewGroup listView) {
		View rowView = view;
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.view_bank_info, listView, false);

			viewHolder = new BankViewHolder();
			viewHolder.logoImage = rowView.findViewById(R.id.bank_iv);
			viewHolder.ownerName = rowView.findViewById(R.id.bank_owner_name);
			viewHolder.ownerAccount = rowView.findViewById(R.id.bank_owner_account);

			rowView.setTag(viewHolder);
		} else {
			viewHolder = (BankViewHolder) view.getTag();
		}

		if(AppConfig.getGroupCode().equals("510")){
			Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/corbelb.ttf");
			viewHolder.ownerName.setTypeface(font);
			viewHolder.ownerAccount.setTypeface(font);
		}

		// The title needs at least three colon-separated parts: "Bank:Alice:123" yields the name
		// "Alice" and the account "123". A title with fewer parts throws
		// ArrayIndexOutOfBoundsException.
		String name=banks.get(pos).getTitle().split(":")[1];
		String acc=banks.get(pos).getTitle().split(":")[2];

		Picasso.with(context).load(banks.get(pos).getMobileImage()).into(viewHolder.logoImage);
		viewHolder.ownerName.setText(name);
		viewHolder.ownerAccount.setText(acc);


		return rowView;
	}
}

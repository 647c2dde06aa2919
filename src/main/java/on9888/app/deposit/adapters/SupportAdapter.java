/*
 * Binds support entries to list rows, each showing an image loaded with Picasso and the entry's
 * value as text. Each row is inflated once, its views are cached in a SupportViewHolder on the
 * row's tag, and it is rebound on every getView call.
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
import on9888.app.on9888.models.SupportModels;

public class SupportAdapter extends BaseAdapter {

	private Context context;
	private List<SupportModels> items;

	/**
	 * Reassigned on every getView call, so it carries nothing between rows.
	 */
	private SupportViewHolder holder;

	public SupportAdapter(Context context, List<SupportModels> items) {
		this.context = context;
		this.items = items;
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
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int pos, View view, ViewGroup listView) {
		View rowView = view;
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.view_support_info, listView, false);

			holder = new SupportViewHolder();
			holder.image = rowView.findViewById(R.id.support_iv);
			holder.code = rowView.findViewById(R.id.support_code);
			rowView.setTag(holder);
		} else {
			holder = (SupportViewHolder) view.getTag();
		}

		// Only the text view gets the bundled font, and only when AppConfig's group code is "510".
		if(AppConfig.getGroupCode().equals("510")) {
			Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/corbelb.ttf");
			holder.code.setTypeface(font);
		}

		// Picasso fetches the image in the background and sets it on the reused view when it is
		// ready.
		Picasso.with(context).load(items.get(pos).getImage()).into(holder.image);
		holder.code.setText(items.get(pos).getValue());

		return rowView;
	}

}

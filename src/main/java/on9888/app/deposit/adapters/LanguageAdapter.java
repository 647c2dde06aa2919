/*
 * Lists a fixed set of three language choices, each shown as a flag image and a label. The
 * constructor flag decides which row layout is inflated. Rows are recycled through a
 * LanguageViewHolder tag and relabelled for each position.
 */
package on9888.app.deposit.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.winstudios.appsflight888.R;

public class LanguageAdapter extends BaseAdapter {

	/**
	 * Read only when a new row is inflated, so it has to be set through the constructor before the
	 * list draws.
	 */
	private boolean useBlackLayout = false;
	private Context context;
	private LanguageViewHolder holder;

	public LanguageAdapter(Context context) {
		this.context = context;
	}

	public LanguageAdapter(Context context, boolean useBlackLayout) {
		this.context = context;
		this.useBlackLayout = useBlackLayout;
	}

	@Override
	public int getCount() {
		// Must match the cases in the switch in getView. A position past 2 would match no case,
		// and a recycled row would keep its old flag and label.
		return 3;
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
	public View getView(int position, View view, ViewGroup parent) {
		View rowView = view;
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			if (useBlackLayout) {
				rowView = inflater.inflate(R.layout.list_item_language_black, parent, false);
			} else {
				rowView = inflater.inflate(R.layout.list_item_language, parent, false);
			}

			holder = new LanguageViewHolder();
			holder.flag = rowView.findViewById(R.id.iv_flag);
			holder.language = rowView.findViewById(R.id.tv_language);

			rowView.setTag(holder);
		} else {
			holder = (LanguageViewHolder) view.getTag();
		}

		switch (position) {
			case 0:
				holder.flag.setImageResource(R.drawable.greatbritain);
				holder.language.setText("ENGLISH");
				break;
			case 1:
				holder.flag.setImageResource(R.drawable.malaysia);
				holder.language.setText("MELAYU");
				break;
			case 2:
				holder.flag.setImageResource(R.drawable.china);
				holder.language.setText("中文");
				break;
		}
		return rowView;
	}

}

package on9888.app.on9888.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import on9888.app.deposit.SpecialPageActivity;

/**
 * One banner page: the image of "imageUrl"; a tap opens "url" under "name" on SpecialPageActivity.
 */
public class BannerFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ImageView image = new ImageView(getActivity());
		Picasso.with(getActivity()).load(getArguments().getString("imageUrl")).into(image);
		image.setOnClickListener(v -> startActivity(new Intent(getActivity(), SpecialPageActivity.class)
				.putExtra("url", getArguments().getString("url")).putExtra("name", getArguments().getString("name"))));
		return image;
	}
}

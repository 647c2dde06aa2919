/*
 * Supplies a pager with a new BannerFragment for each banner, passing the banner's image address,
 * link and title as fragment arguments under the keys "imageUrl", "url" and "name".
 */
package on9888.app.deposit.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import on9888.app.on9888.fragments.BannerFragment;
import on9888.app.on9888.models.BannerModel;

public class BannerPagerAdapter extends FragmentStatePagerAdapter {

	/**
	 * Starts empty, so the pager shows no pages until setBanners is called.
	 */
	private ArrayList<BannerModel> banners = new ArrayList<>();

	public BannerPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@Override
	public Fragment getItem(int pos) {
		Fragment fragment;
		Bundle args = new Bundle();
		args.putString("imageUrl", banners.get(pos).getImage());
		args.putString("url", banners.get(pos).getUrl());
		args.putString("name",banners.get(pos).getTitle());
		fragment = new BannerFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() {
		return banners.size();
	}

	public void setBanners(ArrayList<BannerModel> banners) {
		this.banners = banners;
		// Tells the pager that the count and pages changed, so it rebuilds them.
		notifyDataSetChanged();
	}
}

package on9888.app.deposit.adapters;

import android.os.Bundle;
import android.support.v4.app.ac;
import android.support.v4.app.an;
import android.support.v4.app.s;

import java.util.ArrayList;

import on9888.app.on9888.fragments.BannerFragment;
import on9888.app.on9888.models.BannerModel;

/**
 * One BannerFragment page per banner; the list starts empty, so there are no pages until
 * setBanners.
 */
public class BannerPagerAdapter extends an {

	private ArrayList<BannerModel> banners = new ArrayList<>();

	public BannerPagerAdapter(ac supprtFragManager) {
		super(supprtFragManager);
	}

	@Override
	public s a(int pos) {
		s fragment;
		// Bundle keys imageUrl, url and name carry the banner's image, link and title.
		Bundle args = new Bundle();
		args.putString("imageUrl", banners.get(pos).getImage());
		args.putString("url", banners.get(pos).getUrl());
		args.putString("name",banners.get(pos).getTitle());
		fragment = new BannerFragment();
		fragment.g(args);
		return fragment;
	}

	@Override
	public int b() {
		return banners.size();
	}

	/**
	 * Keeps the given list itself rather than a copy.
	 */
	public void setBanners(ArrayList<BannerModel> banners) {
		this.banners = banners;
		c();
	}
}

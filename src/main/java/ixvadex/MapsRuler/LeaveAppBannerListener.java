/*
 * Leave-app banner ad listener that keeps its activity but ignores load events entirely.
 */
package ixvadex.MapsRuler;

final class LeaveAppBannerListener extends com.google.android.gms.ads.AdListener {

	final ActivityAbstractAds activity;

	LeaveAppBannerListener(ActivityAbstractAds activity) {

		this.activity = activity;
	}

	@Override
	public final void onAdLoaded() {

	}

}

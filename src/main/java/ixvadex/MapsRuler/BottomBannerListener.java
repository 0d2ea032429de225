/*
 * Bottom-banner ad listener that keeps its activity but ignores load events entirely.
 */
package ixvadex.MapsRuler;

final class BottomBannerListener extends com.google.android.gms.ads.AdListener {

	final ActivityAbstractAds activity;

	BottomBannerListener(ActivityAbstractAds activity) {

		this.activity = activity;
	}

	@Override
	public final void onAdLoaded() {

	}

}

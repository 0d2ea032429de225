/*
 * Interstitial ad listener that keeps its activity but ignores close events entirely.
 */
package ixvadex.MapsRuler;

final class InterstitialAdListener extends com.google.android.gms.ads.AdListener {

	final ActivityAbstractAds activity;

	InterstitialAdListener(ActivityAbstractAds activity) {

		this.activity = activity;
	}

	@Override
	public final void onAdClosed() {

	}

}

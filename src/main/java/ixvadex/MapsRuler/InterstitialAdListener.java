package ixvadex.MapsRuler;

/**
 * Holds a strong reference to the activity that created it.
 */
final class InterstitialAdListener extends com.google.android.gms.ads.a_2 {

	final ActivityAbstractAds activity;

	InterstitialAdListener(ActivityAbstractAds activity) {

		this.activity = activity;
	}

	@Override
	public final void c() {

	}

}

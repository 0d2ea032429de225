/*
 * Activity base that initializes the Mobile Ads SDK and starts loading one interstitial in
 * onCreate, then adds a medium-rectangle or smart banner to a given LinearLayout on request. Each
 * ad slot builds its own request through buildAdRequest and gets its own listener. The pause,
 * resume and destroy overrides act only on bannerAd and only when it is non-null.
 */
package ixvadex.MapsRuler;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ixvadex.MapsRuler3Library.ActivityAbstractRemoteConfig;
import com.ixvadex.mobilerisecommonlibrary.LogUtils;

public class ActivityAbstractAds extends ActivityAbstractRemoteConfig {

	AdView bannerAd;
	InterstitialAd interstitialAd;

	boolean pendingAdLoad = false;
	boolean adsReady = false;

	AdView bottomBannerAd;
	AdView leaveAppBannerAd;

	/**
	 * A new request is built for each ad slot. Two of the entries are read through the context's
	 * application context, so an activity can only call this once it is attached.
	 */
	public static AdRequest buildAdRequest(Context context) {

		return new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")

				.addTestDevice(context.getApplicationContext().getString(R.string.admob_test_device_id_s6edge))
				.addTestDevice(context.getApplicationContext().getString(R.string.admob_test_device_id_s4))
				.addTestDevice("4B129A6A65D67A0DD69D065CCBDDF20D")
				.addTestDevice("3F3C8BD6B516DA5C12F896A2CBE659EC")
				.addTestDevice("1B26299B5183073A21F926A31052C3BC")
				.addTestDevice("375D0483890F2CA777B501025CF1CC41")
				.addTestDevice("D4182763CACEC16730888B3F8FE92309")
				.addTestDevice("23D37B0ABEDDF04990BBE8954860099E")
				.build();
	}

	/**
	 * A null layout is ignored. Each call makes a new AdView and overwrites leaveAppBannerAd; an
	 * earlier view stays in whatever layout it was added to.
	 */
	public final void loadLeaveAppBanner(LinearLayout s) {

		if (s == null) {

			return;
		}

		String adID = getResources().getString(R.string.admob_leave_app_banner_300x250_on_home);

		leaveAppBannerAd = new AdView(this);
		leaveAppBannerAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
		leaveAppBannerAd.setAdUnitId(adID);
		s.addView(leaveAppBannerAd);
		AdRequest adRequest = buildAdRequest(this);
		leaveAppBannerAd.loadAd(adRequest);
		leaveAppBannerAd.setAdListener(new LeaveAppBannerListener(this));
	}

	/**
	 * Same flow as loadLeaveAppBanner, with a smart banner size and its own ad unit id.
	 */
	public final void loadBottomBanner(LinearLayout s) {

		if (s == null) {

			return;
		}

		String adID = getResources().getString(R.string.admob_bottom_banner_on_home);

		bottomBannerAd = new AdView(this);
		bottomBannerAd.setAdSize(AdSize.SMART_BANNER);
		bottomBannerAd.setAdUnitId(adID);
		s.addView(bottomBannerAd);
		AdRequest adRequest = buildAdRequest(this);
		bottomBannerAd.loadAd(adRequest);
		bottomBannerAd.setAdListener(new BottomBannerListener(this));
	}

	/**
	 * interstitialAd is created in onCreate, so this must run after it. An ad still loading is
	 * only logged; nothing is shown and no new load starts.
	 */
	public final void showInterstitial() {

		if (interstitialAd.isLoaded()) {

			LogUtils.log("MapsRuler2", "ads The interstitial Show");

			interstitialAd.show();

		} else {

			LogUtils.log("MapsRuler2", "ads The interstitial wasn't loaded yet.");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		String appId = getString(R.string.admob_app_id);

		// The SDK is initialized before the interstitial is created and its first request is sent.
		MobileAds.initialize(this, appId);

		//  Inter stitial
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_home));
		AdRequest adRequest = buildAdRequest(this);

		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new InterstitialAdListener(this));
	}

	@Override
	protected void onDestroy() {

		// Null when no banner was created, hence the check before each lifecycle call.
		if (bannerAd != null) {

			bannerAd.destroy();
		}

		super.onDestroy();
	}

	@Override
	protected void onPause() {

		if (bannerAd != null) {

			bannerAd.pause();
		}

		super.onPause();

	}

	@Override
	protected void onResume() {

		super.onResume();

		if (bannerAd != null) {

			bannerAd.resume();
		}

	}

	@Override
	protected void onStart() {

		super.onStart();
	}

	@Override
	protected void onStop() {

		super.onStop();
	}
}

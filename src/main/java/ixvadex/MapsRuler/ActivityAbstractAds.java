package ixvadex.MapsRuler;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.internal.ads.bsc;
import com.ixvadex.MapsRuler3Library.ActivityAbstractRemoteConfig;
import com.ixvadex.mobilerisecommonlibrary.LogUtils;

public class ActivityAbstractAds extends ActivityAbstractRemoteConfig {

	AdView bannerAd;
	f_2 interstitialAd;

	boolean pendingAdLoad = false;
	boolean adsReady = false;

	AdView bottomBannerAd;
	AdView leaveAppBannerAd;

	/**
	 * A new request is built for each ad slot. Two of the entries are read through the context's
	 * application context, so an activity can only call this once it is attached.
	 */
	public static c_2 buildAdRequest(Context context) {

		return new c_2.a_2()
				.b("B3EEABB8EE11C2BE770B684D95219ECB")

				.b(context.getApplicationContext().getString(R.string.admob_test_device_id_s6edge))
				.b(context.getApplicationContext().getString(R.string.admob_test_device_id_s4))
				.b("4B3C89AE6DBAA93B4E030D7EF007AA7C")
				.b("3F61A649BD6D4C140328EB2BE14C5034")
				.b("1BE2FC40044292E7266D7D5FBA285A10")
				.b("3769FA64A2C72A1A6D0B06E944CBEA2B")
				.b("D42A4CCF00834AE27AB8281975374CA1")
				.b("23E499FCC38A12C64D586AF6E11EF31D")
				.a();
	}

	/**
	 * A null layout creates nothing. Each call adds a new view to the layout, and the field then
	 * refers only to the newest one.
	 */
	public final void loadLeaveAppBanner(LinearLayout s) {

		if (s == null) {

			return;
		}

		String adID = getResources().getString(R.string.admob_leave_app_banner_300x250_on_home);

		leaveAppBannerAd = new AdView(this);
		leaveAppBannerAd.a(d_2.e);
		leaveAppBannerAd.a(adID);
		s.addView(leaveAppBannerAd);
		c_2 adRequest = buildAdRequest(this);
		leaveAppBannerAd.a(adRequest);
		leaveAppBannerAd.a(new LeaveAppBannerListener(this));
	}

	/**
	 * Same rules as loadLeaveAppBanner: null does nothing, and repeated calls stack views in the
	 * layout.
	 */
	public final void loadBottomBanner(LinearLayout s) {

		if (s == null) {

			return;
		}

		String adID = getResources().getString(R.string.admob_bottom_banner_on_home);

		bottomBannerAd = new AdView(this);
		bottomBannerAd.a(d_2.g);
		bottomBannerAd.a(adID);
		s.addView(bottomBannerAd);
		c_2 adRequest = buildAdRequest(this);
		bottomBannerAd.a(adRequest);
		bottomBannerAd.a(new BottomBannerListener(this));
	}

	/**
	 * interstitialAd is assigned only in onCreate, so calling this earlier throws a
	 * NullPointerException.
	 */
	public final void showInterstitial() {

		if (interstitialAd.a()) {

			LogUtils.log("MapsRuler2", "ads The interstitial Show");

			interstitialAd.b();

		} else {

			LogUtils.log("MapsRuler2", "ads The interstitial wasn't loaded yet.");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		String appId = getString(R.string.admob_app_id);

		// This runs before any request in this class is built, and the interstitial below depends
		// on that order.
		bsc.a().a(this, appId);

		//  Inter stitial
		interstitialAd = new f_2(this);
		interstitialAd.a(getString(R.string.admob_interstitial_home));
		c_2 adRequest = buildAdRequest(this);

		interstitialAd.a(adRequest);
		interstitialAd.a(new InterstitialAdListener(this));
	}

	@Override
	protected void onDestroy() {

		// bannerAd is released before the superclass tears the activity down.
		if (bannerAd != null) {

			bannerAd.e();
		}

		super.onDestroy();
	}

	@Override
	protected void onPause() {

		// Paused before super.onPause, and resumed only after super.onResume, so the two mirror
		// each other.
		if (bannerAd != null) {

			bannerAd.c();
		}

		super.onPause();

	}

	@Override
	protected void onResume() {

		super.onResume();

		if (bannerAd != null) {

			bannerAd.b();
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

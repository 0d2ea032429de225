/*
 * Shows the privacy page in a WebView, loading the URL from the urlPrivacy Remote Config value. A
 * PrivacyWebViewClient is attached before loading, and onDestroy dismisses any progress dialog
 * that client still holds. The other lifecycle overrides only log and call through to the
 * superclass.
 */
package com.ixvadex.MapsRuler3Library;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixvadex.mobilerisecommonlibrary.LogUtils;

import ixvadex.MapsRuler.R;

public class PrivacyActivity extends Activity {

	RelativeLayout webContainer;
	protected LinearLayout titleBar = null;

	private WebView webView;
	private PrivacyWebViewClient webViewClient;
	private boolean loaded = false;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		LogUtils.info("MapsRuler2", "onCreate");

		super.onCreate(savedInstanceState);
		// Requested before setContentView, as window features cannot be added afterwards.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.standartwebactivity);

		webContainer = (RelativeLayout) findViewById(R.id.relativeLayoutContainerWebView);

		titleBar = (LinearLayout) findViewById(R.id.myTitleBarLayout);

		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		
		// Reads the value Remote Config currently holds; no fetch happens here.
		String privacyUrl = FirebaseRemoteConfig.getInstance().getString("urlPrivacy");

		// The client is installed before loadUrl so that it sees this page's own load events.
		webViewClient = new PrivacyWebViewClient(this);
		webView.setWebViewClient(webViewClient);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(privacyUrl);


	}

	@Override
	protected void onDestroy() {
		LogUtils.debug("MapsRuler2", "onDestroy");
		// A page left before it finished loading still shows the client's progress dialog.
		ProgressDialog progressDialog = webViewClient.progressDialog;
		// The field may be null, so it is checked before dismissing.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Dismissal happens before the superclass tears the activity down, so the dialog does not
		// outlive its window.
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		LogUtils.debug("MapsRuler2", "onPause");

		super.onPause();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onResume() {
		LogUtils.info("MapsRuler2", "onResume");

		super.onResume();

	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void onStart() {
		LogUtils.info("MapsRuler2", "onStart");
		super.onStart();

	}

	@Override
	public void onStop() {
		LogUtils.info("MapsRuler2", "onStop");
		super.onStop();
	}

}

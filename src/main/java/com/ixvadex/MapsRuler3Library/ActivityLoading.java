/*
 * Short-lived screen that hands over to the app-open ad. Each time it resumes, it finishes if
 * AppOpenManager reports an ad already showing, and otherwise asks the shared
 * ApplicationMain.appOpenManager to show one. When that manager is null, which ApplicationMain
 * leaves as it is when ads are disabled, it finishes straight away.
 */
package com.ixvadex.MapsRuler3Library;

import android.app.Activity;
import android.os.Bundle;
import android.transition.Fade;
import android.util.Log;
import android.view.Window;

import ixvadex.MapsRuler.R;

public class ActivityLoading extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("MapsRuler2", "AppOpenManager --ActivityLoading-- onCreate ");
        // Window features must be requested before setContentView, which is why these calls come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().setExitTransition(new Fade());
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        setContentView(R.layout.activity_loading);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("MapsRuler2", "AppOpenManager --ActivityLoading-- onPause ");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("MapsRuler2", "AppOpenManager --ActivityLoading-- onResume ");

        // The screen closes itself in both the ad-showing and no-manager cases and stays open only
        // after asking the manager to show an ad.
        if (AppOpenManager.isShowingAd) {
            finish();
        }else {
            if (ApplicationMain.appOpenManager != null) {
                ApplicationMain.appOpenManager.showAd();
            }
            else {
                finish();
            }
        }
    }

}

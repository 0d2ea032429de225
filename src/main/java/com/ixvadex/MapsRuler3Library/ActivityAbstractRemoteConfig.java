package com.ixvadex.MapsRuler3Library;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.ixvadex.mobilerisecommonlibrary.LogUtils;

import ixvadex.MapsRuler.R;

import na.a_2;
import na.b_2;

import o6.f_2;
import o6.l_2;

/**
 * Base activity that, when created, sets up the remote config client, registers XML defaults,
 * starts a fetch and copies three ad flags into shared preferences once the fetch completes.
 */
public class ActivityAbstractRemoteConfig extends Activity {


    protected a_2 remoteConfig;

    private void fetchConfigs() {
        LogUtils.log("MapsRuler2", "fetchConfigs Fetch");
        l_2<Boolean> fetchTask =
                remoteConfig.a();
        fetchTask.b(this, new f_2<Boolean>() {
            @Override
            public void a(l_2<Boolean> task) {
                if (task.q()) {
                    boolean success = task.m();
                    LogUtils.log("MapsRuler2", "Config params updated: " + success);
                    LogUtils.log("MapsRuler2", "Fetch and activate succeeded");
                } else {
                    LogUtils.log("MapsRuler2", "Fetch failed");
                }
                // This runs after success and after failure alike, so the stored flags always
                // reflect what the config holds at that moment.
                saveFetchedConfigs();

            }
        });
    }

    private void initRemoteConfig() {
        setupRemoteConfig();
    }


    private void saveFetchedConfigs() {
        // This value is only logged and is not stored.
        String configValue = remoteConfig.d("versionStreetPojoList");
        LogUtils.log("MapsRuler2","Fetch Succeeded versionStreetPojoList ="+configValue);

        boolean isActiveFullAdsStartApp ;
        boolean isActiveFullAdsSettings ;
        boolean isActiveFullAdsDayDetails ;

        isActiveFullAdsStartApp = remoteConfig.b("isActiveFullAdsStartApp");
        isActiveFullAdsSettings = remoteConfig.b("isActiveFullAdsSettings");
        isActiveFullAdsDayDetails = remoteConfig.b("isActiveFullAdsDayDetails");

        // These keys are what other code must read from "MapsRuler_Preferences". apply() writes in
        // the background and does not report errors.
        SharedPreferences prefs = getSharedPreferences("MapsRuler_Preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = prefs.edit();
        preferencesEditor.putBoolean("isActiveFullAdsStartApp",isActiveFullAdsStartApp);
        preferencesEditor.putBoolean("isActiveFullAdsSettings",isActiveFullAdsSettings);
        preferencesEditor.putBoolean("isActiveFullAdsDayDetails",isActiveFullAdsDayDetails);
        preferencesEditor.apply();

    }


    protected void setupRemoteConfig() {
        remoteConfig = a_2.c();

        // Custom config settings are applied only in debuggable builds
        boolean isDebuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        if (isDebuggable) {
            b_2 configSettings = new b_2.a_2()
                    .a();
            remoteConfig.f(configSettings);
        }

        // Defaults are registered before the fetch starts, so they are already in place when the
        // completion listener reads values.
        setDefaultConfigs(this);
        fetchConfigs();

    }


    public void setDefaultConfigs(Context context) {
        remoteConfig.g(R.xml.remote_config_defaults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initRemoteConfig();

    }

}

/*
 * On creation the activity takes the shared Firebase Remote Config instance, loads the XML
 * defaults, and starts an asynchronous fetch-and-activate. When that task completes, whether it
 * succeeded or not, three boolean ad flags are copied from the config into the
 * MapsRuler_Preferences shared preferences. The call order is onCreate, initRemoteConfig,
 * setupRemoteConfig, setDefaultConfigs, fetchConfigs, then saveFetchedConfigs from the completion
 * callback. The remoteConfig field is the only state these steps share, and it is assigned first,
 * in setupRemoteConfig, because every later step dereferences it.
 */
package com.ixvadex.MapsRuler3Library;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ixvadex.mobilerisecommonlibrary.LogUtils;

import ixvadex.MapsRuler.R;

public class ActivityAbstractRemoteConfig extends Activity {


    /**
     * Null until setupRemoteConfig runs; setDefaultConfigs, fetchConfigs and saveFetchedConfigs
     * all dereference it, so they must come after it.
     */
    protected FirebaseRemoteConfig remoteConfig;

    private void fetchConfigs() {
        LogUtils.log("MapsRuler2", "fetchConfigs Fetch");
        Task<Boolean> fetchTask =
                remoteConfig.fetchAndActivate();
        // Registering with the activity ties the listener to its lifecycle: if the activity stops
        // before the fetch completes, the callback is removed and the flags are not saved on this
        // run.
        fetchTask.addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    boolean success = task.getResult();
                    LogUtils.log("MapsRuler2", "Config params updated: " + success);
                    LogUtils.log("MapsRuler2", "Fetch and activate succeeded");
                } else {
                    LogUtils.log("MapsRuler2", "Fetch failed");
                }
                // Runs on failure too, so the stored flags then come from whatever values are
                // already active, or from the XML defaults.
                saveFetchedConfigs();

            }
        });
    }

    private void initRemoteConfig() {
        setupRemoteConfig();
    }


    private void saveFetchedConfigs() {
        String configValue = remoteConfig.getString("versionStreetPojoList");
        LogUtils.log("MapsRuler2","Fetch Succeeded versionStreetPojoList ="+configValue);

        boolean isActiveFullAdsStartApp ;
        boolean isActiveFullAdsSettings ;
        boolean isActiveFullAdsDayDetails ;

        // A key with neither an active nor a default value reads as false.
        isActiveFullAdsStartApp = remoteConfig.getBoolean("isActiveFullAdsStartApp");
        isActiveFullAdsSettings = remoteConfig.getBoolean("isActiveFullAdsSettings");
        isActiveFullAdsDayDetails = remoteConfig.getBoolean("isActiveFullAdsDayDetails");

        SharedPreferences prefs = getSharedPreferences("MapsRuler_Preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = prefs.edit();
        preferencesEditor.putBoolean("isActiveFullAdsStartApp",isActiveFullAdsStartApp);
        preferencesEditor.putBoolean("isActiveFullAdsSettings",isActiveFullAdsSettings);
        preferencesEditor.putBoolean("isActiveFullAdsDayDetails",isActiveFullAdsDayDetails);
        preferencesEditor.apply();

    }


    protected void setupRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();

        // Custom config settings are applied only in debuggable builds
        boolean isDebuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        // The builder is given no options, so this applies only the builder's default settings.
        if (isDebuggable) {
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .build();
            remoteConfig.setConfigSettings(configSettings);
        }

        // Defaults are set before the fetch starts so that saveFetchedConfigs has values to read
        // even when the fetch fails.
        setDefaultConfigs(this);
        fetchConfigs();

    }


    public void setDefaultConfigs(Context context) {
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initRemoteConfig();

    }

}

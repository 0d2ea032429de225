package com.google.firebase.remoteconfig;

import na.a_2;

/** Stand-in for the remote config client, the named face of the obfuscated na.a_2. */
public class FirebaseRemoteConfig extends a_2 {
    private static FirebaseRemoteConfig instance;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public String getString(String key) {
        return d(key);
    }
}

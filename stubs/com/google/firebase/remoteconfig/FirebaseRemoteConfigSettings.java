package com.google.firebase.remoteconfig;

/** Stand-in for the remote config settings; the stand-in client has none to apply. */
public class FirebaseRemoteConfigSettings {
    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}

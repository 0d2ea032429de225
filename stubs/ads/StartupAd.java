package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ad library's app-open ad (ad service, not rebuilt): a load succeeds at once with a
 * blank ad; show reports it shown, then dismissed.
 */
public class StartupAd {
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, LoadListener listener) {
        listener.onLoaded(new StartupAd());
    }

    public void show(Activity activity, ScreenContentListener listener) {
        listener.onShown();
        new Handler(Looper.getMainLooper()).post(listener::onDismissed);
    }

    public interface LoadListener {
        void onLoaded(StartupAd ad);

        void onLoadFailed(LoadError error);
    }
}

package stubs.ads;

import android.app.Activity;
import android.util.Log;

/** Stand-in for an ad service, which is not rebuilt here: it logs and counts each interstitial shown. */
public final class InterstitialAd {
    private static int shownCount;

    private InterstitialAd() {
    }

    public static void show(Activity activity) {
        shownCount++;
        Log.i("InterstitialAd", "interstitial shown in " + activity.getLocalClassName() + " (" + shownCount + ")");
    }

    public static int shownCount() {
        return shownCount;
    }
}

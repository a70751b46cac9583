// Stand-in for the ad SDK (outside code): shows no ads. A "media" (full-screen) ad call reports
// done at once, on the main looper, so the caller goes on; a banner leaves its container empty.
package com.mego.admobad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class EngineHandler {
    private static final EngineHandler INSTANCE = new EngineHandler();

    public interface AdsCallBAck {
        void onDone();
    }

    public static EngineHandler getInstance(Context context) {
        return INSTANCE;
    }

    public void callMediaAd(String adId, final AdsCallBAck callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onDone();
            }
        });
    }

    public void callBannerAd(FrameLayout container) {
    }

    public boolean purchaseStatus(Context context) {
        return EnginePref.getInstance(context).getPurchaseStatus();
    }
}

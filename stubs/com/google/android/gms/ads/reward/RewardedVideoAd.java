// Stand-in for the Google Mobile Ads SDK's rewarded video. A requested video is loaded at once;
// showing it plays no video but runs the listener through to completion, as a watched video does.
// A shown or destroyed video has to be loaded again.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
        if (listener != null) listener.onRewardedVideoAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded || listener == null) return;
        loaded = false;
        RewardedVideoAdListener shown = listener;
        shown.onRewardedVideoAdOpened();
        shown.onRewardedVideoStarted();
        shown.onRewardedVideoCompleted();
        shown.onRewarded(new RewardItem() {
        });
        shown.onRewardedVideoAdClosed();
    }

    public void destroy(Context context) {
        listener = null;
        loaded = false;
    }
}

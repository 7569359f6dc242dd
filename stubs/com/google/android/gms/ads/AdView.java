// Stand-in for the Google Mobile Ads SDK's banner view, usable in layouts. It shows nothing; a
// requested banner reports loaded to its listener as soon as both the request and the listener
// are there.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdListener adListener;
    private boolean requested;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        requested = true;
        reportLoaded();
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
        reportLoaded();
    }

    public AdListener getAdListener() {
        return adListener;
    }

    private void reportLoaded() {
        if (requested && adListener != null) adListener.onAdLoaded();
    }
}

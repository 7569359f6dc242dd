// Stand-in for the Google Mobile Ads SDK's reward of a rewarded video; the app only receives it.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}

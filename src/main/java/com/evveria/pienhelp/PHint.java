/*
 * Shows three levels of hint for the first unfinished step in a fixed list of progress keys, with
 * the second and third levels unlocked by rewarded video ads. onCreate sizes and places the views,
 * loads two banner ads and one rewarded video, then calls HintIndexSetting to pick the first key
 * whose GetDictFlag result is false and ImageSetting to pick that step's picture. ListHintKey, the
 * three string tables and the hintNN drawables are parallel tables indexed by CurrentHintIndex.
 * Each button enables the next one, so the levels open in order: the first banner load enables
 * level one, TapHint1 enables level two, and revealing level two enables level three. One rewarded
 * video serves both paid levels, so RequestHint records which level asked, and
 * onRewardedVideoCompleted reads it to decide what to reveal.
 */
package com.evveria.pienhelp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Hint screen built on Base, which is where Access, adView1, adView2 and the helpers GetParams,
 * SetButtonEnable, ImageAppear, GetDictFlag, JudgeString and cleanupView come from, since none of
 * them is declared here.
 */
public class PHint extends Base {

    /**
     * Containers for the two banner ads; onCreate gives both the ad size held by Access.
     */
    RelativeLayout Relative1;
    RelativeLayout Relative2;

    ImageButton ButtonEsc;
    ImageButton ButtonHint1;
    ImageButton ButtonHint2;
    ImageButton ButtonHint3;

    TextView TextHint;
    ImageView ImageFrame;
    ImageView ImageHint;

    LinearLayout.LayoutParams AdParams;

    /**
     * The single rewarded video used by both paid levels; onDestroy destroys it and sets this
     * field to null.
     */
    RewardedVideoAd rewardedVideoAd;

    /**
     * Progress keys in the order hints are offered, 66 entries at indices 0 to 65. Position i
     * pairs with entry i of each ListStringHint table and with drawable hintNN in ImageSetting, so
     * adding or reordering a key means changing all five places together.
     */
    String[] ListHintKey = {"Map0202DoorKey", "Map0202DoorOpen", "Map0202Pien", "Map0204DoorKey", "Map0204DoorOpen", "Map0204Pien", "Map0205BoxOpen", "Map0205CorkRemove",
            "Map0205PuzzleClear", "Map0205Pien", "Map0205DoorKey", "Map0205DoorOpen", "Map0208DoorKey", "Map0208DoorOpen", "Map0208Pien", "Map0208AxGet", "Map0202Woodstand",
            "Map0202Key", "Map0210StoneGet", "Map0209StonePut", "Map0211DoorCenterOpen", "Map0211ShovelGet", "Map0210MtstoneRemove", "Map0210Pien", "Map0210BoardGet",
            "Map0203BoardSet", "Map0203Pien", "Map0215DoorKey", "Map0215DoorOpen", "Map0206Key", "Map0211DoorLeftOpen", "Map0211DoorKey", "Map0211DoorOpen", "Map0214NumClearLeft", "Map0214Pien", "Map0214NumClearRight",
            "Map0214LeverGet", "Map0213LeverSet", "Map0213BoxKey", "Map0213BoxOpen", "Map0211DoorRightOpen", "Map0211Pien", "Map0301FirstVisit", "Map0302Pien",
            "Map0313Pien", "Map0305DoorKey", "Map0305DoorOpen", "Map0305Pien", "Map0305RopeGet", "Map0303PienDrop", "Map0303RopeSet", "Map0403Pien", "Map0406Mtstone2",
            "Map0215Pien", "Map0501TwigGet", "Map0304FireLight", "Map0304StickGet", "Map0304TorchGet", "Map0407DoorKey", "Map0407DoorOpen", "Map0407Pien", "Map0407BoxOpen",
            "Map0501Pien", "Map0501Key", "Map0209DoorRightOpen", "Map0209Pien"};

    /**
     * Level-one texts with 67 entries, one more than ListHintKey, because CurrentHintIndex becomes
     * 66 once every key's flag is set; entry 66 is what the player sees then.
     */
    int[] ListStringHint1 = {R.string.ListHint1No00, R.string.ListHint1No01, R.string.ListHint1No02, R.string.ListHint1No03, R.string.ListHint1No04, R.string.ListHint1No05,
            R.string.ListHint1No06, R.string.ListHint1No07, R.string.ListHint1No08, R.string.ListHint1No09,R.string.ListHint1No10, R.string.ListHint1No11,
            R.string.ListHint1No12, R.string.ListHint1No13, R.string.ListHint1No14, R.string.ListHint1No15, R.string.ListHint1No16, R.string.ListHint1No17,
            R.string.ListHint1No18, R.string.ListHint1No19, R.string.ListHint1No20, R.string.ListHint1No21, R.string.ListHint1No22, R.string.ListHint1No23,
            R.string.ListHint1No24, R.string.ListHint1No25, R.string.ListHint1No26, R.string.ListHint1No27,R.string.ListHint1No28, R.string.ListHint1No29, R.string.ListHint1No30,
            R.string.ListHint1No31, R.string.ListHint1No32, R.string.ListHint1No33, R.string.ListHint1No34, R.string.ListHint1No35, R.string.ListHint1No36, R.string.ListHint1No37,
            R.string.ListHint1No38, R.string.ListHint1No39, R.string.ListHint1No40, R.string.ListHint1No41, R.string.ListHint1No42, R.string.ListHint1No43, R.string.ListHint1No44,
            R.string.ListHint1No45, R.string.ListHint1No46, R.string.ListHint1No47, R.string.ListHint1No48, R.string.ListHint1No49, R.string.ListHint1No50, R.string.ListHint1No51,
            R.string.ListHint1No52, R.string.ListHint1No53, R.string.ListHint1No54, R.string.ListHint1No55, R.string.ListHint1No56, R.string.ListHint1No57, R.string.ListHint1No58,
            R.string.ListHint1No59, R.string.ListHint1No60, R.string.ListHint1No61, R.string.ListHint1No62, R.string.ListHint1No63, R.string.ListHint1No64, R.string.ListHint1No65,
            R.string.ListHint1No66};

    /**
     * Level-two texts, indexed exactly like ListStringHint1, including the extra entry 66.
     */
    int[] ListStringHint2 = {R.string.ListHint2No00, R.string.ListHint2No01, R.string.ListHint2No02, R.string.ListHint2No03, R.string.ListHint2No04, R.string.ListHint2No05,
            R.string.ListHint2No06, R.string.ListHint2No07, R.string.ListHint2No08, R.string.ListHint2No09, R.string.ListHint2No10, R.string.ListHint2No11,
            R.string.ListHint2No12, R.string.ListHint2No13, R.string.ListHint2No14, R.string.ListHint2No15, R.string.ListHint2No16, R.string.ListHint2No17,
            R.string.ListHint2No18, R.string.ListHint2No19, R.string.ListHint2No20, R.string.ListHint2No21, R.string.ListHint2No22, R.string.ListHint2No23,
            R.string.ListHint2No24, R.string.ListHint2No25, R.string.ListHint2No26, R.string.ListHint2No27, R.string.ListHint2No28, R.string.ListHint2No29, R.string.ListHint2No30,
            R.string.ListHint2No31, R.string.ListHint2No32, R.string.ListHint2No33, R.string.ListHint2No34, R.string.ListHint2No35, R.string.ListHint2No36, R.string.ListHint2No37,
            R.string.ListHint2No38, R.string.ListHint2No39, R.string.ListHint2No40, R.string.ListHint2No41, R.string.ListHint2No42, R.string.ListHint2No43, R.string.ListHint2No44,
            R.string.ListHint2No45, R.string.ListHint2No46, R.string.ListHint2No47, R.string.ListHint2No48, R.string.ListHint2No49, R.string.ListHint2No50, R.string.ListHint2No51,
            R.string.ListHint2No52, R.string.ListHint2No53, R.string.ListHint2No54, R.string.ListHint2No55, R.string.ListHint2No56, R.string.ListHint2No57, R.string.ListHint2No58,
            R.string.ListHint2No59, R.string.ListHint2No60, R.string.ListHint2No61, R.string.ListHint2No62, R.string.ListHint2No63, R.string.ListHint2No64, R.string.ListHint2No65,
            R.string.ListHint2No66};

    /**
     * Level-three texts, indexed exactly like ListStringHint1, including the extra entry 66.
     */
    int[] ListStringHint3 = {R.string.ListHint3No00, R.string.ListHint3No01, R.string.ListHint3No02, R.string.ListHint3No03, R.string.ListHint3No04, R.string.ListHint3No05,
            R.string.ListHint3No06, R.string.ListHint3No07, R.string.ListHint3No08, R.string.ListHint3No09, R.string.ListHint3No10, R.string.ListHint3No11,
            R.string.ListHint3No12, R.string.ListHint3No13, R.string.ListHint3No14, R.string.ListHint3No15, R.string.ListHint3No16, R.string.ListHint3No17,
            R.string.ListHint3No18, R.string.ListHint3No19, R.string.ListHint3No20, R.string.ListHint3No21, R.string.ListHint3No22, R.string.ListHint3No23,
            R.string.ListHint3No24, R.string.ListHint3No25, R.string.ListHint3No26, R.string.ListHint3No27, R.string.ListHint3No28, R.string.ListHint3No29, R.string.ListHint3No30,
            R.string.ListHint3No31, R.string.ListHint3No32, R.string.ListHint3No33, R.string.ListHint3No34, R.string.ListHint3No35, R.string.ListHint3No36, R.string.ListHint3No37,
            R.string.ListHint3No38, R.string.ListHint3No39, R.string.ListHint3No40, R.string.ListHint3No41, R.string.ListHint3No42, R.string.ListHint3No43, R.string.ListHint3No44,
            R.string.ListHint3No45, R.string.ListHint3No46, R.string.ListHint3No47, R.string.ListHint3No48, R.string.ListHint3No49, R.string.ListHint3No50, R.string.ListHint3No51,
            R.string.ListHint3No52, R.string.ListHint3No53, R.string.ListHint3No54, R.string.ListHint3No55, R.string.ListHint3No56, R.string.ListHint3No57, R.string.ListHint3No58,
            R.string.ListHint3No59, R.string.ListHint3No60, R.string.ListHint3No61, R.string.ListHint3No62, R.string.ListHint3No63, R.string.ListHint3No64, R.string.ListHint3No65,
            R.string.ListHint3No66};

    /**
     * Index into all hint tables, in the range 0 to 66; HintIndexSetting sets it once in onCreate
     * and nothing else changes it.
     */
    int CurrentHintIndex = 0;
    /**
     * Level the player last asked for: -1 before any tap, then 1, 2 or 3. Only the values 2 and 3
     * are read, by the rewarded video completion callback.
     */
    int RequestHint = 0;

    /**
     * Set once a video has been completed for that level, so later taps reveal it again without
     * another video. Both are reset in onCreate, so the unlock lasts only as long as this screen.
     */
    Boolean WatchedAd2 = false;
    Boolean WatchedAd3 = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vhint);

        Access = (AppDelegate) this.getApplication();

        Relative1 = findViewById(R.id.Relative1);
        Relative2 = findViewById(R.id.Relative2);
        // Both banner containers get the same width and height from Access, so the two ad slots
        // match.
        AdParams = new LinearLayout.LayoutParams(Access.AdWidth, Access.AdHeight);       // 父控件LayoutParams
        Relative1.setLayoutParams(AdParams);
        Relative2.setLayoutParams(AdParams);

        // One request object is built and passed to both banner loads.
        AdRequest Request = new AdRequest.Builder().build();
        adView1 = findViewById(R.id.AdMob1);
        adView2 = findViewById(R.id.AdMob2);
        adView1.loadAd(Request);
        adView2.loadAd(Request);

        ButtonEsc = findViewById(R.id.ButtonEsc);
        ButtonHint1 = findViewById(R.id.ButtonHint1);
        ButtonHint2 = findViewById(R.id.ButtonHint2);
        ButtonHint3 = findViewById(R.id.ButtonHint3);

        TextHint= findViewById(R.id.TextHint);
        // Lets long hint text scroll inside the view; every place that changes the text then calls
        // scrollTo(0,0) so a new hint starts at its top rather than at the old scroll offset.
        TextHint.setMovementMethod(ScrollingMovementMethod.getInstance());
        ImageFrame = findViewById(R.id.ImageFrame);
        ImageHint = findViewById(R.id.ImageHint);

        // The four buttons share the last three GetParams arguments and differ only in the first
        // (5, 35, 57, 79), so they sit side by side in one row.
        ButtonEsc.setLayoutParams(GetParams(5,5,20,10));
        ButtonHint1.setLayoutParams(GetParams(35,5,20,10));
        ButtonHint2.setLayoutParams(GetParams(57,5,20,10));
        ButtonHint3.setLayoutParams(GetParams(79,5,20,10));
        // Each hint button's drawable gets level 1, 2 or 3, which lets buttons that share a
        // drawable show a different face for each level.
        ButtonHint1.setImageLevel(1);
        ButtonHint2.setImageLevel(2);
        ButtonHint3.setImageLevel(3);

        TextHint.setLayoutParams(GetParams(5,20,90,30));
        // ImageFrame and ImageHint get identical layout parameters, so the hint picture occupies
        // exactly the frame's area.
        ImageFrame.setLayoutParams(GetParams(5,50,90,50));
        ImageHint.setLayoutParams(GetParams(5,50,90,50));

        // Order matters: ImageSetting calls GetKey, which reads CurrentHintIndex, so the index
        // must be chosen first or the picture for index 0 would be chosen for every player.
        HintIndexSetting();
        ImageSetting();

        WatchedAd2 = false;
        WatchedAd3 = false;

        // All three levels start disabled. Level one waits for the first banner to load, level two
        // for a tap on level one, and level three for level two to be revealed.
        SetButtonEnable(ButtonHint1,false);
        SetButtonEnable(ButtonHint2,false);
        SetButtonEnable(ButtonHint3,false);

        RequestHint = -1;

        // The text area starts empty and the picture hidden; only a level-three reveal shows the
        // picture.
        TextHint.setText("");
        ImageAppear(ImageHint, false);

        // Only the first banner's result matters here: its successful load is what enables level
        // one, while the second banner has no listener in this class.
        adView1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                SetButtonEnable(ButtonHint1,true);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Only a network error opens the notice that offers the Wi-Fi settings; any other
                // failure code leaves level one disabled and shows nothing.
                if (errorCode==AdRequest.ERROR_CODE_NETWORK_ERROR) NoticeShow();
            }
        });
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getApplicationContext());
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            // The loaded, opened, started, reward, left-application and failed-to-load events need
            // no action here. A failed load is noticed later, when a paid-level tap finds
            // isLoaded() false and requests a new video itself.
            @Override
            public void onRewardedVideoAdLoaded() {
            }
            @Override
            public void onRewardedVideoAdOpened() {
            }
            @Override
            public void onRewardedVideoStarted() {
            }
            // A new video is requested whenever one is closed, so the next paid level normally
            // finds one ready.
            @Override
            public void onRewardedVideoAdClosed() {

                rewardedVideoAd.loadAd(getResources().getString(R.string.Ad_Reward_ID), new AdRequest.Builder().build());

            }
            @Override
            public void onRewarded(RewardItem rewardItem) {
            }
            @Override
            public void onRewardedVideoAdLeftApplication() {
            }
            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
            }

            // The reveal happens on completion of the video, not in onRewarded, and a replacement
            // video is requested before anything else. For example, if TapHint2 set RequestHint to
            // 2, this marks level two as watched, shows ListStringHint2[CurrentHintIndex], keeps
            // the picture hidden and enables the level-three button; RequestHint 3 shows
            // level-three text and the picture instead.
            @Override
            public void onRewardedVideoCompleted() {

                rewardedVideoAd.loadAd(getResources().getString(R.string.Ad_Reward_ID), new AdRequest.Builder().build());

                if (RequestHint==2)
                {
                    WatchedAd2 = true;
                    TextHint.setText(getResources().getString(ListStringHint2[CurrentHintIndex]));
                    ImageAppear(ImageHint, false);
                    SetButtonEnable(ButtonHint3,true);
                    TextHint.scrollTo(0,0);
                }
                else if (RequestHint==3) {
                    WatchedAd3 = true;
                    TextHint.setText(getResources().getString(ListStringHint3[CurrentHintIndex]));
                    ImageAppear(ImageHint, true);
                    TextHint.scrollTo(0, 0);
                }
            }
        });
        // First rewarded video request, so a video may already be ready by the time the player
        // reaches level two.
        rewardedVideoAd.loadAd(getString(R.string.Ad_Reward_ID),
                new AdRequest.Builder().build());
    }

    /**
     * Builds a cancelable dialog after a banner network error. Its positive button opens the
     * system Wi-Fi settings through Settings.ACTION_WIFI_SETTINGS, and its negative button only
     * closes the dialog.
     */
    public void NoticeShow()
    {
        AlertDialog.Builder Builder = new AlertDialog.Builder(this);
        Builder.setTitle(getString(R.string.Notice));
        Builder.setMessage(getString(R.string.NoticeSentence));
        Builder.setPositiveButton(getString(R.string.Setting), new AlertDialog.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        Builder.setNegativeButton(getString(R.string.Close), new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        Builder.setCancelable(true);
        AlertDialog dialog = Builder.create();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Destroys the rewarded video and clears the field so this screen keeps no reference to
        // it, then passes the root view R.id.vhint to cleanupView and asks the runtime for a
        // garbage collection.
        super.onDestroy();

        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy(getApplicationContext());
            rewardedVideoAd = null;
        }

        cleanupView(findViewById(R.id.vhint));

        System.gc();
    }

    /**
     * Adds nothing to the inherited resume behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Dispatches a tap by view id to one of the four handlers; an id that matches none of them is
     * ignored.
     */
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.ButtonEsc:
                TapEsc();
                break;
            case R.id.ButtonHint1:
                TapHint1();
                break;
            case R.id.ButtonHint2:
                TapHint2();
                break;
            case R.id.ButtonHint3:
                TapHint3();
                break;
            default:
                break;
        }
    }

    /**
     * Closes the hint screen with finish(); no result is handed back.
     */
    public void TapEsc()
    {
        finish();
    }

    /**
     * Free first level. It can be tapped any number of times, each time showing the same text and
     * enabling the level-two button. RequestHint becomes 1, a value the completion callback does
     * not act on.
     */
    public void TapHint1()
    {
        RequestHint = 1;

        // When every key is done, CurrentHintIndex is 66, and ListStringHint1[66] supplies the
        // text for that state.
        TextHint.setText(getString(ListStringHint1[CurrentHintIndex]));
        ImageAppear(ImageHint, false);
        SetButtonEnable(ButtonHint2,true);
        TextHint.scrollTo(0,0);
    }

    /**
     * Level two follows one of three paths: already watched, so show it at once; a video is ready,
     * so ask before playing it; or no video is ready, so show a loading message and request one.
     */
    public void TapHint2()
    {
        if(!WatchedAd2) {
            if (rewardedVideoAd.isLoaded()) {
                // RequestHint is set before the dialog appears, because the completion callback,
                // not this method, decides which level to reveal.
                RequestHint = 2;
                AlertDialog.Builder Builder = new AlertDialog.Builder(this);
                Builder.setTitle(getString(R.string.Agreement));
                Builder.setMessage(getString(R.string.AgreementSentence));
                Builder.setPositiveButton(getString(R.string.Watch), new AlertDialog.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Only starts the video; the text appears later, in
                        // onRewardedVideoCompleted.
                        rewardedVideoAd.show();
                    }
                });
                Builder.setNegativeButton(getString(R.string.Close), new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                Builder.setCancelable(true);
                AlertDialog dialog = Builder.create();
                dialog.show();
            }
            else
            {
                // No video is ready yet, for example after a failed load. The hint area shows a
                // loading message instead, a new video is requested, and the player has to tap
                // again later.
                TextHint.setText(getString(R.string.AdLoading));
                TextHint.scrollTo(0,0);
                rewardedVideoAd.loadAd(getString(R.string.Ad_Reward_ID), new AdRequest.Builder().build());
            }
        }
        else
        {
            // Same reveal as the completion callback's level-two branch, minus the flag update,
            // since WatchedAd2 is already true.
            TextHint.setText(getResources().getString(ListStringHint2[CurrentHintIndex]));
            ImageAppear(ImageHint, false);
            SetButtonEnable(ButtonHint3,true);
            TextHint.scrollTo(0,0);
        }
    }

    /**
     * Mirrors TapHint2 for level three, using WatchedAd3 and RequestHint 3, and additionally shows
     * the hint picture chosen by ImageSetting.
     */
    public void TapHint3()
    {
        if(!WatchedAd3) {
            if (rewardedVideoAd.isLoaded()) {
                // As in TapHint2, this must be set before the video runs so the completion
                // callback reveals level three.
                RequestHint = 3;
                AlertDialog.Builder Builder = new AlertDialog.Builder(this);
                Builder.setTitle(getString(R.string.Agreement));
                Builder.setMessage(getString(R.string.AgreementSentence));
                Builder.setPositiveButton(getString(R.string.Watch), new AlertDialog.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        rewardedVideoAd.show();
                    }
                });
                Builder.setNegativeButton(getString(R.string.Close), new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                Builder.setCancelable(true);
                AlertDialog dialog = Builder.create();
                dialog.show();
            }
            else
            {
                // Same fallback as level two: WatchedAd3 and RequestHint stay unchanged, so the
                // player must tap again once the new video has loaded.
                TextHint.setText(getString(R.string.AdLoading));
                TextHint.scrollTo(0,0);
                rewardedVideoAd.loadAd(getString(R.string.Ad_Reward_ID), new AdRequest.Builder().build());
            }
        }
        else
        {
            // Level three is the only level that shows the picture; levels one and two hide it
            // again.
            TextHint.setText(getResources().getString(ListStringHint3[CurrentHintIndex]));
            ImageAppear(ImageHint, true);
            TextHint.scrollTo(0,0);
        }
    }

    /**
     * Scans ListHintKey from the start and stops at the first key whose GetDictFlag result is
     * false. For example, if the flags for indices 0 and 1 are true and index 2's is false,
     * CurrentHintIndex becomes 2, key Map0202Pien. The -1 start value marks that no such key was
     * found.
     */
    public void HintIndexSetting()
    {
        CurrentHintIndex = -1;
        for (int I=0 ; I < ListHintKey.length ; I++)
        {
            if (GetDictFlag(ListHintKey[I])==false)
            {
                CurrentHintIndex = I;
                break;
            }
        }
        // If every flag is true, the index becomes 66: out of range for ListHintKey, but a valid
        // index into each 67-entry string table, where it selects the entry for the finished
        // state.
        if (CurrentHintIndex == -1) CurrentHintIndex = ListHintKey.length;
    }

    /**
     * Turns CurrentHintIndex into a key. Index 66 yields "Final" instead of reading
     * ListHintKey[66], which would go out of bounds.
     */
    public String GetKey()
    {
        if (CurrentHintIndex<ListHintKey.length)  return ListHintKey[CurrentHintIndex];
        else  return "Final";
    }

    /**
     * Picks the hint picture by testing GetKey() with JudgeString against each literal in turn.
     * The literals follow ListHintKey's order, and each one names drawable hintNN with NN equal to
     * that key's index; for example Map0210StoneGet, index 18, pairs with hint18, and "Final"
     * pairs with hint66. Since GetKey() is re-evaluated in every branch, reaching the last branch
     * takes up to 67 calls.
     */
    public void ImageSetting()
    {
        if (JudgeString(GetKey(),"Map0202DoorKey"))
            ImageHint.setImageResource(R.drawable.hint00);
        else if (JudgeString(GetKey(),"Map0202DoorOpen"))
            ImageHint.setImageResource(R.drawable.hint01);
        else if (JudgeString(GetKey(),"Map0202Pien"))
            ImageHint.setImageResource(R.drawable.hint02);
        else if (JudgeString(GetKey(),"Map0204DoorKey"))
            ImageHint.setImageResource(R.drawable.hint03);
        else if (JudgeString(GetKey(),"Map0204DoorOpen"))
            ImageHint.setImageResource(R.drawable.hint04);
        else if (JudgeString(GetKey(),"Map0204Pien"))
            ImageHint.setImageResource(R.drawable.hint05);
        else if (JudgeString(GetKey(),"Map0205BoxOpen"))
            ImageHint.setImageResource(R.drawable.hint06);
        else if (JudgeString(GetKey(),"Map0205CorkRemove"))
            ImageHint.setImageResource(R.drawable.hint07);
        else if (JudgeString(GetKey(),"Map0205PuzzleClear"))
            ImageHint.setImageResource(R.drawable.hint08);
        else if (JudgeString(GetKey(),"Map0205Pien"))
            ImageHint.setImageResource(R.drawable.hint09);
        else if (JudgeString(GetKey(),"Map0205DoorKey"))
            ImageHint.setImageResource(R.drawable.hint10);
        else if (JudgeString(GetKey(),"Map0205DoorOpen"))
            ImageHint.setImageResource(R.drawable.hint11);
        else if (JudgeString(GetKey(),"Map0208DoorKey"))
            ImageHint.setImageResource(R.drawable.hint12);
        else if (JudgeString(GetKey(),"Map0208DoorOpen"))
            ImageHint.setImageResource(R.drawable.hint13);
        else if (JudgeString(GetKey(),"Map0208Pien"))
            ImageHint.setImageResource(R.drawable.hint14);
        else if (JudgeString(GetKey(),"Map0208AxGet"))
            ImageHint.setImageResource(R.drawable.hint15);
        else if (JudgeString(GetKey(),"Map0202Woodstand"))
            ImageHint.setImageResource(R.drawable.hint16);
        else if (JudgeString(GetKey(),"Map0202Key"))
            ImageHint.setImageResource(R.drawable.hint17);
        else if (JudgeString(GetKey(),"Map0210StoneGet"))
            ImageHint.setImageResource(R.drawable.hint18);
        else if (JudgeString(GetKey(),"Map0209StonePut"))
            ImageHint.setImageResource(R.drawable.hint19);
        else if (JudgeString(GetKey(),"Map0211DoorCenterOpen"))
            ImageHint.setImageResource(R.drawable.hint20);
        else if (JudgeString(GetKey(),"Map0211ShovelGet"))
            ImageHint.setImageResource(R.drawable.hint21);
        else if (JudgeString(GetKey(),"Map0210MtstoneRemove"))
            ImageHint.setImageResource(R.drawable.hint22);
        else if (JudgeString(GetKey(),"Map0210Pien"))
            ImageHint.setImageResource(R.drawable.hint23);
        else if (JudgeString(GetKey(),"Map0210BoardGet"))
            ImageHint.setImageResource(R.drawable.hint24);
        else if (JudgeString(GetKey(),"Map0203BoardSet"))
            ImageHint.setImageResource(R.drawable.hint25);
        else if (JudgeString(GetKey(),"Map0203Pien"))
            ImageHint.setImageResource(R.drawable.hint26);
        else if (JudgeString(GetKey(),"Map0215DoorKey"))
            ImageHint.setImageResource(R.drawable.hint27);
        else if (JudgeString(GetKey(),"Map0215DoorOpen"))
            ImageHint.setImageResource(R.drawable.hint28);
        else if (JudgeString(GetKey(),"Map0206Key"))
            ImageHint.setImageResource(R.drawable.hint29);
        else if (JudgeString(GetKey(),"Map0211DoorLeftOpen"))
            ImageHint.setImageResource(R.drawable.hint30);
        else if (JudgeString(GetKey(),"Map0211DoorKey"))
            ImageHint.setImageResource(R.drawable.hint31);
        else if (JudgeString(GetKey(),"Map0211DoorOpen"))
            ImageHint.setImageResource(R.drawable.hint32);
        else if (JudgeString(GetKey(),"Map0214NumClearLeft"))
            ImageHint.setImageResource(R.drawable.hint33);
        else if (JudgeString(GetKey(),"Map0214Pien"))
            ImageHint.setImageResource(R.drawable.hint34);
        else if (JudgeString(GetKey(),"Map0214NumClearRight"))
            ImageHint.setImageResource(R.drawable.hint35);
        else if (JudgeString(GetKey(),"Map0214LeverGet"))
            ImageHint.setImageResource(R.drawable.hint36);
        else if (JudgeString(GetKey(),"Map0213LeverSet"))
            ImageHint.setImageResource(R.drawable.hint37);
        else if (JudgeString(GetKey(),"Map0213BoxKey"))
            ImageHint.setImageResource(R.drawable.hint38);
        else if (JudgeString(GetKey(),"Map0213BoxOpen"))
            ImageHint.setImageResource(R.drawable.hint39);
        else if (JudgeString(GetKey(),"Map0211DoorRightOpen"))
            ImageHint.setImageResource(R.drawable.hint40);
        else if (JudgeString(GetKey(),"Map0211Pien"))
            ImageHint.setImageResource(R.drawable.hint41);
        else if (JudgeString(GetKey(),"Map0301FirstVisit"))
            ImageHint.setImageResource(R.drawable.hint42);
        else if (JudgeString(GetKey(),"Map0302Pien"))
            ImageHint.setImageResource(R.drawable.hint43);
        else if (JudgeString(GetKey(),"Map0313Pien"))
            ImageHint.setImageResource(R.drawable.hint44);
        else if (JudgeString(GetKey(),"Map0305DoorKey"))
            ImageHint.setImageResource(R.drawable.hint45);
        else if (JudgeString(GetKey(),"Map0305DoorOpen"))
            ImageHint.setImageResource(R.drawable.hint46);
        else if (JudgeString(GetKey(),"Map0305Pien"))
            ImageHint.setImageResource(R.drawable.hint47);
        else if (JudgeString(GetKey(),"Map0305RopeGet"))
            ImageHint.setImageResource(R.drawable.hint48);
        else if (JudgeString(GetKey(),"Map0303PienDrop"))
            ImageHint.setImageResource(R.drawable.hint49);
        else if (JudgeString(GetKey(),"Map0303RopeSet"))
            ImageHint.setImageResource(R.drawable.hint50);
        else if (JudgeString(GetKey(),"Map0403Pien"))
            ImageHint.setImageResource(R.drawable.hint51);
        else if (JudgeString(GetKey(),"Map0406Mtstone2"))
            ImageHint.setImageResource(R.drawable.hint52);
        else if (JudgeString(GetKey(),"Map0215Pien"))
            ImageHint.setImageResource(R.drawable.hint53);
        else if (JudgeString(GetKey(),"Map0501TwigGet"))
            ImageHint.setImageResource(R.drawable.hint54);
        else if (JudgeString(GetKey(),"Map0304FireLight"))
            ImageHint.setImageResource(R.drawable.hint55);
        else if (JudgeString(GetKey(),"Map0304StickGet"))
            ImageHint.setImageResource(R.drawable.hint56);
        else if (JudgeString(GetKey(),"Map0304TorchGet"))
            ImageHint.setImageResource(R.drawable.hint57);
        else if (JudgeString(GetKey(),"Map0407DoorKey"))
            ImageHint.setImageResource(R.drawable.hint58);
        else if (JudgeString(GetKey(),"Map0407DoorOpen"))
            ImageHint.setImageResource(R.drawable.hint59);
        else if (JudgeString(GetKey(),"Map0407Pien"))
            ImageHint.setImageResource(R.drawable.hint60);
        else if (JudgeString(GetKey(),"Map0407BoxOpen"))
            ImageHint.setImageResource(R.drawable.hint61);
        else if (JudgeString(GetKey(),"Map0501Pien"))
            ImageHint.setImageResource(R.drawable.hint62);
        else if (JudgeString(GetKey(),"Map0501Key"))
            ImageHint.setImageResource(R.drawable.hint63);
        else if (JudgeString(GetKey(),"Map0209DoorRightOpen"))
            ImageHint.setImageResource(R.drawable.hint64);
        else if (JudgeString(GetKey(),"Map0209Pien"))
            ImageHint.setImageResource(R.drawable.hint65);
        else if (JudgeString(GetKey(),"Final"))
            ImageHint.setImageResource(R.drawable.hint66);
    }
}

/*
 * Runs the game's ending screen. onCreate sizes and places every view, hides the closing overlays,
 * disables the check button and starts the first MapED movie. Turn and MsgFlow together form a
 * small state machine that TapCheck advances one step per tap. The public Request methods show or
 * hide the message, re-enable the check button, or record the clear flag and start a timer. That
 * timer, driven through HandlerPlease, fades in the closing notices and then reveals the rate and
 * share buttons.
 */
package com.evveria.pienhelp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class PEnding extends Base {


    MapED MapED;
    MsgOperation MsgOperation;
    ImageView ButtonUp;
    ImageView ButtonLeft;
    ImageView ButtonDown;
    ImageView ButtonRight;
    ImageView ButtonHint;
    ImageView ButtonItem;
    ImageButton ButtonCheck;
    ImageView Curtain;
    ImageView ImageViewCongratulations;
    ImageView ImageViewNoticeRate;
    ImageView ImageViewNoticeIntroduce;
    ImageButton ButtonRate;
    ImageButton ButtonTwitter;
    ImageButton ButtonLine;
    LinearLayout.LayoutParams AdParams;
    RelativeLayout Relative1;
    RelativeLayout Relative2;

    /**
     * Two-digit code of the message image now shown. onCreate sets it to "02", and each check tap
     * in turn 2 moves it one step, up to "14".
     */
    String MsgFlow = "";
    /**
     * 1 until the first check tap, then 2. TapCheck uses it to choose between starting the second
     * movie and stepping through messages.
     */
    int Turn = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vending);

        Access = (AppDelegate) this.getApplication();

        Relative1 = findViewById(R.id.Relative1);
        Relative2 = findViewById(R.id.Relative2);

        // Both ad containers get the same size, read from values held on the application object.
        AdParams = new LinearLayout.LayoutParams(Access.AdWidth, Access.AdHeight);
        Relative1.setLayoutParams(AdParams);
        Relative2.setLayoutParams(AdParams);

        MapED = findViewById(R.id.MapED);
        MsgOperation = findViewById(R.id.MsgOperation);
        ButtonUp = findViewById(R.id.ButtonUp);
        ButtonLeft = findViewById(R.id.ButtonLeft);
        ButtonDown = findViewById(R.id.ButtonDown);
        ButtonRight = findViewById(R.id.ButtonRight);
        ButtonHint = findViewById(R.id.ButtonHint);
        ButtonItem = findViewById(R.id.ButtonItem);
        ButtonCheck = findViewById(R.id.ButtonCheck);
        Curtain = findViewById(R.id.Curtain);
        ImageViewCongratulations = findViewById(R.id.ImageViewCongratulations);
        ImageViewNoticeRate = findViewById(R.id.ImageViewNoticeRate);
        ImageViewNoticeIntroduce = findViewById(R.id.ImageViewNoticeIntroduce);
        ButtonRate = findViewById(R.id.ButtonRate);
        ButtonTwitter = findViewById(R.id.ButtonTwitter);
        ButtonLine = findViewById(R.id.ButtonLine);

        // Every view is placed with four numbers on one scale shared by this screen. For example,
        // the message strip starts at 60, right where the map's height of 60 ends.
        MapED.setLayoutParams(GetParams(0, 0, 100, 60));
        MsgOperation.setLayoutParams(GetParams(0, 60, 100, 12));
        ButtonUp.setLayoutParams(GetParams(18, 75, 15, 10));
        ButtonLeft.setLayoutParams(GetParams(1, 87, 15, 10));
        ButtonDown.setLayoutParams(GetParams(18, 87, 15, 10));
        ButtonRight.setLayoutParams(GetParams(35, 87, 15, 10));
        ButtonHint.setLayoutParams(GetParams(57, 75, 15, 10));
        ButtonItem.setLayoutParams(GetParams(57, 87, 15, 10));
        ButtonCheck.setLayoutParams(GetParams(79, 81, 20, 10));
        Curtain.setLayoutParams(GetParams(0, 0, 100, 100));
        ImageViewCongratulations.setLayoutParams(GetParams(0, 0, 100, 10));
        ImageViewNoticeRate.setLayoutParams(GetParams(17, 12, 66, 42));
        ImageViewNoticeIntroduce.setLayoutParams(GetParams(17, 56, 66, 42));
        ButtonRate.setLayoutParams(GetParams(17, 44, 66, 10));

        // For a Japanese locale, Twitter and Line share the bottom row at 33 wide each. Otherwise
        // Twitter takes the whole width of 66, and Line gets all-zero params, so it takes no
        // space.
        if (JudgeString(Locale.getDefault().getLanguage(), "ja")) {
            ButtonTwitter.setLayoutParams(GetParams(17, 88, 33, 10));
            ButtonLine.setLayoutParams(GetParams(50, 88, 33, 10));
        } else {
            ButtonTwitter.setLayoutParams(GetParams(17, 88, 66, 10));
            ButtonLine.setLayoutParams(GetParams(0, 0, 0, 0));
        }

        // All overlays start hidden. Only the fade timer shows them, from frame 0 onward.
        ImageAppear(Curtain, false);
        ImageAppear(ImageViewCongratulations, false);
        ImageAppear(ImageViewNoticeRate, false);
        ImageAppear(ImageViewNoticeIntroduce, false);
        ImageAppear(ButtonRate, false);
        ImageAppear(ButtonTwitter, false);
        ImageAppear(ButtonLine, false);


        MapED.Setting(this, this, GetParams(0, 0, 100, 60));
        MsgOperation.Setting(this, GetParams(0, 0, 100, 12));


        // The check button stays off until RequestCheckEnableED turns it on.
        ButtonCheck.setEnabled(false);

        // The sequence starts at message "02" in turn 1, and the first movie starts right after
        // the state is set.
        MsgFlow = "02";
        Turn = 1;
        MapED.TimerMovieFirstStart();

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The root layout's views are cleaned up before a garbage collection is requested.
        cleanupView(findViewById(R.id.vending));
        System.gc();
    }



    @Override
    public void onResume() {
        super.onResume();


        // Every resume overwrites the save slot with this fixed map, position and direction before
        // SaveMapPlace runs. A resumed save therefore points here, whatever was stored before.
        Access.SaveMap = "map0201";
        Access.SavePlaceX = 5;
        Access.SavePlaceY = 9;
        Access.SaveDirection = 8;

        SaveMapPlace();

    }



    /**
     * Dispatches by view id. Any id other than the four buttons is ignored.
     */
    public void Click(View v) {
        switch (v.getId()) {

            case R.id.ButtonCheck: {
                TapCheck();
                break;
            }
            case R.id.ButtonRate: {
                TapRate();
                break;
            }
            case R.id.ButtonTwitter: {
                TapTwitter();
                break;
            }
            case R.id.ButtonLine: {
                TapLine();
                break;
            }

        }
    }



    /**
     * In turn 1, the first tap hides the message, disables the check button and starts the second
     * movie. In turn 2, each tap shows the next image. For example, MsgFlow "05" loads msged06 and
     * becomes "06". At "14" the message is hidden and the third movie starts, and MsgFlow is left
     * at "14". CurrentMsg is always set before ReloadMsg, so the new image id is in place when
     * SetMsg runs.
     */
    private void TapCheck() {
        if (Turn == 1) {
            Turn = 2;
            MsgOperation.HiddenMsg();
            SetButtonEnable(ButtonCheck, false);
            MapED.TimerMovieSecondStart();
        } else if (Turn == 2) {
            if (JudgeString(MsgFlow, "02")) {
                Access.CurrentMsg = R.drawable.msged03;
                ReloadMsg();
                MsgFlow = "03";
            } else if (JudgeString(MsgFlow, "03")) {
                Access.CurrentMsg = R.drawable.msged04;
                ReloadMsg();
                MsgFlow = "04";
            } else if (JudgeString(MsgFlow, "04")) {
                Access.CurrentMsg = R.drawable.msged05;
                ReloadMsg();
                MsgFlow = "05";
            } else if (JudgeString(MsgFlow, "05")) {
                Access.CurrentMsg = R.drawable.msged06;
                ReloadMsg();
                MsgFlow = "06";
            } else if (JudgeString(MsgFlow, "06")) {
                Access.CurrentMsg = R.drawable.msged07;
                ReloadMsg();
                MsgFlow = "07";
            } else if (JudgeString(MsgFlow, "07")) {
                Access.CurrentMsg = R.drawable.msged08;
                ReloadMsg();
                MsgFlow = "08";
            } else if (JudgeString(MsgFlow, "08")) {
                Access.CurrentMsg = R.drawable.msged09;
                ReloadMsg();
                MsgFlow = "09";
            } else if (JudgeString(MsgFlow, "09")) {
                Access.CurrentMsg = R.drawable.msged10;
                ReloadMsg();
                MsgFlow = "10";
            } else if (JudgeString(MsgFlow, "10")) {
                Access.CurrentMsg = R.drawable.msged11;
                ReloadMsg();
                MsgFlow = "11";
            } else if (JudgeString(MsgFlow, "11")) {
                Access.CurrentMsg = R.drawable.msged12;
                ReloadMsg();
                MsgFlow = "12";
            } else if (JudgeString(MsgFlow, "12")) {
                Access.CurrentMsg = R.drawable.msged13;
                ReloadMsg();
                MsgFlow = "13";
            } else if (JudgeString(MsgFlow, "13")) {
                Access.CurrentMsg = R.drawable.msged14;
                ReloadMsg();
                MsgFlow = "14";
            } else if (JudgeString(MsgFlow, "14")) {
                MsgOperation.HiddenMsg();
                SetButtonEnable(ButtonCheck, false);
                MapED.TimerMovieThirdStart();
            }
        }
    }


    /**
     * Refreshes the message view, then plays the text sound effect.
     */
    private void ReloadMsg() {
        MsgOperation.SetMsg();
        SEPlay(text);
    }


    /**
     * Opens the store link first. If that throws any exception, it opens the web page URL instead,
     * and this second launch has no catch of its own.
     */
    public void TapRate() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.GooglePlayPien1))));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.WebPagePien1))));
        }
    }


    public void TapTwitter() {
        // If encoding fails, url stays empty and an empty URI is still launched.
        String url = "";
        try {
            // Each message piece is URL-encoded on its own and appended, in order, after the base
            // URL, which is not encoded.
            url = getString(R.string.TwitterURL)
                    + URLEncoder.encode(getString(R.string.PleaseMsg), "UTF-8")
                    + URLEncoder.encode(getString(R.string.PleaseDLiOS), "UTF-8")
                    + URLEncoder.encode(getString(R.string.PleaseURLiOS), "UTF-8")
                    + URLEncoder.encode(getString(R.string.PleaseDLAndroid), "UTF-8")
                    + URLEncoder.encode(getString(R.string.PleaseURLAndroid), "UTF-8")
                    + URLEncoder.encode(getString(R.string.PleaseHash), "UTF-8")
            ;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }


    public void TapLine() {
        // Builds the same share text as TapTwitter, minus the hashtag piece. Like there, a failed
        // encoding leaves url empty and it is still launched.
        String url = "";
        try {
            url = getString(R.string.LineURL)
                    + URLEncoder.encode(getString(R.string.PleaseMsg), "UTF-8")
                    + URLEncoder.encode(getString(R.string.PleaseDLiOS), "UTF-8")
                    + URLEncoder.encode(getString(R.string.PleaseURLiOS), "UTF-8")
                    + URLEncoder.encode(getString(R.string.PleaseDLAndroid), "UTF-8")
                    + URLEncoder.encode(getString(R.string.PleaseURLAndroid), "UTF-8")
            ;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }


    /**
     * Created while the activity is built, so it posts to the main thread. Timer tasks run on a
     * background thread and must hand all view work to this handler.
     */
    Handler HandlerPlease = new Handler();
    Timer TimerPlease;
    TimerTaskPlease timerTaskPlease;
    int IntFramePlease = 0;

    /**
     * The null check keeps repeated calls from stacking a second timer while one is running. Alpha
     * is set to 0 before the views are shown at frame 0, so they never flash at full opacity.
     * Ticks come every 100 ms with no initial delay, so frames 0 to 12 take about 1.2 seconds.
     */
    public void TimerPleaseStart() {
        if (TimerPlease == null) {
            SEPlay(solve);
            SetPleaseAlpha(0);
            IntFramePlease = 0;
            TimerPlease = new Timer();
            timerTaskPlease = new TimerTaskPlease();
            TimerPlease.schedule(timerTaskPlease, 0, 100);
        }
    }

    /**
     * Nulling the field after cancel lets a later TimerPleaseStart begin a fresh run.
     */
    public void TimerPleaseStop() {
        if (TimerPlease != null) {
            TimerPlease.cancel();
            TimerPlease = null;
        }
    }

    // Fades in the closing notices frame by frame, then shows the share buttons
    public class TimerTaskPlease extends TimerTask {
        public void run() {
            HandlerPlease.post(new Runnable() {
                public void run() {
                    // Frame 0 shows the curtain and notices, which are still at alpha 0. Frames 1
                    // to 10 raise alpha by 0.1 each, frame 11 shows the three buttons, and frame
                    // 12 cancels the timer. A tick already posted after the stop sees 13 or more,
                    // which matches no case.
                    switch (IntFramePlease) {
                        case 0:
                            ImageAppear(Curtain, true);
                            ImageAppear(ImageViewCongratulations, true);
                            ImageAppear(ImageViewNoticeRate, true);
                            ImageAppear(ImageViewNoticeIntroduce, true);
                            break;
                        case 1:
                            SetPleaseAlpha(0.1);
                            break;
                        case 2:
                            SetPleaseAlpha(0.2);
                            break;
                        case 3:
                            SetPleaseAlpha(0.3);
                            break;
                        case 4:
                            SetPleaseAlpha(0.4);
                            break;
                        case 5:
                            SetPleaseAlpha(0.5);
                            break;
                        case 6:
                            SetPleaseAlpha(0.6);
                            break;
                        case 7:
                            SetPleaseAlpha(0.7);
                            break;
                        case 8:
                            SetPleaseAlpha(0.8);
                            break;
                        case 9:
                            SetPleaseAlpha(0.9);
                            break;
                        case 10:
                            SetPleaseAlpha(1);
                            break;
                        case 11:
                            ImageAppear(ButtonRate, true);
                            ImageAppear(ButtonTwitter, true);
                            ImageAppear(ButtonLine, true);
                            break;
                        case 12:
                            TimerPleaseStop();
                            break;
                    }
                    // The counter is only read and changed inside posted runnables, all on the
                    // main thread, so each frame's switch sees the value the last frame left.
                    IntFramePlease++;
                }
            });
        }
    }

    /**
     * Fades only the congratulations image and the two notices. Curtain and the buttons are never
     * passed here.
     */
    public void SetPleaseAlpha(double Value) {
        ImageAlpha(ImageViewCongratulations, Value);
        ImageAlpha(ImageViewNoticeRate, Value);
        ImageAlpha(ImageViewNoticeIntroduce, Value);
    }




    /**
     * Lets code that holds this activity redisplay the current message.
     */
    public void RequestMessageSetED() {
        MsgOperation.SetMsg();
    }


    /**
     * Lets code that holds this activity hide the message strip.
     */
    public void RequestMessageHiddenED() {
        MsgOperation.HiddenMsg();
    }


    /**
     * The only place in this activity that turns the check button back on after the disable calls
     * in onCreate and TapCheck.
     */
    public void RequestCheckEnableED() {
        ButtonCheck.setEnabled(true);
    }


    /**
     * Sets the Clear flag and saves it before the fade starts, so the flag is stored even if the
     * closing screen is left at once.
     */
    public void RequestFinishED() {
        Access.DictFlag.put("Clear", true);
        SaveDictFlag();
        TimerPleaseStart();
    }

}

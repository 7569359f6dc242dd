/*
 * Plays the ending scene as three timed sequences over a map backdrop. Setting lays out the map,
 * the character, two Pien images, a speech image and a full-screen curtain, all scaled from the
 * given layout size, and it must run before any sequence starts. Each Start method creates a Timer
 * that fires about every 50 ms. Each tick posts to that sequence's Handler, where a frame counter
 * picks which views to change. The first two sequences end by putting a message id in
 * Access.CurrentMsg, calling RequestMessageSetED and RequestCheckEnableED on pEnding, and stopping
 * their timer. The third sequence ends with RequestFinishED.
 */
package com.evveria.pienhelp;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

public class MapED extends RelativeLayout {

    /**
     * This is the pixel size taken from Setting's layout params. PSx and PSy scale layout units
     * against it, so any GetParams call before Setting yields zero sizes.
     */
    int ThisX;																	//ThisX サイズ保存用
    int ThisY;																	//ThisY サイズ保存用

    View view;																	//自Viewのviewに代入

    Context context;															//自Viewのcontextに代入
    PEnding pEnding;															//親ViewのpEndingに代入
    AppDelegate Access;

    ImageView ImageMap;
    ImageView ImageChr;
    ImageView ImagePien;
    ImageView ImagePiens;
    ImageView ImageSeriph;
    ImageView ImageCurtain;

    Boolean Step = false;

    //Timer 1st用
    Timer TimerMovieFirst;
    /**
     * Each sequence has its own Timer, task, Handler and frame counter, so the three can be
     * started and stopped independently. Each counter is reset by its Start method and changed
     * only inside the posted Runnables.
     */
    TimerTaskMovieFirst timerTaskMovieFirst;
    /**
     * The Handler is built in a field initializer, so it posts to the looper of the thread that
     * constructed this view. That is where the frame work and view changes run.
     */
    Handler HandlerMovieFirst = new Handler();
    int IntFrameMovieFirst = 0;

    //Timer 2nd用
    Timer TimerMovieSecond;
    TimerTaskMovieSecond timerTaskMovieSecond;
    Handler HandlerMovieSecond = new Handler();
    int IntFrameMovieSecond = 0;

    //Timer 3rd用
    Timer TimerMovieThird;
    TimerTaskMovieThird timerTaskMovieThird;
    Handler HandlerMovieThird = new Handler();
    int IntFrameMovieThird = 0;

    public MapED(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The views, pEnding and Access assigned here are all used by the timer tasks, so no Start
     * method may run before this.
     */
    public void Setting(Context context, PEnding pEnding, RelativeLayout.LayoutParams Mainlp) {

        this.context = context;
        this.pEnding = pEnding;

        Access = (AppDelegate) this.context.getApplicationContext();

        ThisX = Mainlp.width;
        ThisY = Mainlp.height;

        view = LayoutInflater.from(this.context).inflate(R.layout.maped, this);

        //割り当て
        ImageMap = view.findViewById(R.id.ImageMap);
        ImageChr = view.findViewById(R.id.ImageChr);
        ImagePien = view.findViewById(R.id.ImagePien);
        ImagePiens = view.findViewById(R.id.ImagePiens);
        ImageSeriph = view.findViewById(R.id.ImageSeriph);
        ImageCurtain = view.findViewById(R.id.ImageCurtain);

        //設置

        //Map
        ImageMap.setLayoutParams(GetParams(0,0,110,110));

        //Character
        ImageChr.setLayoutParams(GetParams(50,20,10,10));
        // The first sequence later changes these levels, moving the character to 21 and back to 20
        // and Pien to 4.
        ImageChr.setImageLevel(20);

        //Pien
        ImagePien.setLayoutParams(GetParams(70,30,10,10));
        ImagePien.setImageLevel(2);

        //Piens
        ImagePiens.setLayoutParams(GetParams(20,60,70,40));

        //セリフ
        ImageSeriph.setLayoutParams(GetParams(50,20,60,40));
        // INVISIBLE hides the speech image but keeps its layout slot. It stays hidden until frame
        // 260 of the third sequence.
        ImageAppear(ImageSeriph,false);

        //カーテン
        ImageCurtain.setLayoutParams(GetParams(0,0,110,110));
        // The curtain starts fully transparent. This is view alpha on a 0.0 to 1.0 scale, unlike
        // the 0 to 255 image alpha that ImageAlpha sets. The third sequence raises it and lowers
        // it again.
        ImageCurtain.setAlpha(0.0f);

    }


    //Timer 1st関連

    public void TimerMovieFirstStart () {

        // While a timer exists, the null check makes a repeated Start do nothing. Frame 0 runs at
        // once (delay 0), and after that about one frame every 50 ms.
        if (TimerMovieFirst == null) {

            IntFrameMovieFirst = 0;
            TimerMovieFirst = new Timer();
            timerTaskMovieFirst = new TimerTaskMovieFirst();
            TimerMovieFirst.schedule(timerTaskMovieFirst, 0, 50);

        }

    }

    public class TimerTaskMovieFirst extends TimerTask {

        @Override
        public void run() {

            HandlerMovieFirst.post(new Runnable() {
                @Override
                public void run() {

                    // Frames 0 to 9 change nothing, a pause of about 0.5 s. Frames 10 to 15 move
                    // the character down 2 units per frame, from Y 20 to Y 30.
                    switch (IntFrameMovieFirst) {

                        case 10:
                            ImageChr.setLayoutParams(GetParams(50,20,10,10));	//+20
                            break;

                        case 11:
                            ImageChr.setLayoutParams(GetParams(50,22,10,10));	//+22
                            ImageChr.setImageLevel(21);
                            break;

                        case 12:
                            ImageChr.setLayoutParams(GetParams(50,24,10,10));	//+24
                            break;

                        case 13:
                            ImageChr.setLayoutParams(GetParams(50,26,10,10));	//+26
                            break;

                        case 14:
                            ImageChr.setLayoutParams(GetParams(50,28,10,10));	//+28
                            break;

                        case 15:
                            ImageChr.setLayoutParams(GetParams(50,30,10,10));	//+30
                            ImageChr.setImageLevel(20);
                            break;

                        // Frame 16 comes about 0.8 s in. The message id goes into
                        // Access.CurrentMsg before RequestMessageSetED, which takes no argument,
                        // so this order matters.
                        case 16:
                            ImagePien.setImageLevel(4);
                            Access.CurrentMsg = R.drawable.msged01;
                            pEnding.RequestMessageSetED();
                            Access.SEPlay(Access.text);
                            TimerMovieFirstStop();
                            pEnding.RequestCheckEnableED();
                            break;
                    }

                    // This still runs after the stop at frame 16 and leaves the counter at 17. The
                    // next Start resets it to 0.
                    IntFrameMovieFirst ++;
                }
            });
        }
    }

    /**
     * A cancelled java.util.Timer cannot schedule again. Setting the field to null lets the next
     * Start build a new Timer, and a Stop with no running timer does nothing.
     */
    public void TimerMovieFirstStop () {

        if (TimerMovieFirst != null) {
            TimerMovieFirst.cancel();
            TimerMovieFirst = null;
        }

    }


    //Timer 2nd関連

    public void TimerMovieSecondStart () {

        if (TimerMovieSecond == null) {

            IntFrameMovieSecond = 0;
            TimerMovieSecond = new Timer();
            timerTaskMovieSecond = new TimerTaskMovieSecond();
            TimerMovieSecond.schedule(timerTaskMovieSecond, 0, 50);

        }

    }

    public class TimerTaskMovieSecond extends TimerTask {

        @Override
        public void run() {

            HandlerMovieSecond.post(new Runnable() {
                @Override
                public void run() {

                    // Frames 1-10 fade Pien out in steps of 25 alpha; frame 11 moves it while
                    // invisible; frames 20-29 fade it back in.
                    switch (IntFrameMovieSecond) {

                        case 1:
                            ImageAlpha(ImagePien,225);
                            Access.SEPlay(Access.teleportation);
                            break;

                        case 2:
                            ImageAlpha(ImagePien,200);
                            break;

                        case 3:
                            ImageAlpha(ImagePien,175);
                            break;

                        case 4:
                            ImageAlpha(ImagePien,150);
                            break;

                        case 5:
                            ImageAlpha(ImagePien,125);
                            break;

                        case 6:
                            ImageAlpha(ImagePien,100);
                            break;

                        case 7:
                            ImageAlpha(ImagePien,75);
                            break;

                        case 8:
                            ImageAlpha(ImagePien,50);
                            break;

                        case 9:
                            ImageAlpha(ImagePien,25);
                            break;

                        case 10:
                            ImageAlpha(ImagePien,0);
                            break;

                        // Example timing: frame 11 is about 0.55 s in, just after Pien reaches
                        // alpha 0 at frame 10.
                        case 11:
                            ImagePien.setLayoutParams(GetParams(50,40,10,10));
                            break;

                        // Frames 12 to 19 are a pause of about 0.4 s, with Pien invisible in its
                        // new place.
                        case 20:
                            ImageAlpha(ImagePien,25);
                            Access.SEPlay(Access.teleportation);
                            break;

                        case 21:
                            ImageAlpha(ImagePien,50);
                            break;

                        case 22:
                            ImageAlpha(ImagePien,75);
                            break;

                        case 23:
                            ImageAlpha(ImagePien,100);
                            break;

                        case 24:
                            ImageAlpha(ImagePien,125);
                            break;

                        case 25:
                            ImageAlpha(ImagePien,150);
                            break;

                        case 26:
                            ImageAlpha(ImagePien,175);
                            break;

                        case 27:
                            ImageAlpha(ImagePien,200);
                            break;

                        case 28:
                            ImageAlpha(ImagePien,225);
                            break;

                        // This last step is 30 rather than 25, so the image ends fully opaque at
                        // 255.
                        case 29:
                            ImageAlpha(ImagePien,255);
                            break;

                        // Frame 35 comes about 1.75 s in and makes the same hand-off to pEnding as
                        // frame 16 of the first sequence.
                        case 35:
                            ImagePien.setImageLevel(8);
                            Access.CurrentMsg = R.drawable.msged02;
                            pEnding.RequestMessageSetED();
                            Access.SEPlay(Access.text);
                            TimerMovieSecondStop();
                            pEnding.RequestCheckEnableED();
                    }

                    IntFrameMovieSecond ++;
                }
            });
        }
    }

    public void TimerMovieSecondStop () {

        if (TimerMovieSecond != null) {
            TimerMovieSecond.cancel();
            TimerMovieSecond = null;
        }

    }


    //Timer 3rd関連

    public void TimerMovieThirdStart () {

        if (TimerMovieThird == null) {

            IntFrameMovieThird = 0;
            TimerMovieThird = new Timer();
            timerTaskMovieThird = new TimerTaskMovieThird();
            TimerMovieThird.schedule(timerTaskMovieThird, 0, 50);

        }

    }

    public class TimerTaskMovieThird extends TimerTask {

        @Override
        public void run() {

            HandlerMovieThird.post(new Runnable() {
                @Override
                public void run() {


                    // Pien and Piens fade out together over frames 1 to 10. The gaps in the later
                    // frame numbers are timed pauses; for example, frame 60 is about 3 s in.
                    switch (IntFrameMovieThird) {

                        case 1:
                            ImageAlpha(ImagePien,225);
                            ImageAlpha(ImagePiens,225);
                            Access.SEPlay(Access.teleportation);
                            break;

                        case 2:
                            ImageAlpha(ImagePien,200);
                            ImageAlpha(ImagePiens,200);
                            break;

                        case 3:
                            ImageAlpha(ImagePien,175);
                            ImageAlpha(ImagePiens,175);
                            break;

                        case 4:
                            ImageAlpha(ImagePien,150);
                            ImageAlpha(ImagePiens,150);
                            break;

                        case 5:
                            ImageAlpha(ImagePien,125);
                            ImageAlpha(ImagePiens,125);
                            break;

                        case 6:
                            ImageAlpha(ImagePien,100);
                            ImageAlpha(ImagePiens,100);
                            break;

                        case 7:
                            ImageAlpha(ImagePien,75);
                            ImageAlpha(ImagePiens,75);
                            break;

                        case 8:
                            ImageAlpha(ImagePien,50);
                            ImageAlpha(ImagePiens,50);
                            break;

                        case 9:
                            ImageAlpha(ImagePien,25);
                            ImageAlpha(ImagePiens,25);
                            break;

                        case 10:
                            ImageAlpha(ImagePien,0);
                            ImageAlpha(ImagePiens,0);
                            break;


                        //カットイン開始

                        case 60:
                            Access.CurrentMsg = R.drawable.msged15;
                            pEnding.RequestMessageSetED();
                            Access.SEPlay(Access.text);
                            break;

                        // The curtain rises by 0.1 every second frame (about 100 ms) and reaches
                        // 1.0 at frame 118, about 0.9 s after it starts.
                        case 100:
                            ImageCurtain.setAlpha(0.1f);
                            break;

                        case 102:
                            ImageCurtain.setAlpha(0.2f);
                            break;

                        case 104:
                            ImageCurtain.setAlpha(0.3f);
                            break;

                        case 106:
                            ImageCurtain.setAlpha(0.4f);
                            break;

                        case 108:
                            ImageCurtain.setAlpha(0.5f);
                            break;

                        case 110:
                            ImageCurtain.setAlpha(0.6f);
                            break;

                        case 112:
                            ImageCurtain.setAlpha(0.7f);
                            break;

                        case 114:
                            ImageCurtain.setAlpha(0.8f);
                            break;

                        case 116:
                            ImageCurtain.setAlpha(0.9f);
                            break;

                        case 118:
                            ImageCurtain.setAlpha(1.0f);
                            break;

                        // The character and the message are removed at frame 130, while the
                        // curtain is held at 1.0 from frame 118 to frame 199.
                        case 130:
                            ImageAlpha(ImageChr,0);
                            pEnding.RequestMessageHiddenED();
                            break;


                        //カットイン中

                        case 170:
                            // Frame 170 is about 8.5 s in, so this message comes about 2 s after
                            // the one cleared at frame 130.
                            Access.CurrentMsg = R.drawable.msged16;
                            pEnding.RequestMessageSetED();
                            Access.SEPlay(Access.text);
                            break;



                        //カットイン終了

                        case 200:
                            // The curtain fade-out mirrors the fade-in: it falls by 0.1 every
                            // second frame and reaches 0.0 at frame 218.
                            ImageCurtain.setAlpha(0.9f);
                            break;

                        case 202:
                            ImageCurtain.setAlpha(0.8f);
                            break;

                        case 204:
                            ImageCurtain.setAlpha(0.7f);
                            break;

                        case 206:
                            ImageCurtain.setAlpha(0.6f);
                            break;

                        case 208:
                            ImageCurtain.setAlpha(0.5f);
                            break;

                        case 210:
                            ImageCurtain.setAlpha(0.4f);
                            break;

                        case 212:
                            ImageCurtain.setAlpha(0.3f);
                            break;

                        case 214:
                            ImageCurtain.setAlpha(0.2f);
                            break;

                        case 216:
                            ImageCurtain.setAlpha(0.1f);
                            break;

                        case 218:
                            ImageCurtain.setAlpha(0.0f);
                            break;

                        case 260:
                            // Frame 260 is about 13 s in. This is the first time the speech image,
                            // hidden in Setting, becomes visible.
                            ImageAppear(ImageSeriph,true);
                            break;

                        case 300:
                            // Unlike the messages at frames 60 and 170, no sound plays with this
                            // one.
                            Access.CurrentMsg = R.drawable.msged17;
                            pEnding.RequestMessageSetED();
                            break;

                        case 360:
                            // Frame 360 is about 18 s in. After RequestFinishED the timer is
                            // stopped, which ends the third sequence.
                            pEnding.RequestFinishED();
                            TimerMovieThirdStop();
                            break;

                    }

                    IntFrameMovieThird ++;
                }
            });
        }
    }

    public void TimerMovieThirdStop () {

        if (TimerMovieThird != null) {
            TimerMovieThird.cancel();
            TimerMovieThird = null;
        }

    }


    //サイズ調整用
    public int PSx (int X) {

        // Example with integer division: for ThisX 1080 and X 50, 54000 / 110 gives 490 (490.9
        // truncated). Results round down, so adjacent views can leave one-pixel gaps.
        return ThisX*X/110;

    }

    public int PSy (int Y) {

        return ThisY*Y/110;

    }


    //Params生成
    public RelativeLayout.LayoutParams GetParams (int X, int Y, int Width, int Height) {

        // The width and height are scaled on their own axes, and the margins place the view's
        // top-left corner in the same 1/110 units.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(PSx(Width),PSy(Height));
        lp.leftMargin = PSx(X);
        lp.topMargin = PSy(Y);

        return lp;

    }

    //表示・非表示
    public void ImageAppear (ImageView Image, Boolean Visible) {
        // INVISIBLE is used rather than GONE, so a hidden view keeps its space in the layout.
        if (Visible)
            Image.setVisibility(View.VISIBLE);
        else
            Image.setVisibility(View.INVISIBLE);
    }

    //アルファ調整
    public void ImageAlpha (ImageView Image, int Alpha) {
        // setImageAlpha takes 0 (transparent) to 255 (opaque) and fades only the drawable, unlike
        // the view alpha used for the curtain.
        Image.setImageAlpha(Alpha);
    }

}

/*
 * Plays four short frame-by-frame scenes over a map: a caption image fades in and out, a character
 * sprite walks across the picture, and the map scrolls over to a second image. Setting must run
 * first; it reads the pixel size from the given layout params, inflates the child images and puts
 * them at their starting spots. Each Start method runs a Timer that ticks every 50 ms and posts
 * one frame to a Handler, where a switch on a frame counter applies that tick's keyframe. The
 * first three scenes end by setting a message on the shared AppDelegate, playing a sound and
 * calling back into POpening; the fourth ends by asking POpening to finish.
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

/**
 * Layout coordinates throughout are in a 110 by 110 grid that PSx and PSy scale to the pixel size
 * given to Setting, so the scenes keep their proportions on any screen size.
 */
public class MapOP extends RelativeLayout {

    /**
     * Every field below stays null until Setting runs, so a Start call before Setting fails on the
     * first frame that touches a view.
     */
    Context context;
    View view;
    POpening pOpening;
    /**
     * Cast from the application context, so the app's Application class must be AppDelegate or
     * Setting throws ClassCastException.
     */
    AppDelegate Access;

    /**
     * Pixel width and height that the 110-unit grid maps onto.
     */
    int ThisX, ThisY;

    ImageView Map1, Map2, Sentence, Chr;

    /**
     * Shared by the first and second scenes to alternate the two walking images; each walk flips
     * it twice, so it ends with the value it started with unless a scene is stopped between its
     * two flips.
     */
    Boolean Step = false;

    /**
     * Does no setup of its own; the views and scale exist only once Setting is called.
     */
    public MapOP(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void Setting(Context context, POpening opening, RelativeLayout.LayoutParams params) {
        this.context = context;
        pOpening = opening;
        Access = (AppDelegate) context.getApplicationContext();
        // params must carry concrete pixel sizes: MATCH_PARENT and WRAP_CONTENT are negative
        // constants and would make every scaled size and margin negative.
        ThisX = params.width;
        ThisY = params.height;
        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // view is this layout itself.
        view = LayoutInflater.from(context).inflate(R.layout.mapop, this);
        Map1 = view.findViewById(R.id.ImageMap1);
        Map2 = view.findViewById(R.id.ImageMap2);
        Sentence = view.findViewById(R.id.ImageSentence);
        Chr = view.findViewById(R.id.ImageChr);
        // Both map images fill the full 110-unit square; Map2 is then pushed one full width to the
        // right so it waits just past the right edge until the second scene slides it in.
        Map1.setLayoutParams(GetParams(0, 0, 110, 110));
        Map2.setLayoutParams(GetParams(0, 0, 110, 110));
        Map2.setTranslationX(PSx(110));
        Sentence.setLayoutParams(GetParams(0, 0, 110, 110));
        // The caption starts fully transparent and only appears when the first scene fades it in.
        ImageAlpha(Sentence, 0);
        // A left margin of -10 with a width of 10 puts the sprite just outside the left edge,
        // ready to walk in.
        Chr.setLayoutParams(GetParams(-10, 70, 10, 10));
        Chr.setImageLevel(20);
    }

    Timer TimerMovieFirst;
    /**
     * A Handler made with no Looper binds to the thread that builds this view, so the frame code
     * runs there and not on the Timer's own thread, since views may only be changed from the UI
     * thread.
     */
    Handler HandlerMovieFirst = new Handler();
    /**
     * Counts 50 ms ticks since the scene started; frame n runs about n × 50 ms after Start, so
     * frame 160 comes about 8 seconds in.
     */
    int IntFrameMovieFirst = 0;

    public void TimerMovieFirstStart() {
        // The null check keeps a second Start from scheduling a second timer while one is already
        // running; the counter is reset only when a new timer is made.
        if (TimerMovieFirst == null){
            IntFrameMovieFirst = 0;
            TimerMovieFirst = new Timer();
            timerTaskMovieFirst = new TimerTaskMovieFirst();
            // Zero delay makes frame 0 run at once, then one frame every 50 ms.
            TimerMovieFirst.schedule(timerTaskMovieFirst, 0, 50L);
        }
    }

    TimerTaskMovieFirst timerTaskMovieFirst;

    public class TimerTaskMovieFirst extends TimerTask {

        @Override
        public void run() {
            HandlerMovieFirst.post(new Runnable() {
                public void run() {
                    // Frames without a case do nothing, so the gaps between case ranges act as
                    // pauses while the counter keeps climbing.
                    switch (IntFrameMovieFirst){
                        // Frames 10 to 20 raise the caption's alpha by about 25 a step, a fade-in
                        // of roughly half a second; it then stays opaque until frame 120.
                        case 10  :ImageAlpha(Sentence,0); break;
                        case 11  :ImageAlpha(Sentence,25); break;
                        case 12  :ImageAlpha(Sentence,50); break;
                        case 13  :ImageAlpha(Sentence,75); break;
                        case 14  :ImageAlpha(Sentence,100); break;
                        case 15  :ImageAlpha(Sentence,125); break;
                        case 16  :ImageAlpha(Sentence,150); break;
                        case 17  :ImageAlpha(Sentence,175); break;
                        case 18  :ImageAlpha(Sentence,200); break;
                        case 19  :ImageAlpha(Sentence,225); break;
                        case 20  :ImageAlpha(Sentence,255); break;
                        // Frames 120 to 130 mirror the fade-in back down to fully transparent.
                        case 120 :ImageAlpha(Sentence,255); break;
                        case 121 :ImageAlpha(Sentence,225); break;
                        case 122 :ImageAlpha(Sentence,200); break;
                        case 123 :ImageAlpha(Sentence,175); break;
                        case 124 :ImageAlpha(Sentence,150); break;
                        case 125 :ImageAlpha(Sentence,125); break;
                        case 126 :ImageAlpha(Sentence,100); break;
                        case 127 :ImageAlpha(Sentence,75); break;
                        case 128 :ImageAlpha(Sentence,50); break;
                        case 129 :ImageAlpha(Sentence,25); break;
                        case 130 :ImageAlpha(Sentence,0); break;
                        // Frames 150 to 159 walk the sprite from x -8 to 10, two units a frame,
                        // changing its image at 150 and 155 to make a two-step walk, then setting
                        // a standing image at 159.
                        case 150 : Chr.setLayoutParams(GetParams(-8,70,10,10)); if (!Step){Chr.setImageLevel(61); Step = true;} else {Chr.setImageLevel(62); Step = false;} break;
                        case 151 : Chr.setLayoutParams(GetParams(-6,70,10,10)); break;
                        case 152 : Chr.setLayoutParams(GetParams(-4,70,10,10)); break;
                        case 153 : Chr.setLayoutParams(GetParams(-2,70,10,10)); break;
                        case 154 : Chr.setLayoutParams(GetParams(0,70,10,10)); break;
                        case 155 : Chr.setLayoutParams(GetParams(2,70,10,10)); if (!Step){Chr.setImageLevel(61); Step = true;} else {Chr.setImageLevel(62); Step = false;} break;
                        case 156 : Chr.setLayoutParams(GetParams(4,70,10,10)); break;
                        case 157 : Chr.setLayoutParams(GetParams(6,70,10,10)); break;
                        case 158 : Chr.setLayoutParams(GetParams(8,70,10,10)); break;
                        case 159 : Chr.setLayoutParams(GetParams(10,70,10,10)); Chr.setImageLevel(60); break;
                        // Last frame: the message image is stored on AppDelegate before POpening
                        // is asked to show it, and the timer is stopped before
                        // RequestCheckEnableOP, so nothing more of this scene runs after control
                        // passes back.
                        case 160 :Access.CurrentMsg = R.drawable.msgop01; pOpening.RequestMessageSetOP(); Access.SEPlay(Access.text); TimerMovieFirstStop(); pOpening.RequestCheckEnableOP(); break;
                    }
                    // The counter moves on only after the switch, so each case sees the frame
                    // number it is labelled with.
                    IntFrameMovieFirst +=1;
                }
            });
        }
    }

    /**
     * Setting the field back to null is what lets the matching Start method create a fresh timer
     * later.
     */
    public void TimerMovieFirstStop(){
        if (TimerMovieFirst != null){
            TimerMovieFirst.cancel();
            TimerMovieFirst = null;
        }
    }

    Timer TimerMovieSecond;
    Handler HandlerMovieSecond = new Handler();
    int IntFrameMovieSecond = 0;

    /**
     * Moves the map and sprite five grid units left per frame, taken from the current frame number
     * rather than added step by step. At frame 22: Map1 sits at -110, Map2's offset is PSx(110) -
     * PSx(110) = 0, so Map2 fills the view, and the sprite is at -100, off screen.
     */
    private void MapSlide(){
        Map1.setLayoutParams(GetParams(0 - IntFrameMovieSecond * 5, 0, 110, 110));
        // Integer division truncates toward zero, so negative grid values round toward zero: with
        // ThisX of 1000, PSx(-5) is -45 and PSx(110) - PSx(5) is 955, keeping the two maps side by
        // side.
        Map2.setTranslationX(PSx(110) - PSx(IntFrameMovieSecond * 5));
        Chr.setLayoutParams(GetParams(10 - IntFrameMovieSecond * 5, 70, 10, 10));
    }

    public void TimerMovieSecondStart() {
        if (TimerMovieSecond == null){
            IntFrameMovieSecond = 0;
            TimerMovieSecond = new Timer();
            timerTaskMovieSecond = new TimerTaskMovieSecond();
            TimerMovieSecond.schedule(timerTaskMovieSecond, 0, 50L);
        }
    }

    TimerTaskMovieSecond timerTaskMovieSecond;

    public class TimerTaskMovieSecond extends TimerTask {
        @Override
        public void run() {
            HandlerMovieSecond.post(new Runnable() {
                public void run() {
                    // Frame 0 does nothing, so the slide starts one tick late; frames 1 to 22
                    // slide the maps by 110 units in total.
                    switch (IntFrameMovieSecond){
                        case 1 :MapSlide(); break;
                        case 2 :MapSlide(); break;
                        case 3 :MapSlide(); break;
                        case 4 :MapSlide(); break;
                        case 5 :MapSlide(); break;
                        case 6 :MapSlide(); break;
                        case 7 :MapSlide(); break;
                        case 8 :MapSlide(); break;
                        case 9 :MapSlide(); break;
                        case 10 :MapSlide(); break;
                        case 11 :MapSlide(); break;
                        case 12 :MapSlide(); break;
                        case 13 :MapSlide(); break;
                        case 14 :MapSlide(); break;
                        case 15 :MapSlide(); break;
                        case 16 :MapSlide(); break;
                        case 17 :MapSlide(); break;
                        case 18 :MapSlide(); break;
                        case 19 :MapSlide(); break;
                        case 20 :MapSlide(); break;
                        case 21 :MapSlide(); break;
                        case 22 :MapSlide(); break;
                        // After a pause the sprite walks back in from the left edge to x 10, the
                        // same walk as in the first scene.
                        case 50 : Chr.setLayoutParams(GetParams(-8,70,10,10)); if (!Step){Chr.setImageLevel(61); Step = true;} else {Chr.setImageLevel(62); Step = false;} break;
                        case 51 : Chr.setLayoutParams(GetParams(-6,70,10,10)); break;
                        case 52 : Chr.setLayoutParams(GetParams(-4,70,10,10)); break;
                        case 53 : Chr.setLayoutParams(GetParams(-2,70,10,10)); break;
                        case 54 : Chr.setLayoutParams(GetParams(0,70,10,10)); break;
                        case 55 : Chr.setLayoutParams(GetParams(2,70,10,10)); if (!Step){Chr.setImageLevel(61); Step = true;} else {Chr.setImageLevel(62); Step = false;} break;
                        case 56 : Chr.setLayoutParams(GetParams(4,70,10,10)); break;
                        case 57 : Chr.setLayoutParams(GetParams(6,70,10,10)); break;
                        case 58 : Chr.setLayoutParams(GetParams(8,70,10,10)); break;
                        case 59 : Chr.setLayoutParams(GetParams(10,70,10,10)); Chr.setImageLevel(60); break;
                        // Same hand-off as the end of the first scene, with a different message
                        // image.
                        case 60 :Access.CurrentMsg = R.drawable.msgop06; pOpening.RequestMessageSetOP(); Access.SEPlay(Access.text); TimerMovieSecondStop(); pOpening.RequestCheckEnableOP(); break;
                    }
                    IntFrameMovieSecond +=1;
                }
            });
        }
    }

    public void TimerMovieSecondStop(){
        if (TimerMovieSecond != null){
            TimerMovieSecond.cancel();
            TimerMovieSecond = null;
        }
    }

    Timer TimerMovieThird;
    Handler HandlerMovieThird = new Handler();
    int IntFrameMovieThird = 0;

    public void TimerMovieThirdStart() {
        if (TimerMovieThird == null){
            IntFrameMovieThird = 0;
            TimerMovieThird = new Timer();
            timerTaskMovieThird = new TimerTaskMovieThird();
            TimerMovieThird.schedule(timerTaskMovieThird, 0, 50L);
        }
    }

    TimerTaskMovieThird timerTaskMovieThird;

    public class TimerTaskMovieThird extends TimerTask {

        @Override
        public void run() {
            HandlerMovieThird.post(new Runnable() {
                public void run() {
                    // Picks up where the second scene leaves the sprite at x 10; the positions
                    // only line up if the scenes run First, Second, Third, Fourth.
                    switch (IntFrameMovieThird){
                        // Frames 0 to 29 walk right from x 12 to 70 two units a frame, swapping
                        // between two images every five frames.
                        case 0  : Chr.setLayoutParams(GetParams(12,70,10,10)); Chr.setImageLevel(61); break;
                        case 1  : Chr.setLayoutParams(GetParams(14,70,10,10)); break;
                        case 2  : Chr.setLayoutParams(GetParams(16,70,10,10)); break;
                        case 3  : Chr.setLayoutParams(GetParams(18,70,10,10)); break;
                        case 4  : Chr.setLayoutParams(GetParams(20,70,10,10)); break;
                        case 5  : Chr.setLayoutParams(GetParams(22,70,10,10)); Chr.setImageLevel(62); break;
                        case 6  : Chr.setLayoutParams(GetParams(24,70,10,10)); break;
                        case 7  : Chr.setLayoutParams(GetParams(26,70,10,10)); break;
                        case 8  : Chr.setLayoutParams(GetParams(28,70,10,10)); break;
                        case 9  : Chr.setLayoutParams(GetParams(30,70,10,10)); break;
                        case 10 : Chr.setLayoutParams(GetParams(32,70,10,10)); Chr.setImageLevel(61); break;
                        case 11 : Chr.setLayoutParams(GetParams(34,70,10,10)); break;
                        case 12 : Chr.setLayoutParams(GetParams(36,70,10,10)); break;
                        case 13 : Chr.setLayoutParams(GetParams(38,70,10,10)); break;
                        case 14 : Chr.setLayoutParams(GetParams(40,70,10,10)); break;
                        case 15 : Chr.setLayoutParams(GetParams(42,70,10,10)); Chr.setImageLevel(62); break;
                        case 16 : Chr.setLayoutParams(GetParams(44,70,10,10)); break;
                        case 17 : Chr.setLayoutParams(GetParams(46,70,10,10)); break;
                        case 18 : Chr.setLayoutParams(GetParams(48,70,10,10)); break;
                        case 19 : Chr.setLayoutParams(GetParams(50,70,10,10)); break;
                        case 20 : Chr.setLayoutParams(GetParams(52,70,10,10)); Chr.setImageLevel(61); break;
                        case 21 : Chr.setLayoutParams(GetParams(54,70,10,10)); break;
                        case 22 : Chr.setLayoutParams(GetParams(56,70,10,10)); break;
                        case 23 : Chr.setLayoutParams(GetParams(58,70,10,10)); break;
                        case 24 : Chr.setLayoutParams(GetParams(60,70,10,10)); break;
                        case 25 : Chr.setLayoutParams(GetParams(62,70,10,10)); Chr.setImageLevel(62); break;
                        case 26 : Chr.setLayoutParams(GetParams(64,70,10,10)); break;
                        case 27 : Chr.setLayoutParams(GetParams(66,70,10,10)); break;
                        case 28 : Chr.setLayoutParams(GetParams(68,70,10,10)); break;
                        case 29 : Chr.setLayoutParams(GetParams(70,70,10,10)); break;
                        // Frames 30 to 44 walk upward from y 68 to 40 with a different pair of
                        // images, ending on image 80 at (70, 40).
                        case 30 : Chr.setLayoutParams(GetParams(70,68,10,10)); Chr.setImageLevel(81); break;
                        case 31 : Chr.setLayoutParams(GetParams(70,66,10,10)); break;
                        case 32 : Chr.setLayoutParams(GetParams(70,64,10,10)); break;
                        case 33 : Chr.setLayoutParams(GetParams(70,62,10,10)); break;
                        case 34 : Chr.setLayoutParams(GetParams(70,60,10,10)); break;
                        case 35 : Chr.setLayoutParams(GetParams(70,58,10,10)); Chr.setImageLevel(82); break;
                        case 36 : Chr.setLayoutParams(GetParams(70,56,10,10)); break;
                        case 37 : Chr.setLayoutParams(GetParams(70,54,10,10)); break;
                        case 38 : Chr.setLayoutParams(GetParams(70,52,10,10)); break;
                        case 39 : Chr.setLayoutParams(GetParams(70,50,10,10)); break;
                        case 40 : Chr.setLayoutParams(GetParams(70,48,10,10)); Chr.setImageLevel(81); break;
                        case 41 : Chr.setLayoutParams(GetParams(70,46,10,10)); break;
                        case 42 : Chr.setLayoutParams(GetParams(70,44,10,10)); break;
                        case 43 : Chr.setLayoutParams(GetParams(70,42,10,10)); break;
                        case 44 : Chr.setLayoutParams(GetParams(70,40,10,10)); Chr.setImageLevel(80); break;
                        // Frame 45 hands off to POpening the same way as the first two scenes,
                        // with another message image.
                        case 45 :Access.CurrentMsg = R.drawable.msgop09; pOpening.RequestMessageSetOP(); Access.SEPlay(Access.text); TimerMovieThirdStop(); pOpening.RequestCheckEnableOP(); break;
                    }
                    IntFrameMovieThird +=1;
                }
            });
        }
    }

    public void TimerMovieThirdStop(){
        if (TimerMovieThird != null){
            TimerMovieThird.cancel();
            TimerMovieThird = null;
        }
    }

    Timer TimerMovieFourth;
    Handler HandlerMovieFourth = new Handler();
    int IntFrameMovieFourth = 0;

    public void TimerMovieFourthStart() {
        if (TimerMovieFourth == null){
            IntFrameMovieFourth = 0;
            TimerMovieFourth = new Timer();
            timerTaskMovieFourth = new TimerTaskMovieFourth();
            TimerMovieFourth.schedule(timerTaskMovieFourth, 0, 50L);
        }
    }

    TimerTaskMovieFourth timerTaskMovieFourth;

    public class TimerTaskMovieFourth extends TimerTask {

        @Override
        public void run() {
            HandlerMovieFourth.post(new Runnable() {
                public void run() {
                    switch (IntFrameMovieFourth){
                        // Continues from the third scene's end at (70, 40): frames 10 to 19 walk
                        // left to x 50, then frames 20 to 29 walk up to y 20.
                        case 10 : Chr.setLayoutParams(GetParams(68,40,10,10)); Chr.setImageLevel(41); break;
                        case 11 : Chr.setLayoutParams(GetParams(66,40,10,10)); break;
                        case 12 : Chr.setLayoutParams(GetParams(64,40,10,10)); break;
                        case 13 : Chr.setLayoutParams(GetParams(62,40,10,10)); break;
                        case 14 : Chr.setLayoutParams(GetParams(60,40,10,10)); break;
                        case 15 : Chr.setLayoutParams(GetParams(58,40,10,10)); Chr.setImageLevel(42); break;
                        case 16 : Chr.setLayoutParams(GetParams(56,40,10,10)); break;
                        case 17 : Chr.setLayoutParams(GetParams(54,40,10,10)); break;
                        case 18 : Chr.setLayoutParams(GetParams(52,40,10,10)); break;
                        case 19 : Chr.setLayoutParams(GetParams(50,40,10,10)); break;
                        case 20 : Chr.setLayoutParams(GetParams(50,38,10,10)); Chr.setImageLevel(81); break;
                        case 21 : Chr.setLayoutParams(GetParams(50,36,10,10)); break;
                        case 22 : Chr.setLayoutParams(GetParams(50,34,10,10)); break;
                        case 23 : Chr.setLayoutParams(GetParams(50,32,10,10)); break;
                        case 24 : Chr.setLayoutParams(GetParams(50,30,10,10)); break;
                        case 25 : Chr.setLayoutParams(GetParams(50,28,10,10)); Chr.setImageLevel(82); break;
                        case 26 : Chr.setLayoutParams(GetParams(50,26,10,10)); break;
                        case 27 : Chr.setLayoutParams(GetParams(50,24,10,10)); break;
                        case 28 : Chr.setLayoutParams(GetParams(50,22,10,10)); break;
                        case 29 : Chr.setLayoutParams(GetParams(50,20,10,10)); break;
                        // Ends the whole opening. RequestFinishOP moves on to the loading
                        // screen, and then this sequence stops its own timer.
                        case 30 : pOpening.RequestFinishOP(); TimerMovieFourthStop(); break;
                    }
                    // Stop may run before this increment, so the counter can end one past the last
                    // case.
                    IntFrameMovieFourth +=1;
                }
            });
        }
    }

    public void TimerMovieFourthStop(){
        if (TimerMovieFourth != null){
            TimerMovieFourth.cancel();
            TimerMovieFourth = null;
        }
    }

    /**
     * Scales a grid value to pixels: ThisX × i / 110. With ThisX of 1000, PSx(10) gives 90 and
     * PSx(110) gives 1000.
     */
    public int PSx(int i){
        return ThisX * i / 110;
    }

    public int PSy(int i){
        return ThisY * i / 110;
    }

    /**
     * Builds params from grid units, scaling width and left margin by ThisX and height and top
     * margin by ThisY; negative x or y produce negative margins, letting a view start partly or
     * wholly outside the left or top edge.
     */
    public RelativeLayout.LayoutParams GetParams(int x, int y, int w, int h ){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(PSx(w),PSy(h));
        params.leftMargin = PSx(x);
        params.topMargin = PSy(y);
        return params;
    }

    /**
     * Uses INVISIBLE rather than GONE, so a hidden image still keeps its space in the layout.
     */
    public void ImageAppear(ImageView image, Boolean visible){
        if (visible){image.setVisibility(View.VISIBLE);} else {image.setVisibility(View.INVISIBLE);}
    }

    /**
     * alpha is passed to setImageAlpha, which takes values from 0 (transparent) to 255 (opaque).
     */
    public void ImageAlpha(ImageView image, int alpha){
        image.setImageAlpha(alpha);
    }

}

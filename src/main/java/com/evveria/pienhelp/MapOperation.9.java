/*
 * Drives three frame-by-frame animations on a map view, each a TimerTask that posts its work to a
 * Handler and advances its own frame counter after every tick. The map-set task fades a curtain to
 * opaque, calls MapMoveSet while it is fully covered, then fades it out and re-enables input. The
 * walk task slides the character image one tile in 2-unit steps, commits the new position and
 * facing, then calls MapMoveCheck. The orb task fades a white curtain in and out, hiding the 0214
 * images at its peak. Each task stops its own timer through a stop method and reports to pPlay.
 */
package com.evveria.pienhelp;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import java.util.TimerTask;

/**
 * A RelativeLayout whose child views are moved and faded by the timer tasks below; the tasks share
 * the position fields and pPlay, so only one task is expected to drive ImageChr at a time.
 */
public class MapOperation extends RelativeLayout {
    /**
     * Four groups of four images; the orb task hides a whole left or right set at once, both its
     * Red and Blue images together.
     */
    ImageView Image0214LeftBlue1, Image0214LeftBlue2, Image0214LeftBlue3, Image0214LeftBlue4;
    ImageView Image0214LeftRed1, Image0214LeftRed2, Image0214LeftRed3, Image0214LeftRed4;
    ImageView Image0214RightBlue1, Image0214RightBlue2, Image0214RightBlue3, Image0214RightBlue4;
    ImageView Image0214RightRed1, Image0214RightRed2, Image0214RightRed3, Image0214RightRed4;
    /**
     * The walking character; its image level encodes facing and step pose, as in 20/21/22 for
     * direction 2 (direction times ten plus a pose digit).
     */
    ImageView ImageChr;
    /**
     * ImageCurtain covers the map during a map change, ImageCurtainWhite during the orb effect;
     * both are driven only by setAlpha here.
     */
    ImageView ImageCurtain, ImageCurtainWhite;

    /**
     * Receiver for button-enable and message-hide requests once an animation ends.
     */
    PPlay pPlay;

    /**
     * One tick of the map-change sequence; the frame counter selects the step, and frames with no
     * case keep the previous alpha.
     */
    public class TimerTaskMapSet extends TimerTask {
        @Override
        public void run() {
            // The switch and the counter increment run together inside the posted Runnable, so
            // each tick reads and advances IntFrameMapSet on the handler's thread.
            HandlerMapSet.post(new Runnable() {
                @Override
                public void run() {
                    // Frames 0 to 3 raise the curtain to opaque, frame 5 swaps the map while it is
                    // fully covered, frames 6 to 36 hold it, and 37 to 40 lower it again.
                    switch (IntFrameMapSet){
                        case 0:
                            ImageCurtain.setAlpha(0.25f);
                            break;
                        case 1:
                            ImageCurtain.setAlpha(0.5f);
                            break;
                        case 2:
                            ImageCurtain.setAlpha(0.75f);
                            break;
                        case 3:
                            ImageCurtain.setAlpha(1.0f);
                            break;
                        case 5:
                            // Runs only after frame 3 set alpha to 1.0, so any change MapMoveSet
                            // makes happens behind an opaque curtain.
                            MapMoveSet();
                            break;
                        case 37:
                            ImageCurtain.setAlpha(0.75f);
                            break;
                        case 38:
                            ImageCurtain.setAlpha(0.5f);
                            break;
                        case 39:
                            ImageCurtain.setAlpha(0.25f);
                            break;
                        // Last frame: only here is input handed back, after the curtain is fully
                        // clear.
                        case 40:
                            ImageCurtain.setAlpha(0.0f);
                            pPlay.RequestAllButtonEnable();
                            pPlay.RequestMessageHidden();
                            // Walk orders are accepted again only at this point of the sequence,
                            // once buttons and message are restored.
                            WalkOrderReceivable = true;
                            TimerStopMapSet();
                            break;
                    }
                    // Incremented even on frame 40, so a tick arriving before the timer actually
                    // stops sees 41 and matches no case.
                    IntFrameMapSet += 1;
                }
            });
        }
    }
    /**
     * Handler that receives every map-set tick; its thread is where the curtain views are touched.
     */
    Handler HandlerMapSet;
    /**
     * Frame counter for the map-set task; the cases start at 0, so it must hold 0 when the timer
     * is started.
     */
    int IntFrameMapSet;

    /**
     * One tick of a single-tile walk; AheadDirection picks the axis and sign, IntFrameWalk picks
     * the step within the move.
     */
    public class TimerTaskWalk extends TimerTask {
        @Override
        public void run() {
            HandlerWalk.post(new Runnable() {
                @Override
                public void run() {
                    // Direction 2 adds to Y. Frames 0 to 3 offset the image from NowPlace*10 by 2,
                    // 4, 6 and 8; frame 4 snaps it to AheadPlace*10. Example: NowPlaceY 5 gives Y
                    // 52, 54, 56, 58, then AheadPlaceY*10.
                    if (AheadDirection == 2){
                        switch (IntFrameWalk) {
                            case 0:
                                ImageChr.setLayoutParams(GetParams(NowPlaceX * 10, NowPlaceY * 10 + 2, 10, 10));
                                // Step flips on every walk, so consecutive tiles alternate between
                                // pose levels 21 and 22; the pose is set only on frame 0 and held
                                // for the rest of the move.
                                if (!Step){
                                    ImageChr.setImageLevel(21);
                                    Step = true;
                                } else {
                                    ImageChr.setImageLevel(22);
                                    Step = false;
                                }
                                break;
                            case 1:
                                ImageChr.setLayoutParams(GetParams(NowPlaceX * 10, NowPlaceY * 10 + 4, 10, 10));
                                break;
                            case 2:
                                ImageChr.setLayoutParams(GetParams(NowPlaceX * 10, NowPlaceY * 10 + 6, 10, 10));
                                break;
                            case 3:
                                ImageChr.setLayoutParams(GetParams(NowPlaceX * 10, NowPlaceY * 10 + 8, 10, 10));
                                break;
                            case 4:
                                // Placing at AheadPlace*10 rather than adding another offset puts
                                // the image exactly on the target coordinate.
                                ImageChr.setLayoutParams(GetParams(AheadPlaceX * 10, AheadPlaceY * 10, 10, 10));
                                // Level 20 is the standing pose for this direction, replacing the
                                // stepping pose at the end of the move.
                                ImageChr.setImageLevel(20);
                                NowPlaceX = AheadPlaceX;
                                NowPlaceY = AheadPlaceY;
                                // Now is updated before Front because Front is derived from the
                                // new position: the tile one step along the facing direction, here
                                // Y plus one.
                                NowDirection = AheadDirection;
                                FrontPlaceX = NowPlaceX;
                                FrontPlaceY = NowPlaceY + 1;
                                // Clearing AheadDirection to 0 means any later tick matches none
                                // of the direction branches and only increments the counter.
                                AheadPlaceX = 0;
                                AheadPlaceY = 0;
                                AheadDirection = 0;
                                // The timer is stopped before MapMoveCheck, so whatever that check
                                // starts begins after this walk has ended.
                                TimerWalkStop();
                                MapMoveCheck();
                                break;
                        }
                    } else if (AheadDirection == 4){
                        switch (IntFrameWalk) {
                            case 0:
                                ImageChr.setLayoutParams(GetParams(NowPlaceX * 10 - 2, NowPlaceY * 10, 10, 10));
                                if (!Step){
                                    ImageChr.setImageLevel(41);
                                    Step = true;
                                } else {
                                    ImageChr.setImageLevel(42);
                                    Step = false;
                                }
                                break;
                            case 1:
                                ImageChr.setLayoutParams(GetParams(NowPlaceX * 10 - 4, NowPlaceY * 10, 10, 10));
                                break;
                            case 2:
                                ImageChr.setLayoutParams(GetParams(NowPlaceX * 10 - 6, NowPlaceY * 10, 10, 10));
                                break;
                            case 3:
                                ImageChr.setLayoutParams(GetParams(NowPlaceX * 10 - 8, NowPlaceY * 10, 10, 10));
                                break;
                            case 4:
                                ImageChr.setLayoutParams(GetParams(AheadPlaceX * 10, AheadPlaceY * 10, 10, 10));
                                ImageChr.setImageLevel(40);
                                NowPlaceX = AheadPlaceX;
                                NowPlaceY = AheadPlaceY;
                                NowDirection = AheadDirection;
                                FrontPlaceX = NowPlaceX - 1;
                                FrontPlaceY = NowPlaceY;
                                AheadPlaceX = 0;
                                AheadPlaceY = 0;
                                AheadDirection = 0;
                                TimerWalkStop();
                                MapMoveCheck();
                                break;
                        }
                    } else if (AheadDirection == 6){
                        switch (IntFrameWalk) {
                            case 0:
                                ImageChr.setLayoutParams(GetParams(NowPlaceX * 10 + 2, NowPlaceY * 10, 10, 10));
                                if (!Step){
                                    ImageChr.setImageLevel(61);
                                    Step = true;
                                } else {
                                    ImageChr.setImageLevel(62);
                                    Step = false;
                                }
                                break;
                            case 1:
                                ImageChr.setLayoutParams(GetParams(NowPlaceX * 10 + 4, NowPlaceY * 10, 10, 10));
                                break;
                            case 2:
                                ImageChr.setLayoutParams(GetParams(NowPlaceX * 10 + 6, NowPlaceY * 10, 10, 10));
                                break;
                            case 3:
                                ImageChr.setLayoutParams(GetParams(NowPlaceX * 10 + 8, NowPlaceY * 10, 10, 10));
                                break;
                            case 4:
                                ImageChr.setLayoutParams(GetParams(AheadPlaceX * 10, AheadPlaceY * 10, 10, 10));
                                ImageChr.setImageLevel(60);
                                NowPlaceX = AheadPlaceX;
                                NowPlaceY = AheadPlaceY;
                                NowDirection = AheadDirection;
                                FrontPlaceX = NowPlaceX + 1;
                                FrontPlaceY = NowPlaceY;
                                AheadPlaceX = 0;
                                AheadPlaceY = 0;
                                AheadDirection = 0;
                                TimerWalkStop();
                                MapMoveCheck();
                                break;
                        }
                    } else if (AheadDirection == 8){
                        switch (IntFrameWalk) {
                            case 0:
                                ImageChr.setLayoutParams(GetParams(NowPlaceX * 10, NowPlaceY * 10 - 2, 10, 10));
                                if (!Step){
                                    ImageChr.setImageLevel(81);
                                    Step = true;
                                } else {
                                    ImageChr.setImageLevel(82);
                                    Step = false;
                                }
                                break;
                            case 1:
                                ImageChr.setLayoutParams(GetParams(NowPlaceX * 10, NowPlaceY * 10 - 4, 10, 10));
                                break;
                            case 2:
                                ImageChr.setLayoutParams(GetParams(NowPlaceX * 10, NowPlaceY * 10 - 6, 10, 10));
                                break;
                            case 3:
                                ImageChr.setLayoutParams(GetParams(NowPlaceX * 10, NowPlaceY * 10 - 8, 10, 10));
                                break;
                            case 4:
                                ImageChr.setLayoutParams(GetParams(AheadPlaceX * 10, AheadPlaceY * 10, 10, 10));
                                ImageChr.setImageLevel(80);
                                NowPlaceX = AheadPlaceX;
                                NowPlaceY = AheadPlaceY;
                                NowDirection = AheadDirection;
                                FrontPlaceX = NowPlaceX;
                                FrontPlaceY = NowPlaceY - 1;
                                AheadPlaceX = 0;
                                AheadPlaceY = 0;
                                AheadDirection = 0;
                                TimerWalkStop();
                                MapMoveCheck();
                                break;
                        }
                    }
                    // Counts every tick, including ticks after frame 4 when no direction matches.
                    IntFrameWalk += 1;
                }
            });
        }
    }
    /**
     * Handler that receives every walk tick.
     */
    Handler HandlerWalk;
    /**
     * Frame counter for a walk; the cases start at 0, so it must hold 0 when a walk begins.
     */
    int IntFrameWalk;
    /**
     * Current tile and facing; the image is drawn at ten times the tile coordinates.
     */
    int NowPlaceX, NowPlaceY, NowDirection;
    /**
     * Tile one step ahead of the character, recomputed only when a walk ends.
     */
    int FrontPlaceX, FrontPlaceY;
    /**
     * Step selects the alternating walk pose; WalkOrderReceivable is set true at the end of the
     * map-set sequence.
     */
    Boolean Step, WalkOrderReceivable;
    /**
     * Target of the walk in progress; all three are reset to 0 on arrival.
     */
    int AheadDirection, AheadPlaceX, AheadPlaceY;

    /**
     * One tick of the orb effect: frames 0 to 9 are a delay, 10 to 19 fade the white curtain in,
     * 20 hides images, 30 to 39 fade it out and 40 ends the effect.
     */
    public class TimerTaskOrb extends TimerTask {
        @Override
        public void run() {
            // UI スレッドを経由させる
            HandlerOrb.post(new Runnable() {
                @Override
                public void run() {
                    // Unmatched frames (0 to 9, 21 to 29) leave the curtain alpha unchanged, which
                    // gives the pauses before the fade and at full white.
                    switch (IntFrameOrb){
                        case 10:
                            ImageCurtainWhite.setAlpha(0.1f);
                            // The sound starts together with the first visible step of the fade.
                            SEPlay(4);
                            break;
                        case 11:
                            ImageCurtainWhite.setAlpha(0.2f);
                            break;
                        case 12:
                            ImageCurtainWhite.setAlpha(0.3f);
                            break;
                        case 13:
                            ImageCurtainWhite.setAlpha(0.4f);
                            break;
                        case 14:
                            ImageCurtainWhite.setAlpha(0.5f);
                            break;
                        case 15:
                            ImageCurtainWhite.setAlpha(0.6f);
                            break;
                        case 16:
                            ImageCurtainWhite.setAlpha(0.7f);
                            break;
                        case 17:
                            ImageCurtainWhite.setAlpha(0.8f);
                            break;
                        case 18:
                            ImageCurtainWhite.setAlpha(0.9f);
                            break;
                        case 19:
                            ImageCurtainWhite.setAlpha(1.0f);
                            break;
                        case 20:
                            // Runs while the white curtain is fully opaque, so the images vanish
                            // unseen; each side is hidden only if its flag is set, and both can be
                            // hidden on the same tick.
                            if (GetDictFlag("Map0214NumClearLeft")) {
                                ImageAppear(Image0214LeftRed1, false);
                                ImageAppear(Image0214LeftRed2, false);
                                ImageAppear(Image0214LeftRed3, false);
                                ImageAppear(Image0214LeftRed4, false);
                                ImageAppear(Image0214LeftBlue1, false);
                                ImageAppear(Image0214LeftBlue2, false);
                                ImageAppear(Image0214LeftBlue3, false);
                                ImageAppear(Image0214LeftBlue4, false);
                            }
                            if (GetDictFlag("Map0214NumClearRight")) {
                                ImageAppear(Image0214RightRed1, false);
                                ImageAppear(Image0214RightRed2, false);
                                ImageAppear(Image0214RightRed3, false);
                                ImageAppear(Image0214RightRed4, false);
                                ImageAppear(Image0214RightBlue1, false);
                                ImageAppear(Image0214RightBlue2, false);
                                ImageAppear(Image0214RightBlue3, false);
                                ImageAppear(Image0214RightBlue4, false);
                            }
                            break;
                        // Fade-out mirrors the fade-in in 0.1 steps, reaching 0.0 at frame 39.
                        case 30:
                            ImageCurtainWhite.setAlpha(0.9f);
                            break;
                        case 31:
                            ImageCurtainWhite.setAlpha(0.8f);
                            break;
                        case 32:
                            ImageCurtainWhite.setAlpha(0.7f);
                            break;
                        case 33:
                            ImageCurtainWhite.setAlpha(0.6f);
                            break;
                        case 34:
                            ImageCurtainWhite.setAlpha(0.5f);
                            break;
                        case 35:
                            ImageCurtainWhite.setAlpha(0.4f);
                            break;
                        case 36:
                            ImageCurtainWhite.setAlpha(0.3f);
                            break;
                        case 37:
                            ImageCurtainWhite.setAlpha(0.2f);
                            break;
                        case 38:
                            ImageCurtainWhite.setAlpha(0.1f);
                            break;
                        case 39:
                            ImageCurtainWhite.setAlpha(0.0f);
                            break;
                        case 40:
                            // Unlike the map-set sequence, only the buttons are re-enabled here;
                            // the message and WalkOrderReceivable are left as they are.
                            pPlay.RequestAllButtonEnable();
                            TimerStopOrb();
                            break;
                    }
                    // Incremented after the switch, so the frame just handled is the one the
                    // counter held on entry.
                    IntFrameOrb += 1;
                }
            });
        }
    }

    /**
     * Handler that receives every orb tick.
     */
    Handler HandlerOrb;
    /**
     * Frame counter for the orb effect; the timeline assumes it holds 0 when the timer starts.
     */
    int IntFrameOrb;
}

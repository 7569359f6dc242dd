/*
 * Runs the field screen: it tracks which map the player is on, their grid cell and facing, loads
 * that map's 11 by 11 event grid and background image, and handles walk requests. MapMoveSet takes
 * its destination from Access, while MapInitSet uses whatever LoadMapPlaceDirection leaves in
 * NowMap and the place fields. Both then position the character sprite, set its facing frame and
 * front cell, and call PartSet. WalkOrder reads NowEvent to either turn in place or store the
 * Ahead fields and start a 50 ms walk timer. A second 50 ms timer runs TimerTaskMapSet, started
 * with every button disabled.
 */
package com.evveria.pienhelp;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Timer;

//フィールド関連
public class MapOperation extends RelativeLayout {
    
    /**
     * Holds the destination that MapMoveSet copies in: NextMap, NextMapPlaceX, NextMapPlaceY and
     * NextMapDirection.
     */
    AppDelegate Access;

    /**
     * Character sprite; its image level picks the facing frame, always the direction code times
     * ten (20, 40, 60 or 80).
     */
    ImageView ImageChr;
    /**
     * Background picture, swapped to the current map's drawable whenever a map is loaded.
     */
    ImageView ImageMap;

    PPlay pPlay;

    /**
     * Starts empty, so no branch of the map chains matches until a real map name is assigned.
     */
    String NowMap = "";
    /**
     * Event grid of the current map, indexed [Y][X] as WalkOrder reads it; a zero cell cannot be
     * walked onto, and any other value can. EventSet fills it, so it must already be at least 11
     * by 11.
     */
    int[][] NowEvent;
    int NowPlaceX;
    int NowPlaceY;
    int NowDirection;
    /**
     * Cell the character faces, one step from NowPlace in NowDirection; it is updated on every
     * turn and every map load.
     */
    int FrontPlaceX;
    int FrontPlaceY;

    /**
     * Target cell and direction of the step in progress, stored by WalkOrder just before
     * WalkStart. NowPlace and NowDirection are not touched at that point.
     */
    int AheadPlaceX;
    int AheadPlaceY;
    int AheadDirection;

    /**
     * Gate for WalkOrder: while false, every walk or turn request is ignored. WalkStart clears it.
     */
    Boolean WalkOrderReceivable;

    /**
     * Frame counters for the two timer tasks, reset to zero each time their timer is started.
     */
    int IntFrameWalk;
    int IntFrameMapSet;

    /**
     * Each timer is null while idle; the start methods create one only when the field is null, so
     * at most one of each runs at a time.
     */
    Timer TimerWalk;
    Timer TimerMapSet;
    
    TimerTaskWalk timerTaskWalk;
    TimerTaskMapSet timerTaskMapSet;

    //各マップのメソッド用インスタンス
    Map0101 M0101;
    Map0201 M0201;
    Map0202 M0202;
    Map0203 M0203;
    Map0204 M0204;
    Map0205 M0205;
    Map0206 M0206;
    Map0207 M0207;
    Map0208 M0208;
    Map0209 M0209;
    Map0210 M0210;
    Map0211 M0211;
    Map0212 M0212;
    Map0213 M0213;
    Map0214 M0214;
    Map0215 M0215;
    Map0301 M0301;
    Map0302 M0302;
    Map0303 M0303;
    Map0304 M0304;
    Map0305 M0305;
    Map0306 M0306;
    Map0307 M0307;
    Map0308 M0308;
    Map0309 M0309;
    Map0310 M0310;
    Map0311 M0311;
    Map0312 M0312;
    Map0313 M0313;
    Map0401 M0401;
    Map0402 M0402;
    Map0403 M0403;
    Map0404 M0404;
    Map0405 M0405;
    Map0406 M0406;
    Map0407 M0407;
    Map0501 M0501;

    /**
     * Reset to false each time map0209 is loaded, by either MapMoveSet or MapInitSet.
     */
    Boolean Bool0209Once;

    /**
     * A blank final, so a constructor must assign it exactly once.
     */
    final int walk;
    /**
     * Does nothing if a map-set timer is already running. Otherwise it disables every button,
     * plays sound effect 12, resets the frame counter and runs TimerTaskMapSet right away and then
     * every 50 ms, 20 ticks a second, on the Timer's own thread.
     */
    public void TimerStartMapSet() {
        if(TimerMapSet==null) {
            pPlay.RequestAllButtonDisable();
            SEPlay(12);
            IntFrameMapSet=0;
            TimerMapSet =new Timer();
            timerTaskMapSet =new TimerTaskMapSet();
            TimerMapSet.schedule(timerTaskMapSet,0,50);
        }
    }
    /**
     * Cancels and drops the timer. A cancelled java.util.Timer cannot be scheduled again, so
     * nulling the field lets TimerStartMapSet build a fresh one.
     */
    public void TimerStopMapSet() {
        if(TimerMapSet!=null) {
            TimerMapSet.cancel();
            TimerMapSet =null;
        }
    }
    /**
     * Copies the destination out of Access first, because the branches below pick the map by
     * NowMap.
     */
    public void MapMoveSet() {
        NowMap=Access.NextMap;
        NowPlaceX=Access.NextMapPlaceX;
        NowPlaceY=Access.NextMapPlaceY;
        NowDirection=Access.NextMapDirection;

        // If NowMap matches none of these names, NowEvent and the background keep the previous
        // map's data, yet the position and facing below are still updated.
        if(NowMap.equals("map0101")) {
            EventSet(M0101.GetEvent());
            ImageMap.setImageResource(R.drawable.map0101);
        }
        else if(NowMap.equals("map0201")) {
            EventSet(M0201.GetEvent());
            ImageMap.setImageResource(R.drawable.map0201);
        }
        else if(NowMap.equals("map0202")) {
            EventSet(M0202.GetEvent());
            ImageMap.setImageResource(R.drawable.map0202);
        }
        else if(NowMap.equals("map0203")) {
            EventSet(M0203.GetEvent());
            ImageMap.setImageResource(R.drawable.map0203);
        }
        else if(NowMap.equals("map0204")) {
            EventSet(M0204.GetEvent());
            ImageMap.setImageResource(R.drawable.map0204);
        }
        else if(NowMap.equals("map0205")) {
            EventSet(M0205.GetEvent());
            ImageMap.setImageResource(R.drawable.map0205);
        }
        else if(NowMap.equals("map0206")) {
            EventSet(M0206.GetEvent());
            // map0206, map0212 and map0213 all pick their second picture once the
            // Map0206WaterChanged flag is set, so the one flag changes three maps.
            if(GetDictFlag("Map0206WaterChanged")) {
                ImageMap.setImageResource(R.drawable.map0206_2);
            }
            else {
                ImageMap.setImageResource(R.drawable.map0206_1);
            }
        }
        else if(NowMap.equals("map0207")) {
            EventSet(M0207.GetEvent());
            ImageMap.setImageResource(R.drawable.map0207);
        }
        else if(NowMap.equals("map0208")) {
            EventSet(M0208.GetEvent());
            ImageMap.setImageResource(R.drawable.map0208);
        }
        else if(NowMap.equals("map0209")) {
            EventSet(M0209.GetEvent());
            ImageMap.setImageResource(R.drawable.map0209);
            // Runs on every entry into map0209, so whatever this value gates starts over on each
            // visit.
            Bool0209Once=false;
        }
        else if(NowMap.equals("map0210")) {
            EventSet(M0210.GetEvent());
            ImageMap.setImageResource(R.drawable.map0210);
        }
        else if(NowMap.equals("map0211")) {
            EventSet(M0211.GetEvent());
            ImageMap.setImageResource(R.drawable.map0211);
        }
        else if(NowMap.equals("map0212")) {
            EventSet(M0212.GetEvent());
            if(GetDictFlag("Map0206WaterChanged")) {
                ImageMap.setImageResource(R.drawable.map0212_2);
            }
            else {
                ImageMap.setImageResource(R.drawable.map0212_1);
            }
        }
        else if(NowMap.equals("map0213")) {
            EventSet(M0213.GetEvent());
            if(GetDictFlag("Map0206WaterChanged")) {
                ImageMap.setImageResource(R.drawable.map0213_2);
            }
            else {
                ImageMap.setImageResource(R.drawable.map0213_1);
            }
        }
        else if(NowMap.equals("map0214")) {
            EventSet(M0214.GetEvent());
            ImageMap.setImageResource(R.drawable.map0214);
        }
        else if(NowMap.equals("map0215")) {
            EventSet(M0215.GetEvent());
            ImageMap.setImageResource(R.drawable.map0215);
        }
        else if(NowMap.equals("map0301")) {
            EventSet(M0301.GetEvent());
            ImageMap.setImageResource(R.drawable.map0301);
        }
        else if(NowMap.equals("map0302")) {
            EventSet(M0302.GetEvent());
            ImageMap.setImageResource(R.drawable.map0302);
        }
        else if(NowMap.equals("map0303")) {
            EventSet(M0303.GetEvent());
            ImageMap.setImageResource(R.drawable.map0303);
        }
        else if(NowMap.equals("map0304")) {
            EventSet(M0304.GetEvent());
            ImageMap.setImageResource(R.drawable.map0304);
        }
        else if(NowMap.equals("map0305")) {
            EventSet(M0305.GetEvent());
            ImageMap.setImageResource(R.drawable.map0305);
        }
        else if(NowMap.equals("map0306")) {
            EventSet(M0306.GetEvent());
            ImageMap.setImageResource(R.drawable.map0306);
        }
        else if(NowMap.equals("map0307")) {
            EventSet(M0307.GetEvent());
            ImageMap.setImageResource(R.drawable.map0307);
        }
        else if(NowMap.equals("map0308")) {
            EventSet(M0308.GetEvent());
            ImageMap.setImageResource(R.drawable.map0308);
        }
        else if(NowMap.equals("map0309")) {
            EventSet(M0309.GetEvent());
            ImageMap.setImageResource(R.drawable.map0309);
        }
        else if(NowMap.equals("map0310")) {
            EventSet(M0310.GetEvent());
            ImageMap.setImageResource(R.drawable.map0310);
        }
        else if(NowMap.equals("map0311")) {
            EventSet(M0311.GetEvent());
            ImageMap.setImageResource(R.drawable.map0311);
        }
        else if(NowMap.equals("map0312")) {
            EventSet(M0312.GetEvent());
            ImageMap.setImageResource(R.drawable.map0312);
        }
        else if(NowMap.equals("map0313")) {
            EventSet(M0313.GetEvent());
            ImageMap.setImageResource(R.drawable.map0313);
        }
        else if(NowMap.equals("map0401")) {
            EventSet(M0401.GetEvent());
            ImageMap.setImageResource(R.drawable.map0401);
        }
        else if(NowMap.equals("map0402")) {
            EventSet(M0402.GetEvent());
            ImageMap.setImageResource(R.drawable.map0402);
        }
        else if(NowMap.equals("map0403")) {
            EventSet(M0403.GetEvent());
            ImageMap.setImageResource(R.drawable.map0403);
        }
        else if(NowMap.equals("map0404")) {
            EventSet(M0404.GetEvent());
            ImageMap.setImageResource(R.drawable.map0404);
        }
        else if(NowMap.equals("map0405")) {
            EventSet(M0405.GetEvent());
            ImageMap.setImageResource(R.drawable.map0405);
        }
        else if(NowMap.equals("map0406")) {
            EventSet(M0406.GetEvent());
            ImageMap.setImageResource(R.drawable.map0406);
        }
        else if(NowMap.equals("map0407")) {
            EventSet(M0407.GetEvent());
            ImageMap.setImageResource(R.drawable.map0407);
        }
        else if(NowMap.equals("map0501")) {
            EventSet(M0501.GetEvent());
            // Which map0501 picture is shown depends on the ItemGlasses flag; the event grid is
            // the same in both cases.
            if(GetDictFlag("ItemGlasses")) {
                ImageMap.setImageResource(R.drawable.map0501_2);
            }
            else {
                ImageMap.setImageResource(R.drawable.map0501_1);
            }
        }

        // Only map moves do this; MapInitSet loads map0301 without marking it visited.
        // SaveDictFlag runs on every entry to map0301, even when the flag was already set.
        if(NowMapJudge("map0301")) {
            if(!GetDictFlag("Map0301FirstVisit")) {
                SetDictFlag("Map0301FirstVisit",true);
            }
            SaveDictFlag();
        }

        // The sprite is placed by cell, ten units per cell in each axis. For example, cell (3,5)
        // gives GetParams(30,50,10,10).
        ImageChr.setLayoutParams(GetParams(NowPlaceX*10,NowPlaceY*10,10,10));
        // Direction codes map onto grid steps: 2 adds one to Y, 8 subtracts one from Y, 4
        // subtracts one from X and 6 adds one to X. For example, at (3,5) facing 4 the front cell
        // is (2,5). Any other code leaves the image level and front cell unchanged.
        if(NowDirection==2) {
            ImageChr.setImageLevel(20);
            FrontPlaceX=NowPlaceX;
            FrontPlaceY=NowPlaceY+1;
        }
        else if(NowDirection==4) {
            ImageChr.setImageLevel(40);
            FrontPlaceX=NowPlaceX-1;
            FrontPlaceY=NowPlaceY;
        }
        else if(NowDirection==6) {
            ImageChr.setImageLevel(60);
            FrontPlaceX=NowPlaceX+1;
            FrontPlaceY=NowPlaceY;
        }
        else if(NowDirection==8) {
            ImageChr.setImageLevel(80);
            FrontPlaceX=NowPlaceX;
            FrontPlaceY=NowPlaceY-1;
        }
        // Called last, once NowEvent, the position and the facing are all set for the new map.
        PartSet();
    }
    /**
     * Copies element by element rather than taking the array itself, so NowEvent never shares rows
     * with the map's source array. Only the first 11 rows and 11 columns are copied; a smaller
     * source throws ArrayIndexOutOfBoundsException.
     */
    public void EventSet(int[][] event) {
        for(int i=0;i<11;i=i+1) {
            for(int k=0;k<11;k=k+1) {
                NowEvent[i][k]=event[i][k];
            }
        }
    }



    /**
     * Follows the same selection and sprite steps as MapMoveSet, but takes its starting map and
     * place from LoadMapPlaceDirection instead of Access.
     */
    public void MapInitSet() {
        LoadMapPlaceDirection();
        if(NowMap.equals("map0101")) {
            EventSet(M0101.GetEvent());
            ImageMap.setImageResource(R.drawable.map0101);
        }
        else if(NowMap.equals("map0201")) {
            EventSet(M0201.GetEvent());
            ImageMap.setImageResource(R.drawable.map0201);
        }
        else if(NowMap.equals("map0202")) {
            EventSet(M0202.GetEvent());
            ImageMap.setImageResource(R.drawable.map0202);
        }
        else if(NowMap.equals("map0203")) {
            EventSet(M0203.GetEvent());
            ImageMap.setImageResource(R.drawable.map0203);
        }
        else if(NowMap.equals("map0204")) {
            EventSet(M0204.GetEvent());
            ImageMap.setImageResource(R.drawable.map0204);
        }
        else if(NowMap.equals("map0205")) {
            EventSet(M0205.GetEvent());
            ImageMap.setImageResource(R.drawable.map0205);
        }
        else if(NowMap.equals("map0206")) {
            EventSet(M0206.GetEvent());
            if(GetDictFlag("Map0206WaterChanged")) {
                ImageMap.setImageResource(R.drawable.map0206_2);
            }
            else {
                ImageMap.setImageResource(R.drawable.map0206_1);
            }
        }
        else if(NowMap.equals("map0207")) {
            EventSet(M0207.GetEvent());
            ImageMap.setImageResource(R.drawable.map0207);
        }
        else if(NowMap.equals("map0208")) {
            EventSet(M0208.GetEvent());
            ImageMap.setImageResource(R.drawable.map0208);
        }
        else if(NowMap.equals("map0209")) {
            EventSet(M0209.GetEvent());
            ImageMap.setImageResource(R.drawable.map0209);
            Bool0209Once=false;
        }
        else if(NowMap.equals("map0210")) {
            EventSet(M0210.GetEvent());
            ImageMap.setImageResource(R.drawable.map0210);
        }
        else if(NowMap.equals("map0211")) {
            EventSet(M0211.GetEvent());
            ImageMap.setImageResource(R.drawable.map0211);
        }
        else if(NowMap.equals("map0212")) {
            EventSet(M0212.GetEvent());
            if(GetDictFlag("Map0206WaterChanged")) {
                ImageMap.setImageResource(R.drawable.map0212_2);
            }
            else {
                ImageMap.setImageResource(R.drawable.map0212_1);
            }
        }
        else if(NowMap.equals("map0213")) {
            EventSet(M0213.GetEvent());
            if(GetDictFlag("Map0206WaterChanged")) {
                ImageMap.setImageResource(R.drawable.map0213_2);
            }
            else {
                ImageMap.setImageResource(R.drawable.map0213_1);
            }
        }
        else if(NowMap.equals("map0214")) {
            EventSet(M0214.GetEvent());
            ImageMap.setImageResource(R.drawable.map0214);
        }
        else if(NowMap.equals("map0215")) {
            EventSet(M0215.GetEvent());
            ImageMap.setImageResource(R.drawable.map0215);
        }
        else if(NowMap.equals("map0301")) {
            EventSet(M0301.GetEvent());
            ImageMap.setImageResource(R.drawable.map0301);
        }
        else if(NowMap.equals("map0302")) {
            EventSet(M0302.GetEvent());
            ImageMap.setImageResource(R.drawable.map0302);
        }
        else if(NowMap.equals("map0303")) {
            EventSet(M0303.GetEvent());
            ImageMap.setImageResource(R.drawable.map0303);
        }
        else if(NowMap.equals("map0304")) {
            EventSet(M0304.GetEvent());
            ImageMap.setImageResource(R.drawable.map0304);
        }
        else if(NowMap.equals("map0305")) {
            EventSet(M0305.GetEvent());
            ImageMap.setImageResource(R.drawable.map0305);
        }
        else if(NowMap.equals("map0306")) {
            EventSet(M0306.GetEvent());
            ImageMap.setImageResource(R.drawable.map0306);
        }
        else if(NowMap.equals("map0307")) {
            EventSet(M0307.GetEvent());
            ImageMap.setImageResource(R.drawable.map0307);
        }
        else if(NowMap.equals("map0308")) {
            EventSet(M0308.GetEvent());
            ImageMap.setImageResource(R.drawable.map0308);
        }
        else if(NowMap.equals("map0309")) {
            EventSet(M0309.GetEvent());
            ImageMap.setImageResource(R.drawable.map0309);
        }
        else if(NowMap.equals("map0310")) {
            EventSet(M0310.GetEvent());
            ImageMap.setImageResource(R.drawable.map0310);
        }
        else if(NowMap.equals("map0311")) {
            EventSet(M0311.GetEvent());
            ImageMap.setImageResource(R.drawable.map0311);
        }
        else if(NowMap.equals("map0312")) {
            EventSet(M0312.GetEvent());
            ImageMap.setImageResource(R.drawable.map0312);
        }
        else if(NowMap.equals("map0313")) {
            EventSet(M0313.GetEvent());
            ImageMap.setImageResource(R.drawable.map0313);
        }
        else if(NowMap.equals("map0401")) {
            EventSet(M0401.GetEvent());
            ImageMap.setImageResource(R.drawable.map0401);
        }
        else if(NowMap.equals("map0402")) {
            EventSet(M0402.GetEvent());
            ImageMap.setImageResource(R.drawable.map0402);
        }
        else if(NowMap.equals("map0403")) {
            EventSet(M0403.GetEvent());
            ImageMap.setImageResource(R.drawable.map0403);
        }
        else if(NowMap.equals("map0404")) {
            EventSet(M0404.GetEvent());
            ImageMap.setImageResource(R.drawable.map0404);
        }
        else if(NowMap.equals("map0405")) {
            EventSet(M0405.GetEvent());
            ImageMap.setImageResource(R.drawable.map0405);
        }
        else if(NowMap.equals("map0406")) {
            EventSet(M0406.GetEvent());
            ImageMap.setImageResource(R.drawable.map0406);
        }
        else if(NowMap.equals("map0407")) {
            EventSet(M0407.GetEvent());
            ImageMap.setImageResource(R.drawable.map0407);
        }
        else if(NowMap.equals("map0501")) {
            EventSet(M0501.GetEvent());
            if(GetDictFlag("ItemGlasses")) {
                ImageMap.setImageResource(R.drawable.map0501_2);
            }
            else {
                ImageMap.setImageResource(R.drawable.map0501_1);
            }
        }
        // Repeats the placement and facing logic of MapMoveSet, so a change to one copy has to be
        // made in the other as well.
        ImageChr.setLayoutParams(GetParams(NowPlaceX*10,NowPlaceY*10,10,10));
        if(NowDirection==2) {
            ImageChr.setImageLevel(20);
            FrontPlaceX=NowPlaceX;
            FrontPlaceY=NowPlaceY+1;
        }
        else if(NowDirection==4) {
            ImageChr.setImageLevel(40);
            FrontPlaceX=NowPlaceX-1;
            FrontPlaceY=NowPlaceY;
        }
        else if(NowDirection==6) {
            ImageChr.setImageLevel(60);
            FrontPlaceX=NowPlaceX+1;
            FrontPlaceY=NowPlaceY;
        }
        else if(NowDirection==8) {
            ImageChr.setImageLevel(80);
            FrontPlaceX=NowPlaceX;
            FrontPlaceY=NowPlaceY-1;
        }
        PartSet();
    }
    /**
     * The neighbour in the requested direction is read as NowEvent[Y][X], so that index must fall
     * within 0 to 10. Codes other than 2, 4, 6 and 8 are ignored.
     */
    public void WalkOrder(int Direction) {
        if(WalkOrderReceivable) {
            if(Direction==2) {
                // A non-zero cell starts a step. For example, from (3,5) with code 2 the cell read
                // is NowEvent[6][3], and if that is non-zero the Ahead fields become (3,6) facing
                // 2.
                if(NowEvent[NowPlaceY+1][NowPlaceX]!=0) {
                    AheadPlaceX=NowPlaceX;
                    AheadPlaceY=NowPlaceY+1;
                    AheadDirection=2;
                    WalkStart();
                }
                else {
                    ImageChr.setImageLevel(20);
                    FrontPlaceX=NowPlaceX;
                    FrontPlaceY=NowPlaceY+1;
                    NowDirection=2;
                }
            }
            else if(Direction==4) {
                if(NowEvent[NowPlaceY][NowPlaceX-1]!=0) {
                    AheadPlaceX=NowPlaceX-1;
                    AheadPlaceY=NowPlaceY;
                    AheadDirection=4;
                    WalkStart();
                }
                else {
                    ImageChr.setImageLevel(40);
                    FrontPlaceX=NowPlaceX-1;
                    FrontPlaceY=NowPlaceY;
                    NowDirection=4;
                }
            }
            else if(Direction==6) {
                if(NowEvent[NowPlaceY][NowPlaceX+1]!=0) {
                    AheadPlaceX=NowPlaceX+1;
                    AheadPlaceY=NowPlaceY;
                    AheadDirection=6;
                    WalkStart();
                }
                else {
                    ImageChr.setImageLevel(60);
                    FrontPlaceX=NowPlaceX+1;
                    FrontPlaceY=NowPlaceY;
                    NowDirection=6;
                }
            }
            else if(Direction==8) {
                if(NowEvent[NowPlaceY-1][NowPlaceX]!=0) {
                    AheadPlaceX=NowPlaceX;
                    AheadPlaceY=NowPlaceY-1;
                    AheadDirection=8;
                    WalkStart();
                }
                else {
                    ImageChr.setImageLevel(80);
                    FrontPlaceX=NowPlaceX;
                    FrontPlaceY=NowPlaceY-1;
                    NowDirection=8;
                }
            }
        }
    }
    /**
     * Closes the gate first, so requests that arrive while the step runs are ignored until
     * something sets WalkOrderReceivable back to true.
     */
    public void WalkStart() {
        WalkOrderReceivable=false;
        IntFrameWalk =0; //歩行アニメの初期位置をセット

        TimerWalkStart();//第2フェーズへ
    }
    /**
     * The null check stops a second walk timer from starting while one is running. The task runs
     * immediately and then every 50 ms on the Timer's own thread.
     */
    public void TimerWalkStart() {
        if(TimerWalk==null) {
            IntFrameWalk =0;
            TimerWalk =new Timer();
            timerTaskWalk =new TimerTaskWalk();
            TimerWalk.schedule(timerTaskWalk,0,50);
        }
    }
    /**
     * Nulling the field after cancel is what allows TimerWalkStart to create a new timer, because
     * a cancelled Timer rejects any further scheduling.
     */
    public void TimerWalkStop() {
        if(TimerWalk!=null) {
            TimerWalk.cancel();
            TimerWalk =null;
        }
    }


}

/*
 * Decides what happens when the player acts on a tile or finishes a walk. CheckM0406, CheckM0407
 * and CheckM0501 compare the faced tile (FrontPlaceX, FrontPlaceY) against fixed coordinates. For
 * an object not yet used, they set its named flag, save the flags, update its image, and often
 * fetch a fresh event table from the map object, then play a sound and show a message.
 * MapMoveCheck instead reads NowEvent at the tile the player stands on and either hands the move
 * to the matching map object, requests the ending, or sets WalkOrderReceivable back to true. The
 * coordinates and NowEvent are shared state and must be filled in before these methods run.
 */
package com.evveria.pienhelp;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class MapOperation extends RelativeLayout {

    /**
     * Only LoadType is used here: MapMoveCheck sets it to "End" when the standing tile holds code
     * 3.
     */
    AppDelegate Access;
    /**
     * Receives RequestEnding from MapMoveCheck, right after Access.LoadType is set.
     */
    PPlay pPlay;

    /**
     * Event table indexed row first, as NowEvent[y][x]. MapMoveCheck treats 2 as a map change, 3
     * as the ending and any other value as a plain tile. The Check methods pass a map's GetEvent
     * result to EventSet after an object changes.
     */
    int[][] NowEvent;
    /**
     * Tile the player stands on, read only by MapMoveCheck. It is used directly as an array index,
     * so it must lie within NowEvent's bounds.
     */
    int NowPlaceX;
    int NowPlaceY;
    /**
     * Tile the player faces. Every Check method matches on this pair and never on
     * NowPlaceX/NowPlaceY.
     */
    int FrontPlaceX;
    int FrontPlaceY;
    /**
     * Boxed Boolean. MapMoveCheck sets it to true only when the standing tile holds neither 2 nor
     * 3, so after a map change or the ending this method leaves it as it was.
     */
    Boolean WalkOrderReceivable;

    /**
     * One object per map. MapMoveCheck calls MapMove on the one whose name matches the current
     * map, and the Check methods call GetEvent on M0406, M0407 and M0501.
     */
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
     * Sixteen stone images on map 0406, each paired with the Map0406Mtstone flag of the same
     * number.
     */
    ImageView Image0406Mtstone1;
    ImageView Image0406Mtstone2;
    ImageView Image0406Mtstone3;
    ImageView Image0406Mtstone4;
    ImageView Image0406Mtstone5;
    ImageView Image0406Mtstone6;
    ImageView Image0406Mtstone7;
    ImageView Image0406Mtstone8;
    ImageView Image0406Mtstone9;
    ImageView Image0406Mtstone10;
    ImageView Image0406Mtstone11;
    ImageView Image0406Mtstone12;
    ImageView Image0406Mtstone13;
    ImageView Image0406Mtstone14;
    ImageView Image0406Mtstone15;
    ImageView Image0406Mtstone16;

    /**
     * Map 0407 images. The stones, Pien and door are passed to ImageAppear with false once used,
     * while the box view only changes its drawable level.
     */
    ImageView Image0407Mtstone1;
    ImageView Image0407Mtstone2;
    ImageView Image0407Mtstone3;
    ImageView Image0407Mtstone4;
    ImageView Image0407Mtstone5;
    ImageView Image0407Pien;
    ImageView Image0407Door;
    ImageView Image0407Box;

    /**
     * Map 0501 images, each paired with a flag set in CheckM0501.
     */
    ImageView Image0501Pien;
    ImageView Image0501Twig;
    ImageView Image0501Key;

    /**
     * Each stone covers a 2x2 block of tiles, so any of four faced tiles reaches the same stone.
     * For stones 1 to 14 the number follows from the block: (X+1)/2 + 4*((Y+1)/2 - 1). Facing X=5,
     * Y=4 gives 3 + 4*1 = 7, which is Map0406Mtstone7. The blocks never overlap, so the else-if
     * order does not change which branch runs, and a tile outside every block does nothing.
     */
    public void CheckM0406(){
        if (((FrontPlaceX == 1) && (FrontPlaceY == 1)) || ((FrontPlaceX == 2) && (FrontPlaceY == 1)) || ((FrontPlaceX == 1) && (FrontPlaceY == 2)) || ((FrontPlaceX == 2) && (FrontPlaceY == 2))) {
            // The flag guard makes each stone one-shot: once the flag is set, facing the block
            // again gives no sound, no message and no change.
            if (GetDictFlag("Map0406Mtstone1") == false) {
                SetDictFlag("Map0406Mtstone1",true);
                // SaveDictFlag runs after the flag is set and before the image, event table, sound
                // and message steps.
                SaveDictFlag();
                ImageAppear(Image0406Mtstone1,false);
                // The table is fetched again from the map object after the flag change rather than
                // edited in place in NowEvent.
                EventSet(M0406.GetEvent());
                SEPlay(6);
                MsgAppear(R.drawable.msggeneralremovestone);
            }
        } else if (((FrontPlaceX == 3) && (FrontPlaceY == 1)) || ((FrontPlaceX == 4) && (FrontPlaceY == 1)) || ((FrontPlaceX == 3) && (FrontPlaceY == 2)) || ((FrontPlaceX == 4) && (FrontPlaceY == 2))) {
            // Stone 2 differs from its neighbours: it also sets ItemFlint, plays sound 8 instead
            // of 6, and shows its own message through MsgAppearWait instead of MsgAppear.
            if (GetDictFlag("Map0406Mtstone2") == false) {
                SetDictFlag("Map0406Mtstone2",true);
                // Both flags are set before the single SaveDictFlag call, so one save covers them.
                SetDictFlag("ItemFlint",true);
                SaveDictFlag();
                ImageAppear(Image0406Mtstone2,false);
                EventSet(M0406.GetEvent());
                SEPlay(8);
                MsgAppearWait(R.drawable.msgmap0406a);
            }
        } else if (((FrontPlaceX == 5) && (FrontPlaceY == 1)) || ((FrontPlaceX == 6) && (FrontPlaceY == 1)) || ((FrontPlaceX == 5) && (FrontPlaceY == 2)) || ((FrontPlaceX == 6) && (FrontPlaceY == 2))) {
            if (GetDictFlag("Map0406Mtstone3") == false) {
                SetDictFlag("Map0406Mtstone3",true);
                SaveDictFlag();
                ImageAppear(Image0406Mtstone3,false);
                EventSet(M0406.GetEvent());
                SEPlay(6);
                MsgAppear(R.drawable.msggeneralremovestone);
            }
        } else if (((FrontPlaceX == 7) && (FrontPlaceY == 1)) || ((FrontPlaceX == 8) && (FrontPlaceY == 1)) || ((FrontPlaceX == 7) && (FrontPlaceY == 2)) || ((FrontPlaceX == 8) && (FrontPlaceY == 2))) {
            if (GetDictFlag("Map0406Mtstone4") == false) {
                SetDictFlag("Map0406Mtstone4",true);
                SaveDictFlag();
                ImageAppear(Image0406Mtstone4,false);
                EventSet(M0406.GetEvent());
                SEPlay(6);
                MsgAppear(R.drawable.msggeneralremovestone);
            }
        } else if (((FrontPlaceX == 1) && (FrontPlaceY == 3)) || ((FrontPlaceX == 2) && (FrontPlaceY == 3)) || ((FrontPlaceX == 1) && (FrontPlaceY == 4)) || ((FrontPlaceX == 2) && (FrontPlaceY == 4))) {
            if (GetDictFlag("Map0406Mtstone5") == false) {
                SetDictFlag("Map0406Mtstone5",true);
                SaveDictFlag();
                ImageAppear(Image0406Mtstone5,false);
                EventSet(M0406.GetEvent());
                SEPlay(6);
                MsgAppear(R.drawable.msggeneralremovestone);
            }
        } else if (((FrontPlaceX == 3) && (FrontPlaceY == 3)) || ((FrontPlaceX == 4) && (FrontPlaceY == 3)) || ((FrontPlaceX == 3) && (FrontPlaceY == 4)) || ((FrontPlaceX == 4) && (FrontPlaceY == 4))) {
            if (GetDictFlag("Map0406Mtstone6") == false) {
                SetDictFlag("Map0406Mtstone6",true);
                SaveDictFlag();
                ImageAppear(Image0406Mtstone6,false);
                EventSet(M0406.GetEvent());
                SEPlay(6);
                MsgAppear(R.drawable.msggeneralremovestone);
            }
        } else if (((FrontPlaceX == 5) && (FrontPlaceY == 3)) || ((FrontPlaceX == 6) && (FrontPlaceY == 3)) || ((FrontPlaceX == 5) && (FrontPlaceY == 4)) || ((FrontPlaceX == 6) && (FrontPlaceY == 4))) {
            if (GetDictFlag("Map0406Mtstone7") == false) {
                SetDictFlag("Map0406Mtstone7",true);
                SaveDictFlag();
                ImageAppear(Image0406Mtstone7,false);
                EventSet(M0406.GetEvent());
                SEPlay(6);
                MsgAppear(R.drawable.msggeneralremovestone);
            }
        } else if (((FrontPlaceX == 7) && (FrontPlaceY == 3)) || ((FrontPlaceX == 8) && (FrontPlaceY == 3)) || ((FrontPlaceX == 7) && (FrontPlaceY == 4)) || ((FrontPlaceX == 8) && (FrontPlaceY == 4))) {
            if (GetDictFlag("Map0406Mtstone8") == false) {
                SetDictFlag("Map0406Mtstone8",true);
                SaveDictFlag();
                ImageAppear(Image0406Mtstone8,false);
                EventSet(M0406.GetEvent());
                SEPlay(6);
                MsgAppear(R.drawable.msggeneralremovestone);
            }
        } else if (((FrontPlaceX == 1) && (FrontPlaceY == 5)) || ((FrontPlaceX == 2) && (FrontPlaceY == 5)) || ((FrontPlaceX == 1) && (FrontPlaceY == 6)) || ((FrontPlaceX == 2) && (FrontPlaceY == 6))) {
            if (GetDictFlag("Map0406Mtstone9") == false) {
                SetDictFlag("Map0406Mtstone9",true);
                SaveDictFlag();
                ImageAppear(Image0406Mtstone9,false);
                EventSet(M0406.GetEvent());
                SEPlay(6);
                MsgAppear(R.drawable.msggeneralremovestone);
            }
        } else if (((FrontPlaceX == 3) && (FrontPlaceY == 5)) || ((FrontPlaceX == 4) && (FrontPlaceY == 5)) || ((FrontPlaceX == 3) && (FrontPlaceY == 6)) || ((FrontPlaceX == 4) && (FrontPlaceY == 6))) {
            if (GetDictFlag("Map0406Mtstone10") == false) {
                SetDictFlag("Map0406Mtstone10",true);
                SaveDictFlag();
                ImageAppear(Image0406Mtstone10,false);
                EventSet(M0406.GetEvent());
                SEPlay(6);
                MsgAppear(R.drawable.msggeneralremovestone);
            }
        } else if (((FrontPlaceX == 5) && (FrontPlaceY == 5)) || ((FrontPlaceX == 6) && (FrontPlaceY == 5)) || ((FrontPlaceX == 5) && (FrontPlaceY == 6)) || ((FrontPlaceX == 6) && (FrontPlaceY == 6))) {
            if (GetDictFlag("Map0406Mtstone11") == false) {
                SetDictFlag("Map0406Mtstone11",true);
                SaveDictFlag();
                ImageAppear(Image0406Mtstone11,false);
                EventSet(M0406.GetEvent());
                SEPlay(6);
                MsgAppear(R.drawable.msggeneralremovestone);
            }
        } else if (((FrontPlaceX == 7) && (FrontPlaceY == 5)) || ((FrontPlaceX == 8) && (FrontPlaceY == 5)) || ((FrontPlaceX == 7) && (FrontPlaceY == 6)) || ((FrontPlaceX == 8) && (FrontPlaceY == 6))) {
            if (GetDictFlag("Map0406Mtstone12") == false) {
                SetDictFlag("Map0406Mtstone12",true);
                SaveDictFlag();
                ImageAppear(Image0406Mtstone12,false);
                EventSet(M0406.GetEvent());
                SEPlay(6);
                MsgAppear(R.drawable.msggeneralremovestone);
            }
        } else if (((FrontPlaceX == 1) && (FrontPlaceY == 7)) || ((FrontPlaceX == 2) && (FrontPlaceY == 7)) || ((FrontPlaceX == 1) && (FrontPlaceY == 8)) || ((FrontPlaceX == 2) && (FrontPlaceY == 8))) {
            if (GetDictFlag("Map0406Mtstone13") == false) {
                SetDictFlag("Map0406Mtstone13",true);
                SaveDictFlag();
                ImageAppear(Image0406Mtstone13,false);
                EventSet(M0406.GetEvent());
                SEPlay(6);
                MsgAppear(R.drawable.msggeneralremovestone);
            }
        } else if (((FrontPlaceX == 3) && (FrontPlaceY == 7)) || ((FrontPlaceX == 4) && (FrontPlaceY == 7)) || ((FrontPlaceX == 3) && (FrontPlaceY == 8)) || ((FrontPlaceX == 4) && (FrontPlaceY == 8))) {
            if (GetDictFlag("Map0406Mtstone14") == false) {
                SetDictFlag("Map0406Mtstone14",true);
                SaveDictFlag();
                ImageAppear(Image0406Mtstone14,false);
                EventSet(M0406.GetEvent());
                SEPlay(6);
                MsgAppear(R.drawable.msggeneralremovestone);
            }
        } else if (((FrontPlaceX == 6) && (FrontPlaceY == 8)) || ((FrontPlaceX == 7) && (FrontPlaceY == 8)) || ((FrontPlaceX == 6) && (FrontPlaceY == 9)) || ((FrontPlaceX == 7) && (FrontPlaceY == 9))) {
            if (GetDictFlag("Map0406Mtstone15") == false) {
                SetDictFlag("Map0406Mtstone15",true);
                SaveDictFlag();
                ImageAppear(Image0406Mtstone15,false);
                EventSet(M0406.GetEvent());
                SEPlay(6);
                MsgAppear(R.drawable.msggeneralremovestone);
            }
        } else if (((FrontPlaceX == 8) && (FrontPlaceY == 8)) || ((FrontPlaceX == 9) && (FrontPlaceY == 8)) || ((FrontPlaceX == 8) && (FrontPlaceY == 9)) || ((FrontPlaceX == 9) && (FrontPlaceY == 9))) {
            if (GetDictFlag("Map0406Mtstone16") == false) {
                SetDictFlag("Map0406Mtstone16",true);
                SaveDictFlag();
                ImageAppear(Image0406Mtstone16,false);
                EventSet(M0406.GetEvent());
                SEPlay(6);
                MsgAppear(R.drawable.msggeneralremovestone);
            }
        }
    }

    /**
     * Matches the faced tile on map 0407 against stones, a Pien, an ore spot, a door and a box,
     * and the first match wins. The stones are 2x2 blocks as on map 0406 but at irregular
     * positions, while the other objects are single tiles.
     */
    public void CheckM0407() {
        ///// 1-5まで /////
        if (((FrontPlaceX == 1) && (FrontPlaceY == 6)) || ((FrontPlaceX == 2) && (FrontPlaceY == 6)) || ((FrontPlaceX == 1) && (FrontPlaceY == 7)) || ((FrontPlaceX == 2) && (FrontPlaceY == 7))) {
            if (GetDictFlag("Map0407Mtstone1") == false) {
                SetDictFlag("Map0407Mtstone1", true);
                SaveDictFlag();
                ImageAppear(Image0407Mtstone1, false);
                EventSet(M0407.GetEvent());
                SEPlay(6);
                MsgAppear(R.drawable.msggeneralremovestone);
            }
        } else if (((FrontPlaceX == 1) && (FrontPlaceY == 8)) || ((FrontPlaceX == 2) && (FrontPlaceY == 8)) || ((FrontPlaceX == 1) && (FrontPlaceY == 9)) || ((FrontPlaceX == 2) && (FrontPlaceY == 9))) {
            if (GetDictFlag("Map0407Mtstone2") == false) {
                SetDictFlag("Map0407Mtstone2", true);
                SaveDictFlag();
                ImageAppear(Image0407Mtstone2, false);
                EventSet(M0407.GetEvent());
                SEPlay(6);
                MsgAppear(R.drawable.msggeneralremovestone);
            }
        } else if (((FrontPlaceX == 3) && (FrontPlaceY == 8)) || ((FrontPlaceX == 4) && (FrontPlaceY == 8)) || ((FrontPlaceX == 3) && (FrontPlaceY == 9)) || ((FrontPlaceX == 4) && (FrontPlaceY == 9))) {
            if (GetDictFlag("Map0407Mtstone3") == false) {
                SetDictFlag("Map0407Mtstone3", true);
                SaveDictFlag();
                ImageAppear(Image0407Mtstone3, false);
                EventSet(M0407.GetEvent());
                SEPlay(6);
                MsgAppear(R.drawable.msggeneralremovestone);
            }
        } else if (((FrontPlaceX == 6) && (FrontPlaceY == 8)) || ((FrontPlaceX == 7) && (FrontPlaceY == 8)) || ((FrontPlaceX == 6) && (FrontPlaceY == 9)) || ((FrontPlaceX == 7) && (FrontPlaceY == 9))) {
            if (GetDictFlag("Map0407Mtstone4") == false) {
                SetDictFlag("Map0407Mtstone4", true);
                SaveDictFlag();
                ImageAppear(Image0407Mtstone4, false);
                EventSet(M0407.GetEvent());
                SEPlay(6);
                MsgAppear(R.drawable.msggeneralremovestone);
            }
        } else if (((FrontPlaceX == 8) && (FrontPlaceY == 8)) || ((FrontPlaceX == 9) && (FrontPlaceY == 8)) || ((FrontPlaceX == 8) && (FrontPlaceY == 9)) || ((FrontPlaceX == 9) && (FrontPlaceY == 9))) {
            if (GetDictFlag("Map0407Mtstone5") == false) {
                SetDictFlag("Map0407Mtstone5", true);
                SaveDictFlag();
                ImageAppear(Image0407Mtstone5, false);
                EventSet(M0407.GetEvent());
                SEPlay(6);
                MsgAppear(R.drawable.msggeneralremovestone);
            }
        } else if ((FrontPlaceX == 8) && (FrontPlaceY == 2)) {
            // The Pien at (8,2) is one-shot like a stone. It reloads the event table but plays
            // sound 8 and waits on its message, like the item pickups.
            if (GetDictFlag("Map0407Pien") == false) {
                SetDictFlag("Map0407Pien",true);
                SaveDictFlag();
                ImageAppear(Image0407Pien,false);
                EventSet(M0407.GetEvent());
                SEPlay(8);
                MsgAppearWait(R.drawable.msggeneralpien);
            }
        } else if ((FrontPlaceX == 6) && (FrontPlaceY == 4)) {
            // No flag guard: facing (6,4) calls PCAppear("ToOre") every time, and no flag is set
            // or saved here.
            PCAppear("ToOre");
        } else if ((FrontPlaceX == 5) && (FrontPlaceY == 4)) {
            // The door at (5,4) has three outcomes. If it is already open, nothing happens. If it
            // is closed and Map0407DoorKey is true, Map0407DoorOpen is set, the door image is
            // passed false and the events are reloaded. If it is closed without the key, sound 11
            // plays and the locked message shows, with no flag changed.
            if (GetDictFlag("Map0407DoorOpen") == false) {
                if (GetDictFlag("Map0407DoorKey") == true) {
                    SetDictFlag("Map0407DoorOpen",true);
                    SaveDictFlag();
                    ImageAppear(Image0407Door,false);
                    EventSet(M0407.GetEvent());
                    SEPlay(9);
                    MsgAppearWait(R.drawable.msggeneralopendoor);
                } else {
                    SEPlay(11);
                    MsgAppear(R.drawable.msggenerallocked);
                }
            }
        } else if ((FrontPlaceX == 2) && (FrontPlaceY == 2)) {
            // The box at (2,2) gives ItemGlasses once. Unlike the stones, later attempts still
            // react, with sound 11 and a different message.
            if (GetDictFlag("Map0407BoxOpen") == false) {
                SetDictFlag("Map0407BoxOpen",true);
                SetDictFlag("ItemGlasses",true);
                SaveDictFlag();
                // The box view stays on screen and its drawable switches to level 1. EventSet is
                // not called in this branch, so the event table stays as it was.
                Image0407Box.setImageLevel(1);
                SEPlay(8);
                MsgAppearWait(R.drawable.msgmap0407a);
            } else {
                SEPlay(11);
                MsgAppear(R.drawable.msgmap0205b);
            }
        }
    }

    /**
     * Three one-shot pickups on map 0501, at (9,1), (3,7) and (9,8), each guarded by its own flag.
     * Facing any other tile does nothing.
     */
    public void CheckM0501() {
        if ((FrontPlaceX == 9) && (FrontPlaceY == 1)) {
            if (GetDictFlag("Map0501Pien") == false) {
                SetDictFlag("Map0501Pien",true);
                SaveDictFlag();
                ImageAppear(Image0501Pien,false);
                // Only the Pien branch reloads the event table on this map. The twig and key
                // branches leave it untouched.
                EventSet(M0501.GetEvent());
                SEPlay(8);
                MsgAppearWait(R.drawable.msggeneralpien);
            }
        } else if ((FrontPlaceX == 3) && (FrontPlaceY == 7)) {
            if (GetDictFlag("Map0501TwigGet") == false) {
                // Map0501TwigGet guards the pickup and ItemTwig records the item. Both are set
                // before one save.
                SetDictFlag("Map0501TwigGet",true);
                SetDictFlag("ItemTwig",true);
                SaveDictFlag();
                ImageAppear(Image0501Twig,false);
                SEPlay(8);
                MsgAppearWait(R.drawable.msgmap0501a);
            }
        } else if ((FrontPlaceX == 9) && (FrontPlaceY == 8)) {
            // Besides its own guard flag, the key sets two flags named for map 0209, so a pickup
            // on this map changes state keyed to another map. All three are set before the single
            // save.
            if (GetDictFlag("Map0501Key") == false) {
                SetDictFlag("Map0501Key",true);
                SetDictFlag("Map0209DoorRightKey",true);
                SetDictFlag("ItemKey0209DoorRight",true);
                SaveDictFlag();
                ImageAppear(Image0501Key,false);
                SEPlay(8);
                MsgAppearWait(R.drawable.msggeneralgetkey);
            }
        }
    }

    // テーブルからマップ指定
    public void MapMoveCheck(){
        // Reads the tile the player stands on, row first. The faced tile plays no part here. The
        // index must be in range, since no bounds check is made before the read.
        if (NowEvent[NowPlaceY][NowPlaceX] == 2){
            // PC処理
            if (NowMapJudge("map0101")){
                // Map names are tested in order and the first match wins. A map with no branch
                // here gets no MapMove call, and MapMove receives the standing coordinates, not
                // the faced ones.
                M0101.MapMove(NowPlaceX, NowPlaceY);
            } else if (NowMapJudge("map0201")){
                M0201.MapMove(NowPlaceX,NowPlaceY);
            } else if (NowMapJudge("map0202")){
                M0202.MapMove(NowPlaceX,NowPlaceY);
            } else if (NowMapJudge("map0203")){
                M0203.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0204")){
                M0204.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0205")){
                M0205.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0206")){
                M0206.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0207")){
                M0207.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0208")){
                M0208.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0209")){
                M0209.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0210")){
                M0210.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0211")){
                M0211.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0212")){
                M0212.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0213")){
                M0213.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0214")){
                M0214.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0215")){
                M0215.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0301")){
                M0301.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0302")){
                M0302.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0303")){
                M0303.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0304")){
                M0304.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0305")){
                M0305.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0306")){
                M0306.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0307")){
                M0307.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0308")){
                M0308.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0309")){
                M0309.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0310")){
                M0310.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0311")){
                M0311.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0312")){
                M0312.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0313")){
                M0313.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0401")){
                M0401.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0402")){
                M0402.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0403")){
                M0403.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0404")){
                M0404.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0405")){
                M0405.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0406")){
                M0406.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0407")){
                M0407.MapMove(NowPlaceX,NowPlaceY);
            }else if (NowMapJudge("map0501")){
                M0501.MapMove(NowPlaceX,NowPlaceY);
            }
            // Runs after the chain for every code-2 tile, whichever map matched or if none did.
            TimerStartMapSet();
        } else if (NowEvent[NowPlaceY][NowPlaceX] == 3){
            // END処理
            Access.LoadType = "End";
            // LoadType is already "End" when pPlay receives the request, because the assignment
            // comes first.
            pPlay.RequestEnding();
        } else {
            // その他
            WalkOrderReceivable = true;
        }
    }

}

/*
 * Reacts to the player inspecting the tile in front of them, given by FrontPlaceX and FrontPlaceY,
 * with one CheckM method per map that branches on those coordinates. Each branch reads progress
 * flags through GetDictFlag, sets new ones with SetDictFlag and saves them with SaveDictFlag
 * before it updates the view, so saved progress changes before any message appears. View updates
 * hide or show the map's ImageView fields or change their image level, and after many changes
 * EventSet is given the map object's GetEvent result. Flags set on one map gate actions on
 * another, such as the stone from map 0210 opening the left door in map 0209, or the lever in map
 * 0213 toggling the water checked in map 0206.
 */
package com.evveria.pienhelp;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Timer;

/**
 * Holds the per-map views, map objects and shared state read by the CheckM methods; the facing
 * coordinates and the map-change timer fields are declared at the end.
 */
public class MapOperation extends RelativeLayout {

    /**
     * Receives the target map name, position and direction that Map0213WaterChange writes before
     * it starts the map timer.
     */
    AppDelegate Access;
    /**
     * Asked to disable all buttons before the map-change timer is scheduled.
     */
    PPlay pPlay;

    /**
     * Map objects whose GetEvent result is passed to EventSet after a flag change on that map;
     * CheckM0213 never calls EventSet, and CheckM0205 calls it only when its door opens.
     */
    Map0205 M0205;
    Map0208 M0208;
    Map0209 M0209;
    Map0210 M0210;
    Map0211 M0211;
    Map0214 M0214;

    /**
     * Views for map 0205; the box changes image level rather than visibility, so level 1 shows it
     * opened.
     */
    ImageView Image0205Pien;
    ImageView Image0205Door;
    ImageView Image0205Box;


    /**
     * Hidden once the key on map 0206 is picked up.
     */
    ImageView Image0206Key;

    ImageView Image0208Pien;
    ImageView Image0208Door;
    ImageView Image0208Ax;
    ImageView Image0209Pien;
    ImageView Image0209DoorLeft;
    ImageView Image0209DoorRight;
    ImageView Image0209Stone;
    ImageView Image0209Switch;

    ImageView Image0210Pien;
    ImageView Image0210Stone;
    ImageView Image0210Board;
    ImageView Image0210Mtstone;

    ImageView Image0211Pien;
    ImageView Image0211Shovel;
    ImageView Image0211Door;
    ImageView Image0211DoorLeft;
    ImageView Image0211DoorCenter;
    ImageView Image0211DoorRight;

    /**
     * The box and switch on map 0213 change image level rather than visibility, which lets the
     * switch go back and forth between level 0 and level 1.
     */
    ImageView Image0213Key;
    ImageView Image0213Box;
    ImageView Image0213Switch;

    ImageView Image0214Pien;
    ImageView Image0214Lever;

    /**
     * The first matching coordinate pair wins, and a tile not listed does nothing. For example,
     * facing (9,3) the first time sets Map0205BoxOpen and ItemPincet and raises the box to level
     * 1; facing it again takes the else branch and only shows msgmap0205b.
     */
    public void CheckM0205() {
        Boolean bool;
        if (FrontPlaceX == 1 && FrontPlaceY == 2) {
            // The Pien here can only be taken once Map0205PuzzleClear is set; after it is taken,
            // facing this tile does nothing.
            if (!GetDictFlag("Map0205Pien")) {
                if (!GetDictFlag("Map0205PuzzleClear")) {
                    SEPlay(11);
                    MsgAppear(R.drawable.msgmap0205f);
                } else {
                    // The flag is set and saved before the image is hidden, the same order every
                    // pickup branch in this class follows.
                    SetDictFlag("Map0205Pien", true);
                    SaveDictFlag();
                    bool = false;
                    ImageAppear(Image0205Pien, bool);
                    SEPlay(8);
                    MsgAppearWait(R.drawable.msggeneralpien);
                }
            }
        } else if (FrontPlaceX == 2 && FrontPlaceY == 2) {
            // Hands this tile to PCAppear with the "ToPuzzle" key instead of handling it here.
            PCAppear("ToPuzzle");
        } else if (FrontPlaceX == 9 && FrontPlaceY == 3) {
            if (!GetDictFlag("Map0205BoxOpen")) {
                SetDictFlag("Map0205BoxOpen", true);
                SetDictFlag("ItemPincet", true);
                SaveDictFlag();
                Image0205Box.setImageLevel(1);
                SEPlay(8);
                MsgAppearWait(R.drawable.msgmap0205a);
            } else {
                SEPlay(11);
                MsgAppear(R.drawable.msgmap0205b);
            }
        } else if (FrontPlaceX == 9 && FrontPlaceY == 6) {
            // Map0205DoorKey marks the key as found and stays true after the door opens;
            // ItemKey0205Door is the inventory entry, which the door branch clears.
            if (!GetDictFlag("Map0205DoorKey")) {
                SetDictFlag("Map0205DoorKey", true);
                SetDictFlag("ItemKey0205Door", true);
                SaveDictFlag();
                SEPlay(8);
                MsgAppearWait(R.drawable.msgmap0205c);
            } else {
                SEPlay(11);
                MsgAppear(R.drawable.msgmap0205d);
            }
        } else if (FrontPlaceX == 5 && FrontPlaceY == 0) {
            // Once the door is open, facing it does nothing. Opening it uses up ItemKey0205Door
            // while Map0205DoorKey stays true, so the key is never offered again.
            if (!GetDictFlag("Map0205DoorOpen")) {
                if (GetDictFlag("Map0205DoorKey")) {
                    SetDictFlag("Map0205DoorOpen", true);
                    SetDictFlag("ItemKey0205Door", false);
                    SaveDictFlag();
                    bool = false;
                    ImageAppear(Image0205Door, bool);
                    EventSet(M0205.GetEvent());
                    SEPlay(9);
                    MsgAppearWait(R.drawable.msggeneralopenlockeddoor);
                } else {
                    SEPlay(11);
                    MsgAppear(R.drawable.msggenerallocked);
                }
            }
        } else if ((FrontPlaceX == 1 && FrontPlaceY == 5) || (FrontPlaceX == 2 && FrontPlaceY == 6) || (FrontPlaceX == 7 && FrontPlaceY == 6)) {
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0205d);
        } else if ((FrontPlaceX == 1 && FrontPlaceY == 6) || (FrontPlaceX == 3 && FrontPlaceY == 6) || (FrontPlaceX == 8 && FrontPlaceY == 6) || (FrontPlaceX == 9 && FrontPlaceY == 5)) {
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0205e);
        } else if (FrontPlaceX == 8 && FrontPlaceY == 2) {
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0205b);
        }
    }

    public void CheckM0206() {
        // The water tiles refuse the player only while Map0206WaterChanged is false; once
        // CheckM0213 toggles it to true, facing them here does nothing.
        if ((FrontPlaceX == 3 && FrontPlaceY == 3) || (FrontPlaceX == 4 && FrontPlaceY == 3)) {
            if (!GetDictFlag("Map0206WaterChanged")) {
                SEPlay(11);
                MsgAppear(R.drawable.msgmap0206a);
            }
        } else if (FrontPlaceX == 5 && FrontPlaceY == 8) {
            // The key sets Map0211DoorLeftKey, which CheckM0211 checks at (2,3), plus its own map
            // flag and the inventory flag; the key flag also guards this branch against repeats.
            if (!GetDictFlag("Map0211DoorLeftKey")) {
                SetDictFlag("Map0211DoorLeftKey", true);
                SetDictFlag("Map0206Key", true);
                SetDictFlag("ItemKey0211DoorLeft", true);
                SaveDictFlag();
                ImageAppear(Image0206Key, false);
                SEPlay(8);
                MsgAppearWait(R.drawable.msggeneralgetkey);
            }
        }
    }

    /**
     * Picture id shown by CheckM0207; as an int field it is 0 until assigned.
     */
    int pic0207;

    public void CheckM0207() {
        if (FrontPlaceX == 8 && FrontPlaceY == 4)
            PicAppear(pic0207);
    }

    /**
     * Only the listed tiles react, and the first matching pair wins.
     */
    public void CheckM0208() {
        Boolean bool;
        if (FrontPlaceX == 8 && FrontPlaceY == 2) {
            if (!GetDictFlag("Map0208Pien")) {
                SetDictFlag("Map0208Pien", true);
                SaveDictFlag();
                bool = false;
                ImageAppear(Image0208Pien, bool);
                EventSet(M0208.GetEvent());
                SEPlay(8);
                MsgAppearWait(R.drawable.msggeneralpien);
            }
        } else if (FrontPlaceX == 9 && FrontPlaceY == 5) {
            // Hands this tile to PCAppear with the "ToLocked" key.
            PCAppear("ToLocked");
        } else if (FrontPlaceX == 8 && FrontPlaceY == 5) {
            // The door opens once Map0208DoorKey is true; unlike the locked doors elsewhere,
            // opening it clears no Item flag.
            if (!GetDictFlag("Map0208DoorOpen")) {
                if (GetDictFlag("Map0208DoorKey")) {
                    SetDictFlag("Map0208DoorOpen", true);
                    SaveDictFlag();
                    bool = false;
                    ImageAppear(Image0208Door, bool);
                    EventSet(M0208.GetEvent());
                    SEPlay(9);
                    MsgAppearWait(R.drawable.msggeneralopendoor);
                } else {
                    SEPlay(11);
                    MsgAppear(R.drawable.msggenerallocked);
                }
            }
        } else if (FrontPlaceX == 2 && FrontPlaceY == 0) {
            // Two wall tiles share the same fixed message.
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0208a);
        } else if (FrontPlaceX == 4 && FrontPlaceY == 0) {
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0208a);
        } else if (FrontPlaceX == 8 && FrontPlaceY == 0) {
            // The ax pickup calls no EventSet, unlike the Pien pickup above.
            if (!GetDictFlag("Map0208AxGet")) {
                SetDictFlag("Map0208AxGet", true);
                SetDictFlag("ItemAx", true);
                SaveDictFlag();
                ImageAppear(Image0208Ax, false);
                SEPlay(8);
                MsgAppearWait(R.drawable.msgmap0208b);
            }
        }
    }

    /**
     * Makes the stoneless switch scene play at most once; it lives only in this object and is not
     * saved with the flags.
     */
    Boolean Bool0209Once;

    public void CheckM0209() {
        Boolean bool;
        if (FrontPlaceX == 8 && FrontPlaceY == 5) {
            if (!GetDictFlag("Map0209Pien")) {
                SetDictFlag("Map0209Pien", true);
                SaveDictFlag();
                bool = false;
                ImageAppear(Image0209Pien, bool);
                EventSet(M0209.GetEvent());
                SEPlay(8);
                MsgAppearWait(R.drawable.msggeneralpien);
            }
        } else if (FrontPlaceX == 4 && FrontPlaceY == 5) {
            // The left door has no key; it only opens through the stone placed at (5,8), which
            // sets Map0209DoorLeftOpen.
            if (!GetDictFlag("Map0209DoorLeftOpen")) {
                SEPlay(11);
                MsgAppear(R.drawable.msggenerallocked);
            }
        } else if (FrontPlaceX == 6 && FrontPlaceY == 5) {
            // Opening the right door uses up ItemKey0209DoorRight and leaves Map0209DoorRightKey
            // set.
            if (!GetDictFlag("Map0209DoorRightOpen")) {
                if (GetDictFlag("Map0209DoorRightKey")) {
                    SetDictFlag("Map0209DoorRightOpen", true);
                    SetDictFlag("ItemKey0209DoorRight", false);
                    SaveDictFlag();
                    bool = false;
                    ImageAppear(Image0209DoorRight, bool);
                    EventSet(M0209.GetEvent());
                    SEPlay(9);
                    MsgAppearWait(R.drawable.msggeneralopenlockeddoor);
                } else {
                    SEPlay(11);
                    MsgAppear(R.drawable.msggenerallocked);
                }
            }
        } else if (FrontPlaceX == 5 && FrontPlaceY == 8) {
            // Without the stone, the switch plays a one-time scene that hides the left door and
            // sets the switch to level 1 but saves no flag, so Map0209DoorLeftOpen stays false.
            // With the stone, the switch saves the open door.
            if (!GetDictFlag("Map0209StonePut")) {
                // Checks Map0210StoneGet, which CheckM0210 sets at (1,7), rather than ItemStone.
                if (!GetDictFlag("Map0210StoneGet")) {
                    if (!Bool0209Once) {
                        Bool0209Once = true;
                        SEPlay(9);
                        MsgAppearWait(R.drawable.msgmap0209a);
                        ImageAppear(Image0209DoorLeft, false);
                        Image0209Switch.setImageLevel(1);
                    }
                } else {
                    // Placing the stone uses up ItemStone and opens the left door in one save.
                    SetDictFlag("Map0209StonePut", true);
                    SetDictFlag("ItemStone", false);
                    SetDictFlag("Map0209DoorLeftOpen", true);
                    SaveDictFlag();
                    // Passes true, unlike the other calls, because the stone becomes visible here
                    // instead of being hidden.
                    bool = true;
                    ImageAppear(Image0209Stone, bool);
                    SEPlay(7);
                    MsgAppearWait(R.drawable.msgmap0209b);
                    ImageAppear(Image0209DoorLeft, false);
                }
            }
        }
    }

    public void CheckM0210() {
        // Nine tiles forming the block x 1..3, y 3..5 all give the same fixed message.
        if ((FrontPlaceX == 1 && FrontPlaceY == 3) || (FrontPlaceX == 1 && FrontPlaceY == 4) || (FrontPlaceX == 1 && FrontPlaceY == 5) ||
                (FrontPlaceX == 2 && FrontPlaceY == 3) || (FrontPlaceX == 2 && FrontPlaceY == 4) || (FrontPlaceX == 2 && FrontPlaceY == 5) ||
                (FrontPlaceX == 3 && FrontPlaceY == 3) || (FrontPlaceX == 3 && FrontPlaceY == 4) || (FrontPlaceX == 3 && FrontPlaceY == 5)) {
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0210a);
        } else if ((FrontPlaceX == 8 && FrontPlaceY == 2) || (FrontPlaceX == 9 && FrontPlaceY == 2) ||
                (FrontPlaceX == 7 && FrontPlaceY == 9) || (FrontPlaceX == 8 && FrontPlaceY == 9)) {
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0210d);
        } else if (FrontPlaceX == 7 && FrontPlaceY == 1) {
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0210c);
        } else if (FrontPlaceX == 4 && FrontPlaceY == 2) {
            // The rock can only be cleared with the shovel, which depends on Map0211ShovelGet set
            // in CheckM0211 at (5,1).
            if (!GetDictFlag("Map0211ShovelGet")) {
                SEPlay(11);
                MsgAppear(R.drawable.msgmap0210b);
            } else {
                SetDictFlag("Map0210MtstoneRemove", true);
                SaveDictFlag();
                ImageAppear(Image0210Mtstone, false);
                EventSet(M0210.GetEvent());
                SEPlay(6);
                MsgAppearWait(R.drawable.msggeneralremovestone);
            }
        } else if (FrontPlaceX == 2 && FrontPlaceY == 2) {
            if (!GetDictFlag("Map0210Pien")) {
                SetDictFlag("Map0210Pien", true);
                SaveDictFlag();
                ImageAppear(Image0210Pien, false);
                EventSet(M0210.GetEvent());
                SEPlay(8);
                MsgAppearWait(R.drawable.msggeneralpien);
            }
        } else if (FrontPlaceX == 1 && FrontPlaceY == 7) {
            // Sets Map0210StoneGet, which unlocks the stone branch of the switch in CheckM0209.
            if (!GetDictFlag("Map0210StoneGet")) {
                SetDictFlag("Map0210StoneGet", true);
                SetDictFlag("ItemStone", true);
                SaveDictFlag();
                ImageAppear(Image0210Stone, false);
                EventSet(M0210.GetEvent());
                SEPlay(8);
                MsgAppearWait(R.drawable.msgmap0210e);
            }
        } else if (FrontPlaceX == 1 && FrontPlaceY == 2) {
            // The board pickup sets ItemBoard; nothing in this class reads that flag.
            if (!GetDictFlag("Map0210BoardGet")) {
                SetDictFlag("Map0210BoardGet", true);
                SetDictFlag("ItemBoard", true);
                SaveDictFlag();
                ImageAppear(Image0210Board, false);
                EventSet(M0210.GetEvent());
                SEPlay(8);
                MsgAppearWait(R.drawable.msgmap0210f);
            }
        }
    }

    /**
     * Holds the Pien and shovel pickups, a picture, a PCAppear hand-off and four doors. The main
     * door needs Map0211DoorKey and uses up no item. The left, center and right doors each clear
     * their Item flag when they open.
     */
    public void CheckM0211() {
        Boolean bool;
        if (FrontPlaceX == 8 && FrontPlaceY == 1) {
            if (!GetDictFlag("Map0211Pien")) {
                SetDictFlag("Map0211Pien", true);
                SaveDictFlag();
                bool = false;
                ImageAppear(Image0211Pien, bool);
                EventSet(M0211.GetEvent());
                SEPlay(8);
                MsgAppearWait(R.drawable.msggeneralpien);
            }
        } else if (FrontPlaceX == 5 && FrontPlaceY == 1) {
            // The shovel's Map0211ShovelGet flag is what CheckM0210 checks at (4,2).
            if (!GetDictFlag("Map0211ShovelGet")) {
                SetDictFlag("Map0211ShovelGet", true);
                SetDictFlag("ItemShovel", true);
                SaveDictFlag();
                bool = false;
                ImageAppear(Image0211Shovel, bool);
                EventSet(M0211.GetEvent());
                SEPlay(8);
                MsgAppearWait(R.drawable.msgmap0211a);
            }
        } else if (FrontPlaceX == 2 && FrontPlaceY == 1) {
            // pic0211 is declared further down; as an int field it is 0 until assigned.
            PicAppear(pic0211);
        } else if (FrontPlaceX == 1 && FrontPlaceY == 6) {
            // Hands this tile to PCAppear with the "ToEye" key.
            PCAppear("ToEye");
        } else if (FrontPlaceX == 0 && FrontPlaceY == 5) {
            if (!GetDictFlag("Map0211DoorOpen")) {
                if (GetDictFlag("Map0211DoorKey")) {
                    SetDictFlag("Map0211DoorOpen", true);
                    SaveDictFlag();
                    bool = false;
                    ImageAppear(Image0211Door, bool);
                    EventSet(M0211.GetEvent());
                    SEPlay(9);
                    MsgAppearWait(R.drawable.msggeneralopendoor);
                } else {
                    SEPlay(11);
                    MsgAppear(R.drawable.msggenerallocked);
                }
            }
        } else if (FrontPlaceX == 2 && FrontPlaceY == 3) {
            // Map0211DoorLeftKey comes from the key pickup in CheckM0206 at (5,8).
            if (!GetDictFlag("Map0211DoorLeftOpen")) {
                if (GetDictFlag("Map0211DoorLeftKey")) {
                    SetDictFlag("Map0211DoorLeftOpen", true);
                    SetDictFlag("ItemKey0211DoorLeft", false);
                    SaveDictFlag();
                    bool = false;
                    ImageAppear(Image0211DoorLeft, bool);
                    EventSet(M0211.GetEvent());
                    SEPlay(9);
                    MsgAppearWait(R.drawable.msggeneralopenlockeddoor);
                } else {
                    SEPlay(11);
                    MsgAppear(R.drawable.msggenerallocked);
                }
            }
        } else if (FrontPlaceX == 5 && FrontPlaceY == 3) {
            if (!GetDictFlag("Map0211DoorCenterOpen")) {
                if (GetDictFlag("Map0211DoorCenterKey")) {
                    SetDictFlag("Map0211DoorCenterOpen", true);
                    SetDictFlag("ItemKey0211DoorCenter", false);
                    SaveDictFlag();
                    bool = false;
                    ImageAppear(Image0211DoorCenter, bool);
                    EventSet(M0211.GetEvent());
                    SEPlay(9);
                    MsgAppearWait(R.drawable.msggeneralopenlockeddoor);
                } else {
                    SEPlay(11);
                    MsgAppear(R.drawable.msggenerallocked);
                }
            }
        } else if (FrontPlaceX == 8 && FrontPlaceY == 3) {
            // Map0211DoorRightKey comes from opening the box in CheckM0213 at (1,4).
            if (!GetDictFlag("Map0211DoorRightOpen")) {
                if (GetDictFlag("Map0211DoorRightKey")) {
                    SetDictFlag("Map0211DoorRightOpen", true);
                    SetDictFlag("ItemKey0211DoorRight", false);
                    SaveDictFlag();
                    bool = false;
                    ImageAppear(Image0211DoorRight, bool);
                    EventSet(M0211.GetEvent());
                    SEPlay(9);
                    MsgAppearWait(R.drawable.msggeneralopenlockeddoor);
                } else {
                    SEPlay(11);
                    MsgAppear(R.drawable.msggenerallocked);
                }
            }
        }
    }

    /**
     * Holds the key, the box and the switch. The box's contents unlock a door on map 0211, and the
     * switch works in stages that depend on a lever from map 0214.
     */
    public void CheckM0213() {
        Boolean bool;
        if (FrontPlaceX == 9 && FrontPlaceY == 3) {
            // Picking up the key sets both the map flag and the inventory flag ItemKey0213Box.
            if (!GetDictFlag("Map0213BoxKey")) {
                SetDictFlag("Map0213BoxKey", true);
                SetDictFlag("ItemKey0213Box", true);
                SaveDictFlag();
                bool = false;
                ImageAppear(Image0213Key, bool);
                SEPlay(8);
                MsgAppearWait(R.drawable.msggeneralgetkey);
            }
        } else if (FrontPlaceX == 1 && FrontPlaceY == 4) {
            // Opening the box swaps one key for another: it clears ItemKey0213Box and gives both
            // Map0211DoorRightKey and ItemKey0211DoorRight. Once it is open, it reuses
            // msgmap0205b.
            if (!GetDictFlag("Map0213BoxOpen")) {
                if (GetDictFlag("Map0213BoxKey")) {
                    SetDictFlag("Map0213BoxOpen", true);
                    SetDictFlag("ItemKey0213Box", false);
                    SetDictFlag("Map0211DoorRightKey", true);
                    SetDictFlag("ItemKey0211DoorRight", true);
                    SaveDictFlag();
                    Image0213Box.setImageLevel(1);
                    SEPlay(8);
                    MsgAppearWait(R.drawable.msggeneralgetkey);
                } else {
                    SEPlay(11);
                    MsgAppear(R.drawable.msggenerallocked);
                }
            } else {
                SEPlay(11);
                MsgAppear(R.drawable.msgmap0205b);
            }
        } else if (FrontPlaceX == 5 && FrontPlaceY == 1) {
            // The switch goes through stages on each facing: first the lever breaks (level 0);
            // then it refuses until Map0214LeverGet is set; then the lever is fitted (level 1,
            // ItemLever cleared); after that every facing toggles the water. For example, five
            // facings with the lever taken after the second give break, refuse, fit, water true,
            // water false.
            if (!GetDictFlag("Map0213LeverBroken")) {
                SetDictFlag("Map0213LeverBroken", true);
                SaveDictFlag();
                Image0213Switch.setImageLevel(0);
                SEPlay(11);
                MsgAppearWait(R.drawable.msgmap0213a);
            } else if (!GetDictFlag("Map0214LeverGet")) {
                SEPlay(11);
                MsgAppear(R.drawable.msgmap0213c);
            } else if (!GetDictFlag("Map0213LeverSet")) {
                SetDictFlag("Map0213LeverSet", true);
                SetDictFlag("ItemLever", false);
                SaveDictFlag();
                Image0213Switch.setImageLevel(1);
                SEPlay(11);
                MsgAppearWait(R.drawable.msgmap0213d);
            } else {
                // Flips Map0206WaterChanged each time, and that flag decides whether the water
                // tiles in CheckM0206 block the player.
                if (!GetDictFlag("Map0206WaterChanged")) {
                    SetDictFlag("Map0206WaterChanged", true);
                } else {
                    SetDictFlag("Map0206WaterChanged", false);
                }
                SaveDictFlag();
                // Uses MsgAppear rather than MsgAppearWait, and the map change starts right after
                // it.
                MsgAppear(R.drawable.msgmap0213b);
                Map0213WaterChange();
            }
        }
    }

    /**
     * Reloads map 0213 at (5,2) with direction 8, so the toggled water shows. The target fields
     * are written even when a timer is already running.
     */
    public void Map0213WaterChange() {
        Access.NextMap = "map0213";
        Access.NextMapPlaceX = 5;
        Access.NextMapPlaceY = 2;
        Access.NextMapDirection = 8;

        // A null TimerMapSet means no map change is under way; this check keeps a second timer
        // from starting while one is running.
        if (TimerMapSet == null) {
            pPlay.RequestAllButtonDisable();
            SEPlay(13);

            // The frame counter is reset before scheduling, so the task counts from zero; it first
            // runs at once and then every 50 ms.
            IntFrameMapSet = 0;
            TimerMapSet = new Timer();
            timerTaskMapSet = new TimerTaskMapSet();
            TimerMapSet.schedule(timerTaskMapSet, 0, 50);
        }
    }

    int pic0211;

    /**
     * Handles the Pien and lever pickups. Four orb tiles at y 2 and x 2, 4, 6 and 8 map to orbs 1
     * to 4 and advance their numbers.
     */
    public void CheckM0214() {
        Boolean bool;
        if (FrontPlaceX == 3 && FrontPlaceY == 7) {
            if (!GetDictFlag("Map0214Pien")) {
                SetDictFlag("Map0214Pien", true);
                SaveDictFlag();
                bool = false;
                ImageAppear(Image0214Pien, bool);
                EventSet(M0214.GetEvent());
                SEPlay(8);
                MsgAppearWait(R.drawable.msggeneralpien);
            }
        } else if (FrontPlaceX == 7 && FrontPlaceY == 7) {
            // Taking the lever sets Map0214LeverGet, which moves CheckM0213's switch past its
            // refusal stage.
            if (!GetDictFlag("Map0214LeverGet")) {
                SetDictFlag("Map0214LeverGet", true);
                SetDictFlag("ItemLever", true);
                SaveDictFlag();
                bool = false;
                ImageAppear(Image0214Lever, bool);
                EventSet(M0214.GetEvent());
                SEPlay(8);
                MsgAppearWait(R.drawable.msgmap0214a);
            }
        } else if (FrontPlaceX == 2 && FrontPlaceY == 2) {
            OrbNumPush(1);
        } else if (FrontPlaceX == 4 && FrontPlaceY == 2) {
            OrbNumPush(2);
        } else if (FrontPlaceX == 6 && FrontPlaceY == 2) {
            OrbNumPush(3);
        } else if (FrontPlaceX == 8 && FrontPlaceY == 2) {
            OrbNumPush(4);
        }
    }

    /**
     * Adds one to the stored number for orb i, wrapping after 9. For example, with OrbNum3 at 9,
     * facing (6,2) gives 10, which becomes 0. These numbers are kept through GetDictOther and
     * SetDictOther, apart from the flags.
     */
    public void OrbNumPush(int i) {
        int j;
        if (i == 1) {
            j = GetDictOther("OrbNum1") + 1;
        } else if (i == 2) {
            j = GetDictOther("OrbNum2") + 1;
        } else if (i == 3) {
            j = GetDictOther("OrbNum3") + 1;
        } else if (i == 4) {
            j = GetDictOther("OrbNum4") + 1;
        } else {
            // For i outside 1..4, j is 0 and nothing is stored, but the save, the map update and
            // the sound below still run.
            j = 0;
        }
        // orb numbers cycle through 0..9
        if (j > 9) {
            j = 0;
        }

        if (i == 1) {
            SetDictOther("OrbNum1", j);
        } else if (i == 2) {
            SetDictOther("OrbNum2", j);
        } else if (i == 3) {
            SetDictOther("OrbNum3", j);
        } else if (i == 4) {
            SetDictOther("OrbNum4", j);
        }
        // The new value is saved before Map0214UpDate runs.
        SaveDictOther();
        Map0214UpDate();
        SEPlay(9);
    }

    /**
     * Tile coordinates in front of the player, read by every CheckM method; nothing in this class
     * writes them.
     */
    int FrontPlaceX, FrontPlaceY;

    /**
     * Non-null while a map change started by Map0213WaterChange is scheduled.
     */
    Timer TimerMapSet;
    TimerTaskMapSet timerTaskMapSet;
    /**
     * Frame count for TimerTaskMapSet, set to 0 each time a map change starts.
     */
    int IntFrameMapSet;

}

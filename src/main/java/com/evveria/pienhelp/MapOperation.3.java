/*
 * Per-map interaction checks, one CheckM method per map, each comparing FrontPlaceX and
 * FrontPlaceY with fixed tile coordinates and running the first branch that matches. A branch
 * reads boolean progress flags through GetDictFlag, changes them with SetDictFlag, commits them
 * with SaveDictFlag, and only then updates images, fires an event, plays a sound number and shows
 * a message drawable. The flags are shared across maps: oil taken in CheckM0304 gates the drop in
 * CheckM0303, the rope from CheckM0305 gates the pile there, and the torch from CheckM0304 gates
 * every candle in CheckM0402 to CheckM0405. No method here writes the coordinate fields, so they
 * must hold the target tile before any CheckM call.
 */
package com.evveria.pienhelp;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/*
 * Per-map checks that run when the player looks at the tile in front of them.
 * They trigger events, sounds, messages and image changes.
 */
public class MapOperation extends RelativeLayout {

    // declare map event
    Map0215 M0215;
    /**
     * Event holders whose GetEvent() result goes to EventSet after a one-time pickup or a door
     * opening; only maps 0215, 0302, 0303, 0305, 0313 and 0403 have one.
     */
    Map0302 M0302;
    Map0303 M0303;
    Map0305 M0305;
    Map0313 M0313;
    Map0403 M0403;

    //declare image view
    ImageView Image0215Door;
    /**
     * Views passed to ImageAppear with false when an item is taken or a door opens, and with true
     * to reveal the rope on the pile and the candle numbers; the bonfire and candle views instead
     * switch to level 1 through setImageLevel.
     */
    ImageView Image0215Pien;
    ImageView Image0302Pien;
    ImageView Image0303Pien;
    ImageView Image0303Pile;
    ImageView Image0303Pilerope;
    ImageView Image0304Bonfire;
    ImageView Image0305Door;
    ImageView Image0305Pien;
    ImageView Image0305Rope;
    ImageView Image0313Pien;
    ImageView Image0402Candle;
    ImageView Image0402Num;
    ImageView Image0403Candle;
    ImageView Image0403Num;
    ImageView Image0403Pien;
    ImageView Image0404Candle;
    ImageView Image0404Num;
    ImageView Image0405Candle;
    ImageView Image0405Num;

    /**
     * Coordinates every CheckM method matches against; they are read here and never assigned, so
     * stale values trigger the wrong branch.
     */
    int FrontPlaceX, FrontPlaceY;
    /**
     * Values handed to PicAppear when the centre tile (5,5) is checked on the matching map;
     * nothing in this class sets them.
     */
    int pic0215, pic0306, pic0307, pic0308, pic0309, pic0310, pic0311, pic0312, pic0313;

    /**
     * Four tiles: a one-time pickup at (8,5), a keyed door at (3,5), a picture at (5,5) and a
     * PCAppear call at (4,5).
     */
    public void CheckM0215(){

        if(FrontPlaceX == 8 && FrontPlaceY == 5){
            // The flag is set before anything visible happens, so a second look at (8,5) skips the
            // whole block and does nothing.
            if(!GetDictFlag("Map0215Pien")){
                SetDictFlag("Map0215Pien",true);
                SaveDictFlag();
                ImageAppear(Image0215Pien,false);
                EventSet(M0215.GetEvent());
                SEPlay(8);
                MsgAppearWait(R.drawable.msggeneralpien);
            }
        }
        else if(FrontPlaceX == 3 && FrontPlaceY == 5){
            // Once the door is open, looking again does nothing; until then, the outcome depends
            // on Map0215DoorKey, which this class never sets.
            if(!GetDictFlag("Map0215DoorOpen")){
                if(GetDictFlag("Map0215DoorKey")){
                    SetDictFlag("Map0215DoorOpen",true);
                    SaveDictFlag();
                    ImageAppear(Image0215Door,false);
                    EventSet(M0215.GetEvent());
                    SEPlay(9);
                    MsgAppearWait(R.drawable.msggeneralopendoor);
                }
                else{
                    // The locked branch changes no flag, so it repeats on every look until the key
                    // flag turns true.
                    SEPlay(11);
                    MsgAppear(R.drawable.msggenerallocked);
                }
            }
        }
        else if(FrontPlaceX == 5 && FrontPlaceY == 5){
            PicAppear(pic0215);
        }
        else if(FrontPlaceX == 4 && FrontPlaceY == 5){
            PCAppear("ToPoison");
        }

    }

    public void CheckM0302(){
        // Five tiles share one message: facing (9,8) matches, while (9,9) falls through to the
        // next test and finds no match.
        if((FrontPlaceX == 6 && FrontPlaceY == 8) ||
                (FrontPlaceX == 7 && FrontPlaceY == 8) ||
                (FrontPlaceX == 8 && FrontPlaceY == 8) ||
                (FrontPlaceX == 9 && FrontPlaceY == 8) ||
                (FrontPlaceX == 6 && FrontPlaceY == 9)){
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0302a);
        }
        else if(FrontPlaceX == 1 && FrontPlaceY == 1){
            if(!GetDictFlag("Map0302Pien")){
                SetDictFlag("Map0302Pien",true);
                SaveDictFlag();
                ImageAppear(Image0302Pien,false);
                EventSet(M0302.GetEvent());
                SEPlay(8);
                MsgAppearWait(R.drawable.msggeneralpien);
            }
        }
    }

    /**
     * Two-step puzzle: the centre tile (5,5) takes the oil drop, and only after that does (5,4)
     * accept the rope.
     */
    public void CheckM0303(){
        if(FrontPlaceX == 5 && FrontPlaceY == 4){
            if(!GetDictFlag("Map0303RopeSet")){
                // Tests the quest flag Map0305RopeGet, not ItemRope, so the rope counts as owned
                // even if ItemRope was cleared elsewhere.
                if(GetDictFlag("Map0303PienDrop") && GetDictFlag("Map0305RopeGet")){
                    SetDictFlag("Map0303RopeSet",true);
                    // Setting the rope on the pile uses it up, while Map0303RopeSet stays true and
                    // blocks this branch from running again.
                    SetDictFlag("ItemRope",false);
                    SaveDictFlag();
                    // Hides the bare pile and shows the roped pile in one step, so exactly one of
                    // the two views is visible afterwards.
                    ImageAppear(Image0303Pile,false);
                    ImageAppear(Image0303Pilerope,true);
                    EventSet(M0303.GetEvent());
                    SEPlay(8);
                    MsgAppearWait(R.drawable.msgmap0303d);
                }
                else{
                    SEPlay(11);
                    MsgAppear(R.drawable.msgmap0303c);
                }
            }
        }
        else if (FrontPlaceX == 5 && FrontPlaceY == 5){
            // The first look only records that the tile was checked and shows message a; the oil
            // test starts from the second look.
            if(!GetDictFlag("Map0303PienCheck")){
                SetDictFlag("Map0303PienCheck",true);
                SaveDictFlag();
                SEPlay(11);
                MsgAppearWait(R.drawable.msgmap0303a);
            }
            else if(!GetDictFlag("Map0303PienDrop")){
                if(!GetDictFlag("Map0304OilGet")){
                    SEPlay(11);
                    MsgAppear(R.drawable.msgmap0303a);
                }
                else{
                    // After this, Map0303PienDrop is true, so later looks at (5,5) match neither
                    // inner test and do nothing.
                    SetDictFlag("Map0303PienDrop",true);
                    SetDictFlag("ItemOil",false);
                    SaveDictFlag();
                    ImageAppear(Image0303Pien,false);
                    SEPlay(11);
                    MsgAppearWait(R.drawable.msgmap0303b);
                }
            }
        }
    }

    /**
     * The bonfire tile (2,8) turns twig and flint into a lit fire and then a stick into a torch;
     * the other tiles show fixed messages or grant oil and the stick once.
     */
    public void CheckM0304(){
        if(FrontPlaceX == 9 && FrontPlaceY == 1){
            if(!GetDictFlag("Map0304OilGet")){
                SetDictFlag("Map0304OilGet",true);
                SetDictFlag("ItemOil",true);
                SaveDictFlag();
                SEPlay(8);
                MsgAppearWait(R.drawable.msgmap0304a);
            }
        }
        else if(FrontPlaceX == 7 && FrontPlaceY == 1){
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0304b);
        }
        else if(FrontPlaceX == 8 && FrontPlaceY == 1){
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0304b);
        }
        else if(FrontPlaceX == 8 && FrontPlaceY == 5){
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0304c);
        }
        else if(FrontPlaceX == 9 && FrontPlaceY == 4){
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0304c);
        }
        else if(FrontPlaceX == 1 && FrontPlaceY == 2){
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0304d);
        }
        else if(FrontPlaceX == 3 && FrontPlaceY == 2){
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0304d);
        }
        else if(FrontPlaceX == 2 && FrontPlaceY == 8){
            if(!GetDictFlag("Map0304FireLight")){
                // Three outcomes: both items light the fire; flint without twig gives message j;
                // twig without flint, or neither, gives message e.
                if(GetDictFlag("ItemTwig") && GetDictFlag("ItemFlint")){
                    SetDictFlag("Map0304FireLight",true);
                    SetDictFlag("ItemTwig",false);
                    SetDictFlag("ItemFlint",false);
                    SaveDictFlag();
                    // Level 1 on the bonfire view shows the lit state; the twig and flint flags
                    // were consumed just above.
                    Image0304Bonfire.setImageLevel(1);
                    SEPlay(2);
                    MsgAppearWait(R.drawable.msgmap0304g);
                }else if(!GetDictFlag("ItemTwig") && GetDictFlag("ItemFlint")){
                    SEPlay(11);
                    MsgAppear(R.drawable.msgmap0304j);
                }else{
                    SEPlay(11);
                    MsgAppear(R.drawable.msgmap0304e);
                }
            }
            else{
                // Requires the Map0304StickGet quest flag, which is never cleared, so
                // Map0304TorchGet alone stops a second exchange; before the stick is found,
                // looking at the lit fire does nothing.
                if(!GetDictFlag("Map0304TorchGet") && GetDictFlag("Map0304StickGet")){
                    SetDictFlag("Map0304TorchGet",true);
                    SetDictFlag("ItemStick",false);
                    SetDictFlag("ItemTorch",true);
                    SaveDictFlag();
                    SEPlay(8);
                    MsgAppearWait(R.drawable.msgmap0304i);
                }
            }
        }
        else if((FrontPlaceX == 1 && FrontPlaceY == 9) || (FrontPlaceX == 2 && FrontPlaceY == 9)){
            // Either tile (1,9) or (2,9) grants the stick, and the shared flag makes it a single
            // pickup whichever tile is used.
            if(!GetDictFlag("Map0304StickGet")){
                SetDictFlag("Map0304StickGet",true);
                SetDictFlag("ItemStick",true);
                SaveDictFlag();
                SEPlay(8);
                MsgAppearWait(R.drawable.msgmap0304h);
            }
        }
    }

    public void CheckM0305(){
        // Rows 7 and 9 share a message per column: x from 1 to 7 selects messages a through g, so
        // facing (4,9) shows message d.
        if((FrontPlaceX == 1 && FrontPlaceY == 7) || (FrontPlaceX == 1 && FrontPlaceY == 9)){
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0305a);
        }
        else if((FrontPlaceX == 2 && FrontPlaceY == 7) || (FrontPlaceX == 2 && FrontPlaceY == 9)){
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0305b);
        }
        else if((FrontPlaceX == 3 && FrontPlaceY == 7) || (FrontPlaceX == 3 && FrontPlaceY == 9)){
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0305c);
        }
        else if((FrontPlaceX == 4 && FrontPlaceY == 7) || (FrontPlaceX == 4 && FrontPlaceY == 9)){
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0305d);
        }
        else if((FrontPlaceX == 5 && FrontPlaceY == 7) || (FrontPlaceX == 5 && FrontPlaceY == 9)){
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0305e);
        }
        else if((FrontPlaceX == 6 && FrontPlaceY == 7) || (FrontPlaceX == 6 && FrontPlaceY == 9)){
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0305f);
        }
        else if((FrontPlaceX == 7 && FrontPlaceY == 7) || (FrontPlaceX == 7 && FrontPlaceY == 9)){
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0305g);
        }
        else if((FrontPlaceX == 6 && FrontPlaceY == 1) || (FrontPlaceX == 7 && FrontPlaceY == 1)){
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0305i);
        }
        else if((FrontPlaceX == 2 && FrontPlaceY == 2) || (FrontPlaceX == 2 && FrontPlaceY == 3) ||
                (FrontPlaceX == 1 && FrontPlaceY == 2)){
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0205b);
        }
        else if(FrontPlaceX == 9 && FrontPlaceY == 1){
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0305h);
        }
        else if(FrontPlaceX == 2 && FrontPlaceY == 4){
            SEPlay(11);
            MsgAppear(R.drawable.msgmap0305k);
        }
        else if(FrontPlaceX==5 && FrontPlaceY==0){
            if(!GetDictFlag("Map0305RopeGet")){
                SetDictFlag("Map0305RopeGet",true);
                SetDictFlag("ItemRope",true);
                SaveDictFlag();
                ImageAppear(Image0305Rope,false);
                SEPlay(8);
                MsgAppearWait(R.drawable.msgmap0305j);
            }
        }
        else if(FrontPlaceX == 1 && FrontPlaceY ==1){
            if(!GetDictFlag("Map0305Pien")){
                SetDictFlag("Map0305Pien",true);
                SaveDictFlag();
                ImageAppear(Image0305Pien,false);
                EventSet(M0305.GetEvent());
                SEPlay(8);
                MsgAppearWait(R.drawable.msggeneralpien);
            }
        }
        else if(FrontPlaceX == 9 && FrontPlaceY == 7){
            PCAppear("ToCrystal");
        }
        else if(FrontPlaceX == 8 && FrontPlaceY == 6){
            // Same keyed-door pattern as CheckM0215, gated by Map0305DoorKey and firing the same
            // M0305 event as the pickup at (1,1).
            if(!GetDictFlag("Map0305DoorOpen")){
                if(GetDictFlag("Map0305DoorKey")){
                    SetDictFlag("Map0305DoorOpen",true);
                    SaveDictFlag();
                    ImageAppear(Image0305Door,false);
                    EventSet(M0305.GetEvent());
                    SEPlay(9);
                    MsgAppearWait(R.drawable.msggeneralopendoor);
                }
                else{
                    SEPlay(11);
                    MsgAppear(R.drawable.msggenerallocked);
                }
            }
        }
    }

    /**
     * CheckM0306 to CheckM0312 differ only in which pic field they pass; every other tile on those
     * maps does nothing.
     */
    public void CheckM0306(){
        if(FrontPlaceX == 5 && FrontPlaceY == 5){
            PicAppear(pic0306);
        }
    }

    public void CheckM0307(){
        if(FrontPlaceX == 5 && FrontPlaceY == 5){
            PicAppear(pic0307);
        }
    }

    public void CheckM0308(){
        if(FrontPlaceX == 5 && FrontPlaceY == 5){
            PicAppear(pic0308);
        }
    }

    public void CheckM0309(){
        if(FrontPlaceX == 5 && FrontPlaceY == 5){
            PicAppear(pic0309);
        }
    }

    public void CheckM0310(){
        if(FrontPlaceX == 5 && FrontPlaceY == 5){
            PicAppear(pic0310);
        }
    }

    public void CheckM0311(){
        if(FrontPlaceX == 5 && FrontPlaceY == 5){
            PicAppear(pic0311);
        }
    }

    public void CheckM0312(){
        if(FrontPlaceX == 5 && FrontPlaceY == 5){
            PicAppear(pic0312);
        }
    }

    /**
     * Besides the centre picture, (4,6) is a one-time pickup guarded by its own Map0313Pien flag.
     */
    public void CheckM0313(){
        if(FrontPlaceX == 5 && FrontPlaceY == 5){
            PicAppear(pic0313);
        }
        else if(FrontPlaceX ==4 && FrontPlaceY == 6){
            if(!GetDictFlag("Map0313Pien")){
                SetDictFlag("Map0313Pien",true);
                SaveDictFlag();
                ImageAppear(Image0313Pien,false);
                EventSet(M0313.GetEvent());
                SEPlay(8);
                MsgAppearWait(R.drawable.msggeneralpien);
            }
        }

    }

    /**
     * Each candle map has its own fire flag but shares ItemTorch, which is never cleared here, so
     * one torch lights all four candles in any order.
     */
    public void CheckM0402(){
        if(FrontPlaceX == 5 && FrontPlaceY == 8){
            if(!GetDictFlag("Map0402CandleFire")){
                if(GetDictFlag("ItemTorch")){
                    SetDictFlag("Map0402CandleFire",true);
                    SaveDictFlag();
                    // Lighting raises the candle view to level 1 and reveals the number image;
                    // without the torch the message repeats and no flag changes.
                    Image0402Candle.setImageLevel(1);
                    ImageAppear(Image0402Num,true);
                    SEPlay(2);
                    MsgAppearWait(R.drawable.msggeneralcandlelight);
                }else{
                    SEPlay(11);
                    MsgAppear(R.drawable.msggeneralcandle);
                }
            }
        }
    }

    public void CheckM0403(){
        if(FrontPlaceX == 5 && FrontPlaceY == 8){
            if(!GetDictFlag("Map0403CandleFire")){
                if(GetDictFlag("ItemTorch")){
                    SetDictFlag("Map0403CandleFire",true);
                    SaveDictFlag();
                    Image0403Candle.setImageLevel(1);
                    ImageAppear(Image0403Num,true);
                    SEPlay(2);
                    MsgAppearWait(R.drawable.msggeneralcandlelight);
                }else{
                    SEPlay(11);
                    MsgAppear(R.drawable.msggeneralcandle);
                }
            }
        }
        else if(FrontPlaceX == 1 && FrontPlaceY == 8){
            // Same one-time pickup as other maps, but it shows message msgmap0403a instead of the
            // general pickup message.
            if(!GetDictFlag("Map0403Pien")){
                SetDictFlag("Map0403Pien",true);
                SaveDictFlag();
                ImageAppear(Image0403Pien,false);
                EventSet(M0403.GetEvent());
                SEPlay(8);
                MsgAppearWait(R.drawable.msgmap0403a);
            }
        }
    }

    public void CheckM0404(){
        if(FrontPlaceX == 5 && FrontPlaceY == 8){
            if(!GetDictFlag("Map0404CandleFire")){
                if(GetDictFlag("ItemTorch")){
                    SetDictFlag("Map0404CandleFire",true);
                    SaveDictFlag();
                    Image0404Candle.setImageLevel(1);
                    ImageAppear(Image0404Num,true);
                    SEPlay(2);
                    MsgAppearWait(R.drawable.msggeneralcandlelight);
                }else{
                    SEPlay(11);
                    MsgAppear(R.drawable.msggeneralcandle);
                }
            }
        }
    }

    public void CheckM0405(){
        if(FrontPlaceX == 5 && FrontPlaceY == 8){
            if(!GetDictFlag("Map0405CandleFire")){
                if(GetDictFlag("ItemTorch")){
                    SetDictFlag("Map0405CandleFire",true);
                    SaveDictFlag();
                    Image0405Candle.setImageLevel(1);
                    ImageAppear(Image0405Num,true);
                    SEPlay(2);
                    MsgAppearWait(R.drawable.msggeneralcandlelight);
                }else{
                    SEPlay(11);
                    MsgAppear(R.drawable.msggeneralcandle);
                }
            }
        }
    }
}

/*
 * Runs the main play screen: a map view takes movement and check commands, a message strip shows
 * the current message drawable, and seven puzzle views sit hidden over the map until a puzzle is
 * entered. Holding one of four arrow areas starts a repeating 10 ms timer that feeds the held
 * direction to the map on the UI thread until the finger lifts or slides out. The item button
 * toggles a list rebuilt from saved flags, and tapping a row picks a message image for the strip.
 * Entering a puzzle swaps the down arrow and check button for back and puzzle-check buttons, and
 * going back reverses it. The map name, X, Y and facing are copied into Access and saved before
 * the hint screen opens, when a puzzle opens, and on pause.
 */
package com.evveria.pienhelp;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PPlay extends Base {
    /**
     * These fields share their type names. In expressions such as MapOperation.WalkOrder(...),
     * Java resolves the simple name to the field first, so those calls go to the view instances
     * found in onCreate.
     */
    MapOperation MapOperation;
    MsgOperation MsgOperation;

    // 버섯
    DMushroom DMushroom;
    // 퍼즐
    DPuzzle DPuzzle;
    // 잠김
    DLocked DLocked;
    // 눈
    DEye DEye;
    // 수정
    DCrystal DCrystal;
    // 광석
    DOre DOre;
    // 독
    DPoison DPoison;

    /**
     * Each container holds one ad, and onCreate gives both the same Access.AdWidth by
     * Access.AdHeight size.
     */
    RelativeLayout Relative1, Relative2;
    LinearLayout.LayoutParams AdParams;

    ListView TableItem;
    /**
     * Backing rows for the item list. After ReloadListItem it holds one Cell per entry of
     * Access.ListItem, which is at least five.
     */
    ArrayList<Cell> ListTableItem = new ArrayList<Cell>();
    CellAdapter cellAdapterItem;

    ImageView ImageUp, ImageLeft, ImageDown, ImageRight;
    ImageButton ButtonHint, ButtonItem, ButtonCheck;
    ImageButton ButtonPCBack, ButtonPCCheck;

    /**
     * Gates the arrow hit tests in onTouchEvent. Those tests read touch coordinates directly, so
     * disabling the arrow ImageViews alone would not stop walking. Every method here that changes
     * the arrows' enabled state also sets this flag.
     */
    Boolean ButtonArrowEnable = true;

    /**
     * Each is null while idle. WalkStart and WaitStart create a timer only when it is null.
     * WalkStop and WaitStop cancel and null it, so the next start builds a fresh Timer, since a
     * cancelled java.util.Timer cannot be scheduled again.
     */
    Timer TimerWalk, TimerWait;
    /**
     * Created as a field, so it binds to the thread constructing the activity, the main thread.
     * Timer ticks post through it so map and view work runs there rather than on the Timer's own
     * thread.
     */
    Handler TimerWalkHandler = new Handler();
    int TapDirection = 0;   // 0: 없음, 8/4/2/6: 위/왼쪽/아래/오른쪽
    TimerWalkTask timerWalkTask;
    Handler TimerWaitHandler = new Handler();
    TimerWaitTask timerWaitTask;

    /**
     * True while the item list is showing. Only TapItem flips it, and it picks which branch the
     * next tap on the item button takes.
     */
    Boolean ItemViewAppear = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vplay);

        Access = (AppDelegate) getApplication();

        Relative1 = findViewById(R.id.Relative1);
        Relative2 = findViewById(R.id.Relative2);
        AdParams = new LinearLayout.LayoutParams(Access.AdWidth, Access.AdHeight);
        Relative1.setLayoutParams(AdParams);
        Relative2.setLayoutParams(AdParams);

        // One request object is built and passed to both ad views.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1 = findViewById(R.id.AdMob1);
        adView2 = findViewById(R.id.AdMob2);
        adView1.loadAd(adRequest);
        adView2.loadAd(adRequest);

        MapOperation = findViewById(R.id.MapOperation);
        MsgOperation = findViewById(R.id.MsgOperation);

        // 버섯
        DMushroom = findViewById(R.id.DMushroom);
        // 퍼즐
        DPuzzle = findViewById(R.id.DPuzzle);
        // 잠김
        DLocked = findViewById(R.id.DLocked);
        // 눈
        DEye = findViewById(R.id.DEye);
        // 수정
        DCrystal = findViewById(R.id.DCrystal);
        // 광석
        DOre = findViewById(R.id.DOre);
        // 독
        DPoison = findViewById(R.id.DPoison);

        TableItem = findViewById(R.id.TableItem);

        ImageUp = findViewById(R.id.ImageUp);
        ImageLeft = findViewById(R.id.ImageLeft);
        ImageDown = findViewById(R.id.ImageDown);
        ImageRight = findViewById(R.id.ImageRight);
        ButtonHint = findViewById(R.id.ButtonHint);
        ButtonItem = findViewById(R.id.ButtonItem);
        ButtonCheck = findViewById(R.id.ButtonCheck);
        ButtonPCBack = findViewById(R.id.ButtonPCBack);
        ButtonPCCheck = findViewById(R.id.ButtonPCCheck);

        // The map and all seven puzzle views get the same 0,0,100,60 box, so a shown puzzle covers
        // the map exactly. The message strip starts at 60 with height 12, directly below, and the
        // controls start at 75.
        MapOperation.setLayoutParams(GetParams(0,0,100,60));
        DMushroom.setLayoutParams(GetParams(0,0,100,60));
        DPuzzle.setLayoutParams(GetParams(0,0,100,60));
        DLocked.setLayoutParams(GetParams(0,0,100,60));
        DEye.setLayoutParams(GetParams(0,0,100,60));
        DCrystal.setLayoutParams(GetParams(0,0,100,60));
        DOre.setLayoutParams(GetParams(0,0,100,60));
        DPoison.setLayoutParams(GetParams(0,0,100,60));
        MsgOperation.setLayoutParams(GetParams(0,60,100,12));
        TableItem.setLayoutParams(GetParams(20,5,60,50));
        // Up sits at x 18, width 15, on the row at 75; left, down and right sit at x 1, 18 and 35
        // on the row at 87. onTouchEvent repeats these spans as PX(18)..PX(33), PX(1)..PX(16) and
        // PX(35)..PX(50), so moving an arrow here means changing those tests too.
        ImageUp.setLayoutParams(GetParams(18,75,15,10));
        ImageLeft.setLayoutParams(GetParams(1,87,15,10));
        ImageDown.setLayoutParams(GetParams(18,87,15,10));
        ImageRight.setLayoutParams(GetParams(35,87,15,10));
        ButtonHint.setLayoutParams(GetParams(57,75,15,10));
        ButtonItem.setLayoutParams(GetParams(57,87,15,10));
        ButtonCheck.setLayoutParams(GetParams(79,81,20,10));
        // The puzzle back and check buttons take the exact slots of the down arrow and the check
        // button. They start hidden, and RequestPCStart swaps them in.
        ButtonPCBack.setLayoutParams(GetParams(18,87,15,10));
        ButtonPCCheck.setLayoutParams(GetParams(79,81,20,10));
        ImageAppear(ButtonPCBack,false);
        ImageAppear(ButtonPCCheck,false);

        // The map receives this activity for both of its first two parameters plus the same box as
        // its layout. The puzzle views below are set up the same way and then hidden.
        MapOperation.InitSetting(this, this, GetParams(0,0,100,60));
        // 버섯
        DMushroom.Setting(this, this, GetParams(0,0,100,60));
        // 퍼즐
        DPuzzle.Setting(this, this, GetParams(0,0,100,60));
        // 잠김
        DLocked.Setting(this, this, GetParams(0,0,100,60));
        // 눈
        DEye.Setting(this, this, GetParams(0,0,100,60));
        // 수정
        DCrystal.Setting(this, this, GetParams(0,0,100,60));
        // 광석
        DOre.Setting(this, this, GetParams(0,0,100,60));
        // 독
        DPoison.Setting(this, this, GetParams(0,0,100,60));

        // 버섯
        DMushroom.setVisibility(View.INVISIBLE);
        // 퍼즐
        DPuzzle.setVisibility(View.INVISIBLE);
        // 잠김
        DLocked.setVisibility(View.INVISIBLE);
        // 눈
        DEye.setVisibility(View.INVISIBLE);
        // 수정
        DCrystal.setVisibility(View.INVISIBLE);
        // 광석
        DOre.setVisibility(View.INVISIBLE);
        // 독
        DPoison.setVisibility(View.INVISIBLE);

        // The message view's own box is 0,0,100,12: the same 12 height as its layout slot, but
        // starting at its own origin.
        MsgOperation.Setting(this, GetParams(0,0,100,12));

        // The adapter is bound to ListTableItem, and the list stays hidden until TapItem opens it.
        cellAdapterItem = new CellAdapter(this);
        cellAdapterItem.setCells(ListTableItem);
        TableItem.setAdapter(cellAdapterItem);
        TableItem.setVisibility(View.INVISIBLE);
        TableItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Compares the tapped row's tag with each item name in turn and stores the
                // matching message drawable in Access.CurrentMsg. Padding rows have an empty tag
                // and get msgitemdammy. The Pien count row, whose tag is the Pien label plus a
                // count such as "3 / 16", falls to the final branch when it equals none of them.
                if (JudgeString(ListTableItem.get(position).getTag(), getString(R.string.ItemAx)))
                    Access.CurrentMsg = R.drawable.msgitemax;
                else  if (JudgeString(ListTableItem.get(position).getTag(), getString(R.string.ItemBoard)))
                    Access.CurrentMsg = R.drawable.msgitemboard;
                else if (JudgeString(ListTableItem.get(position).getTag(), getString(R.string.ItemFlint)))
                    Access.CurrentMsg = R.drawable.msgitemflint;
                else if (JudgeString(ListTableItem.get(position).getTag(), getString(R.string.ItemGlasses)))
                    Access.CurrentMsg = R.drawable.msgitemglasses;
                else if (JudgeString(ListTableItem.get(position).getTag(), getString(R.string.ItemStone)))
                    Access.CurrentMsg = R.drawable.msgitemstone;
                else if (JudgeString(ListTableItem.get(position).getTag(), getString(R.string.ItemKey)))
                    Access.CurrentMsg = R.drawable.msgitemkey;
                else if (JudgeString(ListTableItem.get(position).getTag(), getString(R.string.ItemLever)))
                    Access.CurrentMsg = R.drawable.msgitemlever;
                else if (JudgeString(ListTableItem.get(position).getTag(), getString(R.string.ItemOil)))
                    Access.CurrentMsg = R.drawable.msgitemoil;
                else if (JudgeString(ListTableItem.get(position).getTag(), getString(R.string.ItemPincet)))
                    Access.CurrentMsg = R.drawable.msgitempincet;
                else if (JudgeString(ListTableItem.get(position).getTag(), getString(R.string.ItemRope)))
                    Access.CurrentMsg = R.drawable.msgitemrope;
                else if (JudgeString(ListTableItem.get(position).getTag(), getString(R.string.ItemShovel)))
                    Access.CurrentMsg = R.drawable.msgitemshovel;
                else if (JudgeString(ListTableItem.get(position).getTag(), getString(R.string.ItemTorch)))
                    Access.CurrentMsg = R.drawable.msgitemtorch;
                else if (JudgeString(ListTableItem.get(position).getTag(), getString(R.string.ItemStick)))
                    Access.CurrentMsg = R.drawable.msgitemstick;
                else if (JudgeString(ListTableItem.get(position).getTag(), getString(R.string.ItemTwig)))
                    Access.CurrentMsg = R.drawable.msgitemtwig;
                else if (JudgeString(ListTableItem.get(position).getTag(), ""))
                    Access.CurrentMsg = R.drawable.msgitemdammy;
                else
                    Access.CurrentMsg = R.drawable.msgitempien;

                // The choice is handed over only through Access.CurrentMsg, set just above, before
                // SetMsg is called.
                MsgOperation.SetMsg();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cleanupView(findViewById(R.id.vplay));
        System.gc();
    }

    @Override
    public void onResume() {
        super.onResume();

        // By the activity lifecycle this always follows InitSetting from onCreate on first start.
        // It also runs again after every pause.
        MapOperation.MapInitSet();
    }

    /**
     * Stops a held walk, then copies the current map and facing into Access and persists them, so
     * leaving the screen keeps the position. onResume then re-initialises the map through MapInitSet.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The Timer keeps firing regardless of the activity's state, so a walk still held at pause
        // is cancelled here.
        WalkStop();

        Access.SaveMap = MapOperation.NowMap;
        Access.SavePlaceX = MapOperation.NowPlaceX;
        Access.SavePlaceY = MapOperation.NowPlaceY;
        Access.SaveDirection = MapOperation.NowDirection;

        SaveMapPlace();
    }

    public void Click(View v){
        // Dispatches by view id to the five Tap methods; any other id does nothing.
        switch (v.getId()) {
            case R.id.ButtonHint:
                TapHint();
                break;
            case R.id.ButtonItem:
                TapItem();
                break;
            case R.id.ButtonCheck:
                TapCheck();
                break;
            case R.id.ButtonPCBack:
                TapPCBack();
                break;
            case R.id.ButtonPCCheck:
                TapPCCheck();
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only DOWN can start a walk. MOVE only stops it when the finger leaves the box chosen at
        // DOWN, so sliding back in or onto another arrow neither restarts nor turns. UP or CANCEL
        // always stop it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (ButtonArrowEnable) {
                    // The x span PX(18)..PX(33) matches the up arrow's x 18 plus width 15. Its y
                    // runs from the stored top Access.ListButtonLocationUp[1] down PY(10), the
                    // arrow's height. The other three arrows share ListButtonLocationDown[1]
                    // because they sit on one row.
                    if (PX(18) <= (int)event.getX() && (int)event.getX() <= PX(33)  && Access.ListButtonLocationUp[1] <= (int)event.getY() && (int)event.getY() <= Access.ListButtonLocationUp[1] + PY(10)) {
                        TapDirection = 8;
                        WalkStart();
                    } else if (PX(1) <= (int)event.getX() && (int)event.getX() <= PX(16)  && Access.ListButtonLocationDown[1] <= (int)event.getY() && (int)event.getY() <= Access.ListButtonLocationDown[1] + PY(10)) {
                        TapDirection = 4;
                        WalkStart();
                    } else if (PX(18) <= (int)event.getX() && (int)event.getX() <= PX(33)  && Access.ListButtonLocationDown[1] <= (int)event.getY() && (int)event.getY() <= Access.ListButtonLocationDown[1] + PY(10)) {
                        TapDirection = 2;
                        WalkStart();
                    } else if (PX(35) <= (int)event.getX() && (int)event.getX() <= PX(50)  && Access.ListButtonLocationDown[1] <= (int)event.getY() && (int)event.getY() <= Access.ListButtonLocationDown[1] + PY(10)) {
                        TapDirection = 6;
                        WalkStart();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // WalkStop leaves TapDirection unchanged, so later MOVE events keep testing the
                // old box. WalkStop on an idle timer does nothing, so repeated stops are harmless.
                if (TapDirection == 8) {
                    if (PX(18) > (int)event.getX() || (int)event.getX() > PX(33) || Access.ListButtonLocationUp[1] > (int)event.getY() || (int)event.getY() > Access.ListButtonLocationUp[1] + PY(10)) WalkStop();
                } else if (TapDirection == 4) {
                    if (PX(1) > (int)event.getX() || (int)event.getX() > PX(16) || Access.ListButtonLocationDown[1] > (int)event.getY() || (int)event.getY() > Access.ListButtonLocationDown[1] + PY(10)) WalkStop();
                } else if (TapDirection == 2) {
                    if (PX(18) > (int)event.getX() || (int)event.getX() > PX(33) || Access.ListButtonLocationDown[1] > (int)event.getY() || (int)event.getY() > Access.ListButtonLocationDown[1] + PY(10)) WalkStop();
                } else if (TapDirection == 6) {
                    if (PX(35) > (int)event.getX() || (int)event.getX() > PX(50) || Access.ListButtonLocationDown[1] > (int)event.getY() || (int)event.getY() > Access.ListButtonLocationDown[1] + PY(10)) WalkStop();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                WalkStop();
                break;
        }
        return true;
    }

    public  void WalkStart() {
        // The null check keeps a second DOWN from stacking another timer while one runs. Delay 0
        // and period 10 make the first step immediate, then repeat about every 10 ms.
        if (TimerWalk == null) {
            TimerWalk = new Timer();
            timerWalkTask = new TimerWalkTask();
            TimerWalk.schedule(timerWalkTask, 0, 10);
        }
    }

    /**
     * Runs on the Timer's thread and only posts, so each tick's ToWalkOrder executes on
     * TimerWalkHandler's thread.
     */
    public class TimerWalkTask extends TimerTask {
        @Override
        public void run() {
            TimerWalkHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToWalkOrder();
                }
            });
        }
    }

    public void ToWalkOrder(){
        // Reads TapDirection at each tick, so the direction used is whatever ACTION_DOWN stored
        // last.
        MapOperation.WalkOrder(TapDirection);
    }

    public void WalkStop(){
        if (TimerWalk != null) {
            TimerWalk.cancel();
            TimerWalk = null;
        }
    }

    public void TapHint(){
        // Saves the position the same way as onPause before switching to the hint screen.
        Access.SaveMap = MapOperation.NowMap;
        Access.SavePlaceX = MapOperation.NowPlaceX;
        Access.SavePlaceY = MapOperation.NowPlaceY;
        Access.SaveDirection = MapOperation.NowDirection;
        SaveMapPlace();

        ViewChangeFromMain(PHint.class);
    }

    public void TapItem(){
        // Any shown message is hidden first, in both branches.
        MsgOperation.HiddenMsg();

        if (!ItemViewAppear){
            // The list is rebuilt from flags on each opening, so items gained since the last
            // opening appear. notifyDataSetChanged then makes the ListView redraw the refilled
            // rows.
            ReloadListItem();

            cellAdapterItem.notifyDataSetChanged();

            // Everything is disabled, then only ButtonItem is re-enabled, so the same button
            // closes the list. Closing enables all controls, including the arrow flag.
            RequestAllButtonDisable();
            ButtonItem.setEnabled(true);
            TableItem.setVisibility(View.VISIBLE);
            ItemViewAppear = true;
        } else {
            RequestAllButtonEnable();
            TableItem.setVisibility(View.INVISIBLE);
            ItemViewAppear = false;
        }
    }

    public void TapCheck(){
        // Check handling is left entirely to the map view.
        MapOperation.TapCheck();
    }

    public void ReloadListItem(){
        // Access.ListItem is cleared and rebuilt on each call. Each of the six key flags adds its
        // own ItemKey entry, so holding three keys lists the key three times. Every other item
        // appears at most once.
        Access.ListItem.clear();

        if (GetDictFlag("ItemKey0205Door")) Access.ListItem.add(getString(R.string.ItemKey));
        if (GetDictFlag("ItemKey0211DoorCenter")) Access.ListItem.add(getString(R.string.ItemKey));
        if (GetDictFlag("ItemKey0211DoorLeft")) Access.ListItem.add(getString(R.string.ItemKey));
        if (GetDictFlag("ItemKey0213Box")) Access.ListItem.add(getString(R.string.ItemKey));
        if (GetDictFlag("ItemKey0211DoorRight")) Access.ListItem.add(getString(R.string.ItemKey));
        if (GetDictFlag("ItemKey0209DoorRight")) Access.ListItem.add(getString(R.string.ItemKey));
        if (GetDictFlag("ItemPincet")) Access.ListItem.add(getString(R.string.ItemPincet));
        if (GetDictFlag("ItemStone")) Access.ListItem.add(getString(R.string.ItemStone));
        if (GetDictFlag("ItemAx")) Access.ListItem.add(getString(R.string.ItemAx));
        if (GetDictFlag("ItemShovel")) Access.ListItem.add(getString(R.string.ItemShovel));
        if (GetDictFlag("ItemBoard")) Access.ListItem.add(getString(R.string.ItemBoard));
        if (GetDictFlag("ItemLever")) Access.ListItem.add(getString(R.string.ItemLever));
        if (GetDictFlag("ItemOil")) Access.ListItem.add(getString(R.string.ItemOil));
        if (GetDictFlag("ItemRope")) Access.ListItem.add(getString(R.string.ItemRope));
        if (GetDictFlag("ItemTwig")) Access.ListItem.add(getString(R.string.ItemTwig));
        if (GetDictFlag("ItemFlint")) Access.ListItem.add(getString(R.string.ItemFlint));
        if (GetDictFlag("ItemStick")) Access.ListItem.add(getString(R.string.ItemStick));
        if (GetDictFlag("ItemTorch")) Access.ListItem.add(getString(R.string.ItemTorch));
        if (GetDictFlag("ItemGlasses")) Access.ListItem.add(getString(R.string.ItemGlasses));

        // Counts the 16 Pien flags listed below. The Pien row always goes in after the items; for
        // example, 5 set flags give the Pien label followed by "5 / 16".
        int PienCount = 0;
        if (GetDictFlag("Map0202Pien")) PienCount++;
        if (GetDictFlag("Map0203Pien")) PienCount++;
        if (GetDictFlag("Map0204Pien")) PienCount++;
        if (GetDictFlag("Map0205Pien")) PienCount++;
        if (GetDictFlag("Map0208Pien")) PienCount++;
        if (GetDictFlag("Map0209Pien")) PienCount++;
        if (GetDictFlag("Map0210Pien")) PienCount++;
        if (GetDictFlag("Map0211Pien")) PienCount++;
        if (GetDictFlag("Map0214Pien")) PienCount++;
        if (GetDictFlag("Map0215Pien")) PienCount++;
        if (GetDictFlag("Map0302Pien")) PienCount++;
        if (GetDictFlag("Map0305Pien")) PienCount++;
        if (GetDictFlag("Map0313Pien")) PienCount++;
        if (GetDictFlag("Map0403Pien")) PienCount++;
        if (GetDictFlag("Map0407Pien")) PienCount++;
        if (GetDictFlag("Map0501Pien")) PienCount++;
        Access.ListItem.add(getString(R.string.ItemPien) + PienCount + " / 16");

        while (Access.ListItem.size() < 5) Access.ListItem.add("");

        // Access.ListItem has already been padded with empty strings to at least five entries, so
        // with no items it holds the Pien row plus four blanks; longer lists are not trimmed.
        // ListTableItem is cleared and refilled rather than replaced, so it stays the object given
        // to setCells in onCreate.
        ListTableItem.clear();
        for (int i = 0; i < Access.ListItem.size(); i++) {
            Cell cell = new Cell();
            cell.setTag(Access.ListItem.get(i));
            ListTableItem.add(cell);
        }
    }

    /**
     * Disables the arrows, hint, item and check. None of the three Request...Button methods
     * touches ButtonPCBack or ButtonPCCheck.
     */
    public void RequestAllButtonDisable(){
        ImageUp.setEnabled(false);
        ImageLeft.setEnabled(false);
        ImageDown.setEnabled(false);
        ImageRight.setEnabled(false);
        ButtonArrowEnable = false;
        ButtonHint.setEnabled(false);
        ButtonItem.setEnabled(false);
        ButtonCheck.setEnabled(false);
    }

    public void RequestAllButtonEnable(){
        ImageUp.setEnabled(true);
        ImageLeft.setEnabled(true);
        ImageDown.setEnabled(true);
        ImageRight.setEnabled(true);
        ButtonArrowEnable = true;
        ButtonHint.setEnabled(true);
        ButtonItem.setEnabled(true);
        ButtonCheck.setEnabled(true);
    }

    /**
     * Leaves check as the only enabled control. RequestMessageSet uses it at once, and the wait
     * timer uses it after one second.
     */
    public void RequestOnlyCheckButtonEnable(){
        ImageUp.setEnabled(false);
        ImageLeft.setEnabled(false);
        ImageDown.setEnabled(false);
        ImageRight.setEnabled(false);
        ButtonArrowEnable = false;
        ButtonHint.setEnabled(false);
        ButtonItem.setEnabled(false);
        ButtonCheck.setEnabled(true);
    }

    /**
     * Shows the message and leaves only check enabled right away. RequestMessageSetWait instead
     * keeps every control disabled for one second first.
     */
    public void RequestMessageSet(){
        RequestOnlyCheckButtonEnable();

        MsgOperation.SetMsg();
    }

    /**
     * Disables everything and shows the message, then WaitStart enables only check after 1000 ms.
     */
    public void RequestMessageSetWait(){
        RequestAllButtonDisable();

        MsgOperation.SetMsg();

        WaitStart();
    }

    public void WaitStart() {
        // Single-shot, scheduled once after 1000 ms. A call while a wait is pending is ignored, so
        // it does not extend the wait.
        if (TimerWait == null) {
            TimerWait = new Timer();
            timerWaitTask = new TimerWaitTask();
            TimerWait.schedule(timerWaitTask, 1000);
        }
    }

    /**
     * Posts to TimerWaitHandler so the view changes run on the main thread. WaitStop afterwards
     * nulls TimerWait so a later WaitStart can schedule again.
     */
    public class TimerWaitTask extends TimerTask {
        @Override
        public void run() {
            TimerWaitHandler.post(new Runnable() {
                @Override
                public void run() {
                    RequestOnlyCheckButtonEnable();
                    WaitStop();
                }
            });
        }
    }

    public void WaitStop(){
        if (TimerWait != null) {
            TimerWait.cancel();
            TimerWait = null;
        }
    }

    public void RequestMessageHidden(){
        MsgOperation.HiddenMsg();
    }

    public void RequestPCStart(){
        // The position is saved before the puzzle opens, as in onPause and TapHint.
        Access.SaveMap = MapOperation.NowMap;
        Access.SavePlaceX = MapOperation.NowPlaceX;
        Access.SavePlaceY = MapOperation.NowPlaceY;
        Access.SaveDirection = MapOperation.NowDirection;
        SaveMapPlace();

        // Hides the down arrow and check button and shows the puzzle back and check buttons in
        // their slots. The puzzle buttons keep their enabled state because RequestAllButtonDisable
        // leaves them alone.
        RequestAllButtonDisable();
        ImageAppear(ImageDown,false);
        ImageAppear(ButtonPCBack,true);
        ImageAppear(ButtonCheck,false);
        ImageAppear(ButtonPCCheck,true);
        ButtonArrowEnable = false;

        // Only the view named by Access.CurrentPC is shown. A value matching none of the seven
        // leaves every puzzle view hidden, though the controls are still swapped.
        if (JudgeString(Access.CurrentPC, "ToMushroom"))
            DMushroom.setVisibility(View.VISIBLE);
        else if (JudgeString(Access.CurrentPC, "ToPuzzle"))
            DPuzzle.setVisibility(View.VISIBLE);
        else if (JudgeString(Access.CurrentPC, "ToLocked"))
            DLocked.setVisibility(View.VISIBLE);
        else if (JudgeString(Access.CurrentPC, "ToEye"))
            DEye.setVisibility(View.VISIBLE);
        else if (JudgeString(Access.CurrentPC, "ToCrystal"))
            DCrystal.setVisibility(View.VISIBLE);
        else if (JudgeString(Access.CurrentPC, "ToOre"))
            DOre.setVisibility(View.VISIBLE);
        else if (JudgeString(Access.CurrentPC, "ToPoison"))
            DPoison.setVisibility(View.VISIBLE);
    }

    public void TapPCBack(){
        // Reverses RequestPCStart: all controls come back on, the arrow and check button are
        // shown, the puzzle buttons are hidden, and any message is hidden.
        RequestAllButtonEnable();
        ImageAppear(ImageDown,true);
        ImageAppear(ButtonPCBack,false);
        ImageAppear(ButtonCheck,true);
        ImageAppear(ButtonPCCheck,false);
        ButtonArrowEnable = true;

        RequestMessageHidden();

        // Hides the puzzle view chosen by the same Access.CurrentPC test as RequestPCStart.
        // CurrentPC must still hold the value used when the puzzle opened, or the shown view stays
        // visible.
        if (JudgeString(Access.CurrentPC, "ToMushroom"))
            DMushroom.setVisibility(View.INVISIBLE);
        else if (JudgeString(Access.CurrentPC, "ToPuzzle"))
            DPuzzle.setVisibility(View.INVISIBLE);
        else if (JudgeString(Access.CurrentPC, "ToLocked"))
            DLocked.setVisibility(View.INVISIBLE);
        else if (JudgeString(Access.CurrentPC, "ToEye"))
            DEye.setVisibility(View.INVISIBLE);
        else if (JudgeString(Access.CurrentPC, "ToCrystal"))
            DCrystal.setVisibility(View.INVISIBLE);
        else if (JudgeString(Access.CurrentPC, "ToOre"))
            DOre.setVisibility(View.INVISIBLE);
        else if (JudgeString(Access.CurrentPC, "ToPoison"))
            DPoison.setVisibility(View.INVISIBLE);
    }

    public void TapPCCheck(){
        // Only hides the message.
        RequestMessageHidden();
    }

    public void RequestEnding(){
        // Leaves for PLoading through ViewChange, not ViewChangeFromMain as TapHint does.
        ViewChange(PLoading.class);
    }
}

/*
 * Runs the game's title menu: it lays out the menu views, chooses between starting a new game and
 * loading a saved one, and opens side panels for other games, sharing and rating. Every button
 * goes through Click to a Tap method, which either sets State and calls StateUpDate to show one
 * overlay, or writes Access.LoadType and switches to PLoading. Progress is read from and reset in
 * the shared flag and value stores reached through Access. A hidden left/right tap sequence on the
 * top image, read in onTouchEvent, opens an extra panel.
 */
package com.evveria.pienhelp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class PMenu extends Base {

	// ------------------------------ Member Variable Area ------------------------------

	RelativeLayout Relative1, Relative2;
	/**
	 * Sized from Access.AdWidth and Access.AdHeight and applied to both Relative1 and Relative2 in
	 * onCreate.
	 */
	LinearLayout.LayoutParams AdParams;

	ImageView DammyUp, DammyDown, ImageViewPien;
	ImageButton ButtonNewGame, ButtonLoadGame, ButtonOtherGame, ButtonPlease;

	ImageView Curtain, ImageViewNoticeNewGame;
	ImageButton ButtonCancel, ButtonOK;

	ImageView ImageViewTPG;
	ImageButton ButtonClose;

	ImageButton ButtonBack;
	ImageView ImageViewNoticePien2;
	ImageButton ButtonPien2;

	ImageView ImageViewNoticeRate, ImageViewNoticeIntroduce;
	ImageButton ButtonRate, ButtonTwitter, ButtonLine;

	/**
	 * One of "normal", "newgame", "othergame", "please" or "tpg"; only StateUpDate reads it, so
	 * set it before calling that method.
	 */
	String State = "normal";

	/**
	 * True when no "SaveExit" flag is stored; New Game then starts at once instead of asking for
	 * confirmation first.
	 */
	boolean InitStart = false;

	/**
	 * Every flag that FlagInit clears when a new game starts; a flag missing from this list keeps
	 * its old value from an earlier game.
	 */
	String[] DictFlagKey = { "SaveExit", "Map0202Pien", "Map0202DoorKey", "Map0202DoorOpen", "Map0202Woodstand",
		"Map0202Key", "Map0203Pien", "Map0203BoardSet", "Map0204Pien", "Map0204DoorKey", "Map0204DoorOpen",
		"Map0205Pien", "Map0205CorkRemove", "Map0205PuzzleClear", "Map0205DoorKey", "Map0205DoorOpen",
		"Map0205BoxOpen", "Map0206WaterChanged", "Map0206Key", "Map0208Pien", "Map0208DoorKey", "Map0208DoorOpen",
		"Map0208AxGet", "Map0209Pien", "Map0209StonePut", "Map0209DoorLeftOpen", "Map0209DoorRightKey",
		"Map0209DoorRightOpen", "Map0210Pien", "Map0210StoneGet", "Map0210MtstoneRemove", "Map0210BoardGet",
		"Map0211Pien", "Map0211ShovelGet", "Map0211DoorKey", "Map0211DoorOpen", "Map0211DoorLeftKey",
		"Map0211DoorLeftOpen", "Map0211DoorCenterKey", "Map0211DoorCenterOpen", "Map0211DoorRightKey",
		"Map0211DoorRightOpen", "Map0213LeverBroken", "Map0213LeverSet", "Map0213BoxKey", "Map0213BoxOpen",
		"Map0214Pien", "Map0214LeverGet", "Map0214NumClearLeft", "Map0214NumClearRight", "Map0215DoorKey",
		"Map0215DoorOpen", "Map0215Pien", "Map0301FirstVisit", "Map0302Pien", "Map0303PienCheck", "Map0303PienDrop",
		"Map0303RopeSet", "Map0304OilGet", "Map0304FireLight", "Map0304StickGet", "Map0304TorchGet", "Map0305Pien",
		"Map0305DoorKey", "Map0305DoorOpen", "Map0305RopeGet", "Map0313Pien", "Map0402CandleFire", "Map0403Pien",
		"Map0403CandleFire", "Map0404CandleFire", "Map0405CandleFire", "Map0406Mtstone1", "Map0406Mtstone2",
		"Map0406Mtstone3", "Map0406Mtstone4", "Map0406Mtstone5", "Map0406Mtstone6", "Map0406Mtstone7",
		"Map0406Mtstone8", "Map0406Mtstone9", "Map0406Mtstone10", "Map0406Mtstone11", "Map0406Mtstone12",
		"Map0406Mtstone13", "Map0406Mtstone14", "Map0406Mtstone15", "Map0406Mtstone16", "Map0407Mtstone1",
		"Map0407Mtstone2", "Map0407Mtstone3", "Map0407Mtstone4", "Map0407Mtstone5", "Map0407Pien", "Map0407DoorKey",
		"Map0407DoorOpen", "Map0407BoxOpen", "Map0501Pien", "Map0501Key", "Map0501TwigGet", "ItemAx", "ItemBoard",
		"ItemLever", "ItemRope", "ItemShovel", "ItemStone", "ItemTwig", "ItemPincet", "ItemOil", "ItemFlint",
		"ItemTorch", "ItemStick", "ItemGlasses", "ItemKey0205Door", "ItemKey0211DoorCenter", "ItemKey0211DoorLeft",
		"ItemKey0213Box", "ItemKey0211DoorRight", "ItemKey0209DoorRight", "Clear" };

	/**
	 * Every numeric value that FlagInit sets to 0 before it writes the fixed panel values.
	 */
	String[] DictOtherKey = { "MushroomNumRed", "MushroomNumBlue", "MushroomNumGreen", "MushroomNumYellow",
		"EyeAlphabet1", "EyeAlphabet2", "EyeAlphabet3", "LightNumCyan", "LightNumYellow", "LightNumGreen",
		"LightNumPurple", "OrbNum1", "OrbNum2", "OrbNum3", "OrbNum4", "Panel1", "Panel2", "Panel3", "Panel4",
		"Panel5", "Panel6", "Panel7", "Panel8", "Panel9", "PanelSpace", "PoisonNumRed", "PoisonNumBlue",
		"PoisonNumGreen", "PoisonNumYellow" };

	/**
	 * Gates the hidden tap sequence in onTouchEvent; StateUpDate sets it true only in the "normal"
	 * state.
	 */
	boolean EyeTapEnable = true;

	/**
	 * The nine taps of the hidden sequence; Index counts how many have been matched so far, and
	 * both tap handlers read ListCorrect[Index], so Index must stay between 0 and 8 when they run.
	 */
	String[] ListCorrect = { "R", "L", "L", "R", "R", "R", "L", "L", "R"};
	int Index = 0;

	// ------------------------------ State Change Area ------------------------------

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vmenu);

		// Access must be set before anything below reads AdWidth, AdHeight or the stored flags.
		Access = (AppDelegate) this.getApplication();

		// ------------------------------ Initialize Area ------------------------------

		Relative1 = findViewById(R.id.Relative1);
		Relative2 = findViewById(R.id.Relative2);

		AdParams = new LinearLayout.LayoutParams(Access.AdWidth, Access.AdHeight);

		Relative1.setLayoutParams(AdParams);
		Relative2.setLayoutParams(AdParams);

		DammyUp = findViewById(R.id.DammyUp);
		DammyDown = findViewById(R.id.DammyDown);
		ImageViewPien = findViewById(R.id.ImageViewPien);
		ButtonNewGame = findViewById(R.id.ButtonNewGame);
		ButtonLoadGame = findViewById(R.id.ButtonLoadGame);
		ButtonOtherGame = findViewById(R.id.ButtonOtherGame);
		ButtonPlease = findViewById(R.id.ButtonPlease);

		Curtain = findViewById(R.id.Curtain);
		ImageViewNoticeNewGame = findViewById(R.id.ImageViewNoticeNewGame);
		ButtonCancel = findViewById(R.id.ButtonCancel);
		ButtonOK = findViewById(R.id.ButtonOK);

		ImageViewTPG = findViewById(R.id.ImageViewTPG);
		ButtonClose = findViewById(R.id.ButtonClose);

		ButtonBack = findViewById(R.id.ButtonBack);
		ImageViewNoticePien2 = findViewById(R.id.ImageViewNoticePien2);
		ButtonPien2 = findViewById(R.id.ButtonPien2);

		ImageViewNoticeRate = findViewById(R.id.ImageViewNoticeRate);
		ButtonRate = findViewById(R.id.ButtonRate);

		ImageViewNoticeIntroduce = findViewById(R.id.ImageViewNoticeIntroduce);

		ButtonTwitter = findViewById(R.id.ButtonTwitter);
		ButtonLine = findViewById(R.id.ButtonLine);

		DammyUp.setLayoutParams(GetParams(18, 75, 15, 10));
		DammyDown.setLayoutParams(GetParams(18, 87, 15, 10));
		ImageViewPien.setLayoutParams(GetParams(0, 0, 100, 50));
		ButtonNewGame.setLayoutParams(GetParams(15, 52, 70, 10));
		ButtonLoadGame.setLayoutParams(GetParams(15, 64, 70, 10));
		ButtonOtherGame.setLayoutParams(GetParams(15, 76, 70, 10));
		ButtonPlease.setLayoutParams(GetParams(15, 88, 70, 10));

		Curtain.setLayoutParams(GetParams(0, 0, 100, 100));
		ImageViewNoticeNewGame.setLayoutParams(GetParams(10, 5, 80, 50));
		ButtonCancel.setLayoutParams(GetParams(10, 43, 40, 12));
		ButtonOK.setLayoutParams(GetParams(50, 43, 40, 12));

		ImageViewTPG.setLayoutParams(GetParams(10, 5, 80, 50));
		ButtonClose.setLayoutParams(GetParams(10, 43, 80, 12));

		ButtonBack.setLayoutParams(GetParams(17, 0, 15, 10));
		ImageViewNoticePien2.setLayoutParams(GetParams(10, 12, 80, 25));
		ButtonPien2.setLayoutParams(GetParams(10, 25, 80, 12));

		ImageViewNoticeRate.setLayoutParams(GetParams(17, 12, 66, 42));
		ButtonRate.setLayoutParams(GetParams(17, 44, 66, 10));

		ImageViewNoticeIntroduce.setLayoutParams(GetParams(17, 56, 66, 42));

		// Japanese locales show Twitter and Line side by side, each 33 wide; elsewhere Twitter
		// alone takes the full 66 and Line gets all-zero params.
		if (JudgeString(Locale.getDefault().getLanguage(), "ja")) {
			ButtonTwitter.setLayoutParams(GetParams(17, 88, 33, 10));
			ButtonLine.setLayoutParams(GetParams(50, 88, 33, 10));
		} else {
			ButtonTwitter.setLayoutParams(GetParams(17, 88, 66, 10));
			ButtonLine.setLayoutParams(GetParams(0, 0, 0, 0));
		}

		// With no saved game, Load is hidden, and New Game skips the confirmation overlay because
		// there is no progress to lose.
		if (!GetDictFlag("SaveExit")) {
			InitStart = true;
			ImageAppear(ButtonLoadGame, false);
		} else {
			InitStart = false;
			ImageAppear(ButtonLoadGame, true);
		}

		// Calls StateUpDate once at startup, so every overlay starts hidden and the menu buttons
		// start enabled, whatever the layout file sets.
		State = "normal";
		StateUpDate();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cleanupView(this.findViewById(R.id.vmenu));
		System.gc();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onWindowFocusChanged(boolean HasFocus) {
		super.onWindowFocusChanged(HasFocus);

		// Reads the two placeholder views' screen positions here rather than in onCreate, because
		// positions are only known once the views have been laid out.
		DammyUp.getLocationOnScreen(Access.ListButtonLocationUp);
		DammyDown.getLocationOnScreen(Access.ListButtonLocationDown);
	}

	// ------------------------------ Event Process Area ------------------------------

	public void Click(View sender) {
		// Maps each button id to its handler; an id not listed is ignored.
		switch(sender.getId()) {
		case R.id.ButtonNewGame:
			TapNewGame();
			break;
		case R.id.ButtonLoadGame:
			TapLoadGame();
			break;
		case R.id.ButtonOtherGame:
			TapOtherGame();
			break;
		case R.id.ButtonPlease:
			TapPlease();
			break;
		case R.id.ButtonCancel:
			TapCancel();
			break;
		case R.id.ButtonOK:
			TapOK();
			break;
		case R.id.ButtonBack:
			TapBack();
			break;
		case R.id.ButtonPien2:
			TapPien2();
			break;
		case R.id.ButtonRate:
			TapRate();
			break;
		case R.id.ButtonTwitter:
			TapTwitter();
			break;
		case R.id.ButtonLine:
			TapLine();
			break;
		case R.id.ButtonClose:
			TapClose();
			break;
		default:
			break;
		}
	}

	private void TapEyeLeftTouchDown() {
		// Shows image level 3 while a finger is down on the left half; TapEyeTouchUp puts level 1
		// back.
		ImageViewPien.setImageLevel(3);
		SEPlay(buttonmenu);

		// A wrong left tap resets to 0, because the sequence starts with "R", so an "L" can never
		// begin a new try.
		if (JudgeString(ListCorrect[Index], "L")) {
			Index = Index + 1;
		} else {
			Index = 0;
		}
	}

	private void TapEyeRightTouchDown() {
		ImageViewPien.setImageLevel(4);

		// At Index 8 the next correct tap is the final "R", which plays the solve sound below, so the
		// usual tap sound is skipped to avoid playing both.
		if (Index < 8) {
			SEPlay(buttonmenu);
		}

		// A wrong right tap restarts at 1 rather than 0: ListCorrect[0] is "R", so that same tap
		// counts as the first step of a new try. For example, after R, L (Index 2), a right tap is
		// checked against "L", fails, and leaves Index at 1.
		if (JudgeString(ListCorrect[Index], "R")) {
			Index = Index + 1;
		} else {
			Index = 1;
		}

		// Reached only from Index 8, whose entry is "R". Index goes back to 0 before the panel
		// opens, so the next attempt starts clean and ListCorrect is never read at 9.
		if (Index == 9) {
			SEPlay(solve);
			Index = 0;
			State = "tpg";
			StateUpDate();
		}
	}

	private void TapEyeTouchUp() {
		ImageViewPien.setImageLevel(1);
	}

	private void TapNewGame() {

		SEPlay(buttonmenu);

		// Both branches end the same way; the "newgame" overlay's OK button (TapOK) runs the same
		// reset-and-load steps after the player confirms.
		if (InitStart) {

			FlagInit();

			Access.LoadType = "New";

			ViewChange(PLoading.class);

		} else {

			State = "newgame";
			StateUpDate();

		}

	}

	private void TapLoadGame() {

		SEPlay(buttonmenu);

		// The "Clear" flag picks which LoadType PLoading receives, so a finished game loads as
		// "Clear" instead of "Load".
		if (!GetDictFlag("Clear")) {
			Access.LoadType = "Load";
		} else {
			Access.LoadType = "Clear";
		}

		ViewChange(PLoading.class);

	}

	private void TapOtherGame() {

		SEPlay(buttonmenu);

		State = "othergame";
		StateUpDate();

	}

	private void TapPlease() {

		SEPlay(buttonmenu);

		State = "please";
		StateUpDate();

	}

	private void TapCancel() {
		SEPlay(buttonmenu);

		State = "normal";
		StateUpDate();
	}

	private void TapOK() {

		SEPlay(buttonmenu);

		FlagInit();

		Access.LoadType = "New";

		ViewChange(PLoading.class);
	}

	private void TapBack() {

		SEPlay(buttonmenu);

		State = "normal";
		StateUpDate();

	}

	private void TapPien2() {
		try {
			// Opens the store link; if starting that activity throws, for example when no app
			// handles the URI, the web page link opens instead.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.GooglePlayPien2))));
		} catch (Exception e) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.WebPagePien2))));
		}

	}

	private void TapRate() {
		try {
			// Same store-then-web-page fallback as TapPien2, with the links for this game; like
			// TapPien2, it plays no button sound.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.GooglePlayPien1))));
		} catch (Exception e) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.WebPagePien1))));
		}

	}

	private void TapTwitter() {

		String url = "";
		try {
			// Appends each message piece to the base share URL, URL-encoded one at a time with
			// UTF-8 so spaces and symbols survive in the query.
			url = getString(R.string.TwitterURL) + URLEncoder.encode(getString(R.string.PleaseMsg), "UTF-8")
				+ URLEncoder.encode(getString(R.string.PleaseDLiOS), "UTF-8")
				+ URLEncoder.encode(getString(R.string.PleaseURLiOS), "UTF-8")
				+ URLEncoder.encode(getString(R.string.PleaseDLAndroid), "UTF-8")
				+ URLEncoder.encode(getString(R.string.PleaseURLAndroid), "UTF-8")
				+ URLEncoder.encode(getString(R.string.PleaseHash), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	private void TapLine() {

		String url = "";
		try {
			// Builds the same text as TapTwitter, but without the hashtag piece.
			url = getString(R.string.LineURL) + URLEncoder.encode(getString(R.string.PleaseMsg), "UTF-8")
				+ URLEncoder.encode(getString(R.string.PleaseDLiOS), "UTF-8")
				+ URLEncoder.encode(getString(R.string.PleaseURLiOS), "UTF-8")
				+ URLEncoder.encode(getString(R.string.PleaseDLAndroid), "UTF-8")
				+ URLEncoder.encode(getString(R.string.PleaseURLAndroid), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	private void TapClose() {

		SEPlay(buttonmenu);

		State = "normal";
		StateUpDate();

	}

	// ------------------------------ Global Function Area ------------------------------

	private void FlagInit() {

		// The starting save point for a new game: map "map0201" at place (5, 9) facing direction
		// 8.
		Access.SaveMap = "map0201";
		Access.SavePlaceX = 5;
		Access.SavePlaceY = 9;
		Access.SaveDirection = 8;

		// Clears every flag first, including "SaveExit"; that flag is set true only after this
		// loop, so swapping the two steps would leave the new game stored as unsaved.
		for (int Loop = 0; Loop < DictFlagKey.length; Loop ++) {
			SetDictFlag(DictFlagKey[Loop], false);
		}

		Access.DictFlag.put("SaveExit", true);

		for (int Loop = 0; Loop < DictOtherKey.length; Loop ++) {
			SetDictOther(DictOtherKey[Loop], 0);
		}

		// Writes over the zeros for the panel values: Panel1 to Panel9 get 8, 5, 3, 6, 9, 2, 4, 1,
		// 7, which uses each number from 1 to 9 once, and PanelSpace gets -1.
		SetDictOther("Panel1", 8);
		SetDictOther("Panel2", 5);
		SetDictOther("Panel3", 3);
		SetDictOther("Panel4", 6);
		SetDictOther("Panel5", 9);
		SetDictOther("Panel6", 2);
		SetDictOther("Panel7", 4);
		SetDictOther("Panel8", 1);
		SetDictOther("Panel9", 7);
		SetDictOther("PanelSpace", -1);

		// Writes the reset position, flags and values to storage, so the progress survives even
		// before PLoading starts.
		SaveMapPlace();
		SaveDictFlag();
		SaveDictOther();

	}

	/**
	 * Each branch sets the visibility of every overlay view, not just the ones it shows, so moving
	 * from any state to any other leaves nothing behind. Every state except "normal" disables the
	 * four menu buttons, turns off eye taps and shows Curtain; a State value that matches no
	 * branch changes nothing.
	 */
	private void StateUpDate() {

		if (JudgeString(State, "normal")) {

			ImageAppear(ImageViewNoticeNewGame, false);
			ImageAppear(ButtonCancel, false);
			ImageAppear(ButtonOK, false);

			ImageAppear(ImageViewTPG, false);
			ImageAppear(ButtonClose, false);

			ImageAppear(ButtonBack, false);
			ImageAppear(ImageViewNoticePien2, false);
			ImageAppear(ButtonPien2, false);

			ImageAppear(ImageViewNoticeRate, false);
			ImageAppear(ImageViewNoticeIntroduce, false);
			ImageAppear(ButtonRate, false);
			ImageAppear(ButtonTwitter, false);
			ImageAppear(ButtonLine, false);

			SetButtonEnable(ButtonNewGame, true);
			SetButtonEnable(ButtonLoadGame, true);
			SetButtonEnable(ButtonOtherGame, true);
			SetButtonEnable(ButtonPlease, true);

			EyeTapEnable = true;
			ImageAppear(Curtain, false);

		} else if (JudgeString(State, "newgame")) {

			ImageAppear(ImageViewNoticeNewGame, true);
			ImageAppear(ButtonCancel, true);
			ImageAppear(ButtonOK, true);

			ImageAppear(ImageViewTPG, false);
			ImageAppear(ButtonClose, false);

			ImageAppear(ButtonBack, false);
			ImageAppear(ImageViewNoticePien2, false);
			ImageAppear(ButtonPien2, false);

			ImageAppear(ImageViewNoticeRate, false);
			ImageAppear(ImageViewNoticeIntroduce, false);
			ImageAppear(ButtonRate, false);
			ImageAppear(ButtonTwitter, false);
			ImageAppear(ButtonLine, false);

			SetButtonEnable(ButtonNewGame, false);
			SetButtonEnable(ButtonLoadGame, false);
			SetButtonEnable(ButtonOtherGame, false);
			SetButtonEnable(ButtonPlease, false);

			EyeTapEnable = false;
			ImageAppear(Curtain, true);

		} else if (JudgeString(State, "othergame")) {

			ImageAppear(ImageViewNoticeNewGame, false);
			ImageAppear(ButtonCancel, false);
			ImageAppear(ButtonOK, false);

			ImageAppear(ImageViewTPG, false);
			ImageAppear(ButtonClose, false);

			ImageAppear(ButtonBack, true);
			ImageAppear(ImageViewNoticePien2, true);
			ImageAppear(ButtonPien2, true);

			ImageAppear(ImageViewNoticeRate, false);
			ImageAppear(ImageViewNoticeIntroduce, false);
			ImageAppear(ButtonRate, false);
			ImageAppear(ButtonTwitter, false);
			ImageAppear(ButtonLine, false);

			SetButtonEnable(ButtonNewGame, false);
			SetButtonEnable(ButtonLoadGame, false);
			SetButtonEnable(ButtonOtherGame, false);
			SetButtonEnable(ButtonPlease, false);

			EyeTapEnable = false;
			ImageAppear(Curtain, true);

		} else if (JudgeString(State, "please")) {

			ImageAppear(ImageViewNoticeNewGame, false);
			ImageAppear(ButtonCancel, false);
			ImageAppear(ButtonOK, false);

			ImageAppear(ImageViewTPG, false);
			ImageAppear(ButtonClose, false);

			ImageAppear(ButtonBack, true);
			ImageAppear(ImageViewNoticePien2, false);
			ImageAppear(ButtonPien2, false);

			ImageAppear(ImageViewNoticeRate, true);
			ImageAppear(ImageViewNoticeIntroduce, true);
			ImageAppear(ButtonRate, true);
			ImageAppear(ButtonTwitter, true);
			ImageAppear(ButtonLine, true);

			SetButtonEnable(ButtonNewGame, false);
			SetButtonEnable(ButtonLoadGame, false);
			SetButtonEnable(ButtonOtherGame, false);
			SetButtonEnable(ButtonPlease, false);

			EyeTapEnable = false;
			ImageAppear(Curtain, true);

		} else if (JudgeString(State, "tpg")) {

			ImageAppear(ImageViewNoticeNewGame, false);
			ImageAppear(ButtonCancel, false);
			ImageAppear(ButtonOK, false);

			ImageAppear(ImageViewTPG, true);
			ImageAppear(ButtonClose, true);

			ImageAppear(ButtonBack, false);
			ImageAppear(ImageViewNoticePien2, false);
			ImageAppear(ButtonPien2, false);

			ImageAppear(ImageViewNoticeRate, false);
			ImageAppear(ImageViewNoticeIntroduce, false);
			ImageAppear(ButtonRate, false);
			ImageAppear(ButtonTwitter, false);
			ImageAppear(ButtonLine, false);

			SetButtonEnable(ButtonNewGame, false);
			SetButtonEnable(ButtonLoadGame, false);
			SetButtonEnable(ButtonOtherGame, false);
			SetButtonEnable(ButtonPlease, false);

			EyeTapEnable = false;
			ImageAppear(Curtain, true);

		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Only the down and up actions are handled; the result is always true, so the activity
		// takes every touch event it receives.
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (EyeTapEnable) {
				// The left zone's bounds are checked first, so a tap exactly on the shared PX(50)
				// edge counts as a left tap.
				if (PX(20) <= (int) event.getX() && (int) event.getX() <= PX(50)) {
					// Both zones use the same vertical band, PY(5) to PY(45), shifted down by
					// twice Access.AdHeight.
					if (PY(5) + (Access.AdHeight * 2) <= (int) event.getY() 
						&& (int) event.getY() <= PY(45) + (Access.AdHeight * 2)) {
						TapEyeLeftTouchDown();
					}
				} else if (PX(50) <= (int) event.getX() && (int) event.getX() <= PX(80)) {
					if (PY(5) + (Access.AdHeight * 2) <= (int) event.getY()
						&& (int) event.getY() <= PY(45) + (Access.AdHeight * 2)) {
						TapEyeRightTouchDown();
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// Runs even when eye taps are disabled, so the image always goes back to level 1 once
			// the finger lifts.
			TapEyeTouchUp();
			break;
		}
		return true;
	}

}

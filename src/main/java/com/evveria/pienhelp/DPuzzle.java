/*
 * Runs a sliding-tile puzzle of nine tiles on a three-by-three grid of places 1–9, plus an extra
 * place 0 beside place 3 that stays covered by a cork until the player owns the tweezers item. The
 * stored values "Panel1" to "Panel9" hold each tile's current place, and "PanelSpace" holds the
 * empty place. A tap checks, through FrontJudge, whether the tile sits next to the space; if so,
 * it swaps the two stored places, saves them and starts a timer. Every 100 ms the timer posts a
 * frame step, chosen by the TimerDo key, that slides the tile 5 units at a time until it has moved
 * one place, then stops the timer and re-enables input. The puzzle counts as solved when tile 3
 * finishes a move with every tile on the place of its own number.
 */
package com.evveria.pienhelp;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps its state in inherited dictionaries (GetDictFlag, GetDictOther) rather than in fields, so
 * a board rebuilt with Setting shows the last saved arrangement.
 */
public class DPuzzle extends DBase {
	/**
	 * Direction of the current move ("up", "down", "left", "right", or "none" when the tapped tile
	 * is not next to the space); it also forms the second half of TimerDo.
	 */
	String Direction = "none";
	/**
	 * Place number the moving tile left; every animation frame offsets from GetX/GetY of this
	 * place, so it must be captured before the stored places are swapped.
	 */
	int NowPlace = -1;

	/**
	 * Only builds the view; Setting must run before any button exists or a listener is attached.
	 */
	public DPuzzle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	//画像コンポーネント用変数
	ImageView ImageBGP;
	/**
	 * Sized in Setting to cover exactly the three-by-three grid of tile places.
	 */
	ImageView ImagePanelBack1;
	/**
	 * Sits on place 0, the extra cell that becomes usable once the cork is gone.
	 */
	ImageView ImagePanelBack2;

	/**
	 * Covers place 0 until it is removed; tapping it runs the tweezers check in TapPanelCork.
	 */
	ImageButton ButtonPanelCork;
	/**
	 * ButtonPanel1 to ButtonPanel9 are the tiles; ButtonPanelN is tile N, and its current place is
	 * read from the stored value "PanelN".
	 */
	ImageButton ButtonPanel1;
	ImageButton ButtonPanel2;
	ImageButton ButtonPanel3;
	ImageButton ButtonPanel4;
	ImageButton ButtonPanel5;
	ImageButton ButtonPanel6;
	ImageButton ButtonPanel7;
	ImageButton ButtonPanel8;
	ImageButton ButtonPanel9;

	/**
	 * Builds the puzzle from the saved state: it inflates the layout, finds each view, places the
	 * tiles at their stored places, hides the cork if it was already removed, and attaches one
	 * shared click listener to all ten buttons.
	 */
	public void Setting(Context context, PPlay pPlay, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.pPlay = pPlay;

		Access = (AppDelegate) context.getApplicationContext();

		ThisX = params.width;
		ThisY = params.height;

		//各種部品の生成
		view = LayoutInflater.from(context).inflate(R.layout.dpuzzle, this);

		// These lookups depend on the inflate call just above having attached R.layout.dpuzzle to
		// this view.
		ImageBGP = view.findViewById(R.id.ImageBGP);
		ImagePanelBack1 = view.findViewById(R.id.ImagePanelBack1);
		ImagePanelBack2 = view.findViewById(R.id.ImagePanelBack2);

		ButtonPanelCork = view.findViewById(R.id.ButtonPanelCork);
		ButtonPanel1 = view.findViewById(R.id.ButtonPanel1);
		ButtonPanel2 = view.findViewById(R.id.ButtonPanel2);
		ButtonPanel3 = view.findViewById(R.id.ButtonPanel3);
		ButtonPanel4 = view.findViewById(R.id.ButtonPanel4);
		ButtonPanel5 = view.findViewById(R.id.ButtonPanel5);
		ButtonPanel6 = view.findViewById(R.id.ButtonPanel6);
		ButtonPanel7 = view.findViewById(R.id.ButtonPanel7);
		ButtonPanel8 = view.findViewById(R.id.ButtonPanel8);
		ButtonPanel9 = view.findViewById(R.id.ButtonPanel9);

		//画像・ボタン配置
		ImageBGP.setLayoutParams(GetParams(0,0,100,100));//背景
		// 60 by 60 starting at (20,10) spans columns 20, 40, 60 and rows 10, 30, 50, each cell
		// being 20 wide, so it frames all nine places.
		ImagePanelBack1.setLayoutParams(GetParams(20,10,60,60));//パズル背景（肌色）
		// Same cell as place 0: GetX(0) is 60 and GetY(0) is 70.
		ImagePanelBack2.setLayoutParams(GetParams(60,70,20,20));



		// Each tile starts where its saved place puts it; for example, if "Panel1" holds 5, tile 1
		// is drawn at GetX(5)=40, GetY(5)=30.
		ButtonPanel1.setLayoutParams(GetParams(GetX(GetDictOther("Panel1")),GetY(GetDictOther("Panel1")),20,20));
		ButtonPanel2.setLayoutParams(GetParams(GetX(GetDictOther("Panel2")),GetY(GetDictOther("Panel2")),20,20));
		ButtonPanel3.setLayoutParams(GetParams(GetX(GetDictOther("Panel3")),GetY(GetDictOther("Panel3")),20,20));
		ButtonPanel4.setLayoutParams(GetParams(GetX(GetDictOther("Panel4")),GetY(GetDictOther("Panel4")),20,20));
		ButtonPanel5.setLayoutParams(GetParams(GetX(GetDictOther("Panel5")),GetY(GetDictOther("Panel5")),20,20));
		ButtonPanel6.setLayoutParams(GetParams(GetX(GetDictOther("Panel6")),GetY(GetDictOther("Panel6")),20,20));
		ButtonPanel7.setLayoutParams(GetParams(GetX(GetDictOther("Panel7")),GetY(GetDictOther("Panel7")),20,20));
		ButtonPanel8.setLayoutParams(GetParams(GetX(GetDictOther("Panel8")),GetY(GetDictOther("Panel8")),20,20));
		ButtonPanel9.setLayoutParams(GetParams(GetX(GetDictOther("Panel9")),GetY(GetDictOther("Panel9")),20,20));
		// The cork takes the place-0 cell, so it hides that slot until removed.
		ButtonPanelCork.setLayoutParams(GetParams(60,70,20,20));

		//すでにコルクを外しているかどうか
		if(GetDictFlag("Map0205CorkRemove")) {
			// Once removal is saved, the cork stays hidden on every later Setting.
			ImageAppear(ButtonPanelCork,false);
		}

		//ボタンクリックリスナー
		ButtonPanelCork.setOnClickListener(DeviceButtonClick);
		// All ten buttons share DeviceButtonClick, which tells them apart by view id.
		ButtonPanel1.setOnClickListener(DeviceButtonClick);
		ButtonPanel2.setOnClickListener(DeviceButtonClick);
		ButtonPanel3.setOnClickListener(DeviceButtonClick);
		ButtonPanel4.setOnClickListener(DeviceButtonClick);
		ButtonPanel5.setOnClickListener(DeviceButtonClick);
		ButtonPanel6.setOnClickListener(DeviceButtonClick);
		ButtonPanel7.setOnClickListener(DeviceButtonClick);
		ButtonPanel8.setOnClickListener(DeviceButtonClick);
		ButtonPanel9.setOnClickListener(DeviceButtonClick);

	}

	// ボタンクリック判断
	private View.OnClickListener DeviceButtonClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// Routes each tap by the id of the tapped view; each tile id goes to its own
			// TapPanelN.
			switch (v.getId()) {
				case R.id.ButtonPanel1:
					TapPanel1();
					break;
				case R.id.ButtonPanel2:
					TapPanel2();
					break;
				case R.id.ButtonPanel3:
					TapPanel3();
					break;
				case R.id.ButtonPanel4:
					TapPanel4();
					break;
				case R.id.ButtonPanel5:
					TapPanel5();
					break;
				case R.id.ButtonPanel6:
					TapPanel6();
					break;
				case R.id.ButtonPanel7:
					TapPanel7();
					break;
				case R.id.ButtonPanel8:
					TapPanel8();
					break;
				case R.id.ButtonPanel9:
					TapPanel9();
					break;
				case R.id.ButtonPanelCork:
					TapPanelCork();
					break;
			}

		}
	};

	//コルクがある時の処理
	private void TapPanelCork() {

		// Does nothing when the cork is already gone, so repeated taps cannot spend the item
		// twice.
		if(GetDictFlag("Map0205CorkRemove") == false) {
			// Without the tweezers item, the tap only plays a sound and shows the first message;
			// nothing is stored.
			if(GetDictFlag("ItemPincet") == false) {
				SEPlay(text);
				MsgAppear(R.drawable.msgpcpuzzlea);//ピンセットがない時
			}
			else {
				//コルク消去
				SetDictFlag("Map0205CorkRemove", true);
				// Removing the cork uses up the tweezers: the item flag is cleared in the same
				// save as the removal flag.
				SetDictFlag("ItemPincet", false);
				SaveDictFlag();

				//スペースの位置を0番に
				SetDictOther("PanelSpace", 0);
				SaveDictOther();


				// The sound and message play before the cork is hidden; all three happen in this
				// same tap.
				SEPlay(solve);
				MsgAppear(R.drawable.msgpcpuzzleb);//ピンセットでコルク除去
				ImageAppear(ButtonPanelCork,false);
			}
		}
	}

	/**
	 * Handles a tap on tile 1. If the tile sits next to the space, it stores the move, locks the
	 * buttons and starts the slide animation; otherwise the tap is ignored apart from hiding any
	 * message.
	 */
	private void TapPanel1() {
		MsgHidden();

		// Gives the direction from tile 1's place toward the space, or "none" when the two places
		// are not next to each other.
		Direction = FrontJudge(GetDictOther("Panel1"),GetDictOther("PanelSpace"));

		// Read before the swap below, so the animation starts from the place the tile is leaving.
		NowPlace = GetDictOther("Panel1");

		// A tap on a tile that cannot move changes nothing and starts no animation.
		if(JudgeString(Direction,"none") == false) {
			SEPlay(puzzle);

			//場所変更
			int Change = GetDictOther("PanelSpace");
			// Swaps the stored places of tile 1 and the space. For example, tile 1 on place 1 with
			// the space on 2 becomes tile 1 on 2 with the space on 1.
			SetDictOther("PanelSpace", GetDictOther("Panel1"));
			SetDictOther("Panel1", Change);
			// Saved before the animation, so the new arrangement is stored even if the animation
			// never finishes.
			SaveDictOther();

			// Stops all taps until frame 5 of the animation calls AllButtonEnable, so a second
			// move cannot change NowPlace or TimerDo mid-slide.
			AllButtonDisable();

			//アニメ初期化
			TimerDo = "1" + Direction;
			// TimerDo above becomes a key such as "1right", which the timer task matches to
			// Panel1MoveRight; the frame counter restarts so the slide begins at offset 0.
			IntFrameMove = 0;

			// Starts the 100 ms frame timer if none is running.
			MoveStart();
		}

	}

	/**
	 * Same steps as TapPanel1 for tile 2. For example, tile 2 on place 2 with the space on 5 gets
	 * "up" and the key "2up".
	 */
	private void TapPanel2() {
		MsgHidden();

		Direction = FrontJudge(GetDictOther("Panel2"),GetDictOther("PanelSpace"));

		NowPlace = GetDictOther("Panel2");

		if(JudgeString(Direction,"none") == false) {
			SEPlay(puzzle);

			//場所変更
			int Change = GetDictOther("PanelSpace");
			SetDictOther("PanelSpace", GetDictOther("Panel2"));
			SetDictOther("Panel2", Change);
			SaveDictOther();

			AllButtonDisable();

			//アニメ初期化
			TimerDo = "2" + Direction;
			IntFrameMove = 0;

			MoveStart();
		}

	}

	/**
	 * Same steps for tile 3. This is the only tile whose moves can involve place 0: from place 3
	 * with the space on 0 it gets "down", and from place 0 with the space on 3 it gets "up".
	 */
	private void TapPanel3() {
		MsgHidden();

		Direction = FrontJudge(GetDictOther("Panel3"),GetDictOther("PanelSpace"));

		NowPlace = GetDictOther("Panel3");

		if(JudgeString(Direction,"none") == false) {
			SEPlay(puzzle);

			//場所変更
			int Change = GetDictOther("PanelSpace");
			SetDictOther("PanelSpace", GetDictOther("Panel3"));
			SetDictOther("Panel3", Change);
			SaveDictOther();

			AllButtonDisable();

			//アニメ初期化
			TimerDo = "3" + Direction;
			IntFrameMove = 0;

			MoveStart();
		}

	}

	/**
	 * Same steps for tile 4. For example, tile 4 on place 4 with the space on 1 gets "down" and
	 * the key "4down".
	 */
	private void TapPanel4() {
		MsgHidden();

		Direction = FrontJudge(GetDictOther("Panel4"),GetDictOther("PanelSpace"));

		NowPlace = GetDictOther("Panel4");

		if(JudgeString(Direction,"none") == false) {
			SEPlay(puzzle);

			//場所変更
			int Change = GetDictOther("PanelSpace");
			SetDictOther("PanelSpace", GetDictOther("Panel4"));
			SetDictOther("Panel4", Change);
			SaveDictOther();

			AllButtonDisable();

			//アニメ初期化
			TimerDo = "4" + Direction;
			IntFrameMove = 0;

			MoveStart();
		}

	}

	/**
	 * Same steps for tile 5. The centre place 5 has four neighbours, so all four directions can
	 * occur here.
	 */
	private void TapPanel5() {
		MsgHidden();

		Direction = FrontJudge(GetDictOther("Panel5"),GetDictOther("PanelSpace"));

		NowPlace = GetDictOther("Panel5");

		if(JudgeString(Direction,"none") == false) {
			SEPlay(puzzle);

			//場所変更
			int Change = GetDictOther("PanelSpace");
			SetDictOther("PanelSpace", GetDictOther("Panel5"));
			SetDictOther("Panel5", Change);
			SaveDictOther();

			AllButtonDisable();

			//アニメ初期化
			TimerDo = "5" + Direction;
			IntFrameMove = 0;

			MoveStart();
		}

	}


	/**
	 * Same steps for tile 6. For example, tile 6 on place 6 with the space on 9 gets "up" and the
	 * key "6up".
	 */
	private void TapPanel6() {
		MsgHidden();

		Direction = FrontJudge(GetDictOther("Panel6"),GetDictOther("PanelSpace"));

		NowPlace = GetDictOther("Panel6");

		if(JudgeString(Direction,"none") == false) {
			SEPlay(puzzle);

			//場所変更
			int Change = GetDictOther("PanelSpace");
			SetDictOther("PanelSpace", GetDictOther("Panel6"));
			SetDictOther("Panel6", Change);
			SaveDictOther();

			AllButtonDisable();

			//アニメ初期化
			TimerDo = "6" + Direction;
			IntFrameMove = 0;

			MoveStart();
		}

	}

	/**
	 * Same steps for tile 7. For example, tile 7 on place 7 with the space on 8 gets "right" and
	 * the key "7right".
	 */
	private void TapPanel7() {
		MsgHidden();

		Direction = FrontJudge(GetDictOther("Panel7"),GetDictOther("PanelSpace"));

		NowPlace = GetDictOther("Panel7");

		if(JudgeString(Direction,"none") == false) {
			SEPlay(puzzle);

			//場所変更
			int Change = GetDictOther("PanelSpace");
			SetDictOther("PanelSpace", GetDictOther("Panel7"));
			SetDictOther("Panel7", Change);
			SaveDictOther();

			AllButtonDisable();

			//アニメ初期化
			TimerDo = "7" + Direction;
			IntFrameMove = 0;

			MoveStart();
		}

	}

	/**
	 * Same steps for tile 8. For example, tile 8 on place 8 with the space on 7 gets "left" and
	 * the key "8left".
	 */
	private void TapPanel8() {
		MsgHidden();

		Direction = FrontJudge(GetDictOther("Panel8"),GetDictOther("PanelSpace"));

		NowPlace = GetDictOther("Panel8");

		if(JudgeString(Direction,"none") == false) {
			SEPlay(puzzle);

			//場所変更
			int Change = GetDictOther("PanelSpace");
			SetDictOther("PanelSpace", GetDictOther("Panel8"));
			SetDictOther("Panel8", Change);
			SaveDictOther();

			AllButtonDisable();

			//アニメ初期化
			TimerDo = "8" + Direction;
			IntFrameMove = 0;

			MoveStart();
		}

	}

	/**
	 * Same steps for tile 9. For example, tile 9 on place 9 with the space on 6 gets "down" and
	 * the key "9down".
	 */
	private void TapPanel9() {
		MsgHidden();

		Direction = FrontJudge(GetDictOther("Panel9"),GetDictOther("PanelSpace"));

		NowPlace = GetDictOther("Panel9");

		if(JudgeString(Direction,"none") == false) {
			SEPlay(puzzle);

			//場所変更
			int Change = GetDictOther("PanelSpace");
			SetDictOther("PanelSpace", GetDictOther("Panel9"));
			SetDictOther("Panel9", Change);
			SaveDictOther();

			AllButtonDisable();

			//アニメ初期化
			TimerDo = "9" + Direction;
			IntFrameMove = 0;

			MoveStart();
		}

	}

	//######### 各コマでの移動アニメーション開始 #########

	//########## １番Panel アニメーション ######################
	private void Panel1MoveUp() {
		// Runs one animation frame per timer tick. Frames 0 to 4 set the tile 0, 5, 10, 15 and 20
		// units toward smaller y from NowPlace, and frame 5 stops the timer. For example, leaving
		// place 1 (y 50), the tile is at y 30 on frame 4, which is GetY(4).
		switch(IntFrameMove) {
			case 0:
				// Frame 0 redraws the tile exactly on the place it is leaving.
				ButtonPanel1.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) + 0, 20, 20));
				break;
			case 1:
				ButtonPanel1.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -5, 20, 20));
				break;
			case 2:
				ButtonPanel1.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -10, 20, 20));
				break;
			case 3:
				ButtonPanel1.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -15, 20, 20));
				break;
			case 4:
				// An offset of 20 equals one row spacing, so the last position matches the tile's
				// new stored place.
				ButtonPanel1.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -20, 20, 20));
				break;
			case 5:
				// Stops the ticks and unlocks the buttons in the frame after the tile reaches its
				// place.
				MoveStop();
				AllButtonEnable();
				break;
		}
		// Advances the frame on every tick, including the stopping one, so a stray later tick sees
		// a value with no case and does nothing.
		IntFrameMove += 1;
	}

	/**
	 * Same five-frame slide toward smaller x. For example, from place 2 (x 40), frame 4 puts tile
	 * 1 at x 20, the column of place 1.
	 */
	private void Panel1MoveLeft() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel1.setLayoutParams(GetParams(GetX(NowPlace) + 0, GetY(NowPlace), 20, 20));
				break;
			case 1:
				ButtonPanel1.setLayoutParams(GetParams(GetX(NowPlace) -5, GetY(NowPlace), 20, 20));
				break;
			case 2:
				ButtonPanel1.setLayoutParams(GetParams(GetX(NowPlace) -10, GetY(NowPlace), 20, 20));
				break;
			case 3:
				ButtonPanel1.setLayoutParams(GetParams(GetX(NowPlace) -15, GetY(NowPlace), 20, 20));
				break;
			case 4:
				ButtonPanel1.setLayoutParams(GetParams(GetX(NowPlace) -20, GetY(NowPlace), 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Same slide toward larger x, 5 units per frame, ending one column over at +20.
	 */
	private void Panel1MoveRight() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel1.setLayoutParams(GetParams(GetX(NowPlace) + 0, GetY(NowPlace), 20, 20));
				break;
			case 1:
				ButtonPanel1.setLayoutParams(GetParams(GetX(NowPlace) +5, GetY(NowPlace), 20, 20));
				break;
			case 2:
				ButtonPanel1.setLayoutParams(GetParams(GetX(NowPlace) +10, GetY(NowPlace), 20, 20));
				break;
			case 3:
				ButtonPanel1.setLayoutParams(GetParams(GetX(NowPlace) +15, GetY(NowPlace), 20, 20));
				break;
			case 4:
				ButtonPanel1.setLayoutParams(GetParams(GetX(NowPlace) +20, GetY(NowPlace), 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Same slide toward larger y. For example, from place 4 (y 30), frame 4 reaches y 50, the row
	 * of place 1.
	 */
	private void Panel1MoveDown() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel1.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+0, 20, 20));
				break;
			case 1:
				ButtonPanel1.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+5, 20, 20));
				break;
			case 2:
				ButtonPanel1.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+10, 20, 20));
				break;
			case 3:
				ButtonPanel1.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+15, 20, 20));
				break;
			case 4:
				ButtonPanel1.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+20, 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	//########## ２番Panel アニメーション ######################
	private void Panel2MoveUp() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel2.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) + 0, 20, 20));
				break;
			case 1:
				ButtonPanel2.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -5, 20, 20));
				break;
			case 2:
				ButtonPanel2.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -10, 20, 20));
				break;
			case 3:
				ButtonPanel2.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -15, 20, 20));
				break;
			case 4:
				ButtonPanel2.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -20, 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 2 toward smaller x, five frames of 5 units each, stopping on frame 5.
	 */
	private void Panel2MoveLeft() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel2.setLayoutParams(GetParams(GetX(NowPlace) + 0, GetY(NowPlace), 20, 20));
				break;
			case 1:
				ButtonPanel2.setLayoutParams(GetParams(GetX(NowPlace) -5, GetY(NowPlace), 20, 20));
				break;
			case 2:
				ButtonPanel2.setLayoutParams(GetParams(GetX(NowPlace) -10, GetY(NowPlace), 20, 20));
				break;
			case 3:
				ButtonPanel2.setLayoutParams(GetParams(GetX(NowPlace) -15, GetY(NowPlace), 20, 20));
				break;
			case 4:
				ButtonPanel2.setLayoutParams(GetParams(GetX(NowPlace) -20, GetY(NowPlace), 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 2 toward larger x, ending 20 units from NowPlace.
	 */
	private void Panel2MoveRight() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel2.setLayoutParams(GetParams(GetX(NowPlace) + 0, GetY(NowPlace), 20, 20));
				break;
			case 1:
				ButtonPanel2.setLayoutParams(GetParams(GetX(NowPlace) +5, GetY(NowPlace), 20, 20));
				break;
			case 2:
				ButtonPanel2.setLayoutParams(GetParams(GetX(NowPlace) +10, GetY(NowPlace), 20, 20));
				break;
			case 3:
				ButtonPanel2.setLayoutParams(GetParams(GetX(NowPlace) +15, GetY(NowPlace), 20, 20));
				break;
			case 4:
				ButtonPanel2.setLayoutParams(GetParams(GetX(NowPlace) +20, GetY(NowPlace), 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 2 toward larger y, ending one row (20 units) from NowPlace.
	 */
	private void Panel2MoveDown() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel2.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+0, 20, 20));
				break;
			case 1:
				ButtonPanel2.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+5, 20, 20));
				break;
			case 2:
				ButtonPanel2.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+10, 20, 20));
				break;
			case 3:
				ButtonPanel2.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+15, 20, 20));
				break;
			case 4:
				ButtonPanel2.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+20, 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	//########## ３番Panel アニメーション ######################
	private void Panel3MoveUp() {
		// Tile 3 toward smaller y. This includes the move from place 0 (y 70) up to place 3 (y
		// 50), and only this method runs the solved check.
		switch(IntFrameMove) {
			case 0:
				ButtonPanel3.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) + 0, 20, 20));
				break;
			case 1:
				ButtonPanel3.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -5, 20, 20));
				break;
			case 2:
				ButtonPanel3.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -10, 20, 20));
				break;
			case 3:
				ButtonPanel3.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -15, 20, 20));
				break;
			case 4:
				ButtonPanel3.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -20, 20, 20));
				break;
			case 5:
				MoveStop();
				// The solved board has the space on place 0, and place 0's only neighbour is place
				// 3, so the move that completes the board is always tile 3 sliding up out of 0;
				// that is why the check lives here, after the buttons are unlocked.
				AllButtonEnable();

				//パズル完成したかの判定
				if(GetDictFlag("Map0205PuzzleClear") == false && GetDictOther("Panel1") == 1 && GetDictOther("Panel2") == 2 && GetDictOther("Panel3") == 3
						&& GetDictOther("Panel4") == 4 && GetDictOther("Panel5") == 5 && GetDictOther("Panel6") == 6
						&& GetDictOther("Panel7") == 7 && GetDictOther("Panel8") == 8 && GetDictOther("Panel9") == 9) {
					//正解!!
					SetDictFlag("Map0205PuzzleClear",true);
					// The flag is checked and set here, so the reward plays once even if the board
					// is scrambled and solved again.
					SaveDictFlag();

					// The solve sound and the clear message follow the saved flag in the same
					// frame.
					SEPlay(solve);
					MsgAppear(R.drawable.msgmap0205g);
				}

				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 3 toward smaller x, five frames of 5 units each, stopping on frame 5.
	 */
	private void Panel3MoveLeft() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel3.setLayoutParams(GetParams(GetX(NowPlace) + 0, GetY(NowPlace), 20, 20));
				break;
			case 1:
				ButtonPanel3.setLayoutParams(GetParams(GetX(NowPlace) -5, GetY(NowPlace), 20, 20));
				break;
			case 2:
				ButtonPanel3.setLayoutParams(GetParams(GetX(NowPlace) -10, GetY(NowPlace), 20, 20));
				break;
			case 3:
				ButtonPanel3.setLayoutParams(GetParams(GetX(NowPlace) -15, GetY(NowPlace), 20, 20));
				break;
			case 4:
				ButtonPanel3.setLayoutParams(GetParams(GetX(NowPlace) -20, GetY(NowPlace), 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 3 toward larger x, ending 20 units from NowPlace.
	 */
	private void Panel3MoveRight() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel3.setLayoutParams(GetParams(GetX(NowPlace) + 0, GetY(NowPlace), 20, 20));
				break;
			case 1:
				ButtonPanel3.setLayoutParams(GetParams(GetX(NowPlace) +5, GetY(NowPlace), 20, 20));
				break;
			case 2:
				ButtonPanel3.setLayoutParams(GetParams(GetX(NowPlace) +10, GetY(NowPlace), 20, 20));
				break;
			case 3:
				ButtonPanel3.setLayoutParams(GetParams(GetX(NowPlace) +15, GetY(NowPlace), 20, 20));
				break;
			case 4:
				ButtonPanel3.setLayoutParams(GetParams(GetX(NowPlace) +20, GetY(NowPlace), 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 3 toward larger y. This includes the move from place 3 (y 50) down to place 0 (y 70).
	 */
	private void Panel3MoveDown() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel3.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+0, 20, 20));
				break;
			case 1:
				ButtonPanel3.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+5, 20, 20));
				break;
			case 2:
				ButtonPanel3.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+10, 20, 20));
				break;
			case 3:
				ButtonPanel3.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+15, 20, 20));
				break;
			case 4:
				ButtonPanel3.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+20, 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	//########## ４番Panel アニメーション ######################
	private void Panel4MoveUp() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel4.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) + 0, 20, 20));
				break;
			case 1:
				ButtonPanel4.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -5, 20, 20));
				break;
			case 2:
				ButtonPanel4.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -10, 20, 20));
				break;
			case 3:
				ButtonPanel4.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -15, 20, 20));
				break;
			case 4:
				ButtonPanel4.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -20, 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 4 toward smaller x. FrontJudge returns "left" only when the tile is in the middle or
	 * right column.
	 */
	private void Panel4MoveLeft() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel4.setLayoutParams(GetParams(GetX(NowPlace) + 0, GetY(NowPlace), 20, 20));
				break;
			case 1:
				ButtonPanel4.setLayoutParams(GetParams(GetX(NowPlace) -5, GetY(NowPlace), 20, 20));
				break;
			case 2:
				ButtonPanel4.setLayoutParams(GetParams(GetX(NowPlace) -10, GetY(NowPlace), 20, 20));
				break;
			case 3:
				ButtonPanel4.setLayoutParams(GetParams(GetX(NowPlace) -15, GetY(NowPlace), 20, 20));
				break;
			case 4:
				ButtonPanel4.setLayoutParams(GetParams(GetX(NowPlace) -20, GetY(NowPlace), 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 4 toward larger x, ending one column over.
	 */
	private void Panel4MoveRight() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel4.setLayoutParams(GetParams(GetX(NowPlace) + 0, GetY(NowPlace), 20, 20));
				break;
			case 1:
				ButtonPanel4.setLayoutParams(GetParams(GetX(NowPlace) +5, GetY(NowPlace), 20, 20));
				break;
			case 2:
				ButtonPanel4.setLayoutParams(GetParams(GetX(NowPlace) +10, GetY(NowPlace), 20, 20));
				break;
			case 3:
				ButtonPanel4.setLayoutParams(GetParams(GetX(NowPlace) +15, GetY(NowPlace), 20, 20));
				break;
			case 4:
				ButtonPanel4.setLayoutParams(GetParams(GetX(NowPlace) +20, GetY(NowPlace), 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 4 toward larger y, ending one row (20 units) from NowPlace.
	 */
	private void Panel4MoveDown() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel4.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+0, 20, 20));
				break;
			case 1:
				ButtonPanel4.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+5, 20, 20));
				break;
			case 2:
				ButtonPanel4.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+10, 20, 20));
				break;
			case 3:
				ButtonPanel4.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+15, 20, 20));
				break;
			case 4:
				ButtonPanel4.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+20, 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}


	//########## ５番Panel アニメーション ######################
	private void Panel5MoveUp() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel5.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) + 0, 20, 20));
				break;
			case 1:
				ButtonPanel5.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -5, 20, 20));
				break;
			case 2:
				ButtonPanel5.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -10, 20, 20));
				break;
			case 3:
				ButtonPanel5.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -15, 20, 20));
				break;
			case 4:
				ButtonPanel5.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -20, 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 5 toward smaller x, ending 20 units from NowPlace.
	 */
	private void Panel5MoveLeft() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel5.setLayoutParams(GetParams(GetX(NowPlace) + 0, GetY(NowPlace), 20, 20));
				break;
			case 1:
				ButtonPanel5.setLayoutParams(GetParams(GetX(NowPlace) -5, GetY(NowPlace), 20, 20));
				break;
			case 2:
				ButtonPanel5.setLayoutParams(GetParams(GetX(NowPlace) -10, GetY(NowPlace), 20, 20));
				break;
			case 3:
				ButtonPanel5.setLayoutParams(GetParams(GetX(NowPlace) -15, GetY(NowPlace), 20, 20));
				break;
			case 4:
				ButtonPanel5.setLayoutParams(GetParams(GetX(NowPlace) -20, GetY(NowPlace), 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 5 toward larger x, ending 20 units from NowPlace.
	 */
	private void Panel5MoveRight() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel5.setLayoutParams(GetParams(GetX(NowPlace) + 0, GetY(NowPlace), 20, 20));
				break;
			case 1:
				ButtonPanel5.setLayoutParams(GetParams(GetX(NowPlace) +5, GetY(NowPlace), 20, 20));
				break;
			case 2:
				ButtonPanel5.setLayoutParams(GetParams(GetX(NowPlace) +10, GetY(NowPlace), 20, 20));
				break;
			case 3:
				ButtonPanel5.setLayoutParams(GetParams(GetX(NowPlace) +15, GetY(NowPlace), 20, 20));
				break;
			case 4:
				ButtonPanel5.setLayoutParams(GetParams(GetX(NowPlace) +20, GetY(NowPlace), 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 5 toward larger y, ending 20 units from NowPlace.
	 */
	private void Panel5MoveDown() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel5.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+0, 20, 20));
				break;
			case 1:
				ButtonPanel5.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+5, 20, 20));
				break;
			case 2:
				ButtonPanel5.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+10, 20, 20));
				break;
			case 3:
				ButtonPanel5.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+15, 20, 20));
				break;
			case 4:
				ButtonPanel5.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+20, 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}



	//########## ６番Panel アニメーション ######################
	private void Panel6MoveUp() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel6.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) + 0, 20, 20));
				break;
			case 1:
				ButtonPanel6.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -5, 20, 20));
				break;
			case 2:
				ButtonPanel6.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -10, 20, 20));
				break;
			case 3:
				ButtonPanel6.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -15, 20, 20));
				break;
			case 4:
				ButtonPanel6.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -20, 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 6 toward smaller x, ending one column over.
	 */
	private void Panel6MoveLeft() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel6.setLayoutParams(GetParams(GetX(NowPlace) + 0, GetY(NowPlace), 20, 20));
				break;
			case 1:
				ButtonPanel6.setLayoutParams(GetParams(GetX(NowPlace) -5, GetY(NowPlace), 20, 20));
				break;
			case 2:
				ButtonPanel6.setLayoutParams(GetParams(GetX(NowPlace) -10, GetY(NowPlace), 20, 20));
				break;
			case 3:
				ButtonPanel6.setLayoutParams(GetParams(GetX(NowPlace) -15, GetY(NowPlace), 20, 20));
				break;
			case 4:
				ButtonPanel6.setLayoutParams(GetParams(GetX(NowPlace) -20, GetY(NowPlace), 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 6 toward larger x, ending one column over.
	 */
	private void Panel6MoveRight() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel6.setLayoutParams(GetParams(GetX(NowPlace) + 0, GetY(NowPlace), 20, 20));
				break;
			case 1:
				ButtonPanel6.setLayoutParams(GetParams(GetX(NowPlace) +5, GetY(NowPlace), 20, 20));
				break;
			case 2:
				ButtonPanel6.setLayoutParams(GetParams(GetX(NowPlace) +10, GetY(NowPlace), 20, 20));
				break;
			case 3:
				ButtonPanel6.setLayoutParams(GetParams(GetX(NowPlace) +15, GetY(NowPlace), 20, 20));
				break;
			case 4:
				ButtonPanel6.setLayoutParams(GetParams(GetX(NowPlace) +20, GetY(NowPlace), 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 6 toward larger y, ending one row over.
	 */
	private void Panel6MoveDown() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel6.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+0, 20, 20));
				break;
			case 1:
				ButtonPanel6.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+5, 20, 20));
				break;
			case 2:
				ButtonPanel6.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+10, 20, 20));
				break;
			case 3:
				ButtonPanel6.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+15, 20, 20));
				break;
			case 4:
				ButtonPanel6.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+20, 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}


	//########## ７番Panel アニメーション ######################
	private void Panel7MoveUp() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel7.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) + 0, 20, 20));
				break;
			case 1:
				ButtonPanel7.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -5, 20, 20));
				break;
			case 2:
				ButtonPanel7.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -10, 20, 20));
				break;
			case 3:
				ButtonPanel7.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -15, 20, 20));
				break;
			case 4:
				ButtonPanel7.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -20, 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 7 toward smaller x, ending one column over.
	 */
	private void Panel7MoveLeft() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel7.setLayoutParams(GetParams(GetX(NowPlace) + 0, GetY(NowPlace), 20, 20));
				break;
			case 1:
				ButtonPanel7.setLayoutParams(GetParams(GetX(NowPlace) -5, GetY(NowPlace), 20, 20));
				break;
			case 2:
				ButtonPanel7.setLayoutParams(GetParams(GetX(NowPlace) -10, GetY(NowPlace), 20, 20));
				break;
			case 3:
				ButtonPanel7.setLayoutParams(GetParams(GetX(NowPlace) -15, GetY(NowPlace), 20, 20));
				break;
			case 4:
				ButtonPanel7.setLayoutParams(GetParams(GetX(NowPlace) -20, GetY(NowPlace), 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 7 toward larger x, ending one column over.
	 */
	private void Panel7MoveRight() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel7.setLayoutParams(GetParams(GetX(NowPlace) + 0, GetY(NowPlace), 20, 20));
				break;
			case 1:
				ButtonPanel7.setLayoutParams(GetParams(GetX(NowPlace) +5, GetY(NowPlace), 20, 20));
				break;
			case 2:
				ButtonPanel7.setLayoutParams(GetParams(GetX(NowPlace) +10, GetY(NowPlace), 20, 20));
				break;
			case 3:
				ButtonPanel7.setLayoutParams(GetParams(GetX(NowPlace) +15, GetY(NowPlace), 20, 20));
				break;
			case 4:
				ButtonPanel7.setLayoutParams(GetParams(GetX(NowPlace) +20, GetY(NowPlace), 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 7 toward larger y, ending one row over.
	 */
	private void Panel7MoveDown() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel7.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+0, 20, 20));
				break;
			case 1:
				ButtonPanel7.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+5, 20, 20));
				break;
			case 2:
				ButtonPanel7.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+10, 20, 20));
				break;
			case 3:
				ButtonPanel7.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+15, 20, 20));
				break;
			case 4:
				ButtonPanel7.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+20, 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}


	//########## ８番Panel アニメーション ######################
	private void Panel8MoveUp() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel8.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) + 0, 20, 20));
				break;
			case 1:
				ButtonPanel8.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -5, 20, 20));
				break;
			case 2:
				ButtonPanel8.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -10, 20, 20));
				break;
			case 3:
				ButtonPanel8.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -15, 20, 20));
				break;
			case 4:
				ButtonPanel8.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -20, 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 8 toward smaller x, ending one column over.
	 */
	private void Panel8MoveLeft() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel8.setLayoutParams(GetParams(GetX(NowPlace) + 0, GetY(NowPlace), 20, 20));
				break;
			case 1:
				ButtonPanel8.setLayoutParams(GetParams(GetX(NowPlace) -5, GetY(NowPlace), 20, 20));
				break;
			case 2:
				ButtonPanel8.setLayoutParams(GetParams(GetX(NowPlace) -10, GetY(NowPlace), 20, 20));
				break;
			case 3:
				ButtonPanel8.setLayoutParams(GetParams(GetX(NowPlace) -15, GetY(NowPlace), 20, 20));
				break;
			case 4:
				ButtonPanel8.setLayoutParams(GetParams(GetX(NowPlace) -20, GetY(NowPlace), 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 8 toward larger x, ending one column over.
	 */
	private void Panel8MoveRight() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel8.setLayoutParams(GetParams(GetX(NowPlace) + 0, GetY(NowPlace), 20, 20));
				break;
			case 1:
				ButtonPanel8.setLayoutParams(GetParams(GetX(NowPlace) +5, GetY(NowPlace), 20, 20));
				break;
			case 2:
				ButtonPanel8.setLayoutParams(GetParams(GetX(NowPlace) +10, GetY(NowPlace), 20, 20));
				break;
			case 3:
				ButtonPanel8.setLayoutParams(GetParams(GetX(NowPlace) +15, GetY(NowPlace), 20, 20));
				break;
			case 4:
				ButtonPanel8.setLayoutParams(GetParams(GetX(NowPlace) +20, GetY(NowPlace), 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 8 toward larger y, ending one row over.
	 */
	private void Panel8MoveDown() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel8.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+0, 20, 20));
				break;
			case 1:
				ButtonPanel8.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+5, 20, 20));
				break;
			case 2:
				ButtonPanel8.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+10, 20, 20));
				break;
			case 3:
				ButtonPanel8.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+15, 20, 20));
				break;
			case 4:
				ButtonPanel8.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+20, 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	//########## ９番Panel アニメーション ######################
	private void Panel9MoveUp() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel9.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) + 0, 20, 20));
				break;
			case 1:
				ButtonPanel9.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -5, 20, 20));
				break;
			case 2:
				ButtonPanel9.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -10, 20, 20));
				break;
			case 3:
				ButtonPanel9.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -15, 20, 20));
				break;
			case 4:
				ButtonPanel9.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace) -20, 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 9 toward smaller x, ending one column over.
	 */
	private void Panel9MoveLeft() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel9.setLayoutParams(GetParams(GetX(NowPlace) + 0, GetY(NowPlace), 20, 20));
				break;
			case 1:
				ButtonPanel9.setLayoutParams(GetParams(GetX(NowPlace) -5, GetY(NowPlace), 20, 20));
				break;
			case 2:
				ButtonPanel9.setLayoutParams(GetParams(GetX(NowPlace) -10, GetY(NowPlace), 20, 20));
				break;
			case 3:
				ButtonPanel9.setLayoutParams(GetParams(GetX(NowPlace) -15, GetY(NowPlace), 20, 20));
				break;
			case 4:
				ButtonPanel9.setLayoutParams(GetParams(GetX(NowPlace) -20, GetY(NowPlace), 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 9 toward larger x, ending one column over.
	 */
	private void Panel9MoveRight() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel9.setLayoutParams(GetParams(GetX(NowPlace) + 0, GetY(NowPlace), 20, 20));
				break;
			case 1:
				ButtonPanel9.setLayoutParams(GetParams(GetX(NowPlace) +5, GetY(NowPlace), 20, 20));
				break;
			case 2:
				ButtonPanel9.setLayoutParams(GetParams(GetX(NowPlace) +10, GetY(NowPlace), 20, 20));
				break;
			case 3:
				ButtonPanel9.setLayoutParams(GetParams(GetX(NowPlace) +15, GetY(NowPlace), 20, 20));
				break;
			case 4:
				ButtonPanel9.setLayoutParams(GetParams(GetX(NowPlace) +20, GetY(NowPlace), 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}

	/**
	 * Tile 9 toward larger y, ending one row over.
	 */
	private void Panel9MoveDown() {
		switch(IntFrameMove) {
			case 0:
				ButtonPanel9.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+0, 20, 20));
				break;
			case 1:
				ButtonPanel9.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+5, 20, 20));
				break;
			case 2:
				ButtonPanel9.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+10, 20, 20));
				break;
			case 3:
				ButtonPanel9.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+15, 20, 20));
				break;
			case 4:
				ButtonPanel9.setLayoutParams(GetParams(GetX(NowPlace), GetY(NowPlace)+20, 20, 20));
				break;
			case 5:
				MoveStop();
				AllButtonEnable();
				break;
		}
		IntFrameMove += 1;
	}



	//-------------------- アニメーション関係 -------------------------
	Timer TimerMove;
	/**
	 * The task scheduled on TimerMove; a new one is made for each new Timer.
	 */
	TimerMoveTask timerMoveTask;
	/**
	 * Tile number followed by direction (e.g. "4up"), set by the tap handlers; an empty or
	 * unmatched key makes each tick do nothing.
	 */
	String TimerDo = "";

	//アニメーション用
	Handler TimerMoveHandler = new Handler();
	/**
	 * Frame index 0 to 5 of the current slide, reset by each tap handler and advanced by every
	 * frame method.
	 */
	int IntFrameMove = 0;

	/**
	 * タイマー処理
	 *
	 */
	public class TimerMoveTask extends TimerTask{

		/**
		 * Runs on the Timer's background thread, so it only posts the frame step to
		 * TimerMoveHandler, which was created with the view and runs the step on that view's
		 * thread.
		 */
		public void run() {
			TimerMoveHandler.post(new Runnable() {
				public void run() {

					//いわゆるイベント分岐
					switch (TimerDo) {

						//１番!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
						//上に移動
						case "1up":
							// Each key calls exactly one frame method, and that method moves
							// exactly one tile.
							Panel1MoveUp();
							break;
						//左に移動
						case "1left":
							Panel1MoveLeft();
							break;
						//右に移動
						case "1right":
							Panel1MoveRight();
							break;
						//下に移動
						case "1down":
							Panel1MoveDown();
							break;


						//２番!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
						//上に移動
						case "2up":
							Panel2MoveUp();
							break;
						//左に移動
						case "2left":
							Panel2MoveLeft();
							break;
						//右に移動
						case "2right":
							Panel2MoveRight();
							break;
						//下に移動
						case "2down":
							Panel2MoveDown();
							break;


						//３番!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
						//上に移動
						case "3up":
							Panel3MoveUp();
							break;
						//左に移動
						case "3left":
							Panel3MoveLeft();
							break;
						//右に移動
						case "3right":
							Panel3MoveRight();
							break;
						//下に移動
						case "3down":
							Panel3MoveDown();
							break;


						//４番!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
						//上に移動
						case "4up":
							Panel4MoveUp();
							break;
						//左に移動
						case "4left":
							Panel4MoveLeft();
							break;
						//右に移動
						case "4right":
							Panel4MoveRight();
							break;
						//下に移動
						case "4down":
							Panel4MoveDown();
							break;


						//５番!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
						//上に移動
						case "5up":
							Panel5MoveUp();
							break;
						//左に移動
						case "5left":
							Panel5MoveLeft();
							break;
						//右に移動
						case "5right":
							Panel5MoveRight();
							break;
						//下に移動
						case "5down":
							Panel5MoveDown();
							break;


						//６番!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
						//上に移動
						case "6up":
							Panel6MoveUp();
							break;
						//左に移動
						case "6left":
							Panel6MoveLeft();
							break;
						//右に移動
						case "6right":
							Panel6MoveRight();
							break;
						//下に移動
						case "6down":
							Panel6MoveDown();
							break;


						//７番!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
						//上に移動
						case "7up":
							Panel7MoveUp();
							break;
						//左に移動
						case "7left":
							Panel7MoveLeft();
							break;
						//右に移動
						case "7right":
							Panel7MoveRight();
							break;
						//下に移動
						case "7down":
							Panel7MoveDown();
							break;


						//８番!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
						//上に移動
						case "8up":
							Panel8MoveUp();
							break;
						//左に移動
						case "8left":
							Panel8MoveLeft();
							break;
						//右に移動
						case "8right":
							Panel8MoveRight();
							break;
						//下に移動
						case "8down":
							Panel8MoveDown();
							break;


						//９番!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
						//上に移動
						case "9up":
							Panel9MoveUp();
							break;
						//左に移動
						case "9left":
							Panel9MoveLeft();
							break;
						//右に移動
						case "9right":
							Panel9MoveRight();
							break;
						//下に移動
						case "9down":
							Panel9MoveDown();
							break;

					}
				}
			});
		}
	}

	//アニメーションのタイマー始動
	public void MoveStart() {
		// The guard keeps a second Timer from starting while one is running, which would double
		// the frame rate.
		if (TimerMove==null) {
			//タイマーの生成
			TimerMove = new Timer();
			timerMoveTask = new TimerMoveTask();
			// No initial delay and a 100 ms period: frame 0 runs at once and frame 5 about 500 ms
			// later.
			TimerMove.schedule(timerMoveTask, 0, 100);
		}
	}

	//アニメを止める
	public void MoveStop() {
		// Safe to call when no timer is running.
		if(TimerMove!=null) {
			TimerMove.cancel();
			// A cancelled java.util.Timer cannot be scheduled again, so clearing the reference
			// lets the next MoveStart build a new one.
			TimerMove = null;
		}
	}


	//各種ボタンの有効無効化関数
	private void AllButtonEnable() {
		// Also re-enables the cork button after each slide; whether the hidden cork can still be
		// seen depends on ImageAppear.
		SetButtonEnable(ButtonPanelCork,true);
		SetButtonEnable(ButtonPanel1,true);
		SetButtonEnable(ButtonPanel2,true);
		SetButtonEnable(ButtonPanel3,true);
		SetButtonEnable(ButtonPanel4,true);
		SetButtonEnable(ButtonPanel5,true);
		SetButtonEnable(ButtonPanel6,true);
		SetButtonEnable(ButtonPanel7,true);
		SetButtonEnable(ButtonPanel8,true);
		SetButtonEnable(ButtonPanel9,true);
	}

	/**
	 * Called by each accepted tap before the animation starts, so input stays off for the whole
	 * slide.
	 */
	private void AllButtonDisable() {
		SetButtonEnable(ButtonPanelCork,false);
		SetButtonEnable(ButtonPanel1,false);
		SetButtonEnable(ButtonPanel2,false);
		SetButtonEnable(ButtonPanel3,false);
		SetButtonEnable(ButtonPanel4,false);
		SetButtonEnable(ButtonPanel5,false);
		SetButtonEnable(ButtonPanel6,false);
		SetButtonEnable(ButtonPanel7,false);
		SetButtonEnable(ButtonPanel8,false);
		SetButtonEnable(ButtonPanel9,false);
	}

	//スペースの前がどっちかを判定する関数
	private String FrontJudge(int Panel,int Space) {

		// Looks up the direction from place Panel toward place Space, returning a direction only
		// when the two places are next to each other in a row or column. For example, Panel 5 with
		// Space 8 gives "up", since place 8 sits at the smaller y of 10.
		switch (Panel) {

			//１番の前
			case 1:
				switch (Space) {
					case 2:
						return "right";
					case 4:
						return "up";
					default:
						return "none";
				}
			//２番の前
			case 2:
				switch (Space) {
					case 1:
						return "left";
					case 5:
						return "up";
					case 3:
						return "right";
					default:
						return "none";
				}
			//３番の前
			case 3:
				switch (Space) {
					case 2:
						return "left";
					case 6:
						return "up";
					case 0:
						return "down";
					default:
						return "none";
				}
			//４番の前
			case 4:
				switch (Space) {
					case 1:
						return "down";
					case 7:
						return "up";
					case 5:
						return "right";
					default:
						return "none";
				}
			//５番の前
			case 5:
				switch (Space) {
					case 2:
						return "down";
					case 8:
						return "up";
					case 4:
						return "left";
					case 6:
						return "right";
					default:
						return "none";
				}
			//６番の前
			case 6:
				switch (Space) {
					case 3:
						return "down";
					case 9:
						return "up";
					case 5:
						return "left";
					default:
						return "none";
				}
			//７番の前
			case 7:
				switch (Space) {
					case 4:
						return "down";
					case 8:
						return "right";
					default:
						return "none";
				}
			//８番の前
			case 8:
				switch (Space) {
					case 5:
						return "down";
					case 9:
						return "right";
					case 7:
						return "left";
					default:
						return "none";
				}
			//９番の前
			case 9:
				switch (Space) {
					case 6:
						return "down";
					case 8:
						return "left";
					default:
						return "none";
				}

			// Place 0 touches only place 3, so a tile on 0 can move only "up", and only into place
			// 3.
			case 0:
				switch (Space) {
					case 3:
						return "up";
					default:
						return "none";
				}

		}

		// Reached for any place number outside 0–9, which is treated as unable to move.
		return "none";
	}

	//場所の番号からそのx座標を算出（場所の番号　０〜９）
	private int GetX(int number) {

		// Columns run x = 20, 40, 60 for places 1/4/7, 2/5/8 and 3/6/9; place 0 shares x 60 with
		// the right column.
		switch (number) {
			case 0:
				return 60;
			case 1:
				return 20;
			case 2:
				return 40;
			case 3:
				return 60;
			case 4:
				return 20;
			case 5:
				return 40;
			case 6:
				return 60;
			case 7:
				return 20;
			case 8:
				return 40;
			case 9:
				return 60;
		}
		// Unknown place numbers fall back to x 0.
		return 0;
	}

	//場所の番号からそのy座標を算出（場所の番号　０〜９）
	private int GetY(int number) {

		// Rows by y: places 1–3 at 50, 4–6 at 30, 7–9 at 10, and place 0 at 70, one row past place
		// 3.
		if(number == 0) {
			return 70;
		}
		if(number == 1 || number == 2 || number == 3) {
			return 50;
		}
		if(number == 4 || number == 5 || number == 6) {
			return 30;
		}
		if(number == 7 || number == 8 || number == 9) {
			return 10;
		}

		// Unknown place numbers fall back to y 0.
		return 0;
	}
}

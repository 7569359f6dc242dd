/*
 * Checks a six-press colour sequence held in ListCorrect, where 1 is red, 2 blue, 3 green and 4
 * yellow, giving blue, red, red, yellow, blue, green. Index marks how far the current run has got.
 * Each tap plays the switchlock sound and either advances Index on a match or restarts the run.
 * Green at the last step sets and saves the Map0208DoorKey flag once. Index is a plain field, so
 * progress is not stored and starts at 0 in each new instance.
 */
package com.evveria.pienhelp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class DLocked extends DBase {

	ImageView ImageBGP, ImageLocked;
	ImageButton ButtonRed, ButtonBlue, ButtonGreen, ButtonYellow;
	/**
	 * Index never passes 5. Only red, blue and yellow advance it, and at index 5 the expected
	 * value is 3, which none of them match, so they reset it instead.
	 */
	int[] ListCorrect = { 2, 1, 1, 4, 2, 3 };
	int Index = 0;

	public DLocked(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void Setting(Context _context, PPlay _pPlay,
			RelativeLayout.LayoutParams _objectParams) {
		context = _context;
		pPlay = _pPlay;
		Access = (AppDelegate) context.getApplicationContext();
		ThisX = _objectParams.width;
		ThisY = _objectParams.height;

		LayoutInflater inflater = LayoutInflater.from(context);
		view = inflater.inflate(R.layout.dlocked, this);

		ImageBGP = view.findViewById(R.id.ImageBGP);
		ImageLocked = view.findViewById(R.id.ImageLocked);
		ButtonRed = view.findViewById(R.id.ButtonRed);
		ButtonBlue = view.findViewById(R.id.ButtonBlue);
		ButtonGreen = view.findViewById(R.id.ButtonGreen);
		ButtonYellow = view.findViewById(R.id.ButtonYellow);

		ImageBGP.setLayoutParams(GetParams(0, 0, 100, 100));

		ImageLocked.setLayoutParams(GetParams(20, 05, 60, 20));

		ButtonRed.setLayoutParams(GetParams(25, 35, 20, 20));
		ButtonBlue.setLayoutParams(GetParams(55, 35, 20, 20));
		ButtonGreen.setLayoutParams(GetParams(25, 65, 20, 20));
		ButtonYellow.setLayoutParams(GetParams(55, 65, 20, 20));

		ButtonRed.setOnClickListener(DeviceButtonClick);
		ButtonBlue.setOnClickListener(DeviceButtonClick);
		ButtonGreen.setOnClickListener(DeviceButtonClick);
		ButtonYellow.setOnClickListener(DeviceButtonClick);

		ButtonRed.setImageLevel(6);
		ButtonBlue.setImageLevel(4);
		ButtonGreen.setImageLevel(5);
		ButtonYellow.setImageLevel(7);
	}

	private OnClickListener DeviceButtonClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.ButtonRed: {
				TapRed();
				break;
			}

			case R.id.ButtonBlue: {
				TapBlue();
				break;
			}

			case R.id.ButtonGreen: {
				TapGreen();
				break;
			}

			case R.id.ButtonYellow: {
				TapYellow();
				break;
			}

			}
		}
	};

	/**
	 * A mismatch sends the run back to 0; for example, at Index 3, where yellow is expected, red
	 * restarts it.
	 */
	private void TapRed() {
		SEPlay(switchlock);
		if (ListCorrect[Index] == 1)
			Index++;
		else
			Index = 0;
	}

	private void TapBlue() {
		SEPlay(switchlock);
		if (ListCorrect[Index] == 2)
			Index++;
		else
			Index = 1; // a stray blue still counts as the first step
	}

	private void TapGreen() {
		SEPlay(switchlock);
		// Green does not advance Index, so after a solve Index stays at 5 and a further green only
		// plays the switchlock sound.
		if (ListCorrect[Index] == 3) {
			if (GetDictFlag("Map0208DoorKey") == false) {
				SetDictFlag("Map0208DoorKey", true);
				SaveDictFlag();
				SEPlay(solve);
				MsgAppear(R.drawable.msggeneralunlocked);
			}

		} else
			Index = 0;
	}

	private void TapYellow() {
		SEPlay(switchlock);
		if (ListCorrect[Index] == 4) {
			Index++;
		} else
			Index = 0;
	}
}

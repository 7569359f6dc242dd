/*
 * Sets up a map screen as a RelativeLayout. InitSetting must run once before any image field is
 * read: it first passes the context to every map section object, then stores the application
 * object and the requested size, inflates R.layout.map into this view, looks up each ImageView by
 * id and places it through GetParams. The section objects and the image views share only the
 * stored context. The image fields stay null until InitSetting assigns them, and ThisX and ThisY
 * are set before any GetParams call, so any placement that reads them sees the new size.
 */
package com.evveria.pienhelp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Serves as the root that R.layout.map is inflated into, so after InitSetting every image field
 * refers to a child of this layout.
 */
public class MapOperation extends RelativeLayout
{
	/**
	 * Set first in InitSetting; the same context is given to each section's InitSetting and to the
	 * LayoutInflater.
	 */
	Context context;
	/**
	 * Only stored by InitSetting; nothing in this method reads it.
	 */
	PPlay pPlay;
	/**
	 * The application object cast to AppDelegate. The cast throws ClassCastException if the app's
	 * Application class is of another type, and it runs only after every section has been set up.
	 */
	AppDelegate Access;

	/**
	 * Holds the return of inflate with this as root, which is this layout itself, so lookups
	 * through it search the newly inflated children.
	 */
	View view;
	/**
	 * Width and height copied from the params given to InitSetting; if the caller passes
	 * MATCH_PARENT (-1) or WRAP_CONTENT (-2), those constants are stored rather than pixel sizes.
	 */
	int ThisX, ThisY;

	/**
	 * Views shared by all sections; of these, InitSetting changes only ImagePic and the two
	 * curtains, and ImageMap and ImageChr keep the state the layout XML gives them.
	 */
	ImageView ImageMap,
			  ImageChr,
			  ImagePic,
			  ImageCurtain,
			  ImageCurtainWhite;

	/**
	 * Per-section views: the four digits after Image match the Map field of the same number, and
	 * each is assigned and placed in InitSetting.
	 */
	ImageView Image0202Pien,	// 布偶熊
			  Image0202Door,
			  Image0202Woodstand,
			  Image0202Key,
			  Image0202Switch;
	ImageView Image0203Pien,	// 布偶熊
			  Image0203Board;
	ImageView Image0204Pien,	// 布偶熊
			  Image0204Door;
	ImageView Image0205Pien,	// 布偶熊
			  Image0205Door,
			  Image0205Box;
	ImageView Image0206Key;
	ImageView Image0208Pien,	// 布偶熊
			  Image0208Door,
			  Image0208Ax;
	ImageView Image0209Pien,	// 布偶熊
			  Image0209DoorLeft,
			  Image0209DoorRight,
			  Image0209Switch,
			  Image0209Stone;
	ImageView Image0210Pien,	// 布偶熊
			  Image0210Stone,
			  Image0210Board,
			  Image0210Mtstone;
	ImageView Image0211Pien,    // 布偶熊
			  Image0211Shovel,
			  Image0211Door,
			  Image0211DoorLeft,
			  Image0211DoorCenter,
			  Image0211DoorRight;
	ImageView Image0213Switch,
			  Image0213Box,
			  Image0213Key;
	/**
	 * Placed in InitSetting as two matching rings of red and blue views, left and right, plus four
	 * numbered views in one row; the placement steps give the coordinates.
	 */
	ImageView Image0214Pien,	// 布偶熊
			  Image0214Lever,
			  Image0214LeftRed1,
			  Image0214LeftRed2,
			  Image0214LeftRed3,
			  Image0214LeftRed4,
			  Image0214LeftBlue1,
			  Image0214LeftBlue2,
			  Image0214LeftBlue3,
			  Image0214LeftBlue4,
			  Image0214RightRed1,
			  Image0214RightRed2,
			  Image0214RightRed3,
			  Image0214RightRed4,
			  Image0214RightBlue1,
			  Image0214RightBlue2,
			  Image0214RightBlue3,
			  Image0214RightBlue4,
			  Image0214Num1,
			  Image0214Num2,
			  Image0214Num3,
			  Image0214Num4;
	ImageView Image0215Pien,	// 布偶熊
			  Image0215Door;

	ImageView Image0302Pien;
	ImageView Image0303Pien,	// 布偶熊
			  Image0303Pile,
			  Image0303Pilerope;
	ImageView Image0304Bonfire;
	ImageView Image0305Pien,
			  Image0305Door,
			  Image0305Rope;
	ImageView Image0313Pien;

	ImageView Image0402Candle,
			  Image0402Num;
	ImageView Image0403Pien,	// 布偶熊
			  Image0403Candle,
			  Image0403Num;
	ImageView Image0404Candle,
			  Image0404Num;
	ImageView Image0405Candle,
			  Image0405Num;
	/**
	 * Sixteen stones; the first fourteen follow a four-column grid and the last two break from it.
	 */
	ImageView Image0406Mtstone1,
			  Image0406Mtstone2,
			  Image0406Mtstone3,
			  Image0406Mtstone4,
			  Image0406Mtstone5,
			  Image0406Mtstone6,
			  Image0406Mtstone7,
			  Image0406Mtstone8,
			  Image0406Mtstone9,
			  Image0406Mtstone10,
			  Image0406Mtstone11,
			  Image0406Mtstone12,
			  Image0406Mtstone13,
			  Image0406Mtstone14,
			  Image0406Mtstone15,
			  Image0406Mtstone16;
	ImageView Image0407Pien,	// 布偶熊
			  Image0407Door,
			  Image0407Mtstone1,
			  Image0407Mtstone2,
			  Image0407Mtstone3,
			  Image0407Mtstone4,
			  Image0407Mtstone5,
			  Image0407Box;
	ImageView Image0501Pien,	// 布偶熊
			  Image0501Twig,
			  Image0501Key;

	// 地图分区
	Map0101 M0101;
	/**
	 * One object per map section; InitSetting calls InitSetting(context) on each field directly,
	 * so every one must refer to an object before that call or it throws NullPointerException.
	 */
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

	/**
	 * The params argument is used here only for its width and height and is never applied to this
	 * view. The steps run in a fixed order: section setup, application lookup and size capture,
	 * inflation, lookups, placement, then initial visibility. A second call would inflate
	 * R.layout.map into this layout again and add another set of children, so run it once per
	 * instance.
	 */
	public void InitSetting(Context setcontext, PPlay setplay, RelativeLayout.LayoutParams params) {
		context = setcontext;
		pPlay = setplay;

		// Init Map Page
		M0101.InitSetting(context);
		// Sections are set up before the layout is inflated, so this step does not depend on any
		// image view; they go in the order 01, 02xx, 03xx, 04xx, 05xx.
		M0201.InitSetting(context);
		M0202.InitSetting(context);
		M0203.InitSetting(context);
		M0204.InitSetting(context);
		M0205.InitSetting(context);
		M0206.InitSetting(context);
		M0207.InitSetting(context);
		M0208.InitSetting(context);
		M0209.InitSetting(context);
		M0210.InitSetting(context);
		M0211.InitSetting(context);
		M0212.InitSetting(context);
		M0213.InitSetting(context);
		M0214.InitSetting(context);
		M0215.InitSetting(context);
		M0301.InitSetting(context);
		M0302.InitSetting(context);
		M0303.InitSetting(context);
		M0304.InitSetting(context);
		M0305.InitSetting(context);
		M0306.InitSetting(context);
		M0307.InitSetting(context);
		M0308.InitSetting(context);
		M0309.InitSetting(context);
		M0310.InitSetting(context);
		M0311.InitSetting(context);
		M0312.InitSetting(context);
		M0313.InitSetting(context);
		M0401.InitSetting(context);
		M0402.InitSetting(context);
		M0403.InitSetting(context);
		M0404.InitSetting(context);
		M0405.InitSetting(context);
		M0406.InitSetting(context);
		M0407.InitSetting(context);
		M0501.InitSetting(context);

		// Runs after all section setup, so a section's InitSetting cannot rely on Access being
		// set.
		Access = (AppDelegate) context.getApplicationContext();
		// Captured before any GetParams call below, so placement that reads these fields uses this
		// call's size, not an earlier one.
		ThisX = params.width;
		ThisY = params.height;

		LayoutInflater inflater = LayoutInflater.from(context);
		// With a non-null root, inflate attaches the inflated views to this layout and returns the
		// root, so view == this.
		view = inflater.inflate(R.layout.map, this);

		// Each id must exist in R.layout.map; a missing id returns null, and the setLayoutParams
		// call for that field below then throws NullPointerException.
		ImageMap = (ImageView) view.findViewById(R.id.ImageMap);
		ImageChr = (ImageView) view.findViewById(R.id.ImageChr);
		ImagePic = (ImageView) view.findViewById(R.id.ImagePic);
		ImageCurtain = (ImageView) view.findViewById(R.id.ImageCurtain);
		ImageCurtainWhite = (ImageView) view.findViewById(R.id.ImageCurtainWhite);

		///// 地圖圖片 /////
		// 地圖2
		Image0202Pien = (ImageView) view.findViewById(R.id.Image0202Pien);
		Image0202Door = (ImageView) view.findViewById(R.id.Image0202Door);
		Image0202Woodstand = (ImageView) view.findViewById(R.id.Image0202Woodstand);
		Image0202Key = (ImageView) view.findViewById(R.id.Image0202Key);
		Image0202Switch = (ImageView) view.findViewById(R.id.Image0202Switch);

		Image0203Pien = (ImageView) view.findViewById(R.id.Image0203Pien);
		Image0203Board = (ImageView) view.findViewById(R.id.Image0203Board);

		Image0204Pien = (ImageView) view.findViewById(R.id.Image0204Pien);
		Image0204Door = (ImageView) view.findViewById(R.id.Image0204Door);

		Image0205Pien = (ImageView) view.findViewById(R.id.Image0205Pien);
		Image0205Door = (ImageView) view.findViewById(R.id.Image0205Door);
		Image0205Box = (ImageView) view.findViewById(R.id.Image0205Box);

		Image0206Key = (ImageView) view.findViewById(R.id.Image0206Key);

		Image0208Pien = (ImageView) view.findViewById(R.id.Image0208Pien);
		Image0208Door = (ImageView) view.findViewById(R.id.Image0208Door);
		Image0208Ax = (ImageView) view.findViewById(R.id.Image0208Ax);

		Image0209Pien = (ImageView) view.findViewById(R.id.Image0209Pien);
		Image0209DoorLeft = (ImageView) view.findViewById(R.id.Image0209DoorLeft);
		Image0209DoorRight = (ImageView) view.findViewById(R.id.Image0209DoorRight);
		Image0209Switch = (ImageView) view.findViewById(R.id.Image0209Switch);
		Image0209Stone = (ImageView) view.findViewById(R.id.Image0209Stone);

		Image0210Pien = (ImageView) view.findViewById(R.id.Image0210Pien);
		Image0210Stone = (ImageView) view.findViewById(R.id.Image0210Stone);
		Image0210Board = (ImageView) view.findViewById(R.id.Image0210Board);
		Image0210Mtstone = (ImageView) view.findViewById(R.id.Image0210Mtstone);

		Image0211Pien = (ImageView) view.findViewById(R.id.Image0211Pien);
		Image0211Shovel = (ImageView) view.findViewById(R.id.Image0211Shovel);
		Image0211Door = (ImageView) view.findViewById(R.id.Image0211Door);
		Image0211DoorLeft = (ImageView) view.findViewById(R.id.Image0211DoorLeft);
		Image0211DoorCenter = (ImageView) view.findViewById(R.id.Image0211DoorCenter);
		Image0211DoorRight = (ImageView) view.findViewById(R.id.Image0211DoorRight);

		Image0213Switch = (ImageView) view.findViewById(R.id.Image0213Switch);
		Image0213Box = (ImageView) view.findViewById(R.id.Image0213Box);
		Image0213Key = (ImageView) view.findViewById(R.id.Image0213Key);

		Image0214Pien = (ImageView) view.findViewById(R.id.Image0214Pien);
		Image0214Lever = (ImageView) view.findViewById(R.id.Image0214Lever);
		Image0214Num1 = (ImageView) view.findViewById(R.id.Image0214Num1);
		Image0214Num2 = (ImageView) view.findViewById(R.id.Image0214Num2);
		Image0214Num3 = (ImageView) view.findViewById(R.id.Image0214Num3);
		Image0214Num4 = (ImageView) view.findViewById(R.id.Image0214Num4);
		Image0214LeftRed1 = (ImageView) view.findViewById(R.id.Image0214LeftRed1);
		Image0214LeftRed2 = (ImageView) view.findViewById(R.id.Image0214LeftRed2);
		Image0214LeftRed3 = (ImageView) view.findViewById(R.id.Image0214LeftRed3);
		Image0214LeftRed4 = (ImageView) view.findViewById(R.id.Image0214LeftRed4);
		Image0214LeftBlue1 = (ImageView) view.findViewById(R.id.Image0214LeftBlue1);
		Image0214LeftBlue2 = (ImageView) view.findViewById(R.id.Image0214LeftBlue2);
		Image0214LeftBlue3 = (ImageView) view.findViewById(R.id.Image0214LeftBlue3);
		Image0214LeftBlue4 = (ImageView) view.findViewById(R.id.Image0214LeftBlue4);
		Image0214RightRed1 = (ImageView) view.findViewById(R.id.Image0214RightRed1);
		Image0214RightRed2 = (ImageView) view.findViewById(R.id.Image0214RightRed2);
		Image0214RightRed3 = (ImageView) view.findViewById(R.id.Image0214RightRed3);
		Image0214RightRed4 = (ImageView) view.findViewById(R.id.Image0214RightRed4);
		Image0214RightBlue1 = (ImageView) view.findViewById(R.id.Image0214RightBlue1);
		Image0214RightBlue2 = (ImageView) view.findViewById(R.id.Image0214RightBlue2);
		Image0214RightBlue3 = (ImageView) view.findViewById(R.id.Image0214RightBlue3);
		Image0214RightBlue4 = (ImageView) view.findViewById(R.id.Image0214RightBlue4);

		Image0215Door = (ImageView) view.findViewById(R.id.Image0215Door);
		Image0215Pien = (ImageView) view.findViewById(R.id.Image0215Pien);

		// 地圖3
		Image0302Pien = (ImageView) view.findViewById(R.id.Image0302Pien);

		Image0303Pien = (ImageView) view.findViewById(R.id.Image0303Pien);
		Image0303Pile = (ImageView) view.findViewById(R.id.Image0303Pile);
		Image0303Pilerope = (ImageView) view.findViewById(R.id.Image0303Pilerope);

		Image0304Bonfire = (ImageView) view.findViewById(R.id.Image0304Bonfire);
		Image0305Pien = (ImageView) view.findViewById(R.id.Image0305Pien);
		Image0305Door = (ImageView) view.findViewById(R.id.Image0305Door);
		Image0305Rope = (ImageView) view.findViewById(R.id.Image0305Rope);

		Image0313Pien = (ImageView) view.findViewById(R.id.Image0313Pien);

		// 地圖4
		Image0402Candle = (ImageView) view.findViewById(R.id.Image0402Candle);
		Image0402Num = (ImageView) view.findViewById(R.id.Image0402Num);

		Image0403Pien = (ImageView) view.findViewById(R.id.Image0403Pien);
		Image0403Candle = (ImageView) view.findViewById(R.id.Image0403Candle);
		Image0403Num = (ImageView) view.findViewById(R.id.Image0403Num);

		Image0404Candle = (ImageView) view.findViewById(R.id.Image0404Candle);
		Image0404Num = (ImageView) view.findViewById(R.id.Image0404Num);

		Image0405Candle = (ImageView) view.findViewById(R.id.Image0405Candle);
		Image0405Num = (ImageView) view.findViewById(R.id.Image0405Num);

		Image0406Mtstone1 = (ImageView) view.findViewById(R.id.Image0406Mtstone1);
		Image0406Mtstone2 = (ImageView) view.findViewById(R.id.Image0406Mtstone2);
		Image0406Mtstone3 = (ImageView) view.findViewById(R.id.Image0406Mtstone3);
		Image0406Mtstone4 = (ImageView) view.findViewById(R.id.Image0406Mtstone4);
		Image0406Mtstone5 = (ImageView) view.findViewById(R.id.Image0406Mtstone5);
		Image0406Mtstone6 = (ImageView) view.findViewById(R.id.Image0406Mtstone6);
		Image0406Mtstone7 = (ImageView) view.findViewById(R.id.Image0406Mtstone7);
		Image0406Mtstone8 = (ImageView) view.findViewById(R.id.Image0406Mtstone8);
		Image0406Mtstone9 = (ImageView) view.findViewById(R.id.Image0406Mtstone9);
		Image0406Mtstone10 = (ImageView) view.findViewById(R.id.Image0406Mtstone10);
		Image0406Mtstone11 = (ImageView) view.findViewById(R.id.Image0406Mtstone11);
		Image0406Mtstone12 = (ImageView) view.findViewById(R.id.Image0406Mtstone12);
		Image0406Mtstone13 = (ImageView) view.findViewById(R.id.Image0406Mtstone13);
		Image0406Mtstone14 = (ImageView) view.findViewById(R.id.Image0406Mtstone14);
		Image0406Mtstone15 = (ImageView) view.findViewById(R.id.Image0406Mtstone15);
		Image0406Mtstone16 = (ImageView) view.findViewById(R.id.Image0406Mtstone16);

		Image0407Pien = (ImageView) view.findViewById(R.id.Image0407Pien);
		Image0407Door = (ImageView) view.findViewById(R.id.Image0407Door);
		Image0407Box = (ImageView) view.findViewById(R.id.Image0407Box);
		Image0407Mtstone1 = (ImageView) view.findViewById(R.id.Image0407Mtstone1);
		Image0407Mtstone2 = (ImageView) view.findViewById(R.id.Image0407Mtstone2);
		Image0407Mtstone3 = (ImageView) view.findViewById(R.id.Image0407Mtstone3);
		Image0407Mtstone4 = (ImageView) view.findViewById(R.id.Image0407Mtstone4);
		Image0407Mtstone5 = (ImageView) view.findViewById(R.id.Image0407Mtstone5);

		// 地圖5
		Image0501Pien = (ImageView) view.findViewById(R.id.Image0501Pien);
		Image0501Twig = (ImageView) view.findViewById(R.id.Image0501Twig);
		Image0501Key = (ImageView) view.findViewById(R.id.Image0501Key);

		///// 設置地圖重置時位置 /////
		///// 第二區 /////
		Image0202Pien.setLayoutParams(GetParams(30,40,10,10));
		Image0202Door.setLayoutParams(GetParams(30,50,10,10));
		// Door, Woodstand and Key share x 30 and step y down by 10 (50, 30, 20), with
		// Image0202Pien at y 40 between the door and the woodstand.
		Image0202Woodstand.setLayoutParams(GetParams(30,30,10,10));
		Image0202Key.setLayoutParams(GetParams(30,20,10,10));
		Image0202Switch.setLayoutParams(GetParams(10,10,10,10));

		Image0203Pien.setLayoutParams(GetParams(80,20,10,10));
		// Uses 30 and 20 for the last two values where most views here use 10 and 10.
		Image0203Board.setLayoutParams(GetParams(30,90,30,20));

		Image0204Pien.setLayoutParams(GetParams(80,20,10,10));
		Image0204Door.setLayoutParams(GetParams(80,40,10,10));

		Image0205Pien.setLayoutParams(GetParams(10,20,10,10));
		// A second value of 0 puts this at the low end of the range; 90 plus 10 for Image0205Box
		// reaches the high end of 100.
		Image0205Door.setLayoutParams(GetParams(50,0,10,10));
		Image0205Box.setLayoutParams(GetParams(90,30,10,10));

		Image0206Key.setLayoutParams(GetParams(50,80,10,10));

		Image0208Pien.setLayoutParams(GetParams(80,20,10,10));
		Image0208Door.setLayoutParams(GetParams(80,50,10,10));
		Image0208Ax.setLayoutParams(GetParams(80,0,10,10));

		Image0209Pien.setLayoutParams(GetParams(80,50,10,10));
		// The two doors sit at x 40 and 60, on each side of x 50 where the switch and stone are
		// placed.
		Image0209DoorLeft.setLayoutParams(GetParams(40,50,10,10));
		Image0209DoorRight.setLayoutParams(GetParams(60,50,10,10));
		Image0209Switch.setLayoutParams(GetParams(50,80,10,10));
		// Given exactly the same box as Image0209Switch, so the two overlap, and which one is
		// drawn on top follows their order in the layout XML.
		Image0209Stone.setLayoutParams(GetParams(50,80,10,10));

		Image0210Pien.setLayoutParams(GetParams(20,20,10,10));
		Image0210Stone.setLayoutParams(GetParams(10,70,10,10));
		Image0210Board.setLayoutParams(GetParams(10,10,10,20));
		Image0210Mtstone.setLayoutParams(GetParams(30,20,20,10));

		Image0211Pien.setLayoutParams(GetParams(80,10,10,10));
		Image0211Shovel.setLayoutParams(GetParams(50,0,10,20));
		// The door sits at x 0; the three door views below share y 30 at x 20, 50 and 80.
		Image0211Door.setLayoutParams(GetParams(0,50,10,10));
		Image0211DoorLeft.setLayoutParams(GetParams(20,30,10,10));
		Image0211DoorCenter.setLayoutParams(GetParams(50,30,10,10));
		Image0211DoorRight.setLayoutParams(GetParams(80,30,10,10));

		Image0213Switch.setLayoutParams(GetParams(50,10,10,10));
		Image0213Box.setLayoutParams(GetParams(10,40,10,10));
		Image0213Key.setLayoutParams(GetParams(90,30,10,10));

		// Image0214Pien and Image0214Lever sit on the same row at x 30 and 70, the empty centres
		// of the left and right rings placed below.
		Image0214Pien.setLayoutParams(GetParams(30,70,10,10));
		Image0214Lever.setLayoutParams(GetParams(70,70,10,10));
		// The number views run along y 10 in steps of 20: x 20, 40, 60, 80.
		Image0214Num1.setLayoutParams(GetParams(20,10,10,10));
		Image0214Num2.setLayoutParams(GetParams(40,10,10,10));
		Image0214Num3.setLayoutParams(GetParams(60,10,10,10));
		Image0214Num4.setLayoutParams(GetParams(80,10,10,10));

		// Red views take the corners of the left square in the order (20,60), (40,60), (40,80),
		// (20,80), going round it.
		Image0214LeftRed1.setLayoutParams(GetParams(20,60,10,10));
		Image0214LeftRed2.setLayoutParams(GetParams(40,60,10,10));
		Image0214LeftRed3.setLayoutParams(GetParams(40,80,10,10));
		Image0214LeftRed4.setLayoutParams(GetParams(20,80,10,10));

		// Blue views take the midpoints between those corners, (30,60), (40,70), (30,80), (20,70),
		// so red and blue alternate round the centre (30,70), where Image0214Pien sits.
		Image0214LeftBlue1.setLayoutParams(GetParams(30,60,10,10));
		Image0214LeftBlue2.setLayoutParams(GetParams(40,70,10,10));
		Image0214LeftBlue3.setLayoutParams(GetParams(30,80,10,10));
		Image0214LeftBlue4.setLayoutParams(GetParams(20,70,10,10));

		// Each right-ring view is its left counterpart shifted by +40 in x; for example, LeftRed3
		// (40,80) becomes RightRed3 (80,80).
		Image0214RightRed1.setLayoutParams(GetParams(60,60,10,10));
		Image0214RightRed2.setLayoutParams(GetParams(80,60,10,10));
		Image0214RightRed3.setLayoutParams(GetParams(80,80,10,10));
		Image0214RightRed4.setLayoutParams(GetParams(60,80,10,10));

		// Same shift for blue, leaving the centre (70,70) to Image0214Lever.
		Image0214RightBlue1.setLayoutParams(GetParams(70,60,10,10));
		Image0214RightBlue2.setLayoutParams(GetParams(80,70,10,10));
		Image0214RightBlue3.setLayoutParams(GetParams(70,80,10,10));
		Image0214RightBlue4.setLayoutParams(GetParams(60,70,10,10));

		Image0215Door.setLayoutParams(GetParams(30,50,10,10));
		Image0215Pien.setLayoutParams(GetParams(80,50,10,10));
		///// 第三區 /////
		Image0302Pien.setLayoutParams(GetParams(10,10,10,10));
		Image0303Pien.setLayoutParams(GetParams(50,50,10,10));
		Image0303Pile.setLayoutParams(GetParams(50,40,10,20));
		// Shares the pile's box exactly, so the two images overlap, and their layout XML order
		// decides which is drawn above.
		Image0303Pilerope.setLayoutParams(GetParams(50,40,10,20));

		Image0304Bonfire.setLayoutParams(GetParams(20,80,10,10));

		Image0305Pien.setLayoutParams(GetParams(10,10,10,10));
		Image0305Door.setLayoutParams(GetParams(80,60,10,10));
		// A second value of 0, like Image0205Door and Image0208Ax, puts this at the low edge.
		Image0305Rope.setLayoutParams(GetParams(50,0,10,10));

		Image0313Pien.setLayoutParams(GetParams(40,60,10,10));
		///// 第四區 /////
		Image0402Candle.setLayoutParams(GetParams(50,70,10,20));
		Image0402Num.setLayoutParams(GetParams(30,0,50,70));

		Image0403Pien.setLayoutParams(GetParams(10,80,10,10));
		Image0403Candle.setLayoutParams(GetParams(50,70,10,20));
		Image0403Num.setLayoutParams(GetParams(30,0,50,70));

		Image0404Candle.setLayoutParams(GetParams(50,70,10,20));
		Image0404Num.setLayoutParams(GetParams(30,0,50,70));

		Image0405Candle.setLayoutParams(GetParams(50,70,10,20));
		Image0405Num.setLayoutParams(GetParams(30,0,50,70));

		// Stone n (1 to 14) gets x = 10 + 20·((n−1) mod 4) and y = 10 + 20·((n−1) div 4), all
		// sized 20 by 20; for example, stone 7 gives 6 mod 4 = 2 and 6 div 4 = 1, so (50,30).
		Image0406Mtstone1.setLayoutParams(GetParams(10,10,20,20));
		Image0406Mtstone2.setLayoutParams(GetParams(30,10,20,20));
		Image0406Mtstone3.setLayoutParams(GetParams(50,10,20,20));
		Image0406Mtstone4.setLayoutParams(GetParams(70,10,20,20));
		Image0406Mtstone5.setLayoutParams(GetParams(10,30,20,20));
		Image0406Mtstone6.setLayoutParams(GetParams(30,30,20,20));
		Image0406Mtstone7.setLayoutParams(GetParams(50,30,20,20));
		Image0406Mtstone8.setLayoutParams(GetParams(70,30,20,20));
		Image0406Mtstone9.setLayoutParams(GetParams(10,50,20,20));
		Image0406Mtstone10.setLayoutParams(GetParams(30,50,20,20));
		Image0406Mtstone11.setLayoutParams(GetParams(50,50,20,20));
		Image0406Mtstone12.setLayoutParams(GetParams(70,50,20,20));
		Image0406Mtstone13.setLayoutParams(GetParams(10,70,20,20));
		Image0406Mtstone14.setLayoutParams(GetParams(30,70,20,20));
		// By the grid formula, stone 15 would land at (50,70); it is placed at (60,80) instead,
		// and stone 16 at (80,80).
		Image0406Mtstone15.setLayoutParams(GetParams(60,80,20,20));
		Image0406Mtstone16.setLayoutParams(GetParams(80,80,20,20));

		Image0407Pien.setLayoutParams(GetParams(80,20,10,10));
		Image0407Door.setLayoutParams(GetParams(50,40,10,10));
		Image0407Box.setLayoutParams(GetParams(20,20,10,10));
		// These five stones also use 20 by 20; stones 4 and 5 repeat the positions of
		// Image0406Mtstone15 and Image0406Mtstone16.
		Image0407Mtstone1.setLayoutParams(GetParams(10,60,20,20));
		Image0407Mtstone2.setLayoutParams(GetParams(10,80,20,20));
		Image0407Mtstone3.setLayoutParams(GetParams(30,80,20,20));
		Image0407Mtstone4.setLayoutParams(GetParams(60,80,20,20));
		Image0407Mtstone5.setLayoutParams(GetParams(80,80,20,20));
		///// 第五區 /////
		Image0501Pien.setLayoutParams(GetParams(90,10,10,10));
		Image0501Twig.setLayoutParams(GetParams(30,70,10,10));
		Image0501Key.setLayoutParams(GetParams(90,80,10,10));
		// Comes after every placement, and ImagePic is the only shared view handed to ImageAppear
		// during setup.
		ImageAppear(ImagePic, false);

		// Both curtains start fully transparent while staying in the layout, so nothing is covered
		// until other code raises their alpha.
		ImageCurtain.setAlpha(0.0f);
		ImageCurtainWhite.setAlpha(0.0f);
	}
}

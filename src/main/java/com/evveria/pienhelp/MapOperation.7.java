/*
 * Decides which parts of the current map screen are visible, such as characters, doors, items,
 * switches and candles, based on saved boolean flags. PartSet is the entry point. It first clears
 * every part through PartAllHidden, then runs the one branch whose map name NowMapJudge accepts,
 * and switches on only the parts that GetDictFlag says still belong on screen. Some parts are
 * always shown on their map and change drawable level instead, so one ImageView can cover states
 * like closed and open. The ImageView fields are the shared state, grouped by map number, and must
 * point to real views before PartSet runs, because setImageLevel is called on them directly.
 */
package com.evveria.pienhelp;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Holds one ImageView per on-map part. The number in each field name matches the map branch in
 * PartSet that shows it, and the flag keys use matching literal strings, such as Image0214LeftRed3
 * with map0214 and Map0214NumClearLeft.
 */
public class MapOperation extends RelativeLayout {
    /**
     * Every field declared in these groups must also be listed in PartAllHidden. PartSet's
     * branches only ever pass true to ImageAppear, so a field missing from that list would stay on
     * screen after the player moves to another map.
     */
    ImageView // 20地图其余部分
            Image0202Pien, Image0202Door, Image0202Woodstand, Image0202Key, Image0202Switch,
            Image0203Pien, Image0203Board,
            Image0204Pien, Image0204Door,
            Image0205Pien, Image0205Door, Image0205Box,
            Image0206Key,
            Image0208Pien, Image0208Door, Image0208Ax,
            Image0209Pien, Image0209DoorLeft, Image0209DoorRight, Image0209Switch, Image0209Stone,
            Image0210Pien, Image0210Stone, Image0210Board, Image0210Mtstone,
            Image0211Pien, Image0211Shovel, Image0211Door, Image0211DoorLeft, Image0211DoorCenter, Image0211DoorRight,
            Image0213Switch, Image0213Box, Image0213Key,
            Image0214Pien, Image0214Lever, Image0214Num1, Image0214Num2, Image0214Num3, Image0214Num4,
            Image0214LeftRed1, Image0214LeftRed2, Image0214LeftRed3, Image0214LeftRed4, Image0214LeftBlue1, Image0214LeftBlue2, Image0214LeftBlue3, Image0214LeftBlue4,
            Image0214RightRed1, Image0214RightRed2, Image0214RightRed3, Image0214RightRed4, Image0214RightBlue1, Image0214RightBlue2, Image0214RightBlue3, Image0214RightBlue4,
            Image0215Pien, Image0215Door;

    // 30 地图其余部分
    ImageView
            Image0302Pien,
            Image0303Pien, Image0303Pile, Image0303Pilerope,
            Image0304Bonfire,
            Image0305Pien, Image0305Door, Image0305Rope,
            Image0313Pien;

    // 40 地图其余部分
    ImageView
            Image0402Candle, Image0402Num,
            Image0403Pien, Image0403Candle, Image0403Num,
            Image0404Candle, Image0404Num,
            Image0405Candle, Image0405Num,
            Image0406Mtstone1, Image0406Mtstone2, Image0406Mtstone3, Image0406Mtstone4, Image0406Mtstone5,
            Image0406Mtstone6, Image0406Mtstone7, Image0406Mtstone8, Image0406Mtstone9, Image0406Mtstone10,
            Image0406Mtstone11, Image0406Mtstone12, Image0406Mtstone13, Image0406Mtstone14, Image0406Mtstone15, Image0406Mtstone16,
            Image0407Pien, Image0407Door, Image0407Box,
            Image0407Mtstone1, Image0407Mtstone2, Image0407Mtstone3, Image0407Mtstone4, Image0407Mtstone5;

    // 50 地图其余部分
    ImageView
            Image0501Pien, Image0501Twig,
            Image0501Key;

    /**
     * Passes false to ImageAppear for every part field of every map, in declaration order, and
     * reads no flags. PartSet relies on this blank slate, and calling it alone hides all map parts
     * at once.
     */
    public void PartAllHidden(){
        ImageAppear(Image0202Pien, false); ImageAppear(Image0202Door, false); ImageAppear(Image0202Woodstand, false);
        ImageAppear(Image0202Key, false); ImageAppear(Image0202Switch, false);
        ImageAppear(Image0203Pien, false); ImageAppear(Image0203Board, false);
        ImageAppear(Image0204Pien, false); ImageAppear(Image0204Door, false);
        ImageAppear(Image0205Pien, false); ImageAppear(Image0205Door, false); ImageAppear(Image0205Box, false);
        ImageAppear(Image0206Key, false);
        ImageAppear(Image0208Pien, false); ImageAppear(Image0208Door, false); ImageAppear(Image0208Ax, false);
        ImageAppear(Image0209Pien, false); ImageAppear(Image0209DoorLeft, false); ImageAppear(Image0209DoorRight, false);
        ImageAppear(Image0209Switch, false); ImageAppear(Image0209Stone, false);
        ImageAppear(Image0210Pien, false); ImageAppear(Image0210Stone, false); ImageAppear(Image0210Board, false); ImageAppear(Image0210Mtstone, false);
        ImageAppear(Image0211Pien, false); ImageAppear(Image0211Shovel, false); ImageAppear(Image0211Door, false);
        ImageAppear(Image0211DoorLeft, false); ImageAppear(Image0211DoorCenter, false); ImageAppear(Image0211DoorRight, false);
        ImageAppear(Image0213Switch, false); ImageAppear(Image0213Box, false); ImageAppear(Image0213Key, false);
        ImageAppear(Image0214Pien, false); ImageAppear(Image0214Lever, false);
        ImageAppear(Image0214Num1, false); ImageAppear(Image0214Num2, false); ImageAppear(Image0214Num3, false); ImageAppear(Image0214Num4, false);
        ImageAppear(Image0214LeftRed1, false); ImageAppear(Image0214LeftRed2, false); ImageAppear(Image0214LeftRed3, false); ImageAppear(Image0214LeftRed4, false);
        ImageAppear(Image0214LeftBlue1, false); ImageAppear(Image0214LeftBlue2, false); ImageAppear(Image0214LeftBlue3, false); ImageAppear(Image0214LeftBlue4, false);
        ImageAppear(Image0214RightRed1, false); ImageAppear(Image0214RightRed2, false); ImageAppear(Image0214RightRed3, false); ImageAppear(Image0214RightRed4, false);
        ImageAppear(Image0214RightBlue1, false); ImageAppear(Image0214RightBlue2, false); ImageAppear(Image0214RightBlue3, false); ImageAppear(Image0214RightBlue4, false);
        ImageAppear(Image0215Door, false); ImageAppear(Image0215Pien, false);

        // Same sweep for the 03 maps. Image0304Bonfire is hidden here even though PartSet always
        // shows it again on map0304.
        ImageAppear(Image0302Pien, false);
        ImageAppear(Image0303Pien, false); ImageAppear(Image0303Pile, false); ImageAppear(Image0303Pilerope, false);
        ImageAppear(Image0304Bonfire, false);
        ImageAppear(Image0305Pien, false); ImageAppear(Image0305Door, false); ImageAppear(Image0305Rope, false);
        ImageAppear(Image0313Pien, false);

        // The 04 maps include the Num image of each candle, which PartSet shows only after that
        // candle is lit.
        ImageAppear(Image0402Candle, false); ImageAppear(Image0402Num, false);
        ImageAppear(Image0403Pien, false); ImageAppear(Image0403Candle, false); ImageAppear(Image0403Num, false);
        ImageAppear(Image0404Candle, false); ImageAppear(Image0404Num, false);
        ImageAppear(Image0405Candle, false); ImageAppear(Image0405Num, false);
        ImageAppear(Image0406Mtstone1, false); ImageAppear(Image0406Mtstone2, false); ImageAppear(Image0406Mtstone3, false); ImageAppear(Image0406Mtstone4, false);
        ImageAppear(Image0406Mtstone5, false); ImageAppear(Image0406Mtstone6, false); ImageAppear(Image0406Mtstone7, false); ImageAppear(Image0406Mtstone8, false);
        ImageAppear(Image0406Mtstone9, false); ImageAppear(Image0406Mtstone10, false); ImageAppear(Image0406Mtstone11, false); ImageAppear(Image0406Mtstone12, false);
        ImageAppear(Image0406Mtstone13, false); ImageAppear(Image0406Mtstone14, false); ImageAppear(Image0406Mtstone15, false); ImageAppear(Image0406Mtstone16, false);
        ImageAppear(Image0407Pien, false); ImageAppear(Image0407Door, false); ImageAppear(Image0407Box, false);
        ImageAppear(Image0407Mtstone1, false); ImageAppear(Image0407Mtstone2, false); ImageAppear(Image0407Mtstone3, false);
        ImageAppear(Image0407Mtstone4, false); ImageAppear(Image0407Mtstone5, false);

        // The 05 map parts are the last group, and together with the groups above they must cover
        // every field declared in the class.
        ImageAppear(Image0501Pien, false); ImageAppear(Image0501Twig, false); ImageAppear(Image0501Key, false);
    }

    /**
     * Recomputes visibility and drawable levels for the current map from the flags. Nothing in
     * this class changes visibility from flags anywhere else, so a changed flag shows on screen
     * only after this runs again.
     */
    public void PartSet(){
        // Hiding everything first is what keeps the branches below correct, since they only switch
        // parts on. Without this call, parts of the previous map, or an item whose flag was just
        // set, would remain visible.
        PartAllHidden();
        // The else-if chain runs at most one branch, and a map name that none of them match leaves
        // every part hidden. Most checks use !GetDictFlag, so a part stays while its flag is false
        // and disappears on the next refresh once the flag is true.
        if (NowMapJudge("map0202")){
            if (!GetDictFlag("Map0202Key")) ImageAppear(Image0202Key, true);
            if (!GetDictFlag("Map0202Woodstand")) ImageAppear(Image0202Woodstand, true);
            if (!GetDictFlag("Map0202DoorOpen")) ImageAppear(Image0202Door, true);
            if (!GetDictFlag("Map0202Pien")) ImageAppear(Image0202Pien, true);
            // The switch is shown on every visit to map0202. Only its level changes: 0 until
            // Map0202DoorKey is true, then 1.
            ImageAppear(Image0202Switch, true);
            if (!GetDictFlag("Map0202DoorKey")) Image0202Switch.setImageLevel(0);
            else Image0202Switch.setImageLevel(1);
        }
        else if (NowMapJudge("map0203")){
            if (!GetDictFlag("Map0203Pien")) ImageAppear(Image0203Pien, true);
            // This test is not negated, so the board appears only after Map0203BoardSet becomes
            // true, which is the opposite of the pick-up pattern used for most parts.
            if (GetDictFlag("Map0203BoardSet")) ImageAppear(Image0203Board, true);
        }
        else if (NowMapJudge("map0204")){
            if (!GetDictFlag("Map0204Pien")) ImageAppear(Image0204Pien, true);
            if (!GetDictFlag("Map0204DoorOpen")) ImageAppear(Image0204Door, true);
        }
        else if (NowMapJudge("map0205")){
            if (!GetDictFlag("Map0205Pien")) ImageAppear(Image0205Pien, true);
            if (!GetDictFlag("Map0205DoorOpen")) ImageAppear(Image0205Door, true);
            // The box always appears, and Map0205BoxOpen only chooses level 0 or 1. This lets a
            // single ImageView show both the closed and the open box.
            ImageAppear(Image0205Box, true);
            if (!GetDictFlag("Map0205BoxOpen")) Image0205Box.setImageLevel(0);
            else Image0205Box.setImageLevel(1);
        }
        else if (NowMapJudge("map0206")){
            // map0206 has only the key here, while the Map0206WaterChanged flag is read by the
            // map0213 branch.
            if (!GetDictFlag("Map0206Key")) ImageAppear(Image0206Key, true);
        }
        else if (NowMapJudge("map0208")){
            if (!GetDictFlag("Map0208Pien")) ImageAppear(Image0208Pien, true);
            if (!GetDictFlag("Map0208DoorOpen")) ImageAppear(Image0208Door, true);
            // Map0208AxGet removes the axe independently of the door and the character, so all
            // eight combinations of these three parts can appear.
            if (!GetDictFlag("Map0208AxGet")) ImageAppear(Image0208Ax ,true);
        }
        else if (NowMapJudge("map0209")){
            if (!GetDictFlag("Map0209Pien")) ImageAppear(Image0209Pien, true);
            if (!GetDictFlag("Map0209DoorLeftOpen")) ImageAppear(Image0209DoorLeft, true);
            if (!GetDictFlag("Map0209DoorRightOpen")) ImageAppear(Image0209DoorRight, true);
            // The level is reset to 0 on every refresh regardless of any flag, so whatever level
            // the switch had before PartSet ran is lost.
            ImageAppear(Image0209Switch, true); Image0209Switch.setImageLevel(0);
            // The stone appears only once Map0209StonePut is true, using the same positive test as
            // the board on map0203.
            if (GetDictFlag("Map0209StonePut")) ImageAppear(Image0209Stone, true);
        }
        else if (NowMapJudge("map0210")){
            if (!GetDictFlag("Map0210Pien")) ImageAppear(Image0210Pien, true);
            if (!GetDictFlag("Map0210StoneGet")) ImageAppear(Image0210Stone, true);
            // The Mtstone and Stone parts of map0210 use separate flags, Map0210MtstoneRemove and
            // Map0210StoneGet, so removing one does not affect the other.
            if (!GetDictFlag("Map0210MtstoneRemove")) ImageAppear(Image0210Mtstone, true);
            if (!GetDictFlag("Map0210BoardGet")) ImageAppear(Image0210Board, true);
        }
        else if (NowMapJudge("map0211")){
            if (!GetDictFlag("Map0211Pien")) ImageAppear(Image0211Pien, true);
            if (!GetDictFlag("Map0211ShovelGet")) ImageAppear(Image0211Shovel, true);
            // The whole door and its left, center and right pieces each have their own flag, so
            // any mix of them can be drawn at the same time.
            if (!GetDictFlag("Map0211DoorOpen")) ImageAppear(Image0211Door, true);
            if (!GetDictFlag("Map0211DoorLeftOpen")) ImageAppear(Image0211DoorLeft, true);
            if (!GetDictFlag("Map0211DoorCenterOpen")) ImageAppear(Image0211DoorCenter, true);
            if (!GetDictFlag("Map0211DoorRightOpen")) ImageAppear(Image0211DoorRight, true);
        }
        else if (NowMapJudge("map0213")){
            // The key's visibility follows Map0213BoxKey alone. It does not depend on the box
            // level chosen just below from Map0213BoxOpen.
            if (!GetDictFlag("Map0213BoxKey")) ImageAppear(Image0213Key, true);
            ImageAppear(Image0213Box, true);
            if (!GetDictFlag("Map0213BoxOpen")) Image0213Box.setImageLevel(0);
            else Image0213Box.setImageLevel(1);
            ImageAppear(Image0213Switch, true);
            // Four outcomes from three flags. If LeverBroken is false, the level is 1. If it is
            // true but LeverSet is false, the level is 0. If LeverSet is true but
            // Map0206WaterChanged is false, the level is 1 again. If all three are true, the level
            // is 2. For example, broken true, set true and water false gives level 1.
            if (!GetDictFlag("Map0213LeverBroken")) Image0213Switch.setImageLevel(1);
            else if (!GetDictFlag("Map0213LeverSet")) Image0213Switch.setImageLevel(0);
            else if (!GetDictFlag("Map0206WaterChanged")) Image0213Switch.setImageLevel(1);
            else Image0213Switch.setImageLevel(2);
        }
        else if (NowMapJudge("map0214")){
            // The four Num images are made visible before Map0214UpDate is called, and that call
            // runs on every refresh of map0214, before the Pien, lever and marker checks.
            ImageAppear(Image0214Num1, true); ImageAppear(Image0214Num2, true);
            ImageAppear(Image0214Num3, true); ImageAppear(Image0214Num4, true);
            Map0214UpDate();
            if (!GetDictFlag("Map0214Pien")) ImageAppear(Image0214Pien, true);
            if (!GetDictFlag("Map0214LeverGet")) ImageAppear(Image0214Lever, true);
            // One flag controls all eight left markers, four red and four blue, so they show or
            // hide together and never in part.
            if (!GetDictFlag("Map0214NumClearLeft")) {
                ImageAppear(Image0214LeftRed1, true); ImageAppear(Image0214LeftRed2, true);
                ImageAppear(Image0214LeftRed3, true); ImageAppear(Image0214LeftRed4, true);
                ImageAppear(Image0214LeftBlue1, true); ImageAppear(Image0214LeftBlue2, true);
                ImageAppear(Image0214LeftBlue3, true); ImageAppear(Image0214LeftBlue4, true);
            }
            // Same rule for the right side with its own flag, so clearing the left side leaves the
            // right markers in place.
            if (!GetDictFlag("Map0214NumClearRight")) {
                ImageAppear(Image0214RightRed1, true); ImageAppear(Image0214RightRed2, true);
                ImageAppear(Image0214RightRed3, true); ImageAppear(Image0214RightRed4, true);
                ImageAppear(Image0214RightBlue1, true); ImageAppear(Image0214RightBlue2, true);
                ImageAppear(Image0214RightBlue3, true); ImageAppear(Image0214RightBlue4, true);
            }
        }
        else if (NowMapJudge("map0215")){
            if (!GetDictFlag("Map0215Pien")) ImageAppear(Image0215Pien, true);
            if (!GetDictFlag("Map0215DoorOpen")) ImageAppear(Image0215Door, true);

        }
        else if (NowMapJudge("map0302")){
            if (!GetDictFlag("Map0302Pien")) ImageAppear(Image0302Pien, true);
        }
        else if (NowMapJudge("map0303")){
            // Note that this key is Map0303PienDrop, not the MapXXXXPien name used on the other
            // maps.
            if (!GetDictFlag("Map0303PienDrop")) ImageAppear(Image0303Pien, true);
            // Exactly one of Pile and Pilerope is shown: the plain pile while Map0303RopeSet is
            // false, and the roped pile after it becomes true.
            if (!GetDictFlag("Map0303RopeSet")) ImageAppear(Image0303Pile, true);
            else ImageAppear(Image0303Pilerope, true);
        }
        else if (NowMapJudge("map0304")){
            ImageAppear(Image0304Bonfire, true);
            // The bonfire is always visible. Map0304FireLight switches it from level 0 to level 1.
            if (!GetDictFlag("Map0304FireLight")) Image0304Bonfire.setImageLevel(0);
            else Image0304Bonfire.setImageLevel(1);
        }
        else if (NowMapJudge("map0305")){
            if (!GetDictFlag("Map0305Pien")) ImageAppear(Image0305Pien, true);
            if (!GetDictFlag("Map0305DoorOpen")) ImageAppear(Image0305Door, true);
            if (!GetDictFlag("Map0305RopeGet")) ImageAppear(Image0305Rope, true);

        }
        else if (NowMapJudge("map0313")){
            if (!GetDictFlag("Map0313Pien")) ImageAppear(Image0313Pien, true);
        }
        else if (NowMapJudge("map0402")){
            ImageAppear(Image0402Candle, true);
            // Unlit shows level 0 with no number. Once Map0402CandleFire is true, the candle goes
            // to level 1 and Image0402Num also appears. Candles 0403 to 0405 repeat this rule with
            // their own flags.
            if (!GetDictFlag("Map0402CandleFire")) Image0402Candle.setImageLevel(0);
            else {Image0402Candle.setImageLevel(1); ImageAppear(Image0402Num, true);}
        }
        else if (NowMapJudge("map0403")){
            if (!GetDictFlag("Map0403Pien")) ImageAppear(Image0403Pien, true);
            ImageAppear(Image0403Candle, true);
            // The character and the candle are independent here, so a lit candle and its number
            // can show while Image0403Pien is still present or after it is gone.
            if (!GetDictFlag("Map0403CandleFire")) Image0403Candle.setImageLevel(0);
            else {Image0403Candle.setImageLevel(1); ImageAppear(Image0403Num, true);}

        }
        else if (NowMapJudge("map0404")){
            ImageAppear(Image0404Candle, true);
            // Same lit or unlit rule as on map0402, keyed by Map0404CandleFire.
            if (!GetDictFlag("Map0404CandleFire")) Image0404Candle.setImageLevel(0);
            else {Image0404Candle.setImageLevel(1); ImageAppear(Image0404Num, true);}
        }
        else if (NowMapJudge("map0405")){
            ImageAppear(Image0405Candle, true);
            // Same rule again, keyed by Map0405CandleFire.
            if (!GetDictFlag("Map0405CandleFire")) Image0405Candle.setImageLevel(0);
            else {Image0405Candle.setImageLevel(1); ImageAppear(Image0405Num, true);}
        }
        else if (NowMapJudge("map0406")){
            // Each of the sixteen stones has its own flag Map0406Mtstone1 to Map0406Mtstone16, and
            // a true flag hides only that stone. For example, with flags 3 and 7 true, fourteen
            // stones are drawn.
            if (!GetDictFlag("Map0406Mtstone1")) ImageAppear(Image0406Mtstone1, true);
            if (!GetDictFlag("Map0406Mtstone2")) ImageAppear(Image0406Mtstone2, true);
            if (!GetDictFlag("Map0406Mtstone3")) ImageAppear(Image0406Mtstone3, true);
            if (!GetDictFlag("Map0406Mtstone4")) ImageAppear(Image0406Mtstone4, true);
            if (!GetDictFlag("Map0406Mtstone5")) ImageAppear(Image0406Mtstone5, true);
            if (!GetDictFlag("Map0406Mtstone6")) ImageAppear(Image0406Mtstone6, true);
            if (!GetDictFlag("Map0406Mtstone7")) ImageAppear(Image0406Mtstone7, true);
            if (!GetDictFlag("Map0406Mtstone8")) ImageAppear(Image0406Mtstone8, true);
            if (!GetDictFlag("Map0406Mtstone9")) ImageAppear(Image0406Mtstone9, true);
            if (!GetDictFlag("Map0406Mtstone10")) ImageAppear(Image0406Mtstone10, true);
            if (!GetDictFlag("Map0406Mtstone11")) ImageAppear(Image0406Mtstone11, true);
            if (!GetDictFlag("Map0406Mtstone12")) ImageAppear(Image0406Mtstone12, true);
            if (!GetDictFlag("Map0406Mtstone13")) ImageAppear(Image0406Mtstone13, true);
            if (!GetDictFlag("Map0406Mtstone14")) ImageAppear(Image0406Mtstone14, true);
            if (!GetDictFlag("Map0406Mtstone15")) ImageAppear(Image0406Mtstone15, true);
            if (!GetDictFlag("Map0406Mtstone16")) ImageAppear(Image0406Mtstone16, true);
        }
        else if (NowMapJudge("map0407")){
            // Five independent stone flags work like those on map0406, and the door and box below
            // follow the same pattern as map0205.
            if (!GetDictFlag("Map0407Mtstone1")) ImageAppear(Image0407Mtstone1, true);
            if (!GetDictFlag("Map0407Mtstone2")) ImageAppear(Image0407Mtstone2, true);
            if (!GetDictFlag("Map0407Mtstone3")) ImageAppear(Image0407Mtstone3, true);
            if (!GetDictFlag("Map0407Mtstone4")) ImageAppear(Image0407Mtstone4, true);
            if (!GetDictFlag("Map0407Mtstone5")) ImageAppear(Image0407Mtstone5, true);
            if (!GetDictFlag("Map0407Pien")) ImageAppear(Image0407Pien, true);
            if (!GetDictFlag("Map0407DoorOpen")) ImageAppear(Image0407Door, true);
            ImageAppear(Image0407Box, true);
            // The box always appears, at level 0 while Map0407BoxOpen is false and at level 1
            // after it becomes true.
            if (!GetDictFlag("Map0407BoxOpen")) Image0407Box.setImageLevel(0);
            else Image0407Box.setImageLevel(1);
        }
        else if (NowMapJudge("map0501")){
            // The last branch. The twig is tracked by Map0501TwigGet, and the key uses the bare
            // name Map0501Key, as on map0202.
            if (!GetDictFlag("Map0501Pien")) ImageAppear(Image0501Pien, true);
            if (!GetDictFlag("Map0501Key")) ImageAppear(Image0501Key, true);
            if (!GetDictFlag("Map0501TwigGet")) ImageAppear(Image0501Twig, true);
        }
    }
}

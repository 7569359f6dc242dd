/*
 * Starts the app from PLaunch as a cold start. It checks the defaults the launcher loads and the
 * menu it hands on to, and checks that closing the launcher early stops that hand-off.
 */
package com.evveria.pienhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app from its launcher activity, as Android would, and reaches the menu. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends GameTestBase {

    @Test
    public void launcherLoadsDefaultsAndOpensTheMenu() throws Exception {
        launch();

        AppDelegate access = access();
        // launch() already waited for the menu intent, so the defaults and window size are in
        // place.
        assertTrue(access.FirstLaunch);
        assertEquals(Boolean.FALSE, access.DictFlag.get("SaveExit"));
        assertEquals(Integer.valueOf(-1), access.DictOther.get("PanelSpace"));
        assertEquals(Integer.valueOf(8), access.DictOther.get("Panel1"));
        assertTrue(access.ScreenX > 0 && access.ScreenY > 0);

        ActivityController<PMenu> menu = open(PMenu.class);
        assertFalse(shown(menu.get(), R.id.ButtonLoadGame));
        assertTrue(shown(menu.get(), R.id.ButtonNewGame));

        View root = menu.get().getWindow().getDecorView();
        // Native graphics mode lets the menu's decor view draw into a real bitmap, saved as
        // target/menu.png; a non-empty file shows that drawing produced output.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File out = new File("target/menu.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        assertTrue(out.length() > 0);
    }

    /** A launch screen closed before its two seconds are up opens no menu. */
    @Test
    public void closedLaunchScreenOpensNoMenu() {
        ActivityController<PLaunch> launch = open(PLaunch.class);
        launch.pause().stop().destroy();
        // 3.5 seconds of real time is past the launcher's two-second wait, so a timer left running
        // would have started the menu by now.
        pump(3500);
        assertNull(shadowOf(launch.get()).getNextStartedActivity());
    }
}

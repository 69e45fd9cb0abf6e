package com.valbevik.xdy.agency;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valbevik.xdy.agency.ui.main.MainClientActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test run): the app started under Robolectric against
 * the stand-in server, followed to its main screen, whose texts are printed and whose picture is
 * written to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        MainClientActivity main = TestApp.startApp();
        View screen = main.getWindow().getDecorView();
        TestApp.idleUntil(() -> false);
        TestApp.idleFor(4000); // the notice line shows its first notice after 3.3 s
        System.out.println("== " + main.getClass().getSimpleName() + " shows:");
        for (String text : TestApp.visibleTexts(screen)) System.out.println(text);
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
    }
}

/*
 * Starts the app from its splash screen on the host, follows the one screen the splash opens, then
 * prints that screen's name and visible texts and saves a PNG of it. If the splash starts nothing,
 * the splash itself is reported and drawn.
 */
package com.peldaren.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.peldaren.app.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** The start command (mvn test -Dtest=AppStart): the host's part of starting the app, as a user does. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        // The server was already started by the base class's @Before, so baseUrl is ready here.
        System.out.println("Stub API server at " + server.baseUrl());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper clock by three seconds so the splash's timed hand-off runs;
        // without this, nextStarted finds no intent.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = nextStarted(splash);
        // The target class is resolved by name from the intent; asSubclass fails at once if it is
        // not an Activity, and the intent is passed on so its extras reach the screen.
        Activity screen = next == null ? splash
                : (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        ShadowLooper.idleMainLooper();
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        System.out.println("Visible texts: " + visibleTexts(root));
        // Width and height come from the decor view's layout under the w360dp-h640dp-xhdpi
        // qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Named after the screen class, so a rerun overwrites the previous picture; mkdirs creates
        // target/screens first.
        File out = new File("target/screens/" + screen.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Picture: " + out.getPath());
    }
}

/*
 * Runs as a single Robolectric test method. It caches the server's seeded account id and builds
 * the activity named by the screen property. It idles the main looper for a fixed time so replies
 * can land, then walks the view tree for texts and renders the decor view to a PNG with native
 * graphics.
 */
package com.ww.track;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wanway.utils.common.Acache;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.TrackServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the stand-in server, points the app at it through the
 * track.base_url setting, launches a screen, prints the texts it shows and writes a screenshot.
 * Not a test: surefire runs it only when named with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void launch() throws Exception {
        TrackServer server = TrackServer.start(0);
        // Set before the activity is built, so the app's client is created with this address.
        System.setProperty("track.base_url", server.baseUrl());
        // The seed's account, as a login would have stored it.
        Acache.get().setCache("accountId", server.data.getAsJsonObject("account").get("id").getAsInt());
        // A simple class name resolved in com.ww.track.activity; an unknown name throws
        // ClassNotFoundException here.
        String screen = System.getProperty("screen", "MainActivity");
        Intent intent = new Intent(App.getContext(), Class.forName("com.ww.track.activity." + screen));
        // Extras are added only when an imei property is given; name then defaults to an empty
        // string.
        if (System.getProperty("imei") != null) {
            intent.putExtra("imei", System.getProperty("imei"));
            intent.putExtra("name", System.getProperty("name", ""));
        }
        // Resolved from the intent's own component, so the built activity matches the intent.
        // asSubclass throws ClassCastException if the class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // 40 rounds of 50 ms is about 2 s of waiting, with no condition checked, so a slower reply
        // can be missed.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + screen + " at " + server.baseUrl());
        print(root);
        // Uses the decor view's size after setup; Bitmap.createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Defaults to a path relative to the working directory.
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
        server.stop();
    }

    /**
     * Depth-first in child order. An INVISIBLE or GONE view stops the walk, so its whole subtree
     * is skipped. Any TextView subclass with non-empty text is printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

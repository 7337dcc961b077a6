package com.miviza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;

import standin.LaidCard;

/** The phone's camera app as a user works it: takes a picture for the capture request a screen started. */
public final class Camera {

    private Camera() {
    }

    /** Lays out shared storage as a phone does (public folders such as Pictures under it), for the app's file provider. */
    public static void mountStorage() {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        // each test has new folders: the file provider forgets the roots it found for an earlier one
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays another card before the devices: the default card with these fields changed (key, value, ...). */
    public static void layCard(String... fields) {
        try {
            Properties p = new Properties();
            try (InputStream in = Camera.class.getResourceAsStream("/card/card.properties")) {
                p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
            for (int i = 0; i < fields.length; i += 2) {
                p.setProperty(fields[i], fields[i + 1]);
            }
            File card = File.createTempFile("card", ".properties");
            card.deleteOnExit();
            try (Writer w = new OutputStreamWriter(new FileOutputStream(card), StandardCharsets.UTF_8)) {
                p.store(w, null);
            }
            System.setProperty(LaidCard.PROPERTY, card.getPath());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Takes the card laid by layCard away again: the default card lies there. */
    public static void takeCardAway() {
        System.clearProperty(LaidCard.PROPERTY);
    }

    /** The picture of the card's side ("front", "back") or of the holder ("portrait"). */
    public static byte[] card(String which) {
        return LaidCard.get().picture(which);
    }

    /** Answers the screen's last capture request: the picture goes to the file of its EXTRA_OUTPUT, then RESULT_OK. */
    public static void shoot(Activity screen, byte[] picture) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity(); // the same start, taken off the plain list too
        Intent capture = request.intent;
        if (Intent.ACTION_CHOOSER.equals(capture.getAction())) {
            // the user picks the camera out of the chooser
            capture = (Intent) capture.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        }
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the app shares a file of the public Pictures folder
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), out.getLastPathSegment());
        try (OutputStream o = new FileOutputStream(file)) {
            o.write(picture);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        AppDriver.settle();
    }
}

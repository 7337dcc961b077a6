package com.miviza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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
import java.util.ArrayList;
import java.util.List;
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

    /**
     * Puts the phone's camera app and media store in place, for a library that looks for them: the
     * camera answers capture requests, and a picture saved through the media store is a file in the
     * public Pictures folder.
     */
    public static void install() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** The phone's media store, as far as pictures go: a row per picture, its file under Pictures. */
    public static final class Gallery extends ContentProvider {

        private final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            files.add(new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            return Uri.withAppendedPath(uri, String.valueOf(files.size()));
        }

        private File file(Uri uri) {
            return files.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
        }

        /** One picture, or those of a collection whose path starts as "_data like ?" asks. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.BUCKET_ID});
            String id = uri.getLastPathSegment();
            for (int i = 1; i <= files.size(); i++) {
                File f = files.get(i - 1);
                if (id.matches("\\d+") ? id.equals(String.valueOf(i))
                        : args == null || args.length == 0 || f.getPath().startsWith(args[0].replace("%", ""))) {
                    c.addRow(new Object[]{i, f.getPath(), f.getName(), f.length(), f.getParent().toLowerCase().hashCode()});
                }
            }
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return file(uri).delete() ? 1 : 0;
        }
    }

    /** Lays another card before the devices: the default card with these fields changed (key, value, ...). */
    public static void layCard(String... fields) {
        try {
            Properties p = new Properties();
            try (InputStream in = Camera.class.getResourceAsStream(LaidCard.DEFAULT)) {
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
        // the app shares a file of the public Pictures folder, or a row of the media store
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), out.getLastPathSegment());
        try (OutputStream o = MediaStore.AUTHORITY.equals(out.getAuthority())
                ? screen.getContentResolver().openOutputStream(out) : new FileOutputStream(file)) {
            o.write(picture);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        AppDriver.settle();
    }
}

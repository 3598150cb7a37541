/*
 * Tests tab 4 of the form, where each image slot offers camera or gallery, and the thumbnail
 * sampling of GetImageThumbnail. Gallery is registered under the MediaStore authority, so the
 * app's query for a picked uri returns the file path held in its static field. jpeg writes real
 * images for the app to decode. A test opens the case, builds FormularioActivity and steps to tab
 * 4 with tab4. It then clicks a slot, picks a dialog item with choose and answers the started
 * intent through ShadowActivity.receiveResult.
 */
package com.ixvilix.emaq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ixvilix.emaq.Activitys.FormularioActivity;
import com.ixvilix.emaq.Fragments.DetalleCuatroFragment;
import com.ixvilix.emaq.db.entities.FormToSend;
import com.ixvilix.emaq.utils.GetImageThumbnail;
import com.ixvilix.emaq.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The form's tab 4, photos into the nine slots, slot 2 with the GPS location. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest extends ServerTest {

    /** The gallery app's side of a pick: MediaStore answers a picked image's uri with its file path. */
    public static class Gallery extends ContentProvider {
        /**
         * Shared by picked and query; when null, query returns an empty cursor.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every uri gets the same answer: one DATA column holding path, or no rows.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            if (path != null) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Nothing is written: inserts return null and deletes and updates touch no rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        /** Puts a real JPEG of the given size where the gallery keeps it and returns its MediaStore uri. */
        static Uri picked(int width, int height) throws Exception {
            ProviderInfo info = new ProviderInfo();
            info.authority = MediaStore.AUTHORITY;
            // Registering under MediaStore's authority routes the app's resolver queries for
            // MediaStore uris to this provider.
            Robolectric.buildContentProvider(Gallery.class).create(info);
            // The name carries the width, so picks of other widths get separate files.
            File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "DCIM-" + width + ".jpg");
            jpeg(width, height, new FileOutputStream(file));
            path = file.getPath();
            // query ignores the uri, so this id only needs to sit under the external images uri.
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        }
    }

    /**
     * Writes a width x height JPEG filled with one opaque colour at quality 90 and closes out, so
     * callers pass a fresh stream.
     */
    static void jpeg(int width, int height, OutputStream out) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    /** Picks an item ("Tomar Foto" 0, "Seleccione Foto" 1) of the shown "Seleccione una opcion" dialog. */
    static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks list position item with id item, which runs the dialog's item listener.
        dialog.getListView().performItemClick(null, item, item);
        idle();
    }

    /**
     * Assumes the slot holds a BitmapDrawable; an empty slot fails with an exception.
     */
    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Waits for the form FormularioActivity creates, then moves with SIGUIENTE to tab 4 and returns its page. */
    static View tab4(FormularioActivity activity) throws Exception {
        // Waits until the form stored under formsave33 exists before stepping through the tabs.
        waitFor(() -> SharedPref.loadForm(activity, "formsave33") != null);
        // Three SIGUIENTE clicks step from tab 1 to 2, 3 and 4.
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.next).performClick();
            idle();
        }
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DetalleCuatroFragment) {
                return fragment.getView();
            }
        }
        // Null when no DetalleCuatroFragment is attached.
        return null;
    }

    @Test
    public void cameraAndGalleryFillTheirSlotsAndSlotTwoSendsTheLocation() throws Exception {
        GpsTest.openCase33(this);
        Context app = RuntimeEnvironment.getApplication();
        // Granting these up front keeps the permission prompt out of the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This is the fix slot 2 should read and send; it is checked later at the server and in
        // the toast.
        shadowOf(GpsTest.locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER,
                GpsTest.fix(4.60971, -74.08175));
        FormularioActivity activity = Robolectric.buildActivity(FormularioActivity.class).setup().get();
        View page = tab4(activity);
        Button next = activity.findViewById(R.id.next);
        ShadowActivity shadow = shadowOf(activity);

        // Slot 1, camera: the capture goes to the FileProvider's photos/ file, the result shows and stores it.
        page.findViewById(R.id.img1).performClick();
        choose(0);
        // Takes and removes the camera request so the next check sees only later starts.
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.ixvilix.emaq.provider/photos/CameraContentDemo.jpg", output.toString());
        // Plays the camera's part: writes a 320 x 240 JPEG into the output uri before returning
        // RESULT_OK with no data, as a camera given EXTRA_OUTPUT does.
        jpeg(320, 240, app.getContentResolver().openOutputStream(output));
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The slot shows the captured 320-pixel-wide image.
        assertEquals(320, shown(page.findViewById(R.id.img1)).getWidth());
        File copy = new File(app.getExternalFilesDir("Pictures"), "33-1.jpg");
        // The copy named from case 33 and slot 1 appears after the result returns, so it is waited
        // for.
        waitFor(copy::exists);

        // Slot 2, gallery: the picked file's path is stored; the fix read on the tab goes to the server.
        Uri picked = Gallery.picked(300, 200);
        page.findViewById(R.id.img2).performClick();
        choose(1);
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(200, shown(page.findViewById(R.id.img2)).getHeight());
        // Picking into slot 2 sends the fix to the server for case 33; the values match within
        // 1e-9.
        waitFor(() -> server.location(33) != null);
        assertEquals(4.60971, server.location(33)[0], 1e-9);
        assertEquals(-74.08175, server.location(33)[1], 1e-9);
        waitFor(() -> "Lat : 4.60971 Long: -74.08175".equals(ShadowToast.getTextOfLatestToast()));
        // Kept before the next step clears the shared path.
        String picture = Gallery.path;

        // A picked item the gallery gives no path for leaves its slot empty.
        Gallery.path = null;
        page.findViewById(R.id.img3).performClick();
        choose(1);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));

        // Leaving the tab keeps both paths and the location in the stored form.
        next.performClick();
        idle();
        FormToSend form = SharedPref.loadForm(app, "formsave33");
        // Slot 1 stores the path of its copy, not the capture's content uri.
        assertEquals(copy.getPath(), form.getMachine_image_0());
        assertEquals(picture, form.getMachine_image_1());
        assertNull(form.getMachine_image_2());
        assertEquals(4.60971, form.getLati(), 1e-9);
    }

    @Test
    public void cameraWaitsForItsPermissionAndSlotTwoWithoutAFixSendsNothing() throws Exception {
        GpsTest.openCase33(this);
        // Only location is granted, so the camera asks at runtime; no last fix is set, so slot 2
        // has none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FormularioActivity activity = Robolectric.buildActivity(FormularioActivity.class).setup().get();
        View page = tab4(activity);
        ShadowActivity shadow = shadowOf(activity);

        page.findViewById(R.id.img1).performClick();
        choose(0);
        // A denied prompt shows the toast and starts no camera.
        assertEquals("Cámara permiso denegado", answerPermission(shadow, PackageManager.PERMISSION_DENIED));
        assertNull(shadow.peekNextStartedActivityForResult());
        // Asking again brings a new prompt; once granted, the camera starts.
        page.findViewById(R.id.img1).performClick();
        choose(0);
        answerPermission(shadow, PackageManager.PERMISSION_GRANTED);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        page.findViewById(R.id.img2).performClick();
        idle();
        assertEquals("GPS No Detectado", ShadowToast.getTextOfLatestToast());
        // Gives any delayed send time to run and reach the server before checking that none came.
        Thread.sleep(300);
        idle();
        assertNull(server.location(33));
    }

    /** Answers the system's permission prompt the app started (as the permission controller does); returns the toast. */
    static String answerPermission(ShadowActivity shadow, int result) {
        // Robolectric records the permission request as a started activity; its names extra lists
        // what was asked, and the first must be CAMERA.
        ShadowActivity.IntentForResult prompt = shadow.getNextStartedActivityForResult();
        String[] names = prompt.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Manifest.permission.CAMERA, names[0]);
        // Replies with a single result, which covers the request only when CAMERA is its one name.
        shadow.receiveResult(prompt.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        // The latest toast may be from before the answer when the result shows none.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void thumbnailsOfLargeImagesAreSampledDownByAPowerOfTwo() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Each row is width, height, expected width, expected height: 1400 x 700 and 600 x 2100
        // shrink by 4 to 350 x 175 and 150 x 525, while 300 x 200 stays whole.
        int[][] sizes = {{1400, 700, 350, 175}, {600, 2100, 150, 525}, {300, 200, 300, 200}};
        for (int[] size : sizes) {
            File file = new File(app.getCacheDir(), size[0] + "x" + size[1] + ".jpg");
            jpeg(size[0], size[1], new FileOutputStream(file));
            // Decodes from a file uri, so no provider is involved.
            Bitmap thumbnail = new GetImageThumbnail().getThumbnail(Uri.fromFile(file), app);
            assertNotNull(thumbnail);
            assertEquals(size[2], thumbnail.getWidth());
            assertEquals(size[3], thumbnail.getHeight());
        }
    }
}

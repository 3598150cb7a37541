/*
 * Exercises InformeActivity with Robolectric's native graphics, so bitmaps decode to their real
 * sizes. The first test walks the effective/non-effective radio choices and their switches. It
 * ticks items in the critical-defects and non-effective dialogs and checks the text they write
 * back, then confirms the save dialog, which finishes the activity. The second test fills both
 * photo slots from the camera and from the gallery, adds two captures to the list, and checks that
 * each capture is a separate file of its own width.
 */
package com.ixvilix.emaq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvilix.emaq.Activitys.InformeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The Informe screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InformeTest extends ServerTest {

    /**
     * Opens the screen with a plain intent that carries no extras.
     */
    private InformeActivity open() {
        return Robolectric.buildActivity(InformeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InformeActivity.class)).setup().get();
    }

    /**
     * Read again at each call, so after a click opens a new dialog this returns that new dialog.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void choicesAndDialogsFillTheReportAndSaveConfirms() {
        InformeActivity activity = open();

        // Choosing "efectivo" shows the switch row and hides the non-effective section.
        click(activity, R.id.rb_efectivo);
        assertTrue(shown(activity, R.id.switchs));
        assertFalse(shown(activity, R.id.rlnoefect));
        // switch3 shows the defects section, and the assertion after it proves the other two
        // switches stay unchecked.
        click(activity, R.id.switch3);
        assertTrue(shown(activity, R.id.rldefectos));
        assertFalse(checked(activity, R.id.switch1) || checked(activity, R.id.switch2));
        click(activity, R.id.fabcritico);
        RecyclerView list = dialog().findViewById(R.id.recycler_criticlist);
        // The dialog's list needs a layout pass before view holders exist at positions 0 and 2.
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check).performClick();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.check).performClick();
        dialog().findViewById(R.id.btn_guardar).performClick();
        // Ticking positions 0 and 2 writes one "- " line per ticked item in list order, which
        // gives "- TEXTO0\n- TEXTO2\n".
        assertEquals("- TEXTO0\n- TEXTO2\n", ((TextView) activity.findViewById(R.id.textdefect)).getText().toString());
        // Checking switch2 clears switch3 and hides the defects section again.
        click(activity, R.id.switch2);
        assertTrue(checked(activity, R.id.switch2) && !checked(activity, R.id.switch3));
        assertFalse(shown(activity, R.id.rldefectos));

        click(activity, R.id.rb_noefectivo);
        assertFalse(shown(activity, R.id.switchs));
        assertTrue(shown(activity, R.id.rlnoefect));
        // Moving to "no efectivo" leaves switch1 checked and switch2 cleared.
        assertTrue(checked(activity, R.id.switch1) && !checked(activity, R.id.switch2));
        click(activity, R.id.fabnoefect);
        dialog().findViewById(R.id.checkau).performClick();
        dialog().findViewById(R.id.checkrepro).performClick();
        dialog().findViewById(R.id.savenoefectivos).performClick();
        assertEquals("- Asegurado ausente\n- Reprogramada\n",
                ((TextView) activity.findViewById(R.id.txvnoefect)).getText().toString());

        // Save opens a confirmation dialog. Confirming closes it and finishes the activity.
        click(activity, R.id.savedataform);
        AlertDialog saved = dialog();
        assertTrue(saved.isShowing());
        saved.findViewById(R.id.confirmar).performClick();
        assertFalse(saved.isShowing());
        assertTrue(activity.isFinishing());
    }

    /** Each capture goes to a file of its own, handed to the camera through the FileProvider. */
    private static String capture(InformeActivity activity, int width) throws Exception {
        // Reads the camera intent the activity just started. Its output URI must use the content
        // scheme.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // Stands in for the camera app by writing a JPEG that is width wide and 3/4 as tall (320
        // gives 320×240) to that URI. It then returns RESULT_OK with no data, so the activity has
        // to read the file it chose itself.
        PhotoTest.jpeg(width, width * 3 / 4, activity.getContentResolver().openOutputStream(output));
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Returns the path the activity leaves as img1's tag. The list captures are read back
        // through this tag as well.
        return (String) activity.findViewById(R.id.img1).getTag();
    }

    @Test
    public void photosFillTheTwoSlotsAndTheList() throws Exception {
        InformeActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);

        click(activity, R.id.img1);
        // Option 0 of the chooser starts the camera. Option 1, used below, starts ACTION_PICK for
        // the gallery.
        PhotoTest.choose(0);
        String first = capture(activity, 320);
        assertEquals(320, PhotoTest.shown((ImageView) activity.findViewById(R.id.img1)).getWidth());

        // Prepares a 300×200 gallery item, so the slot's bitmap height of 200 shows the pick was
        // loaded.
        Uri picked = PhotoTest.Gallery.picked(300, 200);
        click(activity, R.id.img2);
        PhotoTest.choose(1);
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(200, PhotoTest.shown((ImageView) activity.findViewById(R.id.img2)).getHeight());
        // A picked item the gallery gives no path for leaves the slot as it was.
        PhotoTest.Gallery.path = null;
        click(activity, R.id.img2);
        PhotoTest.choose(1);
        gallery = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(200, PhotoTest.shown((ImageView) activity.findViewById(R.id.img2)).getHeight());

        // Each capture from this button adds a "-path\n" line to the list text.
        click(activity, R.id.fab_add_img);
        String listed = capture(activity, 640);
        click(activity, R.id.fab_add_img);
        String listedToo = capture(activity, 480);
        assertEquals("-" + listed + "\n-" + listedToo + "\n",
                ((TextView) activity.findViewById(R.id.imgenes)).getText().toString());
        // No capture overwrites an earlier one.
        assertEquals(320, BitmapFactory.decodeFile(first).getWidth());
        // Decoding each stored path gives back its own width (320, 640, 480), which proves the
        // three captures are separate files.
        assertEquals(640, BitmapFactory.decodeFile(listed).getWidth());
        assertEquals(480, BitmapFactory.decodeFile(listedToo).getWidth());
    }
}

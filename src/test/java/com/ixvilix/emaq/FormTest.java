/*
 * Walks the five-tab form of FormularioActivity under Robolectric, reached as a user reaches it.
 * The user signs in, opens the accepted list, taps the first card and presses "Crear informe", and
 * the activity is then built from the intent HomeActivity started. The tests check that each tab
 * stores what was entered and shows it again on reopening. The first and last tabs are stored in
 * SharedPref under "formsave33", and the checklist and safety rows in the database tables of
 * inspection 203. They also check that finishing refuses an incomplete form, and that a complete
 * one is sent or, with the server down, kept as a sync row.
 */
package com.ixvilix.emaq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvilix.emaq.Activitys.FormularioActivity;
import com.ixvilix.emaq.Activitys.HomeActivity;
import com.ixvilix.emaq.Adapters.AdapterAccept;
import com.ixvilix.emaq.Fragments.DetalleCincoFragment;
import com.ixvilix.emaq.db.entities.FormToSend;
import com.ixvilix.emaq.db.entities.ObjCheckList;
import com.ixvilix.emaq.db.entities.SafetyList;
import com.ixvilix.emaq.db.entities.SyncObject;
import com.ixvilix.emaq.utils.App;
import com.ixvilix.emaq.utils.SharedPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/** The five-tab form of accepted user case 33 (inspection 203, group 1). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class FormTest extends ServerTest {
    /**
     * The application context, set before each test, through which SharedPref and the photo files
     * are reached.
     */
    private Context ctx;

    @Before
    public void signInOnAcceptedList() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        signIn("ana.rodriguez@emaq.co", "ana123");
        // "pant" = "1" makes each HomeActivity open on the accepted list, where openFromHome finds
        // the card of user case 33.
        SharedPref.saveData(ctx, "pant", "1");
    }

    @Test
    public void acceptedCardOpensFiveTabForm() throws Exception {
        Intent intent = openFromHome();
        assertEquals(FormularioActivity.class.getName(), intent.getComponent().getClassName());
        FormularioActivity form = openForm(intent);
        assertEquals(5, ((TabLayout) form.findViewById(R.id.tablayout)).getTabCount());
        TextView title = form.findViewById(R.id.toolbar_title);
        // The title shows inspection id 203, while the summary dialog below shows user case id 33.
        assertEquals("#Solicitud:203", title.getText().toString());

        title.performClick();
        Dialog summary = ShadowDialog.getLatestDialog();
        assertEquals("33", ((TextView) summary.findViewById(R.id.orden)).getText().toString());
        Button ok = summary.findViewById(R.id.btn_informe);
        assertEquals("OK", ok.getText().toString());
        ok.performClick();
        assertFalse(summary.isShowing());

        ViewPager pager = form.findViewById(R.id.viewPager);
        Button next = form.findViewById(R.id.next);
        View back = form.findViewById(R.id.back);
        // Moving to tab 1 shows the back button, and returning to tab 0 hides it again.
        click(form, R.id.next);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, back.getVisibility());
        click(form, R.id.back);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, back.getVisibility());
        // On the last tab, index 4, next reads "GUARDAR" and the finish button appears.
        toTab(form, 4);
        assertEquals(4, pager.getCurrentItem());
        assertEquals("GUARDAR", next.getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.finishform).getVisibility());
    }

    @Test
    public void equipmentTabIsStoredWhenLeftAndShownAgain() throws Exception {
        Intent intent = openFromHome();
        FormularioActivity form = openForm(intent);
        text(form, R.id.marca, "Komatsu");
        text(form, R.id.modelo, "PC200-8");
        text(form, R.id.anofab, "2015");
        // switch1 turned on gives operations_manual "1", while the untouched safety manual stays
        // "0".
        form.findViewById(R.id.switch1).performClick();
        // Position 2 of the use spinner is "Mineria".
        select(form.findViewById(R.id.pant1spinner), 2);
        // Leaving tab 0 is what stores it; no separate save is pressed.
        click(form, R.id.next);

        FormToSend stored = SharedPref.loadForm(ctx, "formsave33");
        assertEquals("Mineria", stored.getUse());
        assertEquals("Komatsu", stored.getTrademark());
        assertEquals("PC200-8", stored.getModel());
        assertEquals("2015", stored.getProduction_year());
        assertEquals("1", stored.getOperations_manual());
        assertEquals("0", stored.getSafety_manual());

        // A second activity from the same intent must refill the fields from formsave33.
        FormularioActivity again = openForm(intent);
        assertEquals("Komatsu", ((EditText) again.findViewById(R.id.marca)).getText().toString());
        assertEquals("2015", ((EditText) again.findViewById(R.id.anofab)).getText().toString());
        assertTrue(((CompoundButton) again.findViewById(R.id.switch1)).isChecked());
        assertEquals("Mineria", ((Spinner) again.findViewById(R.id.pant1spinner)).getSelectedItem());
    }

    @Test
    public void checklistTabRowsComeFromTheGroupAndAreStored() throws Exception {
        FormularioActivity form = openForm(openFromHome());
        RecyclerView rows = checklist(form);
        // Inspection 203 is in group 1, whose checklist has these four items in this order.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("Sistema hidráulico", ((TextView) row(rows, 0).findViewById(R.id.textlist)).getText().toString());
        assertEquals("Cabina y controles", ((TextView) row(rows, 3).findViewById(R.id.textlist)).getText().toString());
        // check1 on row 0 is stored as checkstatus 0, check2 on row 1 as 1, and untouched row 2 as
        // 2. estado keeps the spinner position as text, here "3".
        row(rows, 0).findViewById(R.id.check1).performClick();
        select(row(rows, 0).findViewById(R.id.estado), 3);
        row(rows, 1).findViewById(R.id.check2).performClick();
        click(form, R.id.next);

        // The rows are written asynchronously, so the test polls until all four rows of inspection
        // 203 exist.
        List<ObjCheckList> stored = waitForRows(() -> App.getDB().listDAO().findByIdNoLive("203"), 4);
        for (int i = 0; i < 4; i++) {
            assertEquals(i + 1, stored.get(i).getIdCheck());
            assertEquals(203, stored.get(i).getParentId());
        }
        assertEquals(0, stored.get(0).getCheckstatus());
        assertEquals("3", stored.get(0).getEstado());
        assertEquals(1, stored.get(1).getCheckstatus());
        assertEquals(2, stored.get(2).getCheckstatus());
    }

    /** Tab 2 left before its rows load keeps the stored rows; without its inspection cached it shows them. */
    @Test
    public void checklistTabKeepsStoredRowsBeforeTheyLoadOrWithoutItsInspection() throws Exception {
        Intent intent = openFromHome();
        FormularioActivity form = openForm(intent);
        row(checklist(form), 0).findViewById(R.id.check1).performClick();
        click(form, R.id.next);
        waitForRows(() -> App.getDB().listDAO().findByIdNoLive("203"), 4);

        // The AsyncTasks are held until the latch counts down, so tab 2 is left before the
        // checklist rows load; the finally releases them even if opening fails.
        CountDownLatch release = holdAsyncTasks();
        FormularioActivity again;
        try {
            again = openForm(intent);
            toTab(again, 2);
        } finally {
            release.countDown();
        }
        RecyclerView loaded = again.findViewById(R.id.recycler_checklist);
        waitFor(() -> loaded.getAdapter() != null);
        // Gives any late write from the held tasks time to land, so a stored row overwritten by
        // defaults would show in the query below.
        Thread.sleep(300);
        List<ObjCheckList> stored = query(() -> App.getDB().listDAO().findByIdNoLive("203"));
        assertEquals(4, stored.size());
        // Row 0 keeps checkstatus 0 from the first visit rather than being reset by the tab that
        // never loaded.
        assertEquals(0, stored.get(0).getCheckstatus());

        // Clearing the cached inspections removes the group the rows normally come from; the tab
        // must still show the four stored rows, with row 0 checked.
        SharedPref.saveData(ctx, "inspections", "");
        RecyclerView rows = checklist(openForm(intent));
        assertEquals(4, rows.getAdapter().getItemCount());
        assertTrue(((CompoundButton) row(rows, 0).findViewById(R.id.check1)).isChecked());
    }

    @Test
    public void safetyTabRowsAreStoredAndShownAgain() throws Exception {
        Intent intent = openFromHome();
        FormularioActivity form = openForm(intent);
        toTab(form, 2);
        // The first safety item is edited: switch on, an observation, and state position 3.
        form.findViewById(R.id.sitch2).performClick();
        text(form, R.id.extintobserva, "Vencido");
        select(form.findViewById(R.id.estate2), 3);
        click(form, R.id.next);

        // Leaving the tab stores all nine safety items of inspection 203, ids from 1. The edited
        // one reads "Malo" with cheked 1, and an untouched one keeps "Bueno" and 0.
        List<SafetyList> stored = waitForRows(() -> App.getDB().safetyListDAO().findByIdNolive("203"), 9);
        assertEquals(1, stored.get(0).getId());
        assertEquals("Vencido", stored.get(0).getObservation());
        assertEquals("Malo", stored.get(0).getState());
        assertEquals(1, stored.get(0).getCheked());
        assertEquals("Bueno", stored.get(1).getState());
        assertEquals(0, stored.get(1).getCheked());

        FormularioActivity again = openForm(intent);
        toTab(again, 2);
        // The safety rows load asynchronously, so the test waits for the switch to come back on
        // before reading the other fields.
        waitFor(() -> ((CompoundButton) again.findViewById(R.id.sitch2)).isChecked());
        assertEquals("Vencido", ((EditText) again.findViewById(R.id.extintobserva)).getText().toString());
        assertEquals("Malo", ((Spinner) again.findViewById(R.id.estate2)).getSelectedItem());
    }

    @Test
    public void guardarStoresTheFinalData() throws Exception {
        FormularioActivity form = openForm(openFromHome());
        toTab(form, 4);
        text(form, R.id.pant5hv, "Al día");
        text(form, R.id.atiende, "Pedro Gómez");
        text(form, R.id.cedula, "79123456");
        text(form, R.id.ednumbre, "410000000");
        ((TextInputLayout) form.findViewById(R.id.txtaddress)).getEditText().setText("Vía Cali-Jamundí km 4");
        // Position 2 of the final concept spinner is "Asegurable con requisito".
        select(form.findViewById(R.id.pant5spinner), 2);
        // On the last tab, next acts as GUARDAR: it stores the form and shows the toast
        // "Formulario Guardado".
        click(form, R.id.next);

        assertEquals("Formulario Guardado", ShadowToast.getTextOfLatestToast());
        FormToSend stored = SharedPref.loadForm(ctx, "formsave33");
        assertEquals("Al día", stored.getCurriculum_vitae());
        assertEquals("Pedro Gómez", stored.getAttends_name());
        assertEquals("79123456", stored.getAttends_card_id());
        assertEquals("410000000", stored.getCommercial_value());
        assertEquals("Vía Cali-Jamundí km 4", stored.getAddress_inspection());
        assertEquals("Asegurable con requisito", stored.getFinal_concept());
    }

    /** validate(): each empty field is named alone (attends name, card id, value and brand with suggestions filled). */
    @Test
    public void finishRefusesMissingPhotosAndNamesEachEmptyField() throws Exception {
        FormularioActivity form = openForm(openFromHome());
        toTab(form, 4);
        // The stored form has no photos yet, so the photo check fires before any field is named.
        assertEquals("Mínimo las dos primeras fotos", finish(form));

        // The last tab's fragment is kept so that loadData can refill it after each change to the
        // saved form.
        DetalleCincoFragment five = null;
        for (androidx.fragment.app.Fragment f : form.getSupportFragmentManager().getFragments()) {
            if (f instanceof DetalleCincoFragment) {
                five = (DetalleCincoFragment) f;
            }
        }
        String[][] cases = {{"address_inspection", "Direccion,"}, {"concretions_objections", "CONCRECIONES Y OBJECIONES,"},
                {"curriculum_vitae", "Hoja de vida,"}, {"operators", "Operadores,"},
                {"suggestions", "OBSERVACIONES Y SUGERENCIAS,"}, {"attends_name", "Nombre de quien atiende la inspección,"},
                {"attends_card_id", "Cedula,"}, {"commercial_value", "VALOR COMERCIAL,"}, {"trademark", "marca,"},
                {"model", "modelo,"}, {"production_year", "año de fabricacion,"}, {"colour", "color,"},
                {"horometer", "horometro,"}, {"mileage", "Kilometraje,"}, {"machine_image_0", " Foto General vacia."}};
        // Each case starts from complete() and blanks one field by its JSON name through a JSON
        // tree. A photo field instead gets a path with no file behind it, and finish must then
        // name only that field.
        for (String[] c : cases) {
            JsonObject json = new Gson().toJsonTree(complete()).getAsJsonObject();
            json.addProperty(c[0], c[0].startsWith("machine") ? "/no/such.jpg" : "");
            SharedPref.saveForm(ctx, "formsave33", new Gson().fromJson(json, FormToSend.class));
            five.loadData();
            // The fragment fills its fields only after a second, so the clock is advanced before
            // finish reads them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("Campos " + c[1] + " FALTAN POR INGRESAR.", finish(form));
        }
        // None of the cases may let the activity finish.
        assertFalse(form.isFinishing());
    }

    /** A complete form reaches the server; the checklist states and flags go out mapped. */
    @Test
    public void completeFormIsSentAndClosed() throws Exception {
        // The complete form is stored before the activity opens, so the last tab shows it and
        // finish passes validation.
        SharedPref.saveForm(ctx, "formsave33", complete());
        FormularioActivity form = openForm(openFromHome());
        RecyclerView rows = checklist(form);
        // row 0 untouched: estado "0", not applicable
        row(rows, 1).findViewById(R.id.check1).performClick();
        // Positions map to states: 1 and the untouched 0 go out as "Bueno", 2 as "Regular", 3 as
        // "Malo".
        select(row(rows, 1).findViewById(R.id.estado), 2);
        row(rows, 2).findViewById(R.id.check1).performClick();
        select(row(rows, 2).findViewById(R.id.estado), 3);
        row(rows, 3).findViewById(R.id.check1).performClick();
        select(row(rows, 3).findViewById(R.id.estado), 1);
        // Clicking check2 after check1 makes row 3 go out as apply "0". Rows with only check1 send
        // "1", and untouched row 0 sends null.
        row(rows, 3).findViewById(R.id.check2).performClick();
        toTab(form, 4);
        finish(form);
        waitFor(form::isFinishing);

        // Once the activity is finishing, the close, both photos and the form body are expected on
        // the server.
        assertTrue(server.closed(33));
        assertTrue(server.images(33).keySet().containsAll(List.of("machine_image_0", "machine_image_1")));
        JsonObject sent = new Gson().fromJson(server.form(33), JsonObject.class);
        assertEquals("Pedro Gómez", sent.get("attends_name").getAsString());
        assertEquals("[\"1\",\"2\",\"3\",\"4\"]", sent.get("checklist").toString());
        assertEquals("[\"Bueno\",\"Regular\",\"Malo\",\"Bueno\"]", sent.get("status").toString());
        assertEquals("[null,\"1\",\"1\",\"0\"]", sent.get("apply").toString());
        // Nine entries, one per safety item, even though none was edited.
        assertEquals(9, sent.getAsJsonArray("safety").size());
    }

    @Test
    public void serverDownStoresSyncRowAndCloses() throws Exception {
        SharedPref.saveForm(ctx, "formsave33", complete());
        FormularioActivity form = openForm(openFromHome());
        toTab(form, 4);
        // The server is stopped only after the form has opened, so only the send fails.
        server.stop();
        finish(form);
        waitFor(form::isFinishing);
        assertEquals("Sin Conexion a internet.", ShadowToast.getTextOfLatestToast());

        // The failed send leaves one sync row for user case 33, flagged 1, the row the accepted
        // list turns into the sync icon.
        List<SyncObject> sync = query(() -> App.getDB().syncDAO().findAll());
        assertEquals(1, sync.size());
        assertEquals(33, sync.get(0).getIdParent());
        assertEquals(1, sync.get(0).getSync());
    }

    // ---- helpers ----

    /** Home on the accepted list, first card (user case 33) tapped, "Crear informe": the intent Home starts. */
    private Intent openFromHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recycler_pendientes);
        // idle runs inside the wait so that the list's posted updates are processed between
        // checks.
        waitFor(() -> {
            idle();
            return list.getAdapter() instanceof AdapterAccept && list.getChildCount() > 0;
        });
        list.getChildAt(0).findViewById(R.id.card_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button create = dialog.findViewById(R.id.btn_informe);
        assertEquals("Crear informe", create.getText().toString());
        create.performClick();
        // The intent is returned rather than run, so a test can build FormularioActivity from it
        // more than once.
        return shadowOf(home).getNextStartedActivity();
    }

    /** The form screen, laid out once createForm has stored the new form (its AsyncTask races the first layout). */
    private FormularioActivity openForm(Intent intent) throws Exception {
        ActivityController<FormularioActivity> controller = Robolectric.buildActivity(FormularioActivity.class, intent).create();
        waitFor(() -> SharedPref.loadForm(ctx, "formsave33") != null);
        // The lifecycle is carried on to a visible activity only after the form is stored.
        FormularioActivity form = controller.start().postCreate(null).resume().visible().get();
        idle();
        return form;
    }

    private static void toTab(Activity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // next moves one tab per click; the loop stops at the target and never moves back.
        while (pager.getCurrentItem() < tab) {
            click(activity, R.id.next);
        }
        // the last tab fills its fields after its 1 s "Cargando.."
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void text(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * idle lets the spinner's selection listener run before the caller goes on.
     */
    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        idle();
    }

    private RecyclerView checklist(FormularioActivity form) throws Exception {
        toTab(form, 1);
        RecyclerView rows = form.findViewById(R.id.recycler_checklist);
        // Waits until all four rows are laid out as children, so that row() finds a view holder
        // for each.
        waitFor(() -> {
            idle();
            return rows.getChildCount() == 4;
        });
        return rows;
    }

    private static View row(RecyclerView rows, int position) {
        // Works only for a row already laid out; otherwise findViewHolderForAdapterPosition
        // returns null.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks "finish", lets its 3 s wait pass and returns the toast it gave. */
    private static String finish(FormularioActivity form) {
        // Toasts are reset first, so a null result means finish gave no toast.
        ShadowToast.reset();
        form.findViewById(R.id.finishform).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return ShadowToast.getTextOfLatestToast();
    }

    private static <T> List<T> waitForRows(Callable<List<T>> query, int count) throws Exception {
        // The query runs through query on each check, then once more for the rows returned.
        waitFor(() -> query(query).size() == count);
        return query(query);
    }

    /** A form with every field validate() checks and the first two photos. */
    private FormToSend complete() throws Exception {
        FormToSend form = new FormToSend();
        // IdInspec takes user case 33, the same id as in the form's key formsave33.
        form.setIdInspec(33);
        form.setAddress_inspection("Vía Cali-Jamundí km 4");
        form.setConcretions_objections("Ninguna");
        form.setCurriculum_vitae("Al día");
        form.setOperators("2");
        form.setSuggestions("Sin novedad");
        form.setAttends_name("Pedro Gómez");
        form.setAttends_card_id("79123456");
        form.setCommercial_value("410000000");
        form.setTrademark("Komatsu");
        form.setModel("PC200-8");
        form.setProduction_year("2015");
        form.setColour("Amarillo");
        form.setHorometer("5400");
        form.setMileage("0");
        // Only the first two photos are set, the minimum finish accepts.
        form.setMachine_image_0(photo("general.jpg"));
        form.setMachine_image_1(photo("frontal.jpg"));
        return form;
    }

    /**
     * Writes a real 64 by 48 JPEG at quality 90 into the files directory and returns its absolute
     * path, so the photo check and upload find a readable file.
     */
    private String photo(String name) throws Exception {
        File file = new File(ctx.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }
}

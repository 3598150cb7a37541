/*
 * Drives HomeActivity under Robolectric against the test server it inherits. It checks that the
 * accepted list is fetched, cached in SharedPref under "inspections" and rebuilt from that cache
 * when the server is down. It checks that each card's sync icon follows the local sync table by
 * user case id, and that tapping the icon sends a stored form and reloads. It also checks that the
 * drawer's map marks FormularioActivity's static last location. The helpers db, accepted and card
 * let each test seed the database, wait for the list and find a card by its inspection id.
 */
package com.ixvilix.emaq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.ixvilix.emaq.Activitys.FormularioActivity;
import com.ixvilix.emaq.Activitys.HomeActivity;
import com.ixvilix.emaq.Activitys.MapsActivity;
import com.ixvilix.emaq.Adapters.AdapterAccept;
import com.ixvilix.emaq.db.DbInstance;
import com.ixvilix.emaq.db.EmaqDb;
import com.ixvilix.emaq.db.entities.FormToSend;
import com.ixvilix.emaq.db.entities.ObjCheckList;
import com.ixvilix.emaq.db.entities.SafetyList;
import com.ixvilix.emaq.db.entities.SyncObject;
import com.ixvilix.emaq.models.PendingInspection;
import com.ixvilix.emaq.utils.SharedPref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** The accepted list, its sync icon and the map, and the rules of the accepted list. */
@RunWith(RobolectricTestRunner.class)
public class AcceptedTest extends ServerTest {

    /**
     * The Robolectric application, the context every SharedPref read and write here goes through.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The map test sets these statics; clearing them after each test keeps a location from
     * reaching the next one.
     */
    @After
    public void clearLocation() {
        FormularioActivity.currentLatitude = null;
        FormularioActivity.currentLongitude = null;
    }

    @Test
    public void acceptedListIsLoadedCachedAndShownWithServerDown() throws Exception {
        // sync(33) flags user case 33, whose card shows inspection 203, so only that card should
        // show the sync icon.
        signIn("ana.rodriguez@emaq.co", "ana123");
        db(db -> db.syncDAO().insert(sync(33)));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        // Opening the accepted list from the drawer also stores "pant" = "1", which later
        // HomeActivity instances use to open straight on that list.
        drawer.getMenu().performIdentifierAction(R.id.ins_pend_acep, 0);

        RecyclerView list = accepted(home, 2);
        assertEquals(View.VISIBLE, card(list, 203).findViewById(R.id.imgsync).getVisibility());
        assertEquals(View.GONE, card(list, 204).findViewById(R.id.imgsync).getVisibility());
        assertEquals("1", SharedPref.getData(app, "pant"));
        List<?> cached = (List<?>) SharedPref.getPreferenceObjectInspections(app, "inspections");
        assertEquals(2, cached.size());

        // With the server stopped, a fresh HomeActivity must build the same two cards from the
        // cached "inspections", with the sync icon still read from the database.
        server.stop();
        list = accepted(Robolectric.buildActivity(HomeActivity.class).setup().get(), 2);
        assertEquals(View.VISIBLE, card(list, 203).findViewById(R.id.imgsync).getVisibility());
        assertEquals(View.GONE, card(list, 204).findViewById(R.id.imgsync).getVisibility());
    }

    @Test
    public void syncIconSendsFormLocationPhotosAndCloseThenReloads() throws Exception {
        signIn("ana.rodriguez@emaq.co", "ana123");
        // The photo files are copies of a drawable from the app's resources, read by a path
        // relative to the module directory the test runs in.
        File photos = new File(app.getFilesDir(), "photos");
        photos.mkdirs();
        File photo0 = new File(photos, "front.png");
        File photo1 = new File(photos, "back.png");
        Files.copy(Paths.get("src/main/res/drawable/image.png"), photo0.toPath());
        Files.copy(Paths.get("src/main/res/drawable/image.png"), photo1.toPath());
        FormToSend form = new FormToSend();
        form.setTrademark("Komatsu");
        form.setLati(3.4516);
        form.setLongt(-76.532);
        form.setMachine_image_0(photo0.getPath());
        form.setMachine_image_1(photo1.getPath());
        // The form key is "formsave" plus user case id 33, the key the sync of card 203 reads.
        SharedPref.saveForm(app, "formsave33", form);
        // A checklist row of inspection 203 with estado "3", which the sent form must carry as
        // status "Malo".
        ObjCheckList check = new ObjCheckList();
        check.setIdCheck(1);
        check.setParentId(203);
        check.setEstado("3");
        check.setCantidad("1");
        SafetyList safety = new SafetyList();
        safety.setId(2);
        safety.setPatentId(203);
        safety.setState("Bueno");
        safety.setCheked(1);
        db(db -> {
            db.listDAO().insert(check);
            db.safetyListDAO().insert(safety);
            db.syncDAO().insert(sync(33));
        });
        // With "pant" already "1", the activity opens directly on the accepted list, with no
        // drawer click.
        SharedPref.saveData(app, "pant", "1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = accepted(home, 2);

        card(list, 203).findViewById(R.id.imgsync).performClick();

        // The close is the last server call of the sync, so once user case 33 is closed, the form,
        // location and images can all be checked.
        waitFor(() -> server.closed(33));
        String sent = server.form(33);
        assertTrue(sent, sent.contains("\"trademark\":\"Komatsu\"") && sent.contains("\"checklist\":[\"1\"]")
                && sent.contains("\"status\":[\"Malo\"]") && sent.contains("\"safety\":[\"2\"]"));
        // The location the server got is the lati and longt stored in the form, to within 1e-9.
        assertEquals(3.4516, server.location(33)[0], 1e-9);
        assertEquals(-76.532, server.location(33)[1], 1e-9);
        Map<String, Long> images = server.images(33);
        assertTrue(images.toString(), images.getOrDefault("machine_image_0", 0L) > 0 && images.getOrDefault("machine_image_1", 0L) > 0);
        // After the close the list is reloaded and holds only the card of inspection 204.
        list = accepted(home, 1);
        assertNotNull(card(list, 204));
        assertNull(card(list, 203));
    }

    @Test
    public void mapFromDrawerMarksTheLastLocationTheFormRead() throws Exception {
        // The map reads these statics, set here as the form would set them; no sign-in is needed.
        FormularioActivity.currentLatitude = 4.6533;
        FormularioActivity.currentLongitude = -74.0836;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.check_map, 0);

        // The drawer item starts MapsActivity by intent, and the test builds that activity from
        // the same intent.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), started.getComponent().getClassName());
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, started).setup().get();
        SupportMapFragment fragment = (SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map);
        GoogleMap[] map = new GoogleMap[1];
        // getMapAsync hands the map over later; idle() runs the main looper so that map[0] is set
        // before the asserts.
        fragment.getMapAsync(googleMap -> map[0] = googleMap);
        idle();

        assertEquals(1, map[0].getMarkers().size());
        LatLng marker = map[0].getMarkers().get(0).getPosition();
        assertEquals(4.6533, marker.latitude, 1e-9);
        assertEquals(-74.0836, marker.longitude, 1e-9);
        assertEquals(4.6533, map[0].getCameraTarget().latitude, 1e-9);
    }

    /** The sync flag follows the sync row of the card's user case, among rows of other cases and ids. */
    @Test
    public void syncFlagIsMergedByUserCaseId() throws Exception {
        signIn("ana.rodriguez@emaq.co", "ana123");
        db(db -> {
            // 203 is an inspection id, not a user case id, so its row must not light card 203; 34
            // is the user case of card 204.
            db.syncDAO().insert(sync(31));
            db.syncDAO().insert(sync(203));
            db.syncDAO().insert(sync(34));
        });
        SharedPref.saveData(app, "pant", "1");
        RecyclerView list = accepted(Robolectric.buildActivity(HomeActivity.class).setup().get(), 2);

        assertEquals(View.GONE, card(list, 203).findViewById(R.id.imgsync).getVisibility());
        assertEquals(View.VISIBLE, card(list, 204).findViewById(R.id.imgsync).getVisibility());
    }

    /** A search rebinds the cards: the sync icon and the card's tap follow the row each card shows now. */
    @Test
    public void searchRebindsTheSyncIconAndTheCardTap() throws Exception {
        signIn("ana.rodriguez@emaq.co", "ana123");
        db(db -> db.syncDAO().insert(sync(33)));
        SharedPref.saveData(app, "pant", "1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        accepted(home, 2);

        // "5004" leaves only card 204, whose icon stays off, since only user case 33 has a sync
        // row.
        HomeTest.searchView(home).setQuery("5004", true);
        RecyclerView list = accepted(home, 1);
        assertEquals(View.GONE, card(list, 204).findViewById(R.id.imgsync).getVisibility());

        // Clearing the query brings both cards back, and the rebound card 203 must show its icon
        // again.
        HomeTest.searchView(home).setQuery("", true);
        list = accepted(home, 2);
        assertEquals(View.VISIBLE, card(list, 203).findViewById(R.id.imgsync).getVisibility());
        card(list, 203).findViewById(R.id.card_view).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
    }

    /** Server down: no cache gives the empty list; a cache gives its rows, a stale sync flag reset. */
    @Test
    public void serverDownFallsBackToTheCache() throws Exception {
        signIn("ana.rodriguez@emaq.co", "ana123");
        SharedPref.saveData(app, "pant", "1");
        // A first load with the server up fills the "inspections" cache with both inspections.
        accepted(Robolectric.buildActivity(HomeActivity.class).setup().get(), 2);
        @SuppressWarnings("unchecked")
        List<PendingInspection> cached = (List<PendingInspection>) SharedPref.getPreferenceObjectInspections(app, "inspections");
        // Every cached row is flagged for sync before it is put back, so that the reset of the
        // flag can be seen.
        for (PendingInspection inspection : cached) {
            inspection.setSync(1);
        }
        // An empty string empties the cache, so with the server stopped the next HomeActivity
        // shows no cards.
        SharedPref.saveData(app, "inspections", "");
        server.stop();
        accepted(Robolectric.buildActivity(HomeActivity.class).setup().get(), 0);

        // The flagged cache is restored, yet both icons must be off: no sync rows exist, so the
        // flag comes from the database, not the cache.
        SharedPref.setPreferenceObject(app, cached, "inspections");
        RecyclerView list = accepted(Robolectric.buildActivity(HomeActivity.class).setup().get(), 2);
        assertEquals(View.GONE, card(list, 203).findViewById(R.id.imgsync).getVisibility());
        assertEquals(View.GONE, card(list, 204).findViewById(R.id.imgsync).getVisibility());
    }

    /**
     * Builds a sync table row for a user case, with sync 1, the value that marks it waiting.
     */
    private static SyncObject sync(int idParent) {
        SyncObject sync = new SyncObject();
        sync.setIdParent(idParent);
        sync.setSync(1);
        return sync;
    }

    /**
     * Hands the database instance to the work inside query; the lambda returns null because the
     * work returns nothing.
     */
    private static void db(Consumer<EmaqDb> work) throws Exception {
        query(() -> {
            work.accept(DbInstance.getInstance());
            return null;
        });
    }

    /** Waits until the screen shows an accepted list of that many cards, laid out. */
    private static RecyclerView accepted(HomeActivity home, int count) throws Exception {
        // The adapter type is what tells the accepted list apart from the pending one in this
        // view.
        RecyclerView list = home.findViewById(R.id.recycler_pendientes);
        waitFor(() -> list.getAdapter() instanceof AdapterAccept && list.getAdapter().getItemCount() == count);
        View root = home.findViewById(android.R.id.content).getRootView();
        // Laying out the root view creates the card views, which card() then reads by child index.
        layOut(root);
        return list;
    }

    /** The card of an inspection id, or null. */
    private static View card(RecyclerView list, int inspectionId) {
        // Only laid-out children are searched, so a card off screen returns null, like an absent
        // one.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.txvpoliza);
            // The policy text ends with "Solicitud: " and the inspection id, e.g. "Solicitud:
            // 203".
            if (text.getText().toString().endsWith("Solicitud: " + inspectionId)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}

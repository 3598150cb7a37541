/*
 * Drives HomeActivity against the test server. Each test signs in and chooses the pending or
 * accepted list through the "pant" preference, then builds the activity and polls until the
 * recycler holds the expected number of rows. cards lays out the window so the RecyclerView
 * creates its children, then reads each card's case/request line. assertSearch submits a toolbar
 * query and polls cards until they match. The tests cover card contents, the empty-list and
 * server-down toasts, the summary dialog, accept/reject with the server's stored status, swipe
 * refresh, the drawer on Back, and which fields the search matches.
 */
package com.ixvilix.emaq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvilix.emaq.Activitys.HomeActivity;
import com.ixvilix.emaq.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;


@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ServerTest {

    /** Signs in, picks the list ("0" pending, "1" accepted), opens Home and waits for its first load. */
    private HomeActivity home(String email, String password, String pant, int rows) throws Exception {
        signIn(email, password);
        SharedPref.saveData(RuntimeEnvironment.getApplication(), "pant", pant);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Loading is asynchronous, so this polls the adapter count. Passing rows = 0 waits for an
        // empty list.
        waitFor(() -> recycler(activity).getAdapter().getItemCount() == rows);
        return activity;
    }

    private static RecyclerView recycler(HomeActivity activity) {
        return activity.findViewById(R.id.recycler_pendientes);
    }

    /** The "Caso :c| Solicitud: i" line of each card on screen. */
    private static List<String> cards(HomeActivity activity) {
        // Without a layout pass the RecyclerView has no child views, so getChildCount would be 0.
        // Each call lays out the root again so filtered results show up.
        View root = activity.findViewById(android.R.id.content).getRootView();
        layOut(root);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < recycler(activity).getChildCount(); i++) {
            shown.add(((TextView) recycler(activity).getChildAt(i).findViewById(R.id.txvpoliza)).getText().toString());
        }
        return shown;
    }

    static SearchView searchView(HomeActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The SearchView is the action view of the toolbar menu's search item. This only works
        // once setup has built the menu.
        return (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
    }

    /** Types the query into the toolbar's search and waits for the cards it should leave. */
    private static void assertSearch(HomeActivity activity, String query, String... expected) throws Exception {
        searchView(activity).setQuery(query, true);
        List<String> want = List.of(expected);
        try {
            // If waiting runs out with an AssertionError, the comparison is repeated with
            // assertEquals so the failure names the query and shows both the expected and the
            // actual card lists.
            waitFor(() -> want.equals(cards(activity)));
        } catch (AssertionError e) {
            assertEquals("search \"" + query + "\"", want, cards(activity));
        }
    }

    /** The pending list shows each card's type, case and request, and state. */
    @Test
    public void pendingListShowsCards() throws Exception {
        HomeActivity activity = home("ana.rodriguez@emaq.co", "ana123", "0", 2);

        assertEquals(List.of("Caso :5001| Solicitud: 201", "Caso :5002| Solicitud: 202"), cards(activity));
        View card = recycler(activity).getChildAt(1);
        assertEquals("Montacargas", ((TextView) card.findViewById(R.id.txvname)).getText().toString());
        assertEquals("Antioquia", ((TextView) card.findViewById(R.id.txvdireccion)).getText().toString());
    }

    /** An empty pending list and a server that is down each give their toast. */
    @Test
    public void emptyListAndServerDownToast() throws Exception {
        home("laura.perez@emaq.co", "laura123", "0", 0);
        waitFor(() -> "No hay inspecciones pendientes".equals(ShadowToast.getTextOfLatestToast()));

        server.stop();
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> "Verifica tu internet".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Tapping a pending card shows its summary dialog. */
    @Test
    public void tapOnPendingCardShowsSummary() throws Exception {
        HomeActivity activity = home("ana.rodriguez@emaq.co", "ana123", "0", 2);
        // Called only for its layout pass, so that getChildAt(0) returns a view to click.
        cards(activity);

        recycler(activity).getChildAt(0).findViewById(R.id.card_view).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("POL-2020-0145", ((TextView) dialog.findViewById(R.id.poliza)).getText().toString());
        assertEquals("Caterpillar", ((TextView) dialog.findViewById(R.id.marca)).getText().toString());
        assertEquals("416F", ((TextView) dialog.findViewById(R.id.modelo)).getText().toString());
    }

    /** Accept and reject change the server's status, toast its text and remove the row. */
    @Test
    public void acceptAndRejectPending() throws Exception {
        HomeActivity activity = home("ana.rodriguez@emaq.co", "ana123", "0", 2);
        cards(activity);

        recycler(activity).getChildAt(0).findViewById(R.id.imgacept).performClick();
        // The first card is user case 31. The test waits for both the server's status and the row
        // removal, then waits for the toast on its own, since it may appear at another moment.
        waitFor(() -> "Accepted".equals(server.status(31)) && recycler(activity).getAdapter().getItemCount() == 1);
        waitFor(() -> "Inspección aceptada".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("Caso :5002| Solicitud: 202"), cards(activity));

        // After the first removal, the remaining card (user case 32) sits at index 0.
        recycler(activity).getChildAt(0).findViewById(R.id.imgrecha).performClick();
        waitFor(() -> "Rejected".equals(server.status(32)) && recycler(activity).getAdapter().getItemCount() == 0);
        waitFor(() -> "Inspección rechazada".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The toolbar's search narrows the pending list to the policy typed. */
    @Test
    public void searchFiltersPendingByPolicy() throws Exception {
        HomeActivity activity = home("ana.rodriguez@emaq.co", "ana123", "0", 2);

        assertSearch(activity, "POL-2020-0188", "Caso :5002| Solicitud: 202");
    }

    /** Swipe-to-refresh loads the current list again. */
    @Test
    public void swipeRefreshReloadsList() throws Exception {
        HomeActivity activity = home("ana.rodriguez@emaq.co", "ana123", "0", 2);
        String token = SharedPref.getData(activity, "token");
        // Accepts case 31 directly on the server, behind the activity's back. A reload that
        // reaches the server should therefore return one row instead of two.
        service().confirmService("Bearer " + token, "Accepted", 31).execute();

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh);
        // SwipeRefreshLayout keeps its listener in a private field. The listener is fetched by
        // reflection and called the way a finished pull gesture would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();

        waitFor(() -> recycler(activity).getAdapter().getItemCount() == 1);
        assertEquals(List.of("Caso :5002| Solicitud: 202"), cards(activity));
        // Also checks that the activity turns the spinner off once the reloaded list arrives.
        assertFalse(swipe.isRefreshing());
    }

    /** Back on Home opens the drawer, Back again closes it. */
    @Test
    public void backOpensAndClosesDrawer() throws Exception {
        HomeActivity activity = home("ana.rodriguez@emaq.co", "ana123", "0", 2);
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        // Lays out the window first so the drawer has measured views to slide.
        cards(activity);

        // With the drawer closed, Back opens it instead of finishing the activity.
        activity.onBackPressed();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Runs the drawer's slide: it moves one step at each frame drawn. */
    private static void settle(DrawerLayout drawer) {
        // Moves the main looper on by 60 frames of 16 ms, about 960 ms in all. Each frame draws
        // the whole window onto a 1080×1920 bitmap, so the drawer's slide advances with each draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.getRootView().draw(canvas);
        }
    }

    /** A search typed before the accepted list arrives filters the empty list; the list then loads. */
    @Test
    public void searchBeforeTheAcceptedListArrives() throws Exception {
        signIn("ana.rodriguez@emaq.co", "ana123");
        SharedPref.saveData(RuntimeEnvironment.getApplication(), "pant", "1");
        // Background loading is held on the returned latch. This keeps the accepted list from
        // arriving before the query is typed. The finally block releases the latch even if setup
        // or the query throws.
        CountDownLatch release = holdAsyncTasks();
        HomeActivity accepted;
        try {
            accepted = Robolectric.buildActivity(HomeActivity.class).setup().get();
            searchView(accepted).setQuery("5004", true);
        } finally {
            release.countDown();
        }
        // Two rows appear although "5004" was typed. So the list that arrives later is shown in
        // full and is not filtered by the earlier query.
        waitFor(() -> recycler(accepted).getAdapter().getItemCount() == 2);
    }

    /** The filters of both lists match on user case id, case id or policy; an empty query restores the list. */
    @Test
    public void filtersMatchUserCaseCaseAndPolicy() throws Exception {
        HomeActivity pending = home("ana.rodriguez@emaq.co", "ana123", "0", 2);
        // "31" is a user case id and matches only the first card. "9999" matches nothing, so no
        // card is expected. The empty query brings both cards back.
        assertSearch(pending, "31", "Caso :5001| Solicitud: 201");
        assertSearch(pending, "5002", "Caso :5002| Solicitud: 202");
        assertSearch(pending, "9999");
        assertSearch(pending, "", "Caso :5001| Solicitud: 201", "Caso :5002| Solicitud: 202");

        // Signs in again and opens a second Home, this time on the accepted list (cases 5003 and
        // 5004, user case 34 for 5004).
        HomeActivity accepted = home("ana.rodriguez@emaq.co", "ana123", "1", 2);
        assertSearch(accepted, "34", "Caso :5004| Solicitud: 204");
        assertSearch(accepted, "5003", "Caso :5003| Solicitud: 203");
        assertSearch(accepted, "POL-2020-0219", "Caso :5004| Solicitud: 204");
        assertSearch(accepted, "", "Caso :5003| Solicitud: 203", "Caso :5004| Solicitud: 204");
    }
}

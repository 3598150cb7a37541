/*
 * Drives sign-in, the stored-token shortcut and log-out through Robolectric activities against the
 * stub server that ServerTest starts for each test. submit types the credentials, clicks the
 * button and runs the main looper until a toast appears or the activity finishes. It then returns
 * whatever activity was started, or null when none was. Token state lives in SharedPref, so
 * calling signIn before building an activity decides where LoginActivity goes at creation.
 */
package com.ixvilix.emaq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.ixvilix.emaq.Activitys.HomeActivity;
import com.ixvilix.emaq.Activitys.LoginActivity;
import com.ixvilix.emaq.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {

    private Intent submit(LoginActivity login, String email, String password) throws Exception {
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        // Clears earlier toasts so the wait below cannot end on the previous attempt's toast.
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null || login.isFinishing());
        // Null when the attempt started no activity, as on a refused password.
        return shadowOf(login).getNextStartedActivity();
    }

    /** A wrong password is refused with a toast; the right one opens Home, whose drawer header shows the name. */
    @Test
    public void signInRefusesWrongPasswordAndOpensHomeWithName() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertNull(submit(login, "ana.rodriguez@emaq.co", "wrong"));
        assertEquals("Usuario o contraseña incorrectos", ShadowToast.getTextOfLatestToast());
        // The refused attempt stores no token.
        assertEquals("", SharedPref.getData(login, "token"));

        // The same activity is reused; with the toast reset, the wait ends when it finishes.
        Intent home = submit(login, "ana.rodriguez@emaq.co", "ana123");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // Building Home from the started intent hands it whatever extras LoginActivity put there.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        assertEquals("Ana Rodríguez", ((TextView) drawer.getHeaderView(0).findViewById(R.id.texto1)).getText().toString());
    }

    /** A stored token goes straight to Home. */
    @Test
    public void storedTokenSkipsSignIn() throws Exception {
        signIn("ana.rodriguez@emaq.co", "ana123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // No click is needed: LoginActivity starts Home during setup as soon as it finds the
        // token.
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    /** The drawer's log-out blanks the token, starts sign-in and finishes Home. */
    @Test
    public void logOutFromDrawer() throws Exception {
        signIn("ana.rodriguez@emaq.co", "ana123");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        NavigationView drawer = home.findViewById(R.id.navigation_view);
        // Runs the drawer's menu handler for this item as a tap would.
        drawer.getMenu().performIdentifierAction(R.id.nav_send, 0);

        assertEquals("", SharedPref.getData(home, "token"));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the token blanked, a new LoginActivity stays on sign-in.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}

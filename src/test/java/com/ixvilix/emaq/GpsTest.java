/*
 * Checks that FormularioActivity asks the user to turn on GPS when the GPS provider is off, and
 * records the last known GPS fix when it is on. openCase33 first leaves the preferences that the
 * activity reads. The test then builds one activity with the provider off and one with it on,
 * using Robolectric's shadow LocationManager. currentLatitude and currentLongitude are static, so
 * both activities share them and the test resets them before it starts.
 */
package com.ixvilix.emaq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixvilix.emaq.Activitys.FormularioActivity;
import com.ixvilix.emaq.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** FormularioActivity's GPS check. */
@RunWith(RobolectricTestRunner.class)
public class GpsTest extends ServerTest {

    /**
     * Signs Ana in and leaves what Home and a tap on "Crear informe" of accepted user case 33
     * (inspection 203) leave behind: the cached accepted list and the selected ids.
     */
    static void openCase33(ServerTest test) throws Exception {
        // Must come first: the accepted-list call below reads the token that sign-in stores in the
        // preferences.
        test.signIn("ana.rodriguez@emaq.co", "ana123");
        Context context = RuntimeEnvironment.getApplication();
        SharedPref.setPreferenceObject(context, service().acceptedervice("Bearer "
                + SharedPref.getData(context, "token")).execute().body().getInspections(), "inspections");
        SharedPref.saveData(context, "idinspeccion", "33");
        SharedPref.saveData(context, "solicitud", "203");
        SharedPref.saveIdSelected(context, "203");
    }

    /**
     * Taken from the Robolectric application, so the shadowOf calls in the test configure this
     * location service.
     */
    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Builds a GPS-provider Location with the given coordinates, stamped with the current time.
     */
    static Location fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void gpsOffAsksToTurnItOnAndGpsOnStoresTheLastLocation() throws Exception {
        openCase33(this);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // These static fields outlive any one activity, so they are cleared here for the
        // assertNull below to mean something.
        FormularioActivity.currentLatitude = null;
        FormularioActivity.currentLongitude = null;
        // The fix is in place before either activity starts. With the provider off, latitude must
        // still stay null, so the activity must not read it then.
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(6.2442, -75.5812));

        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityController<FormularioActivity> gpsOff = Robolectric.buildActivity(FormularioActivity.class).setup();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Activar el GPS", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(FormularioActivity.currentLatitude);

        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<FormularioActivity> gpsOn = Robolectric.buildActivity(FormularioActivity.class).setup();
        idle();
        // A tolerance of 1e-9 accepts only the fix set above, 6.2442 / -75.5812, and nothing else.
        assertEquals(6.2442, FormularioActivity.currentLatitude, 1e-9);
        assertEquals(-75.5812, FormularioActivity.currentLongitude, 1e-9);

        // Each screen's location updates end with it.
        assertEquals(2, shadowOf(locationManager()).getLocationUpdateListeners().size());
        // Two listeners drop to zero once both activities are torn down. This shows that each
        // activity removes its own listener somewhere in pause, stop or destroy.
        gpsOff.pause().stop().destroy();
        gpsOn.pause().stop().destroy();
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
    }
}

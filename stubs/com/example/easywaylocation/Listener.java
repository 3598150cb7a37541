/*
 * Stand-in for EasyWayLocation's Listener, which is on no registry. EasyWayLocation reports to it:
 * locationOn() when location is on and fixes are being read, currentLocation(..) for each fix,
 * locationCancelled() when location is off or not allowed.
 */
package com.example.easywaylocation;

import android.location.Location;

public interface Listener {
    void locationOn();

    void currentLocation(Location location);

    void locationCancelled();
}

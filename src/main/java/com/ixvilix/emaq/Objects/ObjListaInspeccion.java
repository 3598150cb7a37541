/*
 * Mutable holder that keeps a list of PendingInspection in one field, which callers read and
 * replace through the getter and setter.
 */
package com.ixvilix.emaq.Objects;

import com.ixvilix.emaq.models.PendingInspection;

import java.util.List;

public class ObjListaInspeccion {
    List<PendingInspection> inspec;

    public List<PendingInspection> getInspec() {
        return inspec;
    }

    public void setInspec(List<PendingInspection> inspec) {
        this.inspec = inspec;
    }
}

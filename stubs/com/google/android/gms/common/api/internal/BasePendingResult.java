// Stand-in for the Play services pending result: holds the status of a finished call and tells
// its status listeners.
package com.google.android.gms.common.api.internal;

import java.util.ArrayList;
import java.util.List;

import d.d.b.b.e.l.s;
import d.d.b.b.e.l.t;

public class BasePendingResult {

    private s status;
    private final List<t> listeners = new ArrayList<>();

    // Adds a status listener; told at once when the call has already finished.
    public final void a(t listener) {
        if (status != null) {
            listener.a(status);
        } else {
            listeners.add(listener);
        }
    }

    // Finishes with status and tells the waiting listeners.
    protected final void b(s status) {
        this.status = status;
        for (t listener : listeners) {
            listener.a(status);
        }
        listeners.clear();
    }
}

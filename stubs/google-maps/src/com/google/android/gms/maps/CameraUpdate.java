package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** Stands in for the Google Maps SDK's camera move: turns one camera position into the next. */
public final class CameraUpdate {

    interface Move {
        CameraPosition apply(CameraPosition from);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}

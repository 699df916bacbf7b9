/*
 * Its a(LatLng) handler is empty, and the constructor discards the activity it receives.
 */
package app.seer.listeners;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;

public class MapLongClickCallback implements c.c.b.a.i.b_2.f_2  {
    public MapLongClickCallback(Main_Activity activity) {
    }

    @Override
    public void a(LatLng latLng) {

    }
}

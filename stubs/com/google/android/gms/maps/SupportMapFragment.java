// Stand-in for the Google maps fragment (a renderer is not rebuilt): a plain view that shows, and one map kept in memory.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

    public final c.c.b.a.i.b_2 map = new c.c.b.a.i.b_2();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(0xFFE8E4D8);
        return view;
    }

    public void a(c.c.b.a.i.d_2 callback) {
        callback.a(map);
    }
}

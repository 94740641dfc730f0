// Stand-in for the Google Maps SDK's SupportMapFragment (the real one hosts the Play services map view): its view is a
// TextView on which the GoogleMap writes its state, and getMapAsync hands out that GoogleMap once the view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        int pad = (int) (16 * view.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        map.showOn(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<OnMapReadyCallback> ready = new ArrayList<>(waiting);
        waiting.clear();
        for (OnMapReadyCallback callback : ready) {
            callback.onMapReady(map);
        }
    }

    @Override
    public void onDestroyView() {
        map.showOn(null);
        super.onDestroyView();
    }

    /**
     * Hands the map to the callback on the main thread: posted to the main looper when the view already exists,
     * otherwise once the view is made and the activity is created.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (getView() != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        } else {
            waiting.add(callback);
        }
    }
}

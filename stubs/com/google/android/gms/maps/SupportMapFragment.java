/*
 * Stand-in for Google Maps (a renderer from Play services, which no registry here serves): it draws
 * nothing and keeps the markers it shows and its camera so that a run can read them.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new View(inflater.getContext());
	}

	/**
	 * Never null here, unlike Google Maps' getMap before the map is ready.
	 */
	public GoogleMap getMap() {
		return map;
	}
}

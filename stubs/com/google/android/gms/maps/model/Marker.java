/*
 * Stand-in for Google Maps (a renderer from Play services, which no registry here serves): it draws
 * nothing and keeps the markers it shows and its camera so that a run can read them.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

	private final List<Marker> shown;
	private final LatLng position;
	private final BitmapDescriptor icon;

	public Marker(List<Marker> shown, LatLng position, BitmapDescriptor icon) {
		this.shown = shown;
		this.position = position;
		this.icon = icon;
	}

	/** Takes the marker off the map. */
	public void remove() {
		shown.remove(this);
	}

	public LatLng getPosition() {
		return position;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}
}

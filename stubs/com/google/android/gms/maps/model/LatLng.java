/*
 * Stand-in for Google Maps (a renderer from Play services, which no registry here serves): it draws
 * nothing and keeps the markers it shows and its camera so that a run can read them.
 */
package com.google.android.gms.maps.model;

public final class LatLng {

	public final double latitude;
	public final double longitude;

	/**
	 * Stored as given, unlike Google Maps, which clamps latitude and wraps longitude.
	 */
	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}

/*
 * Stand-in for Google Maps (a renderer from Play services, which no registry here serves): it draws
 * nothing and keeps the markers it shows and its camera so that a run can read them.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactory {

	public static CameraUpdate newCameraPosition(CameraPosition position) {
		return new CameraUpdate(position);
	}
}

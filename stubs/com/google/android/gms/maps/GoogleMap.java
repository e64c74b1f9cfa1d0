/*
 * Stand-in for Google Maps (a renderer from Play services, which no registry here serves): it draws
 * nothing and keeps the markers it shows and its camera so that a run can read them.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

	public interface CancelableCallback {
		void onFinish();

		void onCancel();
	}

	private final List<Marker> markers = new ArrayList<Marker>();
	private CameraPosition cameraPosition;

	/** Draws nothing, so there is no location dot to show. */
	public void setMyLocationEnabled(boolean enabled) {
	}

	public void clear() {
		markers.clear();
	}

	public void moveCamera(CameraUpdate update) {
		cameraPosition = update.position;
	}

	/**
	 * Unlike Google Maps, which moves the camera over time and calls onFinish later, this stub
	 * jumps at once and calls onFinish before returning.
	 */
	public void animateCamera(CameraUpdate update, CancelableCallback callback) {
		moveCamera(update);
		if (callback != null) {
			callback.onFinish();
		}
	}

	public CameraPosition getCameraPosition() {
		return cameraPosition;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(markers, options.getPosition(), options.getIcon());
		markers.add(marker);
		return marker;
	}

	/** The markers on the map now. */
	public List<Marker> getMarkers() {
		return markers;
	}
}

/*
 * Tests the map screen together with its tracking service. Simulated GPS fixes go through
 * escuchadorLocation to the server or the local database, and to the map as markers. The tests
 * check marker icons and the camera against accuracy, offline queueing, the marker limit menu, the
 * legend, the web page link, the GPS-off dialog, logout and start on boot. Every test first
 * inserts two devices, so phone-1 has table id 2, and saves the user and password that the map
 * screen reads.
 */
package findmobile.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import findmobile.packet.database.DBCoordinate;
import findmobile.packet.database.PuntoDB;
import findmobile.packet.services.ServiceLoc;
import findmobile.packet.ui.LoginActivity;
import findmobile.packet.ui.MapaFind;
import findmobile.packet.ui.WebActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

public class MapaFindTest extends AppTest {

	private SharedPreferences prefs;
	private LocationManager lm;
	private ServiceController<ServiceLoc> service;
	private ActivityController<MapaFind> controller;
	private MapaFind mapa;
	private GoogleMap map;
	private Menu menu;

	@Before
	public void device() {
		new SoapGo().soapInsertarDisp(1, "phone-0", "Tablet");
		new SoapGo().soapInsertarDisp(1, "phone-1", "Mi móvil");
		prefs = app.getSharedPreferences("loginFindMobile", Context.MODE_PRIVATE);
		prefs.edit().putString("user", "ana").putString("password", "pw").commit();
		lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		new DBCoordinate(app).open().close(); // made here, so that the test's reads don't race the service to make it
	}

	/** Opens the map as the login screen does; the test binds the service, as the host would. */
	private void openMap() {
		Intent intent = new Intent(app, MapaFind.class).putExtra("idTableDevice", 2).putExtra("idUser", 1)
				.putExtra("idDevice", "phone-1").putExtra("nameDevice", "Mi móvil");
		// The service is created by hand and its binder registered, so the activity's bindService
		// connects to this instance.
		service = Robolectric.buildService(ServiceLoc.class, intent).create();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ServiceLoc.class),
				service.get().onBind(intent));
		controller = Robolectric.buildActivity(MapaFind.class, intent).setup();
		mapa = controller.get();
		// Idling delivers the service connection and the map setup before the map is read.
		shadowOf(Looper.getMainLooper()).idle();
		map = ((SupportMapFragment) mapa.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		// A separate menu filled by the activity lets the tests select items directly through
		// onOptionsItemSelected.
		menu = new PopupMenu(mapa, mapa.getWindow().getDecorView()).getMenu();
		mapa.onCreateOptionsMenu(menu);
	}

	private MenuItem select(int id) {
		MenuItem item = menu.findItem(id);
		mapa.onOptionsItemSelected(item);
		return item;
	}

	/** A GPS fix, once it has been sent or stored and has reached the map. */
	private Marker fix(double lat, float precision) throws InterruptedException {
		// Only the latitude changes between fixes; it is also the value the wait below looks for.
		Location loc = new Location(LocationManager.GPS_PROVIDER);
		loc.setLatitude(lat);
		loc.setLongitude(-3.7);
		loc.setAccuracy(precision);
		loc.setTime(1765792800000L);
		shadowOf(lm).simulateLocation(loc);
		// The fix is handled on the listener's own thread, and sending or storing is its last
		// step. The UI message goes out before that step, so once the latitude shows up, the idle
		// below delivers the message and the marker is added.
		waitFor(() -> sent().contains(lat) || stored().contains(lat));
		shadowOf(Looper.getMainLooper()).idle();
		return map.getMarkers().get(map.getMarkers().size() - 1);
	}

	private List<Double> sent() {
		List<Double> lats = new ArrayList<>();
		// Copied first because the listener thread may add to the list while it is being read.
		for (Map<String, String> location : new ArrayList<>(server.locations)) {
			lats.add(Double.parseDouble(location.get("locationLat")));
		}
		return lats;
	}

	private List<Double> stored() {
		DBCoordinate db = new DBCoordinate(app).open();
		List<Double> lats = new ArrayList<>();
		for (PuntoDB punto : db.getCoordenadas()) {
			lats.add(punto.getLat());
		}
		db.close();
		return lats;
	}

	private int icon(Marker marker) {
		return marker.getIcon().resourceId;
	}

	@Test
	public void eachFixReachesServerAndMap() throws Exception {
		openMap();
		// The map screen starts the service with the table id taken from its intent.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(ServiceLoc.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("idTableDevice", 0));

		Marker marker = fix(40.4, 5);
		assertEquals(1, map.getMarkers().size());
		assertEquals(40.4, marker.getPosition().latitude, 0);
		assertEquals(40.4, map.getCameraPosition().target.latitude, 0);
		// Every field reaches the server as text; an accuracy of 5 arrives as "5".
		assertEquals("2", server.locations.get(0).get("idTableDev"));
		assertEquals(40.4, Double.parseDouble(server.locations.get(0).get("locationLat")), 0);
		assertEquals(-3.7, Double.parseDouble(server.locations.get(0).get("locationLong")), 0);
		assertEquals("1765792800000", server.locations.get(0).get("milisegundos"));
		assertEquals("5", server.locations.get(0).get("precision"));

		ReflectionHelpers.setField(mapa, "mMap", null); // the map could not be had
		// The fix is still sent, but with no map no marker is added.
		fix(41, 5);
		assertEquals(1, map.getMarkers().size());
	}

	@Test
	public void iconFollowsPrecisionAndCameraFollowsGoodFixes() throws Exception {
		openMap();
		// Traced icons: accuracy 10.9 gives puntosv, 11 gives puntosa, 30.9 gives puntosn and 50.9
		// gives puntosr. The camera still follows at 50.9, but stays at latitude 4 for accuracy
		// 51.
		assertEquals(R.drawable.puntosv, icon(fix(1, 10.9f)));
		assertEquals(R.drawable.puntosa, icon(fix(2, 11)));
		assertEquals(R.drawable.puntosn, icon(fix(3, 30.9f)));
		assertEquals(R.drawable.puntosr, icon(fix(4, 50.9f)));
		assertEquals(4, map.getCameraPosition().target.latitude, 0);
		fix(5, 51);
		assertEquals(4, map.getCameraPosition().target.latitude, 0);

		// The item starts checked. Selecting it unchecks it and the camera stops following; a
		// second select turns following back on.
		assertFalse(select(R.id.menuMapItem2).isChecked());
		fix(6, 5);
		assertEquals(4, map.getCameraPosition().target.latitude, 0);
		select(R.id.menuMapItem2);
		fix(7, 5);
		assertEquals(7, map.getCameraPosition().target.latitude, 0);
	}

	@Test
	public void offlineFixesAreStoredThenSentFirst() throws Exception {
		openMap();
		setOnline(false);
		fix(1, 5);
		fix(2, 5);
		// Offline fixes are queued in arrival order and are still drawn on the map.
		assertEquals(Arrays.asList(1.0, 2.0), stored());
		assertTrue(sent().isEmpty());
		assertEquals(2, map.getMarkers().size());

		setOnline(true);
		// The first online fix flushes the queue before itself, which leaves the queue empty and
		// the server list in the order 1, 2, 3.
		fix(3, 5);
		assertTrue(stored().isEmpty());
		assertEquals(Arrays.asList(1.0, 2.0, 3.0), sent());
	}

	@Test
	public void markerLimitCapsAndClearsTheMap() throws Exception {
		openMap();
		for (int i = 0; i < 11; i++) {
			fix(i, 5);
		}
		// The default limit keeps 10 of 11 markers.
		assertEquals(10, map.getMarkers().size());
		// point1 clears the map and then keeps only the newest marker.
		select(R.id.point1);
		assertTrue(map.getMarkers().isEmpty());
		fix(20, 5);
		fix(21, 5);
		assertEquals(1, map.getMarkers().size());
		assertEquals(21, map.getMarkers().get(0).getPosition().latitude, 0);

		// With no limit, the one remaining marker plus 11 new ones make 12.
		select(R.id.pointIlimited);
		for (int i = 30; i < 41; i++) {
			fix(i, 5);
		}
		assertEquals(12, map.getMarkers().size());
	}

	@Test
	public void legendShowsAndHides() {
		openMap();
		View legend = mapa.findViewById(R.id.slidingDrawer1);
		// Each select toggles both the check and the drawer's visibility; the drawer starts
		// hidden.
		assertTrue(select(R.id.itemLeyenda).isChecked());
		assertTrue(legend.isShown());
		assertFalse(select(R.id.itemLeyenda).isChecked());
		assertFalse(legend.isShown());
	}

	@Test
	public void webDataOpensTheUsersPage() throws Exception {
		// A password containing &, a space and # checks that query values are percent-encoded,
		// with the space as %20.
		prefs.edit().putString("password", "p&w #").commit();
		openMap();
		select(R.id.menu_web);
		Intent web = started();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
		assertEquals(string(R.string.enlaceWeb) + "?user=ana&pass=p%26w%20%23&deviceid=phone-1",
				shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
	}

	@Test
	public void gpsOffAsksToTurnItOn() throws Exception {
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		openMap();
		// With GPS off the screen asks to turn it on, and the positive button opens the location
		// settings.
		dialog(string(R.string.noGPS)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started().getAction());
		// Resuming checks GPS again and shows a new dialog, whose negative button only closes it.
		controller.pause().resume();
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(again.isShowing());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void logoutStopsTrackingAndOpensLogin() throws Exception {
		openMap();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// While tracking, an ongoing notification is shown, and tapping it opens the login screen.
		Notification shown = shadowOf(nm).getAllNotifications().get(0);
		assertEquals(string(R.string.notifTitle), shadowOf(shown).getContentTitle());
		assertEquals(string(R.string.notifText), shadowOf(shown).getContentText());
		assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		assertEquals(LoginActivity.class.getName(),
				shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

		// Logout clears all saved preferences, removes the notification, stops the service along
		// with its location updates, and returns to login.
		select(R.id.menuMapItem1);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(prefs.getAll().isEmpty());
		assertEquals(0, shadowOf(nm).size());
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
		assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
		assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
		assertTrue(mapa.isFinishing());
	}

	@Test
	public void bootStartsTrackingOnlyWhenLoggedIn() throws Exception {
		// Without a saved device, the boot broadcast starts nothing.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedService());

		prefs.edit().putString("idDevice", "phone-1").putInt("idTableDevice", 2).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(ServiceLoc.class.getName(), start.getComponent().getClassName());
		// The recorded start intent is run on a new service instance; a fix it then receives is
		// sent with table id 2.
		Robolectric.buildService(ServiceLoc.class, start).create().startCommand(0, 1);
		Location loc = new Location(LocationManager.GPS_PROVIDER);
		shadowOf(lm).simulateLocation(loc);
		waitFor(() -> server.locations.size() == 1);
		assertEquals("2", server.locations.get(0).get("idTableDev"));
	}
}

/*
 * Shows a Google map of the points that a location service reports, and keeps the screen awake
 * while the activity runs. onCreate reads the login from shared preferences and the device ids
 * from the launching intent, then saves the ids back to preferences. It then starts and binds
 * ServiceLoc, and on connection registers an inbound Messenger so the service can push fixes to
 * it. Each fix reaches hiloLoc.handleMessage, which may animate the camera to it and then adds a
 * marker coloured by precision, while an EvictingQueue caps how many markers stay on the map. The
 * wake lock built in onCreate is acquired in onResume and released in onPause, so those two calls
 * must stay paired.
 */
package findmobile.packet.ui;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.common.collect.EvictingQueue;

import findmobile.packet.R;
import findmobile.packet.gps.SurfaceMap;
import findmobile.packet.services.ServiceLoc;

public class MapaFind extends FragmentActivity {

	public static final String	EXTRA_USER		= "findmobile.packet.USER";
	public static final String	EXTRA_PASSWORD	= "findmobile.packet.PASSWORD";
	public static final String	EXTRA_ID_DEVICE	= "findmobile.packet.ID_DEVICE";
	String nameDevice ;
	int idTableDevice, idUser;
	String idDevice;
	String user;
	String pass;
	SharedPreferences sp;
	private GoogleMap mMap;
	Messenger mService;
	PowerManager.WakeLock wakeLock;
	LocationManager lm;
	SurfaceMap surfaceMap;
	TextView textLat;
	TextView textLong;
	TextView textPrecision;
	TextView textSpeed;
	TextView textStatus;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        sp = getSharedPreferences("loginFindMobile", MODE_PRIVATE);
		// The fallback is the field's current value, which is null on a fresh create, so a missing
		// key leaves user and pass null.
		user = sp.getString("user", user);
		pass = sp.getString("password", pass);

		// Get the message from the intent
		Intent intent = getIntent();
		Bundle b = intent.getExtras();

		// Bundle.getInt yields 0 for a missing key, so an intent without these extras silently
		// carries id 0 into preferences and into the service.
		idTableDevice = b.getInt("idTableDevice");
		idUser = b.getInt("idUser");
		idDevice = b.getString("idDevice");
		nameDevice= b.getString("nameDevice");
		// Stored in the same "loginFindMobile" file as the login, so borrarDatosLogueo erases
		// these ids together with the credentials.
		guardarConf(idUser, idDevice, nameDevice, idTableDevice);

		// Iniciar el servicio de localización
		Intent irServicioLoc = new Intent(this, ServiceLoc.class);
		irServicioLoc.putExtra("idTableDevice", idTableDevice);
		this.startService(irServicioLoc);
		// The service is both started and bound, so unbinding in onDestroy does not stop it.
		// mMessenger is only assigned below, but onServiceConnected is delivered later on the main
		// thread, after onCreate returns, so replyTo is already set when it is read.
		this.bindService(irServicioLoc, mConnection,Context.BIND_AUTO_CREATE);

		// Mostrar contenido
		setContentView(R.layout.mapa);
		
		// Iniciar el hilo de comunicación entre el serviceLoc y el hilo
		mMessenger = new Messenger(new hiloLoc());


		// El movil no se apagará hasta que la app no se pare
		siempreActivoConfig();

		// May leave mMap null if the fragment has no map yet; onResume retries.
		setUpMapIfNeeded();
	}

	@Override
	protected void onResume() {
		super.onResume();
		setUpMapIfNeeded();
		// wakeLock must already exist here, which siempreActivoConfig in onCreate guarantees; each
		// acquire is balanced by the release in onPause.
		wakeLock.acquire();

		// Si no está activado el GPS mostramos un mensaje
		lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) { // Comprobamos
																	// si el
																	// gps está
			// activo
			buildAlertMessageNoGps();
		}
		// The manager is fetched again on every resume rather than kept between calls.
		lm = null;
	}
	
	/**
	 * setUpMap runs only the first time a non-null map is obtained; while getMap keeps returning
	 * null, every call tries again.
	 */
	private void setUpMapIfNeeded() {
		if (mMap == null) {
			// Try to obtain the map from the SupportMapFragment
			mMap = ((SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.map)).getMap();
			// Check if we were successful in obtaining the map.
			if (mMap != null) {
				setUpMap();
			}
		}
	}

	private void setUpMap() {
		mMap.setMyLocationEnabled(true);
	}

	/**
	 * Guards every map call: it returns false and shows a toast while mMap is still null, so
	 * callers must skip their map work.
	 */
	private boolean checkReady() {
		if (mMap == null) {
			Toast.makeText(this, R.string.map_not_ready, Toast.LENGTH_SHORT)
					.show();
			return false;
		}
		return true;
	}

	/** Mensaje en caso de que el GPS esté desactivado */
	private void buildAlertMessageNoGps() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getResources().getString(R.string.noGPS))
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.si),
						new DialogInterface.OnClickListener() {
							public void onClick(
									@SuppressWarnings("unused") final DialogInterface dialog,
									@SuppressWarnings("unused") final int id) {
								startActivity(new Intent(
										Settings.ACTION_LOCATION_SOURCE_SETTINGS));
							}
						})
				.setNegativeButton(getResources().getString(R.string.no),
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
									@SuppressWarnings("unused") final int id) {
								dialog.cancel();
							}
						});
		final AlertDialog alert = builder.create();
		alert.show();
	}

	// MENU

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.map, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean devolver = true;

		switch (item.getItemId()) {

		// Datos del cliente
		case R.id.menu_web:
			openData();
			break;

		// Desloguaser
		case R.id.menuMapItem1:
			borrarDatosLogueo();
			IrLogin();
			break;
			
		case R.id.menuMapItem2:
			// Toggles the follow option and copies the new check state into checkedSeguir, which
			// handleMessage reads for each incoming fix.
			item.setTitle(getResources().getString(R.string.seguir));
			item.setChecked(item.isChecked()?false:true);
			checkedSeguir = item.isChecked();
			break;

		case R.id.point1:
		case R.id.point50:
		case R.id.point200:
		case R.id.point1000:
			// The menu title is the marker limit, so it must be numeric or parseInt throws; a
			// title of "50", for example, gives a queue holding 50 markers.
			int size = Integer.parseInt(item.getTitle().toString());
			mMarkerQueue = EvictingQueue.create(size);
			// The new queue no longer holds the markers already drawn, so they are cleared from
			// the map here; otherwise nothing could ever evict them.
			clearMap();
			item.setChecked(true);
			break;

		case R.id.pointIlimited:
			// EvictingQueue reserva su capacidad al crearse: Integer.MAX_VALUE no cabe en memoria
			mMarkerQueue = EvictingQueue.create(100000);
			item.setChecked(true);
			break;
		
		case R.id.itemLeyenda:
			
			View slidingDrawer = findViewById(R.id.slidingDrawer1);
			// Shows or hides the legend drawer and keeps the menu check mark in step with its
			// visibility.
			if(slidingDrawer.isShown() ){
				slidingDrawer.setVisibility(View.GONE);
				item.setChecked(false);
			}else{
				slidingDrawer.setVisibility(View.VISIBLE);
				item.setChecked(true);
			}
			break;
		default:
			// Invoca la superclase para que implemente el resto de elementos
			// del menu.
			devolver = super.onOptionsItemSelected(item);
			break;
		}
		return devolver;
	}

	/**
	 * Passes the stored credentials and device id under the extra keys that WebActivity reads.
	 */
	private void openData() {
		Intent i = new Intent(this, WebActivity.class);
		i.putExtra(EXTRA_USER, user);
		i.putExtra(EXTRA_PASSWORD, pass);
		i.putExtra(EXTRA_ID_DEVICE, idDevice);
		startActivity(i);
	}
	
	private void clearMap(){
		if(checkReady()){
			mMap.clear();
		}
	}

	private void borrarDatosLogueo() {
		// Borra los datos del usuario
        SharedPreferences.Editor ep = sp.edit();
        ep.clear();
        ep.commit();
	}

	/**
	 * Asks the service to drop its own preferences before going back to login; a RemoteException
	 * is only logged, so the switch to LoginActivity and finish() still happen.
	 */
	private void IrLogin() {
		try {
			// Pedimos al servicio que borre sus preferencias
			mService.send(Message.obtain(null, ServiceLoc.MSG_DESTROY_SERVICE));
		} catch (RemoteException e) {
			Log.w("Error de envio", "woo un errorrrrr");
        }

		Intent intent = new Intent(this, LoginActivity.class);
		intent.setAction(Intent.ACTION_MAIN);
		startActivity(intent);
		this.finish();
	}

	/**
	 * On connection it wraps the binder in a Messenger and sends MSG_REGISTER_CLIENT with replyTo
	 * set to mMessenger, which tells the service where to deliver location messages; a failed send
	 * is ignored.
	 */
	private ServiceConnection mConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {

			mService = new Messenger(service);
			try {
				// Mandamos un mensaje para obtener los datos
				Message msg = Message.obtain(null, ServiceLoc.MSG_REGISTER_CLIENT);
				msg.replyTo = mMessenger;
				mService.send(msg);
			} catch (RemoteException e) {
			}

		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
		}

	};

	@Override
	protected void onPause() {
		super.onPause();
		wakeLock.release();
	}

	@Override
	protected void onDestroy() {
		// Unbinds before super.onDestroy; since the service was also started, it keeps running
		// after the unbind.
		unbindService(mConnection);
		super.onDestroy();
	}
	
	private void guardarConf(int idUser, String idDevice, String nameDevice, int idTableDevice){
        // Guarda los datos del usuario
        SharedPreferences.Editor ep = sp.edit();
        ep.putInt("idUser",idUser);
        ep.putString("idDevice", idDevice);
        ep.putString("nameDevice", nameDevice);
        ep.putInt("idTableDevice", idTableDevice);
        ep.commit();
  }

//ON GOOGLE MAP

	Drawable iconMarker;
	/**
	 * Holds the markers in the order they were added, with the oldest at the head; the capacity
	 * defaults to 10 until a point-count menu item replaces the queue.
	 */
	private EvictingQueue<Marker> mMarkerQueue = EvictingQueue.create(10);
	/**
	 * Following is on by default, so the camera tracks accurate fixes until the menu turns it off.
	 */
	boolean checkedSeguir = true;
	
	private void onGoToPosition(CameraPosition cameraPosition) {
		if (checkReady()) {
			changeCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
		}
	}

	private void changeCamera(CameraUpdate update) {
		changeCamera(update, null);
	}

	private void changeCamera(CameraUpdate update,
			GoogleMap.CancelableCallback callback) {
		// animated is fixed to true, so every camera change is animated; callback may be null.
		boolean animated = true;

		if (animated) {
			mMap.animateCamera(update, callback);
		} else {
			mMap.moveCamera(update);
		}
	}

	/**
	 * Pone un punto en el mapa con el color correspondiente según la precisión.
	 */
	private Marker ponerPuntoMapa(LatLng punto, Float precision){
		// When the map is not ready, the fix is dropped: no marker is added and nothing is queued.
		if (!checkReady())
			return null;
		MarkerOptions punt = new MarkerOptions().position(punto);
		
		int iconMarker = setMarkerColor(precision);
	
		if(iconMarker>0)
			punt.icon(BitmapDescriptorFactory.fromResource(iconMarker));
		
		// Hacemos un checkeo por si la cola ha llegado a su maximo tamaño.
				Marker marker = mMap.addMarker(punt);
		// When the queue is full, the oldest marker is removed from the map, and EvictingQueue.add
		// then evicts that same head from the queue. For example, with capacity 10 and 10 markers
		// queued, the 11th fix removes the first marker from both the map and the queue, leaving
		// 10.
		if (mMarkerQueue.remainingCapacity() == 0) {
			mMarkerQueue.element().remove();
		}

		mMarkerQueue.add(marker);
		return marker;
		
	}

	/**
	 * Elige el icono del marcador del mapa {@link Marker} en función de la precisión.
	 * @param precision nos indica la precisión y por tanto el color del marcador.
	 * @return Devuelve el recurso del icono del marcador.
	 */
	private int setMarkerColor(Float precision) {
		int iconMarker;
		
		if(precision<11)
			iconMarker = R.drawable.puntosv;
		else if(precision<21)
			iconMarker = R.drawable.puntosa;
		else if(precision<31)
			iconMarker = R.drawable.puntosn;
		else 
			iconMarker = R.drawable.puntosr;
		return iconMarker;
	}
	
	/**
	 * Prepara el wake lock para que el móvil no se apague mientras se ejecuta esta actividad.
	 */
	private void siempreActivoConfig() {
		PowerManager manager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// FULL_WAKE_LOCK is only created here; it does not take effect until onResume acquires it.
		wakeLock = manager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "mi lock");
	}
	

	/**
	 * Recibe datos de localización del service.
	 * */
	private Messenger mMessenger;
	/**
	 * Built with the no-arg Handler constructor in onCreate, so it runs on the main thread's
	 * looper, and handleMessage may call the map and UI directly.
	 */
	private class hiloLoc extends Handler {

		LatLng punto;
		
		public hiloLoc() {
		}

		@Override
		public void handleMessage(Message msg) {
			Bundle b = msg.getData();
			// Missing keys read as 0.0, so a malformed message puts a marker at latitude 0,
			// longitude 0.
			double latitud = b.getDouble("lat");
			double longitud = b.getDouble("lng");
			Float precision = b.getFloat("precision");
			
			punto = new LatLng( latitud,longitud);
			
			// Si el usuario desea seguir la posición...
			if(checkedSeguir){
				// The camera follows only fixes with precision below 51, at zoom 16, but a marker
				// is always added. For example, a fix with precision 60 is drawn as puntosr while
				// the camera stays where it is.
				if(precision <51){
					CameraPosition myPosition= new CameraPosition.Builder().target(punto).zoom(16).build();
					onGoToPosition(myPosition);
				}
			}
			
			ponerPuntoMapa(punto, precision);
		}
		
		
	}
}

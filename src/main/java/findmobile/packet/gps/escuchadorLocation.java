/*
 * Receives GPS fixes on a background HandlerThread and passes each one to the UI through a
 * Messenger. It then uploads the fix with SoapGo. Points that can't be sent are queued in
 * DBCoordinate, and the queue is flushed before the next fix is sent. The constructor starts the
 * thread and registers for updates, so fixes can arrive before setIdTableDisp and setMessengerUI
 * are called. finalizarHilo undoes both.
 */
package findmobile.packet.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;
import android.os.RemoteException;

import findmobile.packet.SoapGo;
import findmobile.packet.database.DBCoordinate;
import findmobile.packet.database.PuntoDB;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Escucha las posiciones del GPS en su propio hilo: cada una se pasa al mapa y se envía al servicio
 * web; sin conexión, o si el envío falla, se guarda en la base de datos para enviarla después.
 */
public class escuchadorLocation implements LocationListener {

	private ConnectivityManager cm;
	private DBCoordinate dbc;
	private LocationManager lm;
	private HandlerThread hilo;
	/**
	 * Volatile because the setters run on the caller's thread, while onLocationChanged reads these
	 * fields on the HandlerThread.
	 */
	private volatile int idTableDisp;
	private volatile Messenger messengerUI;

	public escuchadorLocation(Context ctx, ConnectivityManager cm, DBCoordinate dbc) {
		this.cm = cm;
		this.dbc = dbc;
		hilo = new HandlerThread("escuchadorLocation", Process.THREAD_PRIORITY_BACKGROUND);
		hilo.start();
		lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
		// A zero minimum time and distance ask for every fix. Passing the thread's looper makes
		// the callbacks run on that thread, which keeps the network calls below off the main
		// thread.
		lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this, hilo.getLooper());
	}

	public void setIdTableDisp(int idTableDisp) {
		this.idTableDisp = idTableDisp;
	}

	public void setMessengerUI(Messenger messengerUI) {
		this.messengerUI = messengerUI;
	}

	/** Deja de escuchar al GPS y termina el hilo. */
	public void finalizarHilo() {
		lm.removeUpdates(this);
		hilo.quit();
	}

	@Override
	public void onLocationChanged(Location loc) {
		Float precision = loc.getAccuracy();
		// Read once into a local, so the reset below or a concurrent setMessengerUI can't change
		// it between the null check and the send.
		Messenger ui = messengerUI;
		if (ui != null) {
			Bundle b = new Bundle();
			b.putDouble("lat", loc.getLatitude());
			b.putDouble("lng", loc.getLongitude());
			b.putFloat("precision", precision);
			Message msg = Message.obtain();
			msg.setData(b);
			try {
				ui.send(msg);
			} catch (RemoteException e) {
				// Clearing the field after a failed send stops later fixes from trying that
				// Messenger until a new one is set.
				messengerUI = null;
			}
		}

		// Locale.US keeps the digits and the pattern independent of the device locale.
		String fecha = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(loc.getTime()));
		NetworkInfo info = cm.getActiveNetworkInfo();
		boolean enviado = info != null && info.isConnected();
		SoapGo sg = new SoapGo();
		dbc.open();
		// Primero las coordenadas guardadas sin conexión, después la nueva
		if (enviado) {
			// A queued point that doesn't get 1 back stops the flush and leaves the whole queue in
			// place, and the new fix is queued too. Example: offline fixes at latitudes 1 and 2
			// are stored; when a third arrives online, 1 and 2 are sent, the table is cleared and
			// then 3 is sent.
			for (PuntoDB p : dbc.getCoordenadas()) {
				if (sg.soapSendLoc(idTableDisp, p.getLat(), p.getLongitud(), p.getFecha(), p.getMillis(),
						p.getPrecision()) != 1) {
					enviado = false;
					break;
				}
			}
		}
		if (enviado) {
			// The queue is cleared only after every queued point was accepted, and before the new
			// fix is sent. If the new fix then fails, only that fix is stored.
			dbc.borrarCoordenadas();
			enviado = sg.soapSendLoc(idTableDisp, loc.getLatitude(), loc.getLongitude(), fecha, loc.getTime(),
					precision) == 1;
		}
		if (!enviado) {
			dbc.insertCoordenadas(loc.getLatitude(), loc.getLongitude(), fecha, loc.getTime(), precision);
		}
		dbc.close();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}

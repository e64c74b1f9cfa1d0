/*
 * Runs device location tracking in the background and talks to a bound activity through a
 * Messenger. onCreate starts a background HandlerThread, builds an escuchadorLocation with the
 * connectivity manager and a DBCoordinate, gives it the stored device table id, and posts an
 * ongoing notification that reopens LoginActivity. The first onBind replaces that id with the one
 * carried by the bind intent. Clients then send MSG_REGISTER_CLIENT with a replyTo Messenger so
 * positions can be sent back, and MSG_DESTROY_SERVICE to tear everything down and stop the
 * service.
 */
package findmobile.packet.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;

import findmobile.packet.R;
import findmobile.packet.database.DBCoordinate;
import findmobile.packet.gps.escuchadorLocation;
import findmobile.packet.ui.LoginActivity;

public class ServiceLoc extends Service {
	// MENSAJES
	/**
	 * Guarda el objeto que la actividad ha pasado para poder despues enviar lo
	 * datos de posicion
	 */
	public static final int MSG_REGISTER_CLIENT = 1;

	/**
	 * destruye los hilos para que el servicio pueda pararse
	 */
	public static final int MSG_DESTROY_SERVICE = 2;

	private Looper mServiceLooper;
	private escuchadorLocation escuchador;
	HandlerThread thread;
	/**
	 * Only the first onBind clears this, so every new instance still sees true in onCreate;
	 * afterwards it keeps later binds from overwriting the table id.
	 */
	private boolean primeravez = true;
	public boolean iniciado = false;

	/**
	 * servHandler is built with no Looper while the service is being constructed, so messages are
	 * handled on the main thread that creates the service, not on the HandlerThread.
	 */
	private Messenger mMessenger = new Messenger(new servHandler());

	/**
	 * constante NOTIFICATION_NUMBER para la notificacion del servicio
	 */
	private final int NOTIFICATION_NUMBER = R.string.app_name;
	NotificationManager nm;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Creamos los hilos y mostramos la notificacion
	 */

	@Override
	public void onCreate() {
		super.onCreate();
		if (primeravez) {
			thread = new HandlerThread("ServiceStartArguments",
					Process.THREAD_PRIORITY_BACKGROUND);
			thread.start();
			mServiceLooper = thread.getLooper();
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			DBCoordinate dbc = new DBCoordinate(this);
			escuchador = new escuchadorLocation(getApplicationContext(), cm, dbc);

			SharedPreferences sp = getSharedPreferences("loginFindMobile",
					Context.MODE_PRIVATE);
			// -2 is the fallback when no table id has been saved yet.
			escuchador.setIdTableDisp(sp.getInt("idTableDevice", -2));

			// Mostramos la notificacion que informa al usuario
			nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			Notification notif = new Notification(R.drawable.icon_record,
					"TrackingMobile", System.currentTimeMillis());
			notif.flags = Notification.FLAG_ONGOING_EVENT;

			Intent i = new Intent(this, LoginActivity.class);
			PendingIntent pi = PendingIntent.getActivity(this, 0, i, 0);

			Resources res = getResources();
			notif = Notification.Builder.recoverBuilder(this, notif).setContentTitle(res.getString(R.string.notifTitle))
					.setContentText(res.getString(R.string.notifText)).setContentIntent(pi).build();

			// The id R.string.app_name is used again by cancel in destruirTodo, and the two must
			// match for the notification to be removed.
			nm.notify(NOTIFICATION_NUMBER, notif);

		}

	}

	@Override
	public IBinder onBind(Intent intent) {

		if (primeravez) {
			// The bind intent must carry extras, or b is null; if the "idTableDevice" key is
			// missing, getInt yields 0.
			Bundle b = intent.getExtras();
			escuchador.setIdTableDisp(b.getInt("idTableDevice"));
			primeravez = false;
		}

		return mMessenger.getBinder();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return false;
	}

	/*
	 * Handler que recibe los msj desde el activity. Con este handler
	 * obtenemos el messenger para devolver la localizacion al activity, o
	 * paramos el servicio
	 */

	private class servHandler extends Handler {

		public servHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_REGISTER_CLIENT:

				escuchador.setMessengerUI(msg.replyTo);
				break;
			case MSG_DESTROY_SERVICE:
				destruirTodo();
				break;
			default:
				break;
			}
		}

		/**
		 * Se encarga de parar el servicio,finalizar los hilos y eliminar las
		 * notificaciones.
		 */
		private void destruirTodo() {
			nm.cancel(NOTIFICATION_NUMBER);
			ServiceLoc.this.escuchador.finalizarHilo();
			ServiceLoc.this.thread.quit();
			ServiceLoc.this.stopSelf();

		}

	}

}

/*
 * Shared screen helpers: a connectivity check and a modal message dialog whose only button uses
 * the Accept string.
 */
package findmobile.packet;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Utilidades comunes de las pantallas.
 */
public class ToolView {

	/** Comprueba si hay una conexión de red activa. */
	public static boolean hayConexion(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when there is no network at all, so the null check must
		// come first; a network that exists but isn't connected also gives false.
		return info != null && info.isConnected();
	}

	/** Muestra un diálogo con el mensaje y el botón Aceptar. */
	public static void mostrarDialogo(String mensaje, Context ctx) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		// setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
		// only the Accept button closes it.
		builder.setMessage(mensaje).setCancelable(false)
				.setPositiveButton(ctx.getResources().getString(R.string.Accept), null);
		builder.show();
	}
}

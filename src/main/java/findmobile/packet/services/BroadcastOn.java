/*
 * Restarts the location service ServiceLoc after the device boots, but only when a login is
 * stored: the presence of the key "idDevice" in the "loginFindMobile" preferences counts as being
 * logged in, the same test LoginActivity makes on start.
 */
package findmobile.packet.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BroadcastOn extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		/**
		 * Cuando arranque el dispositivo comprobamos si estamos logueados, en
		 * ese caso arrancamos el servicio
		 */
		SharedPreferences sharedp = context.getSharedPreferences(
				"loginFindMobile", Context.MODE_PRIVATE);
		if (sharedp.contains("idDevice")) {
			if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
				Intent pushIntent = new Intent(context, ServiceLoc.class);
				context.startService(pushIntent);
			}
		}
	}
}

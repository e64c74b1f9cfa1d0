/*
 * Names a new device for a user. On button press, after a connectivity check, it reads idUser and
 * idDevice from the launching intent and the name from the text field. InsertarDispTask then calls
 * the insertarDisp SOAP operation and afterwards asks SoapGo for the device's table id. On success
 * it reuses the same intent, retargeted to MapaFind and extended with nameDevice and
 * idTableDevice, so MapaFind still receives idUser and idDevice, and this screen finishes.
 */
package findmobile.packet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import findmobile.packet.Constants;
import findmobile.packet.R;
import findmobile.packet.SoapGo;
import findmobile.packet.ToolView;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class insertaDisp extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.insertadisp);
		
		Button bt = (Button)findViewById(R.id.buttonND);
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String mensaje;

				// Compruebo si existe conexion
				 if (!ToolView.hayConexion(v.getContext())) {
					mensaje = getResources().getString(R.string.activeinternet);
					ToolView.mostrarDialogo(mensaje, v.getContext());
				} else {
					
					// Identificacion
					EditText etNameDev = (EditText) findViewById(R.id.editNameDevice);

					// Obtenemos los datos del intent
					Intent i = getIntent();
					Bundle b = i.getExtras();
					int idUser = b.getInt("idUser");
					String idDevice = b.getString("idDevice");
					String nameDevice = etNameDev.getText().toString();

					// 1 - insertaremos el dispositivo y su nombre
					InsertarDispTask insertarDispTask = new InsertarDispTask(idUser, idDevice, nameDevice);
					insertarDispTask.execute();
				}
			}
		});

	}


	/**
	 * idTableDevice is written in doInBackground and read in onPostExecute; AsyncTask makes the
	 * background write visible to the main thread.
	 */
	private class InsertarDispTask extends AsyncTask<String, Integer, Integer> {

		private String idDevice, nameDevice;
		private int idUser, idTableDevice;

		public InsertarDispTask(int idUser, String idDevice, String nameDevice) {
			super();
			this.idUser 	= idUser;
			this.idDevice 	= idDevice;
			this.nameDevice = nameDevice;
		}

		@Override
		protected Integer doInBackground(String... params) {

			Integer result;

			// Request
			SoapObject request = new SoapObject(Constants.NAMESPACE,
					"insertarDisp");

			// Parametros de entrada
			request.addProperty("idUser", idUser);
			request.addProperty("idDevice", idDevice);
			request.addProperty("nameDevice", nameDevice);

			SoapSerializationEnvelope envolope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);

			// Datos de salida al servicio web
			envolope.setOutputSoapObject(request);
			final HttpTransportSE transporte = new HttpTransportSE(
					Constants.URL);

			try {
				transporte.call(Constants.NAMESPACE
						+ "insertarDisp", envolope);
				result = (Integer) (envolope.getResponse());
			} catch (Exception e) {
				e.printStackTrace();
				// -1 marks a failed call for onPostExecute.
				result = -1;
			}

			// 2 - Obtenemos idTableDevice con el idDevice y el idUser
			idTableDevice = new SoapGo().soapGetIdTableDevice(idUser, idDevice);
			return result;
		}

		@Override
		protected void onPostExecute(Integer result) {
			// A failure shows the error dialog and keeps this screen open so the user can try
			// again.
			if (result == null || result == -1) {
				ToolView.mostrarDialogo(getResources().getString(R.string.error), insertaDisp.this);
				return;
			}
			// 3 - Accedemos a la ventana del mapa y le pasamos todos los parametros
			Intent i = getIntent();
			// Retargeting the received intent keeps its idUser and idDevice extras for MapaFind.
			i.setClass(getApplicationContext(), MapaFind.class);
			i.putExtra("nameDevice",nameDevice);
			i.putExtra("idTableDevice", idTableDevice);
			startActivity(i);
			finish();
		}
	}

}

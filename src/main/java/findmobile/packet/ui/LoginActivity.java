/*
 * Signs a user in and sends them to the right screen. On start, a stored "idDevice" preference
 * skips straight to MapaFind. Otherwise the Saripaar validator checks the form, and on success
 * LoginTask calls the SOAP "login" operation off the main thread. A positive result is the user
 * id; it is saved before CompruebaDispTask asks "comprobarDisp" whether this device, identified by
 * its ANDROID_ID, is registered. An unknown device opens insertaDisp, after which this activity
 * finishes; for a known one, its name and table id are fetched, saved and passed to MapaFind.
 */
package findmobile.packet.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings.Secure;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.Validator.ValidationListener;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Required;

import findmobile.packet.Constants;
import findmobile.packet.R;
import findmobile.packet.SoapGo;
import findmobile.packet.ToolView;
import findmobile.packet.ui.validators.DefaultValidator;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class LoginActivity extends Activity implements OnClickListener,
		ValidationListener {

	/**
	 * The order values set the sequence in which Saripaar checks the rules: user required first,
	 * then the password rule, then password required.
	 */
	@Required(order = 1)
	EditText userEditText;

	@Password(order = 2)
	@Required(order = 3)
	EditText passEditText;

	SharedPreferences sharedp;

	private Validator validator;
	
	/**
	 * Codes returned by the "login" call; any positive value is the user id instead. LOGIN_ERROR
	 * is also produced locally for blank input or any failed call.
	 */
	final int USER_NOT_EXIST = -2;
	final int LOGIN_ERROR = -1;
	
	/**
	 * Answers of "comprobarDisp". Because they are final ints with constant initializers, these
	 * and the codes above can serve as case labels in the switches below.
	 */
	final int DISP_NOT_EXIST = 0;
	final int DISP_EXIST = 1;

	/**
	 * Request code that onActivityResult matches to know that insertaDisp has returned.
	 */
	final int RESULT_FROM_DISP = 2;

	private OnEditorActionListener mEditorAction = new OnEditorActionListener() {

		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// && binds tighter than ||, so this fires on the IME Done action, or on an Enter
			// key-down when a KeyEvent is present; returning true consumes every editor action
			// either way.
			if (actionId == EditorInfo.IME_ACTION_DONE || event != null
					&& event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
				onDoneAction();
			}
			return true;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);
		userEditText = (EditText) findViewById(R.id.userEditText);
		passEditText = (EditText) findViewById(R.id.passEditText);
		passEditText.setOnEditorActionListener(mEditorAction);

		/**
		 * Creamos el validador que nos servira para comprobar la infroamcion
		 * del formulario
		 */
		validator = new Validator(this);
		validator.setValidationListener(this);

		// This is the same preferences file that ServiceLoc and BroadcastOn read, so values saved
		// here reach the service.
		sharedp = getSharedPreferences("loginFindMobile", Context.MODE_PRIVATE);
		/**
		 * si con esta informacion encuentro algún tipo de información en el
		 * idDevice es por que ya estoy logueado
		 */
		if (sharedp.contains("idDevice")) {
			// Missing keys fall back to -5 or "malo", and those values are passed on unchanged.
			irPortada(sharedp.getInt("idUser", -5),
					sharedp.getString("idDevice", "malo"),
					sharedp.getString("nameDevice", "malo"),
					sharedp.getInt("idTableDevice", -5));
		}

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// Dispatches by view id; the login button and the Done key both end in onDoneAction.
		case R.id.loginButton:
			onDoneAction();
			break;
		case R.id.register:
			openRegister();
			break;

		default:
			break;
		}

	}

	private void onDoneAction() {
		// This activity is the validator's registered listener, so the outcome arrives in
		// onValidationSucceeded, which starts the login, or in onValidationFailed.
		DefaultValidator defaultValidator = new DefaultValidator(this);
		defaultValidator.validate(validator);

	}

	@Override
	public void onValidationFailed(View failedView, Rule<?> failedRule) {
		new DefaultValidator(this).onValidationFailed(failedView, failedRule);

	}

	@Override
	public void onValidationSucceeded() {
		sigIn();
	}

	private void sigIn() {
		/** AsynTasK para la conexion de login */
		String user = userEditText.getText().toString();
		String pass = passEditText.getText().toString();
		// An AsyncTask runs only once, so a fresh LoginTask is created for every attempt.
		LoginTask loginTask = new LoginTask(user, pass);
		loginTask.execute();
	}

	// Opens a registration activity
	void openRegister() {
		Intent i = new Intent(this, Registro.class);
		startActivity(i);
	}
	
	/**
	 * doInBackground makes the network call; onPostExecute then runs on the main thread, where it
	 * may show dialogs and start CompruebaDispTask.
	 */
	private class LoginTask extends AsyncTask<String, Integer, Integer> {
		private String user;
		private String pass;
		
		public LoginTask(String user, String pass) {
			this.user = user;
			this.pass = pass;

		}

		@Override
		protected void onPostExecute(Integer result) {
			// Traced: a response of 17 saves idUser 17 with the typed credentials, then checks
			// this device for user 17. A 0, or any negative value other than -1 and -2, shows
			// nothing.
			if (result != null) {
				if (result > 0){
					int idUser = result;
					/**
					 * guardamos sobre la libreria sharedPreferences el usuario,
					 * su clave y su id
					 */

					Editor e = sharedp.edit();
					e.putString("user", user);
					e.putString("password", pass);
					e.putInt("idUser", idUser);
					// commit writes synchronously, so the values are stored before the device
					// check starts.
					e.commit();
					// ANDROID_ID becomes the idDevice sent to the server and later passed to
					// MapaFind.
					String idDevice = Secure.getString(getContentResolver(),
							Secure.ANDROID_ID);

					CompruebaDispTask compruebaDispTask = new CompruebaDispTask(
							idUser, idDevice);
					compruebaDispTask.execute();
				}else if(result== USER_NOT_EXIST){
					String message = getResources().getString(R.string.usuarioNoExiste);
					AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
					// setCancelable(false) means only the Accept button closes the dialog; its
					// listener does nothing else.
					builder.setMessage(message).setCancelable(false)
							.setPositiveButton(getResources().getString(R.string.Accept),
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,int id) {
										}
									});
					builder.show();
				}else if(result == LOGIN_ERROR){
					errorLogin();

				}
			}
		}
	   
		@Override
		protected Integer doInBackground(String... params) {

			Integer response;
			// Blank or whitespace-only input is rejected here without any network call.
			if (!user.trim().isEmpty() && !pass.trim().isEmpty()) {
				
				// Creamos el objeto SoapObject y le incluimos el metodo, y
				// las propiedades del metodo
				SoapObject request = new SoapObject(Constants.NAMESPACE,"login");
				
				request.addProperty("user", user);
				request.addProperty("pass", pass);

				// Obtenemos el sobre SOPA eniviandole la version
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				// Aqui obtenemos la informacion del metodo, y se las settemos
				// al sobre SOPA
				envelope.setOutputSoapObject(request);

				// Creamos el objeto transporte y le pasamos la direccion de
				// nuestro servicio
				HttpTransportSE transporte = new HttpTransportSE(Constants.URL);

				try {
					transporte.call(Constants.NAMESPACE+"login", envelope);
					// Any failure, including a network error, a SOAP fault or a response that is
					// not an Integer, is caught below and reported as LOGIN_ERROR.
					response =  (Integer) envelope.getResponse();

				} catch (Exception e) {
					e.printStackTrace();
					response = LOGIN_ERROR;
				}
			} else {
				response = LOGIN_ERROR;
			}
			return response;

		}
		
		// muestra un mensaje de error
		private void errorLogin(){
			
			String message = "LOGIN ERROR";
			AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
			builder.setMessage(message).setCancelable(false)
					.setPositiveButton(getResources().getString(R.string.Accept),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
								}
							});
			builder.show();
		}
	}

	private class CompruebaDispTask extends AsyncTask<String, Integer, Integer> {
		/**
		 * One-thread executor for the follow-up SoapGo lookups, which are started from
		 * onPostExecute on the main thread.
		 */
		private final ExecutorService mThreadPool = Executors.newSingleThreadExecutor();
		private int idUser;
		private String idDevice;
		/**
		 * nameDevice and idTableDevice are filled in on the executor thread and read back on the
		 * UI thread in irPortada.
		 */
		private String nameDevice;
		private int idTableDevice;

		public CompruebaDispTask(int idUser, String idDevice) {
			this.idUser = idUser;
			this.idDevice = idDevice;
		}

		/**
		 * Recibe el idUser y idDevice y devuelve si el dispositivo existe, para
		 * desde el onPostExecute poner el layout correspondiente
		 * */
		@Override
		protected Integer doInBackground(String... params) {

			// Creamos el objeto SoapObject y le incluimos el metodo, y
			// las propiedades del metodo
			SoapObject request = new SoapObject(Constants.NAMESPACE,"comprobarDisp");
			request.addProperty("idUser", idUser);
			request.addProperty("idDevice", idDevice);

			// Obtenemos el sobre SOPA eniviandole la version
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// Aqui obtenemos la informacion del metodo, y se las settemos
			// al sobre SOPA
			envelope.setOutputSoapObject(request);

			// Creamos el objeto transporte y le pasamos la direccion de
			// nuestro servicio
			HttpTransportSE transporte = new HttpTransportSE(Constants.URL);

			Integer response;
			try {
				transporte.call(Constants.NAMESPACE+"comprobarDisp", envelope);
				response = (Integer) envelope.getResponse();

			} catch (Exception e) {
				e.printStackTrace();
				// A failure reuses LOGIN_ERROR, which onPostExecute answers with an error dialog.
				response = LOGIN_ERROR;
			}

			return response;
		}

		@Override
		protected void onPostExecute(Integer result) {
			if (result != null) {
				// Traced: 0 opens insertaDisp, 1 fetches the name and table id and then opens
				// MapaFind, -1 shows the error dialog, and any other value does nothing.
				switch (result) {
				case DISP_NOT_EXIST:
					irCrearDisp(idUser, idDevice);
					break;
				case DISP_EXIST:
					
					Runnable runnable = new Runnable() {
						@Override
						public void run() {
							// Obtenemos nameDevice e idTableDevice del
							// servidor y los guardamos
							
							SoapGo sg = new SoapGo();
							// Both values are written to the preferences before MapaFind starts,
							// which lets ServiceLoc pick up idTableDevice later.
							nameDevice = sg.soapGetNameDevice(idUser, idDevice);
							idTableDevice = sg.soapGetIdTableDevice(idUser, idDevice);
							Editor e = sharedp.edit();
							e.putString("nameDevice", nameDevice);
							e.putInt("idTableDevice", idTableDevice);
							e.commit();
							// irPortada starts an activity and finishes this one, so it is posted
							// back to the UI thread.
							runOnUiThread(new Runnable() {
								public void run() {
									irPortada(idUser, idDevice, nameDevice, idTableDevice);
								}
							});
						}
					};
					this.mThreadPool.execute(runnable);
					// shutdown still lets the submitted lookup run to the end, after which the
					// executor's thread exits.
					this.mThreadPool.shutdown();
					break;
					
				case LOGIN_ERROR:
					ToolView.mostrarDialogo(getResources().getString(R.string.error), LoginActivity.this);
					break;
				}
			}
		}

	}

	/**
	 * Recibe eñ idUser y idDevice para pasarselo al insertaDisp y poder crear
	 * uno nuevo
	 * */
	private void irCrearDisp(int idUser, String idDevice) {
		Intent i = new Intent(this, insertaDisp.class);
		i.putExtra("idUser", idUser);
		i.putExtra("idDevice", idDevice);
		// insertaDisp receives the user and device ids; its return is caught in onActivityResult
		// by this request code.
		startActivityForResult(i, RESULT_FROM_DISP);
	}

	/**
	 * Al volver de insertaDisp se cierra el login, sea cual sea el resultado.
	 * */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == RESULT_FROM_DISP) {
			finish();
		}
	}
	/**
	 * Inicia la actividad MapaFind que es la que corresponde a la portada
	 * */
	private void irPortada(int idUser, String idDevice, String nameDevice,int idTableDevice) {
		// Calling finish after starting MapaFind drops this activity from the back stack, so Back
		// does not return to the login form.
		Intent i = new Intent(getApplicationContext(), MapaFind.class);
		i.putExtra("idTableDevice", idTableDevice);
		i.putExtra("idUser", idUser);
		i.putExtra("idDevice", idDevice);
		i.putExtra("nameDevice", nameDevice);
		startActivity(i);
		finish();
	}

	/**
	 * Opens the URL in whichever app handles ACTION_VIEW for it.
	 */
	private void gotoURL(String url) {
		Intent i = new Intent();
		i.setAction(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);

	}
	
	private class getNameDeviceTask extends AsyncTask<String, Integer, String> {
		private int idUser;
		private String idDevice;

		/**
		 * Constructor de la clase al cual le pasamos idUser y idDevice que son los parametros necesarios para obtener el nameDevice
		 * @param idUser id del usuario
		 * @param idDevice id del dispositivo
		 */
		public getNameDeviceTask(int idUser, String idDevice) {
			this.idUser = idUser;
			this.idDevice = idDevice;
		}

		// Este doinbackground se conecta con el servidor y devuevle el
		// nombre del dispositivo
		@Override
		protected String doInBackground(String... params) {
			// response starts as null and stays null on any exception, so a failure comes back as
			// null rather than as a code.
			String response = null;

			// Creamos el objeto SoapObject y le incluimos el metodo, y
			// las propiedades del metodo
			SoapObject request = new SoapObject(Constants.NAMESPACE,"getNameDevice");
			request.addProperty("idUser", idUser);
			request.addProperty("idDevice", idDevice);

			// Obtenemos el sobre SOPA eniviandole la version
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// Aqui obtenemos la informacion del metodo, y se las settem os
			// al sobre SOPA
			envelope.setOutputSoapObject(request);

			// Creamos el objeto transporte y le pasamos la direccion de
			// nuestro servicio
			HttpTransportSE transporte = new HttpTransportSE(Constants.URL);

			try {
				transporte.call(Constants.NAMESPACE+"getNameDevice", envelope);
				response = (String) envelope.getResponse();

			} catch (Exception e) {
				e.printStackTrace();
				
			}
			return response;
		}

		@Override
		protected void onPostExecute(String result) {

		}

	}

	private class getIdTableTask extends AsyncTask<String, Integer, Integer> {
		private int idUser;
		private String idDevice;
		private String nameDevice;
		private int idTableDevice;
		/**
		 * Constructor de la clase getIdTableTask al que le indicamos el idUser y
		 * el idDevice para obtener el idTableDev del dispositivo
		 * 
		 * @param idUser
		 * @param idDevice
		 */
		public getIdTableTask(int idUser, String idDevice) {
			this.idUser = idUser;
			this.idDevice = idDevice;

		}

		// Este doinbackground se conecta con el servidor y devuelve el
		// idTableDev del dispositivo
		@Override
		protected Integer doInBackground(String... params) {

			Integer response;

			// Creamos el objeto SoapObject y le incluimos el metodo, y
			// las propiedades del metodo
			SoapObject request = new SoapObject(Constants.NAMESPACE,"getIdTableDevice");
			request.addProperty("idUser", idUser);
			request.addProperty("idDevice", idDevice);

			// Obtenemos el sobre SOPA eniviandole la version
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// Aqui obtenemos la informacion del metodo, y se las settem os
			// al sobre SOPA
			envelope.setOutputSoapObject(request);

			// Creamos el objeto transporte y le pasamos la direccion de
			// nuestro servicio
			HttpTransportSE transporte = new HttpTransportSE(Constants.URL);

			try {
				transporte.call(Constants.NAMESPACE+"getIdTableDevice", envelope);
				response = (Integer) envelope.getResponse();

			} catch (Exception e) {
				e.printStackTrace();
				// Returns -2 on any failure, the same value as USER_NOT_EXIST.
				response = -2;
			}
			return response;
		}

		@Override
		protected void onPostExecute(Integer result) {
			// Only results 0 and 1 lead anywhere; any other returned value is ignored.
			if (result != null) {
				switch (result) {
				case DISP_NOT_EXIST:
					irCrearDisp(result, idDevice);
					break;
				case DISP_EXIST:
					irPortada(result, idDevice, nameDevice, idTableDevice);
				}
			}
		}

	}

}

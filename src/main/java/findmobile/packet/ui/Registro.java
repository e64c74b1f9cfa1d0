/*
 * Sign-up screen. When the button is pressed, the Saripaar Validator checks the annotated fields:
 * the user is required, and the password and its confirmation must be valid and match. On success,
 * after a connectivity check, RegisterTask calls the registerUser SOAP operation off the main
 * thread. The integer the server returns goes straight to showDialog, so it also serves as a
 * dialog id that onCreateDialog turns into a message. The activity finishes only when the
 * successful-registration message is acknowledged.
 */
package findmobile.packet.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Required;

import findmobile.packet.Constants;
import findmobile.packet.R;
import findmobile.packet.ToolView;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Registro extends Activity implements Validator.ValidationListener {

	// =========== VALIDADOR ==============
	@Required(order = 1)
	EditText mUserEditText;
	@Password(order = 2)
	EditText mPass1EditText;
	@ConfirmPassword(order = 3)
	EditText mPass2EditText;
	private Validator validator;

	// ========== CONTANTES =================
	final int SHOW_REGISTER = 0;
	/**
	 * These values are matched against the integer returned by registerUser and used as dialog
	 * ids; SERVICIO is sent as the service parameter.
	 */
	final int ERROR_SOAP = 0;
	final int REGISTRADO = 1;
	final int USER_EXIST = 2;
	final int SERVICIO = 1;

	/**
	 * Shared between onCreateDialog and the dialog's click listener, which reads it at click time.
	 */
	public String mensaje;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);

		mUserEditText = (EditText) findViewById(R.id.userEditText);
		mPass1EditText = (EditText) findViewById(R.id.EditText01);
		mPass2EditText = (EditText) findViewById(R.id.passEditText);

		// Validador
		validator = new Validator(this);
		validator.setValidationListener(this);

		// Boton para validar es formulario
		Button bt = (Button) findViewById(R.id.btR);
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				validator.validate();
			}
		});
	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP brings an existing insertaDisp instance forward and finishes the
	 * activities above it.
	 */
	public void finalizarPrueba() {
		Intent i = new Intent(this, insertaDisp.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	@Override
	public void onValidationSucceeded() {
		String mensaje;
		String userName;
		String password;

		// Compruebo si existe conexion
		if (!ToolView.hayConexion(this)) {
			mensaje = getResources().getString(R.string.activeinternet);
			ToolView.mostrarDialogo(mensaje, this);
		} else {
			// Both values are trimmed after validation has run, so the server receives them
			// without surrounding spaces; only the first password field is sent.
			userName = mUserEditText.getText().toString().trim();
			password = mPass1EditText.getText().toString().trim();

			RegisterTask registerTask = new RegisterTask(userName, password,SERVICIO);
			registerTask.execute();
		}

	}

	@Override
	public void onValidationFailed(View failedView, Rule<?> failedRule) {
		String message = failedRule.getFailureMessage();
		if (failedView instanceof EditText) {
			failedView.requestFocus();
			((EditText) failedView).setError(message);
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}

	}

	// VENTANAS DE MENSAJE

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case ERROR_SOAP:
			mensaje = getResources().getString(R.string.error);
			break;
		case REGISTRADO:
			mensaje = getResources().getString(R.string.registroCorrecto);
			break;
		case USER_EXIST:
			mensaje = getResources().getString(R.string.usuarioExiste);
			break;
		default:
			// Any code the server returns outside 0–2 shows this fixed text.
			mensaje = "Error inesperado";
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(mensaje).setCancelable(false)
				.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogo, int id) {

						// Cierra la ventana?
						if (getResources().getString(
								R.string.registroCorrecto).equals(mensaje)) {
							finish();
						}
					}
				});
		return builder.create();
	}

	/**
	 * Its inputs come through the constructor, so execute() is called without parameters and
	 * params is ignored.
	 */
	private class RegisterTask extends AsyncTask<String, Integer, Integer> {

		private String user, pass;
		private int idService;

		public RegisterTask(String user, String pass, int idService) {
			super();
			this.user = user;
			this.pass = pass;
			this.idService = idService;
		}

		@Override
		protected Integer doInBackground(String... params) {
			Integer result;
			SoapObject request = new SoapObject(Constants.NAMESPACE,
					"registerUser");

			// Parametros de entrada
			request.addProperty("user", user);
			request.addProperty("pass", pass);
			request.addProperty("service", idService);

			SoapSerializationEnvelope envolope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);

			// Datos de salida al servicio web
			envolope.setOutputSoapObject(request);
			final HttpTransportSE transporte = new HttpTransportSE(
					Constants.URL);

			// Comprobacion del registro

			try {
				// The SOAP action is the namespace followed by the operation name.
				transporte.call(Constants.NAMESPACE+ "registerUser", envolope);
				// Any failure, including a response that is not an Integer, ends up as ERROR_SOAP,
				// so the user sees the generic error dialog.
				result = (Integer) (envolope.getResponse());
			} catch (Exception e) {
				e.printStackTrace();
				result = ERROR_SOAP;
			}

			return result;
		}

		@Override
		protected void onPostExecute(Integer result) {
			if (result != null) {
				showDialog(result);
			}
		}
	}
}

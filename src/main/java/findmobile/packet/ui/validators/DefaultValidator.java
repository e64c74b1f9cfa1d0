/*
 * Runs a Saripaar Validator and reports a failing rule: inline on an EditText, otherwise as a
 * short toast.
 */
package findmobile.packet.ui.validators;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;

/**
 * Valida un formulario y muestra el error de la regla que falla.
 */
public class DefaultValidator {

	private Context context;

	public DefaultValidator(Context context) {
		this.context = context;
	}

	public void validate(Validator validator) {
		validator.validate();
	}

	public void onValidationFailed(View failedView, Rule<?> failedRule) {
		String message = failedRule.getFailureMessage();
		// An EditText shows the message with setError after taking focus. Other views have no
		// place for an error, so they get a toast instead.
		if (failedView instanceof EditText) {
			failedView.requestFocus();
			((EditText) failedView).setError(message);
		} else {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}
}

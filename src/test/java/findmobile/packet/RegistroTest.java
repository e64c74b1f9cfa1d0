/*
 * Tests the registration screen against the local server: reaching it from login, a first
 * registration that succeeds and a repeat that is refused, field errors that block the call, and
 * the dialogs for no connection and a stopped server.
 */
package findmobile.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import findmobile.packet.ui.LoginActivity;
import findmobile.packet.ui.Registro;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class RegistroTest extends AppTest {

	/**
	 * EditText01 takes the password and passEditText takes its confirmation; a mismatch is
	 * reported on passEditText.
	 */
	private Registro register(String user, String pass, String confirm) {
		Registro screen = Robolectric.buildActivity(Registro.class).setup().get();
		((EditText) screen.findViewById(R.id.userEditText)).setText(user);
		((EditText) screen.findViewById(R.id.EditText01)).setText(pass);
		((EditText) screen.findViewById(R.id.passEditText)).setText(confirm);
		screen.findViewById(R.id.btR).performClick();
		return screen;
	}

	@Test
	public void loginScreenOpensRegisterWhichRegistersOnce() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.register).performClick();
		assertEquals(Registro.class.getName(), started().getComponent().getClassName());

		Registro screen = register("ana", "pw", "pw");
		AlertDialog done = dialog(string(R.string.registroCorrecto));
		// Accepting the success dialog closes the screen, and the new user can then log in with
		// result 1.
		done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
		assertEquals(1, new SoapGo().soapLogin("ana", "pw"));

		// Registering the same name again is refused, and accepting that dialog keeps the screen
		// open.
		screen = register("ana", "otra", "otra");
		dialog(string(R.string.usuarioExiste)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(!screen.isFinishing());
	}

	@Test
	public void fieldErrorsStopTheRegister() throws Exception {
		assertNotNull(((EditText) register("", "pw", "pw").findViewById(R.id.userEditText)).getError());
		assertNotNull(((EditText) register("ana", "pw", "px").findViewById(R.id.passEditText)).getError());
		// The wait gives a wrongly started call time to show a dialog. None appears, and the user
		// stays unknown, which login reports as -2.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(-2, new SoapGo().soapLogin("ana", "pw"));
	}

	@Test
	public void noConnectionOrNoServerShowsDialogs() throws Exception {
		setOnline(false);
		register("ana", "pw", "pw");
		dialog(string(R.string.activeinternet));
		setOnline(true);
		server.stop();
		// Online but with the server stopped, the error dialog is shown instead.
		register("ana", "pw", "pw");
		dialog(string(R.string.error));
	}
}

/*
 * Drives LoginActivity against the local server. The tests cover field validation, the dialogs for
 * an unknown user, a wrong password and a server error, and the three ways to reach the map: a
 * device that is already registered, a new device named on insertaDisp, and a device saved in
 * preferences. Before each test the device ID is set to phone-1 and a user with id 1 is
 * registered.
 */
package findmobile.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import findmobile.packet.ui.LoginActivity;
import findmobile.packet.ui.MapaFind;
import findmobile.packet.ui.insertaDisp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class LoginTest extends AppTest {

	private final SoapGo soap = new SoapGo();

	@Before
	public void phone() {
		// Sets the ID the screens read for this device; the device ids inserted by the tests are
		// matched against it.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "phone-1");
		// The first registration on a fresh server returns user id 1, which later asserts rely on.
		soap.soapRegister("ana", "pw", 1);
	}

	/**
	 * Builds a new screen on every call, so each login in a test starts from a fresh activity.
	 */
	private LoginActivity login(String user, String pass) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.userEditText)).setText(user);
		((EditText) login.findViewById(R.id.passEditText)).setText(pass);
		login.findViewById(R.id.loginButton).performClick();
		return login;
	}

	private SharedPreferences prefs() {
		return app.getSharedPreferences("loginFindMobile", Context.MODE_PRIVATE);
	}

	@Test
	public void launcherOpensLoginScreen() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The manifest's launcher must be the login screen.
		assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
		assertNotNull(login.findViewById(R.id.userEditText));
		assertNotNull(login.findViewById(R.id.passEditText));
		assertNotNull(login.findViewById(R.id.register));
	}

	@Test
	public void emptyFieldShowsErrorAndCallsNothing() throws Exception {
		EditText user = (EditText) login("", "pw").findViewById(R.id.userEditText);
		assertNotNull(user.getError());

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.userEditText)).setText("ana");
		EditText pass = (EditText) login.findViewById(R.id.passEditText);
		// The Done action on the password field also submits, so validation runs without a button
		// click.
		pass.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertNotNull(pass.getError());
		// The pause and idle give a wrongly started background call time to post a result; none
		// may appear.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void unknownUserAndWrongPasswordShowTheirDialogs() throws Exception {
		login("bob", "pw");
		// An unknown user gets its own message, while a wrong password gets the literal LOGIN
		// ERROR text.
		dialog(string(R.string.usuarioNoExiste));
		login("ana", "bad");
		dialog("LOGIN ERROR");
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void serverFailureShowsAnErrorAndOpensNothing() throws Exception {
		List<Runnable> tasks = new ArrayList<>();
		// Captures AsyncTask work instead of running it, so the test decides when each server call
		// runs and whether the server is up at that moment.
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		login("ana", "pw");
		tasks.remove(0).run(); // the login answers
		// Delivers the login result, which queues the device check as the next task.
		shadowOf(Looper.getMainLooper()).idle();
		server.stop(); // and the device check fails
		tasks.remove(0).run();
		dialog(string(R.string.error));
		assertNull(shadowOf(app).getNextStartedActivity());

		// With the server still stopped, the login call itself fails and shows the same LOGIN
		// ERROR text as a wrong password.
		login("ana", "pw");
		tasks.remove(0).run();
		dialog("LOGIN ERROR");
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void knownDeviceOpensMapWithItsNameAndTableId() throws Exception {
		// The two inserts get table ids 1 and 2. Expecting 2 shows that the map gets the row
		// matching this device's ID, not the first row.
		soap.soapInsertarDisp(1, "phone-0", "Tablet");
		soap.soapInsertarDisp(1, "phone-1", "Mi móvil");
		LoginActivity login = login("ana", "pw");
		Intent map = started();
		assertEquals(MapaFind.class.getName(), map.getComponent().getClassName());
		assertEquals("Mi móvil", map.getStringExtra("nameDevice"));
		assertEquals(2, map.getIntExtra("idTableDevice", 0));
		assertEquals("phone-1", map.getStringExtra("idDevice"));
		assertTrue(login.isFinishing());
		// Login saves the password and the table id for later starts.
		assertEquals("pw", prefs().getString("password", null));
		assertEquals(2, prefs().getInt("idTableDevice", 0));
	}

	@Test
	public void newDeviceIsNamedThenOpensMapWithItsTableId() throws Exception {
		LoginActivity login = login("ana", "pw");
		Intent naming = started();
		assertEquals(insertaDisp.class.getName(), naming.getComponent().getClassName());
		// With no device for this ID, login opens the naming screen with the user id and saves
		// that id.
		assertEquals(1, naming.getIntExtra("idUser", 0));
		assertEquals(1, prefs().getInt("idUser", 0));

		insertaDisp screen = Robolectric.buildActivity(insertaDisp.class, new Intent(naming)).setup().get();
		((EditText) screen.findViewById(R.id.editNameDevice)).setText("Mi móvil");
		// While offline, the click shows the connection dialog and calls no server.
		setOnline(false);
		screen.findViewById(R.id.buttonND).performClick();
		dialog(string(R.string.activeinternet));

		setOnline(true);
		List<Runnable> tasks = new ArrayList<>();
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		server.stop(); // a failed insert stays on this screen
		screen.findViewById(R.id.buttonND).performClick();
		// Running the captured insert while the server is down gives the error dialog, and no map
		// is started.
		tasks.remove(0).run();
		dialog(string(R.string.error));
		assertNull(shadowOf(app).getNextStartedActivity());

		server.start();
		screen.findViewById(R.id.buttonND).performClick();
		assertNull(shadowOf(app).getNextStartedActivity()); // the map waits for the insert
		// Running the queued work lets the insert finish. Only then is the map started, with the
		// new row's table id 1.
		tasks.forEach(Runnable::run);
		Intent map = started();
		assertEquals(MapaFind.class.getName(), map.getComponent().getClassName());
		assertEquals("Mi móvil", map.getStringExtra("nameDevice"));
		assertEquals(1, map.getIntExtra("idTableDevice", 0));
		assertEquals("Mi móvil", soap.soapGetNameDevice(1, "phone-1"));
		assertTrue(screen.isFinishing());

		// Login started the naming screen for a result; returning even a cancelled result makes
		// login finish.
		shadowOf(login).receiveResult(naming, Activity.RESULT_CANCELED, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(login.isFinishing());
	}

	@Test
	public void savedDeviceOpensMapAtOnce() throws Exception {
		// A saved user, device and table id skip the login call. The table id 3 exists only in
		// preferences, so seeing it on the intent shows no server lookup happened.
		prefs().edit().putInt("idUser", 1).putString("idDevice", "phone-1").putString("nameDevice", "Mi móvil")
				.putInt("idTableDevice", 3).commit();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Intent map = started();
		assertEquals(MapaFind.class.getName(), map.getComponent().getClassName());
		assertEquals(3, map.getIntExtra("idTableDevice", 0));
		assertTrue(login.isFinishing());
	}
}

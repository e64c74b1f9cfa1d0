/*
 * Base class for the Robolectric tests. Each test gets the application and a freshly started
 * TrackingWebService, which is stopped afterwards. Helpers wait on the main looper for dialogs and
 * started activities, and they switch the emulated network on or off.
 */
package findmobile.packet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import trackingws.TrackingWebService;

/** Runs each test with the web-service stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected Application app;
	protected TrackingWebService server;

	@Before
	public void startServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		server = new TrackingWebService();
		server.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	protected void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		// Each pass checks the condition first and fails once ten seconds are up. It then runs
		// pending main-looper work, such as AsyncTask results, and sleeps 10 ms so background
		// threads can progress.
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** Waits until the dialog shown last has this message, and returns it. */
	protected AlertDialog dialog(String message) throws InterruptedException {
		// The message must match exactly, so an earlier dialog with another message keeps the wait
		// going.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Waits for the next activity that the app starts. */
	protected Intent started() throws InterruptedException {
		// Peeking doesn't consume the intent; the get then removes it, so each call returns the
		// next started activity.
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		return shadowOf(app).getNextStartedActivity();
	}

	protected void setOnline(boolean online) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes ToolView.hayConexion and escuchadorLocation treat the device
		// as offline.
		shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	protected String string(int id) {
		return app.getString(id);
	}
}

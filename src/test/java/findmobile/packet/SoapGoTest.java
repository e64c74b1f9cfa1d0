/*
 * Calls each SoapGo method directly against the local server and checks what it returns: normal
 * answers, the values returned when the server is stopped, and the precision of doubles sent as
 * coordinates.
 */
package findmobile.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.android.location.LocationServiceErrorMessages;
import com.google.android.gms.common.ConnectionResult;

import java.util.Map;

import org.junit.Test;

public class SoapGoTest extends AppTest {

	private final SoapGo soap = new SoapGo();

	@Test
	public void eachCallReturnsTheServersAnswer() {
		assertEquals(1, soap.soapRegister("ana", "pw", 1));
		// A second registration of the same name returns 2 instead of 1.
		assertEquals(2, soap.soapRegister("ana", "pw", 1));
		assertEquals(1, soap.soapLogin("ana", "pw"));
		assertEquals(-1, soap.soapLogin("ana", "bad"));
		assertEquals(0, soap.soapCompruebaDisp(1, "phone-1"));
		// A name containing <, > and & checks that XML escaping survives the round trip.
		assertEquals(1, soap.soapInsertarDisp(1, "phone-1", "Mi <móvil> & co"));
		assertEquals(1, soap.soapCompruebaDisp(1, "phone-1"));
		assertEquals("Mi <móvil> & co", soap.soapGetNameDevice(1, "phone-1"));
		assertEquals(Integer.valueOf(1), soap.soapGetIdTableDevice(1, "phone-1"));
		// 0 means the device isn't registered; -2 comes only from a failed call, as tested below.
		assertEquals(Integer.valueOf(0), soap.soapGetIdTableDevice(1, "phone-2"));
	}

	@Test
	public void sendLocationKeepsTheDoublesIntact() {
		soap.soapRegister("ana", "pw", 1);
		soap.soapInsertarDisp(1, "phone-1", "Mi móvil");
		assertEquals(1, soap.soapSendLoc(1, 40.41677540000001, -3.7037902, "2026-12-15 10:00:00", 1765792800000L, 7.6f));
		// No device has table id 2, so the server refuses the location and stores nothing.
		assertEquals(0, soap.soapSendLoc(2, 1, 1, "2026-12-15 10:00:00", 1, 1f));
		assertEquals(1, server.locations.size());
		Map<String, String> sent = server.locations.get(0);
		assertEquals(40.41677540000001, Double.parseDouble(sent.get("locationLat")), 0);
		assertEquals(-3.7037902, Double.parseDouble(sent.get("locationLong")), 0);
		assertEquals("2026-12-15 10:00:00", sent.get("fechaMovil"));
		assertEquals("1765792800000", sent.get("milisegundos"));
		// The float accuracy 7.6 is sent as "7".
		assertEquals("7", sent.get("precision"));
	}

	@Test
	public void getRegisteredCountsTheUsersDevices() {
		soap.soapInsertarDisp(1, "phone-1", "Uno");
		soap.soapInsertarDisp(1, "phone-2", "Dos");
		soap.soapInsertarDisp(2, "phone-3", "Otro");
		// Only user 1's two devices are counted.
		assertEquals(2, soap.soapGetRegistered(1));
	}

	@Test
	public void failuresGiveTheFallbacks() {
		// With no server, every call returns its fallback value instead of throwing.
		server.stop();
		assertEquals(0, soap.soapLogin("ana", "pw"));
		assertNull(soap.soapGetNameDevice(1, "phone-1"));
		assertEquals(Integer.valueOf(-2), soap.soapGetIdTableDevice(1, "phone-1"));
		assertEquals(0, soap.soapSendLoc(1, 1, 1, "", 1, 1f));
		assertEquals(0, soap.soapGetRegistered(1));
	}

	@Test
	public void errorStringForKnownAndUnknownCodes() {
		assertEquals(string(R.string.connection_error_network),
				LocationServiceErrorMessages.getErrorString(app, ConnectionResult.NETWORK_ERROR));
		// A code with no entry falls back to the generic unknown message.
		assertEquals(string(R.string.connection_error_unknown), LocationServiceErrorMessages.getErrorString(app, 12345));
	}
}

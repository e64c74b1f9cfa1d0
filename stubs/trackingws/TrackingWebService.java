/*
 * Stand-in for the tracking web service at Constants.URL, a server that can't be had here: SOAP 1.1
 * over Java's HttpServer on loopback, its data in memory. start() points http.proxyHost and
 * http.proxyPort at it, so the app's fixed URL reaches this machine unchanged.
 */
package trackingws;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TrackingWebService implements HttpHandler {

	private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	private final Map<String, String[]> users = new HashMap<String, String[]>(); // user -> id, pass
	private final List<String[]> devices = new ArrayList<String[]>(); // idUser, idDevice, name; table id = index + 1
	/** Each location received, as its parameters by name. */
	public final List<Map<String, String>> locations = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	private HttpServer server;

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String body;
		int status = 200;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element soapBody = (Element) factory.newDocumentBuilder().parse(exchange.getRequestBody())
					.getElementsByTagNameNS(SOAP_ENV, "Body").item(0);
			Element operation = firstElement(soapBody.getFirstChild());
			Map<String, String> params = new HashMap<String, String>();
			for (Element e = firstElement(operation.getFirstChild()); e != null; e = firstElement(e.getNextSibling())) {
				params.put(e.getLocalName(), e.getTextContent());
			}
			Object answer = answer(operation.getLocalName(), params);
			body = "<ns:" + operation.getLocalName() + "Response xmlns:ns=\"" + operation.getNamespaceURI() + "\">"
					+ "<return xsi:type=\"xsd:" + (answer instanceof Integer ? "int" : "string") + "\">"
					+ escape(answer.toString()) + "</return></ns:" + operation.getLocalName() + "Response>";
		} catch (Exception e) {
			status = 500;
			body = "<S:Fault><faultcode>S:Client</faultcode><faultstring>" + escape(String.valueOf(e))
					+ "</faultstring></S:Fault>";
		}
		byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><S:Envelope xmlns:S=\"" + SOAP_ENV + "\""
				+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
				+ "<S:Body>" + body + "</S:Body></S:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml;charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private synchronized Object answer(String operation, Map<String, String> p) {
		String[] user = users.get(p.get("user"));
		int device = findDevice(p.get("idUser"), p.get("idDevice"));
		switch (operation) {
		case "registerUser":
			if (user != null) {
				return 2;
			}
			users.put(p.get("user"), new String[] { String.valueOf(users.size() + 1), p.get("pass") });
			return 1;
		case "login":
			if (user == null) {
				return -2;
			}
			return user[1].equals(p.get("pass")) ? Integer.parseInt(user[0]) : -1;
		case "comprobarDisp":
			return device > 0 ? 1 : 0;
		case "insertarDisp":
			if (device > 0) {
				devices.get(device - 1)[2] = p.get("nameDevice");
			} else {
				devices.add(new String[] { p.get("idUser"), p.get("idDevice"), p.get("nameDevice") });
			}
			return 1;
		case "getNameDevice":
			return device > 0 ? devices.get(device - 1)[2] : "";
		case "getIdTableDevice":
			return device;
		case "sendLocation":
			int table = Integer.parseInt(p.get("idTableDev"));
			if (table < 1 || table > devices.size()) {
				return 0;
			}
			Double.parseDouble(p.get("locationLat")); // a position that is not a number is refused
			Double.parseDouble(p.get("locationLong"));
			locations.add(p);
			return 1;
		case "getRegistered":
			int count = 0;
			for (String[] d : devices) {
				count += d[0].equals(p.get("idUser")) ? 1 : 0;
			}
			return count;
		default:
			throw new IllegalArgumentException("No operation " + operation);
		}
	}

	/** The table id of the user's device, or 0 when there is none. */
	private int findDevice(String idUser, String idDevice) {
		for (int i = 0; i < devices.size(); i++) {
			if (devices.get(i)[0].equals(idUser) && devices.get(i)[1].equals(idDevice)) {
				return i + 1;
			}
		}
		return 0;
	}

	private static Element firstElement(Node node) {
		while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}

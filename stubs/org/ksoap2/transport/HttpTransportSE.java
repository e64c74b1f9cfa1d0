/*
 * Stand-in for the ksoap2 library, which no registry here serves: POSTs the envelope to the URL with
 * its SOAPAction and reads the answer into it; an HTTP error or a fault throws.
 */
package org.ksoap2.transport;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class HttpTransportSE {

	/**
	 * Ignored here, while ksoap2 keeps the request and response text when it is set.
	 */
	public boolean debug;
	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		SoapSerializationEnvelope soap = (SoapSerializationEnvelope) envelope;
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		try {
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			con.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			OutputStream out = con.getOutputStream();
			XmlSerializer xs = Xml.newSerializer();
			xs.setOutput(out, "UTF-8");
			soap.write(xs);
			out.close();
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP request failed, HTTP status: " + con.getResponseCode());
			}
			InputStream in = con.getInputStream();
			XmlPullParser parser = Xml.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(in, null);
			soap.parse(parser);
			in.close();
		} finally {
			con.disconnect();
		}
	}
}

/*
 * Stand-in for the ksoap2 library, which no registry here serves: writes the request as a SOAP 1.1
 * envelope and reads the answer, int and string by their xsi:type, other types through a Marshal.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {

	private final Map<Class<?>, String> typeNames = new HashMap<Class<?>, String>();
	private final Map<String, Marshal> marshals = new HashMap<String, Marshal>();
	private SoapObject bodyOut;
	private Object response;

	public SoapSerializationEnvelope(int version) {
		super(version);
		typeNames.put(String.class, "string");
		typeNames.put(Integer.class, "int");
		typeNames.put(Long.class, "long");
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = (SoapObject) soapObject;
	}

	public void addMapping(String namespace, String name, Class<?> clazz, Marshal marshal) {
		typeNames.put(clazz, name);
		marshals.put(name, marshal);
	}

	public Object getResponse() {
		return response;
	}

	public void write(XmlSerializer xs) throws IOException {
		xs.setPrefix("i", xsi);
		xs.setPrefix("d", xsd);
		xs.setPrefix("v", ENV);
		xs.startTag(ENV, "Envelope").startTag(ENV, "Body");
		xs.setPrefix("n0", bodyOut.namespace);
		xs.startTag(bodyOut.namespace, bodyOut.name);
		for (Map.Entry<String, Object> property : bodyOut.properties.entrySet()) {
			Object value = property.getValue();
			// A null property value throws NullPointerException here, while ksoap2 writes it as
			// nil.
			String type = typeNames.get(value.getClass());
			if (type == null) {
				throw new IOException("Cannot serialize: " + value.getClass().getName());
			}
			xs.startTag("", property.getKey()).attribute(xsi, "type", "d:" + type);
			if (marshals.containsKey(type)) {
				marshals.get(type).writeInstance(xs, value);
			} else {
				xs.text(value.toString());
			}
			xs.endTag("", property.getKey());
		}
		xs.endTag(bodyOut.namespace, bodyOut.name).endTag(ENV, "Body").endTag(ENV, "Envelope");
		xs.endDocument();
	}

	/** Reads the element in Body, which is the answer or a fault, and the answer's first child. */
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		toStartTag(parser, "Body");
		parser.nextTag();
		if ("Fault".equals(parser.getName())) {
			toStartTag(parser, "faultstring");
			// ksoap2 keeps the fault and throws it from getResponse; here parse, and so the
			// transport's call, throws.
			throw new IOException("SOAP fault: " + parser.nextText());
		}
		response = null;
		if (parser.nextTag() == XmlPullParser.START_TAG) {
			String type = parser.getAttributeValue(xsi, "type");
			type = type == null ? "string" : type.substring(type.indexOf(':') + 1);
			// Only int is converted here; long, boolean and other built-in types come back as
			// String, while ksoap2 converts them.
			if ("int".equals(type)) {
				response = Integer.valueOf(parser.nextText().trim());
			} else if (marshals.containsKey(type)) {
				response = marshals.get(type).readInstance(parser, parser.getNamespace(), parser.getName(), null);
			} else {
				response = parser.nextText();
			}
		}
	}

	private static void toStartTag(XmlPullParser parser, String name) throws IOException, XmlPullParserException {
		int event;
		do {
			event = parser.next();
			if (event == XmlPullParser.END_DOCUMENT) {
				throw new IOException("No " + name + " in the answer");
			}
		} while (event != XmlPullParser.START_TAG || !name.equals(parser.getName()));
	}
}

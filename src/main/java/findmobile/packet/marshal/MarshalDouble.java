/*
 * Lets a kSoap2 envelope carry Double values as xsd:double. register adds the mapping,
 * writeInstance writes the value as text and readInstance parses that text back.
 */
package findmobile.packet.marshal;

import java.io.IOException;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Serializa los double de las peticiones SOAP como xsd:double.
 */
public class MarshalDouble implements Marshal {

	public Object readInstance(XmlPullParser parser, String namespace, String name,
			PropertyInfo expected) throws IOException, XmlPullParserException {
		return Double.parseDouble(parser.nextText());
	}

	public void writeInstance(XmlSerializer writer, Object obj) throws IOException {
		// Double.toString gives text that parses back to the same double, so a value such as
		// 40.41677540000001 arrives unchanged.
		writer.text(obj.toString());
	}

	public void register(SoapSerializationEnvelope cm) {
		cm.addMapping(cm.xsd, "double", Double.class, this);
	}
}

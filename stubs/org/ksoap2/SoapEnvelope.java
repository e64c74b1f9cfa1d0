/*
 * Stand-in for the ksoap2 library, which no registry here serves: only the members that this app
 * and its MarshalDouble call.
 */
package org.ksoap2;

public class SoapEnvelope {

	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public String xsi = "http://www.w3.org/2001/XMLSchema-instance";
	public String xsd = "http://www.w3.org/2001/XMLSchema";

	/**
	 * The version is ignored here; ksoap2 switches to the 1999 schema namespaces for VER10.
	 */
	public SoapEnvelope(int version) {
	}
}

/*
 * Holds the web-service namespace and endpoint as mutable static strings.
 */
package findmobile.packet;

public class Constants {
	
	public static String NAMESPACE = "http://namespace-host.example/"; 
    public static String URL="http://ws-host.example/ws/trackingmobile/ws/";
}

/*
 * Wraps calls to a SOAP web service over HTTP with kSOAP2, one public method per remote operation
 * for user, device and location data. Every method follows the same steps: build a SoapObject in
 * NAMESPACE named after the operation, add named properties, wrap it in a SOAP 1.1 envelope, post
 * it to URL with a SOAPAction of NAMESPACE followed by the operation name, and cast the response.
 * The methods block on network I/O and share only the envelope field, which each call replaces. No
 * failure is thrown to the caller; each method catches every exception and returns a fixed
 * fallback value.
 */
package findmobile.packet;

import android.util.Log;

import findmobile.packet.marshal.MarshalDouble;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SoapGo {
	
	
	/**
	 * Shared by all methods: each assigns a fresh envelope before sending and reads the response
	 * back from this same field.
	 */
	SoapSerializationEnvelope envelope;

    /**
     * Serves both as the namespace of the request element and as the prefix of every SOAPAction;
     * these instance fields are separate from the ones in Constants.
     */
    String NAMESPACE = "http://ws-host.example/ws/trackingmobile/ws/";
    String URL="http://ws-host.example/ws/trackingmobile/ws/";
	
	
    public int soapRegister(String user_email,String pass,int service){
    	
    	// 0 is returned whenever any step fails, so a caller cannot tell a failure from a server
    	// reply of 0.
    	int result=0;
    	try{		        						
            SoapObject Request = new SoapObject(NAMESPACE, "registerUser"); 
            Request.addProperty("user", user_email); 
            Request.addProperty("pass", pass);
            Request.addProperty("service", service);
                        
            envelope= new SoapSerializationEnvelope(SoapEnvelope.VER11); 
            envelope.setOutputSoapObject(Request); 
            HttpTransportSE AndroidHttpTransport = new HttpTransportSE(URL);
            AndroidHttpTransport.debug = true;
            // The SOAPAction is NAMESPACE plus "registerUser"; the call blocks until the HTTP
            // response arrives, so it cannot run on the Android main thread.
            AndroidHttpTransport.call(NAMESPACE+"registerUser", envelope);
    	    // A null response fails when unboxed into the int and a non-Integer fails the cast;
    	    // both exceptions are caught below, leaving result at 0.
    	    result=(Integer)envelope.getResponse();
    	
			
		}catch(Exception e){
			
			
			// String.valueOf makes an exception with no message log the text null.
			Log.d("WEBSERVICE", String.valueOf(e.getMessage()));
			e.printStackTrace();
		}
	    return result;
    }
    
    /**
     * Same request pattern as registration with only the two credential properties, and the same 0
     * fallback.
     */
    public int soapLogin(String user_email,String pass){
    	
    	int result=0;
		try{
		    
			SoapObject Request = new SoapObject(NAMESPACE, "login"); 
	        Request.addProperty("user", user_email); 
	        Request.addProperty("pass", pass);
	        envelope= new SoapSerializationEnvelope(SoapEnvelope.VER11); 
	        envelope.setOutputSoapObject(Request); 
	        HttpTransportSE AndroidHttpTransport = new HttpTransportSE(URL);
	        AndroidHttpTransport.debug = true;
		    AndroidHttpTransport.call(NAMESPACE+"login", envelope);
		    result=(Integer)envelope.getResponse();
		}catch(Exception e){
			
			Log.d("WEBSERVICE", String.valueOf(e.getMessage()));
			e.printStackTrace();
		}
		
		return result;
		
    }
   
    
    public int soapCompruebaDisp(int id_usuario,String id_movil){
    	int result=0;

    	try{		        						
            // The property names idUser and idDevice must match the parameter names the service
            // expects.
            SoapObject Request = new SoapObject(NAMESPACE, "comprobarDisp"); 
            Request.addProperty("idUser", id_usuario); 
            Request.addProperty("idDevice", id_movil);
                        
            envelope= new SoapSerializationEnvelope(SoapEnvelope.VER11); 
            envelope.setOutputSoapObject(Request); 
            HttpTransportSE AndroidHttpTransport = new HttpTransportSE(URL);
            AndroidHttpTransport.debug = true;
            AndroidHttpTransport.call(NAMESPACE+"comprobarDisp", envelope);
    	    result=(Integer)envelope.getResponse();
    	
			
		}catch(Exception e){
			
			
			Log.d("WEBSERVICE", String.valueOf(e.getMessage()));
			e.printStackTrace();
		}
	    return result;
    }
    
    public int soapInsertarDisp(int id_usuario,String id_movil,String nombre){
    	int result=0;
    	try{		        						
            // Same as the device check but also sends nameDevice, the name to store for the
            // device.
            SoapObject Request = new SoapObject(NAMESPACE, "insertarDisp");
            Request.addProperty("idUser", id_usuario);
            Request.addProperty("idDevice", id_movil);
            Request.addProperty("nameDevice", nombre);
            
            envelope= new SoapSerializationEnvelope(SoapEnvelope.VER11); 
            envelope.setOutputSoapObject(Request); 
            HttpTransportSE AndroidHttpTransport = new HttpTransportSE(URL);
            AndroidHttpTransport.debug = true;
            AndroidHttpTransport.call(NAMESPACE+"insertarDisp", envelope);
    	    result=(Integer)envelope.getResponse();
    	
			
		}catch(Exception e){
			
			
			Log.d("WEBSERVICE", String.valueOf(e.getMessage()));
			e.printStackTrace();
		}
	    return result;
    }
    
    public String soapGetNameDevice(int id_usuario, String id_movil){
		
		// The empty string is always overwritten, by the response or by null in the catch, so a
		// failed call gives the caller null.
		String nomDisp="";
		try{
		
			SoapObject Request = new SoapObject(NAMESPACE, "getNameDevice"); 
	        Request.addProperty("idUser", id_usuario); 
	        Request.addProperty("idDevice", id_movil); 
	        
	        envelope= new SoapSerializationEnvelope(SoapEnvelope.VER11); 
	        envelope.setOutputSoapObject(Request); 
	        HttpTransportSE AndroidHttpTransport = new HttpTransportSE(URL);
	        AndroidHttpTransport.debug = true;
		    AndroidHttpTransport.call(NAMESPACE+"getNameDevice", envelope);
		     		    
		    // A response that is not a String throws ClassCastException, which the catch turns
		    // into null.
		    nomDisp= (String)envelope.getResponse();

		}catch(Exception e){
				
			Log.d("WEBSERVICE", String.valueOf(e.getMessage()));
			e.printStackTrace();
			nomDisp=null;
		}
			
		return nomDisp;
			
	}
    
    /**
     * Returns a boxed Integer, so a null server response reaches the caller as null instead of
     * failing.
     */
    public Integer soapGetIdTableDevice(int id_usuario, String id_device){
		
		Integer id_device_table;
		
		try {
			
			SoapObject Request = new SoapObject(NAMESPACE, "getIdTableDevice"); 
	        Request.addProperty("idUser", id_usuario);
	        Request.addProperty("idDevice", id_device); 
	        
	        envelope= new SoapSerializationEnvelope(SoapEnvelope.VER11); 
            envelope.setOutputSoapObject(Request); 
            HttpTransportSE AndroidHttpTransport = new HttpTransportSE(URL);
            AndroidHttpTransport.debug = true;
	        AndroidHttpTransport.call(NAMESPACE+"getIdTableDevice", envelope);
		    		     
		    id_device_table= (Integer)envelope.getResponse();
	        
			
		} catch (Exception e) {
			
			e.printStackTrace();
			// -2 marks a failed call, distinct from null and from any id the service returns; this
			// failure goes only to the stack trace, not to the WEBSERVICE log tag.
			id_device_table=-2;
		}
				
		return id_device_table;
	}
    
    public int soapSendLoc(int id_dev_table,double loc_lat,double loc_long,String fecha_mov, long milisegundos, Float precision){
    	
    	int resultado=0;
    	
    	try {
    		SoapObject Request = new SoapObject(NAMESPACE, "sendLocation"); 
            Request.addProperty("idTableDev", id_dev_table);
            Request.addProperty("locationLat", loc_lat);
            Request.addProperty("locationLong", loc_long);
            Request.addProperty("fechaMovil", fecha_mov);
            Request.addProperty("milisegundos", milisegundos);
            // Precision is truncated toward zero before sending, e.g. 12.7f becomes 12 and -0.9f
            // becomes 0; a null precision throws NullPointerException here, caught below so the
            // method returns 0.
            Request.addProperty("precision", precision.intValue());
                        
            envelope= new SoapSerializationEnvelope(SoapEnvelope.VER11); 
            envelope.setOutputSoapObject(Request);
            HttpTransportSE AndroidHttpTransport = new HttpTransportSE(URL);
            AndroidHttpTransport.debug = true;
            
            // Doubles need a marshal to be serialized in the request
            MarshalDouble md = new MarshalDouble();
            // Registration must come after the envelope is built and before call, because the
            // envelope is serialized inside call.
            md.register(envelope);
            
            AndroidHttpTransport.call(NAMESPACE+"sendLocation", envelope);
                  
            
    	    resultado=(Integer)envelope.getResponse();

		} catch (Exception e) {
			e.printStackTrace();
		}
    	  	    	
    	return resultado;
    }

	/**
	 * Requests one integer for a user id; any failure returns 0, the same as a server reply of 0.
	 */
	public int soapGetRegistered(int id_usuario) {

		int resultado = 0;
		try {
			
			SoapObject Request = new SoapObject(NAMESPACE, "getRegistered");
			Request.addProperty("idUser", id_usuario);
			
			envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.setOutputSoapObject(Request);
			HttpTransportSE AndroidHttpTransport = new HttpTransportSE(URL);
			AndroidHttpTransport.debug = true;
			AndroidHttpTransport.call(NAMESPACE + "getRegistered", envelope);

			resultado = (Integer) envelope.getResponse();
			
		} catch (Exception e) {
			e.printStackTrace();
			resultado = 0;
		}
		
	return resultado;
	}

}

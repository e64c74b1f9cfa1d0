/*
 * Holds one stored GPS fix: latitude, longitude, the formatted date, the fix time in milliseconds
 * and the accuracy. escuchadorLocation reads these back when it resends queued points.
 */
package findmobile.packet.database;

/**
 * Una coordenada guardada en la base de datos mientras no se pudo enviar.
 */
public class PuntoDB {

	private double lat;
	private double longitud;
	private String fecha;
	private long millis;
	/**
	 * Boxed, so unlike the primitive fields it can hold null.
	 */
	private Float precision;

	public PuntoDB(double lat, double longitud, String fecha, long millis, Float precision) {
		this.lat = lat;
		this.longitud = longitud;
		this.fecha = fecha;
		this.millis = millis;
		this.precision = precision;
	}

	public double getLat() {
		return lat;
	}

	public double getLongitud() {
		return longitud;
	}

	public String getFecha() {
		return fecha;
	}

	public long getMillis() {
		return millis;
	}

	public Float getPrecision() {
		return precision;
	}
}

/*
 * Stores location fixes in a local SQLite table and reads them back as PuntoDB objects. A caller
 * must call open before any query, insert or delete, since db stays null until then, and calls
 * close when done. The nested SQLiteOpenHelper creates the table on first use and, whenever
 * DATABASE_VERSION is raised, drops and recreates it, discarding every stored row.
 */
package findmobile.packet.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DBCoordinate {

	/* Nombres campos de la tabla de coordenadas. */
	private static final String KEY_LAT = "latitud";
	private static final String KEY_LONG = "longitud";
	private static final String KEY_DATE = "fecha";
	private static final String KEY_MILLIS = "millis";
	private static final String KEY_PRECISION = "precision";

	/* Nombre de la base de datos. */
	private static final String DATABASE_NAME = "findmobile";

	/* Versión actual de la base de datos. */
	// --- Modificar para actualizar base de datos
	private static final int DATABASE_VERSION = 7;

	/* Nombre de la tabla de coordenadas donde se guardan las ubicaciones. */
	private static final String COORDINATE_TABLE_NAME = "cordenada";

	/**
	 * Sentencia para la base de datos, utilizada en el DatabaseHelper para la
	 * creación de la tabla.
	 */
	private static final String COORDINATE_TABLE_CREATE = "CREATE TABLE"
			+ " cordenada" + " (" + "id" + " INTEGER PRIMARY KEY, " + KEY_LAT
			+ " REAL, " + KEY_LONG + " REAL, " + KEY_DATE + " TEXT, " + KEY_MILLIS + " INTEGER, " + KEY_PRECISION + " INTEGER);";

	/* Objetos */
	private SQLiteDatabase db;
	/**
	 * Created anew by every open call; close acts on the helper from the latest open.
	 */
	private DatabaseHelper ayudador;
	/* Contexto de la aplicación que usa los objetos */
	private Context ctx;

	/**
	 * Constructor de la clase, guarda el contexto de la aplicación para crear
	 * otros objetos y dar funcionamiento a la BD.
	 */
	public DBCoordinate(Context ctx) {
		this.ctx = ctx;
	}

	/**
	 * Método que abre la base de datos para realizar operaciones.
	 * 
	 * @return Esta misma instancia, con la base de datos abierta.
	 * */
	public DBCoordinate open() {
		ayudador = new DatabaseHelper(ctx);
		// The helper runs onCreate or onUpgrade inside this call, so the table exists by the time
		// open returns.
		db = ayudador.getWritableDatabase();
		// Returning this lets new DBCoordinate(ctx).open() be chained.
		return this;
	}

	/** Cierra la base de datos. */
	public void close() {
		ayudador.close();
	}

	public void borrarCoordenadas() {
		// A null where clause deletes every row.
		db.delete(COORDINATE_TABLE_NAME, null, null);
	}

	public ArrayList<PuntoDB> getCoordenadas() {
		// The projection order fixes the indexes read below: 0 latitude, 1 longitude, 2 date, 3
		// millis, 4 precision.
		Cursor cursor = db.query(COORDINATE_TABLE_NAME, new String[] { KEY_LAT, KEY_LONG, KEY_DATE, KEY_MILLIS, KEY_PRECISION }, null, null, null,
				null, null);
		ArrayList<PuntoDB> resultado = new ArrayList<PuntoDB>();

		// For an empty table moveToFirst is false, so an empty list is returned.
		if (cursor.moveToFirst()) {
			do {
				double lat = cursor.getDouble(0);
				double longitud = cursor.getDouble(1);
				String fecha = cursor.getString(2);
				long millis = cursor.getLong(3);
				Float precision = cursor.getFloat(4);
				PuntoDB pdb = new PuntoDB(lat, longitud, fecha, millis, precision);
				resultado.add(pdb);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return resultado;
	}

	public void insertCoordenadas(double lat, double longitud, String date, long millis, Float precision) {
		ContentValues cv = new ContentValues();
		cv.put(KEY_LAT, lat);
		cv.put(KEY_LONG, longitud);
		cv.put(KEY_DATE, date);
		cv.put(KEY_MILLIS, millis);
		cv.put(KEY_PRECISION, precision);
		// The id column is left unset, so SQLite assigns the next rowid to the INTEGER PRIMARY
		// KEY.
		db.insert(COORDINATE_TABLE_NAME, null, cv);
	}

	/**
	 * Inicializador de la base de datos y creador de la misma.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		/* Constructor de la clase DatabaseHelper. */
		DatabaseHelper(Context context) {
			// Comparing DATABASE_VERSION with the stored version decides whether onUpgrade runs.
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * Crea la tabla con la que se va a trabajar y la almacena en una base
		 * de datos.
		 * 
		 * @param db
		 *            Referencia a la base de datos.
		 **/
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(COORDINATE_TABLE_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w("findmobileUpdateDB", "Upgrading database from version " + oldVersion + " to " + newVersion
					+ ", which will destroy all old data");
			// Every upgrade, from any older version, rebuilds the table through onCreate, so
			// stored coordinates are lost rather than migrated.
			db.execSQL("DROP TABLE IF EXISTS " + COORDINATE_TABLE_NAME);
			onCreate(db);
		}
	}
}

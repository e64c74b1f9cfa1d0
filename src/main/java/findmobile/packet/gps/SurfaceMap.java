package findmobile.packet.gps;

/**
 * Superficie del mapa; MapaFind la declara pero no la usa.
 */
public class SurfaceMap {
}

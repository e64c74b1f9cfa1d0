package findmobile.packet;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

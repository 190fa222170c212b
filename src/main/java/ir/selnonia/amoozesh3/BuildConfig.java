package ir.selnonia.amoozesh3;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}

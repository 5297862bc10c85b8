package com.dorneno.ifuvirtualkungfugame;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}

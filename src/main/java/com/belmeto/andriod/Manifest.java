/*
 * Holds the app's custom message permission name as a string constant.
 */
package com.belmeto.andriod;

public final class Manifest {

	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.belmeto.andriod.permission.JPUSH_MESSAGE";
	}

}

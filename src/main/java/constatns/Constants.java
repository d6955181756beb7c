/*
 * App-wide statics: a preference key, a shared Bitmap slot and the app's store URL.
 */
package constatns;

import android.graphics.Bitmap;

public class Constants {
	
	public static final String PREF_STRING_circular = "circular image";
	public static Bitmap staticBmp;
	public static String AppUrl = "https://play.google.com/store/apps/details?id=com.example.photoframe&hl=en";
}

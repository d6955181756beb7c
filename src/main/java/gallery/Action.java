/*
 * Custom intent action strings; MainActivity sends ACTION_SHOW when opening MyGallery.
 */
package gallery;

public class Action {
	public static final String ACTION_MULTIPLE_PICK = "luminous.ACTION_MULTIPLE_PICK";
	public static final String ACTION_PICK = "luminous.ACTION_PICK";
	public static final String ACTION_SHOW = "luminous.ACTION_SHOW";
}

/*
 * Holds one gallery entry's file path and whether it is selected.
 */
package gallery;

public class CustomGallery {
	public String sdcardPath;
	public boolean isSeleted = false;
}

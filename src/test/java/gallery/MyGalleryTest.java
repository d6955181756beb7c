/*
 * Checks that MyGallery lists the JPEGs in FirePhoto, opens a tapped one in ImageDetail with its
 * path, and drops it after ImageDetail deletes it. It also checks that a missing folder gives an
 * empty grid.
 */
package gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import com.asi.smoke.cigarette.photoframe.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyGalleryTest {

	private static ActivityController<MyGallery> myWork() {
		// Returns the controller rather than the activity, so a test can pause and resume it
		// around a delete.
		return Robolectric.buildActivity(MyGallery.class, new Intent(Action.ACTION_SHOW)).setup();
	}

	@Test
	public void listsSavedPhotosOpensOneAndDropsItOnceDeleted() throws Exception {
		ImageDetailTest.photo("a.jpg");
		ImageDetailTest.photo("b.jpg");
		ActivityController<MyGallery> controller = myWork();
		GridView grid = controller.get().findViewById(R.id.grid);
		assertEquals(2, grid.getAdapter().getCount());
		assertNotNull(((ImageView) grid.getAdapter().getView(0, null, grid)).getDrawable());

		// Taps the second entry. Its path is read back from the adapter because listFiles order is
		// not fixed.
		grid.performItemClick(null, 1, 1);
		Intent open = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(ImageDetail.class.getName(), open.getComponent().getClassName());
		String path = ((CustomGallery) grid.getAdapter().getItem(1)).sdcardPath;
		assertEquals(path, open.getStringExtra("ImgUrl"));

		// Pausing, then resuming, mirrors leaving for ImageDetail and coming back, so onResume
		// sees deleted and reloads.
		controller.pause();
		ImageDetail detail = ImageDetailTest.open(open);
		ImageDetailTest.answerDelete(detail, DialogInterface.BUTTON_POSITIVE);
		assertFalse(new File(path).exists());
		assertTrue(detail.isFinishing());
		controller.resume();
		assertEquals(1, grid.getAdapter().getCount());
		// onResume clears the flag, so a later resume does not reload again.
		assertFalse(ImageDetail.deleted);
	}

	@Test
	public void noFolderGivesAnEmptyGrid() {
		GridView grid = myWork().get().findViewById(R.id.grid);
		assertEquals(0, grid.getAdapter().getCount());
	}
}

/*
 * Tests ImageDetail, which shows one saved photo named by the ImgUrl extra. It covers the photo
 * and ad strip, deleting through a confirm dialog, the mail and share chooser intents, and the
 * back button to MyGallery. Helpers open the activity, answer the delete dialog and unwrap the
 * chooser, and MyGalleryTest reuses photo, open and answerDelete.
 */
package gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.asi.smoke.cigarette.photoframe.R;
import com.example.photowindow.WorkActivityTest;

import constatns.Constants;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageDetailTest {

	/** A photo where WorkActivity saves them. */
	static File photo(String name) throws Exception {
		// A gray 200 x 150 JPEG in FirePhoto, the folder MyGallery lists.
		return WorkActivityTest.image("FirePhoto/" + name, Color.GRAY);
	}

	static ImageDetail open(Intent intent) {
		// setup runs through resume, so the image and ad strip are in place before any assertion.
		return Robolectric.buildActivity(ImageDetail.class, intent).setup().get();
	}

	private static ImageDetail open(File file) {
		return open(new Intent().putExtra("ImgUrl", file.getPath()));
	}

	static void answerDelete(ImageDetail detail, int button) {
		detail.findViewById(R.id.delButton).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling the main looper runs what the dialog click posted, such as a toast or finish,
		// before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Intent chosenSend(ImageDetail detail, int button) {
		detail.findViewById(button).performClick();
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The actual send intent sits inside the chooser as EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	@Test
	public void showsThePhotoWithAdStripOnlyOnline() throws Exception {
		ImageDetail online = open(photo("a.jpg"));
		ImageView image = online.findViewById(R.id.mainImageView);
		assertEquals(200, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		assertEquals(View.VISIBLE, online.findViewById(R.id.AddRelativeLayout).getVisibility());

		shadowOf((ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// A new activity reads the network state when it is created, so only this one shows the
		// offline layout.
		assertEquals(View.GONE, open(photo("a.jpg")).findViewById(R.id.AddRelativeLayout).getVisibility());
	}

	@Test
	public void cancelKeepsThePhotoAndAFailedDeleteSaysError() throws Exception {
		File file = photo("a.jpg");
		ImageDetail detail = open(file);
		answerDelete(detail, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(file.exists());

		// Removing the file behind the open screen makes ImageDetail's delete fail. It then shows
		// the toast, keeps the screen open and leaves deleted false, so MyGallery does not reload.
		file.delete();
		answerDelete(detail, DialogInterface.BUTTON_POSITIVE);
		assertEquals("error", ShadowToast.getTextOfLatestToast());
		assertFalse(detail.isFinishing());
		assertFalse(ImageDetail.deleted);
	}

	@Test
	public void mailSendsThePhotoAsJpeg() throws Exception {
		File file = photo("a.jpg");
		Intent send = chosenSend(open(file), R.id.mailButton);
		// Mail attaches the file as a stream and ends its text with the app link.
		assertEquals("image/JPEG", send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().endsWith(Constants.AppUrl));
	}

	@Test
	public void shareSendsTheAppLink() throws Exception {
		Intent send = chosenSend(open(photo("a.jpg")), R.id.shareButton);
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(Constants.AppUrl));
	}

	@Test
	public void backOpensMyWork() throws Exception {
		ImageDetail detail = open(photo("a.jpg"));
		detail.findViewById(R.id.back3).performClick();
		assertEquals(MyGallery.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}
}

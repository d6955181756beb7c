/*
 * Drives WorkActivity through Robolectric with native graphics, so bitmaps hold real pixels. It
 * checks the camera and picker requests, feeds their results back from JPEGs written by image, and
 * decodes and samples the framed save. Pixels are compared per channel within a tolerance because
 * JPEG is lossy.
 */
package com.example.photowindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import com.asi.smoke.cigarette.photoframe.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkActivityTest {

	/**
	 * frame2's colour near its top-left corner, asserted exactly on the drawable and only
	 * approximately after a JPEG round trip.
	 */
	private static final int FRAME2 = 0xFFFFC107;

	private static WorkActivity start(int check) {
		// setup runs create, start and resume, so onCreate has already sent the camera or picker
		// request.
		return Robolectric.buildActivity(WorkActivity.class, new Intent().putExtra("check", check)).setup().get();
	}

	/** A 200 x 150 JPEG of one colour in external storage, as the camera, the picker or a save leaves. */
	public static File image(String name, int color) throws Exception {
		Bitmap bmp = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(color);
		File file = new File(Environment.getExternalStorageDirectory(), name);
		// Makes the FirePhoto folder when the name includes it, as ImageDetailTest does.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
		return file;
	}

	private static int shown(ImageView view) {
		// Samples pixel (1,1): the colour of a one-colour image, or the frame's edge in a framed
		// one.
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1);
	}

	/** JPEG keeps each channel within a few steps. */
	private static void assertNear(int expected, int actual) {
		for (int shift = 0; shift < 24; shift += 8) {
			// Blue, green and red, at shifts 0, 8 and 16, must each differ by less than 12; alpha
			// is not compared. For example, 0xFF00FF00 against 0xFF03F902 passes with differences
			// of 2, 6 and 3.
			assertTrue(Integer.toHexString(actual), Math.abs((expected >> shift & 255) - (actual >> shift & 255)) < 12);
		}
	}

	@Test
	public void cameraPhotoWithChosenFrameIsSavedAsOneJpeg() throws Exception {
		// Android's media provider would turn a file Uri for the camera into its own; there is none
		// here, and from target SDK 30 on the platform leaves the file Uri as it is.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 30;
		WorkActivity activity = start(0);
		// Robolectric records the request and runs no camera; the result is faked below, after
		// writing the file the camera would have left.
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		File temp = image(MainActivity.TEMP_PHOTO_FILE_NAME, Color.GREEN);
		assertEquals(Uri.fromFile(temp), camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		// A null data intent forces the code to read tempFile instead of the result.
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
		assertNear(Color.GREEN, shown(activity.findViewById(R.id.photo)));

		Gallery boards = activity.findViewById(R.id.boards);
		assertEquals(FRAME2, shown((ImageView) boards.getAdapter().getView(1, null, boards)));
		// Position 1 selects bill_boards[1], which is frame2.
		boards.performItemClick(null, 1, 0);
		assertEquals(FRAME2, shown(activity.findViewById(R.id.frame)));

		activity.findViewById(R.id.save).performClick();
		File[] saved = new File(Environment.getExternalStorageDirectory(), "FirePhoto").listFiles();
		assertEquals(1, saved.length);
		assertTrue(ShadowToast.getTextOfLatestToast().contains(saved[0].getPath()));
		Bitmap framed = BitmapFactory.decodeFile(saved[0].getPath());
		assertEquals(200, framed.getWidth());
		// (3,3) lies under the frame's border, and the centre (100,75) shows the photo through it.
		assertNear(FRAME2, framed.getPixel(3, 3));
		assertNear(Color.GREEN, framed.getPixel(100, 75));
	}

	@Test
	public void pickedImageShowsAndCancelGoesBack() throws Exception {
		WorkActivity activity = start(1);
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
		Intent answer = new Intent().setData(Uri.fromFile(image("picked.jpg", Color.BLUE)));
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, answer);
		assertNear(Color.BLUE, shown(activity.findViewById(R.id.photo)));

		WorkActivity cancelled = start(1);
		// The same pick intent is reused; only the result code matters, because RESULT_CANCELED
		// finishes before any decoding.
		shadowOf(cancelled).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertTrue(cancelled.isFinishing());
	}
}

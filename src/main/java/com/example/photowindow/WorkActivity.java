/*
 * Lets the user lay a chosen frame over a photo and save the result. On a first start, onCreate
 * launches the camera or the image picker. onActivityResult then decodes the returned image into
 * Constants.staticBmp and shows it, or closes the screen if nothing came back. A tap in the
 * gallery changes board, which is the frame resource drawn over the photo, and the save button
 * merges staticBmp with board into one JPEG. staticBmp is static and shared, so it outlives the
 * activity, and a recreated screen shows it.
 */
package com.example.photowindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.asi.smoke.cigarette.photoframe.R;

import constatns.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class WorkActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * onItemClick picks a frame by gallery position, so position 1 gives frame2.
	 */
	public static int[] bill_boards = { R.drawable.frame1, R.drawable.frame2, R.drawable.frame3 };
	private ImageView photo, frame;
	private int board = bill_boards[0];
	/**
	 * The camera writes here, and onActivityResult reads it back for request code 0.
	 */
	private File tempFile = new File(Environment.getExternalStorageDirectory(), MainActivity.TEMP_PHOTO_FILE_NAME);
	/**
	 * MyGallery lists the same folder, and both put the external storage root in front of it.
	 */
	private String newFolder = "/FirePhoto/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_work);

		photo = findViewById(R.id.photo);
		frame = findViewById(R.id.frame);
		frame.setImageResource(board);
		Gallery boards = findViewById(R.id.boards);
		boards.setAdapter(new Galleryadapter(this));
		boards.setOnItemClickListener(this);
		findViewById(R.id.save).setOnClickListener(this);

		// "check" 0 asks the camera for a photo in tempFile, 1 asks the picker for an image; a
		// recreated screen shows the photo it had.
		if (savedInstanceState != null) {
			photo.setImageBitmap(Constants.staticBmp);
		} else if (getIntent().getIntExtra("check", 0) == 0) {
			Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
			startActivityForResult(i, 0);
		} else {
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancel from either the camera or the picker closes this screen, which returns to the
		// one that started it.
		if (resultCode != RESULT_OK) {
			finish();
			return;
		}
		try {
			// Request 0 is the camera, whose image is in tempFile, because data may be null then;
			// request 1 reads the Uri the picker returned.
			Uri uri = requestCode == 0 ? Uri.fromFile(tempFile) : data.getData();
			InputStream in = getContentResolver().openInputStream(uri);
			Constants.staticBmp = BitmapFactory.decodeStream(in);
			in.close();
			photo.setImageBitmap(Constants.staticBmp);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		board = bill_boards[position];
		frame.setImageResource(board);
	}

	public void onClick(View v) {
		// Draws the frame over the whole photo and saves both as one JPEG.
		try {
			// copy gives a mutable bitmap, which Canvas needs. staticBmp itself stays unchanged,
			// so a second save with another frame starts from the plain photo.
			Bitmap bmp = Constants.staticBmp.copy(Bitmap.Config.ARGB_8888, true);
			Bitmap boardBmp = BitmapFactory.decodeResource(getResources(), board);
			// The null source rect takes the whole frame image and scales it to the photo. For
			// example, a 200 x 150 photo gets the frame stretched to 200 x 150, so the output
			// keeps the photo's size.
			new Canvas(bmp).drawBitmap(boardBmp, null, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), null);

			File dir = new File(Environment.getExternalStorageDirectory() + newFolder);
			dir.mkdirs();
			// Millisecond timestamps keep saves apart, and the .jpg ending is what MyGallery
			// filters on.
			File file = new File(dir, "Photo_" + System.currentTimeMillis() + ".jpg");
			FileOutputStream out = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			Toast.makeText(getApplicationContext(), "Saved to " + file, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
		}
	}
}

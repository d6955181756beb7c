/*
 * Shows one stored image full size, taking its file path from the "ImgUrl" intent extra, under a
 * banner ad. Four buttons act on that path: back reopens MyGallery, delete asks for confirmation
 * and then removes the file, mail attaches the file to an email that carries a link to the app,
 * and share sends only a text with that link. After a successful delete the public static deleted
 * flag is left true and the activity finishes.
 */
package gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.asi.smoke.cigarette.photoframe.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import constatns.Constants;

import java.io.File;

public class ImageDetail extends Activity implements View.OnClickListener {

	ImageView mainImageView;
	/**
	 * Set true once a delete succeeds and never reset anywhere in this class.
	 */
	public static boolean deleted = false;
	private ImageButton  back3;
	private ImageView shareButton, delButton, mailButton;
	private LinearLayout adLayout;
	private AdView adview;
	RelativeLayout rlMenu;
	private String imgUrl = null;
	private String newFolder = "/FirePhoto/";
	/**
	 * Read once, when the activity object is constructed.
	 */
	private String extStorageDirectory = Environment.getExternalStorageDirectory().toString();


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.image_detail);
		RelativeLayout adRelativeLayout = findViewById(R.id.AddRelativeLayout); 
		// Any exception while building the ads or views is shown as a long toast, leaving whatever
		// was set up before it in place.
		try {

			adview = new AdView(this);

			adview.setAdSize(AdSize.BANNER);

			adview.setAdUnitId(getString(R.string.adMobId));

			adLayout=findViewById(R.id.adLayout);
			adLayout.addView(adview);

			AdRequest adRequest = new AdRequest.Builder().build();
			adview.loadAd(adRequest);

			// Visibility is toggled on the outer AddRelativeLayout, so the whole ad area
			// disappears when offline, not just the banner.
			if(isOnline()){
				adRelativeLayout.setVisibility(View.VISIBLE);
			}else{
				adRelativeLayout.setVisibility(View.GONE);
			}

			mainImageView = findViewById(R.id.mainImageView);

			back3 = findViewById(R.id.back3);
			delButton = findViewById(R.id.delButton); 
			mailButton = findViewById(R.id.mailButton);
			shareButton = findViewById(R.id.shareButton); 


			imgUrl = getIntent().getStringExtra("ImgUrl");
			// decodeFile returns null for an unreadable or non-image file, which leaves the view
			// empty instead of throwing.
			mainImageView.setImageBitmap(BitmapFactory.decodeFile(imgUrl));

			delButton.setOnClickListener(this);
			mailButton.setOnClickListener(this);
			shareButton.setOnClickListener(this);
			back3.setOnClickListener(this);


		} catch (Exception e) {

			Toast.makeText(getApplicationContext(), e.toString(),Toast.LENGTH_LONG ).show();
		}
	}
	/**
	 * A read-only mount reports a different state string, so it counts as absent here.
	 */
	public static boolean isSdPresent() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back3:

			// Starts a new MyGallery without finishing this activity.
			Intent in = new Intent(getApplicationContext(), MyGallery.class);
			startActivity(in);
			break;
		case R.id.delButton:
			deleted();
			break;
		case R.id.mailButton:
			sendemail();
			break;

		case R.id.shareButton: 
			btnShareOnClick();
			break;
		}


	}
	public boolean isOnline(){
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	private void sendemail() {

		try{
			// A null imgUrl makes new File throw, which the catch below turns into a toast.
			File photo = new File(imgUrl);
			Uri imageuri = Uri.fromFile(photo);	
			String url = Constants.AppUrl; 
			// start and end bracket the appended URL so the URLSpan covers exactly the link and
			// not the lead text.
			final SpannableStringBuilder sb = new SpannableStringBuilder();
			sb.append("Smoke Photo Frame App Available here..Play Link");
			final int start = sb.length();
			sb.append(url);
			final int end = sb.length();
			sb.setSpan(new URLSpan(url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			String[] recipients = new String[] { "user@mail.example",""};
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Smoke Photo Frame App");
			emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, imageuri);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, sb);
			emailIntent.setType("text/html");
			// Each setType call replaces the previous one, so the intent goes out typed
			// image/JPEG.
			emailIntent.setType("image/JPEG");
			startActivity(Intent.createChooser(emailIntent, "Send mail client :"));
		}catch (Exception e) {

			Toast.makeText(getApplicationContext(), e.toString(),Toast.LENGTH_LONG ).show();
		}

	}

	private void deleted() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Remove Option!");
		builder.setMessage("Are You sure to want to deleted ?");
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				// The file is removed only after Yes; if delete fails the file stays and the
				// screen remains open with an error toast.
				File fileDel = new File(imgUrl);
				if(fileDel.delete()){
					deleted = true;
					ImageDetail.this.finish();
				}
				else{

					Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_LONG).show();
				}

			}
		});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();

			}
		});

		AlertDialog alertDialog = builder.create();

		alertDialog.show();

	}

	private void btnShareOnClick() {
		String url = Constants.AppUrl; 

		Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		// Lets the chosen share app be cleared from this task when the task is reset from the
		// launcher.
		sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Smoke Photo Frame App");
		sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Smoke Photo Frame App Available here..Play Link "+url);
		startActivity(Intent.createChooser(sendIntent, "Share this app via"));
	}

	/**
	 * Unlike isOnline, returns true for any active network, even one that is not yet connected.
	 */
	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
			return false;
		} else
			return true;
	}

}

/*
 * Runs the full-screen start screen: it sets up ads, then routes three buttons. The camera and
 * gallery buttons both open WorkActivity, told apart only by the "check" extra (0 for camera, 1
 * for gallery), while the library button opens MyGallery with the show action. The banner's
 * container is shown only when a network is connected or connecting at the moment the activity is
 * created.
 */
package com.example.photowindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.asi.smoke.cigarette.photoframe.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import gallery.Action;
import gallery.MyGallery;

public class MainActivity extends Activity implements View.OnClickListener{

	private ImageView camera;
	RelativeLayout rl;
	private ImageView gallery,myWork;
	private final int i_gallery = 1;
	private final int i_camera = 0;

	public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	private LinearLayout adLayout;
	private AdView adview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws; the
		// fullscreen flag then hides the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_main1);
		rl = findViewById(R.id.AddRelativeLayout);

		// Ad setup
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID","YOUR_STARTAPP_APP_ID");
		// The banner view is created in code and added into the adLayout container before its
		// request is loaded.
		adview = new AdView(this);

		adview.setAdSize(AdSize.BANNER);

		adview.setAdUnitId(getString(R.string.adMobId));

		adLayout=findViewById(R.id.adLayout);
		adLayout.addView(adview);

		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);
		// Raises the ad container above its sibling views so the banner is not drawn behind the
		// screen content.
		adLayout.bringToFront();

		if(isOnline()){
			adLayout.setVisibility(View.VISIBLE);
		}else{
			adLayout.setVisibility(View.GONE);
		}

		camera = findViewById(R.id.cambtn);
		gallery = findViewById(R.id.gallerybtn);
		myWork = findViewById(R.id.librarybtn);

		myWork.setOnClickListener(this);
		camera.setOnClickListener(this);
		gallery.setOnClickListener(this);

	}

	/**
	 * True only when an active network exists and is connected or connecting; a null NetworkInfo
	 * means no network at all.
	 */
	private boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		Intent i;
		switch(v.getId()){
		case R.id.cambtn:
			i = new Intent(this,WorkActivity.class);
			i.putExtra("check", i_camera);
			startActivity(i);
			break;

		case R.id.gallerybtn:
			i = new Intent(this,WorkActivity.class);
			i.putExtra("check", i_gallery);
			startActivity(i);
			break;

		case R.id.librarybtn:
			i = new Intent(this, MyGallery.class);
			i.setAction(Action.ACTION_SHOW);
			startActivity(i);
			break;

		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {
		// StartApp gets the back press first, then the activity handles it as usual and finishes.
		StartAppAd.onBackPressed(this);
		super.onBackPressed();
	}
}

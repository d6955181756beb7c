/*
 * Checks MainActivity under Robolectric: its window is full screen, its three buttons start the
 * right screens with the right extras, its ad strip follows the network state, and back finishes
 * it.
 */
package com.example.photowindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.WindowManager;

import com.asi.smoke.cigarette.photoframe.R;

import gallery.Action;
import gallery.MyGallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static Intent click(MainActivity activity, int button) {
		activity.findViewById(button).performClick();
		// getNextStartedActivity takes the intent off Robolectric's queue, so each click reads its
		// own intent in order.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void fullScreenButtonsOpenCameraGalleryAndMyWork() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		Intent camera = click(activity, R.id.cambtn);
		assertEquals(WorkActivity.class.getName(), camera.getComponent().getClassName());
		// check 0 makes WorkActivity open the camera and 1 the picker; the default of -1 shows
		// when the extra is missing.
		assertEquals(0, camera.getIntExtra("check", -1));
		assertEquals(1, click(activity, R.id.gallerybtn).getIntExtra("check", -1));
		Intent myWork = click(activity, R.id.librarybtn);
		assertEquals(MyGallery.class.getName(), myWork.getComponent().getClassName());
		assertEquals(Action.ACTION_SHOW, myWork.getAction());
	}

	@Test
	public void adStripShowsOnlyOnline() {
		MainActivity online = Robolectric.setupActivity(MainActivity.class);
		assertEquals(View.VISIBLE, online.findViewById(R.id.adLayout).getVisibility());
		// The test relies on this shadow being shared app-wide, so the second activity starts with
		// no active network and hides the strip.
		shadowOf((ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MainActivity offline = Robolectric.setupActivity(MainActivity.class);
		assertEquals(View.GONE, offline.findViewById(R.id.adLayout).getVisibility());
	}

	@Test
	public void backLeavesTheApp() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}

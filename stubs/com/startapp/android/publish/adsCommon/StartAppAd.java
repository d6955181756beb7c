// Stand-in for the StartApp ad SDK: a back press shows no ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
	public static void onBackPressed(Context context) {
	}
}

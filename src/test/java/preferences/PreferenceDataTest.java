/*
 * Checks PreferenceData's circular image flag: it is false on fresh preferences, and once set it
 * is stored under Constants.PREF_STRING_circular in the default shared preferences and read back
 * as true.
 */
package preferences;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import constatns.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceDataTest {

	@Test
	public void circularFlagIsFalseUntilSetThenKept() {
		Context context = RuntimeEnvironment.getApplication();
		assertFalse(PreferenceData.getCircularImageFlag(context));
		PreferenceData.setCircularImageFlag(context, true);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean(Constants.PREF_STRING_circular, false));
		assertTrue(PreferenceData.getCircularImageFlag(context));
	}
}

/*
 * Robolectric tests for the settings screen, each opened through MainActivity. One test sets
 * choices, saves them, and checks the stored values, the updated static fields, the toast and a
 * later text screen. Another checks that saved values are shown as checked controls with the size
 * clamped. A third checks that back discards changes and returns to MainActivity.
 */
package com.talrolor.aleyasin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void saveKeepsTheChoicesForTheNextTextScreen() {
		Settings settings = MainActivityTest.open(Settings.class, R.id.btsettings);
		settings.findViewById(R.id.rbhoma).performClick();
		((SeekBar) settings.findViewById(R.id.sbsize)).setProgress(24);
		settings.findViewById(R.id.rbnight).performClick();
		// The assertions further down show that rb3 stores data "c".
		settings.findViewById(R.id.rb3).performClick();
		settings.findViewById(R.id.save).performClick();

		assertEquals("homa", MainActivityTest.prefs().getString("font", null));
		assertEquals(24, MainActivityTest.prefs().getInt("size", 0));
		// The space bar is never touched, so the default of 2 is saved unchanged.
		assertEquals(2, MainActivityTest.prefs().getInt("space", 0));
		assertEquals("night", MainActivityTest.prefs().getString("mood", null));
		assertEquals("c", MainActivityTest.prefs().getString("data", null));
		assertEquals("font/homa.ttf", MainActivityTest.fontName(MainActivity.font));
		assertEquals(24, MainActivity.size);
		assertEquals("night", MainActivity.mood);
		assertEquals("c", MainActivity.data);
		assertEquals("Settings saved", ShadowToast.getTextOfLatestToast());
		// Saving shows a toast and closes the screen; it does not start MainActivity again.
		assertTrue(settings.isFinishing());

		// open builds a new MainActivity, which rereads the preferences, so this checks the stored
		// values and not only the static fields.
		Faslha faslha = MainActivityTest.open(Faslha.class, R.id.btfaslha);
		TextView tva1 = (TextView) faslha.findViewById(R.id.tva1);
		assertEquals(24f, tva1.getTextSize(), 0);
		assertEquals("", ((TextView) faslha.findViewById(R.id.tvf1)).getText().toString());
		assertEquals(R.drawable.rooz, shadowOf(faslha.rlcont.getBackground()).getCreatedFromResId());
	}

	@Test
	public void opensWithTheSavedChoicesCheckedAndSizeClamped() {
		// Size 40 is stored on purpose so that the test can check the clamping.
		MainActivityTest.save("nazanin", 40, 5, "night", "c");
		Settings settings = MainActivityTest.open(Settings.class, R.id.btsettings);

		assertTrue(((RadioButton) settings.findViewById(R.id.rbnazanin)).isChecked());
		assertTrue(((RadioButton) settings.findViewById(R.id.rbnight)).isChecked());
		assertTrue(((RadioButton) settings.findViewById(R.id.rb3)).isChecked());
		// SeekBar limits progress to its maximum, so the stored 40 shows as 30.
		assertEquals(30, ((SeekBar) settings.findViewById(R.id.sbsize)).getProgress());
		assertEquals(5, ((SeekBar) settings.findViewById(R.id.sbspace)).getProgress());
	}

	@Test
	public void backReturnsToMainActivityWithoutSaving() {
		Settings settings = MainActivityTest.open(Settings.class, R.id.btsettings);
		settings.findViewById(R.id.rbnight).performClick();

		assertTrue(settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// Unlike save, back starts MainActivity explicitly before finishing.
		assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		assertTrue(settings.isFinishing());
		// No "mood" key is written, and the static field keeps the default from launch.
		assertFalse(MainActivityTest.prefs().contains("mood"));
		assertEquals("day", MainActivity.mood);
	}
}

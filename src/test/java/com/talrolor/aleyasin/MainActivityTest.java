/*
 * Shared Robolectric helpers and tests for the launcher. The helpers write the "setting"
 * preferences, read back a typeface's asset path, and start a screen the way a user would by
 * clicking a button and replaying the captured intent. The tests check both the saved values and
 * the defaults.
 */
package com.talrolor.aleyasin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static String fontName(Typeface font) {
		// For asset fonts the shadow records the asset path as the family name, so callers compare
		// strings like "font/homa.ttf".
		return ((ShadowLegacyTypeface) Shadow.extract(font)).getFontDescription().getFamilyName();
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
	}

	static void save(String font, int size, int space, String mood, String data) {
		// commit writes synchronously, so the values are in place before the next activity reads
		// them in onCreate.
		prefs().edit()
				.putString("font", font).putInt("size", size).putInt("space", space)
				.putString("mood", mood).putString("data", data).commit();
	}

	// Starts the app and opens a screen with one of MainActivity's buttons.
	static <T extends Activity> T open(Class<T> screen, int button) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(button).performClick();
		// Robolectric only records the started intent and does not launch it, so the intent is fed
		// into a new controller and taken through its full lifecycle.
		return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	@Test
	public void startLoadsSavedSettingsAndButtonsOpenBothScreens() {
		save("homa", 25, 7, "night", "c");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertEquals("font/homa.ttf", fontName(MainActivity.font));
		assertEquals(25, MainActivity.size);
		assertEquals(7, MainActivity.space);
		assertEquals("night", MainActivity.mood);
		assertEquals("c", MainActivity.data);

		main.findViewById(R.id.btfaslha).performClick();
		assertEquals(Faslha.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.btsettings).performClick();
		assertEquals(Settings.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void startWithNothingSavedTakesTheDefaults() {
		// Nothing is saved beforehand, because Robolectric clears preferences between tests, so
		// every getString or getInt falls back to its default.
		Robolectric.buildActivity(MainActivity.class).setup();

		assertEquals("font/arabic.ttf", fontName(MainActivity.font));
		assertEquals(18, MainActivity.size);
		assertEquals(2, MainActivity.space);
		assertEquals("day", MainActivity.mood);
		assertEquals("b", MainActivity.data);
	}
}

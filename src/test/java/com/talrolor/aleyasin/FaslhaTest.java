/*
 * Robolectric tests that reach Faslha only through MainActivity's button, so the screen renders
 * whatever MainActivity has just loaded from the saved settings. They check row text, typeface,
 * text sizes, line spacing, colours and background, first with nothing saved and then with a saved
 * night setup, and they check that the back key closes the screen.
 */
package com.talrolor.aleyasin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaslhaTest {

	@Test
	public void showsTheShippedRowsWithTheDefaultSettings() {
		// Robolectric starts each test with empty preferences, so this run uses MainActivity's
		// defaults: size 18, space 2, mood "day" and data "b".
		Faslha faslha = MainActivityTest.open(Faslha.class, R.id.btfaslha);
		TextView tva1 = (TextView) faslha.findViewById(R.id.tva1);
		TextView tvf13 = (TextView) faslha.findViewById(R.id.tvf13);

		assertEquals("Arabic 1", tva1.getText().toString());
		assertEquals("Persian 1", ((TextView) faslha.findViewById(R.id.tvf1)).getText().toString());
		assertEquals("Arabic 13", ((TextView) faslha.findViewById(R.id.tva13)).getText().toString());
		assertEquals("Persian 13", tvf13.getText().toString());
		assertEquals("font/arabic.ttf", MainActivityTest.fontName(tva1.getTypeface()));
		assertEquals(18f, tva1.getTextSize(), 0);
		// The Persian row is expected at 15 while the Arabic row takes the full stored size of 18.
		assertEquals(15f, tvf13.getTextSize(), 0);
		assertEquals(2f, tvf13.getLineSpacingExtra(), 0);
		assertEquals(Color.rgb(226, 214, 184), tva1.getCurrentTextColor());
		assertEquals(Color.rgb(200, 182, 136), tvf13.getCurrentTextColor());
		assertEquals(R.drawable.shab, shadowOf(faslha.rlcont.getBackground()).getCreatedFromResId());
	}

	@Test
	public void arabicOnlyAtNightLeavesPersianEmptyOnRooz() {
		// With mood "night" and data "c" the test expects an empty Persian row, dark text and the
		// rooz drawable, while the default "day" gives the shab drawable.
		MainActivityTest.save("nazanin", 20, 4, "night", "c");
		Faslha faslha = MainActivityTest.open(Faslha.class, R.id.btfaslha);
		TextView tva13 = (TextView) faslha.findViewById(R.id.tva13);
		TextView tvf1 = (TextView) faslha.findViewById(R.id.tvf1);

		assertEquals("Arabic 13", tva13.getText().toString());
		assertEquals("", tvf1.getText().toString());
		// The emptied Persian row still keeps a minimum height of 10.
		assertEquals(10, tvf1.getMinHeight());
		assertEquals(Color.rgb(20, 10, 5), tva13.getCurrentTextColor());
		assertEquals(R.drawable.rooz, shadowOf(faslha.rlcont.getBackground()).getCreatedFromResId());
	}

	@Test
	public void backClosesTheScreen() {
		Faslha faslha = MainActivityTest.open(Faslha.class, R.id.btfaslha);

		// The key is reported as handled, and the screen itself calls finish.
		assertTrue(faslha.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(faslha.isFinishing());
	}
}

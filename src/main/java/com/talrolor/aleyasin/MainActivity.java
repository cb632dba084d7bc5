/*
 * On every creation it rereads five values from the private "setting" store, falling back to fixed
 * defaults, and keeps them in static fields, so any screen started afterwards sees the values
 * loaded here until something else reassigns those fields. The two buttons only start the other
 * screens and pass them no extras.
 */
package com.talrolor.aleyasin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher. Loads the "setting" preferences into the static fields that Faslha and Settings
 * read, and opens the text and settings screens.
 */
public class MainActivity extends Activity {

	public static Typeface font;
	public static int size;
	public static int space;
	public static String mood;
	public static String data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// The same keys and defaults as Settings.load().
		SharedPreferences sp = getApplicationContext().getSharedPreferences("setting", MODE_PRIVATE);
		// The stored font value names a file under the assets font folder, so the default "arabic"
		// loads font/arabic.ttf.
		font = Typeface.createFromAsset(getAssets(), "font/" + sp.getString("font", "arabic") + ".ttf");
		size = sp.getInt("size", 18);
		space = sp.getInt("space", 2);
		mood = sp.getString("mood", "day");
		data = sp.getString("data", "b");

		findViewById(R.id.btfaslha).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(MainActivity.this, Faslha.class));
			}
		});

		findViewById(R.id.btsettings).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(MainActivity.this, Settings.class));
			}
		});
	}
}

/*
 * Lets the user pick a font, text size, line spacing, day or night mood and a "b" or "c" data
 * mode, previewing each choice on the test view. load() reads the "setting" preferences with
 * defaults arabic, 18, 2, day and b. The listeners change only the preview and the pending fields.
 * The save button writes all five values to the preferences and to MainActivity's static fields,
 * then closes the screen. The back key leaves without saving and starts a new MainActivity.
 */
package com.talrolor.aleyasin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

public class Settings extends Activity {
	
	private SeekBar sbsize;
	private SeekBar sbspace;
	private TextView test;
	private Typeface font;
	private RadioButton rbnazanin;
	private RadioButton rbhoma;
	private RadioButton rbarabic;
	private RadioButton rbday;
	private RadioButton rbnight;
	private RadioButton rb2;
	private RadioButton rb3;
	private Button save;
	private String sfont;
	private String mood;
	private SharedPreferences sp;
	/**
	 * Holds the pending data mode, "b" or "c", until save writes it.
	 */
	private String data;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.settings);
		set();
		// load() uses the views found by set(), and ifLoad() reads sfont, which load() fills in,
		// so this order must hold.
		load();
		ifLoad();
		
		// This overrides the color load() chose, so the preview starts with day colors and the c2
		// background whatever mood is stored, until rbday or rbnight is clicked.
		test.setTextColor(Color.rgb(226, 214, 184));
		test.setBackgroundResource(R.drawable.c2);
		
		// Setting the maximum after load() clamps a stored size above 30 down to 30.
		sbsize.setMax(30);
		sbsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				// The progress is used directly as the size in sp, from 0 up to 30.
				test.setTextSize(progress);
			}
		});
		
		sbspace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				// The progress is added as extra line spacing in pixels with a multiplier of 1,
				// the same way Faslha applies MainActivity.space.
				test.setLineSpacing(progress, 1);
			}
		});
		
		rbnazanin.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				
				// sfont must match an asset file name, since save and load rebuild the path as
				// "font/" + sfont + ".ttf"; for example, "nazanin" gives "font/nazanin.ttf".
				font = Typeface.createFromAsset(getAssets(), "font/nazanin.ttf");
				test.setTypeface(font);
				sfont = "nazanin";
			}
		});
		
		rbhoma.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				font = Typeface.createFromAsset(getAssets(), "font/homa.ttf");
				test.setTypeface(font);
				sfont = "homa";
			}
		});

		rbarabic.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				font = Typeface.createFromAsset(getAssets(), "font/arabic.ttf");
				test.setTypeface(font);
				sfont = "arabic";
			}
		});
		
		rbday.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				test.setTextColor(Color.rgb(226, 214, 184));
				test.setBackgroundResource(R.drawable.c2);
				// Only the pending field changes here; MainActivity.mood keeps its value until
				// save.
				mood = "day";
			}
		});
		
		rbnight.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				test.setBackgroundResource(R.drawable.c3);
				test.setTextColor(Color.rgb(20, 10, 5));
				
				mood = "night";
			}
		});
		rb2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				data="b";
			}
		});
		
		rb3.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				data="c";
			}
		});
		save.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Writing both the preferences and the static fields keeps them in step, so
				// screens opened afterwards use the new values without rereading the preferences.
				sp = getApplicationContext().getSharedPreferences("setting", MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("font", sfont);
				MainActivity.font = Typeface.createFromAsset(getAssets(), "font/" + sfont + ".ttf");
				editor.putInt("size", sbsize.getProgress());
				MainActivity.size = sbsize.getProgress();
				editor.putInt("space", sbspace.getProgress());
				MainActivity.space = sbspace.getProgress();
				editor.putString("mood", mood);
				MainActivity.mood=mood;
				// commit() writes synchronously. This call stores font, size, space and mood, and
				// the second call adds data.
				editor.commit();
				editor.putString("data", data);
				MainActivity.data=data;
				editor.commit();
				Toast.makeText(getApplicationContext(), getString(R.string.toast_save_set), Toast.LENGTH_SHORT).show();
				finish();
			}
		
		});
		
	}
	
	private void load()
	{
		sp = getApplicationContext().getSharedPreferences("setting", MODE_PRIVATE);
		
		// With no saved value the font falls back to "arabic", so font/arabic.ttf must exist in
		// the assets.
		sfont=sp.getString("font","arabic");
		font=Typeface.createFromAsset(getAssets(), "font/" + sfont + ".ttf");
		test.setTypeface(font);
		int size=sp.getInt("size",18);
		test.setTextSize(size);
		sbsize.setProgress(size);
		int space=sp.getInt("space", 2);
		test.setLineSpacing(space, 1);
		sbspace.setProgress(space);
		mood=sp.getString("mood", "day");
		// A stored mood other than day or night keeps its value but leaves the preview color
		// unchanged. The same holds for data below.
		if(mood.equals("day")){
			test.setTextColor(Color.rgb(226, 214, 184));
			mood="day";
		}else if(mood.equals("night")){
			test.setTextColor(Color.rgb(20, 10, 5));
			mood="night";
		}
		
		data=sp.getString("data","b");
		if (data.equals("b")) {
			data="b";
		}else if(data.equals("c")){
			data="c";
		}
	}

	/**
	 * Must run after setContentView, since each lookup searches the settings layout.
	 */
	public void set()
	{
		rbnazanin=(RadioButton)findViewById(R.id.rbnazanin);
		rbhoma=(RadioButton)findViewById(R.id.rbhoma);
		rbarabic=(RadioButton)findViewById(R.id.rbarabic);
		rbday=(RadioButton)findViewById(R.id.rbday);
		rbnight=(RadioButton)findViewById(R.id.rbnight);
		rb2=(RadioButton)findViewById(R.id.rb2);
		rb3=(RadioButton)findViewById(R.id.rb3);
		test=(TextView)findViewById(R.id.test);
		sbsize=(SeekBar)findViewById(R.id.sbsize);
		sbspace=(SeekBar)findViewById(R.id.sbspace);
		save=(Button)findViewById(R.id.save);
	}
	
	public void ifLoad()
	{
		// The mood and data buttons follow MainActivity's static values, while the font button
		// follows sfont from load(). A font name other than the three known ones leaves no font
		// button checked.
		if (MainActivity.mood.equals("day")) {
			rbday.setChecked(true);
		}
		else if((MainActivity.mood.equals("night")))
		{
			rbnight.setChecked(true);	
		}
		
		if (MainActivity.data.equals("b")) {
			rb2.setChecked(true);
		}
		else if((MainActivity.data.equals("c")))
		{
			rb3.setChecked(true);	
		}
		
		if(sfont.equals("nazanin")){
			rbnazanin.setChecked(true);
		}else if(sfont.equals("homa")){
			rbhoma.setChecked(true);
		}else if(sfont.equals("arabic")){
			rbarabic.setChecked(true);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
	    if (keyCode == KeyEvent.KEYCODE_BACK) 
	    {  
	    	// Nothing is saved on this path, and the pending fields are dropped with the activity.
	    	startActivity(new Intent(Settings.this, MainActivity.class));
	    	finish();	    	
	    	return true;
	    } 
		return super.onKeyDown(keyCode, event);
	}
}

/*
 * Reads the checkbox state from the private "lock" preferences when created and writes it back on
 * every click, so the stored "lockmusic" flag follows the last tap and is shared with the game
 * through the same preferences file.
 */
package com.oblaria.fourletterinword;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.CheckBox;

/**
 * Screen that Settings opens. Its one control switches the game's sounds, stored as "lockmusic"
 * in the "lock" preferences that the game reads.
 */
public class setting extends ActionBarActivity implements View.OnClickListener {
	CheckBox gameSound;
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		prefs = getApplicationContext().getSharedPreferences("lock", Context.MODE_PRIVATE);
		gameSound = (CheckBox) findViewById(R.id.checkBox);
		// An absent key reads as false, so a fresh install shows the box unchecked, which
		// settingSwitchesTheGameSounds expects.
		gameSound.setChecked(prefs.getBoolean("lockmusic", false));
		gameSound.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.checkBox:
				// By the time onClick runs the CheckBox has already toggled itself, so isChecked
				// is the new state; commit writes synchronously, so a screen opened right after
				// reads the new value.
				prefs.edit().putBoolean("lockmusic", gameSound.isChecked()).commit();
				break;
		}
	}
}

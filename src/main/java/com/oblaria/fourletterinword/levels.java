/*
 * Inflates activity_levels, makes itself the click listener of imageButton5, and on that click
 * starts gaming with an explicit intent that carries no extras, so nothing is handed from this
 * screen to the game.
 */
package com.oblaria.fourletterinword;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageButton;

import com.oblaria.fourletteroneword.gaming;

/**
 * Screen that Start opens. Its one button opens the game, which goes on from the saved word.
 */
public class levels extends ActionBarActivity implements View.OnClickListener {
	ImageButton play;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_levels);
		play = (ImageButton) findViewById(R.id.imageButton5);
		play.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Only imageButton5 is registered in onCreate, so this is the one id that reaches
			// onClick; any other id falls through and does nothing.
			case R.id.imageButton5:
				startActivity(new Intent(levels.this, gaming.class));
				break;
		}
	}
}

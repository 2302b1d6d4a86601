/*
 * Runs the game's main menu, where four image buttons share one click handler that opens the level
 * list, the settings screen or the store page, or toggles background music. The player field is
 * shared by the lifecycle callbacks and the sound toggle, and null in it means music is off. An
 * interstitial ad is requested at creation and shown from its load callback.
 */
package com.oblaria.fourletterinword;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends ActionBarActivity implements View.OnClickListener {
	ImageButton start, setting, rating, sound;
	/**
	 * Null while music is switched off; the lifecycle methods check for null before using it.
	 */
	MediaPlayer player;
	private InterstitialAd mInterstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		start = (ImageButton) findViewById(R.id.imageButton);
		setting = (ImageButton) findViewById(R.id.imageButton2);
		rating = (ImageButton) findViewById(R.id.imageButton3);
		sound = (ImageButton) findViewById(R.id.imageButton4);

		start.setOnClickListener(this);
		setting.setOnClickListener(this);
		rating.setOnClickListener(this);
		sound.setOnClickListener(this);

		player = MediaPlayer.create(this, R.raw.happy);
		player.start();
		mInterstitialAd = new InterstitialAd(this);

		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();


		mInterstitialAd.loadAd(adRequest);

		// Show the interstitial as soon as it has loaded.
		mInterstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
				displayInterstitial();
			}
		});


	}

	// The music pauses with the menu, plays again when it comes back, and is released with it.
	@Override
	protected void onPause() {
		super.onPause();
		if (player != null) {
			player.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If the sound button turned music off, player is null here and the music stays off.
		if (player != null) {
			player.start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (player != null) {
			// Releases without nulling the field, since the activity is being torn down.
			player.release();
		}
	}

	@Override
	public void onClick(View v) {
		try {

			// imageButton opens the levels, imageButton2 the settings, imageButton3 the store page
			// and imageButton4 toggles sound.
			switch (v.getId()) {
				case R.id.imageButton:
					Intent level = new Intent(MainActivity.this, levels.class);
					startActivity(level);
					break;
				case R.id.imageButton3:
					Intent in = new Intent(Intent.ACTION_VIEW, Uri
							.parse("https://play.google.com/store/apps/details?id=com.example.fourletterinword"));
					startActivity(in);
					break;
				case R.id.imageButton2:
					Intent r = new Intent(MainActivity.this, setting.class);
					startActivity(r);
					break;
				case R.id.imageButton4:
					// Toggle background music on and off.
					if (player!=null){
						// Stops and releases rather than pausing, then nulls the field so the
						// lifecycle methods skip it and the next tap builds a fresh player.
						player.stop();
						player.release();
						player = null;

						sound.setVisibility(View.VISIBLE);
						// The icon tracks the state: silent while off, sound while on.
						sound.setBackgroundResource(R.drawable.silent);
					}else {
						if (player==null){
							player = MediaPlayer.create(MainActivity.this, R.raw.happy);
							player.start();
							sound.setVisibility(View.VISIBLE);
							sound.setBackgroundResource(R.drawable.sound);


						}
					}

					break;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called from onAdLoaded; isLoaded keeps show from running before the ad is ready.
	 */
	public void displayInterstitial() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}
}

/*
 * Robolectric tests that drive the main menu by clicking its buttons, read the intent each click
 * starts, and then build the target screen from that same intent. Media players get fixed fake
 * media info so the menu music and game sounds can be prepared, and the interstitial behaves as
 * the ad classes under stubs make it. Preferences under "lock" link the settings screen with a
 * separately built game.
 */
package com.oblaria.fourletterinword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.google.android.gms.ads.InterstitialAd;
import com.oblaria.fourletteroneword.gaming;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity menu;

	@Before
	public void openMenu() {
		// The shadow player must be given media info for any data source; MediaInfo(1000, 0) means
		// 1000 ms long with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		menu = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Clicks buttonId on from, checks the next started intent targets screen, and builds that
	 * screen with the same intent through setup (create, start, resume and make visible).
	 */
	private <T extends Activity> T openFrom(Activity from, int buttonId, Class<T> screen) {
		from.findViewById(buttonId).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void launchPlaysMusicAndShowsTheInterstitialOnceLoaded() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		MainActivity launched = controller.get();
		// Read by reflection by its field name, so renaming the field in MainActivity breaks this
		// test.
		InterstitialAd ad = ReflectionHelpers.getField(launched, "mInterstitialAd");
		MediaPlayer music = launched.player;
		assertTrue(music.isPlaying());
		// Only create has run; with the stub, loadAd sets loaded at once but queues onAdLoaded on
		// the main looper.
		assertTrue(ad.isLoaded());
		// Running the queued post fires onAdLoaded, after which the menu is expected to call show,
		// which clears loaded.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ad.isLoaded());

		// Pause must stop the music and resume must restart it; destroy must release the player,
		// which the shadow reports as state END.
		controller.start().resume().pause();
		assertFalse(music.isPlaying());
		controller.resume();
		assertTrue(music.isPlaying());
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
	}

	@Test
	public void startOpensLevelsWhoseButtonOpensTheGame() {
		levels screen = openFrom(menu, R.id.imageButton, levels.class);
		screen.findViewById(R.id.imageButton5).performClick();
		assertEquals(gaming.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void settingSwitchesTheGameSounds() {
		setting screen = openFrom(menu, R.id.imageButton2, setting.class);
		CheckBox gameSound = (CheckBox) screen.findViewById(R.id.checkBox);
		// The game is built before any click, so the checks below show playSound reads lockmusic
		// each time it is called.
		gaming game = Robolectric.buildActivity(gaming.class).setup().get();
		SharedPreferences lock = RuntimeEnvironment.getApplication().getSharedPreferences("lock", Context.MODE_PRIVATE);
		MediaPlayer[] created = new MediaPlayer[1];
		// Keeps the most recently created MediaPlayer so the assertions look at the player
		// playSound made.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);
		assertFalse(gameSound.isChecked());

		gameSound.performClick();
		assertTrue(lock.getBoolean("lockmusic", false));
		game.playSound(null, R.raw.click_button);
		assertTrue(created[0].isPlaying());
		// Completion must release the player, so its state goes to END.
		shadowOf(created[0]).invokeCompletionListener();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(created[0]).getState());

		gameSound.performClick();
		assertFalse(lock.getBoolean("lockmusic", true));
		// With lockmusic false, whichever player created[0] now holds must be released and not
		// playing.
		game.playSound(null, R.raw.click_button);
		assertFalse(created[0].isPlaying());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(created[0]).getState());
	}

	@Test
	public void rateOpensTheStoreLink() {
		menu.findViewById(R.id.imageButton3).performClick();
		// Rate starts a view intent for an outside link rather than an activity of the app, so
		// only action and data are checked.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.fourletterinword", intent.getDataString());
	}

	@Test
	public void soundStopsAndRestartsTheMusic() {
		ImageButton sound = (ImageButton) menu.findViewById(R.id.imageButton4);
		// First click must drop the player to null and switch the background to silent; the second
		// must make a new playing player and switch back. getCreatedFromResId tells which drawable
		// the background came from.
		sound.performClick();
		assertNull(menu.player);
		assertEquals(R.drawable.silent, shadowOf(sound.getBackground()).getCreatedFromResId());

		sound.performClick();
		assertTrue(menu.player.isPlaying());
		assertEquals(R.drawable.sound, shadowOf(sound.getBackground()).getCreatedFromResId());
	}
}

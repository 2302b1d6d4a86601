/*
 * Robolectric tests of the gaming activity that read its package-visible fields directly and share
 * state with it through the private "lock" preferences, where "index" holds the current word,
 * "select" the level counter and "scorer" the score. The tap helper clicks tiles by letter, and
 * dealt compares letters sorted, since tiles hold a word's letters in an order the test does not
 * know. Words always come from game.wordList, so the tests follow whatever list the game holds.
 */
package com.oblaria.fourletteroneword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.oblaria.fourletterinword.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GamingTest {
    SharedPreferences lock;

    @Before
    public void setUp() {
        // Same fixed 1000 ms media info as the menu tests, so the game's sounds can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Robolectric gives each test a fresh application, so "lock" starts empty unless a test
        // writes it first.
        lock = RuntimeEnvironment.getApplication().getSharedPreferences("lock", Context.MODE_PRIVATE);
    }

    private gaming open() {
        return Robolectric.buildActivity(gaming.class).setup().get();
    }

    private TextView[] tiles(gaming game) {
        return new TextView[]{game.inputText1, game.inputText2, game.inputText3, game.inputText4};
    }

    /** Taps the enabled tiles that spell word, letter by letter. */
    private void tap(gaming game, String word) {
        for (char letter : word.toCharArray()) {
            for (TextView tile : tiles(game)) {
                // Takes the first enabled tile with the letter, so a repeated letter uses a second
                // tile; a letter with no enabled tile is skipped silently.
                if (tile.isEnabled() && tile.getText().toString().equals(letter + "")) {
                    tile.performClick();
                    break;
                }
            }
        }
    }

    private String sorted(String letters) {
        char[] chars = letters.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }

    /**
     * Sorted so order does not matter: tiles O, D, G, O and the word GOOD both give DGOO.
     */
    private String dealt(gaming game) {
        return sorted("" + game.inputText1.getText() + game.inputText2.getText() + game.inputText3.getText() + game.inputText4.getText());
    }

    @Test
    public void rightWordScoresDealsTheNextAndLowersTheRing() {
        gaming game = open();
        assertEquals(sorted(game.wordList[0]), dealt(game));
        int ring = game.donutProgress.getProgress();

        tap(game, game.wordList[0]);
        assertEquals(1, game.wordIndex);
        assertEquals("1", game.scoreText.getText().toString());
        assertEquals(sorted(game.wordList[1]), dealt(game));
        // A right word must lower the ring by exactly 2 from the value read before tapping.
        assertEquals(ring - 2, game.donutProgress.getProgress());
    }

    @Test
    public void slotGivesItsLetterBackAndAWrongWordEmptiesTheSlots() {
        gaming game = open();
        game.inputText1.performClick();
        // Tapping a tile must copy its letter into answerText4 and disable the tile; tapping that
        // slot must clear it and enable the tile again.
        assertEquals(game.inputText1.getText().toString(), game.answerText4.getText().toString());
        assertFalse(game.inputText1.isEnabled());
        game.answerText4.performClick();
        assertEquals("", game.answerText4.getText().toString());
        assertTrue(game.inputText1.isEnabled());

        // Reversing the word gives a wrong answer for any word that is not a palindrome; a wrong
        // full answer must leave wordIndex at 0, empty every slot and enable every tile.
        tap(game, new StringBuilder(game.wordList[0]).reverse().toString());
        assertEquals(0, game.wordIndex);
        for (TextView slot : new TextView[]{game.answerText1, game.answerText2, game.answerText3, game.answerText4}) {
            assertEquals("", slot.getText().toString());
        }
        for (TextView tile : tiles(game)) {
            assertTrue(tile.isEnabled());
        }
    }

    @Test
    public void lastWordOfALevelShowsTheOverlayAndTheClosedAdMovesTheLevelOn() {
        // Index 14 is the fifteenth and last word of the first level; the steps below show levels
        // of 15 words: 14 gives select 2, 29 gives 3, 509 gives 35, and 524 wraps index and select
        // to 0.
        lock.edit().putInt("index", 14).commit();
        gaming game = open();
        tap(game, game.wordList[14]);
        assertEquals(View.VISIBLE, game.overlayLayout.getVisibility());
        assertEquals("LEVEL", game.levelLabel.getText().toString());
        assertEquals(15, game.wordIndex);
        // Before the looper runs select reads 0; it becomes 2 only once the stub's queued
        // onAdLoaded leads to show, onAdClosed and restoreLevel.
        assertEquals(0, lock.getInt("select", -1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, lock.getInt("select", -1));

        lock.edit().putInt("index", 29).commit();
        // loadState rereads the preferences into the running game, so the test jumps to any word
        // without reopening the activity.
        game.loadState();
        tap(game, game.wordList[29]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, game.wordIndex);
        assertEquals(3, lock.getInt("select", -1));

        lock.edit().putInt("select", 34).putInt("index", 509).commit();
        game.loadState();
        tap(game, game.wordList[509]);
        assertEquals(510, game.wordIndex);
        // The next word, 510, is dealt at once, while the level counter waits for the ad callback.
        assertEquals(sorted(game.wordList[510]), dealt(game));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(35, lock.getInt("select", -1));

        lock.edit().putInt("index", 524).commit();
        game.loadState();
        tap(game, game.wordList[524]);
        // Finishing word 524 wraps the saved index to 0 and deals wordList[0] again; the closed ad
        // then resets select to 0.
        assertEquals(0, lock.getInt("index", -1));
        assertEquals(sorted(game.wordList[0]), dealt(game));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, lock.getInt("select", -1));

        lock.edit().putInt("index", 524).commit();
        game.loadState();
        tap(game, game.wordList[524]);
        // The wrap is checked again without idling, so wordIndex is 0 even while the ad callbacks
        // are still queued.
        assertEquals(0, game.wordIndex);
        assertEquals(sorted(game.wordList[0]), dealt(game));
    }

    @Test
    public void timerRaisesTheRingByOneAndRunsAgainOnResume() throws InterruptedException {
        ActivityController<gaming> controller = Robolectric.buildActivity(gaming.class).setup();
        gaming game = controller.get();
        for (int step = 1; step <= 2; step++) {
            // Polls up to 200 × 10 ms = 2 s per step, idling the main looper so posted increments
            // run; reaching 2 after pause and resume means onResume schedules the timer again.
            for (int i = 0; i < 200 && game.donutProgress.getProgress() < step; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(step, game.donutProgress.getProgress());
            controller.pause().resume();
        }
    }

    @Test
    public void backSavesAndTheGameContinuesAtTheSavedWord() {
        ActivityController<gaming> controller = Robolectric.buildActivity(gaming.class).setup();
        gaming game = controller.get();
        tap(game, game.wordList[0]);
        game.onBackPressed();
        // Back must save index 1 without finishing the activity.
        assertFalse(game.isFinishing());
        assertEquals(1, lock.getInt("index", 0));
        // Destroying this game before opening another leaves only the preferences to carry index
        // and "scorer" over.
        controller.pause().stop().destroy();

        gaming again = open();
        assertEquals(1, again.wordIndex);
        assertEquals(sorted(again.wordList[1]), dealt(again));
        assertEquals("1", again.scoreText.getText().toString());
        assertEquals(1, lock.getInt("scorer", 0));
    }

    @Test
    public void homeSavesStopsTheTimerAndOpensTheMenu() {
        gaming game = open();
        tap(game, game.wordList[0]);
        game.backButton.performClick();
        assertEquals(1, lock.getInt("index", 0));
        // A cancelled java.util.Timer throws IllegalStateException on schedule, so this shows the
        // home button cancelled the timer.
        assertThrows(IllegalStateException.class, () -> game.timer.schedule(new ProgressTimerTask(game), 0));
        assertEquals(MainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}

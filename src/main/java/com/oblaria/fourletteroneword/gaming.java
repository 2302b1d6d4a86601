/*
 * Runs a four-letter word unscrambling game: the letters of the current entry in a fixed word list
 * appear shuffled on four tiles, and tapping a tile moves its letter into the next empty answer
 * slot. After each tap the saved level id picks that level's word count, points and progress step,
 * and the answer is checked once all four slots hold letters. A match moves a single word index
 * forward through the whole list, adds points and lowers the progress ring, and the last word of a
 * level triggers a level banner and a reload. A mismatch clears the slots. Word index, level id,
 * score and shown level live in fields and are written to and read back from one SharedPreferences
 * file, and a repeating timer task runs while the screen is resumed.
 */
package com.oblaria.fourletteroneword;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.oblaria.fourletterinword.MainActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;

/**
 * Serves as its own click listener for the four letter tiles, the four answer slots and the back
 * button; onClick tells them apart by view id.
 */
public class gaming extends ActionBarActivity implements View.OnClickListener {

    /**
     * Editor for the "lock" preferences file, created once in onCreate and reused by every
     * saveState call.
     */
    SharedPreferences.Editor prefsEditor;
    /**
     * Opened in onCreate before loadState, which reads from it, so nothing that touches prefs may
     * run earlier.
     */
    SharedPreferences prefs;


    /**
     * inputText1 to 4 are the tiles holding the scrambled letters; answerText1 to 4 are the slots
     * the player fills, and answerText4 is filled first.
     */
    TextView inputText1, inputText2, inputText3, inputText4, answerText1, answerText2, answerText3, answerText4, scoreText, levelLabel, levelValueText, brandText;
    MediaPlayer musicPlayer, soundPlayer;
    Random random;
    DonutProgress donutProgress;
    ImageButton backButton;
    AdRequest adRequest;
    RelativeLayout overlayLayout;

    String typedWord;
    private InterstitialAd interstitialAd;




    /**
     * wordIndex counts across the whole wordList and is not reset between levels; selectedLevel is
     * the level id used by loadWordForLevel; scoredLevel is the level number shown on the banner;
     * buttonRes is the tile drawable picked by randomizeButtons.
     */
    int lastButtonRes,buttonRes, wordIndex,score,scoredLevel, randomIndex,selectedLevel;
    /**
     * Set to the next entry whenever a correct answer advances wordIndex inside a level.
     */
    String currentWord;
    Animation wobbleAnimation;
    Timer timer;

    /**
     * Indexed by wordIndex; showWord reads characters 0 to 3 of an entry, so each entry needs at
     * least four characters, and checkAnswer compares case-sensitively against letters drawn from
     * the same entry.
     */
    String[] wordList = {"baby", "base", "case", "copy", "edge", "fell", "flat", "free", "grew", "hair", "heat", "inch", "iron", "King", "late", "mark", "meet", "milk", "sent", "skin", "soft", "soil", "star", "step", "thus", "trip", "unit", "wall", "week", "wish", "wood", "also", "away", "back", "been", "both", "came", "come", "does", "down", "each", "even", "find", "from", "give", "good", "have", "help", "here", "home", "into", "just", "know", "last", "left", "like", "line", "long", "look", "made", "many", "more", "most", "must", "name", "next", "only", "over", "part", "read", "said", "same", "show", "some", "such", "take", "tell", "than", "that", "them", "then", "they", "this", "time", "very", "want", "well", "went", "were", "what", "when", "will", "with", "word", "work", "year", "able", "best", "body", "book", "call", "city", "cold", "done", "door", "draw", "face", "feel", "feet", "fire", "fish", "five", "food", "form", "four", "gave", "grow", "half", "hand", "hard", "high", "idea", "keep", "kind", "knew", "land", "life", "live", "mean", "move", "near", "once", "open", "page", "play", "rest", "room", "seen", "soon", "sure", "told", "took", "tree", "turn", "upon", "wind", "fact", "fall", "fast", "felt", "fine", "foot", "full", "girl", "goes", "gold", "gone", "held", "hold", "hour", "kept", "list", "main", "mind", "miss", "moon", "past", "poor", "rain", "real", "road", "rock", "ship", "size", "snow", "stay", "stop", "talk", "tall", "tiny", "rule", "clam", "cast", "doll", "mail", "pile", "lose", "mama", "park", "post", "roll", "roof", "shut", "suit", "vast", "wash", "weak", "kill", "lift", "clay", "crew", "ants", "cave", "bank", "beat", "blow", "bone", "cost", "drop", "east", "fear", "gray", "hill", "hurt", "nine", "none", "onto", "path", "Paul", "pick", "rope", "rose", "salt", "sell", "shoe", "sing", "sold", "term", "type", "verb", "wear", "wing", "wire", "yard", "lead", "love", "Mary", "meat", "nose", "note", "pair", "pass", "pull", "race", "rich", "ride", "ring", "sand", "flag", "gate", "hide", "sang", "sick", "wise", "atom", "bend", "dawn", "dull", "duty", "firm", "fred", "frog", "gulf", "horn", "pale", "port", "pour", "rear", "roar", "rome", "sink", "tide", "torn", "boss", "tool", "team", "ugly", "pain", "save", "safe", "make", "pink", "plan", "duck", "cafe", "bake", "blue", "flay", "easy", "view", "song", "care", "true", "lies", "loss", "robe", "chef", "corn", "goat", "maid", "date", "tape", "paid", "jumb", "cool", "burn", "july", "hope", "game", "died", "lamb", "lock", "nuts", "rice", "soup", "bird", "wolf", "kiss", "thin", "lake", "leak", "shop", "flew", "swim", "vest", "data", "area", "oven", "army", "goal", "user", "disk", "role", "math", "cell", "dept", "bath", "mall", "mode", "wife", "hall", "poem", "menu", "beer", "tale", "bale", "acid", "ally", "also", "laos", "arab", "arch", "char", "area", "army", "aunt", "tuna", "auto", "away", "bird", "beak", "ball", "band", "bank", "barn", "bran", "bass", "bean", "bane", "bear", "bare", "brae", "best", "bate", "your", "bowl", "blue", "eels", "lees", "live", "veil", "spat", "pats", "lips", "lows", "naps", "pans", "span", "snow", "york", "nows", "owns", "kins", "warp", "aery", "hips", "hist", "hoes", "hops", "hosp", "posh", "show", "newt", "west", "slow", "ward", "drop", "ordo", "door", "doll", "noon", "nine", "none", "emit", "cone", "peon", "peek", "with", "stew", "lips", "tale", "fats", "fate", "aper", "pare", "sown", "soak", "stop", "pots", "spot", "tars", "pest", "pets", "demo", "pals", "tosh", "hots", "vide", "kids", "tide", "edit", "cine", "nets", "sewn", "nevi", "dues", "deus", "runt", "twin", "kins", "type", "wive", "volt", "vote", "veto", "meas", "same", "ends", "ship", "dens", "mode", "modo", "rome", "most", "inks", "toms", "move", "much", "chum", "smut", "ants", "sloe", "lair", "tare", "suer", "pets", "pest", "arts", "rats", "silk", "tars", "pits", "polo", "loop", "look", "long", "pose", "flow", "leaf", "cats", "acts", "acre", "pace", "card", "sing", "care", "cape", "call", "cake", "fire", "loin", "buys", "hubs", "fast", "lean", "elan", "palm", "balm", "lamp", "peek", "kite", "zone", "yarn", "quiz", "plum", "harp", "mint", "nest", "oath", "reed", "vine", "yoga", "wave", "jazz", "herb"};

    /**
     * Resets all four answer slots to the empty look and clears their text, and colours every
     * letter tile: the first word of the list (index 0) always uses btn_lb, any other word uses
     * the given drawable.
     */
    public void setLetterBackground(int btnResource) {
        if (wordIndex == 0) {
            answerText1.setBackgroundResource(R.drawable.as);
            answerText2.setBackgroundResource(R.drawable.as);
            answerText3.setBackgroundResource(R.drawable.as);
            answerText4.setBackgroundResource(R.drawable.as);
            inputText1.setBackgroundResource(R.drawable.btn_lb);
            inputText2.setBackgroundResource(R.drawable.btn_lb);
            inputText3.setBackgroundResource(R.drawable.btn_lb);
            inputText4.setBackgroundResource(R.drawable.btn_lb);
            clearAnswerTexts();
        } else {
            answerText1.setBackgroundResource(R.drawable.as);
            answerText2.setBackgroundResource(R.drawable.as);
            answerText3.setBackgroundResource(R.drawable.as);
            answerText4.setBackgroundResource(R.drawable.as);
            inputText1.setBackgroundResource(btnResource);
            inputText2.setBackgroundResource(btnResource);
            inputText3.setBackgroundResource(btnResource);
            inputText4.setBackgroundResource(btnResource);
            clearAnswerTexts();
        }
    }

    /**
     * Used by showLevelLabel to slide the level label and value in from opposite sides.
     */
    public void animateView(int animResId, View view) {
        view.setAnimation(AnimationUtils.loadAnimation(this, animResId));
    }

    /**
     * Sound plays only when "lockmusic" is true; the default of false keeps it silent. A new
     * player is created on each call and released once it is done, and the mediaPlayer argument
     * is not used.
     */
    public void playSound(final MediaPlayer mediaPlayer, int resource) {
        if (!prefs.getBoolean("lockmusic", false)) {
            MediaPlayer.create(this, resource).release();
        } else {
            MediaPlayer sound = MediaPlayer.create(this, resource);
            sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer done) {
                    done.release();
                }
            });
            sound.start();
        }
    }

    /**
     * Gives a tapped slot's letter back to the first disabled tile showing the same letter,
     * checking tiles 1 to 4 in order. For a word with a repeated letter such as "ball", either "l"
     * slot returns to whichever disabled "l" tile comes first. An empty slot matches no tile,
     * because tiles always hold one character, so tapping it changes nothing.
     */
    public void returnLetter(TextView answerTextView) {
        if (answerTextView.getText().toString().equals(inputText1.getText().toString()) && !inputText1.isEnabled()) {
            answerTextView.setText("");
            setSlotBackground(answerTextView, inputText1, buttonRes);
            setEnabledState(true, inputText1);
        } else if (answerTextView.getText().toString().equals(inputText2.getText().toString()) && !inputText2.isEnabled()) {
            answerTextView.setText("");
            setSlotBackground(answerTextView, inputText2, buttonRes);
            setEnabledState(true, inputText2);
        } else if (answerTextView.getText().toString().equals(inputText3.getText().toString()) && !inputText3.isEnabled()) {
            answerTextView.setText("");
            setSlotBackground(answerTextView, inputText3, buttonRes);
            setEnabledState(true, inputText3);
        } else if (answerTextView.getText().toString().equals(inputText4.getText().toString()) && !inputText4.isEnabled()) {
            answerTextView.setText("");
            setSlotBackground(answerTextView, inputText4, buttonRes);
            setEnabledState(true, inputText4);
        }
    }

    /**
     * Marks one view as the empty slot look and the other as a coloured tile. addLetter passes the
     * tile as emptiedView and the slot as filledView; returnLetter passes them the other way
     * round.
     */
    public void setSlotBackground(TextView emptiedView, TextView filledView, int btnResource) {
        if (wordIndex == 0) {
            emptiedView.setBackgroundResource(R.drawable.as);
            filledView.setBackgroundResource(R.drawable.btn_lb);
        } else {
            emptiedView.setBackgroundResource(R.drawable.as);
            filledView.setBackgroundResource(btnResource);
        }
    }

    public void setEnabledState(boolean enable, TextView textView) {
        if (enable) {
            textView.setEnabled(true);
        } else if (!enable) {
            textView.setEnabled(false);
        }
    }

    /**
     * Fills the four tiles with a random permutation of the word's first four characters.
     */
    public void shuffleLetters(char[] word) {
        Integer[] randomInts = new Integer[4];
        for (int i = 0; i < randomInts.length; i++) {
            randomInts[i] = i;
        }
        // Arrays.asList returns a list backed by randomInts, so shuffling it reorders randomInts
        // itself.
        Collections.shuffle(Arrays.asList(randomInts));
        // The tiles read the shuffled positions in a mixed order. For example, if randomInts
        // becomes [2, 0, 3, 1] for "baby", tile 1 gets word[0] "b", tile 2 gets word[2] "b", tile
        // 3 gets word[3] "y" and tile 4 gets word[1] "a".
        inputText1.setText(word[randomInts[1]] + "");
        inputText3.setText(word[randomInts[2]] + "");
        inputText2.setText(word[randomInts[0]] + "");
        inputText4.setText(word[randomInts[3]] + "");
    }

    public void showWord(String[] word, int index) {
        // The letters are first written in order, then shuffleLetters overwrites all four tiles.
        char[] final_word = word[index].toCharArray();
        inputText1.setText(final_word[0] + "");
        inputText2.setText(final_word[1] + "");
        inputText3.setText(final_word[2] + "");
        inputText4.setText(final_word[3] + "");
        shuffleLetters(final_word);
        //This method picks a word and makes it a character array to separate its elements from the string and put them into the textviews  .
    }

    /**
     * Called after every tile tap through loadWordForLevel; levelStep is the index after the
     * level's last word, and pointsPerWord and progressPerWord come from the level id. As called
     * there, wordList and this.wordList are the same array.
     */
    public void checkAnswer(String[] wordList, int levelStep, int pointsPerWord, int progressPerWord) {
        // The slots are joined from 4 down to 1 because addLetter fills answerText4 first. Tapping
        // "b", "a", "b", "y" fills slots 4, 3, 2, 1 and yields "baby".
        typedWord = answerText4.getText().toString() + answerText3.getText().toString() + answerText2.getText().toString() + answerText1.getText().toString();

        // While fewer than four slots are filled the length is below 4 and nothing happens, so
        // checking after every tap is harmless.
        if (typedWord.length() == wordList[wordIndex].length()) {
            if (typedWord.equals(wordList[wordIndex])) {

                // levelStep - 1 is the index of the level's last word. For level id 0, levelStep
                // 15 makes index 14 the last word.
                if (wordIndex != levelStep - 1) {
                    // The modulo wraps the index to 0 after the final list entry.
                    wordIndex = (wordIndex + 1) % this.wordList.length;
                    currentWord = this.wordList[wordIndex];
                    showWord(this.wordList, wordIndex);
                    // randomizeButtons also clears the answer slots through setLetterBackground,
                    // so the next word starts empty.
                    randomizeButtons();
                    playSound(soundPlayer, R.raw.correct_sound);
                    score += pointsPerWord;
                    // The tiles were disabled by addLetter as their letters were placed; they are
                    // enabled again for the new word.
                    setEnabledState(true, inputText1);
                    setEnabledState(true, inputText2);
                    setEnabledState(true, inputText3);
                    setEnabledState(true, inputText4);
                    scoreText.setText(score + "");
                    shakeView(scoreText);

                    // Each correct word lowers the progress by progressPerWord, for example 2 per
                    // word for level ids below 17.
                    donutProgress.setProgress(donutProgress.getProgress()-progressPerWord);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    donutProgress.startAnimation(shake);

                    // This is a minor yet important part of this layer . it's working as that when the word entered is a true is  continue on his track by increasing the index value to makes a method and scope for the second element of the words list and so others elements ........
                } else {
                    // The level-end branch stops the timer here and starts a new one with
                    // startTimer below, because a cancelled Timer cannot be scheduled again.
                    timer.cancel();
                    overlayLayout.setVisibility(View.VISIBLE);
                    showLevelLabel();
                    // The Handler posts to the looper of the calling thread and hides the overlay
                    // 1500 ms after it was shown.
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                        overlayLayout.setVisibility(View.INVISIBLE);
                        }
                    };
                    handler.postDelayed(r, 1500);
                    // selectedLevel is not changed in this branch, so the incremented index is
                    // saved under the current level id. After the last word of the list the
                    // index goes back to 0, the first level.
                    wordIndex = (wordIndex + 1) % this.wordList.length;
                    // Committing before loadState matters, since loadState reads the new index
                    // back from prefs.
                    saveState();
                    // Starts loading an interstitial; showInterstitial displays it only once it
                    // has loaded.
                    interstitialAd.loadAd(adRequest);
                    // loadState shows the word at the advanced index and re-checks the
                    // still-filled slots against it; a differing word goes through the mismatch
                    // branch, which clears the slots and re-enables the tiles.
                    loadState();
                    startTimer();
                    donutProgress.setProgress(-1);



                }
            } else {
                // A wrong four-letter word: all tiles become usable again and setLetterBackground
                // empties the slots.
                setEnabledState(true, inputText1);
                setEnabledState(true, inputText2);
                setEnabledState(true, inputText3);
                setEnabledState(true, inputText4);
                setLetterBackground(buttonRes);
            }
        }
    }

    /**
     * Commits the new level id right away, because loadWordForLevel reads it from prefs and not
     * from the field.
     */
    public void selectLevel(int levelId) {
        selectedLevel = levelId;
        saveState();
        overlayLayout.setVisibility(View.INVISIBLE);

    }

    /**
     * Places a tile's letter in the first empty slot, searching 4, 3, 2, 1, then disables the tile
     * and starts the slot wobbling. When all four slots are full it does nothing, and the tile
     * stays enabled.
     */
    public void addLetter(TextView inputTextView) {
        if (answerText4.getText().toString().isEmpty()) {
            answerText4.setText(inputTextView.getText().toString());
            setSlotBackground(inputTextView, answerText4, buttonRes);
            setEnabledState(false, inputTextView);
            startWobble(answerText4);
        } else if (answerText3.getText().toString().isEmpty()) {
            answerText3.setText(inputTextView.getText().toString());
            setSlotBackground(inputTextView, answerText3, buttonRes);
            setEnabledState(false, inputTextView);
            startWobble(answerText3);
        } else if (answerText2.getText().toString().isEmpty()) {
            answerText2.setText(inputTextView.getText().toString());
            setSlotBackground(inputTextView, answerText2, buttonRes);
            setEnabledState(false, inputTextView);
            startWobble(answerText2);
        } else if (answerText1.getText().toString().isEmpty()) {
            answerText1.setText(inputTextView.getText().toString());
            setSlotBackground(inputTextView, answerText1, buttonRes);
            setEnabledState(false, inputTextView);
            startWobble(answerText1);
        }
    }


    public void startWobble(TextView answerTextView) {
        // Moves the view 3 pixels right and 3 pixels up over 100 ms after a 50 ms offset, then
        // reverses, repeating until another animation replaces it.
        wobbleAnimation = new TranslateAnimation(0, 3, 0, -3);
        wobbleAnimation.setDuration(100);
        wobbleAnimation.setStartOffset(50);
        wobbleAnimation.setRepeatMode(Animation.REVERSE);
        wobbleAnimation.setRepeatCount(Animation.INFINITE);
        answerTextView.startAnimation(wobbleAnimation);
    }

    public void shakeView(TextView textView) {
        textView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
    }

    /**
     * Runs ProgressTimerTask right away and then every 2500 ms on the Timer's own background
     * thread. A new Timer is needed each time because the previous one has been cancelled.
     */
    public void startTimer() {
        timer = new Timer();
        timer.schedule(new ProgressTimerTask(this), 0, 2500);

    }

    /**
     * Writes the four game values under the keys "index", "select", "scorer" and "scored_select".
     * commit writes synchronously, so the values can be read back at once by loadState or
     * loadWordForLevel.
     */
    public void saveState() {
        prefsEditor.putInt("index", wordIndex);
        prefsEditor.putInt("select", selectedLevel);
        prefsEditor.putInt("scorer", score);
        prefsEditor.putInt("scored_select", scoredLevel);
        prefsEditor.commit();
// This will save the progress to the sharedprefs to this defined  .
    }

    /**
     * Restores the game from prefs. On a first run every key is missing, so level id 0, word index
     * 0 and score 0 are used.
     */
    public void loadState() {
        selectedLevel = prefs.getInt("select", 0);
        wordIndex = prefs.getInt("index", 0);
        scoredLevel = prefs.getInt("scored_select", 0);
        score = prefs.getInt("scorer", 0);
        scoreText.setText(score + "");
        // Runs before showWord, so any check it makes sees the slots as they were before the new
        // word is shown.
        loadWordForLevel();

        showWord(wordList, wordIndex);
        // Picks the tile colour and clears the answer slots for the restored word.
        randomizeButtons();
        // This will get the last process made by user from sharedprefs ......
    }

    /**
     * Maps the saved level id to checkAnswer arguments. The ids are 0 and 2 to 35, since
     * restoreLevel turns level 1 into id 0. For id L of 2 or more, levelStep is 15 × L, so the
     * level covers indices 15(L − 1) to 15L − 1; for example, id 3 gives levelStep 45 and words 30
     * to 44. Ids 0 to 8 give 1 point, 9 to 16 give 2, 17 to 24 give 3 and 25 to 35 give 4. An id
     * with no case leaves the answer unchecked.
     */
    public void loadWordForLevel() {
        // Read from prefs rather than the field, so a level saved by selectLevel takes effect on
        // the next tap.
        selectedLevel = prefs.getInt("select", 0);
        switch (selectedLevel) {
            case 0:
                checkAnswer(wordList, 15, 1, 2);
                break;

            case 2:
                checkAnswer(wordList, 30, 1, 2);
                break;

            case 3:
                checkAnswer(wordList, 45, 1, 2);
                break;

            case 4:
                checkAnswer(wordList, 60, 1, 2);
                break;

            case 5:
                checkAnswer(wordList, 75, 1, 2);
                break;

            case 6:
                checkAnswer(wordList, 90, 1, 2);
                break;

            case 7:
                checkAnswer(wordList, 105, 1, 2);
                break;

            case 8:
                checkAnswer(wordList, 120, 1, 2);
                break;

            case 9:
                checkAnswer(wordList, 135, 2, 2);
                break;

            case 10:
                checkAnswer(wordList, 150, 2, 2);
                break;

            case 11:
                checkAnswer(wordList, 165, 2, 2);
                break;

            case 12:
                checkAnswer(wordList, 180, 2, 2);
                break;

            case 13:
                checkAnswer(wordList, 195, 2, 2);
                break;

            case 14:
                checkAnswer(wordList, 210, 2, 2);
                break;

            case 15:
                checkAnswer(wordList, 225, 2, 2);
                break;

            case 16:
                checkAnswer(wordList, 240, 2, 2);
                break;

            case 17:
                checkAnswer(wordList, 255, 3, 3);
                break;

            case 18:
                checkAnswer(wordList, 270, 3, 3);
                break;

            case 19:
                checkAnswer(wordList, 285, 3, 3);
                break;

            case 20:
                checkAnswer(wordList, 300, 3, 3);
                break;

            case 21:
                checkAnswer(wordList, 315, 3, 3);
                break;

            case 22:
                checkAnswer(wordList, 330, 3, 3);
                break;

            case 23:
                checkAnswer(wordList, 345, 3, 3);
                break;

            case 24:
                checkAnswer(wordList, 360, 3, 3);
                break;

            case 25:
                checkAnswer(wordList, 375, 4, 4);
                break;

            case 26:
                checkAnswer(wordList, 390, 4, 4);
                break;

            case 27:
                checkAnswer(wordList, 405, 4, 4);
                break;

            case 28:
                checkAnswer(wordList, 420, 4, 4);
                break;

            case 29:
                checkAnswer(wordList, 435, 4, 4);
                break;

            case 30:
                checkAnswer(wordList, 450, 4, 4);
                break;

            case 31:
                checkAnswer(wordList, 465, 4, 4);
                break;

            case 32:
                checkAnswer(wordList, 480, 4, 4);
                break;

            case 33:
                checkAnswer(wordList, 495, 4, 4);
                break;

            case 34:
                checkAnswer(wordList, 510, 4, 4);
                break;

            case 35:
                checkAnswer(wordList, 525, 4, 4);
                break;
        }
    }

    /**
     * Only saves progress; because super is not called, the default back action of finishing the
     * activity does not run.
     */
    @Override
     public void onBackPressed() {
        saveState();
    }

    /**
     * Any exception thrown while handling a click is printed and swallowed, so a failed step does
     * not end the activity.
     */
    @Override
    public void onClick(final View v) {
        try {
        switch (v.getId()) {
            case R.id.in1:
                addLetter(inputText1);
                // The check runs after addLetter so the letter just placed counts; it only acts
                // once all four slots are filled.
                loadWordForLevel();
                shakeView(inputText1);
                playSound(soundPlayer, R.raw.click_button);
                break;
            case R.id.in2:
                addLetter(inputText2);
                loadWordForLevel();
                shakeView(inputText2);
                playSound(soundPlayer, R.raw.click_button);
                break;

            case R.id.in3:
                addLetter(inputText3);
                loadWordForLevel();
                shakeView(inputText3);
                playSound(soundPlayer, R.raw.click_button);
                break;

            case R.id.in4:
                addLetter(inputText4);
                loadWordForLevel();
                shakeView(inputText4);
                playSound(soundPlayer, R.raw.click_button);
                break;

            case R.id.ou1:
                returnLetter(answerText1);
                startWobble(answerText1);
                playSound(soundPlayer, R.raw.click_button);

                break;

            case R.id.ou2:
                returnLetter(answerText2);
                startWobble(answerText2);
                playSound(soundPlayer, R.raw.click_button);

                break;

            case R.id.ou3:
                returnLetter(answerText3);
                startWobble(answerText3);
                playSound(soundPlayer, R.raw.click_button);

                break;

            case R.id.ou4:
                returnLetter(answerText4);
                startWobble(answerText4);
                playSound(soundPlayer, R.raw.click_button);

                break;


            // Saves and stops the timer before switching to MainActivity, which is imported from a
            // different package.
            case R.id.imageButton6:
                saveState();
                timer.cancel();
                playSound(soundPlayer, R.raw.click_button);
                // musicPlayer is only stopped when it is non-null, and released as well when the
                // activity is finishing.
                if (musicPlayer != null) {
                    musicPlayer.stop();

                    if (isFinishing()) {
                        musicPlayer.stop();
                        musicPlayer.release();
                    }
                }
                startActivity(new Intent(gaming.this, MainActivity.class));
                break;
        }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaming);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        donutProgress = (DonutProgress) findViewById(R.id.donut_progress);

        overlayLayout = (RelativeLayout) findViewById(R.id.pes);
        // This layout is over a main layout to get some process done on it



        AdView adView = (AdView) this.findViewById(R.id.adView);
        interstitialAd = new InterstitialAd(this);
        //Put ad id here
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // The request marks the emulator as a test device and is reused for the banner and each
        // interstitial load.
        adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

        adView.loadAd(adRequest);



        random = new Random();

        answerText1 = (TextView) findViewById(R.id.ou1);
        answerText2 = (TextView) findViewById(R.id.ou2);
        answerText3 = (TextView) findViewById(R.id.ou3);
        answerText4 = (TextView) findViewById(R.id.ou4);

        inputText1 = (TextView) findViewById(R.id.in1);
        inputText2 = (TextView) findViewById(R.id.in2);
        inputText3 = (TextView) findViewById(R.id.in3);
        inputText4 = (TextView) findViewById(R.id.in4);

        levelLabel = (TextView) findViewById(R.id.textView);
        levelValueText = (TextView) findViewById(R.id.textView2);
        scoreText = (TextView) findViewById(R.id.sco);
        brandText = (TextView) findViewById(R.id.imageView);


        levelLabel.setText("Level");



        // Both fonts are loaded from the app's assets folder; a missing file makes createFromAsset
        // throw.
        Typeface mFont = Typeface.createFromAsset(getAssets(), "era.ttf");
        Typeface vFont = Typeface.createFromAsset(getAssets(), "bkbt.ttf");
        scoreText.setTypeface(mFont);
        inputText1.setTypeface(mFont);
        inputText2.setTypeface(mFont);
        inputText3.setTypeface(mFont);
        inputText4.setTypeface(mFont);
        answerText1.setTypeface(mFont);
        answerText2.setTypeface(mFont);
        answerText3.setTypeface(mFont);
        answerText4.setTypeface(mFont);
        levelValueText.setTypeface(mFont);
        levelLabel.setTypeface(mFont);
        brandText.setTypeface(vFont);
        // These set the typefaces of the textviews .......



        backButton = (ImageButton) findViewById(R.id.imageButton6);
        //This is a imagebutton will backs to home from app


        prefs = getApplicationContext().getSharedPreferences("lock", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Must come after every view lookup and after random is created, because it sets the score
        // text, fills the tiles and uses random in randomizeButtons.
        loadState();


        inputText1.setOnClickListener(this);
        inputText2.setOnClickListener(this);
        inputText3.setOnClickListener(this);
        inputText4.setOnClickListener(this);


        answerText1.setOnClickListener(this);
        answerText2.setOnClickListener(this);
        answerText3.setOnClickListener(this);
        answerText4.setOnClickListener(this);

       backButton.setOnClickListener(this);
        // GamingAdClosedListener receives this activity so that it can call back into it.
        interstitialAd.setAdListener(new GamingAdClosedListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Progress is also committed when the activity is destroyed.
        saveState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer task stops while the screen is not visible.
        timer.cancel();
        saveState();
    }
    @Override
    protected void onResume(){
        super.onResume();
        // The timer is cancelled at every pause, so each resume starts a new one.
        startTimer();
        // Progress is committed again when the screen comes back into view.
        saveState();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling a Timer that onPause has already cancelled has no further effect.
        timer.cancel();
        if (musicPlayer != null) {
            musicPlayer.stop();

            if (isFinishing()) {
                musicPlayer.stop();
                musicPlayer.release();
            }
        }
        saveState();
    }

    /**
     * Clears only the letters in the slots; backgrounds are reset by the callers.
     */
    public void clearAnswerTexts() {
        answerText1.setText("");
        answerText2.setText("");
        answerText3.setText("");
        answerText4.setText("");
    }

    /**
     * Picks a new tile drawable and repaints through setLetterBackground, which also clears the
     * answer slots. Only the choice made by the last pass of the loop remains in buttonRes.
     */
    public void randomizeButtons() {
        int[] BUTTON_DRAWABLES = {R.drawable.btn_b, R.drawable.btn_y, R.drawable.btn_b, R.drawable.btn_red, R.drawable.btn_lb, R.drawable.btn_or};
        for (int i = 0; i < BUTTON_DRAWABLES.length; i++) {
            // nextInt(5) + 1 gives 1 to 5, so position 0 is never drawn; btn_b can still come from
            // position 2. For example, a draw of 2 gives index 3, which is btn_red.
            randomIndex = random.nextInt(BUTTON_DRAWABLES.length - 1) + 1;
            buttonRes = BUTTON_DRAWABLES[randomIndex];
            lastButtonRes= BUTTON_DRAWABLES[randomIndex];
            setLetterBackground(buttonRes);
        }
    }

    /**
     * Derives the shown level from wordIndex when the index is the first word of a level: index
     * 15(n − 1) gives level n, so 0 gives 1, 45 gives 4 and 510 gives 35. Any other index leaves
     * scoredLevel unchanged, and the result is always committed.
     */
    public void updateScoredLevel() {

        switch (wordIndex) {
            case 0:
                scoredLevel = 1;
                break;

            case 15:
                scoredLevel = 2;
                break;

            case 30:
                scoredLevel = 3;
                break;

            case 45:
                scoredLevel = 4;
                break;

            case 60:
                scoredLevel = 5;
                break;

            case 75:
                scoredLevel = 6;
                break;

            case 90:
                scoredLevel = 7;
                break;

            case 105:
                scoredLevel = 8;
                break;

            case 120:
                scoredLevel = 9;
                break;

            case 135:
                scoredLevel = 10;
                break;

            case 150:
                scoredLevel = 11;
                break;

            case 165:
                scoredLevel = 12;
                break;

            case 180:
                scoredLevel = 13;
                break;

            case 195:
                scoredLevel = 14;
                break;

            case 210:
                scoredLevel = 15;
                break;

            case 225:
                scoredLevel = 16;
                break;

            case 240:
                scoredLevel = 17;
                break;

            case 255:
                scoredLevel = 18;
                break;

            case 270:
                scoredLevel = 19;
                break;

            case 285:
                scoredLevel = 20;
                break;

            case 300:
                scoredLevel = 21;
                break;

            case 315:
                scoredLevel = 22;
                break;

            case 330:
                scoredLevel = 23;
                break;

            case 345:
                scoredLevel = 24;
                break;

            case 360:
                scoredLevel = 25;
                break;

            case 375:
                scoredLevel = 26;
                break;

            case 390:
                scoredLevel = 27;
                break;

            case 405:
                scoredLevel = 28;
                break;

            case 420:
                scoredLevel = 29;
                break;

            case 435:
                scoredLevel = 30;
                break;

            case 450:
                scoredLevel = 31;
                break;

            case 465:
                scoredLevel = 32;
                break;

            case 480:
                scoredLevel = 33;
                break;

            case 495:
                scoredLevel = 34;
                break;

            case 510:
                scoredLevel = 35;
                break;
            //This case is delcared to find every progress value to obtian every level 'll be played .....
        }
        saveState();
    }
    /**
     * Turns the shown level back into a level id and saves it through selectLevel. Level 1 maps to
     * id 0 and levels 2 to 35 map to the same id; any other value selects nothing. For example,
     * wordIndex 45 gives level 4, id 4 and levelStep 60.
     */
    public void restoreLevel(){
        updateScoredLevel();
        switch (scoredLevel){
            case 1:
                selectLevel(0);
                break;
            case 2:
                selectLevel(2);
                break;
            case 3:
                selectLevel(3);
                break;
            case 4:
                selectLevel(4);
                break;
            case 5:
                selectLevel(5);
                break;
            case 6:
                selectLevel(6);
                break;
            case 7:
                selectLevel(7);
                break;
            case 8:
                selectLevel(8);
                break;
            case 9:
                selectLevel(9);
                break;
            case 10:
                selectLevel(10);
                break;
            case 11:
                selectLevel(11);
                break;
            case 12:
                selectLevel(12);
                break;
            case 13:
                selectLevel(13);
                break;
            case 14:
                selectLevel(14);
                break;
            case 15:
                selectLevel(15);
                break;
            case 16:
                selectLevel(16);
                break;
            case 17:
                selectLevel(17);
                break;
            case 18:
                selectLevel(18);
                break;
            case 19:
                selectLevel(19);
                break;
            case 20:
                selectLevel(20);
                break;
            case 21:
                selectLevel(21);
                break;
            case 22:
                selectLevel(22);
                break;
            case 23:
                selectLevel(23);
                break;
            case 24:
                selectLevel(24);
                break;
            case 25:
                selectLevel(25);
                break;
            case 26:
                selectLevel(26);
                break;
            case 27:
                selectLevel(27);
                break;
            case 28:
                selectLevel(28);
                break;
            case 29:
                selectLevel(29);
                break;
            case 30:
                selectLevel(30);
                break;
            case 31:
                selectLevel(31);
                break;
            case 32:
                selectLevel(32);
                break;
            case 33:
                selectLevel(33);
                break;
            case 34:
                selectLevel(34);
                break;
            case 35:
                selectLevel(35);
                break;
        }
    }

    public void showLevelLabel(){
        // Reads the value last committed under "scored_select", not the field. In checkAnswer this
        // runs before the index moves forward and before the save that follows.
        scoredLevel=prefs.getInt("scored_select",0);

        animateView(R.anim.slide_in_right,levelValueText);
        animateView(R.anim.slide_in_left,levelLabel);
        levelLabel.setText("LEVEL");
        levelValueText.setText(scoredLevel+"");

    }
    /**
     * Does nothing until the ad requested in checkAnswer has finished loading.
     */
    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

}

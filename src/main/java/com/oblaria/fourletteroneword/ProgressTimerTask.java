/*
 * Reads and writes game.donutProgress each time the Timer fires, adding one per run with no upper
 * limit.
 */
package com.oblaria.fourletteroneword;

import java.util.TimerTask;

/**
 * Run by the game's Timer: each run raises the progress ring by one, on the UI thread.
 */
public class ProgressTimerTask extends TimerTask {
    private final gaming game;

    public ProgressTimerTask(gaming game) {
        this.game = game;
    }

    @Override
    public void run() {
        // Timer runs tasks on its own background thread, so the view change is posted to the UI
        // thread that owns the view.
        game.runOnUiThread(new Runnable() {
            public void run() {
                game.donutProgress.setProgress(game.donutProgress.getProgress() + 1);
            }
        });
    }
}

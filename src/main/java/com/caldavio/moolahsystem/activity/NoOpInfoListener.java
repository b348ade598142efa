/*
 * Media info listener that returns false for every event, so each event keeps its default
 * handling.
 */
package com.caldavio.moolahsystem.activity;

import android.media.MediaPlayer;

final class NoOpInfoListener implements MediaPlayer.OnInfoListener {
    public static final NoOpInfoListener INSTANCE = new NoOpInfoListener();

    @Override
    public final boolean onInfo(MediaPlayer it, int what, int extra) {
        return false;
    }
}

/*
 * Plays a sound resource by creating a fresh MediaPlayer for each call. Each player is kept in
 * activePlayers while it runs and is released when playback completes.
 */
package com.norribex.common;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

public final class SoundPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private final PlatformContext appContext;
    /**
     * Holds each playing MediaPlayer until completion; the capacity of 5 is only a sizing hint.
     */
    private final List<MediaPlayer> activePlayers = new ArrayList<MediaPlayer>(5);

    public SoundPlayer(final PlatformContext appContext) {
        this.appContext = appContext;
    }

    public void playSound(final int soundId) {
        final MediaPlayer mediaPlayer = MediaPlayer.create(appContext.getAppContext(), soundId);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);

        activePlayers.add(mediaPlayer);

        mediaPlayer.start();
    }

    @Override
    public void onCompletion(final MediaPlayer mp) {
        mp.release();
        activePlayers.remove(mp);
    }

    @Override
    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
        appContext.getLoggerInstance().logErrorWithArgs("Media Player: error = %s, code = %s", what, extra);
        // Returning false makes MediaPlayer call onCompletion next, so a failed player is still
        // released and removed from the list.
        return false;
    }

}

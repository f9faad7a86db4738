/*
 * Plays raw-resource sounds by name, and each new sound releases the last player first, so only
 * one MediaPlayer is held at a time.
 */
package com.cytalin.liveness.sample.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 活体检测提示音：按名称播放 res/raw 下的声音，同一时间只放一段
 */
public class AudioModule {

    private MediaPlayer mPlayer;

    public void playAudio(Context context, String rawName) {
        int resId = context.getResources().getIdentifier(rawName, "raw", context.getPackageName());
        // A name with no raw resource gives id 0, and the method returns with the current sound
        // still playing.
        if (resId == 0) {
            return;
        }
        release();
        mPlayer = MediaPlayer.create(context, resId);
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}

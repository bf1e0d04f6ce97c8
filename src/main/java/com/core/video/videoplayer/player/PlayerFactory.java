/*
 * Declares the player backend that the video view drives through one abstract type. Subclasses
 * implement the lifecycle calls (init, data source, prepare, start, pause, stop, seek, release),
 * the output surface, and the speed, looping and volume settings. The view reads position,
 * duration, buffering, speed and play state back through the getters. Events flow the other way,
 * through the listener the view sets here.
 */
package com.core.video.videoplayer.player;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

/**
 * A media player as the video view drives it. Players report back through
 * {@link PlayerEventListener}.
 */
public abstract class PlayerFactory {

    /** What a player reports to the view that owns it. */
    public interface PlayerEventListener {
        void onError();

        void onCompletion();

        void onInfo(int what, int extra);

        void onPrepared();

        void onVideoSizeChanged(int width, int height);
    }

    /**
     * Holds the listener given to setPlayerEventListener; it stays null until that call, and a
     * later call replaces it.
     */
    protected PlayerEventListener playerEventListener;

    public void setPlayerEventListener(PlayerEventListener listener) {
        playerEventListener = listener;
    }

    public abstract void init();

    public abstract void setDataSource(String path, Map<String, String> headers);

    public abstract void setDataSourceFd(AssetFileDescriptor fd);

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void prepare();

    public abstract void seekTo(long time);

    public abstract void setSurface(Surface surface);

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void setSpeed(float speed);

    public abstract void setLooping(boolean isLooping);

    public abstract void setVolume(float left, float right);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getBufferedPercent();

    public abstract float getSpeed();

    public abstract boolean isPlaying();

    public abstract long getNetworkSpeed();
}

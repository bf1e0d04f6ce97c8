// Stand-in for the short-drama SDK's player base com.bytedance.sdk.djx.core.vod.player.AbstractPlayer
// (not served): the player calls the SDK makes, the listener a player reports to, and a main-thread
// handler whose messages go to handleMsg.
package com.bytedance.sdk.djx.core.vod.player;

import android.content.res.AssetFileDescriptor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bytedance.sdk.djx.model.ThumbM;
import com.bytedance.sdk.djx.model.VideoM;

import java.util.List;
import java.util.Map;

public abstract class AbstractPlayer {
    protected final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        handleMsg(msg);
        return true;
    });
    protected VideoListener mVideoListener;

    public void setVideoListener(VideoListener listener) {
        mVideoListener = listener;
    }

    public abstract void initPlayer();

    public abstract void setDataSource(AssetFileDescriptor afd);

    public abstract void setDataSource(VideoM video);

    public abstract void setDataSource(String url, Map<String, String> headers);

    public abstract void setOptions();

    public abstract void prepareAsync();

    public abstract void reset();

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void release();

    public abstract void seekTo(long position);

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void setSurface(Surface surface);

    public abstract void setSurfaceHolder(SurfaceHolder holder);

    public abstract void setLooping(boolean looping);

    public abstract boolean isMute();

    public abstract void setMute(boolean mute);

    public abstract void setVolume(float left, float right);

    public abstract void setSpeed(float speed);

    public abstract float getSpeed();

    public abstract void setStartTime(int startTime);

    public abstract void handleMsg(Message msg);

    public abstract int getPlayerState();

    public abstract boolean isPlaying();

    public abstract boolean hasVideoModel();

    public abstract List<ThumbM> getThumbList();

    public abstract int getBufferedPercentage();

    public abstract long getWatchedDuration();

    public abstract boolean isSRMode();

    public abstract void setSRResolution(boolean isFalcon, int model);

    public abstract String getSRErrorMsg();

    public interface VideoListener {
        void onPrepared();

        void onCompletion();

        void onError(int code, String msg, Throwable t);

        void onInfo(int what, int extra);

        void onVideoSizeChanged(int width, int height);

        void onRenderFirstFrame();

        void onDurationChange(long position);

        void onSeekComplete();
    }
}

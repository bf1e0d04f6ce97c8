/*
 * Plays a url with a player made by its factory, draws it on a TextureView inside a black inner
 * container, and reports play and player states. Call setPlayerFactory and setUrl before start.
 * The first start has startPlay create the player once, apply the stored looping, speed and mute,
 * attach the display, then set the data source and prepare. From then on the player's callbacks
 * (onPrepared, onInfo, onCompletion, onError) drive the state. Every state change goes through
 * setPlayState or setPlayerState, which tell the controller first and then each listener. The
 * drawing surface arrives on its own through onSurfaceTextureAvailable. Fullscreen moves the inner
 * container, not this view, into the activity's content.
 */
package com.core.video.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.video.videoplayer.controller.BaseVideoController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.player.BasePlayerFactory;

/**
 * A video view: plays a url with the player its {@link BasePlayerFactory} makes, draws it on a
 * TextureView and tells its controller and listeners about play states (-1 error, 0 idle,
 * 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed, 6 buffering, 7 buffered) and player
 * states (10 normal, 11 fullscreen).
 */
public class BaseVideoView<P extends PlayerFactory> extends FrameLayout
        implements PlayerFactory.PlayerEventListener, TextureView.SurfaceTextureListener {

    /**
     * isInPlaybackState treats error, idle, preparing and completed as states in which the player
     * must not be driven.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    /**
     * Player states are kept apart from play states and reported only through setPlayerState.
     */
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    /** Set while playback is to stay paused when the player becomes ready. */
    public static boolean pauseOnPlay = false;

    /** Set while the video is cast to a renderer instead of played here. */
    public static boolean isCasting = false;

    /**
     * Both methods are called synchronously on each change, after the controller has been told.
     */
    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    /**
     * No-op base, so a caller overrides only the method it needs.
     */
    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }

    /**
     * Null until startPlay first runs, and again after release; each use is guarded by a null
     * check or by isInPlaybackState.
     */
    protected P mMediaPlayer;
    /**
     * Without a factory, startPlay returns and nothing plays.
     */
    protected BasePlayerFactory mPlayerFactory;
    @Nullable
    protected BaseVideoController mVideoController;
    /**
     * Holds the TextureView at index 0. Fullscreen moves this container, so the video keeps its
     * texture and surface.
     */
    protected final FrameLayout playerContainer;
    /**
     * Created lazily by addDisplay. The texture and surface come from the first
     * onSurfaceTextureAvailable and survive detaching until release.
     */
    protected TextureView textureView;
    protected SurfaceTexture surfaceTexture;
    protected Surface surface;

    protected String url;
    /**
     * Never null, because setUrl turns a null map into an empty one.
     */
    protected Map<String, String> headers = new HashMap<>();
    /** Position in ms to seek to once prepared. */
    protected long startPosition;
    /**
     * Changed only through setPlayState, so the controller and listeners stay in step with it.
     */
    protected int currentPlayState = STATE_IDLE;
    protected int currentPlayerState = PLAYER_NORMAL;
    protected boolean fullScreen;
    /**
     * Taken from the extra of onInfo; getBufferedMax compares it with the player's own figure.
     */
    protected int bufferedPercent;
    protected int videoWidth;
    protected int videoHeight;
    /**
     * Speed, mute and looping are stored so startPlay can apply them to a player created later.
     * Their setters also push them at once to an existing player.
     */
    protected float speed = 1f;
    protected boolean mute;
    protected boolean looping;
    /**
     * Holds no duplicates. It is iterated as a copy, so a listener may remove itself inside its
     * callback.
     */
    protected final List<OnStateChangeListener> stateListeners = new ArrayList<>();

    public BaseVideoView(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Added first, so a controller added later draws above it.
        playerContainer = new FrameLayout(getContext());
        playerContainer.setBackgroundColor(0xFF000000);
        addView(playerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPlayerFactory(BasePlayerFactory factory) {
        mPlayerFactory = factory;
    }

    public void setUrl(String url) {
        setUrl(url, null);
    }

    /**
     * Only stores the values; they take effect on the next startPlay or replay.
     */
    public void setUrl(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers == null ? new HashMap<>() : headers;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    /** Starts: from idle it builds the player and prepares the url, otherwise it resumes. */
    public void start() {
        // Idle, error and completed need a full prepare. Any other playback state just resumes the
        // existing player.
        if (currentPlayState == STATE_IDLE || currentPlayState == STATE_ERROR
                || currentPlayState == STATE_PLAYBACK_COMPLETED) {
            startPlay();
        } else if (isInPlaybackState()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
            keepScreenOn(true);
        }
    }

    @SuppressWarnings("unchecked")
    protected void startPlay() {
        // A missing url or factory leaves the play state unchanged.
        if (url == null || url.isEmpty() || mPlayerFactory == null) return;
        // An existing player is reused after error or completion, so the stored settings are
        // applied only on creation.
        if (mMediaPlayer == null) {
            mMediaPlayer = (P) mPlayerFactory.createPlayer(getContext());
            // The new player's events come back to this view's PlayerEventListener methods.
            mMediaPlayer.setPlayerEventListener(this);
            mMediaPlayer.init();
            mMediaPlayer.setLooping(looping);
            if (speed != 1f) mMediaPlayer.setSpeed(speed);
            if (mute) mMediaPlayer.setVolume(0f, 0f);
        }
        // On first use this only creates the TextureView; the surface reaches the player later, in
        // onSurfaceTextureAvailable.
        addDisplay();
        mMediaPlayer.setDataSource(url, headers);
        mMediaPlayer.prepare();
        setPlayState(STATE_PREPARING);
        // Re-sends the current mode so a newly set controller learns it.
        setPlayerState(fullScreen ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
    }

    protected void addDisplay() {
        if (textureView != null) {
            if (surface != null) mMediaPlayer.setSurface(surface);
            return;
        }
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        // Index 0 keeps the video beneath any controller moved into the container in fullscreen.
        playerContainer.addView(textureView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void pause() {
        // When the player is not actually playing, no state is changed.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
            keepScreenOn(false);
        }
    }

    public void resume() {
        // Unlike start, this does nothing from idle, error or completed.
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
            keepScreenOn(true);
        }
    }

    public void release() {
        // Returns early for a view that was never started.
        if (currentPlayState == STATE_IDLE && mMediaPlayer == null) return;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (textureView != null) {
            // Dropping the TextureView makes the next startPlay build a fresh one with a new
            // surface.
            playerContainer.removeView(textureView);
            textureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        keepScreenOn(false);
        // Both values are reset, so the next start plays from 0 unless setStartPosition is called
        // again.
        startPosition = 0;
        bufferedPercent = 0;
        setPlayState(STATE_IDLE);
    }

    public void replay(boolean resetPosition) {
        // With false, onPrepared seeks back to the kept startPosition; after completion that
        // position is already 0.
        if (resetPosition) startPosition = 0;
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            addDisplay();
            mMediaPlayer.setDataSource(url, headers);
            mMediaPlayer.prepare();
            setPlayState(STATE_PREPARING);
        } else {
            startPlay();
        }
    }

    public void seekTo(long msec) {
        // Ignored while preparing; setStartPosition is the way to seek then, because onPrepared
        // applies it.
        if (isInPlaybackState()) mMediaPlayer.seekTo(msec);
    }

    protected boolean isInPlaybackState() {
        // True only for prepared, playing, paused, buffering and buffered, with a player present.
        return mMediaPlayer != null && currentPlayState != STATE_ERROR && currentPlayState != STATE_IDLE
                && currentPlayState != STATE_PREPARING && currentPlayState != STATE_PLAYBACK_COMPLETED;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public int getBufferedPercentage() {
        // Unlike getDuration, this asks the player in any state once it exists.
        return mMediaPlayer != null ? mMediaPlayer.getBufferedPercent() : 0;
    }

    /** Largest buffered share in percent; subclasses add other buffers. */
    public int getBufferedMax() {
        // For example, onInfo reported 40 and the player reports 35, so 40 is returned.
        return Math.max(bufferedPercent, getBufferedPercentage());
    }

    public int getCurrentPlayState() {
        return currentPlayState;
    }

    public int getCurrentPlayerState() {
        return currentPlayerState;
    }

    public long getTcpSpeed() {
        return mMediaPlayer != null ? mMediaPlayer.getNetworkSpeed() : 0;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (mMediaPlayer != null) mMediaPlayer.setSpeed(speed);
    }

    public float getSpeed() {
        // Once a player exists its own value wins over the stored one.
        return mMediaPlayer != null ? mMediaPlayer.getSpeed() : speed;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (mMediaPlayer != null) {
            // Unmuting restores full volume 1 on both channels, not an earlier level.
            float volume = mute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public boolean isMute() {
        return mute;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mMediaPlayer != null) mMediaPlayer.setLooping(looping);
    }

    public int[] getVideoSize() {
        // A new array on each call; it holds zeros until onVideoSizeChanged runs.
        return new int[]{videoWidth, videoHeight};
    }

    /** Draws the current frame, null before the first frame. */
    @Nullable
    public Bitmap doScreenShot() {
        return textureView != null ? textureView.getBitmap() : null;
    }

    public void setVideoController(@Nullable BaseVideoController controller) {
        // The old controller is removed before the new one is added after the container, so the
        // controller draws above the video.
        if (mVideoController != null) removeView(mVideoController);
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Nullable
    public BaseVideoController getVideoController() {
        return mVideoController;
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        // Null and duplicate listeners are ignored.
        if (listener != null && !stateListeners.contains(listener)) stateListeners.add(listener);
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        stateListeners.remove(listener);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        // Replaces every listener with the one given.
        stateListeners.clear();
        addOnStateChangeListener(listener);
    }

    public void clearOnStateChangeListeners() {
        stateListeners.clear();
    }

    protected void setPlayState(int playState) {
        // The controller hears the state before the listeners, which are called in the order they
        // were added.
        currentPlayState = playState;
        if (mVideoController != null) mVideoController.setPlayState(playState);
        for (OnStateChangeListener listener : new ArrayList<>(stateListeners)) {
            listener.onPlayStateChanged(playState);
        }
    }

    protected void setPlayerState(int playerState) {
        currentPlayerState = playerState;
        if (mVideoController != null) mVideoController.setPlayerState(playerState);
        for (OnStateChangeListener listener : new ArrayList<>(stateListeners)) {
            listener.onPlayerStateChanged(playerState);
        }
    }

    /** Fullscreen: the view moves into the activity's content over everything else. */
    public void startFullScreen() {
        // Needs an Activity somewhere in the context chain, otherwise nothing happens.
        if (fullScreen) return;
        Activity activity = findActivity(getContext());
        if (activity == null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A view can have only one parent, so the container leaves this view before joining the
        // content. Added last, it draws over the rest of the layout.
        removeView(playerContainer);
        content.addView(playerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mVideoController != null) {
            removeView(mVideoController);
            // The controller moves with the container and sits above the texture.
            playerContainer.addView(mVideoController);
        }
        fullScreen = true;
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        // Reverses startFullScreen.
        if (!fullScreen) return;
        Activity activity = findActivity(getContext());
        if (activity == null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.removeView(playerContainer);
        if (mVideoController != null) {
            playerContainer.removeView(mVideoController);
        }
        // Index 0 puts the container back beneath the controller.
        addView(playerContainer, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mVideoController != null) addView(mVideoController);
        fullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean onBackPressed() {
        // Returns false without a controller, so the caller handles the back press itself.
        return mVideoController != null && mVideoController.onBackPressed();
    }

    protected void keepScreenOn(boolean on) {
        // Uses the view's keep-screen-on flag, which holds only while this view is visible.
        setKeepScreenOn(on);
    }

    @Nullable
    protected static Activity findActivity(Context context) {
        // Unwraps wrappers such as a themed context around an Activity; for an application context
        // it returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // PlayerEventListener

    @Override
    public void onError() {
        keepScreenOn(false);
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onCompletion() {
        keepScreenOn(false);
        // Resets the position so a later start or replay begins from the start.
        startPosition = 0;
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onInfo(int what, int extra) {
        // 701 and 702 store the extra as the buffered percent and set buffering or buffered. 3
        // marks playing. 10001 rotates the texture by the extra in degrees. Other codes are
        // ignored.
        switch (what) {
            case 701:
                bufferedPercent = extra;
                setPlayState(STATE_BUFFERING);
                break;
            case 702:
                bufferedPercent = extra;
                setPlayState(STATE_BUFFERED);
                break;
            case 3:
                setPlayState(STATE_PLAYING);
                keepScreenOn(true);
                // pauseOnPlay is static, so it applies to every instance.
                if (pauseOnPlay) pause();
                break;
            case 10001:
                if (textureView != null) textureView.setRotation(extra);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPrepared() {
        // PREPARED must be set first: seekTo acts only inside isInPlaybackState, so the reverse
        // order would drop the start seek.
        setPlayState(STATE_PREPARED);
        if (startPosition > 0) seekTo(startPosition);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        // The size is always stored for getVideoSize, but a relayout is requested only when both
        // sides are positive.
        if (textureView != null && width > 0 && height > 0) {
            textureView.requestLayout();
        }
    }

    // TextureView.SurfaceTextureListener

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        // On a re-attach the TextureView offers a new texture; handing back the kept one keeps the
        // surface the player draws to.
        if (surfaceTexture != null) {
            textureView.setSurfaceTexture(surfaceTexture);
            return;
        }
        surfaceTexture = texture;
        surface = new Surface(texture);
        // If no player exists yet, addDisplay passes the surface on the next startPlay or replay.
        if (mMediaPlayer != null) mMediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
    }

    /**
     * Returning false tells the TextureView not to release the texture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        // kept for the next attach, released with the view
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the controller's progress stops; playback is neither paused nor released here.
        if (mVideoController != null) mVideoController.stopProgress();
    }

    /** Visibility of the view that draws the video. */
    public View getRenderView() {
        // Null before the first startPlay and after release.
        return textureView;
    }
}

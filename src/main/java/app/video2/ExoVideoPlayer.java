package app.video2;

import app.compat.f0_2;
import app.compat.n_2;
import app.compat.z_2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioTrack;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import app.callback.DispatchTask;
import app.player.AppConfig;

import com.core.video.cache.LocalProxyManager;
import com.core.video.videoplayer.player.BaseVideoView;
import com.core.video.videoplayer.player.PlayerFactory;
import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.j_2;
import com.google.android.exoplayer2.l_2;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.s_2;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.u;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.v_2;
import com.google.common.collect.ImmutableList;

import i7.a1_2;
import i7.e0_2;
import i7.e_2;
import i7.q_2;
import i7.t_2;
import i7.z0_2;

import i8.a0_2;
import i8.p_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import o7.f_2;

import x8.k_2;

import y8.h_2;

/**
 * Adapts the player to PlayerFactory and is also registered on exoPlayer.l and exoPlayer.r, so
 * state, size and error callbacks below reach the BaseVideoView listener.
 */
public final class ExoVideoPlayer extends PlayerFactory implements v_2.b, j7.b {

    public j_2 exoPlayer;
    public e_2 renderersFactory;
    public i7.d_2 loadControl;
    public k_2 trackSelector;
    public long lastSpeedTimeMs = 0;
    public long lastRxBytes = 0;
    public Context appContext;
    public DataSourceHelper proxy;
    public i8.a_2 mediaSource;
    public u playbackParameters;
    public boolean prepared;

    /**
     * All players share one DataSourceHelper, created once under the class lock.
     */
    public ExoVideoPlayer(Context context) {
        appContext = context.getApplicationContext();
        if (DataSourceHelper.instance == null) {
            synchronized (DataSourceHelper.class) {
                if (DataSourceHelper.instance == null) {
                    DataSourceHelper.instance = new DataSourceHelper(context);
                }
            }
        }
        proxy = DataSourceHelper.instance;
    }

    @Override
    public final void init() {
        if (renderersFactory == null) {
            renderersFactory = new e_2(appContext);
            renderersFactory.c = 2;

        }
        if (loadControl == null) {
            // Playback starts after 3 s of buffer, or 5 s after a rebuffer, and loading aims for
            // 120 s up to a 600 s cap.
            int bufferForPlaybackMs = 3_000;
            int bufferForPlaybackAfterRebufferMs = 5_000;
            int minBufferMs = 120_000;
            int maxBufferMs = 600_000;

            // Each call names a value and its lower bound, so the order 0 <= 3000, 5000 <= 120000
            // <= 600000 must hold if these numbers change.
            i7.d_2.i(bufferForPlaybackMs, 0, "bufferForPlaybackMs", "0");
            i7.d_2.i(bufferForPlaybackAfterRebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0");
            i7.d_2.i(minBufferMs, bufferForPlaybackMs, "minBufferMs", "bufferForPlaybackMs");
            i7.d_2.i(minBufferMs, bufferForPlaybackAfterRebufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            i7.d_2.i(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs");

            y8.k_2 allocator = new y8.k_2();
            loadControl = new i7.d_2(allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs);

        }
        if (trackSelector == null) {
            trackSelector = new k_2(appContext);

        }
        // Every builder setting must be made before r is set; each step asserts !r first.
        i7.p_2 playerBuilder = new i7.p_2(appContext, renderersFactory);

        // Player callbacks run on the main looper, so the listener methods below run on the UI
        // thread.
        Looper looper = Looper.getMainLooper();

        a9.a_2.d(!playerBuilder.r);
        Objects.requireNonNull(looper);
        playerBuilder.i = looper;
        k_2 selector = trackSelector;
        a9.a_2.d(!playerBuilder.r);
        Objects.requireNonNull(selector);
        // The suppliers hand back the same selector and control, so a second init() reuses them.
        playerBuilder.e = () -> selector;

        i7.d_2 control = loadControl;
        a9.a_2.d(!playerBuilder.r);
        Objects.requireNonNull(control);
        playerBuilder.f = () -> control;

        // Marks the builder as used, so it builds at most one player.
        a9.a_2.d(!playerBuilder.r);
        playerBuilder.r = true;

        exoPlayer = new j_2(playerBuilder);
        // Starts with play requested, so prepare() begins playback without a start() call.
        exoPlayer.G(true);
        if (AppConfig.getInstance().logEnabled && trackSelector != null) {
            a9.i_2 analyticsListener = new a9.i_2();
            exoPlayer.r.p1(analyticsListener);
        }

        // release() later removes this object only from exoPlayer.l.
        exoPlayer.l.a(this);
        exoPlayer.r.p1(this);
    }

    /**
     * Only builds the media source; nothing loads until prepare().
     */
    @Override
    public final void setDataSource(String path, Map<String, String> headers) {
        Objects.requireNonNull(proxy);
        Uri uri = Uri.parse(path);

        // Lowercased so ".M3U8" also matches; the Uri keeps the original case.
        final String lowercasePath = path.toLowerCase();
        final boolean isM3u8 = LocalProxyManager.buildSniffBean(lowercasePath).isM3u8();
        // A path counts as HLS if it contains .m3u8 or the sniffer says so; everything else is
        // progressive.
        final boolean isProgressive = !lowercasePath.contains(".m3u8") && !isM3u8;
        final int type = isProgressive ? 4 : 2; // 2: HLS, 4: progressive

        Map<String, String> systemHeaders = headers;
        // Null or empty headers fall back to the helper's User-Agent alone; non-empty headers are
        // used as given, with no User-Agent added.
        if (systemHeaders == null || headers.isEmpty()) {
            systemHeaders = new HashMap<>();
            systemHeaders.put("User-Agent", proxy.userAgent);
        }

        final h_2.a_2 dataSourceFactory = proxy.createDataSourceFactory(systemHeaders);
        switch (type) {
            case 2:
                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);

                com.google.android.exoplayer2.p_2 mediaItem = com.google.android.exoplayer2.p_2.g;

                com.google.android.exoplayer2.p_2.b builder = new com.google.android.exoplayer2.p_2.b();

                builder.b = uri;
                mediaItem = builder.a();
                Objects.requireNonNull(mediaItem.b_3);
                final m8.d_2 playlistParserFactory;

                playlistParserFactory = factory.c;
                List<StreamKey> streamKeys = mediaItem.b_3.d;
                m8.d_2 playlistParser = playlistParserFactory;
                // With stream keys the parser is wrapped to filter to those keys; otherwise the
                // factory's parser is used directly.
                if (!streamKeys.isEmpty()) {
                    playlistParser = new m8.b(playlistParserFactory, streamKeys);
                }


                l8.f_2 extractorFactory = factory.a;
                l8.d_2 locationPolicy = factory.b;
                oc.a_2 eventListener = factory.e;
                com.google.android.exoplayer2.drm.c_2 drmSessionManager = factory.f.b(mediaItem);
                com.google.android.exoplayer2.upstream.b loadErrorHandlingPolicy = factory.g;
                b7.l_2 playlistTrackerFactory = factory.d;
                l8.f_2 playlistDataSourceFactory = factory.a;
                Objects.requireNonNull(playlistTrackerFactory);
                HlsMediaSource mediaSources = new HlsMediaSource(mediaItem,
                        extractorFactory,
                        locationPolicy,
                        eventListener,
                        drmSessionManager,
                        loadErrorHandlingPolicy,
                        new com.google.android.exoplayer2.source.hls.playlist.a_2(playlistDataSourceFactory, loadErrorHandlingPolicy, playlistParser),
                        factory.j,
                        factory.h,
                        factory.i
                );


                mediaSource = mediaSources;
                break;
            case 4:
                // The progressive source uses the same header-aware data source factory as HLS.
                f_2 dataSourceFactorys = new f_2();

                com.ss.ttvideoengine.strategy.a_2 strategy = new com.ss.ttvideoengine.strategy.a_2(dataSourceFactorys);

                com.google.android.exoplayer2.drm.a_2 drmSessionManagerProvider2 = new com.google.android.exoplayer2.drm.a_2();
                com.google.android.exoplayer2.upstream.b loadErrorHandlingPolicy2 = new com.google.android.exoplayer2.upstream.b();


                com.google.android.exoplayer2.p_2 mediaItem2 = com.google.android.exoplayer2.p_2.g;

                com.google.android.exoplayer2.p_2.b builder2 = new com.google.android.exoplayer2.p_2.b();
                builder2.b = uri;
                mediaItem2 = builder2.a();
                Objects.requireNonNull(mediaItem2.b_3);
                Object tag = mediaItem2.b_3.g;

                com.google.android.exoplayer2.drm.c_2 drmSessionManager2 = drmSessionManagerProvider2.b(mediaItem2);

                mediaSource = new i8.v_2(
                        mediaItem2,
                        dataSourceFactory,
                        strategy,
                        drmSessionManager2,
                        loadErrorHandlingPolicy2,
                        1024 * 1024
                );
                break;
        }

    }

    @Override
    public final void setDataSourceFd(AssetFileDescriptor fd) {

    }

    /**
     * No-op before init() or after release().
     */
    @Override
    public final void start() {
        if (exoPlayer == null) return;
        exoPlayer.G(true);
    }

    @Override
    public final void pause() {
        if (exoPlayer == null) return;
        exoPlayer.G(false);
    }

    /**
     * Empties the playlist and drops the surface, but keeps the player and mediaSource so
     * prepare() can start the same source again.
     */
    @Override
    public final void stop() {
        if (exoPlayer != null) {
            j_2 player = exoPlayer;
            player.O();
            player.O();
            player.y.e(player.j(), 1);
            player.J(null);
            Object emptyCues = n8.c_2.b;
            ImmutableList cues = ImmutableList.of();
            long positionUs = player.Z.r;
            new n8.c_2(cues);
            j_2 current = exoPlayer;
            Objects.requireNonNull(current);
            current.O();
            // Remove every media item from the playlist
            int size = current.o.size();
            // The min with Integer.MAX_VALUE leaves size unchanged, so every item from index 0 is
            // removed.
            int count = Math.min(Integer.MAX_VALUE, size);
            // An already empty playlist is left untouched.
            if (size > 0 && count != 0) {
                z0_2 newInfo = current.D(count);
                current.M(newInfo, 0, 1, false, !newInfo.b.a.equals(current.Z.b.a), 4, current.t(newInfo), -1);
            }
            exoPlayer.O();
            exoPlayer.I(null);
            // With no surface attached, the size is reported as 0 x 0.
            exoPlayer.B(0, 0);
            // Cleared so the next ready state is reported as buffering end, not onPrepared.
            prepared = false;

        }
    }

    /**
     * Does nothing without init() and setDataSource(). It first replaces the whole playlist with
     * mediaSource, then prepares.
     */
    @Override
    public final void prepare() {
        if (exoPlayer == null) return;
        if (mediaSource == null) {
            return;
        }
        // Parameters stored by setVolume() before the player existed are applied here.
        if (playbackParameters != null) {
            exoPlayer.H(playbackParameters);
        }
        // Set before the player can reach ready, so the first ready state in K() becomes
        // onPrepared.
        prepared = true;
        // Set the media source as the only playlist item
        j_2 player = exoPlayer;
        i8.a_2 source = mediaSource;
        player.O();
        List list = Collections.singletonList(source);
        player.O();
        player.O();
        player.u();
        player.getCurrentPosition();
        player.E++;
        // Existing items are removed first, so the playlist ends up holding only this source.
        if (!player.o.isEmpty()) {
            player.E(player.o.size());
        }
        ArrayList holders = new ArrayList<>();
        for (int index = 0; index < list.size(); index++) {
            s_2.c_2 holder = new s_2.c_2((p_2) list.get(index), player.p);
            holders.add(holder);
            // index + 0 places the new items at the front of the now empty list.
            player.o.add(index + 0, new j_2.d_2(holder.b, holder.a.o));
        }
        player.J = player.J.h(holders.size());
        a1_2 timeline = new a1_2(player.o, player.J);
        if (!timeline.r() && -1 >= timeline.i) {
            throw new IllegalSeekPositionException();
        }
        int windowIndex = timeline.b(false);
        z0_2 maskedInfo = player.z(player.Z, timeline, player.A(timeline, windowIndex, -9223372036854775807L));
        int state = maskedInfo.e;
        // An idle player stays idle; otherwise it shows buffering while the start window exists,
        // and ended if not.
        if (windowIndex != -1 && state != 1) {
            if (!timeline.r() && windowIndex < timeline.i) {
                state = 2;
            } else {
                state = 4;
            }
        }
        z0_2 newInfo = maskedInfo.f(state);
        l_2 internalPlayer = player.k;
        // -9223372036854775807L is the library's unset time, so playback starts at the default
        // position.
        long startPositionUs = f0_2.K(-9223372036854775807L);
        a0_2 shuffleOrder = player.J;
        ((z_2.a_2) internalPlayer.h.e(17, new l_2.a_2(holders, shuffleOrder, windowIndex, startPositionUs, null))).b();
        player.M(newInfo, 0, 1, false, !player.Z.b.a.equals(newInfo.b.a) && !player.Z.a.r(), 4, player.t(newInfo), -1);

        // Prepare the player
        j_2 current = exoPlayer;
        current.O();
        boolean playWhenReady = current.j();
        // Audio focus decides the play command for the buffering state.
        int playerCommand = current.y.e(playWhenReady, 2);
        current.L(playWhenReady, playerCommand, j_2.w(playWhenReady, playerCommand));
        z0_2 currentInfo = current.Z;
        // Only an idle player is moved on: to ended for an empty timeline, otherwise to buffering.
        if (currentInfo.e == 1) {
            z0_2 clearedInfo = currentInfo.d(null);
            z0_2 preparingInfo = clearedInfo.f(clearedInfo.a.r() ? 4 : 2);
            current.E++;
            ((z_2.a_2) current.k.h.b(0)).b();
            current.M(preparingInfo, 1, 1, false, false, 5, -9223372036854775807L, -1);
        }
    }

    /**
     * time is in milliseconds and is converted for the internal player further down.
     */
    @Override
    public final void seekTo(long time) {
        if (exoPlayer == null) return;
        j_2 player = exoPlayer;
        int windowIndex = player.p();
        player.O();
        a9.a_2.a(windowIndex >= 0);
        player.r.O();
        c0_2 timeline = player.Z.a;
        // Seeks to a window beyond a non-empty timeline are dropped without notice.
        if (timeline.r() || windowIndex < timeline.q()) {
            player.E++;
            // While an ad plays, the seek is ignored but an update is still posted, so the
            // pending-operation count is settled.
            if (player.a()) {
                Log.w("ExoPlayerImpl", "seekTo ignored because an ad is playing");
                l_2.d_2 playbackInfoUpdate = new l_2.d_2(player.Z);
                playbackInfoUpdate.a(1);
                j_2 owner = player.j.b;
                owner.i.i(new DispatchTask(owner, playbackInfoUpdate, 2));
            } else {
                // An idle player stays idle; any other state shows buffering during the seek.
                int newState = player.getPlaybackState() != 1 ? 2 : 1;
                int oldWindowIndex = player.p();
                z0_2 newInfo = player.z(player.Z.f(newState), timeline, player.A(timeline, windowIndex, time));
                l_2 internalPlayer = player.k;
                long positionUs = f0_2.K(time);
                ((z_2.a_2) internalPlayer.h.e(3, new l_2.g_2(timeline, windowIndex, positionUs))).b();
                player.M(newInfo, 0, 1, true, true, 1, player.t(newInfo), oldWindowIndex);
            }
        }
    }

    @Override
    public final void setSurface(Surface surface) {
        if (exoPlayer == null) return;
        exoPlayer.O();
        exoPlayer.I(surface);

        // A real surface is reported as -1 x -1 rather than a measured size; a null surface as 0 x
        // 0.
        int i = -1;
        if (surface == null) {
            i = 0;
        }

        exoPlayer.B(i, i);
    }

    @Override
    public final void setDisplay(SurfaceHolder holder) {
        // A null holder detaches the surface, the same as setSurface(null).
        if (holder == null) setSurface(null);
        else
            setSurface(holder.getSurface());

    }

    /**
     * Stored even without a player so prepare() can apply it; getVolume() reads it back.
     */
    @Override
    public final void setVolume(float volume) {
        playbackParameters = new u(volume, 1f);
        if (exoPlayer != null) {
            exoPlayer.H(playbackParameters);
        }
    }

    @Override
    public final void setLooping(boolean isLooping) {
        if (exoPlayer == null) return;
        int repeatMode = 2;
        if (!isLooping) {
            repeatMode = 0;
        }
        exoPlayer.O();
        // An unchanged mode sends nothing and fires no event.
        if (exoPlayer.D != repeatMode) {
            exoPlayer.D = repeatMode;
            ((z_2.a_2) exoPlayer.k.h.g(11, repeatMode, 0)).b();
            exoPlayer.l.c(8, new t_2(repeatMode));
            exoPlayer.K();
            exoPlayer.l.b();
        }
    }

    @Override
    public final void setStereoVolume(float left, float right) {
        if (exoPlayer != null) {
            exoPlayer.O();

            // Left and right are averaged and clamped to 0..1; e.g. 0.4 and 1.2 give 0.8.
            float z = f0_2.h((left + right) / 2.0f, 0.0f, 1.0f);
            // Same value: no renderer message and no event.
            if (exoPlayer.T == z) {
                return;
            }
            exoPlayer.T = z;
            // Scaled by y.g before it reaches the renderers.
            exoPlayer.F(1, 2, exoPlayer.y.g * z);
            exoPlayer.l.e(22, new q_2(z));


        }

    }

    /**
     * Unregisters this listener, shuts the internal player down and drops the reference, so later
     * player calls are no-ops until init() runs again.
     */
    @Override
    public final void release() {
        if (exoPlayer != null) {
            exoPlayer.O();
            n_2 listeners = exoPlayer.l;
            listeners.f();

            // Only this object's entries are released and removed.
            Iterator it = listeners.d.iterator();
            while (it.hasNext()) {
                n_2.c_2 next = (n_2.c_2) it.next();
                if (next.a.equals(this)) {
                    next.a(listeners.c);
                    listeners.d.remove(next);
                }
            }
            j_2 player = exoPlayer;
            Objects.requireNonNull(player);

            StringBuilder releaseVersion = new StringBuilder();
            releaseVersion.append("Release ");
            releaseVersion.append(Integer.toHexString(System.identityHashCode(player)));
            releaseVersion.append(" [");
            releaseVersion.append("ExoPlayerLib/2.18.6");
            releaseVersion.append("] [");
            releaseVersion.append(f0_2.e);
            releaseVersion.append("] [");
            HashSet<String> registeredModules = e0_2.a;
            String registeredModulesString;
            synchronized (e0_2.class) {
                registeredModulesString = e0_2.b;
            }
            releaseVersion.append(registeredModulesString);
            releaseVersion.append("]");
            Log.i("ExoPlayerImpl", releaseVersion.toString());

            player.O();
            // The held AudioTrack is released here only when f0_2.a is below 21.
            if (f0_2.a < 21) {
                AudioTrack audioTrack = player.M;
                if (audioTrack != null) {
                    audioTrack.release();
                    player.M = null;
                }
            }
            player.x.a();
            com.google.android.exoplayer2.a0_2 volumeManager = player.z;
            com.google.android.exoplayer2.a0_2.b receiver = volumeManager.e;
            if (receiver != null) {
                // A failed unregister is logged and not rethrown, so release carries on.
                try {
                    volumeManager.a.unregisterReceiver(receiver);
                } catch (RuntimeException e) {
                    Log.w("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                volumeManager.e = null;
            }
            player.A.b = false;
            player.B.b = false;
            com.google.android.exoplayer2.c_2 audioFocusManager = player.y;
            audioFocusManager.c = null;
            audioFocusManager.a();
            l_2 internalPlayer = player.k;
            boolean released;
            synchronized (internalPlayer) {
                // Waits for the playback thread only if it is not already released and is still
                // alive.
                if (!internalPlayer.z && internalPlayer.j.getThread().isAlive()) {
                    internalPlayer.h.k(7);
                    internalPlayer.o0(() -> internalPlayer.z, internalPlayer.v);
                    released = internalPlayer.z;
                } else {
                    released = true;
                }
            }
            // If release was not confirmed, listeners get event 10 and release still continues.
            if (!released) {
                player.l.e(10, m4.a_2.c);
            }
            player.l.d();
            player.i.c();
            player.t.i(player.r);


            // Playback info goes to idle, then its buffered position is set to the current
            // position and the total buffered to 0.
            z0_2 idleInfo = player.Z.f(1);
            player.Z = idleInfo;
            z0_2 resetInfo = idleInfo.a(idleInfo.b);
            player.Z = resetInfo;
            resetInfo.p = resetInfo.r;
            player.Z.q = 0L;
            player.r.release();
            player.h.b();
            Surface surface = player.O;
            if (surface != null) {
                surface.release();
                player.O = null;
            }
            n8.c_2 emptyCues = n8.c_2.b;

            // Dropping the reference makes later calls need a new init().
            exoPlayer = null;
        }
        // Reset even when there was no player.
        prepared = false;
        playbackParameters = null;
    }

    @Override
    public final long getCurrentPosition() {
        if (exoPlayer == null) return 0;
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public final long getDuration() {
        if (exoPlayer == null) return 0;
        return exoPlayer.v();
    }

    /**
     * Buffered share of the duration, clamped to 0..100. It is 0 with no player or when either
     * time is unset, and 100 when the duration is 0.
     */
    @Override
    public final int getBufferedPercent() {
        int percent = 0;
        if (exoPlayer != null) {
            exoPlayer.O();
            boolean isPlayingAd = exoPlayer.a();
            long bufferedPositionMs;
            if (isPlayingAd) {
                z0_2 playbackInfo = exoPlayer.Z;
                if (playbackInfo.k.equals(playbackInfo.b)) {
                    bufferedPositionMs = f0_2.V(exoPlayer.Z.p);
                } else {
                    bufferedPositionMs = exoPlayer.v();
                }
            } else {
                exoPlayer.O();
                if (exoPlayer.Z.a.r()) {
                    bufferedPositionMs = exoPlayer.b0;
                } else {
                    z0_2 playbackInfo = exoPlayer.Z;
                    if (playbackInfo.k.d != playbackInfo.b.d) {
                        bufferedPositionMs = playbackInfo.a.o(exoPlayer.p(), exoPlayer.a).b();
                    } else {
                        long contentBufferedPositionUs = playbackInfo.p;
                        if (exoPlayer.Z.k.a()) {
                            z0_2 loadingInfo = exoPlayer.Z;
                            c0_2.b period = loadingInfo.a.i(loadingInfo.k.a, exoPlayer.n);
                            long groupTimeUs = period.d(exoPlayer.Z.k.b);
                            // Long.MIN_VALUE means end of source, so the period duration is used
                            // instead.
                            contentBufferedPositionUs = groupTimeUs == Long.MIN_VALUE ? period.d : groupTimeUs;
                        }
                        z0_2 currentInfo = exoPlayer.Z;
                        bufferedPositionMs = f0_2.V(exoPlayer.C(currentInfo.a, currentInfo.k, contentBufferedPositionUs));
                    }
                }
            }
            long durationMs = exoPlayer.v();
            if (bufferedPositionMs != -9223372036854775807L && durationMs != -9223372036854775807L) {
                if (durationMs == 0L) {
                    return 100;
                }
                // Multiplying first keeps precision: 45000 * 100 / 180000 = 25.
                percent = f0_2.i((int) ((bufferedPositionMs * 100) / durationMs), 0, 100);
                return percent;
            }
        }
        return percent;
    }

    @Override
    public final float getVolume() {
        if (playbackParameters != null) {
            return playbackParameters.a;
        }
        return 1f;
    }

    /**
     * True only while buffering (2) or ready (3) and play is requested.
     */
    @Override
    public final boolean isPlaying() {
        if (exoPlayer == null) return false;
        int state = exoPlayer.getPlaybackState();
        if (state == 3 || state == 2) {
            return exoPlayer.j();
        } else {
            return false;
        }
    }

    /**
     * The rate comes from the change since the last call, e.g. 500 more KB over 2000 ms gives 250
     * and returns 250000.
     */
    @Override
    public final long getNetworkSpeed() {
        long speed;
        if (appContext == null) {
            speed = 0;
        } else {
            int uid = appContext.getApplicationInfo().uid;
            // When per-uid counting is unsupported (-1), the reading is 0.
            long rxKb = TrafficStats.getUidRxBytes(uid) == -1 ? 0 : TrafficStats.getTotalRxBytes() / 1024;
            long currentTimeMillis = System.currentTimeMillis();
            long elapsedMs = currentTimeMillis - this.lastSpeedTimeMs;
            // A second call in the same millisecond returns 0 and keeps the old baseline, avoiding
            // a divide by zero.
            if (elapsedMs == 0) {
                return 0;
            }
            long kbPerSecond = ((rxKb - this.lastRxBytes) * 1000) / elapsedMs;
            this.lastSpeedTimeMs = currentTimeMillis;
            this.lastRxBytes = rxKb;
            speed = kbPerSecond * 1000;
        }

        return speed;
    }

    /**
     * Forwards width and height, plus a positive rotation as info 10001.
     */
    @Override
    public final void n(@NonNull b9.q_2 videoSize) {
        PlayerFactory.PlayerEventListener playerListener = this.playerEventListener;
        if (playerListener != null) {
            int width = videoSize.a;

            int height = videoSize.b;

            ((BaseVideoView) playerListener).onVideoSizeChanged(width, height);

            int rotationDegrees = videoSize.c;
            if (rotationDegrees > 0) {
                ((BaseVideoView) this.playerEventListener).onInfo(10001, rotationDegrees);
            }
        }

    }

    /**
     * While prepared is set, only ready matters, and it fires onPrepared plus info 3 once. After
     * that, buffering is info 701, ready is 702 with the buffered percent, and ended is
     * onCompletion. Idle is not forwarded.
     */
    @Override
    public final void K(int playbackState) {
        PlayerFactory.PlayerEventListener listener = this.playerEventListener;

        if (listener == null) return;
        if (this.prepared) {
            if (playbackState == 3) {
                ((BaseVideoView) this.playerEventListener).onPrepared();
                ((BaseVideoView) this.playerEventListener).onInfo(3, 0);
                this.prepared = false;
            }
            return;
        }

        if (playbackState != 2) {
            if (playbackState == 3) {
                int bufferedPercent = this.getBufferedPercent();

                ((BaseVideoView) this.playerEventListener).onInfo(702, bufferedPercent);
            } else if (playbackState == 4) {
                ((BaseVideoView) this.playerEventListener).onCompletion();
            }
        } else {
            int bufferedPercent = this.getBufferedPercent();

            ((BaseVideoView) this.playerEventListener).onInfo(701, bufferedPercent);
        }
    }

    /**
     * Every playback error becomes onError with no details passed on.
     */
    @Override
    public final void I0(@NonNull PlaybackException error) {
        PlayerFactory.PlayerEventListener listener = this.playerEventListener;
        if (listener != null) {
            ((BaseVideoView) listener).onError();
        }

    }
}

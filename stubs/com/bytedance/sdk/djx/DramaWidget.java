// Stand-in part for the short-drama SDK (not served): its widgets, a small replacement of the SDK's
// player and feed UI. A detail widget's fragment (a video surface under the title and episode) plays
// the drama from the episode asked with ExoPlayer while it is resumed, goes on to the next episode
// at the end, and puts the drama in the service's history at each episode that starts playing. An
// episode past the free ones first runs the unlock flow through the app's listener: the app
// confirms, an ad unlock asks the app's own ad (showCustomAd, MODE_SPECIFIC) and ends as that ad
// reports; the SDK's own ads never fill. A locked episode does not play. A draw widget's fragment
// pages the recommended dramas vertically, each page a detail fragment from the first episode.
package com.bytedance.sdk.djx;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener.UnlockErrorStatus;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;

final class DramaWidget implements IDJXWidget {
    private final Fragment fragment;

    private DramaWidget(Fragment fragment) {
        this.fragment = fragment;
    }

    static DramaWidget detail(long id, int index, DJXDramaDetailConfig config) {
        Detail detail = new Detail();
        detail.id = id;
        detail.episode = Math.max(1, index);
        detail.config = config;
        return new DramaWidget(detail);
    }

    static DramaWidget draw(DJXDramaDetailConfig config) {
        Draw draw = new Draw();
        draw.config = config;
        return new DramaWidget(draw);
    }

    /** Plays one drama from an episode; the player lives while the view does. */
    public static final class Detail extends Fragment {
        long id;
        int episode = 1;
        DJXDramaDetailConfig config;
        private int unlockedTo;
        private int asked;
        private ExoPlayer player;
        private SurfaceView surface;
        private TextView label;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            root.setBackgroundColor(Color.BLACK);
            surface = new SurfaceView(root.getContext());
            root.addView(surface, new FrameLayout.LayoutParams(-1, -1));
            label = new TextView(root.getContext());
            label.setTextColor(Color.WHITE);
            label.setTextSize(16);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            label.setPadding(pad, pad, pad, 3 * pad);
            root.addView(label, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
            return root;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (player != null) player.play();
            else if (label != null) open(episode);
        }

        @Override
        public void onPause() {
            super.onPause();
            if (player != null) player.pause();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (player != null) player.release();
            player = null;
            label = null;
        }

        private void open(int n) {
            DramaService.Drama drama = DramaService.INSTANCE.drama(id);
            if (drama == null || label == null) return;
            episode = Math.min(n, drama.episodes.size());
            label.setText(drama.title + "  第" + episode + "集 / 共" + drama.episodes.size() + "集");
            if (config != null && config.unlockListener != null && episode > config.freeSet && episode > unlockedTo) {
                label.append("  未解锁");
                if (player != null) player.stop();
                if (asked != episode) {
                    asked = episode;
                    DJXDrama model = DramaService.INSTANCE.model(id);
                    int locked = episode;
                    new Handler(Looper.getMainLooper()).post(() -> unlock(model, locked));
                }
                return;
            }
            if (player == null) {
                player = new ExoPlayer.Builder(requireContext()).build();
                player.setVideoSurfaceView(surface);
                player.addListener(new Player.Listener() {
                    @Override
                    public void onIsPlayingChanged(boolean playing) {
                        if (playing) DramaService.INSTANCE.watched(id, episode);
                    }

                    @Override
                    public void onPlaybackStateChanged(int state) {
                        if (state == Player.STATE_ENDED && episode < drama.episodes.size()) open(episode + 1);
                    }
                });
            }
            player.setMediaItem(MediaItem.fromUri(drama.episodes.get(episode - 1)));
            player.prepare();
            player.setPlayWhenReady(isResumed());
        }

        private void unlock(DJXDrama drama, int locked) {
            IDJXDramaUnlockListener listener = config.unlockListener;
            listener.unlockFlowStart(drama, info -> {
                if (info == null || info.cancelUnlock) {
                    listener.unlockFlowEnd(drama, UnlockErrorStatus.USER_CANCEL, null);
                } else if (info.method == DJXDramaUnlockMethod.METHOD_AD && config.adMode == DJXDramaUnlockAdMode.MODE_SPECIFIC) {
                    listener.showCustomAd(drama, new IDJXDramaUnlockListener.CustomAdCallback() {
                        @Override
                        public void onShow(String adId) {
                        }

                        @Override
                        public void onRewardVerify(DJXRewardAdResult result) {
                            boolean verified = result != null && result.isVerified();
                            listener.unlockFlowEnd(drama, verified ? null : UnlockErrorStatus.AD_ERROR, null);
                            if (verified) {
                                unlockedTo = locked + Math.max(1, info.lockSet) - 1;
                                if (episode == locked) open(locked);
                            }
                        }

                        @Override
                        public void onError() {
                            listener.unlockFlowEnd(drama, UnlockErrorStatus.AD_ERROR, null);
                        }
                    });
                } else {
                    listener.unlockFlowEnd(drama, UnlockErrorStatus.AD_ERROR, null);
                }
            }, null);
        }
    }

    /** The recommended dramas, one page each, swiped vertically. */
    public static final class Draw extends Fragment {
        DJXDramaDetailConfig config;
        private final List<DJXDrama> dramas = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            ViewPager2 pager = new ViewPager2(inflater.getContext());
            pager.setId(View.generateViewId());
            pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
                @Override
                public int getItemCount() {
                    return dramas.size();
                }

                @Override
                public Fragment createFragment(int position) {
                    return detail(dramas.get(position).id, 1, config).fragment;
                }
            };
            pager.setAdapter(adapter);
            DramaService.INSTANCE.requestAllDramaByRecommend(1, 0, new IDJXService.IDJXCallback<List<DJXDrama>>() {
                @Override
                public void onSuccess(List<DJXDrama> data, DJXOthers others) {
                    dramas.clear();
                    dramas.addAll(data);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(DJXError error) {
                }
            });
            return pager;
        }
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void destroy() {
    }
}

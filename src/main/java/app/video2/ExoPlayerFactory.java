/*
 * Supplies the player implementation: each createPlayer call returns a new ExoVideoPlayer for the
 * given context.
 */
package app.video2;

import android.content.Context;

import app.player.BasePlayerFactory;

import com.core.video.videoplayer.player.PlayerFactory;

public final class ExoPlayerFactory extends BasePlayerFactory {
    @Override
    public final PlayerFactory createPlayer(Context context) {
        return new ExoVideoPlayer(context);
    }
}

package app.player;

import android.content.Context;

import com.core.video.videoplayer.player.PlayerFactory;

/** Makes the player a video view plays with. */
public abstract class BasePlayerFactory {
    public abstract PlayerFactory createPlayer(Context context);
}

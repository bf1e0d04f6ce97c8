/*
 * Plugs the system media player into BasePlayerFactory: each createPlayer call returns a new
 * AndroidMediaPlayer for the given context.
 */
package playerfactory;

import android.content.Context;

import com.core.video.videoplayer.player.PlayerFactory;

import app.player.BasePlayerFactory;

/** Makes players on the system's MediaPlayer. */
public class DefaultPlayerFactory extends BasePlayerFactory {
    @Override
    public PlayerFactory createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}

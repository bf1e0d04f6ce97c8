// Stand-in for the short-drama SDK's com.bytedance.sdk.djx.utils.AudioUtils (not served): audio
// focus for the SDK's player, through AudioManager when the SDK has a context (the stand-in SDK
// never starts, so it has none and requests nothing).
package com.bytedance.sdk.djx.utils;

import android.content.Context;
import android.media.AudioManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AudioUtils {
    private static final AudioUtils INSTANCE = new AudioUtils();

    private final List<IAudioFocusChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final AudioManager.OnAudioFocusChangeListener focusListener = change -> {
        for (IAudioFocusChangeListener l : listeners) {
            if (change == AudioManager.AUDIOFOCUS_GAIN) {
                l.gain();
            } else if (change == AudioManager.AUDIOFOCUS_LOSS) {
                l.loss();
            } else if (change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                l.lossTransient();
            } else if (change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                l.lossTransientCanDuck();
            }
        }
    };

    public static AudioUtils getInstance() {
        return INSTANCE;
    }

    private static AudioManager audioManager() {
        Context context = InnerManager.getContext();
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @SuppressWarnings("deprecation")
    public void requestAudioFocus() {
        AudioManager manager = audioManager();
        if (manager != null) {
            manager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    @SuppressWarnings("deprecation")
    public void abandonAudioFocus() {
        AudioManager manager = audioManager();
        if (manager != null) {
            manager.abandonAudioFocus(focusListener);
        }
    }

    public void addFocusChangeListener(IAudioFocusChangeListener listener) {
        listeners.add(listener);
    }

    public void removeFocusChangeListener(IAudioFocusChangeListener listener) {
        listeners.remove(listener);
    }

    public interface IAudioFocusChangeListener {
        void gain();

        void loss();

        void lossTransient();

        void lossTransientCanDuck();
    }
}

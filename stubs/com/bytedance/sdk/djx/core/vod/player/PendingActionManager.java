// Stand-in for the short-drama SDK's com.bytedance.sdk.djx.core.vod.player.PendingActionManager
// (not served): actions held until the player's surface is ready.
package com.bytedance.sdk.djx.core.vod.player;

import java.util.ArrayList;
import java.util.List;

public class PendingActionManager {
    private final List<Runnable> actions = new ArrayList<>();

    public void enqueueAction(Runnable action) {
        actions.add(action);
    }

    public void clearPendingActions() {
        actions.clear();
    }

    public void execPendingActions() {
        List<Runnable> run = new ArrayList<>(actions);
        actions.clear();
        for (Runnable action : run) {
            action.run();
        }
    }
}

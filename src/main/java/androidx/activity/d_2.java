package androidx.activity;

import player.PlayerUiTask;

/**
 * A posted step, chosen by kind. Kind 26 is the player sheet's one-second refresh: it runs the
 * PlayerUiTask again, which posts the next step while it should go on.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.kind == 26) {
            ((PlayerUiTask) this.target).run();
        }
    }
}

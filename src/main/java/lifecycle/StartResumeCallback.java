package lifecycle;

/**
 * Phase 0 replays onStart at stage 4. Any other phase replays onResume at stage 5.
 */
public final class StartResumeCallback implements LifecycleCallback {
    public final int phase;
    public final LifecycleHost owner;

    public StartResumeCallback(LifecycleHost owner, int phase) {
        this.phase = phase;
        if (phase != 1) {
            this.owner = owner;
        } else {
            this.owner = owner;
        }
    }

    @Override
    public final int getStage() {
        switch (phase) {
            case 0:
                return 4;
            default:
                return 5;
        }
    }

    @Override
    public final void invoke(LifecycleDelegate delegate) {
        switch (phase) {
            case 0:
                LifecycleHost.getDelegate(this.owner).onStart();
                return;
            default:
                LifecycleHost.getDelegate(this.owner).onResume();
                break;
        }
    }
}

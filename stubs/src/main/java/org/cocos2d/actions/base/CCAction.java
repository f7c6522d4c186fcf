package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/** Stand-in for the cocos2d-android engine: an action that runs on a node over its duration. */
public abstract class CCAction {
    private final float duration;
    private float elapsed;
    private CCNode target;

    protected CCAction(float duration) {
        this.duration = duration;
    }

    public float getDuration() {
        return duration;
    }

    public CCNode getTarget() {
        return target;
    }

    public void start(CCNode node) {
        target = node;
        elapsed = 0;
    }

    /** Advances the action by dt seconds; true once it is done. */
    public boolean step(float dt) {
        elapsed = Math.min(elapsed + dt, duration);
        update(duration == 0 ? 1 : elapsed / duration);
        return elapsed >= duration;
    }

    /** Sets the target as it is at t, from 0 (the start) to 1 (the end). */
    protected abstract void update(float t);
}

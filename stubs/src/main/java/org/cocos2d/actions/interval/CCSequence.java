package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

/** Stand-in for the cocos2d-android engine: runs its actions one after the other. */
public class CCSequence extends CCAction {
    private final CCAction[] actions;
    private int current;

    private CCSequence(float duration, CCAction[] actions) {
        super(duration);
        this.actions = actions;
    }

    public static CCSequence actions(CCAction... actions) {
        float duration = 0;
        for (CCAction action : actions) {
            duration += action.getDuration();
        }
        return new CCSequence(duration, actions);
    }

    @Override
    public void start(CCNode node) {
        super.start(node);
        current = 0;
        actions[0].start(node);
    }

    @Override
    public boolean step(float dt) {
        while (actions[current].step(dt)) {
            if (++current == actions.length) {
                return true;
            }
            actions[current].start(getTarget());
            // Leftover frame time is dropped here; the engine's sequence divides all elapsed time
            // among its actions.
            dt = 0;
        }
        return false;
    }

    @Override
    protected void update(float t) {
    }
}

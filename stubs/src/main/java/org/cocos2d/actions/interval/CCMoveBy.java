/*
 * Records the node's position at start, then sets each step's position to that start plus delta
 * times t.
 */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/** Stand-in for the cocos2d-android engine: moves its node by a delta, linearly over its duration. */
public class CCMoveBy extends CCAction {
    private final CGPoint delta;
    private CGPoint startPosition;

    private CCMoveBy(float duration, CGPoint delta) {
        super(duration);
        this.delta = delta;
    }

    public static CCMoveBy action(float duration, CGPoint delta) {
        return new CCMoveBy(duration, delta);
    }

    @Override
    public void start(CCNode node) {
        super.start(node);
        startPosition = node.getPosition();
    }

    @Override
    protected void update(float t) {
        getTarget().setPosition(startPosition.x + delta.x * t, startPosition.y + delta.y * t);
    }
}

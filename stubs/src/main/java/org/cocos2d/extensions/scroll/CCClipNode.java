package org.cocos2d.extensions.scroll;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGRect;

/** Stand-in for the cocos2d-android engine: a node that keeps the rect its drawing is clipped to. */
public class CCClipNode extends CCNode {
    private CGRect clipRect;

    public void setClipRect(CGRect rect) {
        clipRect = rect;
    }
}

package org.cocos2d.menus;

import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/** Stand-in for the cocos2d-android engine: a layer of items that take touches. */
public class CCMenu extends CCLayer {
    public static CCMenu menu(CCMenuItem... items) {
        CCMenu menu = new CCMenu();
        for (CCMenuItem item : items) {
            menu.addChild(item);
        }
        return menu;
    }

    /** Activates the top-most enabled item whose box on screen holds the point, if any. */
    public boolean ccTouchEnded(CGPoint point) {
        List<CCNode> children = getChildren();
        for (int i = children.size() - 1; i >= 0; i--) {
            CCMenuItem item = (CCMenuItem) children.get(i);
            CGPoint low = item.convertToWorldSpace(0, 0);
            CGPoint high = item.convertToWorldSpace(item.getContentSize().width, item.getContentSize().height);
            if (item.isEnabled() && point.x >= low.x && point.x <= high.x && point.y >= low.y && point.y <= high.y) {
                item.activate();
                return true;
            }
        }
        return false;
    }
}

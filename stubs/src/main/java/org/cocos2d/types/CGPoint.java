package org.cocos2d.types;

/** Stand-in for the cocos2d-android engine: a point, y counted from the bottom. */
public class CGPoint {
    public float x;
    public float y;

    public static CGPoint ccp(float x, float y) {
        CGPoint point = new CGPoint();
        point.x = x;
        point.y = y;
        return point;
    }

    public static CGPoint zero() {
        return ccp(0, 0);
    }
}

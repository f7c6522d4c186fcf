package org.cocos2d.types;

/** Stand-in for the cocos2d-android engine: a rectangle from its bottom-left origin. */
public class CGRect {
    public final CGPoint origin;
    public final CGSize size;

    public CGRect(CGPoint origin, CGSize size) {
        this.origin = origin;
        this.size = size;
    }
}

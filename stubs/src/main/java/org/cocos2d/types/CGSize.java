package org.cocos2d.types;

/** Stand-in for the cocos2d-android engine: a width and a height. */
public class CGSize {
    public float width;
    public float height;

    public static CGSize make(float width, float height) {
        CGSize size = new CGSize();
        size.width = width;
        size.height = height;
        return size;
    }
}

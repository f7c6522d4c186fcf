package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2d.types.CGSize;

/** Stand-in for the cocos2d-android engine: an image from the assets, centred on its position. */
public class CCSprite extends CCNode {
    public CCSprite() {
        setAnchorPoint(0.5f, 0.5f);
    }

    /** Loads the named PNG from the activity's assets and takes its size; a missing one fails. */
    public static CCSprite sprite(String name) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(name)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot load sprite image " + name, e);
        }
        CCSprite sprite = new CCSprite();
        sprite.setContentSize(CGSize.make(options.outWidth, options.outHeight));
        return sprite;
    }
}

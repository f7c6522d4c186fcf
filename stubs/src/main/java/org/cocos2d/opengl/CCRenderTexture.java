package org.cocos2d.opengl;

import android.graphics.Bitmap;

/**
 * Stand-in for the cocos2d-android engine's render texture. There is no renderer here: the texture
 * is a blank ARGB_8888 bitmap of its size, and that is the image it gives back.
 */
public class CCRenderTexture {
    private final Bitmap bitmap;

    private CCRenderTexture(int width, int height) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public static CCRenderTexture renderTexture(int width, int height) {
        return new CCRenderTexture(width, height);
    }

    public void begin() {
    }

    public void end() {
    }

    public Bitmap getImageFromBuffer(int width, int height, boolean flip) {
        return bitmap;
    }
}

/*
 * Holds a fixed 800x1280 design resolution and the per-axis factors that map it onto the real
 * display. The gamePoint, gameSize, gameWidth and gameHeight helpers multiply design values by
 * those factors. Init must run once the director knows its display size; before that, fx and fy
 * are 0 and every helper returns zero. Separately, it picks the next unused numbered PNG name in a
 * package-named folder on external storage.
 */
package com.ellefen.princessdressing;

import android.os.Environment;

import java.io.File;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class GameConfig {
    public static int CountForAds = 0;
    public static float fx;
    public static float fy;
    public static float screenHeight;
    public static float screenWidth;
    public static String strNewFileName;

    public static void Init() {
        screenWidth = 800.0f;
        screenHeight = 1280.0f;
        CGSize displaySize = CCDirector.sharedDirector().displaySize();
        // The axes scale independently, so the aspect ratio can stretch. A 480x800 display gives
        // fx 0.6 and fy 0.625.
        fx = displaySize.width / screenWidth;
        fy = displaySize.height / screenHeight;
    }

    public static CGPoint gamePoint(CGPoint point) {
        return CGPoint.ccp(point.x * fx, point.y * fy);
    }

    public static CGSize gameSize(CGSize size) {
        return CGSize.make(size.width * fx, size.height * fy);
    }

    public static CGPoint gamePoint(float x, float y) {
        return CGPoint.ccp(fx * x, fy * y);
    }

    public static CGSize gameSize(float w, float h) {
        return CGSize.make(fx * w, fy * h);
    }

    public static float gameWidth(float w) {
        return fx * w;
    }

    public static float gameHeight(float h) {
        return fy * h;
    }

    public static String getAvailableFileName() {
        // Returns the first missing name in the sequence mydol_0.png, mydol_1.png and so on, and
        // also stores it in strNewFileName. It never creates the file, so repeated calls return
        // the same name until that file is saved.
        String strBase = "mydol";
        int val = 0;
        strNewFileName = String.format("%s_%d.png", strBase, 0);
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + String.format("/%s", CCDirector.sharedDirector().getActivity().getPackageName()));
        if (!dir.exists()) {
            // If the folder cannot be made, nothing exists inside it, and the loop stops at
            // mydol_0.png.
            dir.mkdirs();
        }
        // Count up until a file name not yet taken is found
        while (new File(dir.toString(), strNewFileName).exists()) {
            // With mydol_0.png and mydol_1.png present, the loop runs twice and returns
            // mydol_2.png.
            val++;
            strNewFileName = String.format("%s_%d.png", strBase, val);
        }
        return strNewFileName;
    }
}

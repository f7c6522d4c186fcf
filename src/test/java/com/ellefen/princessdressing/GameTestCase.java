package com.ellefen.princessdressing;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starts the game as its launcher does, on a 1080x1920 display, and drives it as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public abstract class GameTestCase {
    protected MainActivity activity;

    @Before
    public void startGame() {
        GameConfig.CountForAds = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Touches the engine's view at a point of the 800x1280 design space (y from the bottom). */
    protected void touch(float x, float y) {
        CGPoint point = GameConfig.gamePoint(x, y);
        float viewY = activity.getResources().getDisplayMetrics().heightPixels - point.y;
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, point.x, viewY, 0));
    }

    protected boolean pressBack() {
        return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    protected CCNode runningLayer() {
        return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
    }
}

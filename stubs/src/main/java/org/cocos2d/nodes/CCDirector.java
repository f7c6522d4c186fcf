package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Stand-in for the cocos2d-android engine: keeps the scene stack, hands the view's input to the
 * running scene and steps running actions on the main looper at 60 frames a second. No GL.
 */
public class CCDirector {
    /** There is no renderer here, so there is no GL context either. */
    public static GL10 gl;

    private static final CCDirector shared = new CCDirector();
    private static final long FRAME_MILLIS = 1000 / 60;

    private Activity activity;
    private Handler handler;
    private final List<CCScene> scenes = new ArrayList<>();
    private final List<CCAction> actions = new ArrayList<>();
    private long lastFrame;
    private final Runnable frame = new Runnable() {
        public void run() {
            long now = SystemClock.uptimeMillis();
            float dt = (now - lastFrame) / 1000f;
            lastFrame = now;
            for (CCAction action : new ArrayList<>(actions)) {
                if (action.step(dt)) {
                    actions.remove(action);
                }
            }
            if (!actions.isEmpty()) {
                handler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public static CCDirector sharedDirector() {
        return shared;
    }

    /** Starts afresh on the given view: no scenes and no running actions yet. */
    public void attachInView(CCGLSurfaceView view) {
        activity = (Activity) view.getContext();
        handler = new Handler(Looper.getMainLooper());
        scenes.clear();
        actions.clear();
    }

    public Activity getActivity() {
        return activity;
    }

    /** The display's size in pixels. */
    public CGSize displaySize() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return CGSize.make(metrics.widthPixels, metrics.heightPixels);
    }

    public void runWithScene(CCScene scene) {
        pushScene(scene);
    }

    public void pushScene(CCScene scene) {
        scenes.add(scene);
    }

    public void popScene() {
        scenes.remove(scenes.size() - 1);
    }

    public CCScene getRunningScene() {
        return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
    }

    void addAction(CCAction action) {
        actions.add(action);
        if (!handler.hasCallbacks(frame)) {
            lastFrame = SystemClock.uptimeMillis();
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    int numberOfRunningActions(CCNode node) {
        int count = 0;
        for (CCAction action : actions) {
            if (action.getTarget() == node) {
                count++;
            }
        }
        return count;
    }

    /** A touch that ended at x, y of the view (y from the top) goes to the top-most menu first. */
    public void touchEnded(float x, float y) {
        CGPoint point = CGPoint.ccp(x, displaySize().height - y);
        List<CCMenu> menus = new ArrayList<>();
        getRunningScene().collect(CCMenu.class, menus);
        Collections.reverse(menus);
        for (CCMenu menu : menus) {
            if (menu.ccTouchEnded(point)) {
                return;
            }
        }
    }

    /** Hands a key-up to the running scene's key-enabled layers; true when one handled it. */
    public boolean keyUp(int keyCode, KeyEvent event) {
        List<CCLayer> layers = new ArrayList<>();
        getRunningScene().collect(CCLayer.class, layers);
        boolean handled = false;
        for (CCLayer layer : layers) {
            if (layer.isKeyEnabled()) {
                handled |= layer.ccKeyUp(keyCode, event);
            }
        }
        return handled;
    }
}

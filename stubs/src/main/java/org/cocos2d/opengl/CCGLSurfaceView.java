package org.cocos2d.opengl;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.nodes.CCDirector;

/**
 * Stand-in for the cocos2d-android engine's view: a plain focusable view, no GL, that hands
 * touches that end on it and key-ups to the director.
 */
public class CCGLSurfaceView extends View {
    public CCGLSurfaceView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            CCDirector.sharedDirector().touchEnded(event.getX(), event.getY());
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return CCDirector.sharedDirector().keyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }
}

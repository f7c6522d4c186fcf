package org.cocos2d.layers;

import android.view.KeyEvent;

import org.cocos2d.nodes.CCNode;

/** Stand-in for the cocos2d-android engine: a layer, which may take key-ups. */
public class CCLayer extends CCNode {
    private boolean keyEnabled;

    public void setIsKeyEnabled(boolean enabled) {
        keyEnabled = enabled;
    }

    public boolean isKeyEnabled() {
        return keyEnabled;
    }

    /** Returns true when the key-up is handled. */
    public boolean ccKeyUp(int keyCode, KeyEvent event) {
        return false;
    }
}

/*
 * Launches the game: keeps itself in the static app, makes the engine's view its content, attaches
 * the director, calls GameConfig.Init and runs the FirstScreen scene.
 */
package com.ellefen.princessdressing;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

import stubs.ads.InterstitialAd;

public class MainActivity extends Activity {
    public static MainActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        CCGLSurfaceView view = new CCGLSurfaceView(this);
        setContentView(view);
        CCDirector.sharedDirector().attachInView(view);
        // The director knows its display size from here on.
        GameConfig.Init();
        CCDirector.sharedDirector().runWithScene(FirstScreen.scene());
    }

    public void showInterstitialAds() {
        // runOnUiThread runs this at once when called on the UI thread, else posts it there.
        runOnUiThread(() -> InterstitialAd.show(this));
    }
}

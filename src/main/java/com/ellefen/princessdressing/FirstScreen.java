/*
 * Builds the title screen: a full-screen background, a menu of three image buttons, and a second
 * full-screen sprite drawn over them, all placed in 800x1280 design units and scaled through
 * GameConfig's fx and fy. GameConfig.Init must therefore run before a FirstScreen is constructed.
 * The start button pushes the main screen's scene, the other two open store pages through view
 * intents, and the Back key moves the whole task to the background.
 */
package com.ellefen.princessdressing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class FirstScreen extends CCLayer {
    public void onBtnStart(Object sender) {
        // Pushing rather than replacing keeps this scene on the director's stack beneath the main
        // screen, so popping that scene returns here.
        CCDirector.sharedDirector().pushScene(MainScreen.scene());
    }

    public void onBtnMore(Object sender) {
        Context context = CCDirector.sharedDirector().getActivity();
        String strDeveloper = "ExampleStudio";
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("http://play.google.com/store/search?q=pub:%s", strDeveloper))));
    }

    public void onBtnRate(Object sender) {
        Context context = CCDirector.sharedDirector().getActivity();
        try {
            // The market scheme is handled by the store app. If no activity can handle it,
            // startActivity throws, and the catch retries with the web address.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (Exception e) {
            // Play Store app missing: open the store page in a browser
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public static CCScene scene() {
        // Wraps a new layer in its own scene so callers can hand the result straight to the
        // director.
        CCScene scene = CCScene.node();
        scene.addChild(new FirstScreen());
        return scene;
    }

    @Override
    public boolean ccKeyUp(int keyCode, KeyEvent event) {
        // Back sends the task to the background instead of finishing the activity, and every
        // key-up is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CCDirector.sharedDirector().getActivity().moveTaskToBack(true);
        }
        return true;
    }

    public FirstScreen() {
        // Without this flag, ccKeyUp is never called for this layer.
        setIsKeyEnabled(true);
        CCSprite back = CCSprite.sprite("first_back.png");
        back.setScaleX(GameConfig.fx);
        back.setScaleY(GameConfig.fy);
        // The centre in design units maps to the display centre. For a 1080x1920 display, fx is
        // 1.35 and fy is 1.5, so (400, 640) becomes (540, 960).
        back.setPosition(GameConfig.gamePoint(GameConfig.screenWidth / 2.0f, GameConfig.screenHeight / 2.0f));
        addChild(back);
        CCMenuItemImage start = CCMenuItemImage.item("btn_start.png", "btn_start.png", this, "onBtnStart");
        start.setScaleX(GameConfig.fx);
        start.setScaleY(GameConfig.fy);
        start.setPosition(GameConfig.gamePoint(530.0f, 1060.0f));
        CCMenuItemImage more = CCMenuItemImage.item("btn_more.png", "btn_more.png", this, "onBtnMore");
        more.setScaleX(GameConfig.fx);
        more.setScaleY(GameConfig.fy);
        more.setPosition(GameConfig.gamePoint(580.0f, 480.0f));
        CCMenuItemImage rate = CCMenuItemImage.item("btn_rate.png", "btn_rate.png", this, "onBtnRate");
        rate.setScaleX(GameConfig.fx);
        rate.setScaleY(GameConfig.fy);
        rate.setPosition(GameConfig.gamePoint(535.0f, 755.0f));
        CCMenu menu = CCMenu.menu(start, more, rate);
        // With the menu at the origin, each item's own scaled position is also its position in the
        // layer.
        menu.setPosition(CGPoint.zero());
        addChild(menu);
        // Added after the menu, so this sprite is drawn on top of the buttons.
        CCSprite backOver = CCSprite.sprite("first_back_over.png");
        backOver.setScaleX(GameConfig.fx);
        backOver.setScaleY(GameConfig.fy);
        backOver.setPosition(GameConfig.gamePoint(GameConfig.screenWidth / 2.0f, GameConfig.screenHeight / 2.0f));
        addChild(backOver);
    }
}

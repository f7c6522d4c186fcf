package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

/** Stand-in for the cocos2d-android engine: an item shown by its normal or its disabled image. */
public class CCMenuItemImage extends CCMenuItem {
    private final CCSprite normalImage;
    private final CCSprite disabledImage;

    private CCMenuItemImage(CCSprite normal, CCSprite selected, CCSprite disabled, Object target, String selector) {
        super(target, selector);
        normalImage = normal;
        disabledImage = disabled;
        setContentSize(normal.getContentSize());
        for (CCSprite image : new CCSprite[]{normal, selected, disabled}) {
            if (image != null) {
                image.setPosition(normal.getContentSize().width / 2, normal.getContentSize().height / 2);
                // The selected image stays hidden for good here; the engine shows it instead of
                // the normal one while the item is pressed.
                image.setVisible(image == normal);
                addChild(image);
            }
        }
    }

    public static CCMenuItemImage item(String normal, String selected, Object target, String selector) {
        return new CCMenuItemImage(CCSprite.sprite(normal), CCSprite.sprite(selected), null, target, selector);
    }

    public static CCMenuItemImage item(String normal, String selected, String disabled, Object target, String selector) {
        return new CCMenuItemImage(CCSprite.sprite(normal), CCSprite.sprite(selected), CCSprite.sprite(disabled), target, selector);
    }

    @Override
    public void setIsEnabled(boolean enabled) {
        super.setIsEnabled(enabled);
        if (disabledImage != null) {
            normalImage.setVisible(enabled);
            disabledImage.setVisible(!enabled);
        }
    }
}

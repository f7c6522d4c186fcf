package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

/**
 * Stand-in for the cocos2d-android engine: a node of the scene tree, its children kept in z order.
 * It draws nothing.
 */
public class CCNode {
    private CCNode parent;
    private final List<CCNode> children = new ArrayList<>();
    private int zOrder;
    private int tag;
    private boolean visible = true;
    private CGPoint position = CGPoint.zero();
    private CGPoint anchorPoint = CGPoint.zero();
    private CGSize contentSize = CGSize.make(0, 0);
    private float scaleX = 1;
    private float scaleY = 1;

    public void addChild(CCNode child) {
        // z 0 here; the engine's one-argument addChild keeps the z the child already has.
        addChild(child, 0);
    }

    public void addChild(CCNode child, int z) {
        child.parent = this;
        child.zOrder = z;
        int index = children.size();
        while (index > 0 && children.get(index - 1).zOrder > z) {
            index--;
        }
        children.add(index, child);
    }

    public void removeSelf() {
        if (parent != null) {
            parent.children.remove(this);
            parent = null;
        }
    }

    public List<CCNode> getChildren() {
        return children;
    }

    public int getZOrder() {
        return zOrder;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public void setPosition(CGPoint position) {
        setPosition(position.x, position.y);
    }

    public void setPosition(float x, float y) {
        position = CGPoint.ccp(x, y);
    }

    public CGPoint getPosition() {
        return position;
    }

    public void setAnchorPoint(float x, float y) {
        anchorPoint = CGPoint.ccp(x, y);
    }

    public void setContentSize(CGSize size) {
        contentSize = size;
    }

    public CGSize getContentSize() {
        return contentSize;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    /** The node's box in its parent's space. */
    public CGRect getBoundingBox() {
        return new CGRect(convertToParentSpace(0, 0),
                CGSize.make(contentSize.width * scaleX, contentSize.height * scaleY));
    }

    private CGPoint convertToParentSpace(float x, float y) {
        return CGPoint.ccp(position.x + (x - anchorPoint.x * contentSize.width) * scaleX,
                position.y + (y - anchorPoint.y * contentSize.height) * scaleY);
    }

    /** Maps a point of this node's own space to the scene's. */
    public CGPoint convertToWorldSpace(float x, float y) {
        CGPoint point = convertToParentSpace(x, y);
        return parent == null ? point : parent.convertToWorldSpace(point.x, point.y);
    }

    /** Adds this node and those below it that are of the given type to out, in drawing order. */
    public <T> void collect(Class<T> type, List<T> out) {
        if (type.isInstance(this)) {
            out.add(type.cast(this));
        }
        for (CCNode child : children) {
            child.collect(type, out);
        }
    }

    public void runAction(CCAction action) {
        action.start(this);
        CCDirector.sharedDirector().addAction(action);
    }

    public int numberOfRunningActions() {
        return CCDirector.sharedDirector().numberOfRunningActions(this);
    }

    /** There is no renderer, so visiting draws nothing. */
    public void visit(GL10 gl) {
    }
}

/*
 * Runs as a zero-duration action, so its single step calls the receiver's named no-argument method
 * by reflection.
 */
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;

import org.cocos2d.actions.base.CCAction;

/** Stand-in for the cocos2d-android engine: calls its receiver's public no-argument method, at once. */
public class CCCallFunc extends CCAction {
    private final Object receiver;
    private final String selector;

    private CCCallFunc(Object receiver, String selector) {
        super(0);
        this.receiver = receiver;
        this.selector = selector;
    }

    public static CCCallFunc action(Object receiver, String selector) {
        return new CCCallFunc(receiver, selector);
    }

    @Override
    protected void update(float t) {
        try {
            receiver.getClass().getMethod(selector).invoke(receiver);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No public method " + selector + "()", e);
        }
    }
}

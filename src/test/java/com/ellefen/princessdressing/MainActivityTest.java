/*
 * Checks that launching runs FirstScreen and scales the 800x1280 design space to the 1080x1920
 * display: fx = 1080/800 = 1.35, fy = 1920/1280 = 1.5.
 */
package com.ellefen.princessdressing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainActivityTest extends GameTestCase {
    @Test
    public void startRunsTitleScreenScaledToDisplay() {
        assertTrue(runningLayer() instanceof FirstScreen);
        assertEquals(1.35f, GameConfig.fx, 1e-6f);
        assertEquals(1.5f, GameConfig.fy, 1e-6f);
    }
}

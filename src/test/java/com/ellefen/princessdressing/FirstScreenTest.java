/*
 * Checks the title screen as a user meets it: each test touches a point of the 800x1280 design
 * space or presses Back, then looks at the running layer or at the view intent the activity
 * started, a store page or a store search.
 */
package com.ellefen.princessdressing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;

public class FirstScreenTest extends GameTestCase {
    private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=com.ellefen.princessdressing";

    private Intent startedView() {
        // Null when no activity was started, in which case the next line fails with a
        // NullPointerException instead of an assertion message.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    @Test
    public void startPushesDressUpScreenThroughOverlay() {
        touch(530, 1060);
        assertTrue(runningLayer() instanceof MainScreen);
    }

    @Test
    public void moreOpensDeveloperSearch() {
        touch(580, 480);
        assertEquals("http://play.google.com/store/search?q=pub:ExampleStudio", startedView().getDataString());
    }

    @Test
    public void rateOpensStoreApp() {
        touch(535, 755);
        assertEquals("market://details?id=com.ellefen.princessdressing", startedView().getDataString());
    }

    @Test
    public void rateFallsBackToStorePageWithoutStoreApp() {
        // From here, starting an intent that no activity resolves throws
        // ActivityNotFoundException; only the store page below resolves, to a made-up browser, so
        // the market: link fails and the assertion expects the store page instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
        touch(535, 755);
        assertEquals(STORE_PAGE, startedView().getDataString());
    }

    @Test
    public void backMovesTaskToBackWithoutFinishing() {
        assertTrue(pressBack());
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
        assertTrue(runningLayer() instanceof FirstScreen);
    }
}

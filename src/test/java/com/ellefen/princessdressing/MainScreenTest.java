/*
 * Opens the dress-up screen from the title before each test and drives it by touches in design
 * coordinates, checking the draw layer's sprites and z order, the CUR_ indices, the scrolling
 * button strip, the ad counter, saving, the wallpaper dialog and the way back.
 */
package com.ellefen.princessdressing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import stubs.ads.InterstitialAd;

public class MainScreenTest extends GameTestCase {
    private CCScene title;
    private MainScreen screen;

    @Before
    public void openDressUpScreen() {
        // Kept so that homeAndBackReturnToTitleScreen can check that the very same scene object
        // comes back.
        title = CCDirector.sharedDirector().getRunningScene();
        touch(530, 1060);
        screen = (MainScreen) runningLayer();
    }

    /** Touches the accessory button with the given index, the strip scrolled right the given times. */
    private void touchPart(int index, int scrolled) {
        // Buttons sit 196 design units apart from x 229, and each scroll shifts them one button
        // left, so index 4 scrolled twice is touched at 229 + 196 * 2 = 621.
        touch(229 + 196 * (index - scrolled), 215);
    }

    private void touchArrow(boolean right) {
        touch(right ? 740 : 60, 214);
        // The strip moves on director frames posted to the main looper, so this idle lets the move
        // finish; 100 ms leaves it midway.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private float stripX() {
        // Pixels back to design units: a strip at -264.6 px with fx 1.35 reads -196.
        return screen.m_accMenu.getPosition().x / GameConfig.fx;
    }

    private File pictures() {
        return new File(Environment.getExternalStorageDirectory(), activity.getPackageName());
    }

    @Test
    public void openingShowsFirstAssetsInLayerOrder() {
        List<CCSprite> parts = Arrays.asList(screen.m_spBG, screen.m_spHairpiece, screen.m_spBody, screen.m_spFace,
                screen.m_spAccessory, screen.m_spHair, screen.m_spDress);
        assertEquals(parts, screen.m_DrawLayer.getChildren());
        for (int z = 0; z < parts.size(); z++) {
            assertEquals(z, parts.get(z).getZOrder());
        }
        // Flower and bag start at 0 and are not on the draw layer, which holds just the seven
        // sprites listed above.
        assertArrayEquals(new int[]{1, 1, 1, 1, 1, 1, 1, 0, 0}, new int[]{screen.CUR_BG, screen.CUR_HAIRPIECE,
                screen.CUR_BODY, screen.CUR_FACE, screen.CUR_ACCESSORY, screen.CUR_HAIR, screen.CUR_DRESS,
                screen.CUR_FLOWER, screen.CUR_BAG});
    }

    @Test
    public void hairButtonReplacesSpriteAndWrapsToFirst() {
        CCSprite first = screen.m_spHair;
        touchPart(0, 0);
        assertEquals(2, screen.CUR_HAIR);
        assertFalse(screen.m_DrawLayer.getChildren().contains(first));
        assertTrue(screen.m_DrawLayer.getChildren().contains(screen.m_spHair));
        assertEquals(MainScreen.ZORDER.HAIR.ordinal(), screen.m_spHair.getZOrder());
        // From 2 the next press gives 1 again, and the count of 7 shows the new sprite replaced
        // the old one rather than joining it.
        touchPart(0, 0);
        assertEquals(1, screen.CUR_HAIR);
        assertEquals(7, screen.m_DrawLayer.getChildren().size());
    }

    @Test
    public void flowerScrolledIntoViewWrapsToHidden() {
        touchArrow(true);
        touchArrow(true);
        // From 0, no flower, the presses go 1, 2, then wrap to 0, which takes the flower sprite
        // off the layer (7 children), then 1 again (8).
        int[] expected = {1, 2, 0, 1};
        for (int cur : expected) {
            touchPart(4, 2);
            assertEquals(cur, screen.CUR_FLOWER);
            assertEquals(cur == 0 ? 7 : 8, screen.m_DrawLayer.getChildren().size());
        }
        assertEquals(MainScreen.ZORDER.FLOWER.ordinal(), screen.m_spFlower.getZOrder());
    }

    @Test
    public void arrowsMoveStripOneButtonAndIgnorePressDuringMove() {
        touch(740, 214);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(stripX() < 0 && stripX() > -196);
        // Pressed while the first move still runs: the strip ends at -196, one step, not -392, so
        // this press was ignored.
        touchArrow(true);
        assertEquals(-196, stripX(), 1e-3f);
        touchArrow(false);
        assertEquals(0, stripX(), 1e-3f);
    }

    @Test
    public void arrowsAreDisabledAtBothEnds() {
        touchArrow(false);
        assertEquals(0, stripX(), 1e-3f);
        touchArrow(true);
        touchArrow(false);
        touchArrow(false);
        assertEquals(0, stripX(), 1e-3f);
        for (int i = 0; i < 7; i++) {
            touchArrow(true);
        }
        // Seven right presses from 0 stop after six steps, at -1176, so the right arrow does
        // nothing at the far end; one left then gives -980.
        assertEquals(-196 * 6, stripX(), 1e-3f);
        touchArrow(false);
        assertEquals(-196 * 5, stripX(), 1e-3f);
    }

    @Test
    public void everyThirtiethPartPressShowsInterstitial() {
        int shown = InterstitialAd.shownCount();
        for (int press = 1; press < 30; press++) {
            touchPart(0, 0);
        }
        assertEquals(shown, InterstitialAd.shownCount());
        touchPart(0, 0);
        assertEquals(shown + 1, InterstitialAd.shownCount());
        // The 30th press, counted from the 0 that startGame set, shows the ad and sets the counter
        // back to 0.
        assertEquals(0, GameConfig.CountForAds);
    }

    @Test
    public void saveWritesNextFreeFileAndScansIt() throws Exception {
        pictures().mkdirs();
        // mydol_0 and mydol_1 are taken, so the save has to pick index 2, the first free one.
        new File(pictures(), "mydol_0.png").createNewFile();
        new File(pictures(), "mydol_1.png").createNewFile();
        touch(725, 1220);
        File saved = new File(pictures(), "mydol_2.png");
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(1080, picture.getWidth());
        assertEquals(1920, picture.getHeight());
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
    }

    @Test
    public void saveReportsFailureWhenFileCannotBeWritten() throws Exception {
        // A plain file where the folder should be, so the picture cannot be written there.
        pictures().createNewFile();
        touch(725, 1220);
        assertEquals("Save Failed", ShadowToast.getTextOfLatestToast());
    }

    private AlertDialog askWallpaper() {
        touch(65, 1120);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to set current image as wallpaper?", shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        return dialog;
    }

    private Bitmap wallpaper() {
        return shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void wallpaperYesSetsCapturedPicture() {
        askWallpaper().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work still queued on the main looper, so the checks see its result.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1080, wallpaper().getWidth());
        assertEquals(1920, wallpaper().getHeight());
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallpaperNoChangesNothing() {
        askWallpaper().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(wallpaper());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeAndBackReturnToTitleScreen() {
        touch(65, 1220);
        // The touch at (65, 1220) brings back the title scene kept in setup, the same object, not
        // a new one.
        assertSame(title, CCDirector.sharedDirector().getRunningScene());
        touch(530, 1060);
        // Back does the same from a newly opened dress-up screen and reports the key as handled.
        assertTrue(pressBack());
        assertSame(title, CCDirector.sharedDirector().getRunningScene());
    }
}

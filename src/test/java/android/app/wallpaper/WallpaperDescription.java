package android.app.wallpaper;

/**
 * Test class path only: Robolectric 4.18.1's WallpaperManager shadow loads this class, which
 * android-all 15 lacks. Nothing uses it.
 */
public final class WallpaperDescription {
}

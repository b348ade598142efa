package android.app.wallpaper;

/**
 * Test host stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its
 * fields and methods, and the SDK 35 android-all jar lacks it, so WallpaperManager could not even
 * load under Robolectric. An empty class lets it load; nothing calls it on SDK 35.
 */
public final class WallpaperDescription {}

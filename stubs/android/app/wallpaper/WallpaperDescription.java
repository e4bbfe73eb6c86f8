/*
 * Stand-in for a class of Android's API 36 that Robolectric 4.18.1's WallpaperManager shadow names
 * and SDK 35 lacks: without it, the first use of WallpaperManager under Robolectric fails.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}

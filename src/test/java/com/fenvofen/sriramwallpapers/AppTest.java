/*
 * Robolectric tests that drive the app only through its own clicks and key presses. Each test
 * starts at MainActivity. The next helper takes the intent the current screen recorded and builds
 * the target activity from it, so every screen gets exactly the extras the app sent. The grid and
 * pagerOnCell5 helpers chain these steps. Started intents, logs and toasts are shadow state that
 * the tests read after each action.
 */
package com.fenvofen.sriramwallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Every job, started from MainActivity and carried on through the intents that the app sends. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Starts the activity that {@code from} started last, as Android would. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Reading the intent consumes it, so a second call on the same activity returns another
        // intent or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume and makes it visible, so the
        // screen is RESUMED, the state the shown InterstitialAd.show requires before it reports a
        // successful show.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static int shownResource(View imageView) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so tests compare
        // R ids instead of bitmaps.
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    private static GridViewImagesActivity grid() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.wallpapers_btn).performClick();
        return next(main, GridViewImagesActivity.class);
    }

    /** Taps cell 5 of a new grid; the pager has asked for the storage permission before all else. */
    private static PageViewImages pagerOnCell5() {
        GridViewImagesActivity grid = grid();
        grid.gridView.performItemClick(null, 5, 5);
        assertTrue(grid.isFinishing());
        PageViewImages pager = next(grid, PageViewImages.class);
        // This must be read here: the permission request is the pager's first started intent, and
        // later checks of started intents would otherwise see it.
        Intent permission = shadowOf(pager).getNextStartedActivity();
        // This action and extra are what Activity.requestPermissions puts in the intent it starts.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", permission.getAction());
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                permission.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        return pager;
    }

    /** The resource of the page that the pager shows now. */
    private static int currentPage(ViewPager pager) {
        // Pages sit side by side, so the visible one is the child whose left edge equals the
        // pager's scroll. For example, with a width of 480 and item 5, the scroll is 2400 and the
        // child at left 2400 is chosen.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return shownResource(page);
            }
        }
        // Reached when the scroll is between page edges, as in the middle of a settle.
        throw new AssertionError("no page in view");
    }

    @Test
    public void mainOpensGridAndHistory() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.wallpapers_btn).performClick();
        next(main, GridViewImagesActivity.class);
        main.findViewById(R.id.history_btn).performClick();
        HistoryActivity history = next(main, HistoryActivity.class);
        // isShown is true only if the banner and all of its ancestors are visible and attached to
        // a window.
        assertTrue(history.findViewById(R.id.banner_ad).isShown());
    }

    @Test
    public void gridShowsTheNinetyImages() {
        GridViewImagesActivity grid = grid();
        assertEquals(90, grid.gridView.getAdapter().getCount());
        for (int i = 0; i < 90; i++) {
            // A null convertView makes the adapter build each cell fresh instead of recycling one.
            View cell = grid.gridView.getAdapter().getView(i, null, grid.gridView);
            assertEquals(grid.images[i], shownResource(cell.findViewById(R.id.image)));
        }
    }

    /** Back leaves grid, history and pager after the interstitial, and also when it fails to show. */
    @Test
    public void backShowsTheInterstitialThenLeaves() {
        // Each screen is tried twice: once resumed, and once paused so that the ad's failure
        // callback runs.
        for (boolean inFront : new boolean[]{true, false}) {
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            main.findViewById(R.id.history_btn).performClick();
            Activity[] screens = {grid(), next(main, HistoryActivity.class), pagerOnCell5()};
            Class<?>[] after = {MainActivity.class, MainActivity.class, GridViewImagesActivity.class};
            for (int i = 0; i < screens.length; i++) {
                // The log is shared across the loop, so clearing it makes get(0) the message from
                // this back press alone.
                ShadowLog.clear();
                if (!inFront) {
                    // A paused activity is below RESUMED, and InterstitialAd.show then calls
                    // onAdFailedToShowFullScreenContent.
                    new Instrumentation().callActivityOnPause(screens[i]); // the ad can't show now
                }
                if (screens[i] instanceof PageViewImages) {
                    // The pager is left with the system back action rather than a back_btn.
                    screens[i].onBackPressed();
                } else {
                    screens[i].findViewById(R.id.back_btn).performClick();
                }
                assertEquals(inFront ? "The ad was shown." : "The ad failed to show.",
                        ShadowLog.getLogsForTag("TAG").get(0).msg);
                Intent started = shadowOf(screens[i]).getNextStartedActivity();
                assertEquals(after[i].getName(), started.getComponent().getClassName());
                assertTrue(screens[i].isFinishing());
            }
        }
    }

    @Test
    public void tappedCellOpensThePagerOnIt() {
        PageViewImages pager = pagerOnCell5();
        // A bare instance is built with no lifecycle, only to read the images field.
        // assertArrayEquals compares contents, not identity.
        assertArrayEquals(new GridViewImagesActivity().images, pager.images_arr);
        assertEquals(5, pager.pager.getCurrentItem());
        assertEquals(R.mipmap.sriram6, currentPage(pager.pager));
    }

    @Test
    public void swipeShowsTheNextImage() {
        PageViewImages pager = pagerOnCell5();
        pager.pager.beginFakeDrag();
        // A negative dx pulls the content left, toward item 6.
        pager.pager.fakeDragBy(-pager.pager.getWidth() / 2f);
        pager.pager.endFakeDrag();
        // Advancing the paused main looper clock lets the settle animation's time pass.
        shadowOf(pager.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.pager.computeScroll(); // the frame that ends the settling scroll
        assertEquals(6, pager.pager.getCurrentItem());
        assertEquals(R.mipmap.sriram7, currentPage(pager.pager));
    }

    @Test
    public void wallpaperButtonSetsTheCurrentPage() {
        PageViewImages pager = pagerOnCell5();
        pager.pager.setCurrentItem(6);
        pager.findViewById(R.id.wallpaper_btn).performClick();
        assertTrue(WallpaperManager.getInstance(pager).hasResourceWallpaper(R.mipmap.sriram7));
        assertEquals("Wallpaper Successfully Arranged", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareButtonSendsTheImageAndStoreLink() {
        PageViewImages pager = pagerOnCell5();
        pager.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpg", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString()
                .startsWith("content://media/external/images/media/"));
        assertEquals("https://play.google.com/store/apps/details?id=com.fenvofen.sriramwallpapers",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A media store that takes the row but can't store the image, as without the permission. */
    @Test
    public void shareTellsWhenTheImageCannotBeStored() {
        // This provider replaces the resolver's default for the media authority. Insert echoes the
        // given URI, as if a row were made. There is no openFile override, and the base
        // ContentProvider's openFile throws FileNotFoundException, so writing bytes to that URI
        // fails.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return uri; }
            public int delete(Uri uri, String s, String[] a) { return 0; }
            public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        PageViewImages pager = pagerOnCell5();
        pager.findViewById(R.id.share_btn).performClick();
        // Null here depends on pagerOnCell5 having already consumed the permission request, so it
        // proves no chooser was started.
        assertNull(shadowOf(pager).getNextStartedActivity());
        assertEquals("Image could not be shared", ShadowToast.getTextOfLatestToast());
    }
}

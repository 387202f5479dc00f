/*
 * Drives MainActivity under Robolectric through the agreement dialog, the style list, the live
 * preview and the GIF save, reading pixels to tell which image sits in which tile. Frames come
 * from a SurfaceViewShadow, and images are known by the centre colour of their drawables, compared
 * exactly in preview frames and with a tolerance in saved pictures. Tiles are TILE pixels wide, 83
 * after rounding 83.3, or SMALL_TILE, 60 after rounding 59.5. MySurfaceView keeps its state in
 * static fields, so each test ends by stopping the preview thread and resetting type and img.
 */
package com.example.jituo.wxkzt;

import static com.example.jituo.wxkzt.Until.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.example.jituo.wxkzt.adapter.LvAdapter;
import com.example.jituo.wxkzt.view.MySurfaceView;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Scanner;

import device.SurfaceViewShadow;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** A tile's width on screen: the 120-pixel pictures, cropped by one pixel, scaled by 0.7 (most styles) or 0.5. */
    private static final int TILE = Math.round(119 * 0.7f), SMALL_TILE = Math.round(119 * 0.5f);

    /**
     * Set only by start, so tests that build activities by hand leave it null and stop skips the
     * preview check for them.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void start() {
        // setup runs create, start and resume and makes the activity visible, which the footprint
        // test shows is what gives the preview its surface.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** A start with the agreement already accepted, in the given style (the list row of that type and star name). */
    private void startAgreed(int type, String name) {
        // Storing User_Agreement as true before start makes the screen open without the agreement
        // dialog, as the first test checks.
        SpUtils.getInstance().putBoolean("User_Agreement", true);
        start();
        select(type, name);
    }

    /**
     * Clicks the first row whose type matches and, when name is given, whose name matches too,
     * which runs MainActivity's item listener and so selectStyle; no match fails the test.
     */
    private void select(int type, String name) {
        ListView list = activity.findViewById(R.id.style_list);
        String[] names = activity.getResources().getStringArray(R.array.style_names);
        int[] types = activity.getResources().getIntArray(R.array.style_types);
        for (int i = 0; i < types.length; i++) {
            if (types[i] == type && (name == null || name.equals(names[i]))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no row of style " + type);
    }

    @After
    public void stop() throws InterruptedException {
        // Any dialog still open is dismissed before the activity is destroyed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        if (controller != null) {
            // The thread is taken before destroy so it can still be joined afterwards.
            Thread preview = ((MySurfaceView) activity.findViewById(R.id.surface_view)).thread;
            controller.pause().stop().destroy();
            // the preview's loop ends at its next pass once the surface is gone
            preview.join(5000);
            assertFalse(preview.isAlive());
        }
        // type and img are static and outlive the activity, so they go back to the start values, 9
        // being the type a fresh start shows.
        MySurfaceView.type = 9;
        MySurfaceView.img = 0;
    }

    /**
     * Fails unless the latest dialog exists and is showing.
     */
    private Dialog agreement() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstStartShowsTheAgreementOverTheCoverAndAgreeingOpensTheScreenForGood() throws InterruptedException {
        start();
        View cover = activity.findViewById(R.id.yszc_bg);
        assertEquals(View.VISIBLE, cover.getVisibility());
        agreement().findViewById(R.id.sa_agree).performClick();
        assertEquals(View.GONE, cover.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(SpUtils.getInstance().getBoolean("User_Agreement", false));

        stop();
        // reset forgets the first start's dialog, so the null check below sees only what the
        // second start showed.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, activity.findViewById(R.id.yszc_bg).getVisibility());
    }

    @Test
    public void disagreeingKeepsTheCover() {
        start();
        agreement().findViewById(R.id.sa_disagree).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.yszc_bg).getVisibility());
        // The default here is true, so false can only come from a value that disagreeing stored.
        assertFalse(SpUtils.getInstance().getBoolean("User_Agreement", true));
    }

    @Test
    public void theAgreementLinksOpenTheirPages() throws Exception {
        start();
        TextView content = agreement().findViewById(R.id.sa_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Sorting by start puts the links in text order, matching the order of pages.
        Arrays.sort(links, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        // Each link's text is read without its first and last character.
        assertEquals("用户使用协议", text.subSequence(text.getSpanStart(links[0]) + 1, text.getSpanEnd(links[0]) - 1).toString());
        assertEquals("用户隐私政策", text.subSequence(text.getSpanStart(links[1]) + 1, text.getSpanEnd(links[1]) - 1).toString());

        String[][] pages = {{"file:///android_asset/useragreement2.html", "用户协议"}, {"file:///android_asset/conceal2.html", "隐私政策"}};
        // pages has two entries, so exactly two links are expected.
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(content);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(BrowserUsActivity.class.getName(), intent.getComponent().getClassName());
            // The started intent is replayed in a real BrowserUsActivity to check the URL it loads
            // and its title.
            BrowserUsActivity browser = Robolectric.buildActivity(BrowserUsActivity.class, intent).setup().get();
            assertEquals(pages[i][0], shadowOf((WebView) browser.findViewById(R.id.web_view)).getLastLoadedUrl());
            assertEquals(pages[i][1], ((TextView) browser.findViewById(R.id.page_title)).getText().toString());
            String asset = pages[i][0].substring("file:///android_asset/".length());
            // The delimiter \A makes the Scanner read the whole asset as one token, which must
            // contain the page title.
            assertTrue(new Scanner(browser.getAssets().open(asset), "UTF-8").useDelimiter("\\A").next().contains(pages[i][1]));
        }
    }

    /**
     * The preview's surface view carries SurfaceViewShadow, which counts the frames posted to it
     * and keeps the latest.
     */
    private SurfaceViewShadow screen() {
        return Shadow.extract(activity.findViewById(R.id.surface_view));
    }

    /** Waits for the next frame that the preview posts and returns it. */
    private Bitmap nextFrame() {
        // The count is taken first, so the frame returned was posted after this call; tests drop
        // the first such frame, which may have been drawn before their last change.
        int count = screen().getPostedCount();
        until("a preview frame", () -> screen().getPostedCount() > count);
        return screen().getPostedFrame();
    }

    private int colorOf(int drawable) {
        // The centre pixel stands for the whole image in the comparisons.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), drawable);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The colour inside the top left corner of tile i, for tiles of the given size in rows of perRow. */
    private static int tileColor(Bitmap frame, int i, int size, int perRow) {
        // Tiles start 10 pixels from the left, as cursorX also assumes, and the point sits 15
        // pixels inside; for i 4, size 83 and three per row it is (108, 98).
        return frame.getPixel(size * (i % perRow) + 10 + 15, size * (i / perRow) + 15);
    }

    /** Whether the inside of tile i of the first row has pixels of another colour than the tile's: its character. */
    private static boolean hasOtherPixels(Bitmap frame, int i, int size, int color) {
        // Only the inner square, 15 pixels in from each side, is scanned: for i 0 and size 83, x
        // runs from 25 to 77 and y from 15 to 67.
        for (int x = size * i + 10 + 15; x < size * (i + 1) + 10 - 15; x++) {
            for (int y = 15; y < size - 15; y++) {
                if (!near(color, frame.getPixel(x, y))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theTypedTextIsPreviewedOneTileACharacterWithAlternatingImagesAndABlinkingCursor() {
        SpUtils.getInstance().putBoolean("User_Agreement", true);
        start();
        // A fresh start shows type 9, whose two images alternate in the checks below.
        assertEquals(9, MySurfaceView.type);
        ((EditText) activity.findViewById(R.id.input)).setText("AB");
        // afterTextChanged updates str1 at once, before any frame is drawn.
        assertEquals("AB", MySurfaceView.str1);

        int first = colorOf(R.drawable.baozhayun1), second = colorOf(R.drawable.baozhayun2);
        int size = TILE;
        nextFrame();
        Bitmap a = nextFrame(), b = nextFrame();
        for (Bitmap frame : new Bitmap[] {a, b}) {
            assertEquals(tileColor(frame, 0, size, 3), tileColor(frame, 1, size, 3));
            assertTrue(hasOtherPixels(frame, 0, size, tileColor(frame, 0, size, 3)) && hasOtherPixels(frame, 1, size, tileColor(frame, 1, size, 3)));
            int background = activity.getResources().getColor(R.color.edit_text_color);
            // Two characters fill two tiles, so the third tile's point shows the input background.
            assertEquals("no third tile", background, tileColor(frame, 2, size, 3));
        }
        assertEquals(Arrays.asList(first, second).contains(tileColor(a, 0, size, 3)), true);
        assertNotEquals(tileColor(a, 0, size, 3), tileColor(b, 0, size, 3));
        // The cursor sits at the left edge of the tile after the text, 2 × 83 + 10 = 176, and must
        // differ between two successive frames and be black in one of them.
        int cursorX = size * 2 + 10;
        assertNotEquals("the cursor blinks", a.getPixel(cursorX, 40), b.getPixel(cursorX, 40));
        assertTrue(a.getPixel(cursorX, 40) == Color.BLACK || b.getPixel(cursorX, 40) == Color.BLACK);
    }

    @Test
    public void tappingAStyleHighlightsItsRowAndSwitchesThePreview() {
        startAgreed(3, null);
        ListView list = activity.findViewById(R.id.style_list);
        LvAdapter adapter = (LvAdapter) list.getAdapter();
        // mSelect is the adapter's selected row, which selectStyle set through changeSelected.
        int row = adapter.mSelect;
        assertEquals(3, activity.getResources().getIntArray(R.array.style_types)[row]);
        assertEquals(3, MySurfaceView.type);
        assertEquals(0, MySurfaceView.img);
        // The list's child views exist only once populateItems has laid the rows out.
        shadowOf(list).populateItems();
        View rowView = list.getChildAt(row - list.getFirstVisiblePosition());
        assertTrue(rowView.findViewById(R.id.xuanzhong).isSelected());
        // Some row other than the chosen one must not be selected.
        assertFalse(list.getChildAt(row == 0 ? 1 : 0).findViewById(R.id.xuanzhong).isSelected());

        ((EditText) activity.findViewById(R.id.input)).setText("A");
        nextFrame();
        int size = TILE;
        assertEquals(colorOf(R.drawable.kapian_0), tileColor(nextFrame(), 0, size, 3));
    }

    @Test
    public void theCardMahjongAndChickStylesPutTheirFourImagesOnFourTiles() throws InterruptedException {
        int[][] styles = {
                {3, R.drawable.kapian_0, R.drawable.kapian_1, R.drawable.kapian_2, R.drawable.kapian_3},
                {13, R.drawable.majiang1, R.drawable.majiang2, R.drawable.majiang3, R.drawable.majiang4},
                {17, R.drawable.xiaoji1, R.drawable.xiaoji2, R.drawable.xiaoji3, R.drawable.xiaoji4}};
        int size = TILE;
        for (int[] style : styles) {
            startAgreed(style[0], null);
            ((EditText) activity.findViewById(R.id.input)).setText("ABCD");
            nextFrame();
            Bitmap frame = nextFrame();
            for (int i = 0; i < 4; i++) {
                // With three per row, tile 3 opens the second row, at (25, 98).
                assertEquals("style " + style[0] + " tile " + i, colorOf(style[1 + i]), tileColor(frame, i, size, 3));
            }
            // Each style gets a fresh activity; stopping here and clearing controller keep @After
            // from stopping it twice.
            stop();
            controller = null;
        }
    }

    @Test
    public void aStarNamedInTheListHasItsOwnImagesAndAnyOtherTheDefault() throws InterruptedException {
        int size = TILE;
        // A star row with images of its own alternates between them, as the next two frames show.
        startAgreed(1001, "王俊凯");
        assertEquals("王俊凯", MySurfaceView.starFontName);
        ((EditText) activity.findViewById(R.id.input)).setText("A");
        nextFrame();
        int a = tileColor(nextFrame(), 0, size, 3), b = tileColor(nextFrame(), 0, size, 3);
        assertEquals(Arrays.asList(colorOf(R.drawable.wangjunkai01), colorOf(R.drawable.wangjunkai02)).contains(a), true);
        assertNotEquals(a, b);
        stop();

        // A star row without its own images uses the shared default image in small tiles, four per
        // row, on every frame.
        startAgreed(1001, "明星");
        ((EditText) activity.findViewById(R.id.input)).setText("A");
        nextFrame();
        int star = colorOf(R.drawable.mingxing), small = SMALL_TILE;
        assertEquals(star, tileColor(nextFrame(), 0, small, 4));
        assertEquals(star, tileColor(nextFrame(), 0, small, 4));
    }

    /**
     * Each colour channel may differ by up to 23, which absorbs the changes of lossy saved
     * pictures; red 200 matches 223 but not 224.
     */
    private static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 24 && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24;
    }

    /** The picture of frame i that a save wrote beside the GIF's folder. */
    private static Bitmap picture(File gif, int i) {
        // The pictures sit in a Pics folder beside the Gifs folder, as picN.jpg for frame N.
        return BitmapFactory.decodeFile(new File(gif.getParentFile().getParentFile(), "Pics/pic" + i + ".jpg").getPath());
    }

    /** Saves the text in the current style and returns the GIF, checking the toast and that each frame's picture holds one of the given images. */
    private File save(String text, int frames, int... images) throws Exception {
        ((EditText) activity.findViewById(R.id.input)).setText(text);
        nextFrame();
        activity.findViewById(R.id.save).performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        // The path runs from the toast's first slash to its end, so the text before it must hold
        // no slash.
        File gif = new File(toast.substring(toast.indexOf('/')));
        assertTrue(toast, gif.getName().matches("myGif\\d+\\.gif") && gif.getParentFile().getName().equals("Gifs"));
        boolean[] seen = new boolean[images.length];
        for (int i = 0; i < frames; i++) {
            // (25, 15) lies inside tile 0, so each frame's picture shows which image it used.
            int color = picture(gif, i).getPixel(10 + 15, 15);
            for (int j = 0; j < images.length; j++) {
                seen[j] |= near(colorOf(images[j]), color);
            }
        }
        for (int j = 0; j < images.length; j++) {
            assertTrue("a frame of image " + j, seen[j]);
        }
        byte[] bytes = Files.readAllBytes(gif.toPath());
        assertEquals("GIF89a", new String(bytes, 0, 6, StandardCharsets.US_ASCII));
        // NETSCAPE2.0 names the application extension that carries a GIF's loop count.
        assertTrue("loops", new String(bytes, StandardCharsets.ISO_8859_1).contains("NETSCAPE2.0"));
        // GifHeaderParser counts the image blocks, which must equal the frames saved.
        assertEquals(frames, new GifHeaderParser().setData(bytes).parseHeader().getNumFrames());
        return gif;
    }

    @Test
    public void saveWritesTheFramesAndALoopingGifAndShowsWhere() throws Exception {
        SpUtils.getInstance().putBoolean("User_Agreement", true);
        start();
        save("Hi", 2, R.drawable.baozhayun1, R.drawable.baozhayun2);
    }

    @Test
    public void theFootprintCardAndDumplingStylesSaveBeforeThePreviewHasDrawnAFrame() {
        SpUtils.getInstance().putBoolean("User_Agreement", true);
        // These three types must save even when the preview has drawn no frame; controller stays
        // unset, so @After skips the preview check.
        for (int type : new int[] {2, 3, 8}) {
            // not shown, so the screen has no surface yet and the preview has drawn nothing
            activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
            select(type, null);
            ((EditText) activity.findViewById(R.id.input)).setText("AB");
            activity.findViewById(R.id.save).performClick();
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith(".gif"));
        }
    }

    @Test
    public void theBottleStyleSavesThreeFramesOfItsThreeImages() throws Exception {
        startAgreed(4, null);
        // Type 4 saves three frames, and each of its three images must appear in at least one.
        save("Hi", 3, R.drawable.naiping_0, R.drawable.naiping_1, R.drawable.naiping_2);
    }

    @Test
    public void theDumplingStyleSavesEachCharacterInsideItsOwnTile() throws Exception {
        startAgreed(8, null);
        // The saved picture holds four tiles in one row, and each must show its character.
        File gif = save("ABCD", 2, R.drawable.zongzi_0, R.drawable.zongzi_2);
        Bitmap pic = picture(gif, 0);
        for (int i = 0; i < 4; i++) {
            assertTrue("a character in tile " + i, hasOtherPixels(pic, i, TILE, tileColor(pic, i, TILE, 4)));
        }
    }
}

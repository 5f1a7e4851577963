/*
 * Exercises the profile's album and video editors against the backend. Files are fed in through
 * the picture picker's result listener, and each upload must grow the grid by exactly one cell.
 * Cells are reordered by simulated long-press drags and deleted. After commit, the image ids the
 * backend returns must follow the on-screen order. files reads the current ids from the anchor
 * info so that each step is checked on the server side.
 */
package com.live.jk.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.live.jk.R;
import com.live.jk.mine.views.activity.EditActivity;
import com.live.jk.mine.views.activity.UploadPictureActivity;
import com.live.jk.mine.views.activity.UploadVideoActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class AlbumTest extends MineTestBase {
    private static final String PHONE = "13800000002";

    /**
     * Returns the anchor's image or video ids in the order the backend lists them; kind names the
     * array inside the get_anchor_info data.
     */
    private List<String> files(String kind) throws Exception {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : apiOf(PHONE, "anchor/get_anchor_info").getAsJsonObject().getAsJsonArray(kind))
            ids.add(e.getAsJsonObject().get("id").getAsString());
        return ids;
    }

    /** The user taps the grid's add cell; the picker hands back what was picked. */
    private static void pickAndUpload(RecyclerView rv, String mime, File f) {
        // The count is taken before the tap so the upload can be detected as exactly one new cell.
        int before = rv.getAdapter().getItemCount();
        clickAdd(rv);
        // Single selection mode guards the before + 1 check: one picked file must make exactly one
        // cell.
        assertEquals(PictureConfig.SINGLE, PictureSelectionConfig.getInstance().selectionMode); // one pick, one cell
        // The picker's static listener is called directly, as if the user had chosen this file.
        PictureSelectionConfig.listener.onResult(picked(mime, f));
        waitUntil("the upload", () -> rv.getAdapter().getItemCount() == before + 1);
    }

    private static void clickAdd(RecyclerView rv) {
        layout(rv);
        // The last adapter position is the add cell. The grid is laid out first, otherwise
        // findViewHolderForAdapterPosition would find no holder.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1);
        assertTrue(h.itemView.findViewById(R.id.fiv).performClick());
    }

    private static void layout(RecyclerView rv) {
        // An exact 720x1000 measure and layout give the grid real child bounds without a window,
        // so view holders exist and touch coordinates land on cells.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1000);
    }

    /** The user long-presses a cell and drags it one cell to the right. */
    private static void dragRight(RecyclerView rv, int pos) {
        layout(rv);
        View item = rv.findViewHolderForAdapterPosition(pos).itemView;
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The DOWN event at the cell's centre precedes the long click, so the following moves are
        // read as one gesture started on this cell.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        assertTrue(item.performLongClick());
        // Six moves, 20 ms apart, cover 1.1 cell widths in even steps. For example, a 120-pixel
        // cell gives steps of 22 pixels and 132 in all, which ends just past the neighbour's
        // centre at 120.
        for (int i = 1; i <= 6; i++)
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + i * item.getWidth() * 1.1f / 6, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x + item.getWidth() * 1.1f, y, 0));
        // A second of simulated time lets the drop settle before the grid is read again.
        advance(Duration.ofSeconds(1));
    }

    @Test
    public void albumAndVideosUploadDeleteReorderAndCommit() throws Exception {
        EditActivity edit = openEdit(PHONE);
        click(edit, R.id.rl_photo_edit);
        UploadPictureActivity album = next(UploadPictureActivity.class);
        RecyclerView rv = album.findViewById(R.id.rv_upload_picture);
        pickAndUpload(rv, "image/png", imageFile("a.png", Color.RED));
        pickAndUpload(rv, "image/png", imageFile("b.png", Color.GREEN));
        pickAndUpload(rv, "image/png", imageFile("c.png", Color.BLUE));
        List<String> ids = files("images");
        // Three uploads give three ids on the backend, in upload order a, b, c.
        assertEquals(3, ids.size());

        dragRight(rv, 0); // now b, a, c
        layout(rv);
        // Position 0 now holds b, so deleting it leaves a and c; the add cell remains, which gives
        // a count of 3.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).performClick();
        waitUntil("the delete", () -> rv.getAdapter().getItemCount() == 3);
        // The delete reaches the backend at once, and the remaining ids keep their original
        // relative order.
        assertEquals(List.of(ids.get(0), ids.get(2)), files("images"));

        dragRight(rv, 0); // now c, a
        click(album, R.id.btn_commit_upload_picture);
        // Committing saves the order and finishes the screen, so finishing signals that the save
        // has returned.
        waitUntil("the order saved", album::isFinishing);
        // Only after commit does the backend order follow the grid, with c before a.
        assertEquals(List.of(ids.get(2), ids.get(0)), files("images"));
        // Hands the album's result back to EditActivity before the video screen is opened from it.
        returnResult(edit, album);

        click(edit, R.id.rl_video_edit);
        UploadVideoActivity videos = next(UploadVideoActivity.class);
        File mp4 = new File(album.getCacheDir(), "v.mp4");
        // A small file in the cache directory is written to serve as the picked video.
        Files.write(mp4.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        pickAndUpload(videos.findViewById(R.id.rv_upload_video), "video/mp4", mp4);
        click(videos, R.id.btn_commit_upload_video);
        waitUntil("the videos saved", videos::isFinishing);
        JsonArray v = apiOf(PHONE, "anchor/get_anchor_info").getAsJsonObject().getAsJsonArray("video");
        assertEquals(1, v.size());
        // The saved video's URL must contain /files/, the same path the avatar check expects for
        // uploaded files.
        assertTrue(v.get(0).getAsJsonObject().get("url").getAsString().contains("/files/"));
    }
}

/*
 * Opens a PictureSelector preview when a media tile of an EditGridImageAdapter is tapped. It reads
 * the adapter's current data and chooses a video, audio or image preview from the tapped item's
 * MIME type. For images it shows the whole list, starting at the tapped position.
 */
package com.live.jk.mine.adapter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.live.jk.R;
import com.live.jk.baselibrary.listener.OnItemClickListener;
import com.live.jk.baselibrary.widget.GlideEngine;
import com.live.jk.mine.entity.MediaHelper;
import com.live.jk.mine.entity.ServerLocalMedia;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class EditPicItemClickListener implements OnItemClickListener {
    private Activity activity;
    private EditGridImageAdapter adapter;


    public EditPicItemClickListener(Activity activity, EditGridImageAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position, View v) {

        List<ServerLocalMedia> selectList = adapter.getData();
        // An empty list means nothing to preview. position is used as a list index, so it has to
        // come from a picture tile.
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(position);
            int pictureType = PictureMimeType.getMimeType(media.getMimeType());
            // Case 2 opens the video preview and case 3 the audio preview; any other code goes to
            // the image viewer.
            switch (pictureType) {
                case 2:
                    // 预览视频
                    PictureSelector.create(activity).themeStyle(R.style.picture_Sina_style).externalPictureVideo(media.getPath());
                    break;
                case 3:
                    // 预览音频
                    PictureSelector.create(activity).externalPictureAudio(media.getPath().startsWith("content://") ? media.getAndroidQToPath() : media.getPath());
                    break;
                default:
                    // 预览图片
                    PictureSelector.create(activity).themeStyle(R.style.picture_Sina_style).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).isNotPreviewDownload(true)  //预览图片长按是否可以下载
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, MediaHelper.getLocalMediaList(selectList));
                    break;
            }
        }
    }
}

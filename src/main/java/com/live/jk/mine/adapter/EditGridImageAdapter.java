/*
 * Drives an editable media grid backed by a list of ServerLocalMedia. The grid shows one tile per
 * item, plus an add tile at the end while the list holds fewer than selectMax items. getItemCount
 * and getItemViewType decide that layout. onBindViewHolder fills picture tiles with a Glide image
 * and a review-status badge, and the add tile and delete icon forward taps to PicClickListener.
 * delete removes media while keeping RecyclerView notifications in step with the add tile, and
 * item clicks and long clicks go to optional listeners set after construction.
 */
package com.live.jk.mine.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.live.jk.R;
import com.live.jk.baselibrary.listener.OnItemClickListener;
import com.live.jk.baselibrary.listener.OnItemLongClickListener;
import com.live.jk.mine.entity.ServerLocalMedia;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditGridImageAdapter extends RecyclerView.Adapter<EditGridImageAdapter.ViewHolder> {

    public static final String TAG = "PictureSelector";
    /**
     * Receives add-tile taps and delete-icon taps. onBindViewHolder calls it directly, so it must
     * be supplied to the constructor.
     */
    private PicClickListener picClickListener;
    private LayoutInflater mInflater;
    /**
     * The media shown, in display order. setList stores the caller's list itself, so the caller's
     * later changes appear on the next refresh.
     */
    private List<ServerLocalMedia> list = new ArrayList<>();
    /**
     * Limit on media tiles. For example, with 8, seven items give eight tiles (seven plus add),
     * and eight items give eight tiles with no add tile.
     */
    private int selectMax = 8;

    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_PICTURE = 2;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    public interface PicClickListener {

        void onAddPicClick();

        void deletePicClick(int position, ServerLocalMedia media);

    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<ServerLocalMedia> list) {
        this.list = list;
    }

    /**
     * Returns a new empty list when the backing list is null, so callers can call size() safely.
     * That empty list is not tied to the adapter.
     */
    public List<ServerLocalMedia> getData() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Changes only the data and sends no notification, so the caller has to refresh the
     * RecyclerView.
     */
    public void remove(int position) {
        if (list != null) {
            list.remove(position);
        }
    }

    /**
     * Ignores NO_POSITION and positions past the end, and prints any exception instead of throwing
     * it.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                // A full grid had no add tile. It comes back after the last media, so the count
                // stays the same.
                if (list.size() == selectMax - 1) {
                    notifyItemInserted(list.size());
                }
                // Rebinds the tiles from the removed position onward, since each of them moved up
                // by one.
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public EditGridImageAdapter(Context context, PicClickListener picClickListener, List<ServerLocalMedia> list) {
        mInflater = LayoutInflater.from(context);
        this.picClickListener = picClickListener;
        setList(list);
    }


    @Override
    public int getItemCount() {
        // With selectMax 8, three media give 4 tiles and eight media give 8.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile is the slot at list.size(). At full size getItemCount creates no such slot,
        // so no add tile appears.
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_custom_gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 判断是否显示加号内容图片
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The add tile hides the delete icon with INVISIBLE, not GONE, and binds no image load or
        // badge.
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.drawable.ic_add_image);
            holder.mImg.setOnClickListener(v -> picClickListener.onAddPicClick());
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            // Reads the holder's position at tap time, not the bound position, because earlier
            // removals may have shifted this tile.
            holder.mIvDel.setOnClickListener(v -> {
                int index = holder.getAdapterPosition();
                // 这里有时会返回-1造成数据下标越界
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    picClickListener.deletePicClick(index, list.get(index));
                }
            });
            final ServerLocalMedia media = list.get(position);
            // A media without a path stops here after the delete icon is wired, so the tile still
            // offers delete, but no image or badge is set.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int mimeType = media.getChooseModel();

            // content:// 路径在未裁剪未压缩时转为 Uri 加载
            Object glideObject ;
            String path;
            // Picks the file to show: a crop that was not compressed uses the crop path, anything
            // compressed uses the compress path, and the rest use the original path. For example,
            // cut and compressed both true gives the compress path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
                glideObject = path;
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
                glideObject = path;
            } else {
                // 原图
                path = media.getPath();
                glideObject = path;
            }
            Log.i("PictureSelector", "原图地址::" + media.getPath());

            if (media.isCut()) {
                Log.i("PictureSelector", "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i("PictureSelector", "压缩地址::" + media.getCompressPath());
                // The size is the file length divided by 1024 using integer division, so 1500
                // bytes logs as 1k.
                Log.i("PictureSelector", "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }

            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                Log.i("PictureSelector", "Android Q特有地址::" + media.getAndroidQToPath());
            }

            if (media.isOriginal()) {
                Log.i("PictureSelector", "是否开启原图功能::" + true);
                Log.i("PictureSelector", "开启原图功能后地址::" + media.getOriginalPath());
            }

            boolean eqVideo = PictureMimeType.isHasVideo(media.getMimeType());
            boolean eqImage = PictureMimeType.isHasImage(media.getMimeType());
            // The badge shows only when PictureMimeType reports the MIME type as video or image;
            // otherwise it is GONE.
            holder.tvDuration.setVisibility(eqVideo || eqImage ? View.VISIBLE : View.GONE);
            // "Y" gets the success background and "N" the failed one. "C" and any other value,
            // null included, get the underway background with different labels.
            if ("Y".equals(media.getServerStatus())) {
                holder.tvDuration.setBackgroundResource(R.drawable.bg_edit_pic_status_success);
                holder.tvDuration.setText("已通过");
            } else if ("C".equals(media.getServerStatus())) {
                holder.tvDuration.setBackgroundResource(R.drawable.bg_edit_pic_status_underway);
                holder.tvDuration.setText("审核中");
            } else if ("N".equals(media.getServerStatus())) {
                holder.tvDuration.setBackgroundResource(R.drawable.bg_edit_pic_status_failed);
                holder.tvDuration.setText("未通过");
            } else {
                holder.tvDuration.setBackgroundResource(R.drawable.bg_edit_pic_status_underway);
                holder.tvDuration.setText("其他");
            }

            // Audio has no thumbnail, so it gets a fixed placeholder and no Glide load.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(holder.itemView.getContext())
                        .load(path.startsWith("content://") && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : glideObject)
                        .apply(options)
                        .into(holder.mImg);
            }

            //itemView 的点击事件
            if (mItemClickListener != null) {
                // Listeners are attached only to picture tiles and only when set. The position
                // passed is read from the holder at tap time.
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, v);
                });
            }

            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemLongClickListener.onItemLongClick(holder, adapterPosition, v);
                    // Returning true consumes the long press.
                    return true;
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setItemLongClickListener(OnItemLongClickListener listener) {
        this.mItemLongClickListener = listener;
    }

    /**
     * Holds the three views of layout_custom_gv_filter_image, found once per inflated tile.
     * tvDuration serves as the review-status badge.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }
}

/*
 * Adapter over a list of picked media plus a trailing add tile: the add tile opens the picker
 * through AddPicClickListener, the delete mark removes that item in place, and a tap on a picture
 * goes to the item click listener. The list is held by reference, and setList and addList change
 * it without notifying the adapter, so callers must refresh it themselves.
 */
package com.live.jk.baselibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.live.jk.R;
import com.live.jk.baselibrary.listener.AddPicClickListener;
import com.live.jk.baselibrary.listener.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures followed by an add tile while fewer than selectMax are picked; each picture
 * has a delete mark.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private AddPicClickListener addPicClickListener;
    private OnItemClickListener itemClickListener;

    public GridImageAdapter(Context context, AddPicClickListener addPicClickListener) {
        inflater = LayoutInflater.from(context);
        this.addPicClickListener = addPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setmOnAddPicClickListener(AddPicClickListener addPicClickListener) {
        this.addPicClickListener = addPicClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void addList(List<LocalMedia> newList) {
        list.addAll(newList);
    }

    public List<LocalMedia> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three picked items give 4 rows, the last being the add tile, and nine
        // give 9 rows with no tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.layout_custom_gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row just past the list is the add tile; its image clicks go to the picker, and the
        // row listener is cleared so a recycled picture holder does not keep its preview handler.
        if (position == list.size()) {
            holder.img.setImageResource(R.drawable.ic_add_image);
            holder.img.setOnClickListener(v -> addPicClickListener.onAddPicClick());
            holder.del.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(null);
            return;
        }
        // Holders are recycled, so the add tile's image listener is removed before the holder is
        // reused for a picture.
        holder.img.setOnClickListener(null);
        holder.img.setClickable(false);
        holder.del.setVisibility(View.VISIBLE);
        holder.del.setOnClickListener(v -> {
            // Reads the position at click time, since the bound position goes stale after earlier
            // rows are removed; NO_POSITION means the row is leaving the list.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                notifyItemRangeChanged(index, list.size());
            }
        });
        LocalMedia media = list.get(position);
        // Shows the compressed file first, then the cropped one when the picture was cut, and
        // otherwise the original path.
        String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath()
                : media.isCut() ? media.getCutPath() : media.getPath();
        Glide.with(holder.itemView.getContext()).load(path).centerCrop().into(holder.img);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(holder.getAdapterPosition(), v);
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView del;

        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.fiv);
            del = view.findViewById(R.id.iv_del);
            view.findViewById(R.id.tv_duration).setVisibility(View.GONE);
        }
    }
}

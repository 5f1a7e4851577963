/*
 * Binds the home page room list, choosing a layout per room from RoomType.getRoomType on the room
 * type and category. Single-player video rows show the host avatar, a rounded cover or background
 * image, and the room name and online count. Multi-player video rows list anchor avatars
 * horizontally. Multi-player audio rows add the cover, two overlapping avatar strips and a host
 * avatar and label. Both audio avatar strips share the ItemDecoration instance held in
 * itemDecoration, which pulls every item after the first leftwards so avatars overlap.
 */
package com.live.jk.home.adapter;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.ScreenUtil;
import com.live.jk.net.response.HomeRoomResponse;
import com.live.jk.room.RoomType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeAdapter extends BaseDelegateMultiAdapter<HomeRoomResponse, BaseViewHolder> {
    /**
     * A single decoration object serves every row's inner lists; it keeps no per-list state, so
     * sharing it is enough.
     */
    private ItemDecoration itemDecoration = new ItemDecoration();



    public HomeAdapter(@Nullable List<HomeRoomResponse> data) {
        super(data);
        BaseMultiTypeDelegate<HomeRoomResponse> delegate = new BaseMultiTypeDelegate<HomeRoomResponse>() {
            @Override
            public int getItemType(List<? extends HomeRoomResponse> data, int position) {
                HomeRoomResponse item = data.get(position);
                // The key returned here selects the layout; convert only fills rows whose key
                // matches one of the three types registered below.
                return RoomType.getRoomType(item.getRoom_type(), item.getRoom_category()).getTypeKey();
            }
        };
        setMultiTypeDelegate(delegate);
        delegate.addItemType(RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO.getTypeKey(), R.layout.layout_item_0_home).addItemType(RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO.getTypeKey(), R.layout.layout_item_1_home).addItemType(RoomType.ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE.getTypeKey(), R.layout.layout_item_2_home);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable HomeRoomResponse item) {
        int itemViewType = holder.getItemViewType();
        if (itemViewType == RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO.getTypeKey()) {
            if (item == null) {
                return;
            }
            ImageLoader.loadImage(getContext(), (ImageView) holder.getView(R.id.iv_avatar_home_item_1), item.getRoom_host_user_avatar());

            ImageView imageView_item = holder.getView(R.id.audio_item_bg);

            // Image priority is cover, then background, then a bundled drawable. The two loaded
            // cases are center-cropped and then given 15 dp rounded corners on all sides with zero
            // margin.
            if (!item.getRoom_cover().isEmpty()) {
                MultiTransformation multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(ScreenUtil.dip2px(getContext(), 15), 0, RoundedCornersTransformation.CornerType.ALL));
                Glide.with(getContext()).load(item.getRoom_cover()).apply(RequestOptions.bitmapTransform(multi)).into(imageView_item);
            } else if (item.getRoom_background().isEmpty()) {
                // Clearing the Glide target first stops an earlier load for a recycled view from
                // replacing the default drawable.
                Glide.with(getContext()).clear(imageView_item);
                imageView_item.setBackgroundResource(R.drawable.bg_home_item_2_main);
            } else {
                MultiTransformation multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(ScreenUtil.dip2px(getContext(), 15), 0, RoundedCornersTransformation.CornerType.ALL));
                Glide.with(getContext()).load(item.getRoom_background()).apply(RequestOptions.bitmapTransform(multi)).into(imageView_item);
            }


            // The room-user label appends a fixed literal to the host nickname; the online count
            // goes into tv_audience_count_home_item.
            holder.setText(R.id.tv_room_user_name, item.getRoom_host_user_nickname() + "的房间").setText(R.id.tv_room_name, item.getRoom_name()).setText(R.id.tv_audience_count_home_item, item.getRoom_online_count());
        } else if (itemViewType == RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO.getTypeKey()) {
            RecyclerView avatarList = holder.getView(R.id.avatar_list);
            // A new layout manager and avatar adapter are created on every bind, so a recycled row
            // never shows the previous room's anchors.
            avatarList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            List list = Arrays.asList(item.getAnchor());
            HomeItemAvatarAdapter avatarAdapter = new HomeItemAvatarAdapter(list);
            avatarList.setAdapter(avatarAdapter);
            holder.setText(R.id.tv_title_home_item, item.getRoom_name()).setText(R.id.tv_audience_count_home_item, item.getRoom_online_count());
        } else if (itemViewType == RoomType.ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE.getTypeKey()) {
            if (item == null) {
                return;
            }
            ImageView imageView_item = holder.getView(R.id.audio_item_bg);

            if (!item.getRoom_cover().isEmpty()) {
                MultiTransformation multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(ScreenUtil.dip2px(getContext(), 15), 0, RoundedCornersTransformation.CornerType.ALL));
                Glide.with(getContext()).load(item.getRoom_cover()).apply(RequestOptions.bitmapTransform(multi)).into(imageView_item);
            } else if (item.getRoom_background().isEmpty()) {
                Glide.with(getContext()).clear(imageView_item);
                imageView_item.setBackgroundResource(R.drawable.bg_home_item_2_main);
            } else {
                MultiTransformation multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(ScreenUtil.dip2px(getContext(), 15), 0, RoundedCornersTransformation.CornerType.ALL));
                Glide.with(getContext()).load(item.getRoom_background()).apply(RequestOptions.bitmapTransform(multi)).into(imageView_item);
            }

            RecyclerView avatarList = holder.getView(R.id.audio_avatar_list);
            RecyclerView online_list = holder.getView(R.id.online_list);

            // Removing before adding keeps exactly one copy of the decoration on a recycled list.
            // RecyclerView sums offsets from every attached decoration, so a second copy would
            // shift items by -60 px instead of -30 px.
            avatarList.removeItemDecoration(itemDecoration);
            online_list.removeItemDecoration(itemDecoration);

            avatarList.addItemDecoration(itemDecoration);
            online_list.addItemDecoration(itemDecoration);

            LinearLayout linearLayout = (LinearLayout)holder.getView(R.id.lin_avatar_bg);

            avatarList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            online_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            List list = Arrays.asList(item.getAnchor());

            // Arrays.asList returns a fixed-size list, so the anchors are copied into an ArrayList
            // before blank entries are appended.
            List<String>  newList = new ArrayList<String>(list);

            // Pads the anchor strip to eight slots with empty strings: 3 anchors get 5 blanks.
            // Lists of eight or more are left as they are, not trimmed.
            if(list.size()<8){
                //add空数据
                int c = 8-list.size();

                for(int i=0;i<c;i++){
                    newList.add("");
                }

            }
            // The microphone list is shown as given, with no padding.
            List list_online = Arrays.asList(item.getMicrophone());

            HomeItemAvatarAdapter avatarAdapter = new HomeItemAvatarAdapter(newList);

            HomeOnlineAvatarAdapter avatarAdapter_online = new HomeOnlineAvatarAdapter(list_online);

            avatarList.setAdapter(avatarAdapter);
            online_list.setAdapter(avatarAdapter_online);

            // On the first bind, the layout's original background is saved in a tag keyed by the
            // view id. Once it has been set to null for a host with an avatar, the tag is the only
            // way to restore it when the row is recycled for a room without one.
            if (linearLayout.getTag(R.id.lin_avatar_bg) == null) {
                linearLayout.setTag(R.id.lin_avatar_bg, linearLayout.getBackground());
            }
            // A host avatar is drawn as a circle with the surrounding background removed;
            // otherwise the saved background returns and a default drawable is shown.
            if (!item.getRoom_host_user_avatar().isEmpty()) {
                ImageLoader.loadCircleImage((ImageView) holder.getView(R.id.iv_avatar_home_item_2), item.getRoom_host_user_avatar());
                linearLayout.setBackground(null);
            } else {
                linearLayout.setBackground((Drawable) linearLayout.getTag(R.id.lin_avatar_bg));
                ImageView imageView = holder.getView(R.id.iv_avatar_home_item_2);
                ImageLoader.loadImage(getContext(),imageView, R.drawable.ic_home_default);
            }
            // An empty host nickname shows a fixed placeholder literal; otherwise a fixed prefix
            // is placed before the nickname.
            if (item.getRoom_host_user_nickname().isEmpty()) {
                holder.setText(R.id.tv_name_home_item2, "暂无主持");
            } else {
                holder.setText(R.id.tv_name_home_item2, "主持人: " + item.getRoom_host_user_nickname());
            }

            holder.setText(R.id.tv_room_name_home_item2, item.getRoom_name()).setText(R.id.tv_audience_count_home_item, item.getRoom_online_count());
        }
    }

    class ItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Every child except adapter position 0 gets a left offset of -30 raw pixels, not dp. With
         * 40 px avatars in a horizontal list, the second starts at 10 px and the third at 20 px,
         * each overlapping its neighbour by 30 px.
         */
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) != 0) {
                // 非首项向左偏移，使头像相互重叠
                outRect.left = -30;
            }
        }

    }
}

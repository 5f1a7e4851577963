/*
 * Supplies RewardLayout with the callbacks for gift banner rows built from GiftResponse objects:
 * filling a new row, raising the count shown on an existing row, and the enter and exit
 * animations. The running total lives on the bean itself in theGiftCount, which onInit seeds and
 * onUpdate advances. checkUnique matches two beans by gift id and sender id, and generateBean
 * copies a bean through clone.
 */
package com.live.jk.single.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.net.response.GiftResponse;
import com.live.jk.utils.AnimUtils;
import com.live.jk.utils.NumAnim;
import com.zhangyf.gift.RewardLayout;

public class GiftRewardAdapter implements RewardLayout.GiftAdapter<GiftResponse> {
    private Context context;

    public GiftRewardAdapter(Context context) {
        this.context = context;
    }


    /**
     * 节点初始化
     *
     * @param view
     * @param bean
     * @return 返回一个用于展示该节点的view
     */
    @Override
    public View onInit(View view, GiftResponse bean) {
        ImageView imageView = view.findViewById(R.id.iv_gift_img);
        ImageView roundImageView = view.findViewById(R.id.riv_gift_my_avatar);
        TextView giftAmount = view.findViewById(R.id.tv_gift_amount);
        TextView userName = view.findViewById(R.id.tv_user_name);
        TextView giftName = view.findViewById(R.id.tv_gift_name);
        ImageLoader.loadImage(context, imageView, bean.getLogo());
        ImageLoader.loadImage(context, roundImageView, bean.getSendUserAvatar());
        giftAmount.setText("x" + bean.getGift_num());
        // getGift_num is a string, so a null or non-numeric value makes parseInt throw; the count
        // seeded here is what onUpdate later adds to.
        bean.setTheGiftCount(Integer.parseInt(bean.getGift_num()));//初始化设置礼物数量
        userName.setText(bean.getSendUserName());
        giftName.setText("送出 " + bean.getName());
        //初始化的时候没有动画效果
        return view;
    }

    /**
     * 若节点需要更新数据，会调用该回调，在方法内完成节点更新
     *
     * @param view
     * @param oldBean
     * @param newBean
     * @return
     */
    @Override
    public View onUpdate(View view, GiftResponse oldBean, GiftResponse newBean) {
        ImageView imageView = view.findViewById(R.id.iv_gift_img);
        TextView giftAmount = view.findViewById(R.id.tv_gift_amount);
        // The new total comes only from the old bean, its stored count plus its theSendGiftSize;
        // with a count of 3 and a send size of 2 the row shows x5, and newBean supplies only the
        // logo.
        int newGiftCount = Integer.valueOf(oldBean.getTheGiftCount())+oldBean.getTheSendGiftSize();
        giftAmount.setText("x" + newGiftCount);
        ImageLoader.loadImage(context, imageView, newBean.getLogo());
        NumAnim numAnim = new NumAnim();
        numAnim.start(giftAmount);
        // Writing the total back onto oldBean makes the next update start from x5 instead of the
        // first count.
        oldBean.setTheGiftCount(newGiftCount);
        return view;
    }

    /**
     * 增加一个节点的动画效果
     *
     * @param view
     */
    @Override
    public void addAnim(View view) {
        final TextView giftAmount = view.findViewById(R.id.tv_gift_amount);
        ImageView imageView = view.findViewById(R.id.iv_gift_img);
        Animation fadeIn = AnimUtils.getInAnimation(context);
        // A second fade-in for the gift image alone, with its start time set to 500; its listener
        // hides the amount while it runs, then shows the amount and animates the number when it
        // ends.
        final Animation fadeIn2 = AnimUtils.getInAnimation(context);
        final NumAnim anim = new NumAnim();
        fadeIn2.setStartTime(500);
        fadeIn2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                giftAmount.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                giftAmount.setVisibility(View.VISIBLE);
                anim.start(giftAmount);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The whole row fades in while the image runs its own fade-in.
        view.startAnimation(fadeIn);
        imageView.startAnimation(fadeIn2);
    }

    /**
     * 移除一个节点的动画效果
     */
    @Override
    public AnimationSet outAnim() {
        AnimationSet set = AnimUtils.getOutAnimation(context);
        return set;
    }

    /**
     * 通过对比新旧model，判断数据是否一致
     *
     * @param oldBean
     * @param newBean
     * @return
     */
    @Override
    public boolean checkUnique(GiftResponse oldBean, GiftResponse newBean) {
        // Two beans count as the same row only when both the gift id and the sender user id match.
        return oldBean.getTheGiftId() == newBean.getTheGiftId() && oldBean.getTheUserId() == newBean.getTheUserId();
    }

    /**
     * 克隆一个新的对象用于展示，克隆失败时返回null
     *
     * @param bean
     * @return
     */
    @Override
    public GiftResponse generateBean(GiftResponse bean) {
        try {
            // If cloning is not supported, the stack trace is printed and the caller gets null
            // instead of an exception.
            return (GiftResponse) bean.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Nothing is done when a combo or a kick ends.
     */
    @Override
    public void onComboEnd(GiftResponse bean) {

    }

    @Override
    public void onKickEnd(GiftResponse bean) {

    }


}

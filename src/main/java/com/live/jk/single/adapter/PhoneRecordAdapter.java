/*
 * Binds call history rows from PhoneRecordBean: the peer's name and avatar, the time and date of
 * the last update, and a status line. Delete and recall clicks go to a DeletePhoneRecord listener,
 * carrying the record id or the target user id. Tapping the row opens PersonalActivity for the
 * record's user_id. The listener must be set through setPhoneRecord before any row is clicked,
 * because the click lambdas call it with no null check.
 */
package com.live.jk.single.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.TimeUtil;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.single.entity.PhoneRecordBean;
import com.live.jk.utils.TimeUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PhoneRecordAdapter extends BaseQuickAdapter<PhoneRecordBean, BaseViewHolder> {

    /**
     * Read when a click happens, not when a row binds, so a listener set later still reaches rows
     * already shown.
     */
    private DeletePhoneRecord phoneRecord;


    public void setPhoneRecord(DeletePhoneRecord phoneRecord) {
        this.phoneRecord = phoneRecord;
    }




    public PhoneRecordAdapter(@Nullable List<PhoneRecordBean> data) {
        super(R.layout.item_phone_record, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, PhoneRecordBean bean) {



        holder.setText(R.id.user_name,bean.getUserInfo().getUser_nickname());
        ImageLoader.loadCenterCrop(getContext(),(ImageView)holder.getView(R.id.user_avatar),bean.getUserInfo().getUser_avatar());
        TextView textView=(TextView)holder.getView(R.id.connect_info);
        TextView recall_btn=(TextView)holder.getView(R.id.tv_recall);
        holder.setText(R.id.phone_minute, TimeUtil.getMinute(bean.getUpdate_time()));
        holder.setText(R.id.phone_date,TimeUtil.getDate(bean.getUpdate_time()));
        holder.getView(R.id.tv_delete).setOnClickListener(v -> phoneRecord.deleteRecord(bean.getId()));
        recall_btn.setOnClickListener(v -> phoneRecord.recall(bean.getTo_user_id()+""));
        // A null status throws here. "enter", "apply" and unknown statuses show no status text
        // and hide recall.
        textView.setText("");
        recall_btn.setVisibility(View.GONE);
        // refuse and cancel both read 未接通 and show recall, timeout reads 对方未接 and shows recall,
        // and receive and finish keep recall hidden, with finish adding the duration built from
        // callsec.
        switch (bean.getStatus()){

            case "refuse":
                textView.setText("未接通");
                recall_btn.setVisibility(View.VISIBLE);
                break;
            case "enter":
            case "apply":
                break;
            case "receive":
                textView.setText("已接通");
                recall_btn.setVisibility(View.GONE);
                break;
            case "cancel":
                textView.setText("未接通");
                recall_btn.setVisibility(View.VISIBLE);
                break;
            case "finish":
                textView.setText("通话时长"+ TimeUtils.secondsToStr(bean.getCallsec()));
                recall_btn.setVisibility(View.GONE);
                break;
            case "timeout":
                textView.setText("对方未接");
                recall_btn.setVisibility(View.VISIBLE);
                break;

                default:holder.getView(R.id.tv_recall).setVisibility(View.GONE);
        }
        holder.getView(R.id.content).setOnClickListener(v->{

            // The profile opened is the record's user_id, while recall uses to_user_id.
            getContext().startActivity(new Intent(getContext(), PersonalActivity.class).putExtra("0x001",bean.getUser_id()));

        });


    }

    /**
     * deleteRecord gets the record id, and recall gets the peer's user id as a string.
     */
    public interface DeletePhoneRecord{

        void deleteRecord(int deleteId);
        void recall(String to_user_id);
    }
}

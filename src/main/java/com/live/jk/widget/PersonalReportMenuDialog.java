/*
 * Bottom dialog that lists report reasons in a vertical list; the close icon dismisses it. Tapping
 * a reason forwards it to IReportMenuClickCallback and then closes the dialog. The item 其他 goes to
 * clickOther, and every other item goes to clickType with its label. onCreate sets the width to
 * 95% of the screen.
 */
package com.live.jk.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.widget.adapter.PersonalReportMenuAdapter;
import com.live.jk.widget.callback.IReportMenuClickCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 个人中心页举报类型弹窗
 */
public class PersonalReportMenuDialog extends Dialog implements OnItemClickListener {
    private Context context;
    private RecyclerView recyclerView;
    private PersonalReportMenuAdapter adapter;
    private IReportMenuClickCallback clickCallback;

    public PersonalReportMenuDialog(@NonNull Context context) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        setContentView(R.layout.layout_personal_report_menu);
        findViewById(R.id.iv_close_report_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = findViewById(R.id.rv_personal_report);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Fixed reasons in display order. The label string itself is what clickType receives, so
        // editing a label changes the value passed on.
        List<String> list = new ArrayList<>();
        list.add("诈骗");
        list.add("政治");
        list.add("广告");
        list.add("色情");
        list.add("侮辱");
        list.add("其他");
        adapter = new PersonalReportMenuAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public void setClickCallback(IReportMenuClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // With no callback set, a tap neither notifies anyone nor dismisses the dialog.
        if (clickCallback != null) {
            List<String> list = adapter.getData();
            String reportType = list.get(position);
            // Compared by text. For example, tapping 广告 calls clickType("广告"), and only 其他 calls
            // clickOther instead.
            if (reportType.equals("其他")) {
                clickCallback.clickOther();
            } else {
                clickCallback.clickType(reportType);

            }
            // Dismisses after the callback has run, so the callback may open another dialog before
            // this one closes.
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams WMLP = window.getAttributes();
        // 95% of the screen width, truncated by the cast: on a 1080 px screen this gives 1026 px.
        // The dialog is anchored to the bottom.
        WMLP.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.95);
        window.setAttributes(WMLP);
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
    }
}

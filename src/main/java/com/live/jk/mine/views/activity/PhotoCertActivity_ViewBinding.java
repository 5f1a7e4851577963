/*
 * Binds PhotoCertActivity by storing the photo grid on the activity and routing the back control
 * and the submit button to back and commit through debouncing listeners. unbind may run only once,
 * and it clears the grid field and both listeners.
 */
package com.live.jk.mine.views.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class PhotoCertActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings are already gone.
     */
    private PhotoCertActivity target;

    private View view2131296353;

    private View view2131296403;

    @UiThread
    public PhotoCertActivity_ViewBinding(PhotoCertActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoCertActivity_ViewBinding(final PhotoCertActivity target, View source) {
        this.target = target;

        View view;
        // The typed lookup checks that the view is a RecyclerView and fails with this message
        // otherwise.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photo_cert, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view2131296353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_photo_cert, "method 'commit'");
        view2131296403 = view;
        // Debouncing keeps a double tap from calling commit, and so savePhotos, twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PhotoCertActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        view2131296353.setOnClickListener(null);
        view2131296353 = null;
        view2131296403.setOnClickListener(null);
        view2131296403 = null;
    }
}

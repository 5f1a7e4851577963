/*
 * Callback for a tapped list item, given its adapter position and the view.
 */
package com.live.jk.baselibrary.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View v);
}

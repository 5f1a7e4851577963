/*
 * Builds window layout params for a floating view, sized either to fill its parent or to wrap its
 * content.
 */
package com.live.jk.utils;

import android.view.ViewGroup;
import android.view.WindowManager;

public class FloatWindowParamManager {
  /**
   * @param isFullScreen false:wrap_content,true:match_parent
   */
  public static WindowManager.LayoutParams getFloatLayoutParam(boolean isFullScreen,
                                                               boolean CanMove) {
    WindowManager.LayoutParams layoutParam = new WindowManager.LayoutParams();
    if (isFullScreen) {
      layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
      layoutParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
    } else {
      layoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
      layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    // FLAG_NOT_FOCUSABLE stops the window from taking key focus. Android then also passes touches
    // outside it to the windows behind.
    layoutParam.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    return layoutParam;
  }
}

package com.live.jk.baselibrary.tui;

/**
 * Same helper as baselibrary.utils.ScreenUtil, reached under the face module's name.
 */
public class ScreenUtil extends com.live.jk.baselibrary.utils.ScreenUtil {
}

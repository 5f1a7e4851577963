/*
 * Presenter contract exposing a single start() hook; implementations may leave it empty.
 */
package com.live.jk.baselibrary.mvp.presenter;

public interface BasePresenter {

    void start();
}

/*
 * Declares an empty class with no fields or methods.
 */
package com.live.jk.splash.view.activity;

public class GuideImageLoader {
}

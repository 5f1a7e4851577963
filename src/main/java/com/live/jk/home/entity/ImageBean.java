/*
 * An image URL with a public, mutable selected flag.
 */
package com.live.jk.home.entity;

public class ImageBean {
    public String imgUrl;
    public boolean isSelector;
}

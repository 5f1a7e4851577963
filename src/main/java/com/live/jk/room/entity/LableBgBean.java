/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.live.jk.room.entity;

public class LableBgBean {

}

/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.live.jk.single.entity;

public class SingleConnect {

}

/*
 * Empty class: it declares no fields or methods, so instances carry no data.
 */
package com.live.jk.net.response;

public class InteractionBean {

}

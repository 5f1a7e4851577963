/*
 * Declares a class with no fields, methods or behavior.
 */
package com.live.jk.broadcaster.adapter;

public class PersonalBannerLoader{

}

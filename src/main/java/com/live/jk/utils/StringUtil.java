/*
 * Masks user identifiers and nicknames for display by replacing characters with asterisks.
 */
package com.live.jk.utils;

public class StringUtil {

  // 隐藏ID
  public static String hideId(String id) {
    StringBuilder newId = new StringBuilder(id);
    if (newId.length() >= 4) {
      // Characters from index 4 up to 14, or to the end if that comes sooner, become four
      // asterisks: "1234567" gives "1234****".
      newId.replace(4, 14, "****");
      return newId.toString();
    }
    return newId.toString();
  }

  /**
   * 隐藏昵称
   *
   * @param str
   * @return
   */
  public static String hideName(String str) {
    // An empty string matches none of the cases and returns null. A longer name keeps its first
    // and last characters: "abc" gives "a*c".
    String starStr = null;
    char[] c = str.toCharArray();
    if (c.length == 1) {
      starStr = str;
    }
    if (c.length == 2) {
      starStr = str.substring(0, 1) + "*";
    }
    if (c.length > 2) {
      starStr = str.substring(0, 1) + "*" + str.substring(c.length - 1);
    }
    return starStr;
  }
}

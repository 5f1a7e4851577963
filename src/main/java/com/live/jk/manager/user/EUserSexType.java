/*
 * Maps a sex string to one of three constants: only the exact lowercase strings "male" and
 * "female" match, any other string gives USER_SEX_UNKNOWN, and null throws NullPointerException in
 * the switch.
 */
package com.live.jk.manager.user;

public enum EUserSexType {
    USER_SEX_MALE,
    USER_SEX_FEMALE,
    USER_SEX_UNKNOWN;

    /**
     * @param sex 性别字符串，"male" 或 "female"
     * @return 对应的性别类型，无法识别时返回 {@link #USER_SEX_UNKNOWN}
     */
    public static EUserSexType getUserSex(String sex) {
        switch (sex) {
            case "male":
                return USER_SEX_MALE;
            case "female":
                return USER_SEX_FEMALE;
            default:
                return USER_SEX_UNKNOWN;
        }
    }
}

/*
 * Holds string keys for the current user's fields, plus the ZEGO app id and sign; like
 * ExtraConstant, each literal is inlined into its callers.
 */
package com.live.jk.constant;

public class UserConstant {

    /**
     * The same string as ExtraConstant.ROOM_ID, so the two keys are interchangeable.
     */
    public static final String ROOM_ID = "room_id";
    
    public static final String EXIT_TYPE = "exit_type";

    public static final String USER_ID = "0x00001";

    public static final String USER_NUMBER = "0x00002";

    public static final String USER_NICK_NAME = "0x00003";

    public static final String USER_AVATAR = "0x00004";

    public static final String USER_TOKEN = "0x00005";
    
    public static final String USER_UNIQUE_ID = "0x00006";

    public static final String USER_LOGIN_TYPE = "0x00007";

    public static final String USER_IM_CONFIG_SIGN = "0x00008";
    public static final String USER_IM_CONFIG_APP_ID = "0x00009";
    /**
     * These two keys have six digits after "0x" where the earlier ones have five, yet each is
     * still distinct text.
     */
    public static final String USER_IS_ANCHOR = "0x000010";
    public static final String USER_LEVEL = "0x000011";
    // Placeholder: set the ZEGO app id
    public static final long ZEGO_APP_ID = 0L;
    // Placeholder: set the 32-byte ZEGO app sign
    public static final byte[] ZEGO_APP_SIGN = new byte[32];


}

/*
 * Holds the string keys and int codes that other classes refer to by name. Every member is a
 * static final String or int set from a literal, so Java inlines the value into each class that
 * uses it, and a change here reaches only callers that are recompiled. Several members share a
 * value, so code that compares against one of them also matches the other.
 */
package com.live.jk.constant;

public class ExtraConstant {
    public static final String ANCHOR_INFO = "ANCHOR_INFO";
    public static final String USER_INFO = "USER_INFO";
    public static final String ENTER_DATA = "ENTER_DATA";
    public static final String CHAT_TEMP_LIST = "chat_temp_list";

    /**
     * ROOM_ID and ENTER_ROOM_ID are the same string, so a value stored under one is read back
     * under the other.
     */
    public static final String ROOM_ID = "room_id";
    public static final String ENTER_ROOM_ID = "room_id";
    public static final String ROOM_TYPE = "room_type";
    public static final String ROOM_AVATAR = "room_avatar";
    public static final String ROOM_CATEGORY = "room_category";

    /**
     * The two room types differ by one and match no other int here, so a switch can tell them
     * apart.
     */
    public static final int ROOM_TYPE_VIDEO = 112233;
    public static final int ROOM_TYPE_AUDIO = 112234;


    public static final String IS_AUTH = "IS_AUTH";
    public static final String AUTH_TAG = "AUTH_TAG";
    public static final String CAMERA_ID = "CAMERA_ID";


    /**
     * Keys like "0x003" are text, not numbers; they compare as strings, so "0x003" and "0x3" are
     * different keys.
     */
    public static final String CONTANCT_TYPE = "0x003";

    /**
     * These two, and CONTANCT_TYPE above, reappear as PERSONAL_MONEY_VALUE, PERSONAL_USER_ID and
     * PERSONAL_DOT_VALUE further down with the same strings.
     */
    public static final String GIFT_WALL_BEAN = "0x002";
    public static final String CLOSE_ROOM_BEAN = "0x001";

    public static final String EGGCONFIG = "eggConfig";
    public static final String FLOAT_WINDOW_BEAN = "FLOAT_WINDOW_BEAN";
    /**
     * GIFT_WALL_TOTAL and LOGIN_WECHAT_OPENID_VALUE both hold "0x004".
     */
    public static final String GIFT_WALL_TOTAL = "0x004";

    public static final String LOGIN_WECHAT_OPENID_VALUE = "0x004";
    public static final String ACTIVITY_CHANGE_NAME_VALUE = "0x005";
    public static final String ACTIVITY_CHANGE_AVATAR_VALUE = "0x006";

    public static final String ANNOUNCEMENT = "0x1111";
    public static final String ROOM_DETAIL = "0x1112";

    /**
     * The int codes are hexadecimal literals, so 0x100 is 256 and 0x101 is 257, while the string
     * beside them is the text "0x007".
     */
    public static final int EDIT_NAME_REQUEST_CODE = 0x100;
    public static final String EDIT_NAME_STRING = "0x007";
    public static final int EDIT_NAME_RESULT_CODE = 0x101;

    public static final int EDIT_SIGNATURE_REQUEST_CODE = 0x102;
    public static final String EDIT_SIGNATURE_STRING = "0x008";
    public static final int EDIT_SIGNATURE_RESULT_CODE = 0x103;

    public static final int EDIT_LABEL_REQUEST_CODE = 0x111;
    public static final String EDIT_LABEL_STRING = "0x009";
    public static final int EDIT_LABEL_RESULT_CODE = 0x112;

    public static final int EDIT_BINDING_PHONE_REQUEST_CODE = 0x113;
    public static final String EDIT_BINDING_PHONE_VALUE = "0x010";
    public static final int EDIT_BINDING_PHONE_RESULT_CODE = 0x114;

    public static final int ID_CARD_CERT_REQUEST_CODE = 0x115;
    public static final String ID_CARD_CERT_VALUE = "0x011";
    public static final int ID_CARD_CERT_RESULT_CODE = 0x116;

    public static final int VIDEO_CERT_REQUEST_CODE = 0x117;
    public static final String VIDEO_CERT_VALUE = "0x012";
    public static final int VIDEO_CERT_RESULT_CODE = 0x118;

    public static final int PHOTO_CERT_REQUEST_CODE = 0x119;
    public static final String PHOTO_CERT_VALUE = "0x013";
    /**
     * 0x119 and 0x120 are 281 and 288 in decimal; no other code here holds either value.
     */
    public static final int PHOTO_CERT_RESULT_CODE = 0x120;

    /**
     * 0x98 and 0x99 are 152 and 153, below every other hexadecimal code here.
     */
    public static final int ACTIVITY_CHANGE_NAME_OR_AVATAR_REQUEST_CODE = 0x98;
    public static final int ACTIVITY_CHANGE_NAME_OR_AVATAR_RESULT_CODE = 0x99;
    public static final String BROADCASTER_CERT_VALUE = "0x014";
    public static final String BROADCASTER_CERT_STATUS = "0x015";
    public static final String BROADCASTER_COMMIT_CERT_SUCCESS = "0x016";

    public static final String UPLOAD_PICTURE_LIST_VALUE = "0x017";
    public static final int EDIT_UPLOAD_PICTURE_REQUEST_CODE = 0x121;
    public static final int EDIT_UPLOAD_PICTURE_RESULT_CODE = 0x122;

    public static final String UPLOAD_VIDEO_LIST_VALUE = "0x018";
    public static final int EDIT_UPLOAD_VIDEO_REQUEST_CODE = 0x123;
    public static final int EDIT_UPLOAD_VIDEO_RESULT_CODE = 0x124;

    /**
     * The notification and session groups use 0x125 for request and result codes alike, so a check
     * for any one of these four ints matches all of them.
     */
    public static final String MESSAGE_NOTIFICATION_UNREAD_VALUE = "0x019";
    public static final int MESSAGE_NOTIFICATION_REQUEST_CODE = 0x125;
    public static final int MESSAGE_NOTIFICATION_RESULT_CODE = 0x125;

    public static final String MESSAGE_SESSION_UNREAD_VALUE = "0x020";
    public static final int MESSAGE_SESSION_REQUEST_CODE = 0x125;
    public static final int MESSAGE_SESSION_RESULT_CODE = 0x125;

    public static final String MESSAGE_NOTIFICATION_UNREAD_CLEAR = "0x021";
    public static final String MESSAGE_SESSION_UNREAD_CLEAR = "0x022";

    public static final String MESSAGE_SESSION_USER_NAME = "0x023";
    public static final String MESSAGE_SESSION_USER_AVATAR = "0x024";

    /**
     * ENTER_ROOM_RESPONSE_VALUE and PERSONAL_USER_NAME both hold "0x025".
     */
    public static final String ENTER_ROOM_RESPONSE_VALUE = "0x025";

    public static final String SHARE_USER_NUMBER_VALUE = "0x026";
    public static final String SHARE_URL_VALUE = "0x027";

    public static final String USER_BINDING_PHONE_VALUE = "0x028";
    public static final String USER_BINDING_WECHAT_VALUE = "0x029";
    public static final String USER_BINDING_QQ_VALUE = "0x030";

    public static final String PERSONAL_USER_ID = "0x001";
    public static final String PERSONAL_MONEY_VALUE = "0x002";
    public static final String PERSONAL_DOT_VALUE = "0x003";

    public static final String PERSONAL_USER_NAME = "0x025";
    public static final String CREATE_ROOM_TYPE = "0x031";

    /**
     * The room detail keys run from "0x032" to "0x038" with no repeats among themselves.
     */
    public static final String ROOM_DETAIL_ROOM_NAME_VALUE = "0x032";
    public static final String ROOM_DETAIL_ROOM_ONLINE_VALUE = "0x033";
    public static final String ROOM_DETAIL_ROOM_AVATAR_VALUE = "0x034";

    public static final String ROOM_DETAIL_ROOM_HOST_USER_ID_VALUE = "0x035";
    public static final String ROOM_DETAIL_ROOM_HOST_USER_AVATAR_VALUE = "0x036";
    public static final String ROOM_DETAIL_ROOM_HOST_USER_NICKNAME_VALUE = "0x037";

    public static final String ROOM_DETAIL_ROLE_VALUE = "0x038";

    public static final String IS_GUIDE_LOAD = "0x222";

    public static final int ANCHOR = 1;
    public static final int USER = 2;

    public static final String BANNER_TYPE = "BANNER_TYPE";
    public static final String BANNER_URL = "BANNER_URL";
    public static final String BANNER_TITLE = "BANNER_TITLE";

    public static final int CHARGE_CODE = 12312;
    public static final String CHARGE_DATA = "CHARGE_DATA";

    public static final String EGG_RECORD = "EGG_RECORD";

    public static final String FIRST_CHARGE = "FIRST_CHARGE";
    public static final String MSG_LIST = "MSG_LIST";

    public static final String ISMICON = "isMicOn";
    public static final String CALLSEC = "CALLSEC";
    public static final String TIME_OUT = "TIME_OUT";

    public static final String PHONE_NUM = "PHONE_NUM";
    public static final String ITEM_CHECK = "ITEM_CHECK";


    /**
     * CONNECT_CALL, CONNECT_ANSWER and CONNECT_CANCEL are 111, 112 and 113, separate from
     * EVENT_FINISH at 1111.
     */
    public static final int CONNECT_CALL = 111;
    public static final int CONNECT_ANSWER = 112;
    public static final int CONNECT_CANCEL = 113;

    //声音聊天房间ID
    public static final String AUDIO_ROOM_ID = "audio_room_id";

    public static final String CONNECT_TYPE = "CONNECT_TYPE";

    //加载弹框
    public static final int EVENT_DIALOG = 111254;

    public static final int CLEAR_LIST = 1193046;

    /**
     * MINIMIZE_CODE and the three play modes take consecutive values 294 to 297, all distinct.
     */
    public static final int MINIMIZE_CODE = 294;

    public static final int MULTI_PLAY_VIDEO = 295;
    public static final int SINGLE_PLAY_VIDEO = 296;
    public static final int MULTI_PLAY_AUDIO = 297;

    /**
     * MINIMIZE_ViDEO and MINIMIZE_MESSAGE are both 111132, so one switch cannot have a case label
     * for each; MINIMIZE_AUDIO is one less.
     */
    public static final int MINIMIZE_ViDEO = 111132;

    public static final int MINIMIZE_MESSAGE = 111132;

    public static final int MINIMIZE_AUDIO = 111131;

    /**
     * COIN and DIAMONDS are adjacent ints 11111 and 11112; DESTROY skips to 11114.
     */
    public static final int COIN = 11111;
    public static final int DIAMONDS = 11112;

    public static final int DESTROY = 11114;

    public static final int EVENT_FINISH = 1111;

    //闪验Activity被销毁
    public static final int EVENT_SHANYAN_FINISH = 1113333;

}

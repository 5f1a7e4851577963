/*
 * Retrofit declarations of the HTTP endpoints this live-streaming client calls: rooms, seats and
 * microphones, gifts and the egg game, login and accounts, wallet and payments, messages, and
 * one-to-one camera calls. Each method returns a cold RxJava 2 Observable, so no request goes out
 * until something subscribes, and each new subscription sends the request again. Relative paths
 * resolve against the base URL of the Retrofit instance that builds the proxy. Bodies come back
 * wrapped in BaseResponse, or in BaseEntityResponse around an entity or list type. Several paths
 * are shared by overloads that differ only in the form fields they send or the type they parse.
 */
package com.live.jk.net.service;

import com.live.jk.baselibrary.net.response.BaseEntityListResponse;
import com.live.jk.baselibrary.net.response.BaseEntityResponse;
import com.live.jk.baselibrary.net.response.BaseListResponse;
import com.live.jk.baselibrary.net.response.BaseResponse;
import com.live.jk.baselibrary.net.response.MessageGiftResponse;
import com.live.jk.home.entity.CloseRoomResponse;
import com.live.jk.home.entity.ContributeBean;
import com.live.jk.home.entity.OnlineBean;
import com.live.jk.home.entity.Protocol;
import com.live.jk.mine.entity.SetConfigResponse;
import com.live.jk.name_auth.entity.IdentityResponse;
import com.live.jk.net.ComboListResponse;
import com.live.jk.net.LabelListResponse;
import com.live.jk.net.MessageResponse;
import com.live.jk.net.response.AgreementResponse;
import com.live.jk.net.response.AliPayOrderResponse;
import com.live.jk.net.response.BagResponse;
import com.live.jk.net.response.BeforeUrlResponse;
import com.live.jk.net.response.BlackResponse;
import com.live.jk.net.response.BroadcasterResponse;
import com.live.jk.net.response.CertifyResponse;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.net.response.CloseResponse;
import com.live.jk.net.response.ContactResponse;
import com.live.jk.net.response.CosConfigResponse;
import com.live.jk.net.response.CreateRoomResponse;
import com.live.jk.net.response.DiamondToMoneyRecordResponse;
import com.live.jk.net.response.DiamondToMoneyResponse;
import com.live.jk.net.response.EditResponse;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.GetShareBackgroundResponse;
import com.live.jk.net.response.GiftResponse;
import com.live.jk.net.response.HomeBannerResponse;
import com.live.jk.net.response.HomeRoomResponse;
import com.live.jk.net.response.ImConfigResponse;
import com.live.jk.net.response.InteractionBean;
import com.live.jk.net.response.InteractionResponse;
import com.live.jk.net.response.InviteDetailResponse;
import com.live.jk.net.response.InviteResponse;
import com.live.jk.net.response.LoginResponse;
import com.live.jk.net.response.MessageNotificationResponse;
import com.live.jk.net.response.MessageSessionResponse;
import com.live.jk.net.response.MyCoinDotResponse;
import com.live.jk.net.response.PayComboResponse;
import com.live.jk.net.response.PersonalResponse;
import com.live.jk.net.response.RoomBackgroundResponse;
import com.live.jk.net.response.RoomDetailResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.net.response.SearchUserResponse;
import com.live.jk.net.response.TempCredentialsResponse;
import com.live.jk.net.response.UploadVideoImgResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.net.response.ValueResponse;
import com.live.jk.net.response.WXPayOrderResponse;
import com.live.jk.net.response.WalletDetailResponse;
import com.live.jk.net.response.WalletResponse;
import com.live.jk.net.response.ZegoConfigResponse;
import com.live.jk.net.response.ZegoResponse;
import com.live.jk.net.response.ZegoTokenResponse;
import com.live.jk.room.entity.LableBgBean;
import com.live.jk.single.entity.ApplyConnect;
import com.live.jk.single.entity.PhoneRecordBean;
import com.live.jk.single.entity.SingleConnect;
import com.live.jk.single.entity.SingleEnterRoomResponse;
import com.live.jk.smashEgg.entity.EggHomeBean;
import com.live.jk.smashEgg.entity.GiftBean;
import com.live.jk.smashEgg.entity.GiftRecordBean;
import com.live.jk.widget.entity.ComboBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 直播间礼物列表
     *
     * @return Observable<BaseEntityResponse < BaseListResponse < GiftResponse>>>
     */
    @POST("live_room/gift_list")
    Observable<BaseEntityResponse<BaseListResponse<GiftResponse>>> getGiftList();

    /**
     * 获取用户钱包背包列表
     *
     * @param page 页码
     * @return Observable<BaseEntityResponse < BaseEntityListResponse < BagResponse>>>
     */
    @FormUrlEncoded
    @POST("live_user/get_bag")
    Observable<BaseEntityResponse<BaseEntityListResponse<BagResponse>>> getBagList(@Field("page") int page);

    /**
     * 直播间背包礼物列表
     *
     * @return Observable<BaseEntityResponse < BaseListResponse < GiftResponse>>>
     */
    @POST("live_room/gift_bag_list")
    Observable<BaseEntityResponse<BaseListResponse<GiftResponse>>> getBagGiftList();

    /**
     * 赠送礼物
     *
     * @param giftId 礼物id
     * @param num    数量
     * @param userId 接收人id
     * @param roomId 直播间id
     * @return
     */
    @FormUrlEncoded
    @POST("live_room/send_gift")
    Observable<BaseEntityResponse<ValueResponse>> sendGift(@Field("gift_id") String giftId,
                                                           @Field("num") String num, @Field("user_id") String userId,
                                                           @Field("room_id") String roomId);

    @POST("ze_go/access_token")
    Observable<BaseEntityResponse<ZegoTokenResponse>> getZegoToken();

    /**
     * Plain POST with an empty body, like getZegoToken under the same ze_go prefix. It parses
     * ZegoConfigResponse, which differs from getZgConfig, a GET to another path that returns
     * ZegoResponse.
     */
    @POST("ze_go/config")
    Observable<BaseEntityResponse<ZegoConfigResponse>> getZegoConfig();

    /**
     * 赠送背包礼物
     *
     * @param bagId  bag礼物id
     * @param num    数量
     * @param userId 接收人id
     * @param roomId 直播间id
     * @return
     */
    @FormUrlEncoded
    @POST("live_room/send_bag_gift")
    Observable<BaseEntityResponse<ValueResponse>> sendBagGift(@Field("bag_id") String bagId,
                                                              @Field("num") String num, @Field("user_id") String userId,
                                                              @Field("room_id") String roomId);

    /**
     * 下载文件
     *
     * @param key 地址
     * @return 响应体
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String key);

    /**
     * 贡献榜
     *
     * @return Observable<BaseEntityResponse < BaseListResponse < ContributeBean>>>
     */
    @FormUrlEncoded
    @POST("live_room/contribute")
    Observable<BaseEntityResponse<BaseListResponse<ContributeBean>>> getContribute(@Field("room_id") String id,
                                                                                   @Field("type") String type);

    /**
     * 在线用户
     *
     * @param roomId room id
     * @param page   分页
     * @return
     */
    @FormUrlEncoded
    @POST("live_room/on_line_user")
    Observable<BaseEntityResponse<BaseEntityListResponse<OnlineBean>>> getOnline(@Field("room_id") String roomId, @Field("page") int page);

    /**
     * 房间麦位详情
     *
     * @param roomId 房间id
     * @return
     */
    @FormUrlEncoded
    @POST("live_room/room_microphone")
    Observable<BaseResponse> getRoomMicDetail(@Field("room_id") String roomId);

    /**
     * 麦克风操作
     *
     * @param roomId 房间id
     * @param type   类型:open/close/md_close
     * @return
     */
    @FormUrlEncoded
    @POST("live_room/user_microphone")
    Observable<BaseResponse> micControl(@Field("room_id") String roomId, @Field("type") String type);

    /**
     * 用户麦克风状态
     *
     * @param user_id 用户id
     * @param type    类型:none/mic/mute/mic_mute
     * @param room_id 房间id
     * @return
     */
    @FormUrlEncoded
    @POST("live_room/admin_microphone")
    Observable<BaseResponse> adminMicControl(@Field("user_id") String user_id, @Field("room_id") String room_id, @Field("type") String type);

    /**
     * 上坐房主
     *
     * @param roomId 房间id
     * @return
     */
    @FormUrlEncoded
    @POST("live_room/up_host_seat")
    Observable<BaseResponse> hostSeat(@Field("room_id") String roomId);

    /**
     * 举报
     *
     * @param hostUserId 被举报用户id
     * @param roomId     房间id
     * @param type       举报类型
     * @param content    举报内容
     * @return
     */
    @FormUrlEncoded
    @POST("live_user/report")
    Observable<BaseResponse> report(@Field("user_id") String hostUserId, @Field("room_id") String roomId
            , @Field("type") String type, @Field("content") String content);

    /**
     * 离开房间
     *
     * @param roomId 房间id
     * @return
     */
    @FormUrlEncoded
    @POST("live_room/leave_room")
    Observable<BaseResponse> leaveRoom(@Field("room_id") String roomId);

    /**
     * 发送房间消息
     *
     * @param roomId 房间id
     * @param msg    消息内容
     * @return
     */
    @FormUrlEncoded
    @POST("live_room/send_msg")
    Observable<BaseResponse> sendRoomMsg(@Field("room_id") String roomId, @Field("msg") String msg);

    /**
     * 进入房间
     *
     * @param roomId 房间id
     * @return
     */
    @FormUrlEncoded
    @POST("live_room/enter_room")
    Observable<BaseEntityResponse<EnterRoomResponse>> enterRoom(@Field("room_id") String roomId);

    @FormUrlEncoded
    @POST("live_room/enter_room")
    Observable<BaseEntityResponse<EnterRoomResponse>> enterRoom(@Field("room_id") String roomId,
                                                                @Field("room_auth_key") String pwd);

    /**
     * 进入1v1
     *
     * @param roomId 房间id
     * @return
     */
    @FormUrlEncoded
    @POST("camera/enter")
    Observable<BaseEntityResponse<SingleEnterRoomResponse>> enterOneToOneRoom(@Field("room_id") String roomId);

    /**
     * egg_config is a primitive int, so it is always present in the form body. For example,
     * passing 1 sends egg_config=1.
     */
    @FormUrlEncoded
    @POST("live_room/set_egg_config")
    Observable<BaseResponse> configEgg(@Field("egg_config") int eggConfig);

    /**
     * 批量赠送礼物
     *
     * @param giftId 礼物id
     * @param num    数量
     * @param userId 接收人id
     * @param roomId 直播间id
     * @return
     */
    @FormUrlEncoded
    @POST("live_room/batch_send_gift")
    Observable<BaseEntityResponse<ValueResponse>> batchSendGift(@Field("gift_id") String giftId, @Field("num") String num
            , @Field("user_ids") String userId, @Field("room_id") String roomId);

    /**
     * 批量赠送背包礼物
     *
     * @param bagId  bag礼物id
     * @param num    数量
     * @param userId 接收人id
     * @param roomId 房间id
     * @return
     */
    @FormUrlEncoded
    @POST("live_room/batch_send_bag_gift")
    Observable<BaseEntityResponse<ValueResponse>> sendBatchBagGift(@Field("bag_id") String bagId, @Field("num") String num
            , @Field("user_ids") String userId, @Field("room_id") String roomId);

    /**
     * 砸蛋
     *
     * @param num 1/5/10 砸蛋数量
     * @return
     */
    @FormUrlEncoded
    @POST("live_room/break_up_egg")
    Observable<BaseEntityResponse<GiftBean>> smashEgg(@Field("num") int num);

    /**
     * 砸蛋记录
     *
     * @param page 分页
     * @return
     */
    @FormUrlEncoded
    @POST("live_room/egg_winning_log")
    Observable<BaseEntityResponse<BaseEntityListResponse<GiftRecordBean>>> aggRecord(@Field("page") int page);

    /**
     * 砸蛋详情
     *
     * @return
     */
    @POST("live_room/egg_detail")
    Observable<BaseEntityResponse<EggHomeBean>> eggDetail();

    /**
     * 自动登录
     */
    @FormUrlEncoded
    @POST("live_login/auto_login")
    Observable<BaseEntityResponse<LoginResponse>> autoLogin(@Field("type") String type,
                                                            @Field("value") String value,
                                                            @Field("user_nickname") String nickname,
                                                            @Field("user_avatar") String avatar
            , @Field("invite_code") String code, @Field("unid") String unid);

    /**
     * 验证码登录
     *
     * @param phome     电话号码
     * @param verifyCod 验证码
     * @param code      邀请码
     * @return
     */
    @FormUrlEncoded
    @POST("live_login/login")
    Observable<BaseEntityResponse<LoginResponse>> loginByVerCode(@Field("phone") String phome,
                                                                 @Field("value") String verifyCod
            , @Field("invite_code") String code);

    /**
     * Adds a type field before value on the same login path. The three-argument overload sends no
     * type key at all, so the two produce different requests even when phone, value and
     * invite_code are the same. Arguments are bound by position and all are Strings, so mixing up
     * type and value still compiles.
     */
    @FormUrlEncoded
    @POST("live_login/login")
    Observable<BaseEntityResponse<LoginResponse>> loginByVerCode(@Field("phone") String phome,
                                                                 @Field("type") String type,
                                                                 @Field("value") String verifyCod
            , @Field("invite_code") String code);

    /**
     * Sends only the status field to camera/save_config. changeCoinConfig posts to the same path
     * with a coin field instead, so each call carries just one of the two keys.
     */
    @FormUrlEncoded
    @POST("camera/save_config")
    Observable<BaseResponse> changeConfig(@Field("status") String status);

    /**
     * The path begins with a slash. Under standard URL resolution a leading slash replaces the
     * base URL's path, so this resolves to /api/camera/config at the host root, not under the base
     * path the relative endpoints use. It is a GET with no parameters.
     */
    @GET("/api/camera/config")
    Observable<BaseEntityResponse<SetConfigResponse>> getConfig();

    /**
     * A GET whose query string comes entirely from params. With encoded = true, Retrofit adds keys
     * and values as they are, without percent-encoding, so callers must pass values that are
     * already encoded. A null map, key or value makes Retrofit throw when the request is built.
     * getProtocol uses the same path as a bodiless POST and parses a different type.
     */
    @GET("live_login/agreement")
    Observable<BaseEntityResponse<AgreementResponse>> getAgreement(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * Same path as getAgreement, but sent as a POST with an empty body and parsed as Protocol
     * rather than AgreementResponse. Which result a caller gets depends on which method it picks,
     * not on any parameter.
     */
    @POST("live_login/agreement")
    Observable<BaseEntityResponse<Protocol>> getProtocol();

    /**
     * Bodiless POST that returns only the BaseResponse envelope, with no entity to read.
     */
    @POST("live_user/logout")
    Observable<BaseResponse> logout();

    /**
     * Sent as a GET with no parameters, unlike the other live_login calls here, which are POSTs.
     * Only the BaseResponse envelope is parsed.
     */
    @GET("live_login/cancel_account")
    Observable<BaseResponse> cancelAccount();

    /**
     * 获取验证码
     *
     * @param phone 手机号码
     * @return
     */
    @FormUrlEncoded
    @POST("live_login/send_msg")
    Observable<BaseResponse> getVerCode(@Field("phone") String phone, @Field("type") String type);

    /**
     * 我的钱包数据
     *
     * @return
     */
    @POST("live_user/get_burse")
    Observable<BaseEntityResponse<WalletResponse>> getWallet();

    /**
     * 我的充值列表
     *
     * @return
     */
    @POST("live_user/recharge_combo")
    Observable<BaseEntityResponse<BaseListResponse<PayComboResponse>>> getPayComboList();

    /**
     * 支付宝支付订单
     *
     * @param id 充值表id
     * @return
     */
    @FormUrlEncoded
    @POST("live_user/ali_pay")
    Observable<BaseEntityResponse<AliPayOrderResponse>> getAliPayOrder(@Field("id") String id);

    /**
     * 微信支付订单
     *
     * @param id 充值列表id
     * @return
     */
    @FormUrlEncoded
    @POST("live_user/wx_pay")
    Observable<BaseEntityResponse<WXPayOrderResponse>> getWXPayOrder(@Field("id") String id);

    /**
     * 钱包明细
     *
     * @return
     */
    @FormUrlEncoded
    @POST("live_user/detail")
    Observable<BaseEntityResponse<BaseEntityListResponse<WalletDetailResponse>>> getWalletDetailList(@Field("type") String type, @Field("page") int page);

    /**
     * 用户信息
     *
     * @return
     */
    @POST("live_user/get_info")
    Observable<BaseEntityResponse<UserInfoResponse>> getUserInfo();

    /**
     * 渠道登录用户信息
     *
     * @param userId id
     * @return
     */
    @FormUrlEncoded
    @POST("live_user/get_info")
    Observable<BaseEntityResponse<UserInfoResponse>> getUserInfo(@Field("dataStr") String userId);

    /**
     * 首页轮播
     *
     * @return
     */
    @POST("index/slide_show")
    Observable<BaseEntityResponse<BaseListResponse<HomeBannerResponse>>> getHomeBannerList();

    /**
     * 首页房间列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index/room_list")
    Observable<BaseEntityResponse<BaseEntityListResponse<HomeRoomResponse>>> getHomeRoomList(@Field("page") int page);

    /**
     * 水晶兑换明细列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("live_user/dot_to_coin_log")
    Observable<BaseEntityResponse<BaseEntityListResponse<DiamondToMoneyRecordResponse>>> getDiamondToMoneyRecordList(@Field("page") int page);


    /**
     * Bodiless POST that loads the profile as EditResponse. The edit method below writes many of
     * the same fields back to a sibling anchor path.
     */
    @POST("anchor/get_anchor_info")
    Observable<BaseEntityResponse<EditResponse>> getEdit();

    /**
     * Twelve String parameters bound by position to the keys in their annotations, so a call that
     * swaps two arguments still compiles and sends the values under the wrong keys. Any argument
     * passed as null is left out of the form body, not sent as an empty value.
     */
    @FormUrlEncoded
    @POST("anchor/update_anchor_info")
    Observable<BaseResponse> edit(@Field("user_nickname") String userName, @Field("user_avatar") String avatar, @Field("user_gender") String gender,
                                  @Field("user_birth") String birth, @Field("user_constellation") String constellation, @Field("user_city") String city,
                                  @Field("user_intro") String intro, @Field("anchor_label") String label, @Field("user_province") String province,
                                  @Field("phone") String phone, @Field("user_weight") String weight, @Field("user_height") String height);

    /**
     * Bodiless POST returning CosConfigResponse. It is one of three related calls here, together
     * with getTempCredentials and getBeforeUrl.
     */
    @POST("live_user/get_cos_config")
    Observable<BaseEntityResponse<CosConfigResponse>> getCosConfig();

    /**
     * Bodiless POST. The credentials arrive as TempCredentialsResponse inside the usual
     * BaseEntityResponse envelope.
     */
    @POST("live_user/getTempCredentials")
    Observable<BaseEntityResponse<TempCredentialsResponse>> getTempCredentials();

    /**
     * Sends the given name as the file_name field and parses BeforeUrlResponse. A null fileName
     * drops the field, leaving a form-encoded POST with an empty body.
     */
    @FormUrlEncoded
    @POST("live_user/getBeforeUrl")
    Observable<BaseEntityResponse<BeforeUrlResponse>> getBeforeUrl(@Field("file_name") String fileName);

    /**
     * 直播间快捷发言
     *
     * @param userId 目标id
     * @return
     */
    @FormUrlEncoded
    @POST("live_send_msg/anchor_send_msg")
    Observable<BaseResponse> anchorSendMsg(@Field("user_id") String userId);

    /**
     * Bodiless POST that reads the stored data as CertifyResponse. The matching write calls are
     * certify (live_user/add_certify) and submitIdentity.
     */
    @POST("live_user/get_certify_info")
    Observable<BaseEntityResponse<CertifyResponse>> getCertify();


    /**
     * Paged list, where page is an int so it is always sent, e.g. page=2. type and value are
     * Strings and are omitted when null. Results come back in BaseEntityListResponse, the wrapper
     * most paged endpoints here use.
     */
    @FormUrlEncoded
    @POST("anchor/anchorList")
    Observable<BaseEntityResponse<BaseEntityListResponse<BroadcasterResponse>>> getBroadcasterList(@Field("type") String type, @Field("page") int page, @Field("value") String value);

    /**
     * The argument order is nickname, type, page, matching the field order. A null nickname drops
     * user_nickname from the body, while page is always present.
     */
    @FormUrlEncoded
    @POST("live_user/address_list")
    Observable<BaseEntityResponse<BaseEntityListResponse<ContactResponse>>> getContactList(@Field("user_nickname") String nickname
            , @Field("type") String type,
                                                                                           @Field("page") int page);

    /**
     * Sends a single user_id and parses PersonalResponse. It is unrelated to getUserInfo, which
     * posts to live_user/get_info.
     */
    @FormUrlEncoded
    @POST("anchor/homepage")
    Observable<BaseEntityResponse<PersonalResponse>> getPersonalData(@Field("user_id") String userId);

    /**
     * 绑定手机号/邮箱
     *
     * @param type  phone：手机，email：邮箱
     * @param account 绑定的账号
     * @param unid  唯一标识
     * @return
     */
    @FormUrlEncoded
    @POST("live_user/bind_account")
    Observable<BaseResponse> bindAccount(@Field("type") String type, @Field("value") String account, @Field("unid") String unid);

    /**
     * 实名认证
     *
     * @param userType 验证类型（person/company）
     * @param realName 真实姓名
     * @param idCard   身份证
     * @param topImg   身份证正面照
     * @param afterImg 身份证反面照
     * @param handImg  手持身份证
     * @return
     */
    @FormUrlEncoded
    @POST("live_user/sub_identity")
    Observable<BaseResponse> submitIdentity(@Field("user_type") String userType, @Field("realname") String realName,
                                            @Field("id_card") String idCard, @Field("top_file") String topImg,
                                            @Field("after_file") String afterImg, @Field("hard_file") String handImg);


    /**
     * 举报反馈
     *
     * @param content   问题描述
     * @param user_link 联系方式
     * @param images    图片地址多张用逗号分隔
     * @return
     */
    @FormUrlEncoded
    @POST("live_user/feedback")
    Observable<BaseResponse> feedback(@Field("content") String content, @Field("user_link") String user_link,
                                      @Field("images") String images);

    /**
     * 查询身份信息
     *
     * @return
     */
    @POST("live_user/get_identity")
    Observable<BaseEntityResponse<IdentityResponse>> getIdentityResponse();

    /**
     * 系统消息详情
     *
     * @param page 页码
     * @return
     */
    @FormUrlEncoded
    @POST("live_user/system_message_detail")
    Observable<BaseEntityResponse<BaseEntityListResponse<MessageNotificationResponse>>> getNotificationDetail(@Field("page") int page);

    /**
     * 聊天界面会话列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("live_user/message_list")
    Observable<BaseEntityResponse<MessageResponse>> getMessageList(@Field("page") int page);

    /**
     * 清空系统消息未读
     *
     * @return
     */
    @POST("live_user/clear_system_unread")
    Observable<BaseResponse> clearNotificationUnread();

    /**
     * 清空会话未读消息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("live_user/clear_unread")
    Observable<BaseResponse> clearSessionUnread(@Field("user_id") String userId);

    /**
     * 会话详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("live_user/message_detail")
    Observable<BaseEntityResponse<BaseEntityListResponse<MessageSessionResponse>>> getSessionDetail(@Field("user_id") String userId, @Field("page") int page);

    /**
     * 发送消息
     * message_type/send_img_short/send_img_long/send_music_video/file_type/content
     *
     * @param userId 目标id
     * @param msg    可空文字内容
     * @return
     */
    @FormUrlEncoded
    @POST("live_send_msg/send_msg")
    Observable<BaseResponse> sendTextMsg(@Field("user_id") String userId, @Field("content") String msg);

    /**
     * 发送消息
     *
     * @param userId 目标id
     * @param msg    可空文字内容
     * @param module 消息模块
     * @return
     */
    @FormUrlEncoded
    @POST("live_send_msg/send_msg")
    Observable<BaseResponse> sendTextMsg(@Field("user_id") String userId, @Field("content") String msg
            , @Field("module") String module);

    /**
     * 删除会话
     *
     * @param id 会话id
     * @return
     */
    @FormUrlEncoded
    @POST("live_send_msg/delete_dialog")
    Observable<BaseResponse> deleteDialog(@Field("id") String id);

    /**
     * 撩点获取
     *
     * @return
     */
    @POST("live_user/get_coin_dot")
    Observable<BaseEntityResponse<MyCoinDotResponse>> getMyCoinDot();

    /**
     * 水晶兑换列表
     *
     * @return
     */
    @POST("live_user/dot_to_coin_combo")
    Observable<BaseEntityResponse<ComboListResponse>> getComboList();


    /**
     * The argument is sent under the key id whatever the parameter name says, the same key
     * getAliPayOrder and getWXPayOrder use. The result is parsed as DiamondToMoneyResponse.
     */
    @FormUrlEncoded
    @POST("live_user/dot_to_coin")
    Observable<BaseEntityResponse<DiamondToMoneyResponse>> diamondToMoney(@Field("id") String userId);

    /**
     * 礼物消息列表
     *
     * @param page 页码
     * @return
     */
    @FormUrlEncoded
    @POST("live_user/gift_log")
    Observable<BaseEntityResponse<BaseEntityListResponse<MessageGiftResponse>>> getMessageGiftList(@Field("page") int page);

    /**
     * 房间管理员列表
     *
     * @param roomId roomId
     * @return
     */
    @FormUrlEncoded
    @POST("live_room/room_admin_list")
    Observable<BaseEntityResponse<BaseEntityListResponse<SearchUserResponse>>> getAdminList(@Field("page") int page, @Field("room_id") String roomId);

    /**
     * 用户黑名单列表
     *
     * @param page 分页
     * @return
     */
    @FormUrlEncoded
    @POST("live_user/black_list")
    Observable<BaseEntityResponse<BaseEntityListResponse<BlackResponse>>> getBlackList(@Field("page") int page);

    /**
     * 房间禁言列表
     *
     * @param page   分页
     * @param roomId roomId
     * @return
     */
    @FormUrlEncoded
    @POST("live_room/room_black_list")
    Observable<BaseEntityResponse<BaseEntityListResponse<SearchUserResponse>>> getBlackList(@Field("page") int page, @Field("room_id") String roomId);

    /**
     * 房间详情
     *
     * @param roomId 房间id
     * @return
     */
    @FormUrlEncoded
    @POST("live_room/room_detail")
    Observable<BaseEntityResponse<RoomDetailResponse>> getRoomDetail(@Field("room_id") String roomId);

    /**
     * 房间关注列表
     *
     * @param page   分页
     * @param roomId roomId
     * @return
     */
    @FormUrlEncoded
    @POST("live_room/room_detail_list")
    Observable<BaseEntityResponse<BaseEntityListResponse<SearchUserResponse>>> getRoomDetailList(@Field("room_id") String roomId,
                                                                                                 @Field("value") String value, @Field("type") String type, @Field("page") int page);

    /**
     * 与我亲近的主播列表
     *
     * @param userId 用户id
     * @param type   类型
     * @return
     */
    @FormUrlEncoded
    @POST("anchor/affinity")
    Observable<BaseEntityResponse<BaseListResponse<CloseResponse>>> getCloseList(@Field("user_id") String userId, @Field("type") String type);


    /**
     * 邀请详情列表
     *
     * @param page 页码
     * @return
     */
    @FormUrlEncoded
    @POST("live_user/invite_dot_detail")
    Observable<BaseEntityResponse<BaseEntityListResponse<InviteDetailResponse>>> getInviteDetailList(@Field("page") int page);

    /**
     * 我的邀请
     *
     * @return
     */
    @POST("live_user/invite_dot")
    Observable<BaseEntityResponse<InviteResponse>> getInvite();

    /**
     * The single argument goes out under the form key up, not id. A null argument leaves a
     * form-encoded POST with no fields.
     */
    @FormUrlEncoded
    @POST("anchor/rank_video_img")
    Observable<BaseResponse> rankVideoImg(@Field("up") String id);

    /**
     * 直播间用户信息
     *
     * @param userId 用户id
     * @param roomId 房间id
     * @return
     */
    @FormUrlEncoded
    @POST("live_room/user_card")
    Observable<BaseEntityResponse<RoomUserInfoResponse>> getRoomUserInfo(@Field("room_id") String roomId, @Field("user_id") String userId);

    /**
     * Sends url and type as form fields and parses the result as UploadVideoImgResponse. Only
     * these strings are sent, no file content. deleteVideoImg and rankVideoImg act on the same
     * anchor media under sibling paths.
     */
    @FormUrlEncoded
    @POST("anchor/upload_video_img")
    Observable<BaseEntityResponse<UploadVideoImgResponse>> uploadVideoImg(@Field("url") String url, @Field("type") String type);

    /**
     * 房间背景管理
     *
     * @return
     */
    @FormUrlEncoded
    @POST("live_room/room_background")
    Observable<BaseEntityResponse<LableBgBean>> getLableBackground(@Field("tree") int tree);

    /**
     * 房间背景管理
     *
     * @return
     */
    @POST("live_room/room_background")
    Observable<BaseEntityResponse<RoomBackgroundResponse>> getRoomBackground();

    /**
     * 获取房间分享背景
     *
     * @return
     */
    @POST("live_room/share_background")
    Observable<BaseEntityResponse<GetShareBackgroundResponse>> getShareBackground();


    /**
     * 删除视频用户秀
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("anchor/delete_video_img")
    Observable<BaseResponse> deleteVideoImg(@Field("id") String id);

    /**
     * 检查是我创建房间
     *
     * @return BaseEntityResponse<CheckCreateResponse>
     */
    @POST("live_room/check_open_room")
    Observable<BaseEntityResponse<CheckCreateResponse>> checkCreateRoom();

    /**
     * 创建房间
     *
     * @param roomName       房间名称
     * @param roomcover      房间封面
     * @param roomCategory   直播类型
     * @param roomNoticeWord 房间公告
     * @param roomType       public / private
     * @param roomBackground 房间背景id
     * @param roomAuthKey    roomAuthKey
     * @return BaseEntityResponse<CreateRoomResponse>
     */
    @FormUrlEncoded
    @POST("live_room/create_room")
    Observable<BaseEntityResponse<CreateRoomResponse>> createRoom(@Field("room_name") String roomName, @Field("room_cover") String roomcover,
                                                                  @Field("room_category") String roomCategory,
                                                                  @Field("room_notice_word") String roomNoticeWord,
                                                                  @Field("room_type") String roomType,
                                                                  @Field("room_background") String roomBackground,
                                                                  @Field("room_auth_key") String roomAuthKey);

    /**
     * 修改房间信息
     *
     * @param roomId          房间id
     * @param roomName        房间名称
     * @param roomBackground  房间背景
     * @param isOpenSweet     是否开启心动值   on开启,off关闭
     * @param roomWelcomeWord 房间欢迎语
     * @param isAllMicClosed  房间加密标识
     * @param pwd             房间密码
     * @return BaseResponse
     */
    @FormUrlEncoded
    @POST("live_room/set_room")
    Observable<BaseResponse> setRoom(@Field("room_id") String roomId, @Field("room_name") String roomName,
                                     @Field("room_background") String roomBackground, @Field("is_open_sweet") String isOpenSweet,
                                     @Field("room_welcome_word") String roomWelcomeWord, @Field("room_auth_flg") String isAllMicClosed,@Field("room_auth_key") String pwd);

    /**
     * Posts to the same live_room/set_room path as setRoom, but sends only room_notice_word, with
     * no room_id or other room fields. Whatever the server does with the missing keys decides
     * which room, if any, changes.
     */
    @FormUrlEncoded
    @POST("live_room/set_room")
    Observable<BaseResponse> setRoomNotice(@Field("room_notice_word") String roomNoticeWord);

    /**
     * 关闭直播间
     *
     * @param roomId 房间id
     * @return
     */
    @FormUrlEncoded
    @POST("live_room/close_room")
    Observable<BaseEntityResponse<CloseRoomResponse>> closeRoom(@Field("room_id") String roomId);

    /**
     * 获取IM配置
     *
     * @return
     */
    @POST("live_user/get_im_config")
    Observable<BaseEntityResponse<ImConfigResponse>> getImConfig();

    /**
     * 获取即构配置
     *
     * @return
     */
    @GET("system/config?group=zego_im_build")
    Observable<BaseEntityResponse<ZegoResponse>> getZgConfig();

    /**
     * 关注用户
     *
     * @param userId 目标用户id
     * @return
     */
    @FormUrlEncoded
    @POST("live_user/attention")
    Observable<BaseResponse> attention(@Field("user_id") String userId);

    /**
     * 取消关注用户
     *
     * @param userId 目标用户id
     * @return
     */
    @FormUrlEncoded
    @POST("live_user/cancel_attention")
    Observable<BaseResponse> cancelAttention(@Field("user_id") String userId);

    /**
     * 标签请求接口
     */
    @POST("anchor/get_anchor_label")
    Observable<BaseEntityResponse<LabelListResponse<String>>> getLabelList();

    /**
     * 实名认证接口
     */
    @FormUrlEncoded
    @POST("live_user/add_certify")
    Observable<BaseResponse> certify(@Field("user_nickname") String userName,
                                     @Field("user_gender") String gender,
                                     @Field("user_birth") String birth,
                                     @Field("user_constellation") String constellation,
                                     @Field("user_city") String city,
                                     @Field("user_intro") String intro,
                                     @Field("anchor_label") String label,
                                     @Field("images") String images,
                                     @Field("video") String video,
                                     @Field("user_height") String height,
                                     @Field("user_weight") String weight,
                                     @Field("phone") String phone,
                                     @Field("card") String cardNo,
                                     @Field("user_province") String province);

    /**
     * 用户操作黑名单(拉黑、拉白)
     */
    @FormUrlEncoded
    @POST("live_user/operate_user_black")
    Observable<BaseResponse> blacklist(@Field("user_id") String userId, @Field("type") String type);

    /**
     * 房间踢出房间(临时拉黑)
     */
    @FormUrlEncoded
    @POST("live_room/kick")
    Observable<BaseResponse> kick(@Field("room_id") String roomId, @Field("user_id") String userId);

    /**
     * 发送系统消息
     */
    @FormUrlEncoded
    @POST("live_login/send_system_msg")
    Observable<BaseResponse> systemMsg(@Field("msg") String msg);

    /**
     * 设置房间黑名单(禁言、解除禁言、禁麦、解除禁麦)
     */
    @FormUrlEncoded
    @POST("live_room/operate_room_black")
    Observable<BaseResponse> blackAccount(@Field("user_id") String userId, @Field("type") String type, @Field("room_id") String roomId);

    /**
     * 设置房间管理员(设置、取消)
     */
    @FormUrlEncoded
    @POST("live_room/operate_room_admin")
    Observable<BaseResponse> operateRoomAdmin(@Field("user_id") String userId, @Field("room_id") String roomId, @Field("type") String type);

    /**
     * 设置房间聊天禁言
     */
    @FormUrlEncoded
    @POST("live_room/operate_room_banned_msg")
    Observable<BaseResponse> operateRoomBannedMsg(@Field("user_id") String userId, @Field("type") String type, @Field("room_id") String roomId);

    /**
     * 绑定手机号
     * 第一次绑定验证码
     *
     * @param phone 手机号
     * @param vCode 验证码
     */
    @FormUrlEncoded
    @POST("live_login/bind_verify")
    Observable<BaseResponse> bindingPhone(@Field("phone") String phone, @Field("value") String vCode);

    /**
     * Argument order is phone then type. verifySmsPhone takes type first, so a caller copying
     * arguments between the two must reorder them. This posts under live_user, while getVerCode
     * sends the same two keys to live_login/send_msg.
     */
    @FormUrlEncoded
    @POST("live_user/send_sms")
    Observable<BaseResponse> sendSmsPhone(@Field("phone") String phone, @Field("type") String type);

    /**
     * Three Strings bound by position: type, phone, value, with the code sent as value. The order
     * differs from sendSmsPhone, and because the types match, a wrong order compiles without
     * error.
     */
    @FormUrlEncoded
    @POST("live_user/sms_verify")
    Observable<BaseResponse> verifySmsPhone(@Field("type") String type, @Field("phone") String phone, @Field("value") String vCode);

    /**
     * Same endpoint as the two-argument hostSeatDown, but sends only room_id with no user_id.
     */
    @FormUrlEncoded
    @POST("live_room/down_host_seat")
    Observable<BaseResponse> hostSeatDown(@Field("room_id") String id);

    /**
     * The second argument is sent under the key user_id. A null value is left out, which makes
     * this request identical to the one-argument hostSeatDown.
     */
    @FormUrlEncoded
    @POST("live_room/down_host_seat")
    Observable<BaseResponse> hostSeatDown(@Field("room_id") String id, @Field("user_id") String userId);

    /**
     * 申请上麦
     *
     * @param roomId 房间id
     */
    @FormUrlEncoded
    @POST("live_room/apply_microphone")
    Observable<BaseResponse> applyMicrophone(@Field("room_id") String roomId);

    /**
     * 连接麦位
     *
     * @param roomId 房间id
     * @param sort   麦位序号
     */
    @FormUrlEncoded
    @POST("live_room/up_seat")
    Observable<BaseResponse> upSeat(@Field("room_id") String roomId, @Field("seat_num") String sort);

    /**
     * 断开麦位
     *
     * @param roomId 房间id
     * @param sort   麦位序号
     */
    @FormUrlEncoded
    @POST("live_room/down_seat")
    Observable<BaseResponse> downSeat(@Field("room_id") String roomId, @Field("seat_num") String sort);

    /**
     * 锁麦
     *
     * @param roomId 房间id
     * @param sort   麦位序号
     * @param type   锁麦类型 lock：上锁，unlock：解锁
     */
    @FormUrlEncoded
    @POST("live_room/lock_seat")
    Observable<BaseResponse> blockSeat(@Field("room_id") String roomId, @Field("seat") int sort, @Field("action") String type);

    /**
     * 清除亲密度
     *
     * @param roomId 房间id
     * @param userId 目标用户id
     */
    @FormUrlEncoded
    @POST("live_room/clearSweet")
    Observable<BaseResponse> clearLove(@Field("room_id") String roomId, @Field("user_id") String userId);

    /**
     * 麦位倒数
     *
     * @param time   倒数时间
     * @param sort   麦位序号
     * @param roomId 房间id
     * @param type   倒数类型
     */
    @FormUrlEncoded
    @POST("live_room/countDown")
    Observable<BaseResponse> countDown(@Field("time") String time, @Field("seat") int sort
            , @Field("room_id") String roomId, @Field("action") String type);

    /**
     * 一触即发互动
     *
     * @param id     id/user_id
     * @param roomId 房间id
     */
    @FormUrlEncoded
    @POST("live_room/interaction")
    Observable<BaseEntityResponse<InteractionBean>> interaction(@Field("id") String id, @Field("room_id") String roomId);

    /**
     * num is a primitive int, so it is always sent. For example, purchaseHammer(5, "12") sends
     * num=5 and room_id=12. A null roomId drops room_id.
     */
    @FormUrlEncoded
    @POST("live_room/buy_egg_num")
    Observable<BaseResponse> purchaseHammer(@Field("num") int num, @Field("room_id") String roomId);

    /**
     * GET with no parameters, so unlike most BaseEntityListResponse endpoints here it takes no
     * page number. Every call asks for the same list.
     */
    @GET("camera/index")
    Observable<BaseEntityResponse<BaseEntityListResponse<PhoneRecordBean>>> getPhoneRecordList();

    /**
     * Deletes by the id field alone. It uses a different key from the camera_id carried by the
     * call-control endpoints below.
     */
    @FormUrlEncoded
    @POST("camera/del_call")
    Observable<BaseResponse> deleteCall(@Field("id") String id);

    /**
     * Same path as the POST interaction method, but sent as a GET with no parameters and parsed as
     * InteractionResponse instead of InteractionBean. Which request goes out depends only on the
     * method chosen.
     */
    @GET("live_room/interaction")
    Observable<BaseEntityResponse<InteractionResponse>> getInteraction();

    /**
     * Starts a one-to-one request with room_category and to_user_id, and returns SingleConnect.
     * The cancel, timeout, receive, refuse and finish calls that follow all identify the call by a
     * camera_id field.
     */
    @FormUrlEncoded
    @POST("camera/apply")
    Observable<BaseEntityResponse<SingleConnect>> cameraApply(@Field("room_category") String room_category
            , @Field("to_user_id") String toUserId);

    /**
     * Sends only camera_id, and the reply is the BaseResponse envelope alone. If id is null the
     * field is dropped and the POST carries an empty form.
     */
    @FormUrlEncoded
    @POST("camera/cancel")
    Observable<BaseResponse> cancelCall(@Field("camera_id") String id);

    /**
     * Same shape as cancelCall, a single camera_id field, but posted to camera/timeout. The client
     * picks which path to call.
     */
    @FormUrlEncoded
    @POST("camera/timeout")
    Observable<BaseResponse> timeout(@Field("camera_id") String id);

    /**
     * Unlike the other camera_id calls, it parses an entity, ApplyConnect, from the reply rather
     * than just the envelope.
     */
    @FormUrlEncoded
    @POST("camera/receive")
    Observable<BaseEntityResponse<ApplyConnect>> receiveApply(@Field("camera_id") String id);

    /**
     * Although it sits under the camera/ prefix, its argument goes out as room_id rather than
     * camera_id. Each subscription sends one heartbeat, so any repetition must come from the
     * caller resubscribing or calling again.
     */
    @FormUrlEncoded
    @POST("camera/heartbeat")
    Observable<BaseResponse> heatBeatChat(@Field("room_id") String id);

    /**
     * A separate heartbeat under live_user that also sends room_id, but parses a ComboBean entity
     * from the reply instead of only the envelope as heatBeatChat does.
     */
    @FormUrlEncoded
    @POST("live_user/heartbeat")
    Observable<BaseEntityResponse<ComboBean>> heartBeat(@Field("room_id") String id);

    /**
     * Sends camera_id to camera/finish. The reply is just the BaseResponse envelope.
     */
    @FormUrlEncoded
    @POST("camera/finish")
    Observable<BaseResponse> finishCall(@Field("camera_id") String id);

    /**
     * Sends camera_id to camera/refuse and reads only the envelope. It is the same request shape
     * as cancelCall, timeout and finishCall.
     */
    @FormUrlEncoded
    @POST("camera/refuse")
    Observable<BaseResponse> refuseCamera(@Field("camera_id") String id);

    /**
     * Same path as changeConfig, but sends coin as a primitive int, so it is always present, e.g.
     * coin=30. The two methods never send status and coin in the same request.
     */
    @FormUrlEncoded
    @POST("camera/save_config")
    Observable<BaseResponse> changeCoinConfig(@Field("coin") int coin);

    /**
     * Sends page and value only. The four-argument overload posts to the same path with follow and
     * search_type as well.
     */
    @FormUrlEncoded
    @POST("live_user/user_search")
    Observable<BaseEntityResponse<BaseEntityListResponse<SearchUserResponse>>> searchUser(@Field("page") int page, @Field("value") String keyword);

    /**
     * follow is an int and so always sent, e.g. follow=0. A null searchType drops search_type, so
     * that call differs from the two-argument overload only by the follow field.
     */
    @FormUrlEncoded
    @POST("live_user/user_search")
    Observable<BaseEntityResponse<BaseEntityListResponse<SearchUserResponse>>> searchUser(@Field("page") int page, @Field("value") String keyword,
                                                                                          @Field("follow") int follow, @Field("search_type") String searchType);

}

/*
 * Builds the Retrofit services once and exposes one method per backend call. Each method picks the
 * matching service call, sometimes converting arguments first (an enum ordinal to a string, a
 * boolean to on or off, an empty password to N), and passes the Observable to subscribe, which
 * runs the request on the io scheduler and delivers the result on the Android main thread. Two
 * clients are used: one with HeadInterceptor for app calls, and a plain one shared by file
 * downloads and the WeChat and Weibo services. The instance is a lazy singleton, so all callers
 * share the same clients.
 */
package com.live.jk.net;

import android.text.TextUtils;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.net.response.MessageGiftResponse;
import com.live.jk.broadcaster.entity.EBroadcasterType;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.home.entity.CloseRoomResponse;
import com.live.jk.home.entity.ContributeBean;
import com.live.jk.home.entity.OnlineBean;
import com.live.jk.home.entity.Protocol;
import com.live.jk.login.LoginManager;
import com.live.jk.message.entity.contact.EContactType;
import com.live.jk.mine.entity.EWalletDetailType;
import com.live.jk.mine.entity.SetConfigResponse;
import com.live.jk.name_auth.entity.IdentityResponse;
import com.live.jk.net.interceptor.HeadInterceptor;
import com.live.jk.net.response.AgreementResponse;
import com.live.jk.net.response.AliPayOrderResponse;
import com.live.jk.net.response.BagResponse;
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
import com.live.jk.net.response.GetWeiboUserInfoResponse;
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
import com.live.jk.net.service.ApiService;
import com.live.jk.net.service.WeiboApiService;
import com.live.jk.net.service.WxApiService;
import com.live.jk.platforms.wechat.WxAccessToken;
import com.live.jk.platforms.wechat.WxUserInfo;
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
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Single entry to the backend: each method sends one request on the io scheduler and hands the
 * reply to the observer on the main thread. Base URLs are settings (System properties).
 */
public class ApiFactory {
    /**
     * Read once when the class loads; a later change of the property has no effect on services
     * already built.
     */
    private static final String BASE_URL = System.getProperty("jk.api", "http://127.0.0.1:8765/api/");
    /** Strings the backend reads for the enum arguments, indexed by ordinal. */
    private static final String[] BROADCASTER_TYPES = {"recommend", "new"};
    /**
     * The order must follow ECloseListType: ordinal 2 sends "total", and a constant added without
     * a matching entry here throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] CLOSE_LIST_TYPES = {"day", "week", "total", "current"};
    /**
     * Indexed by the message contact EContactType, whose friend, attention, fans order matches
     * this array.
     */
    private static final String[] CONTACT_TYPES = {"friend", "attention", "fans"};
    /**
     * Indexed by EWalletDetailType: WALLET_DETAIL_BAG_TYP has ordinal 2 and sends "bag".
     */
    private static final String[] WALLET_DETAIL_TYPES = {"money", "diamond", "bag"};
    /**
     * Created on the first getInstance call and kept in this static field from then on.
     */
    private static ApiFactory instance;
    /**
     * Main service: every request made through it passes HeadInterceptor.
     */
    private final ApiService service;
    /**
     * Same ApiService interface, but built on the plain client; only download uses it here.
     */
    private final ApiService files;
    private final WxApiService wxService;
    private final WeiboApiService weiboService;

    private ApiFactory() {
        // Only this client carries HeadInterceptor, so only calls made through service get its
        // headers and body handling.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HeadInterceptor()).build();
        service = retrofit(client, BASE_URL).create(ApiService.class);
        // The sign-in services get no app headers (no jk-token goes to them).
        OkHttpClient plain = new OkHttpClient();
        // Files are not JSON: they skip HeadInterceptor, which parses every body.
        files = retrofit(plain, BASE_URL).create(ApiService.class);
        // Each sign-in base URL may be overridden by its own property; otherwise it is the API
        // base with a wx/ or weibo/ path added.
        wxService = retrofit(plain, System.getProperty("jk.wx.api", BASE_URL + "wx/")).create(WxApiService.class);
        weiboService = retrofit(plain, System.getProperty("jk.weibo.api", BASE_URL + "weibo/")).create(WeiboApiService.class);
    }

    /**
     * Synchronized lazy creation: concurrent first calls still build only one instance and one set
     * of clients.
     */
    public static synchronized ApiFactory getInstance() {
        if (instance == null) {
            instance = new ApiFactory();
        }
        return instance;
    }

    /**
     * Gson maps JSON bodies to the response types, and the RxJava2 adapter lets service methods
     * return Observable.
     */
    private static Retrofit retrofit(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    private static <T> void subscribe(Observable<T> observable, Observer<T> observer) {
        // The request starts only at subscribe; the observer's callbacks then all run on the main
        // thread, so they may touch views directly. The Disposable the observer gets in
        // onSubscribe is its only handle for cancelling.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void getWxAccessToken(String code, Observer<WxAccessToken> observer) {
        // No AppSecret exists in the project; the app id is the one WeChatManager registers.
        subscribe(wxService.getWxAccessToken("WECHAT_APP_ID_PLACEHOLDER", "", code), observer);
    }

    public void getWxUserInfo(String token, String openId, Observer<WxUserInfo> observer) {
        subscribe(wxService.getWxUserInfo(token, openId), observer);
    }

    public void getWeiboUserInfo(String token, String uid, Observer<GetWeiboUserInfoResponse> observer) {
        subscribe(weiboService.getUserInfo(token, uid), observer);
    }

    public void download(String url, Observer<ResponseBody> observer) {
        // The observer gets the raw ResponseBody and must read and close it itself.
        subscribe(files.download(url), observer);
    }

    // login

    public void getVerCode(String phone, String type, BaseObserver observer) {
        // From here on every call goes through the main service and so passes HeadInterceptor;
        // phone and type reach the code request as given.
        subscribe(service.getVerCode(phone, type), observer);
    }

    public void loginByVerCode(String phone, String code, BaseEntityObserver<LoginResponse> observer) {
        // The invite code is read from LoginManager at call time, so it must be stored there
        // before this login is sent.
        subscribe(service.loginByVerCode(phone, code, LoginManager.getInstance().getInvite_code()), observer);
    }

    public void autoLogin(String type, String value, String nickname, String avatar, String inviteCode, String unid,
                          BaseEntityObserver<LoginResponse> observer) {
        // Unlike loginByVerCode, the invite code here comes from the caller, not from
        // LoginManager.
        subscribe(service.autoLogin(type, value, nickname, avatar, inviteCode, unid), observer);
    }

    public void getAgreement(Map<String, String> params, BaseEntityObserver<AgreementResponse> observer) {
        // params is passed whole to the service, so its keys must already match the backend's
        // parameter names.
        subscribe(service.getAgreement(params), observer);
    }

    public void getProtocol(BaseEntityObserver<Protocol> observer) {
        subscribe(service.getProtocol(), observer);
    }

    public void getImConfig(BaseEntityObserver<ImConfigResponse> observer) {
        subscribe(service.getImConfig(), observer);
    }

    public void getZegoToken(BaseEntityObserver<ZegoTokenResponse> observer) {
        // The token, getZegoConfig and getZgConfig are three separate requests, each with its own
        // reply type.
        subscribe(service.getZegoToken(), observer);
    }

    public void getZegoConfig(BaseEntityObserver<ZegoConfigResponse> observer) {
        subscribe(service.getZegoConfig(), observer);
    }

    public void getZgConfig(BaseEntityObserver<ZegoResponse> observer) {
        subscribe(service.getZgConfig(), observer);
    }

    public void getCosConfig(BaseEntityObserver<CosConfigResponse> observer) {
        // Upload settings and temporary credentials are fetched by separate requests; nothing is
        // cached here, so each call sends a new one.
        subscribe(service.getCosConfig(), observer);
    }

    public void getTempCredentials(BaseEntityObserver<TempCredentialsResponse> observer) {
        subscribe(service.getTempCredentials(), observer);
    }

    // user

    public void getUserInfo(BaseEntityObserver<UserInfoResponse> observer) {
        subscribe(service.getUserInfo(), observer);
    }

    public void getUserInfo(BaseEntityObserver<UserInfoResponse> observer, String dataStr) {
        // Overload that adds dataStr to the request, keeping the same reply type.
        subscribe(service.getUserInfo(dataStr), observer);
    }

    public void bindAccount(String type, String value, String unid, BaseObserver observer) {
        subscribe(service.bindAccount(type, value, unid), observer);
    }

    public void reBindPhoneSms(String phone, String type, BaseObserver observer) {
        // The phone-rebind code goes to sendSmsPhone, a different endpoint from the login code of
        // getVerCode.
        subscribe(service.sendSmsPhone(phone, type), observer);
    }

    public void rebindVerify(String type, String phone, String code, BaseObserver observer) {
        subscribe(service.verifySmsPhone(type, phone, code), observer);
    }

    public void cancelAccount(BaseObserver observer) {
        subscribe(service.cancelAccount(), observer);
    }

    public void getCertify(BaseEntityObserver<CertifyResponse> observer) {
        subscribe(service.getCertify(), observer);
    }

    public void certify(String nickname, String gender, String birth, String constellation, String city, String intro,
                        String label, String images, String video, String height, String weight, String phone,
                        String card, String province, BaseObserver observer) {
        // Fields go to the service in the order received; an empty string is sent as is and is not
        // turned into null.
        subscribe(service.certify(nickname, gender, birth, constellation, city, intro, label, images, video, height,
                weight, phone, card, province), observer);
    }

    public void getIdentityResponse(BaseEntityObserver<IdentityResponse> observer) {
        subscribe(service.getIdentityResponse(), observer);
    }

    public void submitIdentity(String userType, String realName, String idCard, String topImg, String afterImg,
                               String handImg, BaseObserver observer) {
        // topImg, afterImg and handImg are sent as separate fields; NameAuthPresenter fills them
        // from the first three pieces of its joined string.
        subscribe(service.submitIdentity(userType, realName, idCard, topImg, afterImg, handImg), observer);
    }

    public void getEdit(BaseEntityObserver<EditResponse> observer) {
        subscribe(service.getEdit(), observer);
    }

    public void edit(String nickname, String avatar, String gender, String birth, String constellation, String city,
                     String intro, String label, String province, String phone, String weight, String height,
                     BaseObserver observer) {
        // Unlike certify, which takes height before weight, edit takes weight before height; both
        // pass their order straight through.
        subscribe(service.edit(nickname, avatar, gender, birth, constellation, city, intro, label, province, phone,
                weight, height), observer);
    }

    public void getLabelList(LabelListObserver<String> observer) {
        subscribe(service.getLabelList(), observer);
    }

    public void changeConfig(String status, BaseObserver observer) {
        subscribe(service.changeConfig(status), observer);
    }

    public void getCoinConfig(BaseEntityObserver<SetConfigResponse> observer) {
        // getCoinConfig and setCoinConfig read and write the same coin setting; the new value goes
        // as an int with no range check here.
        subscribe(service.getConfig(), observer);
    }

    public void setCoinConfig(int coin, BaseObserver observer) {
        subscribe(service.changeCoinConfig(coin), observer);
    }

    public void feedback(String content, String contact, String images, BaseObserver observer) {
        subscribe(service.feedback(content, contact, images), observer);
    }

    public void attention(String userId, BaseObserver observer) {
        subscribe(service.attention(userId), observer);
    }

    public void cancelAttention(String userId, BaseObserver observer) {
        subscribe(service.cancelAttention(userId), observer);
    }

    public void addToBlackList(String userId, BaseObserver observer) {
        // Both black-list methods use one endpoint, where the action string add or del picks the
        // direction.
        subscribe(service.blacklist(userId, "add"), observer);
    }

    public void removeFromBlackList(String userId, BaseObserver observer) {
        subscribe(service.blacklist(userId, "del"), observer);
    }

    public void getBlackList(int page, BaseEntityListObserver<BlackResponse> observer) {
        // Page-based fetch of this user's own black list; the room black list is the overload that
        // also takes a roomId.
        subscribe(service.getBlackList(page), observer);
    }

    public void personalReport(String userId, String type, String content, BaseObserver observer) {
        // The service's second argument is left null for this personal report.
        subscribe(service.report(userId, null, type, content), observer);
    }

    public void getPersonalData(String userId, BaseEntityObserver<PersonalResponse> observer) {
        subscribe(service.getPersonalData(userId), observer);
    }

    public void anchorSendMsg(String userId, BaseObserver observer) {
        subscribe(service.anchorSendMsg(userId), observer);
    }

    public void getBroadcasterList(EBroadcasterType type, int page, String value,
                                   BaseEntityListObserver<BroadcasterResponse> observer) {
        // The enum becomes a string through BROADCASTER_TYPES by ordinal; page and value are
        // forwarded unchanged.
        subscribe(service.getBroadcasterList(BROADCASTER_TYPES[type.ordinal()], page, value), observer);
    }

    public void searchUser(String value, int page, BaseEntityListObserver<SearchUserResponse> observer) {
        // This overload takes value before page, but the service wants page first.
        subscribe(service.searchUser(page, value), observer);
    }

    public void searchUser(int page, String searchType, BaseEntityListObserver<SearchUserResponse> observer) {
        // Sends null for the value and 0 for the third argument, so only page and searchType vary.
        subscribe(service.searchUser(page, null, 0, searchType), observer);
    }

    public void getCloseList(String userId, ECloseListType type, BaseListObserver<CloseResponse> observer) {
        // Both rankings share CLOSE_LIST_TYPES; this one is keyed by user id, getContributeList
        // below by room id.
        subscribe(service.getCloseList(userId, CLOSE_LIST_TYPES[type.ordinal()]), observer);
    }

    public void getContributeList(String roomId, ECloseListType type, BaseListObserver<ContributeBean> observer) {
        subscribe(service.getContribute(roomId, CLOSE_LIST_TYPES[type.ordinal()]), observer);
    }

    public void getContactList(String nickname, EContactType type, int page,
                               BaseEntityListObserver<ContactResponse> observer) {
        // The tab string comes from CONTACT_TYPES by ordinal; nickname and page are forwarded
        // unchanged.
        subscribe(service.getContactList(nickname, CONTACT_TYPES[type.ordinal()], page), observer);
    }

    // wallet

    public void getWallet(BaseEntityObserver<WalletResponse> observer) {
        subscribe(service.getWallet(), observer);
    }

    public void getWalletDetail(EWalletDetailType type, int page, BaseEntityListObserver<WalletDetailResponse> observer) {
        // The type becomes money, diamond or bag by ordinal; page is forwarded unchanged.
        subscribe(service.getWalletDetailList(WALLET_DETAIL_TYPES[type.ordinal()], page), observer);
    }

    public void getPayComboList(BaseListObserver<PayComboResponse> observer) {
        // getPayComboList replies with a plain list, while getComboList below replies with a
        // single entity from its own endpoint.
        subscribe(service.getPayComboList(), observer);
    }

    public void getAliPayOrder(String id, BaseEntityObserver<AliPayOrderResponse> observer) {
        // The Alipay and WeChat order requests each take one id and differ only in endpoint and
        // reply type.
        subscribe(service.getAliPayOrder(id), observer);
    }

    public void getWXPayOrder(String id, BaseEntityObserver<WXPayOrderResponse> observer) {
        subscribe(service.getWXPayOrder(id), observer);
    }

    public void getMyCoinDot(BaseEntityObserver<MyCoinDotResponse> observer) {
        subscribe(service.getMyCoinDot(), observer);
    }

    public void getComboList(BaseEntityObserver<ComboListResponse> observer) {
        subscribe(service.getComboList(), observer);
    }

    public void diamondToMoney(String id, BaseEntityObserver<DiamondToMoneyResponse> observer) {
        // diamondToMoney takes an id rather than an amount; its records come from a separate paged
        // request.
        subscribe(service.diamondToMoney(id), observer);
    }

    public void getDiamondToMoneyRecordList(int page, BaseEntityListObserver<DiamondToMoneyRecordResponse> observer) {
        subscribe(service.getDiamondToMoneyRecordList(page), observer);
    }

    public void getBagList(int page, BaseEntityListObserver<BagResponse> observer) {
        subscribe(service.getBagList(page), observer);
    }

    public void getInvite(BaseEntityObserver<InviteResponse> observer) {
        subscribe(service.getInvite(), observer);
    }

    public void getInviteDetail(int page, BaseEntityListObserver<InviteDetailResponse> observer) {
        subscribe(service.getInviteDetailList(page), observer);
    }

    public void getShareBackground(BaseEntityObserver<GetShareBackgroundResponse> observer) {
        subscribe(service.getShareBackground(), observer);
    }

    public void uploadVideoImg(String url, String type, BaseEntityObserver<UploadVideoImgResponse> observer) {
        // Only a URL and a type are sent; the file bytes are not part of this request.
        subscribe(service.uploadVideoImg(url, type), observer);
    }

    public void deleteVideoImg(String id, BaseObserver observer) {
        subscribe(service.deleteVideoImg(id), observer);
    }

    public void rankVideoImg(String up, BaseObserver observer) {
        subscribe(service.rankVideoImg(up), observer);
    }

    // messages

    public void getMessageList(int page, BaseEntityObserver<MessageResponse> observer) {
        subscribe(service.getMessageList(page), observer);
    }

    public void deleteMsg(String id, BaseObserver observer) {
        subscribe(service.deleteDialog(id), observer);
    }

    public void getNotificationDetail(int page, BaseEntityListObserver<MessageNotificationResponse> observer) {
        subscribe(service.getNotificationDetail(page), observer);
    }

    public void clearNotificationUnread(BaseObserver observer) {
        subscribe(service.clearNotificationUnread(), observer);
    }

    public void getMessageGiftList(int page, BaseEntityListObserver<MessageGiftResponse> observer) {
        subscribe(service.getMessageGiftList(page), observer);
    }

    public void getSessionDetail(String userId, int page, BaseEntityListObserver<MessageSessionResponse> observer) {
        subscribe(service.getSessionDetail(userId, page), observer);
    }

    public void clearSessionUnread(String userId, BaseObserver observer) {
        // Unread counts are cleared on the server by this call and clearNotificationUnread; local
        // counters such as SessionMessage.unread are not touched here.
        subscribe(service.clearSessionUnread(userId), observer);
    }

    public void sendTextMsg(String userId, String msg, BaseObserver observer) {
        // Private text to one user; sendOneToOneMsg below reaches this same endpoint.
        subscribe(service.sendTextMsg(userId, msg), observer);
    }

    /** Text in a one-to-one call goes to the other party like a private message (send_chat). */
    public void sendOneToOneMsg(String msg, String userId, BaseObserver observer) {
        // Takes msg before userId, the reverse of sendTextMsg, but both reach the service as
        // userId then msg.
        subscribe(service.sendTextMsg(userId, msg), observer);
    }

    // home and rooms

    public void getHomeBannerList(BaseListObserver<HomeBannerResponse> observer) {
        subscribe(service.getHomeBannerList(), observer);
    }

    public void getHomeRoomList(int page, BaseEntityListObserver<HomeRoomResponse> observer) {
        subscribe(service.getHomeRoomList(page), observer);
    }

    public void checkCreateRoom(BaseEntityObserver<CheckCreateResponse> observer) {
        subscribe(service.checkCreateRoom(), observer);
    }

    public void createRoom(String name, String cover, String category, String notice, String type, String background,
                           String authKey, BaseEntityObserver<CreateRoomResponse> observer) {
        // All seven room fields are forwarded unchanged; checkCreateRoom is a separate request and
        // is not called here.
        subscribe(service.createRoom(name, cover, category, notice, type, background, authKey), observer);
    }

    public void getRoomBackground(BaseEntityObserver<RoomBackgroundResponse> observer) {
        subscribe(service.getRoomBackground(), observer);
    }

    public void lableBackground(int tree, BaseEntityObserver<LableBgBean> observer) {
        subscribe(service.getLableBackground(tree), observer);
    }

    public void enterRoom(String roomId, BaseEntityObserver<EnterRoomResponse> observer) {
        // The two enterRoom overloads hit separate service methods, one without and one with a
        // room password.
        subscribe(service.enterRoom(roomId), observer);
    }

    public void enterRoom(String roomId, String pwd, BaseEntityObserver<EnterRoomResponse> observer) {
        subscribe(service.enterRoom(roomId, pwd), observer);
    }

    public void leaveRoom(String roomId, BaseObserver observer) {
        subscribe(service.leaveRoom(roomId), observer);
    }

    public void getRoomMicDetail(String roomId, BaseObserver observer) {
        // BaseObserver.success takes no argument, so the caller learns only whether the mic detail
        // request succeeded.
        subscribe(service.getRoomMicDetail(roomId), observer);
    }

    public void getRoomDetail(String roomId, BaseEntityObserver<RoomDetailResponse> observer) {
        subscribe(service.getRoomDetail(roomId), observer);
    }

    public void getRoomUserInfo(String roomId, String userId, BaseEntityObserver<RoomUserInfoResponse> observer) {
        subscribe(service.getRoomUserInfo(roomId, userId), observer);
    }

    public void getOnline(String roomId, int page, BaseEntityListObserver<OnlineBean> observer) {
        subscribe(service.getOnline(roomId, page), observer);
    }

    public void sendRoomMsg(String roomId, String msg, BaseObserver observer) {
        subscribe(service.sendRoomMsg(roomId, msg), observer);
    }

    public void getGiftList(BaseListObserver<GiftResponse> observer) {
        subscribe(service.getGiftList(), observer);
    }

    public void getBagGiftList(BaseListObserver<GiftResponse> observer) {
        subscribe(service.getBagGiftList(), observer);
    }

    public void sendGift(String giftId, String num, String userId, String roomId, BaseEntityObserver<ValueResponse> observer) {
        // Four gift sends: single or batch, from the gift list or from the bag; batch forms take
        // all userIds as one string, and each replies with a ValueResponse.
        subscribe(service.sendGift(giftId, num, userId, roomId), observer);
    }

    public void sendBagGift(String bagId, String num, String userId, String roomId, BaseEntityObserver<ValueResponse> observer) {
        subscribe(service.sendBagGift(bagId, num, userId, roomId), observer);
    }

    public void sendBatchGift(String giftId, String num, String userIds, String roomId, BaseEntityObserver<ValueResponse> observer) {
        subscribe(service.batchSendGift(giftId, num, userIds, roomId), observer);
    }

    public void sendBatchBagGift(String bagId, String num, String userIds, String roomId, BaseEntityObserver<ValueResponse> observer) {
        subscribe(service.sendBatchBagGift(bagId, num, userIds, roomId), observer);
    }

    /**
     * Seat up and down take the seat as a string, while blockMic and countDown take it as an int.
     */
    public void seatUp(String roomId, String seat, BaseObserver observer) {
        subscribe(service.upSeat(roomId, seat), observer);
    }

    public void seatDown(String roomId, String seat, BaseObserver observer) {
        subscribe(service.downSeat(roomId, seat), observer);
    }

    public void hostSeatUp(String roomId, BaseObserver observer) {
        subscribe(service.hostSeat(roomId), observer);
    }

    public void hostSeatDown(String roomId, BaseObserver observer) {
        subscribe(service.hostSeatDown(roomId), observer);
    }

    /**
     * Overload that also names a user; it reaches a separate hostSeatDown service method.
     */
    public void hostSeatDown(String roomId, String userId, BaseObserver observer) {
        subscribe(service.hostSeatDown(roomId, userId), observer);
    }

    /**
     * seat is an int here, and action is forwarded unchanged.
     */
    public void blockMic(String roomId, int seat, String action, BaseObserver observer) {
        subscribe(service.blockSeat(roomId, seat, action), observer);
    }

    /**
     * countDown takes time first and roomId third, unlike the other seat calls.
     */
    public void countDown(String time, int seat, String roomId, String action, BaseObserver observer) {
        subscribe(service.countDown(time, seat, roomId, action), observer);
    }

    /**
     * Reaches the service's clearLove; both take roomId then userId.
     */
    public void clearSweet(String roomId, String userId, BaseObserver observer) {
        subscribe(service.clearLove(roomId, userId), observer);
    }

    public void micControl(String roomId, String type, BaseObserver observer) {
        subscribe(service.micControl(roomId, type), observer);
    }

    /**
     * Adds a target user to micControl's room and type, in the order userId, roomId, type.
     */
    public void adminMicControl(String userId, String roomId, String type, BaseObserver observer) {
        subscribe(service.adminMicControl(userId, roomId, type), observer);
    }

    public void applyMicrophone(String roomId, BaseObserver observer) {
        subscribe(service.applyMicrophone(roomId), observer);
    }

    public void kick(String roomId, String userId, BaseObserver observer) {
        subscribe(service.kick(roomId, userId), observer);
    }

    public void operateRoomBannedMsg(String userId, String type, String roomId, BaseObserver observer) {
        subscribe(service.operateRoomBannedMsg(userId, type, roomId), observer);
    }

    /**
     * operateRoomAdmin puts roomId before type, while operateRoomBannedMsg and blackAccount put
     * type before roomId.
     */
    public void operateRoomAdmin(String userId, String roomId, String type, BaseObserver observer) {
        subscribe(service.operateRoomAdmin(userId, roomId, type), observer);
    }

    public void blackAccount(String userId, String type, String roomId, BaseObserver observer) {
        subscribe(service.blackAccount(userId, type, roomId), observer);
    }

    public void getAdminList(int page, String roomId, BaseEntityListObserver<SearchUserResponse> observer) {
        subscribe(service.getAdminList(page, roomId), observer);
    }

    /**
     * With a roomId this overload fetches the room's black list and replies with
     * SearchUserResponse items instead of BlackResponse.
     */
    public void getBlackList(int page, String roomId, BaseEntityListObserver<SearchUserResponse> observer) {
        subscribe(service.getBlackList(page, roomId), observer);
    }

    public void getRoomManagerList(String roomId, String value, String type, int page,
                                   BaseEntityListObserver<SearchUserResponse> observer) {
        // Calls the service's getRoomDetailList; value and type are forwarded unchanged.
        subscribe(service.getRoomDetailList(roomId, value, type, page), observer);
    }

    /** The room settings screen hands over the heart-value switch and the password. */
    public void setRoom(String roomId, String name, String background, boolean openSweet, String welcome, String pwd,
                        BaseObserver observer) {
        // Example: openSweet true and pwd "1234" send on, Y and 1234; a null or empty pwd sends N,
        // and pwd itself is still passed as given.
        subscribe(service.setRoom(roomId, name, background, openSweet ? "on" : "off", welcome,
                TextUtils.isEmpty(pwd) ? "N" : "Y", pwd), observer);
    }

    /**
     * Sends only the notice text, with no room id argument.
     */
    public void noticeSet(String notice, BaseObserver observer) {
        subscribe(service.setRoomNotice(notice), observer);
    }

    public void closeRoom(String roomId, BaseEntityObserver<CloseRoomResponse> observer) {
        subscribe(service.closeRoom(roomId), observer);
    }

    public void getInteration(BaseEntityObserver<InteractionResponse> observer) {
        subscribe(service.getInteraction(), observer);
    }

    public void interaction(String id, String roomId, BaseEntityObserver<InteractionBean> observer) {
        subscribe(service.interaction(id, roomId), observer);
    }

    /**
     * heartBeat and heatBeat hit different endpoints: heartBeat replies with a ComboBean.
     */
    public void heartBeat(String roomId, BaseEntityObserver<ComboBean> observer) {
        subscribe(service.heartBeat(roomId), observer);
    }

    /**
     * Reaches heatBeatChat and reports only success or failure.
     */
    public void heatBeat(String roomId, BaseObserver observer) {
        subscribe(service.heatBeatChat(roomId), observer);
    }

    // eggs

    public void smashEgg(int num, BaseEntityObserver<GiftBean> observer) {
        subscribe(service.smashEgg(num), observer);
    }

    public void eggRecord(int page, BaseEntityListObserver<GiftRecordBean> observer) {
        // Reaches the service through aggRecord, paged like the other record lists.
        subscribe(service.aggRecord(page), observer);
    }

    public void eggDetail(BaseEntityObserver<EggHomeBean> observer) {
        subscribe(service.eggDetail(), observer);
    }

    public void eggConfig(int config, BaseObserver observer) {
        subscribe(service.configEgg(config), observer);
    }

    public void purchaseHammer(int num, String roomId, BaseObserver observer) {
        subscribe(service.purchaseHammer(num, roomId), observer);
    }

    // one-to-one calls

    public void videoToUser(String category, String toUserId, BaseEntityObserver<SingleConnect> observer) {
        // Maps to cameraApply; category and toUserId are forwarded unchanged and a SingleConnect
        // comes back.
        subscribe(service.cameraApply(category, toUserId), observer);
    }

    public void enterOneToOneRoom(String roomId, BaseEntityObserver<SingleEnterRoomResponse> observer) {
        subscribe(service.enterOneToOneRoom(roomId), observer);
    }

    /**
     * applyCamera, refuse, cancel, timeout and finishCall each send only the cameraId to their own
     * endpoint; only applyCamera returns data, an ApplyConnect.
     */
    public void applyCamera(String cameraId, BaseEntityObserver<ApplyConnect> observer) {
        subscribe(service.receiveApply(cameraId), observer);
    }

    public void refuse(String cameraId, BaseObserver observer) {
        subscribe(service.refuseCamera(cameraId), observer);
    }

    public void cancel(String cameraId, BaseObserver observer) {
        subscribe(service.cancelCall(cameraId), observer);
    }

    public void timeout(String cameraId, BaseObserver observer) {
        subscribe(service.timeout(cameraId), observer);
    }

    public void finishCall(String cameraId, BaseObserver observer) {
        subscribe(service.finishCall(cameraId), observer);
    }

    /**
     * The call record list takes no page argument.
     */
    public void getPhoneRecordList(BaseEntityListObserver<PhoneRecordBean> observer) {
        subscribe(service.getPhoneRecordList(), observer);
    }

    public void deleteCall(String id, BaseObserver observer) {
        subscribe(service.deleteCall(id), observer);
    }
}

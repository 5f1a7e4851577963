/*
 * Declares two Retrofit calls for WeChat OAuth: one exchanges an authorization code, app id and
 * secret for an access token, and the next uses that token with the openid to fetch user info.
 */
package com.live.jk.net.service;

import com.live.jk.platforms.wechat.WxAccessToken;
import com.live.jk.platforms.wechat.WxUserInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WxApiService {

    /**
     * grant_type is fixed in the path, so Retrofit appends appid, secret and code after it.
     */
    @GET("oauth2/access_token?grant_type=authorization_code")
    Observable<WxAccessToken> getWxAccessToken(@Query("appid") String appid,
                                               @Query("secret") String secret,
                                               @Query("code") String code);

    @GET("userinfo?")
    Observable<WxUserInfo> getWxUserInfo(@Query("access_token") String access_token,
                                         @Query("openid") String openid);
}

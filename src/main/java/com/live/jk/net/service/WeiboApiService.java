/*
 * Declares a Retrofit GET endpoint that fetches a Weibo user's profile as an RxJava Observable,
 * sending the access token and the user id as query parameters.
 */
package com.live.jk.net.service;

import com.live.jk.net.response.GetWeiboUserInfoResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeiboApiService {

    /**
     * 根据用户ID获取用户信息
     *
     * @param uid          必填！！
     */
    @GET("2/users/show.json")
    Observable<GetWeiboUserInfoResponse> getUserInfo(@Query("access_token") String access_token,
                                                     @Query("uid") String uid);

}

package com.live.jk.net.interceptor;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonSyntaxException;
import com.live.jk.App;
import com.live.jk.baselibrary.net.response.BaseResponse;
import com.live.jk.file.DeviceUuidFactory;
import com.live.jk.manager.user.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @desc 统一添加请求头
 */
public class HeadInterceptor implements Interceptor {
    private final String clientKey = "jk-client-type";
    private final String clientValue = "and";
    private final String tokenKey = "jk-token";
    public final String marketKey = "jk-marketing";
    public final String versionKey = "jk-version";
    public final String app_id = "jk-appid";
    public final String os_id = "jk-os-id";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Builds on the outgoing request, so any headers the caller already set are kept unless a
        // key below is the same.
        Request.Builder builder = chain.request().newBuilder();
        //添加token
        String token = UserManager.getInstance().getToken();
        // The token header is sent only when a non-empty token exists. Logged-out requests go
        // without it.
        if (!TextUtils.isEmpty(token)) {
            builder.header(tokenKey, token);
        }

        // header() replaces any earlier value under the same key rather than adding a second one.
        builder.header(clientKey, clientValue);

        //添加渠道
        builder.header(marketKey, "xiaomi");
        //app版本号
        builder.header(versionKey, "4");
        builder.header(app_id, "4");

        // 添加用户脚印（应用在哪个手机上）
        builder.header(os_id, DeviceUuidFactory.getInstance(App.getInstance()).getDeviceUuid().toString());


        Request request = builder.build();
        // string() consumes the body stream, which can be read only once. The response is then
        // rebuilt from resultStr so the next reader still gets the body. resultStr is local: one
        // interceptor serves concurrent requests.
        Response response = chain.proceed(request);
        MediaType contentType = response.body().contentType();
        String resultStr = response.body().string();
        // Every response body is parsed as BaseResponse only to check its code. A body that is
        // empty or not JSON (such as an error page) is handed on unchecked.
        BaseResponse baseResponse = null;
        try {
            baseResponse = GsonUtils.fromJson(resultStr, BaseResponse.class);
        } catch (JsonSyntaxException ignored) {
        }
        if (baseResponse != null && "-9999".equals(baseResponse.getCode())) {
            ToastUtils.showLong("获取服务器数据出现异常！");
            return null;
        }
        // Keeps the original content type on the rebuilt body so the decoding further down still
        // works.
        return response
                .newBuilder()
                .body(ResponseBody.create(contentType, resultStr))
                .build();
    }
}

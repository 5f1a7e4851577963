/*
 * Drives the profile editing screen. start loads the current profile from the server, builds
 * province and city lists from a bundled asset, and generates weight and height ranges locally.
 * Each field update (avatar, sex, birthday, city, height, weight) uses the same twelve-argument
 * edit request. Only that field's slots are filled and the rest are null, and the display value
 * goes back to the view on success. The avatar takes two steps: an image upload through
 * CosManager, whose success passes the returned URL to updateAvatar.
 */
package com.live.jk.mine.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.manager.cos.CosManager;
import com.live.jk.manager.cos.UploadCallback;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.contract.EditContract;
import com.live.jk.mine.entity.City;
import com.live.jk.mine.entity.Height;
import com.live.jk.mine.entity.Province;
import com.live.jk.mine.entity.Weight;
import com.live.jk.mine.views.activity.EditActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EditResponse;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditPresenter extends BasePresenterImp<EditActivity>
        implements EditContract.Presenter {
    public EditPresenter(EditActivity view) {
        super(view);
    }

    /**
     * Starts three loads together. Only getEdit uses the network and shows loading; the other two
     * call back into the view synchronously before this returns.
     */
    @Override
    public void start() {
        super.start();
        getEdit();
        getProvinceData();
        getWeightAndHeightData();
    }

    @Override
    public void getEdit() {
        ApiFactory.getInstance().getEdit(new BaseEntityObserver<EditResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(EditResponse response) {
                view.getEditSuccess(response);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getProvinceData() {
        // Reads the asset named area as one string. It has to hold a JSON array of province
        // objects, which Gson maps onto Province, each carrying its own city list.
        String jsonData = ResourceUtils.readAssets2String("area");
        ArrayList<Province> provinceBeans = new ArrayList<>();
        ArrayList<ArrayList<City>> cities = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(jsonData);
            Gson gson = GsonUtils.getGson();
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                Province entity = gson.fromJson(jsonObject.toString(), Province.class);
                provinceBeans.add(entity);
            }
        } catch (JSONException e) {
            // On a parse error the toast is shown and the provinces parsed so far are kept. The
            // view still gets a result, which may be empty.
            e.printStackTrace();
            ToastUtils.showLong("省市数据解析失败");
        }

        // Builds a list parallel to the provinces, where cities.get(i) holds a fresh copy of
        // provinceBeans.get(i)'s cities, so both lists share indexes.
        for (int i = 0; i < provinceBeans.size(); i++) {
            ArrayList<City> cityList = new ArrayList<>(provinceBeans.get(i).getCities());
            cities.add(cityList);
        }
        view.getProvinceSuccess(provinceBeans, cities);
    }

    @Override
    public void getWeightAndHeightData() {
        ArrayList<Weight> weights = new ArrayList<>();
        // Upper bounds are exclusive: weights run from 30 to 98 (69 entries) and heights from 100
        // to 198 (99 entries).
        for (int i = 30; i < 99; i++) {
            weights.add(new Weight(i));
        }
        ArrayList<Height> heights = new ArrayList<>();
        for (int i = 100; i < 199; i++) {
            heights.add(new Height(i));
        }
        view.getWeightAndHeightDataSuccess(weights, heights);
    }

    @Override
    public void uploadAvatar(final List<LocalMedia> selectList) {
        // Only a non-null list with exactly one item is uploaded; an empty list or a multi-image
        // selection is rejected with a toast.
        if (selectList == null) {
            ToastUtil.showMessage("未获取到图片信息");
            return;
        }
        if (selectList.size() != 1) {
            ToastUtil.showMessage("图片信息异常，请稍后重试");
            return;
        }
        CosManager.getInstance().upload(selectList, new UploadCallback() {
            @Override
            public void start() {
                view.showLoading();
            }

            @Override
            public void uploadSuccess(String imageUrl) {
                // Goes straight on to the profile update with the uploaded URL. updateAvatar shows
                // no loading of its own and relies on the indicator shown at upload start.
                updateAvatar(imageUrl);
            }

            // Left empty so the indicator stays up between the upload and the profile request;
            // updateAvatar's completed hides it.
            @Override
            public void completed() {

            }

            @Override
            public void error() {
                // A failed upload ends the chain here, so on that path this is where loading is
                // hidden.
                view.dismissLoading();
            }
        });
    }

    @Override
    public void updateAvatar(final String imageUrl) {
        // The avatar URL is the second argument; every other field is null.
        ApiFactory.getInstance().edit(
                null,
                imageUrl,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new BaseObserver() {
                    @Override
                    protected void success() {
                        // The cached avatar changes only after the server accepts the new URL.
                        UserManager.getInstance().setAvatar(imageUrl);
                        view.updateAvatarSuccess(imageUrl);
                    }

                    @Override
                    protected void completed() {
                        super.completed();
                        view.dismissLoading();
                    }
                });
    }

    @Override
    public void updateSex(final String sex, final String sexStr) {
        // sex, in the third slot, is the value that is sent; sexStr is only the text the view
        // shows.
        ApiFactory.getInstance().edit(
                null,
                null,
                sex,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new BaseObserver() {
                    @Override
                    protected void start() {
                        super.start();
                        view.showLoading();
                    }

                    @Override
                    protected void success() {
                        view.updateSexSuccess(sexStr);
                    }

                    @Override
                    protected void completed() {
                        super.completed();
                        view.dismissLoading();
                    }
                });
    }

    @Override
    public void updateBirthday(final Date date) {
        // Sends only month and day as two-digit values joined by a dash, with no year. The zodiac
        // sign is worked out from the full date, and the view gets the same two strings.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        final String dataStr = simpleDateFormat.format(date);
        final String constellation = TimeUtils.getZodiac(date);
        // The day string goes in the fourth slot and the zodiac sign in the fifth.
        ApiFactory.getInstance().edit(
                null,
                null,
                null,
                dataStr,
                constellation,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new BaseObserver() {
                    @Override
                    protected void start() {
                        super.start();
                        view.showLoading();
                    }

                    @Override
                    protected void success() {
                        view.updateBirthday(dataStr, constellation);
                    }

                    @Override
                    protected void completed() {
                        super.completed();
                        view.dismissLoading();
                    }
                });
    }

    @Override
    public void updateCity(final String province, final String city) {
        // city goes in the sixth slot and province in the ninth; the view gets them back in
        // province, city order.
        ApiFactory.getInstance().edit(
                null,
                null,
                null,
                null,
                null,
                city,
                null,
                null,
                province,
                null,
                null,
                null,
                new BaseObserver() {
                    @Override
                    protected void start() {
                        super.start();
                        view.showLoading();
                    }

                    @Override
                    protected void success() {
                        view.updateCitySuccess(province, city);
                    }

                    @Override
                    protected void completed() {
                        super.completed();
                        view.dismissLoading();
                    }
                });
    }

    @Override
    public void updateHeight(final String height, final String heightStr) {
        // height fills the twelfth and last field slot; heightStr is used only for display.
        ApiFactory.getInstance().edit(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                height,
                new BaseObserver() {
                    @Override
                    protected void start() {
                        super.start();
                        view.showLoading();
                    }

                    @Override
                    protected void success() {
                        view.updateHeightSuccess(heightStr);
                    }

                    @Override
                    protected void completed() {
                        super.completed();
                        view.dismissLoading();
                    }
                });
    }

    @Override
    public void updateWeight(final String weight, final String weightStr) {
        // weight fills the eleventh slot, just before height.
        ApiFactory.getInstance().edit(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                weight,
                null,
                new BaseObserver() {
                    @Override
                    protected void start() {
                        super.start();
                        view.showLoading();
                    }

                    @Override
                    protected void success() {
                        view.updateWeightSuccess(weightStr);
                    }

                    @Override
                    protected void completed() {
                        super.completed();
                        view.dismissLoading();
                    }
                });
    }
}

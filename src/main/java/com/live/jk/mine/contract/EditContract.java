/*
 * Declares the profile editor's view and presenter. The presenter loads the profile with getEdit,
 * uploads picked media through uploadAvatar and saves a URL through updateAvatar. It also updates
 * sex, height, weight, city and birthday, and each update has a matching success callback on the
 * view. getProvinceData and getWeightAndHeightData load picker lists, which come back through
 * getProvinceSuccess and getWeightAndHeightDataSuccess.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.entity.City;
import com.live.jk.mine.entity.Height;
import com.live.jk.mine.entity.Province;
import com.live.jk.mine.entity.Weight;
import com.live.jk.mine.presenter.EditPresenter;
import com.live.jk.net.response.EditResponse;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Describe:编辑资料
 */

public interface EditContract {

    interface View extends BaseView<EditPresenter> {

        /**
         * 获取资料成功
         * @param editResponse
         */
        void getEditSuccess(EditResponse editResponse);

        void updateAvatarSuccess(String url);

        void updateSexSuccess(String sex);

        void updateHeightSuccess(String height);

        void updateWeightSuccess(String weight);

        void updateCitySuccess(String code, String city);

        void updateBirthday(String birthday, String constellation);

        /**
         * Receives the province list together with a nested city list, a list of City lists held
         * alongside it.
         */
        void getProvinceSuccess(ArrayList<Province> provinceList, ArrayList<ArrayList<City>> cityList);

        void getWeightAndHeightDataSuccess(ArrayList<Weight> weightList, ArrayList<Height> heightList);
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取资料
         */
        void getEdit();

        /**
         * 上传头像
         * @param photoList
         */
        void uploadAvatar(List<LocalMedia> photoList);

        void updateAvatar(String url);

        /**
         * Each update gets a value and a label. The success callbacks return a single string,
         * except the city callback, which gets both a code and a name.
         */
        void updateSex(String sex, String sexLabel);

        void updateHeight(String height, String heightStr);

        void updateWeight(String weight, String weightStr);

        void updateCity(String province, String city);

        /**
         * Takes a Date, while the view's updateBirthday callback gets the birthday and a
         * constellation as strings.
         */
        void updateBirthday(Date date);

        void getProvinceData();

        void getWeightAndHeightData();


    }
}

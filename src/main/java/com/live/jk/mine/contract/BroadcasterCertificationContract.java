/*
 * MVP contract for the broadcaster certification screen: the presenter loads the province and city
 * data and the weight and height data for the pickers and sends the certification form, and each
 * result comes back to the view through its matching callback. certificationSuccess carries no
 * data, so the view learns only that the form was accepted.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.entity.City;
import com.live.jk.mine.entity.Height;
import com.live.jk.mine.entity.Province;
import com.live.jk.mine.entity.Weight;
import com.live.jk.mine.presenter.BroadcasterCertificationPresenter;
import com.live.jk.net.response.CertifyResponse;

import java.util.ArrayList;

public interface BroadcasterCertificationContract {

    interface View extends BaseView<BroadcasterCertificationPresenter> {

        void setData(CertifyResponse data);

        void getProvinceSuccess(ArrayList<Province> provinceList, ArrayList<ArrayList<City>> cityList);

        void getWeightAndHeightDataSuccess(ArrayList<Weight> weightData, ArrayList<Height> heightData);

        void certificationSuccess();
    }

    /**
     * certification takes the fields in the order of ApiService.certify.
     */
    interface Presenter extends BasePresenter {

        void getProvinceData();

        void getWeightAndHeightData();

        /**
         * ApiFactory.certify forwards these fourteen strings in the same order, so swapping two of
         * them still compiles yet sends the wrong field.
         */
        void certification(String nickname, String gender, String birth, String constellation, String city,
                           String intro, String label, String images, String video, String height,
                           String weight, String phone, String card, String province);
    }
}

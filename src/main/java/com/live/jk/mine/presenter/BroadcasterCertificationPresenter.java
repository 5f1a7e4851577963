/*
 * Prepares the choices for the broadcaster certification form and submits it. On start it parses
 * the bundled area asset into provinces with their city lists and builds the weight and height
 * ranges, passing each result to the view. certification then forwards all form fields to the
 * certify request. Picker data is built on the calling thread without any network call.
 */
package com.live.jk.mine.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.mine.contract.BroadcasterCertificationContract;
import com.live.jk.mine.entity.City;
import com.live.jk.mine.entity.Height;
import com.live.jk.mine.entity.Province;
import com.live.jk.mine.entity.Weight;
import com.live.jk.mine.views.activity.BroadcasterCertificationActivity;
import com.live.jk.net.ApiFactory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class BroadcasterCertificationPresenter extends BasePresenterImp<BroadcasterCertificationActivity> implements BroadcasterCertificationContract.Presenter {

    public BroadcasterCertificationPresenter(BroadcasterCertificationActivity activity) {
        super(activity);
    }

    @Override
    public void start() {
        super.start();

        getProvinceData();
        getWeightAndHeightData();
    }


    @Override
    public void getProvinceData() {
        // Reads the asset named area as one string; a JSON array of province objects is expected.
        String areaData = ResourceUtils.readAssets2String("area");
        ArrayList<Province> provinces = new ArrayList<>();
        ArrayList<ArrayList<City>> cityData = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(areaData);
            Gson gson = GsonUtils.getGson();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each array element is turned back into text and mapped by Gson onto Province.
                Province province = gson.fromJson(jsonArray.getJSONObject(i).toString(), Province.class);
                provinces.add(province);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showLong("省市数据解析失败");
        }
        // Builds a second list aligned by index with provinces, so cityData.get(i) holds the
        // cities of provinces.get(i).
        for (int j = 0; j < provinces.size(); j++) {
            ArrayList<City> cities = new ArrayList<>();
            // Copies each province's cities into a new ArrayList for the city list.
            cities.addAll(provinces.get(j).getCities());
            cityData.add(cities);
        }
        view.getProvinceSuccess(provinces, cityData);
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
    public void certification(String nickname, String gender, String birth, String constellation, String city,
                              String intro,String label, String images, String video, String height,
                              String weight, String phone, String card,String province) {

        // Arguments are forwarded in the order they arrive, with province last after card; the
        // order must match certify.
        ApiFactory.getInstance().certify(nickname,gender,birth,constellation,city,intro,label,images,video,
                height,weight,phone,card,province,new BaseObserver(){

                    @Override
                    protected void start() {
                        super.start();
                        view.showLoading();
                    }

                    @Override
                    protected void success() {
                        view.certificationSuccess();
                    }

                    @Override
                    protected void completed() {
                        super.completed();
                        view.dismissLoading();
                    }
                });
    }

}

/*
 * Profile editing screen. The presenter delivers the stored profile through getEditSuccess, and
 * the picker options through getProvinceSuccess and getWeightAndHeightDataSuccess; the activity
 * copies these into its views and fields. Each row's click does one of two things. It may open a
 * picker or dialog whose choice goes to a presenter update call, with the result shown by the
 * matching update callback. Or it starts a child screen for a result, and onActivityResult applies
 * the reply by request and result code. finish hands the nickname, any new avatar URL and any new
 * phone back to the caller.
 */
package com.live.jk.mine.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.PictureSelectorUtil;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.mine.contract.EditContract;
import com.live.jk.mine.entity.City;
import com.live.jk.mine.entity.Height;
import com.live.jk.mine.entity.Province;
import com.live.jk.mine.entity.Weight;
import com.live.jk.mine.presenter.EditPresenter;
import com.live.jk.net.response.EditResponse;
import com.live.jk.net.response.FileResponse;
import com.live.jk.widget.ChooseSexDialog;
import com.live.jk.widget.callback.IChooseSexCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 资料编辑界面
 */
public class EditActivity extends BaseActivity<EditPresenter> implements EditContract.View {

    /**
     * Passed to the picture selector in clickAvatar and matched in onActivityResult to pick up the
     * chosen image.
     */
    public static final int CHANGE_AVATAR_REQUEST_CODE = 598;

    @BindView(R.id.iv_avatar_edit)
    ImageView ivAvatar;
    @BindView(R.id.tv_name_edit)
    TextView tvName;
    @BindView(R.id.tv_sex_edit)
    TextView tvSex;
    @BindView(R.id.tv_birthday_edit)
    TextView tvBirthday;
    @BindView(R.id.tv_constellation_edit)
    TextView tvConstellation;
    @BindView(R.id.tv_city_edit)
    TextView tvCity;
    @BindView(R.id.tfl_label_edit)
    TagFlowLayout labelLayout;
    @BindView(R.id.tv_signature_value_edit)
    TextView tvSignature;
    @BindView(R.id.tv_height_edit)
    TextView tvHeight;
    @BindView(R.id.tv_weight_edit)
    TextView tvWeight;
    @BindView(R.id.tv_phone_edit)
    TextView tvPhone;


    private ArrayList<Weight> weightList;
    private ArrayList<Height> heightList;
    private ArrayList<Province> provinceList;
    /**
     * These picker lists stay null until the presenter callbacks fill them. cityList runs in step
     * with provinceList: cityList.get(i) holds the cities of provinceList.get(i).
     */
    private ArrayList<ArrayList<City>> cityList;
    /**
     * Handed to the upload screens and replaced by the lists those screens return.
     */
    private List<FileResponse> picList;
    private List<FileResponse> videoList;

    //头像链接
    private String avatarUrl;
    //资料中已有的头像链接
    private String userAvatar;
    //绑定的手机号
    private String bindingPhone;
    //用于展示的标签list
    private List<String> labelList = new ArrayList<>();

    //展示用户标签
    private TagAdapter<String> labelAdapter;


    @Override
    public EditPresenter initPresenter() {
        return new EditPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_edit;
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }


    @Override
    protected void init() {
        super.init();

        //初始化flow的adapter
        LayoutInflater inflater = LayoutInflater.from(this);
        // Converted to pixels once, outside getView: 10dp left and right, 2dp top and bottom for
        // every tag.
        int paddingLR = ConvertUtils.dp2px(10);
        int paddingTB = ConvertUtils.dp2px(2);
        // The adapter reads labelList itself. The label code below therefore clears and refills
        // this same list and calls notifyDataChanged, rather than building a new adapter.
        labelAdapter = new TagAdapter<String>(labelList) {
            @Override
            public View getView(FlowLayout flowLayout, int i, String s) {
                // labelLayout is passed only for layout params; with attachToRoot false, the
                // inflated view is returned for the flow layout to add.
                TextView tv = (TextView) inflater.inflate(R.layout.layout_tag_flow_item, labelLayout, false);
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(13);
                tv.setPadding(paddingLR, paddingTB, paddingLR, paddingTB);
                tv.setBackgroundResource(R.drawable.bg_personal_label);
                tv.setText(s);
                return tv;
            }
        };
        //初始化flow
        labelLayout.setAdapter(labelAdapter);
    }

    @Override
    public void getProvinceSuccess(ArrayList<Province> provinceList, ArrayList<ArrayList<City>> cityList) {
        this.provinceList = provinceList;
        this.cityList = cityList;
    }

    @Override
    public void getWeightAndHeightDataSuccess(ArrayList<Weight> weightList, ArrayList<Height> heightList) {
        this.weightList = weightList;
        this.heightList = heightList;
    }

    @Override
    public void getEditSuccess(EditResponse response) {
        //设置头像
        ImageLoader.loadDefaultImage(this, ivAvatar, response.getUser_avatar());
        // Kept so that updateSexSuccess knows a real avatar already exists.
        userAvatar = response.getUser_avatar();
        //设置基本信息
        tvName.setText(response.getUser_nickname());
        tvBirthday.setText(response.getUser_birth());
        tvConstellation.setText(response.getUser_constellation());
        tvCity.setText(response.getUser_city());
        tvSignature.setText(response.getUser_intro());
        tvPhone.setText(response.getUser_phone());
        //设置标签
        String label = response.getAnchor_label();
        if (!TextUtils.isEmpty(label)) {
            labelList.clear();
            // Labels arrive as one string joined by '|', which split reads as a regex, hence the
            // escape. For example, "music|travel" gives two tags. An empty or null label leaves
            // the current tags in place.
            String[] split = label.split("\\|");
            labelList.addAll(Arrays.asList(split));
            labelAdapter.notifyDataChanged();
        }

        //获取上传的相片和视频
        picList = response.getImages();
        videoList = response.getVideo();
        //设置身高体重
        tvHeight.setText(response.getUser_height() + "cm");
        tvWeight.setText(response.getUser_weight() + "kg");
        //设置默认头像
        String sex = response.getUser_gender();
        // The codes male and female map to 男 and 女 with matching default images. Any other code
        // shows 未设置, and only that label lets clickSex open the dialog.
        switch (sex) {
            case "male":
                tvSex.setText("男");
                ivAvatar.setImageResource(R.drawable.default_male);
                break;
            case "female":
                tvSex.setText("女");
                ivAvatar.setImageResource(R.drawable.default_female);
                break;
            default:
                tvSex.setText("未设置");
                ivAvatar.setImageResource(R.drawable.default_male);
        }

    }

    @Override
    public void updateAvatarSuccess(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        ToastUtil.showMessage("头像上传成功");
        ImageLoader.loadImage(this, ivAvatar, avatarUrl);
    }

    @Override
    public void updateSexSuccess(String sex) {
        ToastUtil.showMessage("性别保存成功");
        tvSex.setText(sex);
        // A placeholder is drawn only when there is neither a newly uploaded avatar nor an
        // existing one. This way a real avatar is not covered by a gender default here.
        if (!TextUtils.isEmpty(avatarUrl) || !TextUtils.isEmpty(userAvatar)) {
            return;
        }
        // Any label other than 男 gets the female default image.
        if (sex.equals("男")) {
            Glide.with(this).load(R.drawable.default_male).into(ivAvatar);
        } else {
            Glide.with(this).load(R.drawable.default_female).into(ivAvatar);
        }
    }

    @Override
    public void updateBirthday(String birthday, String constellation) {
        ToastUtil.showMessage("生日保存成功");
        tvBirthday.setText(birthday);
        tvConstellation.setText(constellation);
    }

    @Override
    public void updateCitySuccess(String province, String city) {
        ToastUtil.showMessage("城市信息保存成功");
        // Province and city are shown separated by one space: province A and city B become "A B".
        tvCity.setText(province + " " + city);
    }

    @Override
    public void updateHeightSuccess(String height) {
        // Unlike getEditSuccess, no unit is appended here; the string is shown exactly as the
        // presenter passes it.
        tvHeight.setText(height);
    }

    @Override
    public void updateWeightSuccess(String weight) {
        tvWeight.setText(weight);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below reads data, so a reply without an intent, such as a child screen
        // closed without setting a result, is ignored entirely.
        if (data == null) {
            return;
        }
        //处理头像更新
        if (requestCode == CHANGE_AVATAR_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            presenter.uploadAvatar(selectList);
        }
        //处理昵称更新
        if (requestCode == ExtraConstant.EDIT_NAME_REQUEST_CODE && resultCode == ExtraConstant.EDIT_NAME_RESULT_CODE) {
            // Each reply is read under its own extra key, which must match the key that child
            // screen stores its result under.
            tvName.setText(data.getStringExtra("0x007"));
        }
        //处理签名更新
        if (requestCode == ExtraConstant.EDIT_SIGNATURE_REQUEST_CODE && resultCode == ExtraConstant.EDIT_SIGNATURE_RESULT_CODE) {
            tvSignature.setText(data.getStringExtra("0x008"));
        }
        //处理标签更新
        if (requestCode == ExtraConstant.EDIT_LABEL_REQUEST_CODE && resultCode == ExtraConstant.EDIT_LABEL_RESULT_CODE) {
            String labels = data.getStringExtra("0x009");
            // An empty label string leaves the current tags unchanged instead of clearing them.
            if (!TextUtils.isEmpty(labels)) {
                labelList.clear();
                String[] split = labels.split("\\|");
                labelList.addAll(Arrays.asList(split));
                labelAdapter.notifyDataChanged();
            }
        }
        //手机号码的绑定
        if (requestCode == ExtraConstant.EDIT_BINDING_PHONE_REQUEST_CODE && resultCode == ExtraConstant.EDIT_BINDING_PHONE_RESULT_CODE) {
            String phone = data.getStringExtra("0x010");
            // bindingPhone changes only here, so it stays null unless a phone is bound during this
            // visit.
            if (!TextUtils.isEmpty(phone)) {
                bindingPhone = phone;
                tvPhone.setText(phone);
            }
        }
        //处理照片上传
        if (requestCode == ExtraConstant.EDIT_UPLOAD_PICTURE_REQUEST_CODE && resultCode == ExtraConstant.EDIT_UPLOAD_PICTURE_RESULT_CODE) {
            // An unchecked cast of the serializable extra; a null reply keeps the current photo
            // list.
            List<FileResponse> fileResponses = (List<FileResponse>) data.getSerializableExtra("0x017");
            if (fileResponses != null) {
                picList = fileResponses;
            }
        }
        if (requestCode == ExtraConstant.EDIT_UPLOAD_VIDEO_REQUEST_CODE && resultCode == ExtraConstant.EDIT_UPLOAD_VIDEO_RESULT_CODE) {
            // Same handling as photos: a null reply keeps the current video list.
            List<FileResponse> fileResponses = (List<FileResponse>) data.getSerializableExtra("0x018");
            if (fileResponses != null) {
                videoList = fileResponses;
            }
        }
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // This override runs for every finish call, including the back button, so the caller
        // always receives these extras. avatarUrl and bindingPhone are null unless they changed
        // during this visit.
        intent.putExtra("0x005", tvName.getText().toString().trim());
        intent.putExtra("0x006", avatarUrl);
        intent.putExtra("0x028", bindingPhone);
        // The same result code is sent whether or not anything changed, so the caller has to check
        // the extras for nulls.
        setResult(ExtraConstant.ACTIVITY_CHANGE_NAME_OR_AVATAR_RESULT_CODE, intent);
        super.finish();
    }

    @OnClick(R.id.civ_avatar_edit)
    void clickAvatar() {
        // Requests a single image. The selection comes back in onActivityResult under
        // CHANGE_AVATAR_REQUEST_CODE and is uploaded through the presenter.
        PictureSelectorUtil.showPictureSelector(this, PictureMimeType.ofImage(), 1, true, CHANGE_AVATAR_REQUEST_CODE);
    }

    @OnClick(R.id.rl_nick_name_edit)
    void clickNickName() {
        startActivityForResult(new Intent(this, EditNameActivity.class), ExtraConstant.EDIT_NAME_REQUEST_CODE);
    }

    @OnClick(R.id.rl_sex_edit)
    void clickSex() {
        // The dialog opens only while the shown sex is 未设置, so once a sex is set, tapping this row
        // does nothing.
        if ("未设置".equals(tvSex.getText())) {
            ChooseSexDialog chooseSexDialog = new ChooseSexDialog(this, "未设置");
            chooseSexDialog.setClickCallback(new IChooseSexCallback() {

                @Override
                public void chooseSexCallback(String sexCode, String sexLabel) {
                    // The dialog supplies both a code for the request and a label.
                    // updateSexSuccess later receives a label and compares it with 男.
                    presenter.updateSex(sexCode, sexLabel);
                }
            });
            chooseSexDialog.show();
        }
    }

    @OnClick(R.id.rl_height_edit)
    void clickHeight() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // A selection made before the height data has arrived is dropped.
                if (heightList == null) {
                    return;
                }
                // options1 indexes heightList directly, because that list is the picker's only
                // column.
                Height height = heightList.get(options1);
                //调用修改身高的接口
                presenter.updateHeight(height.getHeight(), height.getValue());
            }
        }).build();
        pickerView.setPicker(heightList);
        pickerView.show();
    }

    @OnClick(R.id.rl_weight_edit)
    void clickWeight() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // A selection made before the weight data has arrived is dropped.
                if (weightList == null) {
                    return;
                }
                Weight weight = weightList.get(options1);
                //调用修改体重的接口
                presenter.updateWeight(weight.getWeight(), weight.getValue());
            }
        }).build();
        pickerView.setPicker(weightList);
        pickerView.show();
    }

    @OnClick(R.id.rl_birthday_edit)
    void clickBirthday() {
        //生日
        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //调用保存接口，保存生日并翻译为星座显示
                presenter.updateBirthday(date);
            }
        }).setType(new boolean[]{false, true, true, false, false, false}).build();
        // The type array follows the order year, month, day, hour, minute, second, so only the
        // month and day columns are shown.
        pickerView.show();
    }

    @OnClick(R.id.rl_constellation_edit)
    void clickConstellation() {
        // The constellation is derived from the birthday in updateBirthday, so this row only shows
        // a hint.
        ToastUtil.showMessage("选择生日会自动生成星座");
    }

    @OnClick(R.id.rl_city_edit)
    void clickCity() {
        //城市
        OptionsPickerView cityPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 selects the province and option2 a city within it. This relies on
                // cityList being ordered like provinceList.
                presenter.updateCity(provinceList.get(options1).getProvinceName(), cityList.get(options1).get(option2).getCityName());
            }
        }).build();
        // The two-level picker shows each province's cities from the cityList entry at the same
        // index.
        cityPickerView.setPicker(provinceList, cityList);
        cityPickerView.show();
    }

    @OnClick(R.id.rl_signature_edit)
    void clickSignature() {
        startActivityForResult(new Intent(this, EditSignatureActivity.class), ExtraConstant.EDIT_SIGNATURE_REQUEST_CODE);
    }

    @OnClick(R.id.rl_label_edit)
    void clickLabel() {
        startActivityForResult(new Intent(this, ChooseLabelActivity.class), ExtraConstant.EDIT_LABEL_REQUEST_CODE);
    }

    @OnClick(R.id.rl_phone_edit)
    void clickPhone() {
        startActivityForResult(new Intent(this, BindingPhoneActivity.class), ExtraConstant.EDIT_BINDING_PHONE_REQUEST_CODE);
    }

    @OnClick(R.id.rl_upload_photo_edit)
    void clickPhoto() {
        Intent intent = new Intent(this, UploadPictureActivity.class);
        // The list is cast to Serializable for the intent; it is still null if the profile has not
        // loaded yet.
        intent.putExtra("0x017", (Serializable) picList);
        startActivityForResult(intent, ExtraConstant.EDIT_UPLOAD_PICTURE_REQUEST_CODE);
    }

    @OnClick(R.id.rl_upload_video_edit)
    void clickVideo() {
        Intent intent = new Intent(this, UploadVideoActivity.class);
        // The videos pass the same way, with videoList null until the profile arrives.
        intent.putExtra("0x018", (Serializable) videoList);
        startActivityForResult(intent, ExtraConstant.EDIT_UPLOAD_VIDEO_REQUEST_CODE);
    }
}

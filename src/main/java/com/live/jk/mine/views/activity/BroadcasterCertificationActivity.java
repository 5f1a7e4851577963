/*
 * Shows a broadcaster certification form that is prefilled from a CertifyResponse passed in the
 * launching Intent. Each row either opens a child activity whose result comes back through
 * onActivityResult, or opens a picker that writes straight into its TextView. Province, city,
 * weight and height choices come from lists that the presenter delivers through the two success
 * callbacks. On submit, commit reads the texts back, turns placeholder texts into null for
 * optional fields and requires the ID card, video and photo results before calling the presenter.
 * finish always returns the nickname, application status and bound phone to the caller.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.blankj.utilcode.util.TimeUtils;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.mine.contract.BroadcasterCertificationContract;
import com.live.jk.mine.entity.City;
import com.live.jk.mine.entity.Height;
import com.live.jk.mine.entity.Province;
import com.live.jk.mine.entity.Weight;
import com.live.jk.mine.presenter.BroadcasterCertificationPresenter;
import com.live.jk.net.response.CertifyResponse;
import com.live.jk.widget.ChooseSexDialog;
import com.live.jk.widget.callback.IChooseSexCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 主播认证界面
 */
public class BroadcasterCertificationActivity extends BaseActivity<BroadcasterCertificationPresenter> implements BroadcasterCertificationContract.View {
    @BindView(R.id.tv_name_broadcaster_certification)
    TextView tvName;
    @BindView(R.id.tv_phone_broadcaster_certification)
    TextView tvPhone;
    @BindView(R.id.tv_sex_broadcaster_certification)
    TextView tvSex;
    @BindView(R.id.tv_height_broadcaster_certification)
    TextView tvHeight;
    @BindView(R.id.tv_weight_broadcaster_certification)
    TextView tvWeight;
    @BindView(R.id.tv_birthday_broadcaster_certification)
    TextView tvBirthday;
    @BindView(R.id.tv_constellation_broadcaster_certification)
    TextView tvConstellation;
    @BindView(R.id.tv_city_broadcaster_certification)
    TextView tvCity;
    @BindView(R.id.tv_signature_broadcaster_certification)
    TextView tvSignature;
    @BindView(R.id.tfl_label_broadcaster_certification)
    TagFlowLayout labelLayout;
    @BindView(R.id.tv_id_card_tip_broadcaster_certification)
    TextView tvIdCardTip;
    @BindView(R.id.tv_video_tip_broadcaster_certification)
    TextView tvVideoTip;
    @BindView(R.id.tv_photo_tip_broadcaster_certification)
    TextView tvPhotoTip;

    /**
     * Parallel to cityList: the cities of provinceList.get(i) are cityList.get(i); the city picker
     * depends on this pairing.
     */
    private ArrayList<Province> provinceList;
    private ArrayList<ArrayList<City>> cityList;
    private ArrayList<Weight> weightList;
    private ArrayList<Height> heightList;

    private TagAdapter<String> labelAdapter;
    /**
     * Backing list of labelAdapter; it is cleared and refilled in place rather than replaced, so
     * the adapter keeps seeing the same list object.
     */
    private List<String> labelList = new ArrayList<>();

    // 选中的省份和城市
    private String provinceValue;
    private String cityValue;
    /**
     * Set only when the matching child activity returns a non-empty value; commit refuses to
     * submit while any of these three is empty.
     */
    private String idCard;
    private String video;
    private String photo;

    /**
     * Changes only when a bind-phone result arrives, so finish returns null here unless the phone
     * was rebound on this screen.
     */
    private String bindingPhone;
    /**
     * Stays null until certificationSuccess sets it, so a plain back exit returns no status.
     */
    private String status;

    @Override
    public BroadcasterCertificationPresenter initPresenter() {
        return new BroadcasterCertificationPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        final LayoutInflater mInflater = LayoutInflater.from(this);

        final int padDp10 = ConvertUtils.dp2px(10);
        final int padDp2 = ConvertUtils.dp2px(2);

        // The adapter must exist before setData runs below, because setData calls
        // notifyDataChanged on it when labels are present.
        labelAdapter = new TagAdapter<String>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                // Inflated with labelLayout as parent but attachToRoot false, so layout params
                // come from the flow layout and the flow layout adds the view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_tag_flow_item, labelLayout, false);
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(13);
                tv.setPadding(padDp10, padDp2, padDp10, padDp2);
                tv.setBackgroundResource(R.drawable.bg_personal_label);

                tv.setText(item);
                return tv;
            }
        };
        labelLayout.setAdapter(labelAdapter);

        // Reads the certification data from the launching Intent; setData dereferences it without
        // a null check, so callers must supply this extra.
        CertifyResponse certifyResponse = (CertifyResponse) getIntent().getSerializableExtra("0x014");
        setData(certifyResponse);
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_broadcaster_certification;
    }

    /**
     * 设置认证信息
     */
    @Override
    public void setData(CertifyResponse data) {
        // Each TextView gets the server value directly; commit later compares these same texts
        // against the placeholder strings to tell set fields from unset ones.
        tvName.setText(data.getName());
        tvPhone.setText(data.getPhone());
        tvSex.setText(data.getGender());
        tvHeight.setText(data.getHeight());
        tvWeight.setText(data.getWeight());
        tvBirthday.setText(data.getBirthday());
        tvConstellation.setText(data.getConstellation());
        tvCity.setText(data.getCity());
        tvSignature.setText(data.getSign());

        // Seeds the province and city that commit sends, so an unchanged city row still submits
        // the server's values.
        provinceValue = data.getUser_province();
        cityValue = data.getUser_city();

        // 主播标签，以“|”分隔
        String type = data.getAnchor_label();
        if (!TextUtils.isEmpty(type)) {
            labelList.clear();
            // The bar is escaped because split takes a regex; "a|b|c" gives ["a","b","c"]. An
            // empty label string leaves the current list as it was.
            String[] labels = type.split("\\|");
            labelList.addAll(Arrays.asList(labels));
            labelAdapter.notifyDataChanged();
        }
    }

    @Override
    public void getProvinceSuccess(ArrayList<Province> provinceList, ArrayList<ArrayList<City>> cityList) {
        this.provinceList = provinceList;
        this.cityList = cityList;
    }

    @Override
    public void getWeightAndHeightDataSuccess(ArrayList<Weight> weightData, ArrayList<Height> heightData) {
        weightList = weightData;
        heightList = heightData;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child activities may return no Intent; every branch below reads
        // extras from data, so all are skipped here.
        if (data == null) {
            return;
        }

        // Each branch needs both its request code and its result code to match, so a child that
        // finishes without its result code changes nothing.
        if (requestCode == ExtraConstant.EDIT_NAME_REQUEST_CODE && resultCode == ExtraConstant.EDIT_NAME_RESULT_CODE) {// 昵称
            String name = data.getStringExtra("0x007");
            tvName.setText(name);
        }
        if (requestCode == ExtraConstant.EDIT_BINDING_PHONE_REQUEST_CODE && resultCode == ExtraConstant.EDIT_BINDING_PHONE_RESULT_CODE) {// 手机号
            String phone = data.getStringExtra("0x010");
            // An empty phone result keeps both the shown number and bindingPhone unchanged.
            if (!TextUtils.isEmpty(phone)) {
                bindingPhone = phone;
                tvPhone.setText(phone);
            }
        }
        if (requestCode == ExtraConstant.EDIT_SIGNATURE_REQUEST_CODE && resultCode == ExtraConstant.EDIT_SIGNATURE_RESULT_CODE) {// 签名
            String name = data.getStringExtra("0x008");
            tvSignature.setText(name);
        }
        if (requestCode == ExtraConstant.EDIT_LABEL_REQUEST_CODE && resultCode == ExtraConstant.EDIT_LABEL_RESULT_CODE) {// 标签
            String type = data.getStringExtra("0x009");
            if (!TextUtils.isEmpty(type)) {
                labelList.clear();
                String[] labels = type.split("\\|");
                labelList.addAll(Arrays.asList(labels));
                labelAdapter.notifyDataChanged();
            }
        }
        if (requestCode == ExtraConstant.ID_CARD_CERT_REQUEST_CODE && resultCode == ExtraConstant.ID_CARD_CERT_RESULT_CODE) {// 身份证
            String idcard = data.getStringExtra("0x011");
            if (!TextUtils.isEmpty(idcard)) {
                idCard = idcard;
                // Only the tip text and the stored value change here; the ID card value itself is
                // never displayed.
                tvIdCardTip.setText("已保存身份证信息");
                tvIdCardTip.setTextColor(Color.GREEN);
            }
        }
        if (requestCode == ExtraConstant.VIDEO_CERT_REQUEST_CODE && resultCode == ExtraConstant.VIDEO_CERT_RESULT_CODE) {// 视频认证
            String videoPath = data.getStringExtra("0x012");
            if (!TextUtils.isEmpty(videoPath)) {
                video = videoPath;
                tvVideoTip.setText("已保存视频信息");
                tvVideoTip.setTextColor(Color.GREEN);
            }
        }
        if (requestCode == ExtraConstant.PHOTO_CERT_REQUEST_CODE && resultCode == ExtraConstant.PHOTO_CERT_RESULT_CODE) {// 照片认证
            String path = data.getStringExtra("0x013");
            if (!TextUtils.isEmpty(path)) {
                photo = path;
                tvPhotoTip.setText("已保存照片信息");
                tvPhotoTip.setTextColor(Color.GREEN);
            }
        }
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /**
     * Overridden so every exit, the back button, a system finish or certificationSuccess, hands
     * the same result Intent back to the caller.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("0x005", tvName.getText().toString().trim());// 昵称
        intent.putExtra("0x016", status);// 申请状态
        intent.putExtra("0x028", bindingPhone);//绑定的手机号
        // The result code is the same whether or not the form was submitted; the caller can tell
        // the cases apart by the status extra.
        setResult(ExtraConstant.ACTIVITY_CHANGE_NAME_OR_AVATAR_RESULT_CODE, intent);
        super.finish();
    }

    @OnClick(R.id.rl_name_broadcaster_certification)
    void clickName() {
        startActivityForResult(new Intent(this, EditNameActivity.class), ExtraConstant.EDIT_NAME_REQUEST_CODE);
    }

    @OnClick(R.id.rl_phone_broadcaster_certification)
    void clickPhone() {
        startActivityForResult(new Intent(this, BindingPhoneActivity.class), ExtraConstant.EDIT_BINDING_PHONE_REQUEST_CODE);
    }

    @OnClick(R.id.rl_sex_broadcaster_certification)
    void clickSex() {
        // The dialog opens only while the placeholder is shown, so once a sex has been chosen or
        // loaded this row no longer lets it change.
        if ("请设置性别（必填）".equals(tvSex.getText())) {
            ChooseSexDialog dialog = new ChooseSexDialog(this, "请设置性别（必填）");
            dialog.setClickCallback(new IChooseSexCallback() {
                @Override
                public void chooseSexCallback(String sex, String showSex) {
                    tvSex.setText(showSex);
                }
            });
            dialog.show();
        }
    }

    @OnClick(R.id.rl_height_broadcaster_certification)
    void clickHeight() {
        // A single-level picker; options1 is the index into heightList, which must already have
        // come from getWeightAndHeightDataSuccess.
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The shown text is the Height value as given; commit later removes its last two
                // characters.
                tvHeight.setText(heightList.get(options1).getValue());
            }
        }).build();
        optionsPickerView.setPicker(heightList);
        optionsPickerView.show();
    }

    @OnClick(R.id.rl_weight_broadcaster_certification)
    void clickWeight() {
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvWeight.setText(weightList.get(options1).getValue());
            }
        }).build();
        optionsPickerView.setPicker(weightList);
        optionsPickerView.show();
    }

    @OnClick(R.id.rl_birthday_broadcaster_certification)
    void clickBirthday() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only month and day are kept; a date of 5 March gives "03-05", and that text is
                // what commit sends as the birthday.
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
                tvBirthday.setText(sdf.format(date));

                // The constellation is always derived from the chosen date, which is why its own
                // row only shows a hint.
                tvConstellation.setText(TimeUtils.getZodiac(date));
            }
        }).setType(new boolean[]{false, true, true, false, false, false}).build();
        pvTime.show();
    }

    @OnClick(R.id.rl_constellation_broadcaster_certification)
    void clickConstellation() {
        ToastUtil.showMessage("选择生日会自动生成星座");
    }

    @OnClick(R.id.rl_city_broadcaster_certification)
    void clickCity() {
        // A two-level picker fed with the parallel lists; options1 selects the province and
        // options2 the city within cityList.get(options1).
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                provinceValue = provinceList.get(options1).getProvinceName();
                cityValue = cityList.get(options1).get(options2).getCityName();
                // The display joins both names with a space while provinceValue and cityValue keep
                // them apart for submission.
                tvCity.setText(provinceValue + " " + cityValue);
            }
        }).build();
        optionsPickerView.setPicker(provinceList, cityList);
        optionsPickerView.show();
    }

    @OnClick(R.id.rl_signature_broadcaster_certification)
    void clickSignature() {
        startActivityForResult(new Intent(this, EditSignatureActivity.class), ExtraConstant.EDIT_SIGNATURE_REQUEST_CODE);
    }

    @OnClick(R.id.rl_label_broadcaster_certification)
    void clickLabel() {
        startActivityForResult(new Intent(this, ChooseLabelActivity.class), ExtraConstant.EDIT_LABEL_REQUEST_CODE);
    }

    @OnClick(R.id.rl_id_card_broadcaster_certification)
    void clickCard() {
        startActivityForResult(new Intent(this, IdCardCertActivity.class), ExtraConstant.ID_CARD_CERT_REQUEST_CODE);
    }

    @OnClick(R.id.rl_video_broadcaster_certification)
    void clickVideo() {
        startActivityForResult(new Intent(this, VideoCertActivity.class), ExtraConstant.VIDEO_CERT_REQUEST_CODE);
    }

    @OnClick(R.id.rl_photo_broadcaster_certification)
    void clickPhoto() {
        startActivityForResult(new Intent(this, PhotoCertActivity.class), ExtraConstant.PHOTO_CERT_REQUEST_CODE);
    }

    /**
     * Required fields are checked first in screen order and stop at the first failure with a
     * toast; optional fields never block submission and become null when unset.
     */
    @OnClick(R.id.tv_commit)
    void commit() {
        String name = tvName.getText().toString().trim();
        // The placeholder text counts as empty, since an unset row shows it instead of a blank
        // string.
        if (TextUtils.isEmpty(name) || "请输入昵称（必填）".equals(name)) {
            ToastUtil.showMessage("请填写昵称信息");
            return;
        }
        String phone = tvPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || "请输入手机（必填）".equals(phone)) {
            ToastUtil.showMessage("请填写手机号码");
            return;
        }

        String sex = tvSex.getText().toString().trim();
        if (TextUtils.isEmpty(sex) || "请设置性别（必填）".equals(sex)) {
            ToastUtil.showMessage("请填写性别信息");
            return;
        }
        // Gender	string	性别：男-male，女-female，未知-unset
        String gender = "男".equals(sex) ? "male" : "女".equals(sex) ? "female" : "unset";

        String height = tvHeight.getText().toString().trim();
        String heightValue;
        if (TextUtils.isEmpty(height) || "请设置身高（选填）".equals(height)) {
            heightValue = null;
        } else {
            // Drops the last two characters of the shown text; a five-character text keeps its
            // first three. A text shorter than two characters would make substring throw.
            heightValue = height.substring(0, height.length() - 2);
        }

        String weight = tvWeight.getText().toString().trim();
        String weightValue;
        if (TextUtils.isEmpty(weight) || "请设置体重（选填）".equals(weight)) {
            weightValue = null;
        } else {
            weightValue = weight.substring(0, weight.length() - 2);
        }

        String birth;
        String constellation;
        String birthday = tvBirthday.getText().toString().trim();
        if (TextUtils.isEmpty(birthday) || "请设置生日（选填）".equals(birthday)) {
            birth = null;
            constellation = null;
        } else {
            birth = birthday;
            // The constellation is sent only together with a birthday, so an unset birthday also
            // clears it.
            constellation = tvConstellation.getText().toString().trim();
        }

        String province;
        String cityName;
        String city = tvCity.getText().toString().trim();
        if (TextUtils.isEmpty(city) || "请设置城市（选填）".equals(city)) {
            province = null;
            cityName = null;
        } else {
            // Uses the stored values rather than splitting the displayed text, so the province and
            // city names may themselves contain spaces.
            province = provinceValue;
            cityName = cityValue;
        }

        String sign;
        String signature = tvSignature.getText().toString().trim();
        if (TextUtils.isEmpty(signature) || "请设置个性签名（选填）".equals(signature)) {
            sign = null;
        } else {
            sign = signature;
        }

        String label;
        // labelList is created at field initialisation, so only the size check decides here; no
        // labels sends null.
        if (labelList == null || labelList.size() == 0) {
            label = null;
        } else {
            StringBuilder builder = new StringBuilder();
            for (String str : labelList) {
                builder.append(str);
                builder.append("|");
            }
            // Removes the trailing separator left by the loop; ["a","b"] builds "a|b|" and yields
            // "a|b", the same format setData splits.
            label = builder.substring(0, builder.length() - 1);
        }

        // These three checks come after the optional fields, so a missing ID card, video or photo
        // is reported only once name, phone and sex pass.
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.showMessage("请完补充身份证信息");
            return;
        }
        if (TextUtils.isEmpty(video)) {
            ToastUtil.showMessage("请补充视频认证信息");
            return;
        }
        if (TextUtils.isEmpty(photo)) {
            ToastUtil.showMessage("请补充照片信息");
            return;
        }

        // The argument order differs from the field order on screen; province is last and height
        // and weight come after video.
        presenter.certification(name, gender, birth, constellation, cityName, sign, label, photo, video, heightValue, weightValue, phone, idCard, province);
    }

    @Override
    public void certificationSuccess() {
        // Set before finish so the result Intent carries the "C" status back to the caller.
        this.status = "C";// 申请状态
        ToastUtil.showMessage("认证信息提交成功");
        finish();
    }
}

/*
 * Identity-card verification screen with three picture slots: front, back and in hand. Each slot
 * opens an image picker with its own request code. onActivityResult loads the picked image into
 * the matching slot and remembers its LocalMedia. The save button hands all three to
 * IdCardCertPresenter. On saveIdCardSuccess, the returned string is stored and finish() is called.
 * finish is overridden so every call to it, including back(), returns that string to the caller
 * with ExtraConstant.ID_CARD_CERT_RESULT_CODE.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.PictureSelectorUtil;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.mine.contract.IdCardCertContract;
import com.live.jk.mine.presenter.IdCardCertPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 身份证认证
 */
public class IdCardCertActivity extends BaseActivity<IdCardCertPresenter> implements IdCardCertContract.View {

    /**
     * 选图请求码
     */
    public static final int ID_CARD_FRONT_REQUEST_CODE = 342;
    /**
     * Each slot has its own request code so onActivityResult can tell which picture came back; the
     * three values must stay distinct.
     */
    public static final int ID_CARD_BACK_REQUEST_CODE = 343;
    public static final int ID_CARD_IN_HAND_REQUEST_CODE = 344;

    /**
     * Set only by saveIdCardSuccess; it stays null if the screen closes without a successful save,
     * and finish returns it either way.
     */
    private String uploadResult;

    @BindView(R.id.iv_id_card_front)
    ImageView ivIdCardFront;

    @BindView(R.id.iv_id_card_back)
    ImageView ivIdCardBack;

    @BindView(R.id.iv_id_card_in_hand)
    ImageView ivIdCardInHand;

    @BindView(R.id.iv_id_card_front_bg)
    ImageView ivIdCardFrontBg;

    @BindView(R.id.iv_take_photo_front)
    ImageView ivTakePhotoFront;

    @BindView(R.id.iv_id_card_back_bg)
    ImageView ivIdCardBackBg;

    @BindView(R.id.iv_take_photo_back)
    ImageView ivTakePhotoBack;

    @BindView(R.id.iv_id_card_in_hand_bg)
    ImageView ivIdCardInHandBg;

    @BindView(R.id.iv_take_photo_in_hand)
    ImageView ivTakePhotoInHand;

    /**
     * Picked media per slot. Each stays null until a picture is chosen for that slot and is passed
     * to the presenter as is.
     */
    private LocalMedia frontMedia;
    private LocalMedia backMedia;
    private LocalMedia inHandMedia;

    @Override
    public IdCardCertPresenter initPresenter() {
        return new IdCardCertPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_id_card_cert;
    }

    @Override
    protected void init() {
        super.init();
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    /**
     * The click target is given as a raw numeric id rather than an R.id constant, so the binding
     * is tied to that exact value.
     */
    @OnClick(2131296757)
    void clickFront() {
        // The slot's request code is the last argument; onActivityResult branches on it to pick
        // the slot.
        PictureSelectorUtil.showPictureSelector(this, PictureMimeType.ofImage(), 1, true, ID_CARD_FRONT_REQUEST_CODE);
    }

    @OnClick(2131296755)
    void clickBack() {
        PictureSelectorUtil.showPictureSelector(this, PictureMimeType.ofImage(), 1, true, ID_CARD_BACK_REQUEST_CODE);
    }

    @OnClick(2131296759)
    void clickInHand() {
        PictureSelectorUtil.showPictureSelector(this, PictureMimeType.ofImage(), 1, true, ID_CARD_IN_HAND_REQUEST_CODE);
    }

    @OnClick(2131296406)
    void clickSave() {
        // Any slot not yet picked is passed as null; checking that all three are present is left
        // to the presenter.
        presenter.saveIdCard(frontMedia, backMedia, inHandMedia);
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selection is read first; an empty list ends handling, and only the first item is
        // used.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList.size() == 0) return;
        LocalMedia localMedia = selectList.get(0);
        if (localMedia == null) return;
        // The compressed path is what gets displayed, while the full LocalMedia is kept for the
        // save.
        String path = localMedia.getCompressPath();
        // -1 is Activity.RESULT_OK. A canceled pick or an unknown request code matches no branch
        // and changes nothing.
        if (-1 == resultCode && requestCode == ID_CARD_FRONT_REQUEST_CODE) { // 身份证正面
            ImageLoader.loadImage(IdCardCertActivity.this, ivIdCardFront, path);
            // Setting resource 0 clears the placeholder background and camera icon, leaving only
            // the loaded picture visible in that slot.
            ivIdCardFrontBg.setImageResource(0);
            ivTakePhotoFront.setImageResource(0);
            frontMedia = localMedia;
        } else if (-1 == resultCode && requestCode == ID_CARD_BACK_REQUEST_CODE) { // 身份证背面
            ImageLoader.loadImage(IdCardCertActivity.this, ivIdCardBack, path);
            ivIdCardBackBg.setImageResource(0);
            ivTakePhotoBack.setImageResource(0);
            backMedia = localMedia;
        } else if (-1 == resultCode && requestCode == ID_CARD_IN_HAND_REQUEST_CODE) { // 手持身份证
            ImageLoader.loadImage(IdCardCertActivity.this, ivIdCardInHand, path);
            ivIdCardInHandBg.setImageResource(0);
            ivTakePhotoInHand.setImageResource(0);
            inHandMedia = localMedia;
        }
    }

    @Override
    public void finish() {
        // The result is set on every finish, not only after a save; with no successful save, extra
        // "0x011" carries null.
        Intent intent = new Intent();
        intent.putExtra("0x011", uploadResult);
        this.setResult(ExtraConstant.ID_CARD_CERT_RESULT_CODE, intent);
        // setResult must come before super.finish for the caller to receive it.
        super.finish();
    }

    @Override
    public void saveIdCardSuccess(String result) {
        // Stored before finish() so the overridden finish puts it in the result.
        this.uploadResult = result;
        finish();
    }
}

/*
 * Lets the user pick a gallery image for either of two image views and shows the picture in the
 * one that was tapped. A tap records the target view in isXkz and opens the picker.
 * onActivityResult then reads the picked media and loads it with Glide. No presenter is used.
 */
package com.cyrolio;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Utils.ImageSlelectUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class BindShopActivity extends BaseActivity {
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.iv_shop2)
    ImageView ivShop2;
    /**
     * true sends the next picked image to ivShop2, false to ivShop. It must be set before the
     * picker opens, because the result carries no view id.
     */
    boolean isXkz = true;
    @OnClick({R.id.iv_shop2,R.id.iv_shop})
    public void IvClick(ImageView imageView){
        if(imageView.getId()==R.id.iv_shop2){
            isXkz = true;
        }else {
            isXkz = false;
        }
        ImageSlelectUtil.ToGallery(this, 1, 1, null, true);
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("餐饮入驻");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_shop;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        // Only results with request code 188 are handled; cancelled picks and other codes are
        // ignored.
        if (requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String imgPath = "";
            // If several items come back, the last one wins. For each item, the cropped file is
            // used when cropping happened, otherwise the original path.
            for (LocalMedia media : selectList) {
                if (media.isCut()) {
                    imgPath = media.getCutPath();
                } else
                    imgPath = media.getPath();
            }
            if(isXkz){
                Glide.with(this).load(imgPath).into(ivShop2);
            }else {
                Glide.with(this).load(imgPath).into(ivShop);
            }

        }
    }
}

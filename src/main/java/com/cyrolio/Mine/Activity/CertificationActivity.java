/*
 * Runs identity verification. The user fills in a name and an ID number through a shared
 * text-editing screen. After a non-empty check on both, a silent liveness capture runs. The
 * captured face image, the ID number and the name then go to CertificationPresenter.
 * onActivityResult tells the flows apart by result code and request code: 201 with request code 1
 * fills the ID field, 201 with any other request code fills the name, and other codes carry the
 * liveness result. On a successful submission the presenter calls resultSuccess, which moves on to
 * CertificationSuccessActivity.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.App;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.EditTextActivity;
import com.cyrolio.Mine.Model.IdentityModel;
import com.cyrolio.Mine.Presenter.CertificationPresenter;
import com.cyrolio.Mine.View.CertificationView;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.sensetime.liveness.silent.SilentLivenessActivity;
import com.sensetime.liveness.silent.util.SimpleImageStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class CertificationActivity extends BaseActivity<CertificationPresenter> implements CertificationView  {

    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;

    /**
     * Set to true only when a result arrives with code 257. Result code 0 and the liveness-result
     * path reset it to false.
     */
    private boolean mInterrupt = false;

    /**
     * These three keys are used to copy the outer result code, the SDK error code and the cloud
     * internal error code back into the result intent before the photo is submitted.
     */
    public static final String EXTRA_RESULT_CODE = "extra_result_code";
    public static final String ARG_SDK_RESULT_CODE = "arg_sdk_result_code";
    public static final String ARG_CLOUD_INGTERNAL_CODE = "arg_cloud_internal_code";

    @Override
    protected CertificationPresenter createPresenter() {
        return new CertificationPresenter(CertificationActivity.this);
    }

    @Override
    protected void initData() {
        // The title bar is built in code with the back image button hidden, so this screen shows
        // no back button in its title.
        TitleView titleView = new TitleView(CertificationActivity.this);
        titleView.textView.setText("身份认证");
        titleView.ib_title.setVisibility(View.GONE);
        // Asks for camera and external storage access when the screen opens, ahead of any liveness
        // capture. A grant does nothing further, and a denial only shows a toast about the camera.
        XXPermissions.with(CertificationActivity.this)
                .constantRequest()
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {

                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        ToastUtil.showShortToast(App.getContext(),"人脸识别需要相机权限");
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification;
    }

    @OnClick({R.id.btn_commit, R.id.rl_card, R.id.rl_name})
    public void viewClick(View v) {
        // Only the two row cases use this editor intent. The commit case builds its own intent for
        // the liveness screen.
        Intent intent = new Intent(CertificationActivity.this, EditTextActivity.class);
        switch (v.getId()){
            case R.id.btn_commit:
                String name = tvName.getText().toString();
                String id = tvCertification.getText().toString();
                // The name is checked before the ID number, so with both empty only the name
                // prompt is shown. A value counts as empty only at zero length, so whitespace
                // passes this check.
                if (name.isEmpty()){
                    ToastUtil.showShortToast(CertificationActivity.this,"请输入姓名");
                    return;
                }

                if (id.isEmpty()){
                    ToastUtil.showShortToast(CertificationActivity.this,"请输入身份证号");
                    return;

                }

                // Request code 0 marks the liveness capture. Its result is handled by the switch
                // on resultCode in onActivityResult, not by this request code.
                Intent certificationIntent = new Intent(CertificationActivity.this,SilentLivenessActivity.class);
             startActivityForResult(certificationIntent,0);

                break;
            case R.id.rl_card:
                // The current field text goes to the editor as "hint" with a length value of 22.
                // Request code 1 is the one onActivityResult checks to route the edited value into
                // the ID field.
                intent.putExtra("hint",tvCertification.getText().toString());
                intent.putExtra("name", "身份证号");
                intent.putExtra("length", 22);
                startActivityForResult(intent,1);
                break;
            case R.id.rl_name:
                // Request code 2 is not tested directly. Any 201 result whose request code is not
                // 1 is written into the name field.
                intent.putExtra("hint",tvName.getText().toString());
                intent.putExtra("name", "姓名");
                intent.putExtra("length", 10);
                intent.putExtra("name", "姓名");
                startActivityForResult(intent,2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no intent are dropped entirely, including a liveness screen that
        // closes without data, so nothing is submitted in that case.
        if (data == null){
            return;
        }
        switch (resultCode){
            case 0:
                mInterrupt = false;
                break;
            // The editor screen returns the entered text under "value" with result code 201, and
            // the request code decides which field receives it.
            case 201:
                String value = data.getStringExtra("value");
                if (requestCode==1){
                    tvCertification.setText(value);
                }else {
                    tvName.setText(value);
                }
                break;
            // 开发者可在这里添加打断动作
            case 257:
                mInterrupt = true;
                break;
            // Every result code other than 0, 201 and 257 is treated as a finished liveness run
            // and leads to a submission, unless the SDK flags an internal error.
            default:
                mInterrupt = false;
                if (data == null) {
                    return;
                }

                // When the SDK reports an internal error for this call, the method returns before
                // anything is copied or submitted.
                if(data.getBooleanExtra("result_deal_error_inner",false)){ //此次调用SDK过程内部错误,直接退出
                    return;
                }

                //将resultCode和SDK的resultCode都放入data中
                data.putExtra(EXTRA_RESULT_CODE, resultCode);
                String errorCode=data.getStringExtra("result_sdk_error_code");
                data.putExtra(ARG_SDK_RESULT_CODE, errorCode);

                int cloudInternalErrorCode=data.getIntExtra("result_cloud_internal_error",0);
                data.putExtra(ARG_CLOUD_INGTERNAL_CODE,cloudInternalErrorCode);
                // The image is not carried in the intent itself. The intent holds only a key, and
                // the bitmap is fetched from the SDK's shared image store under that key.
                String key = data.getStringExtra("result_image_key");
                Bitmap image = SimpleImageStore.getInstance().get(key);
                String photoData = bitmapToBase64(image);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("idNo", tvCertification.getText().toString());
                hashMap.put("name", tvName.getText().toString());
                hashMap.put("photoData", photoData);
               // The request map's keys are "idNo", "name" and "photoData". Name and ID are read
               // from the text views again at submission time, not from the values checked before
               // capture.
               mPresenter.user_certification(hashMap);
                break;
        }

    }

    @Override
    public void resultSuccess(String message) {
        ToastUtil.showShortToast(CertificationActivity.this, message);
        // finish() removes this screen from the back stack, so pressing back on the success screen
        // does not return to the form.
        startActivity(CertificationSuccessActivity.class);
        finish();
    }

    @Override
    public void resultFaild(String message) {
        ToastUtil.showShortToast(CertificationActivity.this, message);
    }

    /**
     * Compresses the bitmap to JPEG at quality 50 and encodes the bytes with Base64.DEFAULT, which
     * inserts line breaks in the output. A null bitmap, or an IOException, yields null, and that
     * null is then put into the request map as photoData.
     */
    private static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public void user_certification_info(IdentityModel model) {

    }
}

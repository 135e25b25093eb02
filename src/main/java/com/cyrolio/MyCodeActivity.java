/*
 * Shows the user's QR code page. initData styles the title bar and asks MinePresenter for user
 * info, and resultSuccess fills in the nickname, birthday text and avatar from the reply. The QR
 * image is built in two steps: the avatar is first fetched as a Bitmap on a background thread,
 * then encoded with the user's number into a 400×400 image on the UI thread. resultFaild and
 * resultBind do nothing.
 */
package com.cyrolio;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Model.user.User;
import com.cyrolio.View.MineView;
import com.cyrolio.presenter.MinePresenter;
import com.leaf.library.StatusBarUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class MyCodeActivity extends BaseActivity<MinePresenter> implements MineView{

    @BindView(R.id.view_title)
    RelativeLayout rl_title;

    @BindView(R.id.iv_code)
    ImageView ivCode;

    @BindView(R.id.iv_mycode)
    ImageView ivCodes;

    @BindView(R.id.tv_name_code)
    TextView tvNameCode;

    @BindView(R.id.tv_address_code)
    TextView tvAddressCode;

    @BindView(R.id.tv_code)
    TextView tvCode;

    @BindView(R.id.ib_back)
    ImageButton ibBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The click handler is wired only to the back button, so the switch has one case and it closes
     * the activity.
     */
    @OnClick({R.id.ib_back})
    public void onIbClick(ImageButton imageButton){
        switch(imageButton.getId()){
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // This runs after the base status bar setup so its colour wins, matching the gray title
        // background set in initData; Context.getColor(int) needs API level 23 or later.
        StatusBarUtil.setColor(this, getColor(R.color.bg_gray));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_code;
    }

    @Override
    protected void initData() {
        rl_title.setBackgroundResource(R.color.bg_gray);
        tvTitle.setText("我的二维码");
        // The text and image views stay at their layout defaults until resultSuccess arrives with
        // the user data.
        mPresenter.userInfo();
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public void resultSuccess(User user) {
        // user.getUser() is used without a null check, so the reply must carry the nested user
        // object.
        tvNameCode.setText(user.getUser().getNickname());
        tvAddressCode.setText(user.getUser().getBirthday());
        // Glide fills ivCode on its own schedule; the QR code needs the same avatar as a Bitmap,
        // so it is fetched a second time below.
        Glide.with(this).load(user.getUser().getAvatar()).into(ivCode);
        new AsyncTask<Void, Void, Bitmap>(){
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    // submit().get() blocks until Glide finishes, which is why it runs in
                    // doInBackground; on any failure the trace is printed and null is returned.
                    bitmap = Glide.with(MyCodeActivity.this)
                            .asBitmap()
                            .load(user.getUser().getAvatar())
                            .submit()
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return bitmap;
            }
            @Override
            protected void onPostExecute(Bitmap logo) {
                // This runs on the UI thread, so ivCodes may be updated here; logo is null when
                // the fetch failed and is passed to CodeUtils as is.
                super.onPostExecute(logo);
                // QR code of the user's number with the avatar as logo
                Bitmap bitmap = CodeUtils.createImage(user.getUser().getCyrolioNo(),
                        400, 400, logo);
                ivCodes.setImageBitmap(bitmap);
            }
        }.execute();
    }

    @Override
    public void resultFaild(String msg) {

    }

    @Override
    public void resultBind(String msg) {

    }
}

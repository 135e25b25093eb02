/*
 * Shows a code image fetched for an order and refreshes it every 30 seconds. initData chooses
 * between the user_active_code and sign_up_code requests by the type extra. The response arrives
 * in other, which decodes the image and starts the countdown. onFinish then repeats the same
 * request with the same map, giving a fetch, show and count-down loop that onDestroy stops.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.R;
import com.leaf.library.StatusBarUtil;

import java.util.HashMap;

public class SignCodeActivity extends BaseActivity implements BaseView {

    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private String data;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_code;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.ib_title.setVisibility(View.GONE);
        titleView.textView.setText("签到");
        titleView.textView.setTextColor(Color.WHITE);
        titleView.imageButton.setImageResource(R.mipmap.icon_arrowhead_back_white);
        titleView.rl_title.setBackgroundResource(R.color.transparent);

        Intent intent = getIntent();
        String orderNo = intent.getStringExtra("orderNo");
        // A missing type extra defaults to 0 and takes the sign_up_code branch; only a type of 1
        // uses user_active_code.
        type = intent.getIntExtra("type", 0);
        map = new HashMap();
        map.put("orderNo", orderNo);
        if (type == 1) {
            mPresenter.user_active_code(map);
        } else {
            mPresenter.sign_up_code(map);
        }
    }

    /**
     * Built in initData and reused by the timer, so every refresh sends the orderNo from the first
     * request.
     */
    private HashMap map;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    /**
     * A 30-second countdown that ticks once a second. A tick with 25400 ms left shows "25s"
     * because of integer division.
     */
    CountDownTimer countDownTimer = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvTime.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            if (type == 1) {
                mPresenter.user_active_code(map);
            } else {
                mPresenter.sign_up_code(map);
            }
        }
    };

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#5FB984"));
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void other(BaseModel t) {
        // Only a zero code updates the image, and a failed Base64 decode is printed and leaves the
        // previous image in place. The timer starts whatever the code is, so a failed request is
        // retried after 30 seconds.
        if (t.getCode() == 0) {

            try {
                byte[] bytes = Base64.decode(t.getData().toString(), Base64.DEFAULT);
                Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                ivCode.setImageBitmap(bmp);
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        countDownTimer.start();
    }
}

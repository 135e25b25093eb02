/*
 * Form screen that either applies for a new team or edits an existing one, chosen by the intent's
 * "type" extra. Each row opens a picker or text-editor screen under its own request code, and
 * onActivityResult uses that code to route the returned "value" into the matching TextView. The
 * submit button reads the TextViews, validates them in create mode, and sends a map to the
 * presenter. The presenter answers through the MineTeamView callbacks: success closes the screen,
 * and failure only shows the message.
 */
package com.cyrolio.Team.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Activity.ProjectActivity;
import com.cyrolio.Club.Model.ClubInfo;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.EditTextActivity;
import com.cyrolio.MapActivity;
import com.cyrolio.Model.Address;
import com.cyrolio.R;
import com.cyrolio.Team.Model.Team;
import com.cyrolio.Team.Presenter.MineTeamPresenter;
import com.cyrolio.Team.View.MineTeamView;
import com.cyrolio.Utils.FormatUtil;
import com.cyrolio.Utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class CreateTeamActivity extends BaseActivity<MineTeamPresenter> implements MineTeamView {

    @BindView(R.id.civ_type)
    CircleTextImageView civType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.rl_introduce)
    RelativeLayout rlIntroduce;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_username)
    RelativeLayout rlUsername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * 0 means create and 1 means edit. It is read once in initData and checked again on submit.
     */
    private int types;
    /**
     * Team being edited. It is set only in edit mode, and its id is sent with the update.
     */
    private ClubInfo info;
    /**
     * Last address picked on the map screen; only its city is shown and submitted.
     */
    private Address address;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_team;
    }

    @Override
    protected MineTeamPresenter createPresenter() {

        return new MineTeamPresenter(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, which is create mode. Note that the title switches on
        // zero, while the hiding of fields switches on exactly 1.
        types = intent.getIntExtra("type", 0);
        TitleView titleView = new TitleView(this);
        titleView.ib_title.setVisibility(View.GONE);
        titleView.textView.setText(types == 0 ? "创建团队" : "编辑");
        // Edit mode hides the type picker and the contact rows and prefills name, city and
        // introduction from the passed ClubInfo, so submit only sends those fields.
        if (types == 1) {
            llName.setVisibility(View.GONE);
            info = (ClubInfo) intent.getSerializableExtra("info");
            tvName.setText(info.getName());
            tvArea.setText(info.getCity());
            tvIntroduce.setText(info.getIntroduce());

            rlUsername.setVisibility(View.GONE);
            rlPhone.setVisibility(View.GONE);
            rlWx.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void teamList(List<Team> teamList) {

    }

    @Override
    public void teamInfo(ClubInfo info) {

    }

    /**
     * Called by the presenter after an apply or update succeeds; finishing returns to the previous
     * screen.
     */
    @Override
    public void resultSuccess(String msg) {
        ToastUtil.showShortToast(this, msg);
        finish();

    }
    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    @OnClick({R.id.ll_name, R.id.rl_name, R.id.rl_area, R.id.rl_introduce, R.id.rl_username, R.id.rl_phone, R.id.rl_wx, R.id.btn_commit})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_name:
                // Request code 2 returns both a type name under "value" and an icon URL under
                // "icon".
                startActivityForResult(ProjectActivity.class, null, 2);
                break;
            case R.id.rl_name:
                // Passes the current text as the hint plus a maximum length. The request code
                // picks the TextView filled on return, for example 1 for the name and 8 for the
                // introduction.
                start("名称", tvName.getText().toString(), 12, 1);
                break;
            case R.id.rl_area:
                Intent intent = new Intent(mContext, MapActivity.class);
                // Request code 200 comes back as a serialized Address, not as a text value.
                startActivityForResult(intent, 200);
                break;
            case R.id.rl_introduce:
                start("介绍", tvIntroduce.getText().toString(), 120, 8);
                break;
            case R.id.rl_username:
                start("姓名", tvUserName.getText().toString(), 12, 3);
                break;
            case R.id.rl_phone:
                start("手机号", tvPhone.getText().toString(), 12, 6);
                break;
            case R.id.rl_wx:
                start("微信号", tvWx.getText().toString(), 30, 7);
                break;
            case R.id.btn_commit:
                HashMap map = new HashMap();
                String type = tvType.getText().toString();
                String name = tvName.getText().toString();
                String area = tvArea.getText().toString();
                String introduce = tvIntroduce.getText().toString();
                String username = tvUserName.getText().toString();
                String phone = tvPhone.getText().toString();
                // Edit mode skips every check and sends only id, city, name and introduction, even
                // when some of them are empty.
                if (types == 1) {
                    map.put("id", info.getId());
                    map.put("city", area);
                    map.put("name", name);
                    map.put("introduce", introduce);
                    mPresenter.team_update(map);

                    return;
                }

                // Create mode checks the fields in screen order and stops at the first empty one,
                // so only one message is shown. WeChat is the only field never checked.
                if (type.isEmpty()) {
                    ToastUtil.showShortToast(this, "请选择类型");
                    return;
                }
                if (name.isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入名称");
                    return;
                }
                if (area.isEmpty()) {
                    ToastUtil.showShortToast(this, "请选择所在地");
                    return;
                }
                if (introduce.isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入介绍");
                    return;
                }
                if (username.isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入真实姓名");
                    return;
                }
                if (phone.isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入手机号");
                    return;
                }
                // A non-empty phone number must also pass FormatUtil.isMobileNO before anything is
                // sent.
                if (!FormatUtil.isMobileNO(phone)) {
                    ToastUtil.showShortToast(this, "手机号格式有误");
                    return;
                }
                // Keys name the fields sent to team_apply. The category is sent as the text shown
                // in tvType, not as an id.
                map.put("city", area);
                map.put("mobile", phone);
                map.put("name", name);
                map.put("realName", username);
                map.put("teamCategory", type);
                map.put("introduce", introduce);
                map.put("wechat", tvWx.getText().toString());
                mPresenter.team_apply(map);
                break;
        }
    }

    /**
     * Opens the text editor with a title, the current text as the hint and a maximum length. The
     * result returns under the same request code.
     */
    private void start(String name, String hint, int length, int requestCode) {
        Intent intent = new Intent(this, EditTextActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("hint", hint);
        intent.putExtra("length", length);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent leaves the fields unchanged. resultCode is not checked, so any
        // returned data is applied.
        if (data != null) {
            String content = data.getStringExtra("value");
            switch (requestCode) {
                case 1:
                    tvName.setText(content);
                    break;
                case 2:
                    // Glide loads the icon URL from the type picker into the circular image.
                    Glide.with(mContext).load(data.getStringExtra("icon")).into(civType);
                    tvType.setText(content);
                    break;
                case 3:
                    tvUserName.setText(content);
                    break;
                case 6:
                    tvPhone.setText(content);
                    break;
                case 7:
                    tvWx.setText(content);
                    break;
                case 8:
                    tvIntroduce.setText(content);
                    break;
                case 200:
                    // Only the city of the chosen address is shown on screen and later submitted.
                    address = (Address) data.getSerializableExtra("address");
                    tvArea.setText(address.getCity());
                    break;
                default:
                    break;
            }
        }
    }
}

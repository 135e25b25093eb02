/*
 * Shows a team's detail page, with its name, introduction, members, trainings and photos, plus a
 * side drawer of actions whose visibility depends on the user's role in the team. initData reads
 * the team id from the launching intent and prepares the lists. onStart then asks the presenter
 * for the team details each time the screen becomes visible, and teamInfo fills the views and
 * stores the result in info. Join, exit and dismiss go through the presenter, and resultSuccess
 * reloads the details so that the role-dependent views update.
 */
package com.cyrolio.Team.Activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Adapter.NoScollGridManage;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.BaseContent;
import com.cyrolio.Club.Activity.ClubAmountActivity;
import com.cyrolio.Club.Activity.ClubPhotoActivity;
import com.cyrolio.Club.Activity.ClubTeamActivity;
import com.cyrolio.Club.Adapter.ClubMemberAdapter;
import com.cyrolio.Club.Adapter.ClubPhotoAdapter;
import com.cyrolio.Club.Adapter.ClubTeamAdapter;
import com.cyrolio.Club.Model.ClubInfo;
import com.cyrolio.R;
import com.cyrolio.Share.ShareHelper;
import com.cyrolio.Team.Model.Team;
import com.cyrolio.Team.Presenter.MineTeamPresenter;
import com.cyrolio.Team.View.MineTeamView;
import com.cyrolio.Utils.ToastUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeamDetailActivity extends BaseActivity<MineTeamPresenter> implements MineTeamView {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    @BindView(R.id.rv_team)
    RecyclerView rvTeam;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.photo_more)
    TextView photoMore;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.member_more)
    TextView memberMore;
    @BindView(R.id.team_more)
    TextView teamMore;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.tv_account)
    TextView tv_account;
    /**
     * Looked up directly in initData rather than bound, and used to open and close the end-side
     * drawer.
     */
    private DrawerLayout drawerLayout;
    private ClubMemberAdapter memberAdapter;
    private ClubTeamAdapter teamAdapter;
    private ClubPhotoAdapter photoAdapter;
    private String id;
    /**
     * Request parameters holding only the team id; built once in initData and reused for every
     * detail reload.
     */
    private HashMap map;
    private ClubInfo info;
    /**
     * Apply, account, member_more, share and exit read info, which stays null until teamInfo has
     * run at least once; before then they do nothing.
     */
    @OnClick({R.id.ib_back, R.id.tv_more, R.id.tv_account,
            R.id.member_more, R.id.team_more, R.id.photo_more,
            R.id.tv_photo, R.id.tv_setting, R.id.tv_share,
            R.id.tv_exit,R.id.btn_apply})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_apply:
                if (info == null) break;
                HashMap joinMap=new HashMap();
                // Joining sends the team id taken from the loaded details, not the id from the
                // intent.
                joinMap.put("id",info.getId());
                mPresenter.team_join(joinMap);
                break;
            case R.id.tv_more:
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.tv_account:
                if (info == null) break;
                Intent accountIntent = new Intent(mContext, ClubAmountActivity.class);
                accountIntent.putExtra("id", info.getId());
                // The same type value 2 goes to each shared club screen opened from here.
                accountIntent.putExtra("type", 2);
                startActivity(accountIntent);
                break;
            case R.id.member_more:
                if (info == null) break;
                Intent memberIntent=new Intent(mContext, TeamMemberActivity.class);
                memberIntent.putExtra("id",id);
                memberIntent.putExtra("role",info.getRole());
                startActivity(memberIntent);
                break;
            case R.id.team_more:
                Intent teamIntent=new Intent(mContext,ClubTeamActivity.class);
                teamIntent.putExtra("id",id);
                teamIntent.putExtra("type",2);
                startActivity(teamIntent);
                break;
            case R.id.photo_more:
                // Opens the photo screen through start, which sends roll 1; the drawer's photo
                // entry below sends roll 0 for the same screen.
                start(ClubPhotoActivity.class);
                break;
            case R.id.tv_photo:
                Intent myIntent=new Intent(mContext,ClubPhotoActivity.class);
                myIntent.putExtra("id",id);
                myIntent.putExtra("type",2);
                myIntent.putExtra("roll",0);
                startActivity(myIntent);
                drawerLayout.closeDrawers();
                break;
            case R.id.tv_setting:
                Intent intent=new Intent(mContext, CreateTeamActivity.class);
                intent.putExtra("type",1);
                // Passes the loaded info, together with type 1, to the team edit screen.
                intent.putExtra("info",info);
                startActivity(intent);
                drawerLayout.closeDrawers();
                break;
            case R.id.tv_share:
                if (info == null) break;
                ShareHelper.Share(this, info.getFullName(), info.getIntroduce(), BaseContent.teamUrl, info.getLogo());
                drawerLayout.closeDrawers();
                break;

            case R.id.tv_exit:
               if (info == null) break;
               HashMap exitMap=new HashMap();
               exitMap.put("id",info.getId());
               // teamInfo sets the exit label to the dismiss text for role 0, so a match sends
               // team_dismiss and any other label sends team_exit.
               if (tvExit.getText().equals("解散团队"))
                mPresenter.team_dismiss(exitMap);
                else
                mPresenter.team_exit(exitMap);
                drawerLayout.closeDrawers();
                break;
        }
    }
    private void start(Class cls) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtra("id", id);
        intent.putExtra("type", 2);
        intent.putExtra("roll", 1);
        startActivity(intent);
    }
    protected MineTeamPresenter createPresenter() {
        return new MineTeamPresenter(this);
    }
    @Override
    protected void initData() {
        drawerLayout= findViewById(R.id.drawerLayout);
        // The id extra is put into map once here and is also forwarded to the member, training and
        // photo screens.
        id=getIntent().getStringExtra("id");
        map=new HashMap();
        map.put("id",id);
        initRecycler();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning from the member, edit or photo screens reloads the
        // details.
        mPresenter.team_detail(map);
    }
    private void initRecycler() {
        memberAdapter=new ClubMemberAdapter(new ArrayList<>());
        rvMember.setAdapter(memberAdapter);
        rvMember.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        rvMember.setItemAnimator(null);
        // Nested scrolling is turned off for each of the three lists so that they do not scroll on
        // their own.
        rvMember.setNestedScrollingEnabled(false);
        memberAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {

        });
        teamAdapter=new ClubTeamAdapter(new ArrayList<>());
        rvTeam.setAdapter(teamAdapter);
        rvTeam.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        rvTeam.setItemAnimator(null);
        rvTeam.setNestedScrollingEnabled(false);
        teamAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {

        });
        photoAdapter=new ClubPhotoAdapter(new ArrayList<>());
        rvPhoto.setAdapter(photoAdapter);
        // Photos are laid out three per row, with 5 dp of spacing converted to pixels for the
        // decoration.
        final int GRID_COUNT=3;
        NoScollGridManage layoutManager = new NoScollGridManage(mContext, GRID_COUNT);
        rvPhoto.setNestedScrollingEnabled(false);
        rvPhoto.setLayoutManager(layoutManager);
        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(GRID_COUNT, ScreenUtils. dip2px(mContext, 5), false));
        rvPhoto.setItemAnimator(null);
        photoAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {

        });

    }
    @Override
    public void resultSuccess(String message) {
        // After a successful action the details are reloaded before the message is shown, so the
        // role-based views reflect the new state.
        mPresenter.team_detail(map);
        ToastUtil.showShortToast(this,message);
    }

    @Override
    public void resultFaild(String message) {
        ToastUtil.showShortToast(this,message);
    }
    @Override
    public void teamInfo(ClubInfo info) {
        this.info=info;
        tvTitle.setText(info.getName());
        // Each call replaces all three lists wholesale with the data from the loaded info.
        memberAdapter.setList(info.getUsers());
        teamAdapter.setList(info.getTeamTrainings());
        photoAdapter.setList(info.getPhotos());
        tvRemark.setText(info.getIntroduce());
        // Role 0 gets the dismiss label; every other role gets the exit label.
        tvExit.setText(info.getRole() ==0?"解散团队":"退出团队");
        // Any role other than 0 hides photo management, settings, account and the apply button;
        // role 0 leaves these as the layout or an earlier call set them.
        if (info.getRole() !=0){
            tvPhoto.setVisibility(View.GONE);
            tvSetting.setVisibility(View.GONE);
            tv_account.setVisibility(View.GONE);
            btnApply.setVisibility(View.GONE);
        }
        // Role -1 then hides the drawer toggle and the exit entry and shows apply, overriding the
        // hide above; for example, role 1 ends with drawer and exit visible and apply hidden.
        if (info.getRole() ==-1){
            tvMore.setVisibility(View.GONE);
            tvExit.setVisibility(View.GONE);
            btnApply.setVisibility(View.VISIBLE);
        } else {
            tvMore.setVisibility(View.VISIBLE);
            tvExit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_detail;
    }

    @Override
    public void teamList(List<Team> list) {

    }
}

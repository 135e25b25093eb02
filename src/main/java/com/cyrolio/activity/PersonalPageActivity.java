/*
 * Shows another user's profile and a paged two-column grid of their works, keyed by the "id"
 * extra. initData starts two requests, the profile and works page 1, and the replies land in the
 * resultSuccess overloads, which fill the header or append works. Following and chatting also go
 * through the presenter: a success message reloads the profile, and chat info opens a RongIM
 * conversation.
 */
package com.cyrolio.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrolio.Adapter.WorksAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Model.ChatInfo;
import com.cyrolio.Model.Works;
import com.cyrolio.Model.WorksInfo;
import com.cyrolio.Model.Video.Personal;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.PersonalView;
import com.cyrolio.presenter.PersonalPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * Another user's page ("id", older screens): profile, follow, chat and works.
 */
public class PersonalPageActivity extends BaseActivity<PersonalPresenter> implements PersonalView {
    private CircleTextImageView civPersonal;
    private TextView tvNamePersonal;
    private TextView tvNumberPersonal;
    private TextView tvCountPersonal;
    private Button btnFollowPersonal;

    /**
     * The profiled user's id, used for every request and as the chat target.
     */
    private String id;
    private final List<Works> list = new ArrayList<>();
    private WorksAdapter adapter;
    /**
     * Last works page requested; initData asks for 1 and each load-more pre-increments, so the
     * following requests are 2, 3 and so on.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected PersonalPresenter createPresenter() {
        return new PersonalPresenter(this);
    }

    @Override
    protected void initData() {
        new TitleView(this).textView.setText("个人主页");
        id = getIntent().getStringExtra("id");
        civPersonal = findViewById(R.id.civ_personal);
        tvNamePersonal = findViewById(R.id.tv_name_personal);
        tvNumberPersonal = findViewById(R.id.tv_number_personal);
        tvCountPersonal = findViewById(R.id.tv_count_personal);
        btnFollowPersonal = findViewById(R.id.btn_follow_personal);
        btnFollowPersonal.setOnClickListener(v -> mPresenter.attention_url(id));
        findViewById(R.id.btn_chat_personal).setOnClickListener(v -> mPresenter.getChatInfo(id));
        RecyclerView rvWorksPersonal = findViewById(R.id.rv_works_personal);
        rvWorksPersonal.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new WorksAdapter(list);
        rvWorksPersonal.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            Intent intent = new Intent(this, VideoPlayActivity.class);
            // The player receives every loaded work and the tapped index, not just the tapped
            // item.
            intent.putExtra("video", (Serializable) list);
            intent.putExtra("position", position);
            startActivity(intent);
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> mPresenter.personal_works_url(id, ++page));
        mPresenter.personalPage(id);
        mPresenter.personal_works_url(id, page);
    }

    @Override
    public void resultSuccess(Personal personal) {
        Glide.with(this).load(personal.getUser().getAvatar()).into(civPersonal);
        tvNamePersonal.setText(personal.getUser().getNickname());
        tvNumberPersonal.setText("咚呲号:" + personal.getUser().getCyrolioNo());
        // For example, 12 likes, 3 fans and 5 follows read "12 获赞  3 粉丝  5 关注".
        tvCountPersonal.setText(personal.getUserSocial().getLikeNum() + " 获赞  " + personal.getUserSocial().getFansNum()
                + " 粉丝  " + personal.getUserSocial().getFollowNum() + " 关注");
        btnFollowPersonal.setText(personal.isFollow() ? "已关注" : "关注");
    }

    @Override
    public void resultSuccess(WorksInfo info) {
        // Pages are appended to the shared list, and setList then hands the grid the whole list.
        list.addAll(info.getRecords());
        adapter.setList(list);
        // An empty page marks the end, so load-more stops; otherwise the module is reset to accept
        // the next scroll trigger.
        if (info.getRecords().isEmpty()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void resultSuccess(String msg) {
        ToastUtil.showShortToast(this, msg);
        // Reloads the profile so the follow button label and the counts reflect the change the
        // message reports.
        mPresenter.personalPage(id);
    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void resultChat(ChatInfo info) {
        // Caches the name and portrait under the intent id before opening the chat so the
        // conversation shows them; the chat target is that id, not one taken from info.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, info.getUserName(), Uri.parse(info.getUserPortrait())));
        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, id, info.getUserName());
    }
}

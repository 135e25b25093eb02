/*
 * The screen's data comes from ClubPhotoPresenter. initData sets up the record list and calls
 * onRefresh, which asks for the album details and the first page of records. The presenter answers
 * through clubList_info, clubList_records, resultSuccess or resultFaild. type picks the club or
 * the team request in each call. map holds the record request's id and page and is reused for
 * every page, while isRefresh tells clubList_records whether an answer replaces the list or is
 * appended to it.
 */
package com.cyrolio.Venues.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Activity.CreatePhotoActivity;
import com.cyrolio.Club.Model.ClubPhoto;
import com.cyrolio.Club.Presenter.ClubPhotoPresenter;
import com.cyrolio.Club.View.ClubPhotoView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.R;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.Venues.Adapter.PhotoInfoAdapter;
import com.cyrolio.Venues.empty.PhotoRecords;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One album ("id") of a club ("type" 0, the default) or a team (any other type): its name and
 * description, then the uploads grouped by day, where a tap previews the pictures or plays the
 * video. From here photos are uploaded and the album is edited or deleted.
 */
public class PhotoInfoActivity extends BaseActivity<ClubPhotoPresenter> implements ClubPhotoView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv_records)
    RecyclerView rvRecords;
    @BindView(R.id.btn_upload)
    Button btnUpload;

    private String id;
    private int type;
    /**
     * Stays null until the details arrive, so edit does nothing before then.
     */
    private ClubPhoto photo;
    private PhotoInfoAdapter adapter;
    private List<PhotoRecords> list = new ArrayList<>();
    /**
     * Parameters of the record request: "id" and "current", the page number, which is kept equal
     * to page.
     */
    private HashMap map;
    private int page = 1;
    /**
     * True for answers to onRefresh and false for a next page. clubList_records clears the list
     * only when it is true.
     */
    private boolean isRefresh = true;

    @OnClick({R.id.ib_back, R.id.tv_edit, R.id.tv_delete, R.id.btn_upload})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_upload:
                // UploadImageActivity sends type 0 to the club upload and 2 to the team upload.
                Intent intent = new Intent(mContext, UploadImageActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type == 0 ? 0 : 2);
                startActivity(intent);
                break;
            case R.id.tv_edit:
                if (photo == null) {
                    return;
                }
                Intent editIntent = new Intent(mContext, CreatePhotoActivity.class);
                editIntent.putExtra("type", type);
                editIntent.putExtra("info", photo);
                startActivity(editIntent);
                break;
            case R.id.tv_delete:
                // With cancelable true, back and outside taps close the confirmation. showCenter
                // returns the inflated view, so its title and buttons are set before the dialog is
                // shown.
                View dialog = DialogUtil.showCenter(R.layout.dialog_del, mContext, true);
                ((TextView) dialog.findViewById(R.id.tv_title)).setText("确认删除该相册?");
                TextView btnCommit = dialog.findViewById(R.id.btn_commit);
                btnCommit.setText("确定");
                btnCommit.setOnClickListener(v -> {
                    HashMap delMap = new HashMap();
                    delMap.put("id", id);
                    if (type == 0) {
                        mPresenter.photo_delete(delMap);
                    } else {
                        mPresenter.team_photo_delete(delMap);
                    }
                    // The dialog closes as soon as the request is sent. The outcome arrives later
                    // in resultSuccess or resultFaild.
                    DialogUtil.dialogDismiss();
                });
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> DialogUtil.dialogDismiss());
                // bottomDialogShow shows whichever dialog DialogUtil built last, here the centered
                // one from showCenter.
                DialogUtil.bottomDialogShow();
                break;
        }
    }

    @Override
    protected ClubPhotoPresenter createPresenter() {
        return new ClubPhotoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_info;
    }

    @Override
    protected void initData() {
        // Registered for the whole life of the screen and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        refresh.setOnRefreshListener(this);
        adapter = new PhotoInfoAdapter(list);
        rvRecords.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecords.setItemAnimator(null);
        rvRecords.setAdapter(adapter);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        // With a preload number of 1, the next page is requested one row before the end of the
        // list is reached.
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // A next page is appended to the list. isRefresh goes false, and page and "current"
            // advance together, e.g. from 1 to 2.
            isRefresh = false;
            page++;
            map.put("current", page);
            records();
        });
        adapter.setEmptyView(View.inflate(mContext, R.layout.view_nodata, null));

        // map must exist before onRefresh runs, because onRefresh writes the page into it.
        map = new HashMap();
        map.put("id", id);
        map.put("current", page);
        onRefresh();
    }

    private void records() {
        if (type == 0) {
            mPresenter.photo_upload_records(map);
        } else {
            mPresenter.team_upload_records(map);
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        // A refresh starts over at page 1, e.g. after pages 1 to 3 were loaded.
        map.put("current", page);
        HashMap detailMap = new HashMap();
        detailMap.put("id", id);
        if (type == 0) {
            mPresenter.photo_details(detailMap);
        } else {
            mPresenter.team_photo_details(detailMap);
        }
        // Details and records are two separate requests. Each answer updates its own part of the
        // screen, in whichever order the answers come.
        records();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Event 119 follows an upload or an edit of this album, or its deletion here (already finishing).
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent event) {
        if (event.getType() == BEvent.PHOTO_REFRESH && !isFinishing()) {
            onRefresh();
        }
    }

    @Override
    public void clubList_info(ClubPhoto model) {
        photo = model;
        tvTitle.setText(model.getName());
        tvDesc.setText(model.getDescription());
    }

    @Override
    public void clubList_records(List<PhotoRecords> records) {
        refresh.setRefreshing(false);
        // A refresh replaces the rows, while a next page adds to them.
        if (isRefresh) {
            list.clear();
        }
        // An empty page ends loading more. After a refresh with no records, the empty view set in
        // initData shows.
        if (records.size() > 0) {
            list.addAll(records);
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * Only the delete reports here. The album lists reload on 119 and this screen closes.
     */
    @Override
    public void resultSuccess(String msg) {
        ToastUtil.showShortToast(this, msg);
        // finish() runs before the event is posted, so this screen's own onEvent sees
        // isFinishing() and skips the reload.
        finish();
        BEvent event = new BEvent();
        event.setType(BEvent.PHOTO_REFRESH);
        EventBus.getDefault().post(event);
    }

    @Override
    public void resultFaild(String msg) {
        // A failure of any request ends the refresh spinner and shows the message.
        refresh.setRefreshing(false);
        ToastUtil.showShortToast(this, msg);
    }

    /**
     * The album-list answer is not used on this screen.
     */
    @Override
    public void clubList_photo(List<ClubPhoto> list) {

    }
}

/*
 * Shows a venue's album as two pages, photos and videos, each a fragment given the same venue id.
 * The tab labels switch the page and the label colours, and the counts beside them come from the
 * presenter's photo_number, requested on start and again whenever a type-119 BEvent arrives. The
 * edit toggle and the upload button reach the fragments only by posting BEvent values (type 0 for
 * the edit mode, type 3 for delete), and the texts of tvEdit and btnUpload are the mode flags
 * those branches read.
 */
package com.cyrolio.Venues.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Model.VenuesPhoto;
import com.cyrolio.CustomView.NoScrollViewPager;
import com.cyrolio.Event.BEvent;
import com.cyrolio.R;
import com.cyrolio.Venues.Fragment.PhotoAlbumFragment;
import com.cyrolio.Venues.Fragment.VideoAlbumFragment;
import com.cyrolio.Venues.Presenter.PhotoAlbumPresenter;
import com.cyrolio.Venues.View.PhotoAlbumView;
import com.cyrolio.Venues.empty.PhotoNumber;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 场馆 相册
 */
public class PhotoAlbumActivity extends BaseActivity<PhotoAlbumPresenter> implements PhotoAlbumView {


    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_video_number)
    TextView tvVideoNumber;
    @BindView(R.id.vp_album)
    NoScrollViewPager vpAlbum;
    /**
     * Index of the tab last chosen by tapping: 0 for photos, 1 for videos.
     */
    private int page = 0;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.btn_upload)
    Button btnUpload;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    private String id;
    /**
     * Request body for photo_number, holding only the venue id; it is built once in initData and
     * reused for each refresh.
     */
    private HashMap map;

    @OnClick({R.id.ib_back, R.id.tv_photo, R.id.tv_photo_number, R.id.tv_video, R.id.tv_video_number, R.id.tv_edit, R.id.btn_upload})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_photo:
            case R.id.tv_photo_number:
                page = 0;
                vpAlbum.setCurrentItem(0);
                // The selected tab's label turns dark (#333333) and the other grey (#888888).
                tvPhoto.setTextColor(Color.parseColor("#333333"));
                tvVideo.setTextColor(Color.parseColor("#888888"));
                break;
            case R.id.tv_video:
            case R.id.tv_video_number:
                page = 1;
                vpAlbum.setCurrentItem(1);
                tvPhoto.setTextColor(Color.parseColor("#888888"));
                tvVideo.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.tv_edit:
                // The empty tag and type 0 mark a change of edit mode; like carries the new mode
                // and is true when entering it.
                BEvent event = new BEvent();
                event.setTag("");
                // The label text is the only record of the mode, so changing these strings breaks
                // this toggle and the upload button's branch below.
                if (tvEdit.getText().toString().equals("编辑")) {
                    tvEdit.setText("取消");
                    btnUpload.setText("删除");
                    event.setLike(true);
                } else {
                    tvEdit.setText("编辑");
                    btnUpload.setText("上传图片/视频");
                    event.setLike(false);
                }
                event.setType(0);
                EventBus.getDefault().post(event);
                break;
            case R.id.btn_upload:
                // While edit mode has set the delete label, the button posts a type-3 event
                // instead of uploading; otherwise it opens the upload screen for this venue with
                // type 1.
                if (btnUpload.getText().toString().equals("删除")) {
                    BEvent e = new BEvent();
                    e.setTag("");
                    e.setType(3);
                    EventBus.getDefault().post(e);
                } else {
                    Intent intent = new Intent(PhotoAlbumActivity.this, UploadImageActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_album;
    }

    @Override
    protected PhotoAlbumPresenter createPresenter() {
        return new PhotoAlbumPresenter(this);
    }

    @Override
    protected void initData() {
        // Registers before any request goes out so that count-refresh events are received;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // role defaults to 0 when absent: 0 shows the edit toggle and any other value hides it,
        // while only -1 hides the upload button. For example, role 1 shows upload but not edit.
        int role = intent.getIntExtra("role", 0);
        tvEdit.setVisibility(role == 0 ? View.VISIBLE : View.GONE);
        btnUpload.setVisibility(role == -1 ? View.GONE : View.VISIBLE);
        map = new HashMap();
        map.put("id", id);
        // The count request goes out before the pager is built; the numbers fill in when
        // photo_number is called back.
        mPresenter.photo_number(map);
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on a background thread; type 119 requests fresh counts, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent event) {
        if (event.getType() == 119) {
            mPresenter.photo_number(map);
        }
    }

    private void initViewPager() {
        final ArrayList<Fragment> fragmentList = new ArrayList<>();
        // Both fragments are given this one Bundle, so each reads the same "id".
        PhotoAlbumFragment photoAlbumFragment = new PhotoAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        photoAlbumFragment.setArguments(bundle);
        fragmentList.add(photoAlbumFragment);
        VideoAlbumFragment videoAlbumFragment = new VideoAlbumFragment();
        videoAlbumFragment.setArguments(bundle);
        fragmentList.add(videoAlbumFragment);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }
        };
        vpAlbum.setAdapter(fragmentPagerAdapter);
        vpAlbum.setCurrentItem(0);
        // A limit of 3 is above the two pages, so neither fragment is destroyed when switching
        // tabs.
        vpAlbum.setOffscreenPageLimit(3);
        vpAlbum.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void resultSuccess(String message) {

    }

    @Override
    public void resultFaild(String message) {

    }

    @Override
    public void venues_photo(List<VenuesPhoto> list) {

    }

    @Override
    public void photo_number(PhotoNumber number) {
        tvPhotoNumber.setText("(" + number.getImageNum() + ")");
        tvVideoNumber.setText("(" + number.getVideoNum() + ")");
    }
}

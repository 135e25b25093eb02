/*
 * Collects a rating, some text and up to six picked images for an order, and sends them as a
 * comment through OrderPresenter. Tapping ib_title checks the text and shows a loading dialog.
 * With no images it sends the comment at once. With images it first asks the presenter for an OSS
 * token, ossToken starts one upload per image, and osslistener counts the successes and sends the
 * comment with the collected object ids once each image has reported. selectList is shared by the
 * picker result, the grid adapter, the preview handler and the upload step, while rate follows the
 * radio group.
 */
package com.cyrolio.Practice.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Adapter.GridImageAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Mine.Model.OrderModel;
import com.cyrolio.Mine.Presenter.OrderPresenter;
import com.cyrolio.Mine.View.OrderView;
import com.cyrolio.OSS.OssModel;
import com.cyrolio.OSS.Osslistener;
import com.cyrolio.OSS.UploadHelper;
import com.cyrolio.R;
import com.cyrolio.Utils.FullyGridLayoutManager;
import com.cyrolio.Utils.GlideEngine;
import com.cyrolio.Utils.LoadingDialog;
import com.cyrolio.Utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.ScreenUtils;

import fj.edittextcount.lib.FJEditTextCount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class CommitCommentActivity extends BaseActivity<OrderPresenter> implements OrderView {
    @BindView(R.id.rb_good)
    RadioButton rbGood;
    @BindView(R.id.rb_medium)
    RadioButton rbMedium;
    @BindView(R.id.rb_bad)
    RadioButton rbBad;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.et_release)
    FJEditTextCount etRelease;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    private String orderNo;
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter mAdapter;
    /**
     * Rating value sent as "rate". The radio listener in initData sets it to "0", "1" or "2". It
     * starts at "0", the same value rb_good sets, so a submit without touching the group sends
     * "0".
     */
    private String rate = "0";
    /**
     * Number of uploads that have succeeded in the current submit. ossToken resets it, and
     * uploadSuccess compares it with selectList.size() to decide when to send.
     */
    private int count = 0;

    @OnClick({R.id.ib_back, R.id.ib_title})
    public void tvClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_title:
                String content = etRelease.getText();
                // Empty text stops the submit before any dialog or request is started.
                if (content.isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入内容!");
                    return;
                }
                LoadingDialog.showDialogForLoading(this);
                // The choice rests on selectList alone: any picked image sends the comment on the
                // upload path, and the direct path never adds an "images" key.
                if (selectList.size() > 0) {//有图片
                    mPresenter.oss_sts_token();
                } else {//无图片
                    HashMap<String, Object> mapMian = new HashMap<>();
                    mapMian.put("content", content);
                    mapMian.put("orderNo", orderNo);
                    mapMian.put("rate", rate);
                    mPresenter.order_comment(mapMian);
                }
                break;
        }
    }

    @Override
    public void ossToken(OssModel model) {
        // Resetting the counter and the id list means a later submit counts and collects from zero
        // rather than adding to an earlier round.
        count = 0;
        imageList.clear();
        for (int i = 0; i < selectList.size(); i++) {
            String fileName = selectList.get(i).getFileName();
            // The suffix is everything after the last dot, so "photo.jpg" and "a.b.jpg" give "jpg".
            // With no dot, lastIndexOf returns -1 and the whole name is used.
            String suffix = fileName.substring(fileName.lastIndexOf(".")+1);
            // Each file gets a random UUID name with its original suffix, so "photo.jpg" is stored
            // as "<uuid>.jpg". Every upload reports to the same osslistener.
            UploadHelper.getInstance().MultipartUpload(model, UUID.randomUUID().toString() + "."+suffix, selectList.get(i).getRealPath(), osslistener);
        }
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected void initData() {
        // The order number comes from the launching intent and is passed unchanged in both submit
        // paths.
        orderNo = getIntent().getStringExtra("orderNo");
        rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvImage.setLayoutManager(manager);
        // Three columns with 5 dp spacing, converted to pixels; false leaves no spacing on the
        // outer edges.
        rvImage.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 5), false));
        rvImage.setItemAnimator(null);
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setOnItemClickListener(itemClickListener);
        // The adapter's cap of six matches maxSelectNum(6) in playVideo, so the two limits need to
        // change together.
        int maxSelectNum = 6;
        mAdapter.setSelectMax(maxSelectNum);
        rvImage.setAdapter(mAdapter);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_good:
                        rate = "0";
                        break;
                    case R.id.rb_medium:
                        rate = "1";
                        break;
                    case R.id.rb_bad:
                        rate = "2";
                        break;
                }
            }
        });
    }

    /**
     * Opens the image picker for up to six images with the current selectList preselected. The
     * returned list is therefore the whole new selection, not an addition. Request code 188 must
     * match the case in onActivityResult.
     */
    private void playVideo() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(false)
                .recordVideoSecond(30)
                .maxSelectNum(6)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionData(selectList)
                .isWithVideoImage(false)
                .forResult(188);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result code other than RESULT_OK, which keeps the previous
        // selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void orderInfo(OrderModel model) {

    }

    @Override
    public void orderList(List<OrderModel> list) {

    }

    @Override
    public void resultSuccess(String msg) {
        // The loading dialog is closed here, and the screen finishes after the toast.
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.showShortToast(this, msg);
        finish();
    }

    @Override
    public void resultFaild(String msg) {
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void resultPay(String msg) {

    }

    private Osslistener osslistener = new Osslistener() {
        @Override
        public void uploadSuccess(String oid) {
            // Runs once per successful upload. When the count equals the number of selected
            // images, the comment is sent with every collected object id. For example, with three
            // images the third success triggers order_comment.
            count++;
            imageList.add(oid);
            if (count == selectList.size()) {
                HashMap<String, Object> mapMian = new HashMap<>();
                // The text is read again at send time, so edits made while uploading are included.
                mapMian.put("content", etRelease.getText());
                mapMian.put("orderNo", orderNo);
                mapMian.put("rate", rate);
                mapMian.put("images", imageList);
                mPresenter.order_comment(mapMian);
            }
        }
    };
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The grid's add tile opens the same picker, preloaded with the current selection.
            playVideo();
        }
    };

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // The guard stops an item click on an empty selection from indexing into selectList.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                switch (PictureMimeType.getMimeType(media.getMimeType())) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(CommitCommentActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(CommitCommentActivity.this).externalPictureAudio(media.getPath());
                        break;
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(CommitCommentActivity.this).externalPicturePreview(position, selectList, 0);

                        break;
                }
            }
        }
    };

    /**
     * Object ids returned by the current round of uploads, sent as "images". ossToken clears the
     * list before each round.
     */
    private List<String> imageList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_comment;
    }
}

/*
 * Lets the user pick up to six images into a three-column grid, preview a tapped item, and submit
 * the picks as a BEvent of type 106 on the event bus. initData builds the grid and adapter. The
 * adapter's add tile calls playVideo, which opens the image picker seeded with the current picks.
 * The picker's result comes back through onActivityResult, which replaces localMedia and refreshes
 * the adapter. The commit click then posts that same list. When the fragment is destroyed, the
 * picker's cache files are deleted.
 */
package com.cyrolio.Mine.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Adapter.GridImageAdapter;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Event.BEvent;
import com.cyrolio.R;
import com.cyrolio.Utils.FullyGridLayoutManager;
import com.cyrolio.Utils.GlideEngine;
import com.cyrolio.Utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;

import io.rong.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 技能认证
 */
public class SkillsCertificationFragment extends BaseFragment {

    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private GridImageAdapter mAdapter;
    /**
     * Null until the first successful pick. Each picker result replaces it wholesale, and it is
     * handed back to the picker as preselected data so earlier picks stay checked.
     */
    private List<LocalMedia> localMedia;

    /**
     * Tapping the adapter's add tile opens the picker.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> playVideo();

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // Dispatches on the tapped item's mime type. Video and audio are played externally
            // from the item's path. Images open a preview of the whole list starting at the tapped
            // position. Any other type does nothing.
            if (localMedia.size() > 0) {
                LocalMedia media = localMedia.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    case PictureConfig.TYPE_VIDEO:
                        PictureSelector.create(getActivity()).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        PictureSelector.create(getActivity()).externalPictureAudio(media.getPath());
                        break;
                    case PictureConfig.TYPE_IMAGE:
                        // The image preview is created from the fragment, while video and audio
                        // use the host activity.
                        PictureSelector.create(SkillsCertificationFragment.this)
                                .externalPicturePreview(position, localMedia, 0);
                        break;
                }
            }
        }
    };

    @OnClick(R.id.btn_commit)
    public void click(){
        // At least one picked image is required; on an empty or null list only a toast is shown.
        if (localMedia == null || localMedia.size()<1){
            ToastUtil.showShortToast(mContext,"请上传资质认证图片!");
            return;
        }
        HashMap map = new HashMap();
        // The map holds the localMedia list itself under "certifications". WriteInfoFragment posts
        // the same event type 106 with different keys.
        map.put("certifications",localMedia);
        BEvent bEvent = new BEvent();
        bEvent.setType(106);
        bEvent.setMap(map);
        EventBus.getDefault().post(bEvent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the previous selection and grid
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 图片选择
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    localMedia = PictureSelector.obtainMultipleResult(data);
                    // The adapter is given the new list and fully redrawn; items removed in the
                    // picker disappear from the grid too.
                    mAdapter.setList(localMedia);
                    mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_skills_certification;
    }

    @Override
    protected BasePresenter createPresenter() {
        // 这个 fragment 不需要请求数据
        return null;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
        int spanCount = 3; // 每行3列
        int spacing = 5; // 图片间距
        boolean includeEdge = false;

        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        rvImage.setLayoutManager(manager);
        // Adds 5dp gaps, converted to pixels, between the three columns and rows, with no spacing
        // on the outer edges.
        rvImage.addItemDecoration(new GridSpacingItemDecoration(spanCount, ScreenUtils.dip2px(mContext, spacing), includeEdge));
        // Removes change animations, so notifyDataSetChanged redraws the grid directly.
        rvImage.setItemAnimator(null);
        mAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
        // The grid's cap of 6 matches maxSelectNum(6) in the picker.
        mAdapter.setSelectMax(6);
        mAdapter.setOnItemClickListener(itemClickListener);
        rvImage.setAdapter(mAdapter);
    }

    private void playVideo() {
        // Opens an image-only, multi-select gallery with no camera button. The result arrives in
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE) //多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isCamera(false)  //是否显示拍照按钮 true or false
                .recordVideoSecond(30)  //视频秒数
                .maxSelectNum(6)  //最大图片选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .loadImageEngine(GlideEngine.createGlideEngine())//图片加载方式
                .selectionData(localMedia)  //传入已选图片
                .isWithVideoImage(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the picker's cached files for all media types. requireNonNull throws if the
        // fragment is no longer attached to an activity.
        PictureFileUtils.deleteCacheDirFile(Objects.requireNonNull(getActivity()), PictureMimeType.ofAll());
    }
}

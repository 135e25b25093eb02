package com.cyrolio.Utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ImageSlelectUtil {

    /**
     * Results come back to the activity's onActivityResult with request code 188, so the caller
     * must check that code. selectmode is passed to the library unchanged.
     */
    public static void ToGallery(Activity activity, int maxselectnum, int selectmode, List<LocalMedia> selectlist, boolean iscrop){
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxselectnum)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .selectionMode(selectmode)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.ofPNG())// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(iscrop)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .selectionMedia(selectlist)// 已选图片
                .forResult(188);//结果回调onActivityResult code
    }
}

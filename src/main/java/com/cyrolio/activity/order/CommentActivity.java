/*
 * Builds one review entry per ordered product and submits them together. initData turns the
 * serialized order list into a matching list of GoodsComment objects and shows the products
 * through CommentAllAdapter. Tapping an item's child view records its position in index and opens
 * the image picker. Picked images come back through onActivityResult, are shown from their local
 * paths and are uploaded by the presenter; image URLs, text and ratings then arrive through the
 * view callbacks, keyed by position. The commit button attaches all entries to orderComment and
 * sends it, and on success an event is posted and the screen closes.
 */
package com.cyrolio.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Adapter.CommentAllAdapter;
import com.cyrolio.Adapter.CommentImgAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Model.GoodsComment;
import com.cyrolio.Model.OrderComment;
import com.cyrolio.Model.goodsorder.GoodsOrder;
import com.cyrolio.Model.goodsorder.OrderDetails;
import com.cyrolio.Model.plan.Intake;
import com.cyrolio.R;
import com.cyrolio.Utils.ImageSlelectUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.CommentView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.presenter.CommentPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity<CommentPresenter>
    implements CommentView, CommentImgAdapter.OnItemClickListener,
    CommentImgAdapter.onAddPicClickListener, CommentAllAdapter.etListener
{

  /**
   * Does nothing; picking images starts from the item child click listener set in initData.
   */
  @Override
  public void onAddPicClick()
  {

  }

  @Override
  public void onItemClick(int position, View v)
  {

  }

  /**
   * Request body for submission; its order number comes from the "orderid" extra, and its product
   * comments are attached only when the commit button is tapped.
   */
  private OrderComment               orderComment;
  private CommentAllAdapter          adapter;
  /**
   * Products of the order, read from the "order" extra; position i here matches position i in
   * commentList and in the adapter.
   */
  private List<GoodsOrder>           list;
  @BindView(R.id.rv_comment)
  RecyclerView                       rvComment;
  @BindView(R.id.ib_back)
  ImageButton                        ibBack;
  @BindView(R.id.tv_title)
  TextView                           tvTitle;
  @BindView(R.id.tv_title_commit)
  TextView                           tvTitleCommit;
  /**
   * One GoodsComment per product, in the same order as list, filled in by the callbacks below.
   */
  private List<GoodsComment> commentList;
  private OrderDetails       orderDetails;
  /**
   * Position of the item whose image button was last tapped. Picked images are attached to it, and
   * each upload carries it along for the uploaded URL.
   */
  private int                index = 0;

  @OnClick({R.id.ib_back, R.id.tv_title_commit})
  public void viewClick(View v)
  {
    switch (v.getId())
    {
      case R.id.ib_back:
        finish();
        break;
      case R.id.tv_title_commit:
        // Sends the entries as they stand at tap time, with whatever text, rating and image URLs
        // they hold.
        orderComment.setProductComments(commentList);
        mPresenter.comment(orderComment);
        break;
      default:
        break;
    }
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_comment;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Every branch is skipped when the picker is cancelled, so a cancelled pick leaves the item's
    // images unchanged.
    if (resultCode == RESULT_OK)
    {
      switch (requestCode)
      {
        case 555:
          break;
        case 188:
          // images picked in the picture selector
          List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);

          List<String> strings = new ArrayList<>();
          // Clearing first makes a new pick replace the earlier one: if three images were picked
          // before and two now, only the two new URLs end up on the entry.
          commentList.get(index).getImages().clear();

          for (LocalMedia s : select)
          {
            mPresenter.images(index, s.getRealPath());
            strings.add(s.getRealPath());
          }
          // The adapter shows the local paths stored on the GoodsOrder item, while commentList
          // keeps only uploaded URLs.
          list.get(index).setMedia(strings);
          adapter.notifyDataSetChanged();

          break;
        default:
          data.getStringExtra("result");
          break;
      }
    }
  }

  @Override
  protected CommentPresenter createPresenter()
  {
    return new CommentPresenter(this);
  }

  @Override
  protected void initData()
  {
    tvTitle.setText("商品评论");
    Intent intent = getIntent();
    String oid = intent.getStringExtra("orderid");
    orderComment = new OrderComment();
    orderComment.setOrderNo(oid);
    commentList = new ArrayList();
    // Unchecked cast: the extra must hold a List of GoodsOrder, and a missing extra gives null,
    // which fails in the loop below.
    list = (List<GoodsOrder>) intent.getSerializableExtra("order");
    for (int i = 0; i < list.size(); i++)
    {
      GoodsComment comment = new GoodsComment();
      // Starts each entry with an empty mutable list so the later clear and add calls on it work.
      comment.setImages(new ArrayList<>());
      comment.setProductId(list.get(i).getProductId());
      commentList.add(comment);
    }
    rvComment.setLayoutManager(new LinearLayoutManager(this));
    adapter = new CommentAllAdapter(list, this);
    adapter.setOnItemChildClickListener(new OnItemChildClickListener()
    {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
      {
        // Remembered for onActivityResult, which attaches the picked images to this position.
        index = position;
        ImageSlelectUtil.ToGallery(CommentActivity.this, 9, 2, null, false);
      }
    });
    rvComment.setAdapter(adapter);
  }


  @Override
  public void resultSuccess(String s)
  {
    ToastUtil.showShortToast(this, s);
    // Posts a type 6 BEvent on the default EventBus after a successful submit, before the screen
    // closes.
    BEvent bEvent = new BEvent();
    bEvent.setType(6);
    EventBus.getDefault().post(bEvent);
    finish();
  }

  @Override
  public void resultimages(int index, String url)
  {
    // Appends one uploaded image URL to the entry at the given position; each uploaded image adds
    // one URL.
    commentList.get(index).getImages().add(url);
  }

  @Override
  public void context(int index, String url)
  {
    commentList.get(index).setContext(url);
  }

  @Override
  public void rating(int index, float url)
  {
    // The cast truncates toward zero: a rating of 4.5 is stored as 4.
    commentList.get(index).setRating((int) url);
  }

  @Override
  public void resultFaild(String msg)
  {
    ToastUtil.showShortToast(this, msg);
  }

  @Override
  public void resultSuccess(Intake msg)
  {
  }
}

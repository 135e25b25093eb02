/*
 * Shows delivery tracking for one order. initData asks OrderPresenter for the tracking data of the
 * order id in the "order" extra and sets up an empty step list. getExpress then fills in the
 * courier logo, company name, tracking number, status label and the list of tracking steps. Views
 * are looked up directly with findViewById, and the other OrderView callbacks do nothing, so a
 * failed request leaves the screen empty without a message.
 */
package com.cyrolio.activity.order;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrolio.Adapter.LogisticsInfoAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Model.Express.ExpressStatus;
import com.cyrolio.Model.Express.Result;
import com.cyrolio.Model.goodsorder.OrderDetails;
import com.cyrolio.Model.goodsorder.Records;
import com.cyrolio.R;
import com.cyrolio.View.OrderView;
import com.cyrolio.presenter.OrderPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderTrackActivity extends BaseActivity<OrderPresenter> implements OrderView
{
  private ImageView                ivTrack;
  private TextView                 tvStatusTrack;
  private TextView                 tvCompanyTrack;
  private TextView                 tvNumberTrack;
  private RecyclerView             rvTrack;
  private List<ExpressStatus>      list;
  private LogisticsInfoAdapter     adapter;
  private TextView                 tvTitle;
  private ImageView                ivBack;

  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_order_track;
  }

  @Override
  protected OrderPresenter createPresenter()
  {
    return new OrderPresenter(this);
  }

  @Override
  protected void initData()
  {
    Intent  intent = getIntent();
    list = new ArrayList<>();
    TitleView titleView = new TitleView(this);
    titleView.textView.setText("物流信息");
    // The request is sent before the views below are looked up, so getExpress must arrive after
    // initData returns, or it would find null views.
    mPresenter.order_track(intent.getStringExtra("order"));
    ivTrack = (ImageView) findViewById(R.id.iv_track);
    tvStatusTrack = (TextView) findViewById(R.id.tv_status_track);
    tvCompanyTrack = (TextView) findViewById(R.id.tv_company_track);
    tvNumberTrack = (TextView) findViewById(R.id.tv_number_track);
    rvTrack = (RecyclerView) findViewById(R.id.rv_track);
    rvTrack.setLayoutManager(new LinearLayoutManager(this));
    rvTrack.setFocusable(false);
    rvTrack.setNestedScrollingEnabled(false);
    rvTrack.setHasFixedSize(true);
    // Starts with the empty list; getExpress swaps in the real steps.
    adapter = new LogisticsInfoAdapter(this, R.layout.item_tracks, list);
    rvTrack.setAdapter(adapter);

  }



  @Override
  public void resultSuccess(String s)
  {
    
  }

  @Override
  public void resultFaild(String msg)
  {
    
  }

  @Override
  public void getOrderInfo(OrderDetails details)
  {

  }

  @Override
  public void getOrder(Records records)
  {

  }

  @Override
  public void getExpress(Result result)
  {
    Glide.with(this).load(result.getLogo()).into(ivTrack);
    tvCompanyTrack.setText(result.getExpName());
    tvNumberTrack.setText(result.getNumber());
    // Replaces the list with the returned steps; setNewData swaps the adapter's data and redraws
    // the list.
    list = result.getList();
    adapter.setNewData(list);
    // deliverystatus is a numeric string: -1 cancelled, -2 refunded, 0 awaiting payment, 1
    // awaiting shipment, 2 awaiting receipt, 3 completed, 4 awaiting review. Any other number
    // leaves the status text as it was, and a non-numeric or null value throws
    // NumberFormatException.
    switch (Integer.parseInt(result.getDeliverystatus()))
    {
      case -1:
        tvStatusTrack.setText("已取消");
        break;
      case -2:
        tvStatusTrack.setText("已退款");
        break;
      case 0:
        tvStatusTrack.setText("待付款");
        break;
      case 1:
        tvStatusTrack.setText("待发货");
        break;
      case 2:
        tvStatusTrack.setText("待收货");
        break;
      case 3:
        tvStatusTrack.setText("已完成");
        break;
      case 4:
        tvStatusTrack.setText("待评论");
        break;
    }
  }

  @Override
  public void getPaykey(String key)
  {
  }
}

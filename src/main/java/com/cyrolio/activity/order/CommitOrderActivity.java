/*
 * Shows the items being ordered, lets the user choose a delivery address and a payment type,
 * creates the order through OrderPresenter and then starts payment. The commit tap builds either
 * an Order of product lines or a map of cart ids, depending on the "type" extra. The presenter's
 * resultSuccess returns a payment payload, which goes to the Alipay SDK or the WeChat SDK
 * according to the payment type chosen at commit time. The Alipay call runs on a worker thread and
 * reports back through mHandler, which opens MyOrderActivity whether or not the payment succeeded.
 * Commit does nothing until an address has come back through onActivityResult.
 */
package com.cyrolio.activity.order;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cyrolio.Adapter.OrderGoodsAdapter;
import com.cyrolio.AddressActivity;
import com.cyrolio.App;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Model.Express.Result;
import com.cyrolio.Model.Order;
import com.cyrolio.Model.OrderInfo;
import com.cyrolio.Model.ShopCarts;
import com.cyrolio.Model.address.Address;
import com.cyrolio.Model.goodsorder.OrderDetails;
import com.cyrolio.Model.goodsorder.Records;
import com.cyrolio.PayResult;
import com.cyrolio.R;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.OrderView;
import com.cyrolio.activity.mine.MyOrderActivity;
import com.cyrolio.presenter.OrderPresenter;
import com.leaf.library.StatusBarUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommitOrderActivity extends BaseActivity<OrderPresenter> implements OrderView
{
  @BindView(R.id.rv_commit_order)
  RecyclerView      rvCommitOrder;
  @BindView(R.id.tv_address_order)
  TextView          tvAddressOrder;
  @BindView(R.id.tv_user_info_order)
  TextView          tvUserInfoOrder;
  @BindView(R.id.cl_address)
  ConstraintLayout  clAddress;
  @BindView(R.id.tv_pay)
  TextView          tvPay;
  @BindView(R.id.cart_num)
  TextView          cartNum;
  @BindView(R.id.cart_money)
  TextView          cartMoney;
  @BindView(R.id.btn_cart_commit)
  Button            btnCartCommit;
  /**
   * Items passed in the "order" extra; read by both the adapter and the commit tap.
   */
  private List<ShopCarts>  orderList;
  /**
   * Null until an address comes back from AddressActivity; commit is refused while it is null.
   */
  private Address          address;
  /**
   * Payment type currently chosen in the dialog, 0 or 1, starting at 0.
   */
  private int              payType = 0;
  // 提交订单时选择的支付类型
  private int              sentPayType = 0;
  @BindView(R.id.tv_pay_type)
  TextView tv_pay_type;
  /**
   * From the "type" extra, 0 if absent; 1 selects the Order body on commit, and any other value
   * selects the cart-id map.
   */
  private int              type;

  private static final int SDK_PAY_FLAG = 1;
  /**
   * Built on the thread that creates the activity, so payment results posted from the worker
   * thread are handled where views and activities may be touched.
   */
  private              Handler mHandler = new Handler()
  {
    @SuppressWarnings("unused")
    public void handleMessage(Message msg)
    {
      switch (msg.what)
      {
        case SDK_PAY_FLAG:
        {
          @SuppressWarnings("unchecked")
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          String   resultInfo   = payResult.getResult();
          String   resultStatus = payResult.getResultStatus();
          // resultStatus 9000 means the payment succeeded
          if (!TextUtils.equals(resultStatus, "9000"))
          {
            Toast.makeText(App.getContext(), "支付失败", Toast.LENGTH_SHORT).show();
          }
          // Runs for failures as well, so after an Alipay attempt the user always lands on the
          // order list and this screen closes.
          Intent intent = new Intent(CommitOrderActivity.this, MyOrderActivity.class);
          startActivity(intent);
          finish();
          break;
        }
        default:
          break;
      }
    }
  };

  @OnClick({R.id.cl_address, R.id.btn_cart_commit, R.id.tv_pay_type})
  public void viewClick(View v)
  {
    switch (v.getId())
    {
      case R.id.cl_address:
        Intent addressIntent = new Intent(this, AddressActivity.class);
        addressIntent.putExtra("type", 1);
        // Request code 1; onActivityResult does not check it and reads any returned data as an
        // address.
        startActivityForResult(addressIntent, 1);
        break;
      case R.id.btn_cart_commit:
        if (address == null)
        {
          ToastUtil.showShortToast(this, "请选择收货地址");
          break;
        }
        // Snapshot, so changing the type in the dialog after committing does not change which SDK
        // resultSuccess hands the payload to.
        sentPayType = payType;
        if (type == 1)
        {
          // Each ShopCarts becomes an OrderInfo carrying its quantity, product id and
          // specification id.
          Order order = new Order();
          order.setPayType(payType);
          order.setUserAddressId(address.getId());
          List<OrderInfo> orderInfos = new ArrayList<>();
          for (int i = 0; i < orderList.size(); i++)
          {
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setNumber(orderList.get(i).getNumber());
            orderInfo.setProductId(orderList.get(i).getProductId());
            orderInfo.setProductSpecificationContextId(orderList.get(i).getProductSpecificationContextId());
            orderInfos.add(orderInfo);
          }
          order.setProducts(orderInfos);
          mPresenter.order_url(order);
        }
        else
        {
          // Other types send only the cart entry ids, together with the payment type and the
          // address id.
          HashMap<String, Object> map = new HashMap<>();
          List<String>        ids = new ArrayList<>();
          for (int i = 0; i < orderList.size(); i++)
          {
            ids.add(orderList.get(i).getId());
          }
          map.put("shopCartIds", ids);
          map.put("payType", payType);
          map.put("userAddressId", address.getId());
          mPresenter.order_url(map);
        }

        break;
      case R.id.tv_pay_type:
        // Tapping tv_public selects payType 1 and shows the label 微信; tapping tv_private selects 0
        // and shows 支付宝.
        View      view = DialogUtil.show(R.layout.dialog_pay_type, this);
        TextView  wx   = (TextView) view.findViewById(R.id.tv_private);
        TextView  zfb  = (TextView) view.findViewById(R.id.tv_public);
        zfb.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View v)
          {
            tv_pay_type.setText("微信");
            payType = 1;
            DialogUtil.dialogDismiss();
          }
        });
        wx.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View v)
          {
            tv_pay_type.setText("支付宝");
            payType = 0;
            DialogUtil.dialogDismiss();
          }
        });
        // Listeners are set before the dialog is shown, and each tap dismisses it.
        DialogUtil.bottomDialogShow();
        break;
      default:
        break;
    }
  }

  public void payV2(final String orderInfo)
  {
    Runnable payRunnable = new Runnable()
    {

      @Override
      public void run()
      {
        // PayTask.payV2 blocks until the payment flow ends, so it runs on this thread rather than
        // the main one.
        PayTask      alipay = new PayTask(CommitOrderActivity.this);
        Map<String, String> result = alipay.payV2(orderInfo, true);

        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        // Hands the result map back to mHandler, because this worker thread must not touch views.
        mHandler.sendMessage(msg);
      }
    };

    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  public void wxPay(String str)
  {
    PayReq request = new PayReq();
    try
    {
      // Keys are read in order; if one is missing, the fields after it stay unset, the exception
      // is only printed and the request is still sent.
      JSONObject json = new JSONObject(str);
      request.appId = json.getString("appid");
      request.partnerId = json.getString("partnerid");
      request.prepayId = json.getString("prepayid");
      request.packageValue = json.getString("package");
      request.nonceStr = json.getString("noncestr");
      request.timeStamp = json.getString("timestamp");
      request.sign = json.getString("sign");
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }

    App.api.sendReq(request);
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_commit_order;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Returning without data keeps any earlier address in place.
    if (data != null)
    {
      address = (Address) data.getSerializableExtra("address");
      tvAddressOrder.setText(address.getAddress());
      tvUserInfoOrder.setText(address.getNickname() + "  " + address.getMobile());
    }

  }

  @Override
  public void getExpress(Result result)
  {

  }

  @Override
  protected OrderPresenter createPresenter()
  {
    return new OrderPresenter(this);
  }

  @Override
  protected void initData()
  {
    Intent intent = getIntent();
    orderList = (List<ShopCarts>) intent.getSerializableExtra("order");
    // The total arrives as display text in the "money" extra and is shown unchanged.
    cartMoney.setText(intent.getStringExtra("money"));
    type = intent.getIntExtra("type", 0);
    TitleView titleView = new TitleView(this);
    titleView.textView.setText("确认订单");
    titleView.rl_title.setBackgroundResource(R.color.bg_gray_F5);
    OrderGoodsAdapter adapter = new OrderGoodsAdapter(orderList);
    rvCommitOrder.setLayoutManager(new LinearLayoutManager(this));
    rvCommitOrder.setAdapter(adapter);
  }

  @Override
  protected void setStatusBar()
  {
    super.setStatusBar();
    StatusBarUtil.setColor(this, getColor(R.color.bg_gray_F5));
    StatusBarUtil.setDarkMode(this);
  }

  @Override
  public void resultSuccess(String s)
  {
    // s is the payment payload from order creation: an Alipay order string for the payType sent
    // as 0, and WeChat JSON otherwise.
    if (sentPayType == 0)
    {
      payV2(s);
    }
    else
    {
      wxPay(s);
    }
  }

  @Override
  public void resultFaild(String msg)
  {
    ToastUtil.showShortToast(this, msg);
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
  public void getPaykey(String key)
  {

  }
}

/*
 * Screen for requesting a withdrawal to the account entered in the alipayAccount field. initData
 * reads the available amount, an account type and an id from the launching intent and shows the
 * amount in tvAllCash. Tapping that label copies the amount into the input, while tapping next
 * checks the typed amount against the figure in the label and requires both text fields. It then
 * sends the request through the presenter, using the personal or the club call depending on type.
 * The presenter answers through resultSuccess, which broadcasts an event and closes the screen, or
 * through resultFaild, which only shows the message.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.App;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.Mine.Model.Account;
import com.cyrolio.Mine.Model.AccountRecord;
import com.cyrolio.Mine.Model.Withdrawal;
import com.cyrolio.Mine.Presenter.MyBalancePresenter;
import com.cyrolio.Mine.View.MyBalanceView;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.leaf.library.StatusBarUtil;

import io.rong.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class WithdrawalActivity extends BaseActivity<MyBalancePresenter> implements MyBalanceView {

    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_all_cash)
    TextView tvAllCash;
    @BindView(R.id.et_zfb)
    EditText etZfb;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Available amount as text from the intent; shown in tvAllCash and copied into etMoney on
     * demand.
     */
    private String strMoney;
    /**
     * 0 selects the plain withdraw call; any other value is sent as accountType with the club
     * call.
     */
    private int type;
    /**
     * Sent only with the club call, as organizationId.
     */
    private String id;

    @Override
    protected MyBalancePresenter createPresenter() {
        return new MyBalancePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getColor(R.color.F5F5F5));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        strMoney = intent.getStringExtra("money");
        type = intent.getIntExtra("type", 0);
        id = intent.getStringExtra("id");

        // The next-button check parses the amount back out of this label, so the prefix here must
        // stay exactly three characters.
        tvAllCash.setText("可提现" + strMoney);

        TitleView view = new TitleView(this);
        view.textView.setText("提现");
        view.ib_title.setVisibility(View.GONE);
        view.rl_title.setBackgroundResource(R.color.F5F5F5);

    }

    @OnClick({R.id.tv_all_cash, R.id.btn_next})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_cash:
                // Puts in the same text that follows the prefix, so submitting it unchanged passes
                // the amount check as an equal value.
                etMoney.setText(strMoney);
                break;
            case R.id.btn_next:
                double money;
                try {
                    // Empty or non-numeric input lands in the catch, shows the error toast and
                    // leaves the switch without sending anything.
                    money = Double.parseDouble(etMoney.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showShortToast(App.getContext(), "输入金额有误");
                    break;
                }
                String allCash = tvAllCash.getText().toString();
                // skip the three-character "可提现" prefix
                double myMoney = Double.parseDouble(allCash.substring(3, allCash.length()));
                // An amount of zero or below skips every other check and shows the balance toast
                // instead.
                if (money > 0) {
                    if (money > myMoney) {
                        ToastUtil.showShortToast(App.getContext(), "输入金额有误");
                    } else {
                        String zfb = etZfb.getText().toString();
                        String name = etName.getText().toString();
                        // Only emptiness is checked; text made of spaces is sent as typed.
                        if (zfb.isEmpty() || name.isEmpty()) {
                            ToastUtil.showShortToast(this, "请填写完整信息");
                        } else {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("alipayAccount", zfb);
                            map.put("realName", name);
                            // The parsed double is sent, not the text typed in etMoney.
                            map.put("withdrawAmount", money);
                            // Club withdrawals add the account type and the organisation id to the
                            // same three fields.
                            if (type == 0) {
                                mPresenter.withdraw(map);
                            } else {
                                map.put("accountType", type);
                                map.put("organizationId", id);
                                mPresenter.club_withdraw(map);
                            }
                        }
                    }
                } else {
                    ToastUtil.showShortToast(App.getContext(), "余额不足");
                }

                break;
        }
    }

    @Override
    public void accountInfo(Account data) {

    }

    @Override
    public void accountRecord(List<AccountRecord> result) {

    }

    @Override
    public void Withdrawal(Withdrawal data) {

    }

    @Override
    public void resultSuccess(String message) {
        // The toast uses this activity while it is still alive, before finish below.
        ToastUtil.showShortToast(this, message);
        BEvent bEvent = new BEvent();
        // Posts an event of type 117 on the default EventBus before closing, so subscribers to
        // BEvent can react to the completed withdrawal.
        bEvent.setType(117);
        EventBus.getDefault().post(bEvent);
        finish();
    }

    @Override
    public void resultFaild(String message) {
        // The screen stays open so the user can change the input and try again.
        ToastUtil.showShortToast(this, message);
    }
}

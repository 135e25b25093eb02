package com.cyrolio.activity;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 联系我们：在线客服会话（客服 id 10，与订单详情的联系客服相同）
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        new TitleView(this).textView.setText("联系我们");
        findViewById(R.id.tv_service).setOnClickListener(v ->
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, "10", "客服消息"));
    }
}

/*
 * Shows a contact screen whose service entry opens a RongIM private chat.
 */
package com.cyrolio.activity;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Contact us: opens the customer service chat (id 10, the same as the order details screen).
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
        // startConversation takes the target user id and the title shown in the chat bar; unlike
        // the personal page, no user info is cached first.
        findViewById(R.id.tv_service).setOnClickListener(v ->
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, "10", "客服消息"));
    }
}

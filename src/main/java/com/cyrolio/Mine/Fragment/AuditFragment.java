/*
 * Shows a single commit button whose tap posts a BEvent of type 108 on the event bus. The fragment
 * loads no data, and createPresenter returns null, so it has no presenter.
 */
package com.cyrolio.Mine.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Event.BEvent;
import com.cyrolio.R;

import io.rong.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuditFragment extends BaseFragment {

    @BindView(R.id.btn_commit)
    Button btnCommit;

    @OnClick(R.id.btn_commit)
    public void btnClick() {

        // Only the event's type is set here; no message, id or map is added.
        BEvent event = new BEvent();
        event.setType(108);
        EventBus.getDefault().post(event);
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null leaves the fragment without a presenter, so no code here may call
        // mPresenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audit;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered while the view exists and unregistered in onDestroyView after the superclass
        // call.
        EventBus.getDefault().register(this);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent event) {

        event.getType();
    }
}

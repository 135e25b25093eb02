/*
 * Sells membership cards. card_list asks the presenter for the card kinds, and cardList puts them
 * in a three-column grid. A tap stores the position in index and tells the adapter to highlight
 * it. The buy button takes the card at index and opens PayActivity with type 5, the card id and
 * its sell price. The header shows the "name" extra, or the masked stored mobile when that extra
 * is absent. The other MemberView callbacks do nothing here.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Mine.Adapter.MemberTypeAdapter;
import com.cyrolio.Mine.Model.Area;
import com.cyrolio.Mine.Model.CardRecords;
import com.cyrolio.Mine.Model.City;
import com.cyrolio.Mine.Model.MemberCard;
import com.cyrolio.Mine.Model.UserMember;
import com.cyrolio.Mine.Presenter.MemberPresenter;
import com.cyrolio.Mine.View.MemberView;
import com.cyrolio.Pay.PayActivity;
import com.cyrolio.R;
import com.cyrolio.Utils.FormatUtil;
import com.cyrolio.Utils.MmkvUtils;
import com.cyrolio.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Membership card purchase: lists the card kinds, one is selected, and "立即开通" pays for it
 * (PayActivity type 5). The "name" and "icon" extras are optional.
 */
public class MemberActivity extends BaseActivity<MemberPresenter> implements MemberView {
    private MemberTypeAdapter adapter;
    /**
     * Selected card; the adapter highlights the first one until a card is tapped.
     */
    private int index = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_buy;
    }

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(this);
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("开通会员");

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        ImageView ivAvatar = findViewById(R.id.iv_member_avatar);
        Glide.with(this).load(intent.getStringExtra("icon")).into(ivAvatar);
        TextView tvName = findViewById(R.id.tv_member_name);
        // Falls back to the stored mobile number, masked, when no "name" extra was passed.
        tvName.setText(name != null ? name : FormatUtil.encryptPhoneNo(MmkvUtils.getStringValue("mobile")));

        RecyclerView rvCard = findViewById(R.id.rv_member_card);
        adapter = new MemberTypeAdapter(new ArrayList<>());
        rvCard.setLayoutManager(new GridLayoutManager(this, 3));
        rvCard.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Kept here as well as in the adapter, so the buy button reads the same card the grid
            // highlights.
            index = position;
            this.adapter.setIndex(position);
        });

        findViewById(R.id.btn_member_buy).setOnClickListener(v -> {
            // Guards against tapping before the list has arrived or when it is empty, which would
            // otherwise fail on get(index).
            if (adapter.getData().isEmpty()) {
                ToastUtil.showShortToast(this, "暂无会员卡");
                return;
            }
            MemberCard card = adapter.getData().get(index);
            Intent pay = new Intent(mContext, PayActivity.class);
            pay.putExtra("type", 5);
            pay.putExtra("id", card.getId());
            // The amount sent to payment is the card's sell price, not any other price field.
            pay.putExtra("amount", card.getSellPrice());
            startActivity(pay);
        });

        mPresenter.card_list();
    }

    @Override
    public void cardList(List<MemberCard> models) {
        // Replaces the grid contents with the presenter's list; index is left as it was.
        adapter.setList(models);
    }

    @Override
    public void resultSuccess(String msg) {
    }

    @Override
    public void resultFaild(String msg) {
        // Load failures are only reported as a toast, leaving the grid as it was.
        ToastUtil.showShortToast(this, msg);
    }

    /**
     * The remaining MemberView callbacks are required by the interface and unused on this screen.
     */
    @Override
    public void memberInfo(UserMember models) {
    }

    @Override
    public void cardCity(List<City> models) {
    }

    @Override
    public void cardArea(List<Area> models) {
    }

    @Override
    public void cardRecords(List<CardRecords> models) {
    }

    @Override
    public void buyRecords(List<UserMember> models) {
    }

    @Override
    public void venueList(List<ClubVenues> models) {
    }
}

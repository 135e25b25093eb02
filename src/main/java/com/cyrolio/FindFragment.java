/*
 * Shows goods as one tab per category. getGoodsType is requested from lazyInit, initData and
 * onRefresh. Each goodsType result builds one GoodsFragment per category, with the category id in
 * its "id" argument, installs the fragments in the pager as child fragments and links the tabs.
 * cid follows the selected page and is passed to the search screen when the search field is
 * tapped.
 */
package com.cyrolio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Model.BannerBean;
import com.cyrolio.Model.GoodsComment;
import com.cyrolio.Model.GoodsType;
import com.cyrolio.Model.goods.GoodsInfo;
import com.cyrolio.Model.goods.GoodsList;
import com.cyrolio.View.GoodsView;
import com.cyrolio.activity.SearchGoodsActivity;
import com.cyrolio.activity.goods.GoodsFragment;
import com.cyrolio.presenter.GoodsPresenter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment<GoodsPresenter> implements GoodsView, SwipeRefreshLayout.OnRefreshListener {

  @BindView(R.id.et_search)
  EditText etSearch;

  @BindView(R.id.vp_main)
  ViewPager vpMain;
  @BindView(R.id.tab_main)
  TabLayout tabMain;
  private List<Fragment> fragmentList;
  private List<GoodsType> typeList;
  /**
   * Id of the category on the current page. It stays empty until the first category result
   * arrives.
   */
  private String cid = "";


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_find;
  }


  @Override
  public void lazyInit(View rootView, Bundle savedInstanceState) {
    mPresenter.getGoodsType();
  }


  @OnClick(R.id.et_search)
  public void etClick() {
    Intent intent = new Intent(mContext, SearchGoodsActivity.class);
    intent.putExtra("id", cid);
    startActivity(intent);
  }


  @Override
  protected GoodsPresenter createPresenter() {
    return new GoodsPresenter(this);
  }


  @Override
  protected void initToolbar(Bundle savedInstanceState) {

  }

  @Override
  protected void initData() {
    // lazyInit asks for the same data, so the categories may be requested more than once. Each
    // result rebuilds the pager.
    mPresenter.getGoodsType();
    vpMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Pages exist only after goodsType has filled typeList, and both come from the same list,
        // so the page position maps to its category.
        cid = typeList.get(position).getId();
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }


  @Override
  public void onRefresh() {
    mPresenter.getGoodsType();
  }


  static class ViewHolder {
    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Pages and titles come from two lists built side by side in goodsType, so their indexes match.
   * The page count follows the title list.
   */
  public class MyPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private List<String> list_Title;
    private Context context;


    public MyPagerAdapter(@Nullable FragmentManager fm, Context context, List<Fragment> fragmentList,
                          List<String> list_Title) {
      super(fm);
      this.context = context;
      this.fragmentList = fragmentList;
      this.list_Title = list_Title;

    }

    @Override
    public Fragment getItem(int position) {
      return this.fragmentList.get(position);
    }

    @Override
    public int getCount() {
      return this.list_Title.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      return this.list_Title.get(position);
    }
  }

  @Override
  public void resultSuccess(String msg) {

  }

  @Override
  public void resultFaild(String msg) {

  }

  @Override
  public void goodsBanner(List<BannerBean> bannerNews) {

  }

  @Override
  public void goodsList(GoodsList list) {

  }

  @Override
  public void goodsType(List<GoodsType> type) {
    typeList = new ArrayList<>();
    // typeList refers to the presenter's list itself, which onPageSelected indexes by page
    // position.
    typeList = type;
    List<String> list_Title = new ArrayList<>();
    fragmentList = new ArrayList<>();
    for (int i = 0; i < type.size(); i++) {
      list_Title.add(type.get(i).getName());
      GoodsFragment fragment = new GoodsFragment();
      Bundle bundle = new Bundle();
      bundle.putString("id", type.get(i).getId());
      // This is overwritten on every pass, so after the loop cid holds the last category's id
      // until the check below.
      cid = type.get(i).getId();
      fragment.setArguments(bundle);
      fragmentList.add(fragment);
    }
    // Uses the child fragment manager so that the pages belong to this fragment rather than to its
    // activity.
    vpMain.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mContext, fragmentList, list_Title));
    tabMain.setupWithViewPager(vpMain);
    // With categories A, B and C and the pager on page 0, cid becomes A's id. An empty list skips
    // both the loop and this step, leaving cid unchanged.
    if (!type.isEmpty()) {
      cid = type.get(vpMain.getCurrentItem()).getId();
    }
  }

  @Override
  public void goodsComment(List<GoodsComment> list) {

  }

  @Override
  public void goodsInfo(GoodsInfo info) {

  }
}

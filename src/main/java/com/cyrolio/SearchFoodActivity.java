/*
 * Lets the user search foods, weigh and pick several of them for one meal, and save them as plan
 * entries for a given date. Text typed in the search box goes to PlanPresenter.getPlanFoods. Its
 * results come back through resultFoods and replace the list shown in rvSearch. Tapping a row
 * opens a weight ruler dialog, and tapping its checkbox toggles it; both paths keep selectList and
 * each item's check flag in step and rewrite the running total in tv_select_foods. The bottom bar
 * opens a swipe-to-delete view of selectList, and the complete button turns every selected item
 * into a meal entry and hands the list to addPlan, after which resultSuccess closes the screen.
 */
package com.cyrolio;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Adapter.SearchFoodAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Model.plan.Intake;
import com.cyrolio.Model.plan.PlanFood;
import com.cyrolio.Model.plan.plan;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.Utils.ViewUtils;
import com.cyrolio.View.PlanView;
import com.cyrolio.presenter.PlanPresenter;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zkk.view.rulerview.RulerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class SearchFoodActivity extends BaseActivity<PlanPresenter> implements PlanView {

    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.tv_select_foods)
    TextView tv_select_foods;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Current search results. resultFoods replaces this list, so the click handlers look items up
     * by position at click time instead of keeping references.
     */
    private List<PlanFood> list = new ArrayList<>();
    /**
     * Foods picked for the meal, shared by the main list, the bottom dialog and btnClick; items
     * added here get their check flag set to true.
     */
    private List<PlanFood> selectList = new ArrayList<>();
    /**
     * Per-gram calorie strings saved the first time btnClick converts an item, keyed by object
     * identity so equal-looking foods keep separate entries. btnClick overwrites each item's
     * calories with a total, so without this cache a second press would multiply that total again.
     */
    private final Map<PlanFood, String> unitCalories = new IdentityHashMap<>();
    private SearchFoodAdapter adapter;
    /**
     * Meal slot sent with each plan: 0 for breakfast, 1 for lunch, 2 for anything else.
     */
    private int type = 0;
    private String date;

    @Override
    protected PlanPresenter createPresenter() {
        return new PlanPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_food;
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        date = intent.getStringExtra("date");
        String name = intent.getStringExtra("name");
        // The meal name from the Intent picks the slot, and any name other than breakfast or lunch
        // falls to 2; name must not be null here.
        if (name.equals("早餐")) {
            type = 0;
        } else if (name.equals("中餐")) {
            type = 1;
        } else {
            type = 2;
        }
        // Loads an initial result set, using the search term for apple, before the user types
        // anything.
        mPresenter.getPlanFoods("苹果");
        TitleView Mtitle = new TitleView(this);
        Mtitle.textView.setText(name);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke fires a new query with the full current text, including an empty
                // string when the box is cleared.
                mPresenter.getPlanFoods(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the initial empty list; resultFoods later swaps in its data.
        adapter = new SearchFoodAdapter(list, R.layout.item_serach_food);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.cl_food:
                        // Row tap opens a bottom dialog with a ruler whose value is mirrored into
                        // tv_height and read back as grams on confirm.
                        View view1 = DialogUtil.show(R.layout.dialog_height, SearchFoodActivity.this);
                        RulerView rulerView = view1.findViewById(R.id.ruler_height);
                        final TextView tv_height = view1.findViewById(R.id.tv_info_height);
                        TextView tv_info_height = view1.findViewById(R.id.tv_height);
                        tv_info_height.setText("食物重量g");
                        rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
                            @Override
                            public void onValueChange(float v) {
                                tv_height.setText(v + "");
                            }
                        });
                        Button btn_height = view1.findViewById(R.id.btn_height);
                        btn_height.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // indexOf tells whether this food is already selected. A new one
                                // is checked and appended, and an existing one only has its weight
                                // replaced, so the dialog path never adds a duplicate to
                                // selectList.
                                int index = selectList.indexOf(list.get(position));
                                list.get(position).setWeight(tv_height.getText() + "g");
                                if (index == -1) {
                                    list.get(position).setCheck(true);
                                    selectList.add(list.get(position));
                                } else {
                                    list.get(position).setWeight(tv_height.getText() + "g");
                                }
                                adapter.notifyDataSetChanged();
                                // The total is the sum of grams times per-gram calories over
                                // selectList; for example, 150g at 0.52 plus 100g at 0.9 gives 78
                                // + 90 = 168.0. Weights are stored with a trailing g, which is
                                // stripped before parsing.
                                double weight = 0;
                                for (int i = 0; i < selectList.size(); i++) {
                                    weight = weight + Double.parseDouble(selectList.get(i).getWeight().replace("g", "")) * Double.parseDouble(selectList.get(i).getCalories());
                                }
                                tv_select_foods.setText("已选" + selectList.size() + "件食物共" + weight + "卡");
                                DialogUtil.dialogDismiss();
                            }
                        });
                        // Preset to 100 so that confirming without moving the ruler records 100g.
                        tv_height.setText("100");
                        rulerView.setValue(100, 50, 250, 1F);
                        DialogUtil.bottomDialogShow();
                        break;
                    // Checkbox tap toggles selection without asking for a weight, so the total
                    // uses whatever weight string the item already carries.
                    case R.id.cb_food:
                        CheckBox checkBox = (CheckBox) view;
                        Log.e("checkBox", String.valueOf(list.get(position).isCheck()));
                        if (list.get(position).isCheck()) {
                            list.get(position).setCheck(false);
                            selectList.remove(list.get(position));
                        } else {
                            list.get(position).setCheck(true);
                            selectList.add(list.get(position));
                        }
                        // Same total as in the dialog path, recomputed after the toggle.
                        double weight = 0;
                        for (int i = 0; i < selectList.size(); i++) {
                            weight = weight + Double.parseDouble(selectList.get(i).getWeight().replace("g", "")) * Double.parseDouble(selectList.get(i).getCalories());
                        }
                        tv_select_foods.setText("已选" + selectList.size() + "件食物共" + weight + "卡");
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        rvSearch.setAdapter(adapter);
    }

    @Override
    public void resultSuccess(plan planr) {

    }

    @Override
    public void resultSuccess(Intake intake) {

    }

    /**
     * Reached once the plan is saved: shows the message and closes the screen.
     */
    @Override
    public void resultSuccess(String result) {
        ToastUtil.showShortToast(SearchFoodActivity.this, result);
        finish();
    }

    @Override
    public void resultFoods(List<PlanFood> list) {
        // Points the field at the new results so position lookups in the click handlers match what
        // the adapter shows.
        this.list = list;
        adapter.setList(list);
    }

    @Override
    public void planInfo(List<String> types, HashMap<String, List<PlanFood>> lists) {

    }

    @Override
    public void resultFaild(String result) {

    }

    /**
     * Bottom bar tap shows selectList in a dialog, where swiping a row reveals a delete item on
     * its right side.
     */
    @OnClick(R.id.cl_bottom)
    public void ivClick() {
        View view = DialogUtil.show(R.layout.dialog_search_food, this);
        SwipeRecyclerView recyclerView = view.findViewById(R.id.rv_search_food);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A second adapter over the same selectList object; it is separate from the adapter field
        // that drives rvSearch.
        final SearchFoodAdapter adapter = new SearchFoodAdapter(selectList, R.layout.item_serach_food_dialog);
        DialogUtil.bottomDialogShow();
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(SearchFoodActivity.this)
                        .setBackground(R.color.red)
                        .setText("删除")
                        .setHeight(LinearLayout.LayoutParams.MATCH_PARENT)
                        .setWidth(ViewUtils.dip2px(SearchFoodActivity.this, 100));
                swipeRightMenu.addMenuItem(deleteItem);
            }
        };
        recyclerView.setSwipeMenuCreator(creator);
        recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                // Removes the swiped entry and clears its check flag. It then refreshes the main
                // list so that row's checkbox turns off, refreshes the dialog list, and rewrites
                // the total.
                selectList.remove(adapterPosition).setCheck(false);
                SearchFoodActivity.this.adapter.notifyDataSetChanged();
                adapter.setNewData(selectList);
                adapter.notifyDataSetChanged();
                double weight = 0;
                for (int i = 0; i < selectList.size(); i++) {
                    weight = weight + Double.parseDouble(selectList.get(i).getWeight().replace("g", "")) * Double.parseDouble(selectList.get(i).getCalories());
                }
                tv_select_foods.setText("已选" + selectList.size() + "件食物共" + weight + "卡");
            }
        });
        recyclerView.setAdapter(adapter);
        DialogUtil.bottomDialogShow();
    }

    @OnClick(R.id.btn_complete)
    public void btnClick() {
        Map<String, String> map = new HashMap<>();
        List<String> list = new ArrayList<>();
        // Converts each selected item in place before sending: the g suffix is dropped from the
        // weight, the plan type and date are set, and calories becomes per-gram calories times
        // grams. For example, "150g" and "0.52" become "150" and "78.0".
        for (int i = 0; i < selectList.size(); i++) {
            // The cached per-gram value takes priority over getCalories, which already holds a
            // total after a first pass.
            String unit = unitCalories.get(selectList.get(i));
            if (unit == null) {
                unit = selectList.get(i).getCalories();
                unitCalories.put(selectList.get(i), unit);
            }
            double calories = Double.parseDouble(unit);
            String weight = selectList.get(i).getWeight().replace("g", "");
            double nutrition = Double.parseDouble(weight);
            selectList.get(i).setPlanType(type);
            selectList.get(i).setWeight(weight);
            selectList.get(i).setPlanDate(date);
            selectList.get(i).setCalories(calories * nutrition + "");

        }
        // Sends the converted list; on success the result arrives through resultSuccess(String).
        mPresenter.addPlan(selectList);
    }
}

/*
 * City picker list with three kinds of rows. Position 0 is a three-column grid of saved cities,
 * position 1 a row of six city buttons, and every later position one city name from mData. Every
 * pick is reported through OnPositionClick.getCity. Picks from the buttons and name rows are also
 * stored through SharePreferenceUtil.save, which feeds the history grid on a later bind.
 * setPositionClick must be called before the user taps anything, since each handler calls the
 * callback directly.
 */
package com.cyrolio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.R;
import com.cyrolio.Utils.SharePreferenceUtil;
import com.cyrolio.Utils.ViewUtils;
import com.index.www.alphabeticindexbar.bean.ElementInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    Context mContext;
    List<ElementInfo> mData;
    SharePreferenceUtil sp ;



    private OnPositionClick positionClick;

    public void setPositionClick(OnPositionClick positionClick) {
        this.positionClick = positionClick;
    }

    /**
     * Receives the chosen city's text; the adapter itself does no navigation.
     */
    public interface OnPositionClick{
        void getCity(String city);
    }

    public MyAdapter(Context context, List<ElementInfo> data) {
        this.mContext = context;
        this.mData = data;
        // The preference helper is fetched once here and reused both for reading history and for
        // saving picks.
        sp=SharePreferenceUtil.getInstance();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //根据viewType加载item布局
        int itemViewType = getItemViewType(viewType);
        // viewType is already 0, 1 or 2, and getItemViewType maps each of those to itself, so this
        // picks item0, item1 or item2 directly.
        if(itemViewType == 0){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item0, parent, false);
            MyAdapter.MyVh0 vh0 = new MyAdapter.MyVh0(view);

            return vh0;
        }else if (itemViewType == 1){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item1, parent, false);
            MyAdapter.MyVh1 vh1 = new MyAdapter.MyVh1(view);

            return vh1;
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item2, parent, false);
            MyAdapter.MyVh2 vh2 = new MyAdapter.MyVh2(view);

            return vh2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyVh0){
            MyVh0 vh0 = (MyVh0) holder;
            // Three columns, so history entries wrap after every third city.
            vh0.rv_history.setLayoutManager(new GridLayoutManager(mContext, 3));
            //-------------------------------获取本地的城市（包含几个最近访问的城市）--------SearchHistoryAdapter----------------------------

            if (!(sp.getString("positionHistory").isEmpty())) {
                // Runs only when the positionHistory preference is non-empty; otherwise no new
                // adapter is set on the grid.
                final List<String> list = Arrays.asList(sp.getHistoryList());
                // Arrays.asList is backed by the array, so reversing in place works, and the grid
                // shows entries in the opposite order to getHistoryList.
                Collections.reverse(list);//逆转集合顺序
                SearchHistoryAdapter sa = new SearchHistoryAdapter(list);
                // The holder can be bound again, and each extra decoration would add another 30dp
                // gap, so spacing is added only once.
                if (vh0.rv_history.getItemDecorationCount() == 0) {
                    vh0.rv_history.addItemDecoration(new SpaceItemDecoration(3, ViewUtils.dip2px(mContext, 30), false));
                }
                vh0.rv_history.setAdapter(sa);
                sa.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                        // i indexes the reversed list, which matches the order the grid shows; a
                        // history pick is reported but not saved again.
                        positionClick.getCity(list.get(i).toString());
                    }
                });

            }
        }
        if (holder instanceof MyVh1){
            MyVh1 vh1= (MyVh1) holder;
            // Listeners are set anew on each bind and replace earlier ones; every button reports
            // its own label and then stores it as history.
            vh1.bj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positionClick.getCity(vh1.bj.getText().toString());
//                    将选中的城市保存到sp中
                    setHistory(vh1.bj.getText().toString());

                }
            });

            vh1.sh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positionClick.getCity(vh1.sh.getText().toString());
//                    将选中的城市保存到sp中
                    setHistory(vh1.sh.getText().toString());
                }
            });
            vh1.gz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positionClick.getCity(vh1.gz.getText().toString());
//                    将选中的城市保存到sp中
                    setHistory(vh1.gz.getText().toString());


                }
            });
            vh1.sz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positionClick.getCity(vh1.sz.getText().toString());
//                    将选中的城市保存到sp中
                    setHistory(vh1.sz.getText().toString());

                }
            });
            vh1.cd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positionClick.getCity(vh1.cd.getText().toString());
//                    将选中的城市保存到sp中
                    setHistory(vh1.cd.getText().toString());

                }
            });
            vh1.cq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positionClick.getCity(vh1.cq.getText().toString());
//                    将选中的城市保存到sp中
                    setHistory(vh1.cq.getText().toString());

                }
            });
        }
        if (holder instanceof MyVh2){
            MyVh2 vh2= (MyVh2) holder;
            // Positions 0 and 1 are taken by the history and button rows, so mData entries at
            // indices 0 and 1 never show by name, though they still count in getItemCount.
            final ElementInfo elementInfo = mData.get(position);
            vh2.mTv.setText(elementInfo.getName());
            vh2.mTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positionClick.getCity(elementInfo.getName());
//                    将选中的城市保存到sp中
                    setHistory(elementInfo.getName());

                }
            });
        }

    }

    private void setHistory(String city) {
        sp.save(city);
    }

    @Override
    public int getItemCount() {
        // Counts every mData entry, including the two whose positions the header rows take. With
        // only one entry, only the history row appears.
        return mData.size();
    }


    //重写方法，返回不同int类型的ViewType
    @Override
    public int getItemViewType(int position) {
        // Example: position 0 gives 0, position 1 gives 1, and position 5 or any later one gives
        // 2.
        if (position == 0){
            return 0;
        }else if (position == 1){
            return 1;
        }else {
            return 2;
        }
    }

    /**
     * Holds the nested history grid; its adapter and decoration are set in onBindViewHolder, not
     * here.
     */
    class MyVh0 extends RecyclerView.ViewHolder{

        private RecyclerView rv_history;

        public MyVh0(@NonNull View itemView) {
            super(itemView);
            rv_history = (RecyclerView) itemView.findViewById(R.id.rv_history);


        }
    }

    class MyVh1 extends RecyclerView.ViewHolder{

        private Button bj;
        private Button sh;
        private Button gz;
        private Button sz;
        private Button cq;
        private Button cd;


        /**
         * Looks up the six buttons; the text each click sends is that button's own label in item1.
         */
        public MyVh1(@NonNull View itemView) {
            super(itemView);
            bj = (Button) itemView.findViewById(R.id.btn_bj);
            sh = (Button) itemView.findViewById(R.id.btn_sh);
            gz = (Button) itemView.findViewById(R.id.btn_gz);
            sz = (Button) itemView.findViewById(R.id.btn_sz);
            cq = (Button) itemView.findViewById(R.id.btn_cq);
            cd = (Button) itemView.findViewById(R.id.btn_cd);

        }
    }

    class MyVh2 extends RecyclerView.ViewHolder{

        private final TextView mTv;

        public MyVh2(@NonNull View itemView) {
            super(itemView);
            mTv = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    @Override
    public void onClick(View view) {

    }
}

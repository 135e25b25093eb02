/*
 * Compound layout that inflates a comment section, lists comments in a recycler, and opens the
 * full comment screen when the "more" text is tapped. Every constructor chains to the
 * three-argument one, which calls init, so the adapter exists before setList can be called.
 * setList hands the comments to the adapter and stores the id that the click handler sends later.
 */
package com.cyrolio.Practice;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.Adapter.NoScollLinearManager;
import com.cyrolio.Practice.Activity.PracticeCommentActivity;
import com.cyrolio.Practice.Adapter.PracticeCommentAdapter;
import com.cyrolio.Practice.Model.PracticeComment;
import com.cyrolio.R;

import java.util.ArrayList;
import java.util.List;

public class PracticeCommentView extends LinearLayout {

    public PracticeCommentView(Context context) {
        this(context, null);
    }

    public PracticeCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PracticeCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super so the layout can be inflated into this already-built LinearLayout.
        init(context);
    }

    //声明控件
    private RecyclerView rvComment;

    private TextView tvMore;

    /**
     * Stays null until setList is called, so a tap before then sends a null "id" extra.
     */
    private String id;

    //声明变量
    private List<PracticeComment> list = new ArrayList<>();

    /**
     * Created once in init around the initially empty list; later data reaches it only through
     * setList.
     */
    private PracticeCommentAdapter adapter;

    //设置评论数据
    public void setList(List<PracticeComment> list, String id) {
        this.id = id;
        // Only the adapter receives the new comments; the list field keeps the empty list it
        // started with.
        adapter.setList(list);
    }

    //初始化方法
    private void init(Context context) {
        // attachToRoot is true, so the layout's views become children of this view and the lookups
        // below search them.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_practice_comment, this, true);
        tvMore = inflate.findViewById(R.id.tv_more);
        rvComment = inflate.findViewById(R.id.rv_comment);

        adapter = new PracticeCommentAdapter(list, 0);
        rvComment.setLayoutManager(new NoScollLinearManager(context));
        rvComment.setAdapter(adapter);

        //点击
        tvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转评论界面
                Intent intent = new Intent(context, PracticeCommentActivity.class);
                // Read when the tap happens, so it carries whatever id the latest setList stored.
                intent.putExtra("id", id);
                context.startActivity(intent);
            }
        });
    }
}

package com.cyrolio.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.Adapter.ChildsCommentAdapter;
import com.cyrolio.Model.LoadMore;
import com.cyrolio.Adapter.LoadMoreAdapter;
import com.cyrolio.Adapter.LoadMoreDelegate;
import com.cyrolio.Adapter.LoadMoreViewProvider;
import com.cyrolio.Adapter.ParentCommentAdapter;
import com.cyrolio.CustomView.InputTextMsgDialog;
import com.cyrolio.Model.CommentMoreBean;
import com.cyrolio.Model.FirstLevelComment;
import com.cyrolio.Model.SecondLevelComment;
import com.cyrolio.R;
import com.cyrolio.listener.CommentListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Shared dialogs. show/showCenter build one dialog from a layout and return its view for the
 * caller to fill in; bottomDialogShow shows it and dialogDismiss closes it. Also holds the comment
 * list of a work's detail screen and its comment input dialog.
 */
public class DialogUtil {
    private static Dialog dialog;
    private static InputTextMsgDialog inputTextMsgDialog;
    /**
     * One comment list per open detail screen; a detail can open another detail on top.
     */
    private static final List<CommentList> commentLists = new ArrayList<>();

    private static class CommentList {
        Activity activity;
        List items;
        MultiTypeAdapter adapter;
        LoadMoreDelegate delegate;
    }

    /**
     * A full-width dialog at the bottom of the screen.
     */
    public static View show(int layoutId, Context context) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        dialog = build(context, view, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    /**
     * A dialog in the middle of the screen, 80% of its width. cancelable lets back and outside
     * taps close it.
     */
    public static View showCenter(int layoutId, Context context, boolean cancelable) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        dialog = build(context, view, Gravity.CENTER, width);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return view;
    }

    private static Dialog build(Context context, View view, int gravity, int width) {
        // One dialog at a time: an earlier one still open is closed.
        dialogDismiss();
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(view);
        Window window = d.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        return d;
    }

    public static void bottomDialogShow() {
        dialog.show();
    }

    public static void dialogDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A "删除" item dropped down under anchor. The caller gives it its click action.
     */
    public static View showProductDialog(View anchor, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        final PopupWindow[] shown = new PopupWindow[1];
        // Choosing the item also closes the popup, after the caller's click action.
        TextView delete = new TextView(context) {
            @Override
            public boolean performClick() {
                boolean handled = super.performClick();
                shown[0].dismiss();
                return handled;
            }
        };
        delete.setText("删除");
        delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        delete.setTextColor(Color.parseColor("#333333"));
        delete.setPadding((int) (20 * density), (int) (10 * density), (int) (20 * density), (int) (10 * density));
        PopupWindow popup = new PopupWindow(delete, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        shown[0] = popup;
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
        return delete;
    }

    /**
     * Sets rv up to show items, a flat list of FirstLevelComment, SecondLevelComment and
     * CommentMoreBean rows, and to ask listener for the next page at the end of the list. The
     * caller changes items itself and then reports the change with the methods below.
     */
    public static void commentRecycler(Activity activity, RecyclerView rv, List items,
                                       ParentCommentAdapter.onGetReply parentReply,
                                       ChildsCommentAdapter.onChildReply childReply,
                                       LoadMoreAdapter.onLoadMore loadMore,
                                       LoadMoreDelegate.OnLoadMoreListener listener) {
        ParentCommentAdapter parentAdapter = new ParentCommentAdapter();
        parentAdapter.setOnGetReply(parentReply);
        ChildsCommentAdapter childAdapter = new ChildsCommentAdapter();
        childAdapter.setOnGetReply(childReply);
        LoadMoreAdapter moreAdapter = new LoadMoreAdapter();
        moreAdapter.setOnLoadMore(loadMore);
        CommentList list = new CommentList();
        list.activity = activity;
        list.items = items;
        list.adapter = new MultiTypeAdapter(items);
        list.adapter.register(FirstLevelComment.class, parentAdapter);
        list.adapter.register(SecondLevelComment.class, childAdapter);
        list.adapter.register(CommentMoreBean.class, moreAdapter);
        // The footer row LoadMoreDelegate adds while a page loads.
        list.adapter.register(LoadMore.class, new LoadMoreViewProvider());
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(list.adapter);
        list.delegate = new LoadMoreDelegate(list.adapter, items, listener);
        list.delegate.attach(rv);
        commentLists.add(list);
    }

    /**
     * The list showing items, or with items null the newest list still on screen. Lists of
     * destroyed screens are dropped.
     */
    private static CommentList commentList(List items) {
        for (int i = commentLists.size() - 1; i >= 0; i--) {
            CommentList list = commentLists.get(i);
            if (list.activity.isDestroyed()) {
                commentLists.remove(i);
            } else if (items == null || list.items == items) {
                return list;
            }
        }
        return null;
    }

    /**
     * A page of comments was appended to items.
     */
    public static void setItems(List items) {
        CommentList list = commentList(items);
        if (list == null) {
            return;
        }
        list.delegate.loadMoreComplete();
        list.adapter.notifyDataSetChanged();
    }

    /**
     * A new comment was put at the top of items.
     */
    public static void addComment(List items) {
        commentList(items).adapter.notifyItemInserted(0);
    }

    /**
     * A new reply was put into items at position.
     */
    public static void addReply(List items, int position) {
        commentList(items).adapter.notifyItemInserted(position);
    }

    public static void remove(int position) {
        commentList(null).adapter.notifyItemRemoved(position);
    }

    public static void insert(int position, int count) {
        commentList(null).adapter.notifyItemRangeInserted(position, count);
    }

    /**
     * The row at position (item) changed in place, e.g. its like state.
     */
    public static void changeItems(int position, Object item) {
        for (int i = commentLists.size() - 1; i >= 0; i--) {
            CommentList list = commentLists.get(i);
            if (!list.activity.isDestroyed() && list.items.indexOf(item) == position) {
                list.adapter.notifyItemChanged(position);
                return;
            }
        }
    }

    /**
     * Opens the comment input. On send, type 0 posts a comment on the work, type 1 a reply to
     * the first-level comment id, type 2 a reply to the second-level comment id. nickname is the
     * author of the comment answered.
     */
    public static void initInputTextMsgDialog(String id, Activity activity, int type, String nickname, CommentListener listener) {
        if (inputTextMsgDialog != null && inputTextMsgDialog.isShowing()) {
            inputTextMsgDialog.dismiss();
        }
        // A new dialog each time, because the send listener keeps this call's type and id.
        inputTextMsgDialog = new InputTextMsgDialog(activity, R.style.dialog_center);
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                if (type == 0) {
                    listener.parentComment(msg);
                } else if (type == 1) {
                    listener.childComment(msg, id);
                } else if (type == 2) {
                    listener.childReply(msg, id);
                }
            }

            @Override
            public void dismiss() {
            }
        });
        inputTextMsgDialog.show();
    }
}

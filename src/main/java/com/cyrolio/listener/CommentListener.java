/*
 * Callbacks taking string ids for a parent comment, a child reply or a child comment.
 */
package com.cyrolio.listener;

public interface CommentListener {
    void parentComment(String ut_id);

    void childReply(String prId, String paId);

    void childComment(String id, String paId);
}

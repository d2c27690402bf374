/*
 * Receives the text sent from the comment dialog.
 */
package com.ralmetec.core_base.common.dialog;

public interface CommentListener {
    void onComment(String comment);
}

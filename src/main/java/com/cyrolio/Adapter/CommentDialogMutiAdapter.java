package com.cyrolio.Adapter;

/**
 * Adapter type of the comment sheet's field in VideoPlayActivity; the sheet shows its rows with a
 * MultiTypeAdapter, so nothing makes one.
 */
public class CommentDialogMutiAdapter {
}

/*
 * Shows the comments of one feedback in a list and rebuilds the rows on each bind. The ids of
 * comments marked new survive a rebind of the same feedback, which is matched by its id. They are
 * dropped when a different feedback, or one with no id, is bound.
 */
package com.facebook.feedback.ui;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLHelper;
import com.google.common.collect.ImmutableList;

import java.util.HashSet;
import java.util.Set;

/**
 * The comments of the bound feedback, one row each with the author's name and the text. A
 * comment marked new (one that arrived while the list was open) is shown in bold until the
 * adapter is bound to another feedback.
 */
public class CommentAdapter extends BaseAdapter implements Bindable<GraphQLFeedback> {
  private ImmutableList<GraphQLComment> comments = ImmutableList.of();
  private final Set<String> newCommentIds = new HashSet<String>();
  private String feedbackId;

  @Override
  public void bind(GraphQLFeedback feedback) {
    String id = feedback == null ? null : feedback.getId();
    // Example: bind feedback A, mark comment c1 new, then bind A again with more comments, and c1
    // stays bold. Binding B, or a feedback with no id, clears the set.
    if (id == null || !id.equals(feedbackId)) {
      newCommentIds.clear();
    }
    feedbackId = id;
    ImmutableList<GraphQLComment> loaded = GraphQLHelper.getComments(feedback);
    // A null comment list is shown as an empty list.
    comments = loaded == null ? ImmutableList.<GraphQLComment>of() : loaded;
    notifyDataSetChanged();
  }

  public void markCommentAsNew(GraphQLComment comment) {
    // Comments without an id are ignored, because rows are matched by id.
    if (comment != null && comment.getId() != null) {
      newCommentIds.add(comment.getId());
      notifyDataSetChanged();
    }
  }

  @Override
  public int getCount() {
    return comments.size();
  }

  @Override
  public GraphQLComment getItem(int position) {
    return comments.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position serves as the id, so the id of a row changes when comments are added above it.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TextView view = convertView instanceof TextView
        ? (TextView) convertView
        : new TextView(parent.getContext());
    GraphQLComment comment = getItem(position);
    String author = comment.getAuthor() == null ? null : comment.getAuthor().getName();
    String text = comment.getBody() == null ? null : comment.getBody().getText();
    // Example: author Ann with a null body shows "Ann ", and no author with the body "hi" shows
    // "hi".
    view.setText(author == null ? (text == null ? "" : text) : author + " " + (text == null ? "" : text));
    view.setTypeface(null, newCommentIds.contains(comment.getId()) ? Typeface.BOLD : Typeface.NORMAL);
    return view;
  }
}

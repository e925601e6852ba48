package com.facebook.feed.permalink;

import android.view.View;
import android.widget.ListAdapter;

import com.facebook.graphql.model.Feedbackable;
import com.facebook.tagging.graphql.data.CommentTaggingDataSource;

/**
 * The list adapter of a story permalink screen, as FeedAdapterFactory.createPermalinkAdapter
 * returns it: the story's rows followed by its feedback and comments.
 */
public interface PermalinkAdapter extends ListAdapter {

  /** Shows the given story (or other feedbackable) and its feedback. */
  void updateStory(Feedbackable feedbackable);

  /** Whether more comments are being fetched: the list shows a loading row meanwhile. */
  void setFetchingComments(boolean commentsFetching);

  /** Called when the "more comments" row is tapped. */
  void setMoreCommentsClickListener(View.OnClickListener moreCommentsClickListener);

  /** The source the comment box's mentions are looked up in; told of the comments shown. */
  void setTaggingDataSource(CommentTaggingDataSource taggingDataSource);
}

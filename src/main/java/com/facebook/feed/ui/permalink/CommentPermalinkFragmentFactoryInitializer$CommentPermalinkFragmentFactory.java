package com.facebook.feed.ui.permalink;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.api.ufiservices.FetchSingleCommentParams;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.intent.feed.DefaultFeedIntentBuilder;

/**
 * Opens the comment permalink screen for the comment and feedback ids of the intent: those a
 * comment's link (fb://comment/{comment_id}?feedback={feedback_id}) or the feed intent builder
 * puts in.
 */
class CommentPermalinkFragmentFactoryInitializer$CommentPermalinkFragmentFactory
    implements IFragmentFactory {
  CommentPermalinkFragmentFactoryInitializer$CommentPermalinkFragmentFactory() {
  }

  @Override
  public Fragment createFragment(Intent intent) {
    return CommentPermalinkFragment.newInstance(new FetchSingleCommentParams(
        intent.getStringExtra(DefaultFeedIntentBuilder.EXTRA_COMMENT_ID),
        intent.getStringExtra(DefaultFeedIntentBuilder.EXTRA_FEEDBACK_ID)));
  }

  @Override
  public int getFragmentType() {
    return FragmentConstants.commentPermalinkFragmentType;
  }
}

package com.facebook.feed.ui.permalink;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.facebook.base.fragment.FbFragment;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.device.ScreenUtil;
import com.facebook.feed.ui.FlyoutLauncher;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.FbInjector;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;
import com.facebook.ufiservices.cache.PendingFeedbackCache;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.facebook.ufiservices.event.FlyoutEventBus;

import javax.annotation.Nullable;

/**
 * What the permalink screens of a story and of a comment share: the comments shown under the
 * permalink's object, kept in step with the comment events of the feed and of the flyout (a
 * comment posted, edited, deleted or sent again; a comment's editor and edit history open in
 * the feedback popover), and the story load that a retry tap repeats.
 * A subclass loads the object, owns the list adapter and posts the comments.
 */
public abstract class BasePermalinkFragment extends FbFragment {
  /** The request code of the speech recognizer that dictates a comment. */
  static final int SPEECH_COMMENT_REQUEST_CODE = 50002;

  /** The comments shown, fetched and pending. */
  PagedCommentCollection commentStore;
  FeedEventBus feedEventBus;
  FlyoutEventBus flyoutEventBus;
  ScreenUtil screenUtil;
  FlyoutLauncher flyoutLauncher;
  /** The reply box's text input; the subclass sets it when it makes its views. */
  View commentInput;

  private final FbEventSubscriberListManager feedSubscribers = new FbEventSubscriberListManager();
  private final FbEventSubscriberListManager flyoutSubscribers =
      new FbEventSubscriberListManager();

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    FbInjector injector = FbInjector.get(getContext());
    commentStore = new PagedCommentCollection(PendingFeedbackCache.getInstance(injector));
    feedEventBus = FeedEventBus.getInstance(injector);
    flyoutEventBus = FlyoutEventBus.getInstance(injector);
    screenUtil = ScreenUtil.getInstance(injector);
    flyoutLauncher = FlyoutLauncher.getInstance(injector);
    feedSubscribers.addSubscribers(
        new BasePermalinkFragment$CommentDeletionEventSubscriber(this),
        new BasePermalinkFragment$CommentPostSubscriber(this),
        new BasePermalinkFragment$CommentEditHistoryEventSubscriber(this),
        new BasePermalinkFragment$SpeechCommentEventSubscriber(this));
    flyoutSubscribers.addSubscribers(
        new BasePermalinkFragment$CommentEditEventSubscriber(this),
        new BasePermalinkFragment$CommentEditDoneEventSubscriber(this),
        new BasePermalinkFragment$CommentRetrySubscriber(this),
        new BasePermalinkFragment$OptimisticCommentDeleteSubscriber(this));
  }

  @Override
  public void onResume() {
    super.onResume();
    feedSubscribers.register(feedEventBus);
    flyoutSubscribers.register(flyoutEventBus);
  }

  @Override
  public void onPause() {
    feedSubscribers.unregister(feedEventBus);
    flyoutSubscribers.unregister(flyoutEventBus);
    super.onPause();
  }

  /** The comments shown under the permalink's object. */
  public PagedCommentCollection getComments() {
    return commentStore;
  }

  /** The adapter of the permalink's list; null before the list is set up. */
  @Nullable
  public abstract BaseAdapter getCommentsAdapter();

  /** The feedback of the object shown; null until it is loaded. */
  @Nullable
  public abstract GraphQLFeedback getFeedback();

  /** Loads the permalink's object again; {@code showLoading} shows the loading indicator. */
  abstract void loadStory(boolean showLoading);

  /** Sends a comment the viewer wrote in the reply box. */
  protected abstract void postComment(PendingCommentInputEntry comment);

  /** Sends again a comment whose post failed. */
  protected abstract void retryComment(GraphQLComment comment);

  private void notifyCommentsChanged() {
    if (getCommentsAdapter() != null) {
      getCommentsAdapter().notifyDataSetChanged();
    }
  }

  static void handleCommentDeleted(BasePermalinkFragment fragment, String commentId) {
    GraphQLComment comment = fragment.commentStore.findComment(commentId);
    if (comment != null) {
      fragment.commentStore.removeComment(comment);
      fragment.notifyCommentsChanged();
    }
  }

  static void handleCommentEdited(
      BasePermalinkFragment fragment, String commentId, GraphQLComment updatedComment) {
    if (fragment.commentStore.findComment(commentId) != null) {
      fragment.commentStore.updateComment(updatedComment);
      fragment.notifyCommentsChanged();
    }
  }

  static void handleCommentPosted(BasePermalinkFragment fragment, PendingCommentInputEntry comment) {
    fragment.postComment(comment);
  }

  static void handleCommentRetry(BasePermalinkFragment fragment, GraphQLComment comment) {
    fragment.retryComment(comment);
  }
}

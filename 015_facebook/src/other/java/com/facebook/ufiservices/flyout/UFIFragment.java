/*
 * Comment-list content fragment for the UFI containers. It supplies the comments layout, the hint
 * strings and a comments adapter built by the factory. It posts a SetupHeaderViewEvent on the
 * event bus whenever feedback loads or changes, or older comments are fetched. While its base
 * class has subscribers registered, it also listens for OpenReplyListEvent. On such an event it
 * builds a UFIReplyFragment for the reply's feedback and passes it to setContentFragment.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.R;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.facebook.ufiservices.event.FlyoutEvents;
import com.facebook.ufiservices.event.FlyoutEvents.OpenReplyListEvent;
import com.facebook.ufiservices.event.FlyoutEvents.SetupHeaderViewEvent;
import com.facebook.ufiservices.event.FlyoutEvents.SetupHeaderViewEvent.FeedbackAction;
import com.facebook.ufiservices.event.FlyoutEvents.SetupHeaderViewEvent.FeedbackSource;
import com.facebook.ufiservices.flyout.UFIFlyoutFragment.FlyoutType;
import com.facebook.ufiservices.flyout.adapters.BaseFlyoutCommentsFlyoutAdapter;
import com.facebook.ufiservices.flyout.adapters.FlyoutAdapterFactory;
import com.facebook.ufiservices.flyout.adapters.FlyoutCommentsAdapter;
import com.facebook.ufiservices.flyout.params.FlyoutParams;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

/**
 * Fragment that shows the comments of a story or a photo in the UFI flyout.
 */

public class UFIFragment extends BaseUFIFragment implements UFIContentFragment {

  /**
   * Created on the first registration and reused after that, so unregistering removes the same
   * instance that was added.
   */
  private OpenReplyListEventSubscriber replyListSubscriber;

  @Override
  protected BaseFlyoutCommentsFlyoutAdapter createAdapter(
      final FlyoutAdapterFactory factory,
      final PagedCommentCollection commentCollection,
      final FlyoutParams flyoutParams,
      final FlyoutType flyoutType) {
    return createCommentsAdapter(factory, commentCollection, flyoutParams, flyoutType);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.ufi_layout_comments;
  }

  @Override
  protected int getCommentHintResId() {
    return R.string.write_comment;
  }

  /**
   * Protected and typed as FlyoutCommentsAdapter, so a subclass can change how the comments
   * adapter is made while createAdapter keeps delegating here.
   */
  protected FlyoutCommentsAdapter createCommentsAdapter(
      final FlyoutAdapterFactory factory,
      final PagedCommentCollection commentCollection,
      final FlyoutParams flyoutParams,
      final FlyoutType flyoutType) {
    return factory.createCommentsAdapter(commentCollection, flyoutParams, flyoutType);
  }

  @Override
  protected int getPageVoiceCommentHintResId() {
    return R.string.commenter_write_comment_in_page_voice;
  }

  @Override
  protected void registerEventSubscribers(FbEventSubscriberListManager subscriberListManager) {
    // The base class registers its own subscribers first; this one is added after them.
    super.registerEventSubscribers(subscriberListManager);
    // Reusing an existing subscriber keeps repeated register calls from creating a second object.
    replyListSubscriber = replyListSubscriber != null ?
        replyListSubscriber : new OpenReplyListEventSubscriber(this);
    subscriberListManager.add(replyListSubscriber);
  }

  @Override
  protected void unregisterEventSubscribers(FbEventSubscriberListManager subscriberListManager) {
    super.unregisterEventSubscribers(subscriberListManager);
    // Removes the instance created during registration, after the base class has removed its own
    // subscribers.
    subscriberListManager.remove(replyListSubscriber);
  }

  /**
   * Replies open with the keyboard hidden and carry this fragment's analytics tag as their module
   * name.
   */
  private void showReplies(final GraphQLFeedback feedback) {
    UFIReplyFragment replyFragment = new UFIReplyFragment();
    replyFragment.setArguments(new UFIParamsBuilder()
        .setShowKeyboard(false)
        .setModuleName(getAnalyticsTag())
        .setFeedback(feedback).build());
    setContentFragment((UFIContentFragment) replyFragment);
  }

  private void postHeaderEvent(
      GraphQLFeedback feedback,
      FeedbackSource source,
      FeedbackAction feedbackAction) {
    // Null feedback posts nothing, so header listeners never get an event without feedback.
    if (feedback != null) {
      getEventBus().post(new SetupHeaderViewEvent(
          feedback,
          source,
          feedbackAction,
          getFlyoutType()));
    }
  }

  @Override
  protected void onFeedbackChanged(final GraphQLFeedback feedback, final FeedbackSource feedbackSource,
      final FeedbackAction feedbackAction) {
    super.onFeedbackChanged(feedback, feedbackSource, feedbackAction);
    postHeaderEvent(feedback, feedbackSource, feedbackAction);
  }

  @Override
  protected void onFeedbackLoaded(final GraphQLFeedback feedback, final FeedbackSource feedbackSource,
      final FeedbackAction feedbackAction) {
    super.onFeedbackLoaded(feedback, feedbackSource, feedbackAction);
    postHeaderEvent(feedback, feedbackSource, feedbackAction);
  }

  @Override
  protected void onPreviousCommentsFetched(final GraphQLFeedback feedback) {
    super.onPreviousCommentsFetched(feedback);
    // Fetching older comments passes in no source, so UNSET is posted together with the
    // FETCH_PREV_COMMENTS action.
    postHeaderEvent(feedback, FeedbackSource.UNSET, FeedbackAction.FETCH_PREV_COMMENTS);
  }

  /**
   * A static class that keeps an explicit reference to the fragment and reaches the private
   * showReplies through it.
   */
  static class OpenReplyListEventSubscriber extends FlyoutEvents.OpenReplyListEventSubscriber {

    final UFIFragment fragment;

    OpenReplyListEventSubscriber(UFIFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onEvent(OpenReplyListEvent event) {
      // An event whose feedback ID is null or empty throws IllegalArgumentException before any
      // reply fragment is built.
      Preconditions.checkArgument(
          !Strings.isNullOrEmpty(event.feedback.id),
          "Cannot show replies for reply without an ID");
      fragment.showReplies(event.feedback);
    }
  }
}

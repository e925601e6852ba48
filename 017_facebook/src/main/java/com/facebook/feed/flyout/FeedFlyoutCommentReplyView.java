/*
 * Renders a reply row inside a comment flyout on top of FeedFlyoutCommentView, and makes a tap
 * anywhere on the row open the parent comment's reply list by posting
 * FlyoutEvents$OpenReplyListEvent on the event bus. bindReplyComment binds the reply through the
 * parent class, keeps the parent comment for openReplyList, and asks the quick-experiment
 * controller which replies are visible. When the reply is the first or last visible reply and the
 * parent's total count exceeds the visible count, a "previous" or "more" label shows the remaining
 * number. The controller is injected in the constructor, before any binding.
 */
package com.facebook.feed.flyout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;

import com.facebook.R;
import com.facebook.api.ufiservices.qe.ThreadedCommentPreviewQuickExperimentController;
import com.facebook.common.util.StringUtil;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.inject.FbInjector;
import com.facebook.resources.ui.FbTextView;
import com.facebook.ufiservices.event.FlyoutEvents$OpenReplyListEvent;
import com.facebook.ufiservices.flyout.views.IFlyoutCommentReplyView;
import com.facebook.widget.LazyView;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.nineoldandroids.view.ViewHelper;

import javax.inject.Inject;

public class FeedFlyoutCommentReplyView extends FeedFlyoutCommentView implements IFlyoutCommentReplyView {
  /**
   * Set by bindReplyComment; openReplyList requires it non-null, so a click before binding fails
   * the precondition.
   */
  private GraphQLComment parentComment;

  private LazyView<View> previousRepliesView;
  private LazyView<View> moreRepliesView;

  @Inject
  ThreadedCommentPreviewQuickExperimentController quickExperimentController;

  public FeedFlyoutCommentReplyView(Context context) {
    this(context, null);
  }

  private FeedFlyoutCommentReplyView(
      Context context,
      AttributeSet attrs) {
    super(context, attrs, 0);
    // Must run before binding, because bindReplyComment calls the quick experiment controller.
    inject(this);

    setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openReplyList();
      }
    });
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Every touch is routed to onTouchEvent, which always consumes it, so child views never
    // receive touches and the whole row acts as one click target.
    return onTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_UP:
        // Only ACTION_UP fires the click, which runs the listener set in the constructor and opens
        // the reply list.
        performClick();
        break;
    }

    return true;
  }

  private static boolean hasSortKey(GraphQLComment comment) {
    // A sort key of 0 counts as having none.
    return comment.getSortKey() != 0;
  }

  @Override
  public final void bindReplyComment(
      GraphQLComment reply,
      GraphQLComment parentComment,
      boolean showInlineReplyComposition,
      boolean canLoadProfileOverlayCard,
      boolean isInFlyout,
      JsonNode graphQLSource) {
    super.bindComment(
        reply,
        showInlineReplyComposition,
        canLoadProfileOverlayCard,
        isInFlyout,
        graphQLSource);

    this.parentComment = parentComment;

    Optional<ViewStub> previousRepliesStubOptional = this.getOptionalView(R.id.see_previous_replies_stub);
    Optional<ViewStub> moreRepliesStubOptional = this.getOptionalView(R.id.see_more_replies_stub);
    // The sort-key flag is set on the controller before it computes the visible replies, and it is
    // set even when the method returns early below.
    quickExperimentController.setCommentHasSortKey(hasSortKey(reply));
    ImmutableList<GraphQLComment> visibleTopLevelComments = quickExperimentController.getVisibleReplies(parentComment);

    // Returns early if either stub is absent or the parent has no feedback, because both the
    // labels and the reply total depend on them.
    if (previousRepliesStubOptional == null || !previousRepliesStubOptional.isPresent() ||
        moreRepliesStubOptional == null || !moreRepliesStubOptional.isPresent() ||
        parentComment == null || parentComment.getFeedback() == null) {
      return;
    }

    ViewStub previousRepliesStub = previousRepliesStubOptional.get();
    ViewStub moreRepliesStub = moreRepliesStubOptional.get();
    // New LazyView wrappers are created on every bind, around the same two stubs.
    this.previousRepliesView = new LazyView<View>(previousRepliesStub);
    this.moreRepliesView = new LazyView<View>(moreRepliesStub);

    // We don't want to show both "Show more" and "Show previous" buttons at the same time.
    if (quickExperimentController.isShowPreviousEnabled()) {
      previousRepliesView.get().setVisibility(View.GONE);
    } else {
      moreRepliesView.get().setVisibility(View.GONE);
    }

    int totalReplies = GraphQLHelper.getTotalCommentsCount(parentComment.getFeedback());
    // Example: a total of 10 with 3 visible replies gives 7 remaining; if 10 or more replies are
    // visible, no label is shown.
    int remaining = totalReplies - visibleTopLevelComments.size();
    if (remaining <= 0) {
      return;
    }

    final String replyCommentId = reply.getId();
    // The previous label goes only on the first visible reply and the more label only on the last,
    // so other replies in the list show neither.
    if (quickExperimentController.isShowPreviousEnabled() &&
        StringUtil.equal(visibleTopLevelComments.get(0).getId(), replyCommentId)) {
      FbTextView previousRepliesTextView = (FbTextView) previousRepliesView.get();
      previousRepliesTextView.setVisibility(View.VISIBLE);
      // The remaining count picks the plural form and also fills the number, so 7 selects the
      // plural text with 7 inserted.
      previousRepliesTextView.setText(getResources().getQuantityString(
          R.plurals.view_previous_replies, remaining, remaining));
    } else if (quickExperimentController.isShowMoreEnabled() &&
        StringUtil.equal(visibleTopLevelComments.get(visibleTopLevelComments.size() - 1).getId(), replyCommentId)) {
      FbTextView moreRepliesTextView = (FbTextView) moreRepliesView.get();
      moreRepliesTextView.setVisibility(View.VISIBLE);
      moreRepliesTextView.setText(getResources().getQuantityString(
          R.plurals.view_more_replies, remaining, remaining));
    }
  }

  final void openReplyList() {
    Preconditions.checkNotNull(parentComment);
    eventBus.post(
        new FlyoutEvents$OpenReplyListEvent(parentComment.getFeedback()));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_news_feed_flyout_comment_reply_row_view;
  }

  private static <T extends View> void inject(T provider) {
    // The injector is looked up from the view's own context.
    FeedFlyoutCommentReplyView.injectFields(provider, provider.getContext());
  }

  private static void injectFields(Object object, Context context) {
    FbInjector fbInjector = FbInjector.get(context);
    ((FeedFlyoutCommentReplyView)object).quickExperimentController =
        ThreadedCommentPreviewQuickExperimentController.getInstance(fbInjector);
  }

}

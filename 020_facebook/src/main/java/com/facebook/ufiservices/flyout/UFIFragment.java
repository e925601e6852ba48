/*
 * Shows the top-level comment list of a feedback object on top of BaseUFIFragment, which this
 * class supplies with its layout, hint, empty-list and progress strings and with a comments
 * adapter from the factory. Two subscribers link it to reply threads. An open-reply-list event
 * pushes a UFIReplyFragment for the reply's feedback. A reply-done event writes that thread's
 * updated feedback back into the matching comment and redraws the list. After the base class sets
 * up a header or shows fetched comments, the same feedback is reposted as a SetupHeaderViewEvent
 * on the flyout event bus, tagged with this fragment's flyout type.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.R;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GeneratedGraphQLComment$Builder;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.facebook.ufiservices.event.FlyoutEvents$CommentReplyDoneEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentReplyDoneEventSubscriber;
import com.facebook.ufiservices.event.FlyoutEvents$OpenReplyListEvent;
import com.facebook.ufiservices.event.FlyoutEvents$OpenReplyListEventSubscriber;
import com.facebook.ufiservices.event.FlyoutEvents$SetupHeaderViewEvent;
import com.facebook.ufiservices.event.FlyoutEvents$SetupHeaderViewEvent$FeedbackAction;
import com.facebook.ufiservices.event.FlyoutEvents$SetupHeaderViewEvent$FeedbackSource;
import com.facebook.ufiservices.flyout.adapters.BaseFlyoutCommentsFlyoutAdapter;
import com.facebook.ufiservices.flyout.adapters.FlyoutAdapterFactory;
import com.facebook.ufiservices.flyout.adapters.FlyoutCommentsAdapter;
import com.facebook.ufiservices.flyout.params.FlyoutParams;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

public class UFIFragment extends BaseUFIFragment implements UFIContentFragment {
    private OpenReplyListEventSubscriber openReplyListSubscriber;
    private CommentReplyDoneEventSubscriber commentReplyDoneSubscriber;

    /**
     * Hands off to createCommentsAdapter, whose return type is the narrower FlyoutCommentsAdapter;
     * a subclass that overrides that method changes what the base class receives here.
     */
    protected BaseFlyoutCommentsFlyoutAdapter createAdapter(FlyoutAdapterFactory adapterFactory,
            PagedCommentCollection pagedCommentCollection, FlyoutParams flyoutParams, UFIFlyoutFragment$FlyoutType flyoutType) {
        return createCommentsAdapter(adapterFactory, pagedCommentCollection, flyoutParams, flyoutType);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ufi_layout_comments;
    }

    @Override
    protected int getCommentHintResId() {
        return R.string.write_comment;
    }

    @Override
    protected int getNoCommentsTextResId() {
        return R.string.feed_flyout_no_comments;
    }

    @Override
    protected int getProgressMessageResId() {
        return R.string.feed_deleting_comment;
    }

    protected FlyoutCommentsAdapter createCommentsAdapter(FlyoutAdapterFactory adapterFactory,
            PagedCommentCollection pagedCommentCollection, FlyoutParams flyoutParams, UFIFlyoutFragment$FlyoutType flyoutType) {
        return adapterFactory.newCommentsAdapter(pagedCommentCollection, flyoutParams, flyoutType);
    }

    @Override
    protected int getHintStringResId() {
        return R.string.commenter_write_comment_in_page_voice;
    }

    @Override
    protected void registerEventSubscribers(FbEventSubscriberListManager fbEventSubscriberList) {
        super.registerEventSubscribers(fbEventSubscriberList);
        // Each subscriber is made once and then reused, so repeated register and unregister calls
        // work with the same instance. That same object is what unregisterEventSubscribers passes
        // to removeSubscribers.
        if (this.openReplyListSubscriber == null) {
            this.openReplyListSubscriber = new OpenReplyListEventSubscriber();
        }
        fbEventSubscriberList.add(this.openReplyListSubscriber);
        if (this.commentReplyDoneSubscriber == null) {
            this.commentReplyDoneSubscriber = new CommentReplyDoneEventSubscriber();
        }
        // This subscriber goes on the flyout event bus, not the list manager, so
        // unregisterEventSubscribers leaves it registered. It is removed only in onDestroy(), which lets a
        // CommentReplyDoneEvent reach this fragment after its list subscribers are gone.
        getEventBus().register(this.commentReplyDoneSubscriber);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the reply-done subscriber is unregistered here, since the open-reply-list one
        // leaves with the list manager in unregisterEventSubscribers. The check skips the call
        // when no bus is available.
        if (getEventBus() != null) {
            getEventBus().unregister(this.commentReplyDoneSubscriber);
        }
    }

    @Override
    protected void unregisterEventSubscribers(FbEventSubscriberListManager fbEventSubscriberList) {
        super.unregisterEventSubscribers(fbEventSubscriberList);
        fbEventSubscriberList.removeSubscribers(this.openReplyListSubscriber);
    }

    /**
     * Opens one level deeper: the new fragment gets the reply's feedback, this fragment's logging
     * params and showKeyboard false, and is then handed to showContentFragment.
     */
    private void showReplies(GraphQLFeedback reply) {
        UFIReplyFragment replyFragment = new UFIReplyFragment();
        replyFragment.setArguments(new UFIParamsBuilder().setShowKeyboard(false).setLoggingParams(getLoggingParams()).setFeedback(reply).build());
        showContentFragment((UFIContentFragment) replyFragment);
    }

    private void postSetupHeaderEvent(GraphQLFeedback feedback, FlyoutEvents$SetupHeaderViewEvent$FeedbackSource source, FlyoutEvents$SetupHeaderViewEvent$FeedbackAction action) {
        // A null feedback posts nothing, so header listeners never receive an event without
        // feedback.
        if (feedback != null) {
            getEventBus().post(new FlyoutEvents$SetupHeaderViewEvent(feedback, source, action, getFlyoutType()));
        }
    }

    @Override
    protected void onHeaderViewFinished(GraphQLFeedback feedback, FlyoutEvents$SetupHeaderViewEvent$FeedbackSource source, FlyoutEvents$SetupHeaderViewEvent$FeedbackAction action) {
        super.onHeaderViewFinished(feedback, source, action);
        postSetupHeaderEvent(feedback, source, action);
    }

    @Override
    protected void onSetupHeaderView(GraphQLFeedback feedback, FlyoutEvents$SetupHeaderViewEvent$FeedbackSource source, FlyoutEvents$SetupHeaderViewEvent$FeedbackAction action) {
        super.onSetupHeaderView(feedback, source, action);
        postSetupHeaderEvent(feedback, source, action);
    }

    @Override
    protected void showFetchedComments(GraphQLFeedback feedback) {
        super.showFetchedComments(feedback);
        // Fetched comments carry no source, so UNSET is sent together with the FETCH_PREV_COMMENTS
        // action.
        postSetupHeaderEvent(feedback, FlyoutEvents$SetupHeaderViewEvent$FeedbackSource.UNSET, FlyoutEvents$SetupHeaderViewEvent$FeedbackAction.FETCH_PREV_COMMENTS);
    }

    class CommentReplyDoneEventSubscriber extends FlyoutEvents$CommentReplyDoneEventSubscriber {

        // Puts the updated reply feedback into the matching comment and refreshes the list
        @Override
        public void onEvent(FlyoutEvents$CommentReplyDoneEvent commentReplyDoneEvent) {
            // All five checks must pass, or the event is dropped. The collection, the adapter, the
            // event's feedback and its legacy post id must be non-null, and that id must name a
            // comment already in the collection. For example, when the reply thread for comment id
            // c1 is left, only a collection holding c1 is changed.
            if (getCommentCollection() != null && getCommentsAdapter() != null && commentReplyDoneEvent.feedback != null && commentReplyDoneEvent.feedback.getLegacyApiPostId() != null && getCommentCollection().getCommentById(commentReplyDoneEvent.feedback.getLegacyApiPostId()) != null) {
                // The comment is rebuilt through its builder with the event's feedback set in
                // place of the old one, and the result is passed to updateComment.
                GraphQLComment comment = GeneratedGraphQLComment$Builder.toBuilder(getCommentCollection().getCommentById(commentReplyDoneEvent.feedback.getLegacyApiPostId())).setFeedback(commentReplyDoneEvent.feedback).build();
                getCommentCollection().updateComment(comment);
                // The adapter is told the data changed so the list redraws from the updated
                // collection.
                getCommentsAdapter().notifyDataSetChanged();
            }
        }
    }

    class OpenReplyListEventSubscriber extends FlyoutEvents$OpenReplyListEventSubscriber {

        @Override
        public void onEvent(FlyoutEvents$OpenReplyListEvent openReplyListEvent) {
            // A null or empty id fails with IllegalArgumentException and the message below, so no
            // reply fragment is opened. A null feedback fails earlier, with NullPointerException.
            Preconditions.checkArgument(!Strings.isNullOrEmpty(openReplyListEvent.feedback.getId()), "Cannot show replies for reply without an ID");
            showReplies(openReplyListEvent.feedback);
        }
    }
}

package com.facebook.ufiservices.flyout;

import android.os.Bundle;
import android.view.View;

import com.facebook.R;
import com.facebook.api.ufiservices.common.AddCommentParams;
import com.facebook.api.ufiservices.common.AddCommentParams$Builder;
import com.facebook.api.ufiservices.common.CommentOrderType;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.ufiservices.cache.PendingFeedback;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.facebook.ufiservices.event.FlyoutEvents$CommentReplyDoneEvent;
import com.facebook.ufiservices.flyout.adapters.BaseFlyoutCommentsFlyoutAdapter;
import com.facebook.ufiservices.flyout.adapters.FlyoutAdapterFactory;
import com.facebook.ufiservices.flyout.adapters.FlyoutReplyAdapter;
import com.facebook.ufiservices.flyout.params.FlyoutParams;

/**
 * Reply-thread content. It reports its feedback back through CommentReplyDoneEvent so that the
 * parent UFIFragment can update the matching comment.
 */
public class UFIReplyFragment extends BaseUFIFragment implements UFIContentFragment {
    private View repliesSwitchView;

    @Override
    protected BaseFlyoutCommentsFlyoutAdapter createCommentsAdapter(FlyoutAdapterFactory adapterFactory, PagedCommentCollection pagedCommentCollection, FlyoutParams flyoutParams, UFIFlyoutFragment$FlyoutType flyoutType) {
        return createReplyAdapter(adapterFactory, pagedCommentCollection, flyoutParams, flyoutType);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ufi_layout_reply;
    }

    protected CommentOrderType getCommentOrderType() {
        // Replies are listed chronologically.
        return CommentOrderType.CHRONOLOGICAL_ORDER;
    }

    @Override
    protected int getCommentHintResId() {
        return R.string.write_reply;
    }

    @Override
    protected int getNoCommentsTextResId() {
        return R.string.feed_flyout_no_replies;
    }

    @Override
    protected int getProgressMessageResId() {
        return R.string.feed_deleting_reply;
    }

    protected FlyoutReplyAdapter createReplyAdapter(FlyoutAdapterFactory adapterFactory, PagedCommentCollection pagedCommentCollection, FlyoutParams flyoutParams, UFIFlyoutFragment$FlyoutType flyoutType) {
        return adapterFactory.newReplyAdapter(pagedCommentCollection, flyoutParams, flyoutType);
    }

    @Override
    protected int getHintStringResId() {
        return R.string.commenter_write_reply_in_page_voice;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.repliesSwitchView = findViewById(R.id.replies_switch_view_holder);
        this.repliesSwitchView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on every onResume(), not only on first creation.
        fetchFeedbackData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posted on every onPause(), carrying the current feedback. UFIFragment ignores it when that
        // feedback or its comment id is null, or when the comment is not in its collection.
        getEventBus().post(new FlyoutEvents$CommentReplyDoneEvent(getFeedback()));
    }

    @Override
    protected AddCommentParams$Builder buildAddCommentParams(String requestId, PendingFeedback pendingFeedback, FeedbackLoggingParams feedbackLoggingParams, String sourceSurface) {
        // Story, target and feedback ids all come from the pending input: the thread's post is the
        // comment replied to. The silent and private
        // flags are sent as the string "false" through Boolean.toString, not as booleans.
        return AddCommentParams.newBuilder().setStoryId(pendingFeedback.getInputEntry().legacyApiPostId).setTargetId(pendingFeedback.getInputEntry().legacyApiPostId).setFeedbackId(pendingFeedback.getInputEntry().feedbackId).setComment(pendingFeedback.getPendingComment()).setLoggingParams(feedbackLoggingParams).setRequestId(requestId).setIsSilent(Boolean.toString(false)).setIsPrivate(Boolean.toString(false)).setSourceSurface(sourceSurface);
    }
}

/*
 * Opens the edit history of a comment, which requires the comment to have a non-empty ID.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.ufiservices.event.FlyoutEvents$OpenCommentEditHistoryEvent;
import com.facebook.ufiservices.event.FlyoutEvents$OpenCommentEditHistoryEventSubscriber;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

class BaseUFIFragment$OpenCommentEditHistoryEventSubscriber extends FlyoutEvents$OpenCommentEditHistoryEventSubscriber {
    final BaseUFIFragment fragment;

    BaseUFIFragment$OpenCommentEditHistoryEventSubscriber(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    @Override
    public void onEvent(FlyoutEvents$OpenCommentEditHistoryEvent openCommentEditHistoryEvent) {
        // An ID of null or "" fails this check with an IllegalArgumentException, so
        // openEditHistory is never reached.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(openCommentEditHistoryEvent.comment.getId()), "Cannot show edit history for comment without an ID");
        BaseUFIFragment.openEditHistory(this.fragment, openCommentEditHistoryEvent.comment.getId());
    }
}

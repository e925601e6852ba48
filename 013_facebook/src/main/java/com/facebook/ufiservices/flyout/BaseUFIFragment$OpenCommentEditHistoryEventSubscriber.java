/*
 * Opens the edit history of a comment by id, and refuses comments whose id is null or empty.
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
        // checkArgument throws IllegalArgumentException with this message when the id is missing,
        // so openEditHistory only receives a non-empty id.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(openCommentEditHistoryEvent.comment.getId()), "Cannot show edit history for comment without an ID");
        this.fragment.openEditHistory(openCommentEditHistoryEvent.comment.getId());
    }
}

/*
 * Callback for the hide-item mutation started by InfoReviewHandler.hideItem; it keeps the item so
 * that a failure can be reported with the item's token.
 */
package com.facebook.timeline.inforeview;

import com.facebook.timeline.protocol.TimelineInfoReviewGraphQLInterfaces$InfoReviewItemFragment;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class InfoReviewHandler$1 implements FutureCallback {
    final TimelineInfoReviewGraphQLInterfaces$InfoReviewItemFragment item;
    final InfoReviewHandler handler;

    InfoReviewHandler$1(InfoReviewHandler infoReviewHandler, TimelineInfoReviewGraphQLInterfaces$InfoReviewItemFragment infoReviewItemFragment) {
        this.handler = infoReviewHandler;
        this.item = infoReviewItemFragment;
    }

    @Override
    public void onSuccess(@Nullable Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
        // The item was already marked hidden locally before the request, and this path does not
        // undo that; it only files a soft report.
        this.handler.fbErrorReporter.softReport("InfoReviewHandler.hide_failed", "Hide failed for info review item " + this.item.getItemToken());
    }
}

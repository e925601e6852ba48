/*
 * Positive-button listener of the delete confirmation dialog, and the step that actually deletes.
 * It builds delete parameters from the captured page id and curation surface, always sets the
 * mechanism to the edit menu, and passes them with the context and analytics tag to the
 * controller's delete handler.
 */
package com.facebook.reviews.controller;

import android.content.Context;
import android.content.DialogInterface;

import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.pagesprotocol.DeletePageReviewParams;

class ReviewRowViewController$11 implements DialogInterface.OnClickListener {
    final Context context;
    final String pageId;
    final CurationSurface curationSurface;
    final AnalyticsTag analyticsTag;
    final ReviewRowViewController controller;

    ReviewRowViewController$11(ReviewRowViewController reviewRowViewController, Context context, String pageId, CurationSurface curationSurface, AnalyticsTag analyticsTag) {
        this.controller = reviewRowViewController;
        this.context = context;
        this.pageId = pageId;
        this.curationSurface = curationSurface;
        this.analyticsTag = analyticsTag;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and button arguments are ignored. The handler is taken from Lazy.get() here,
        // when a delete is confirmed, not when the controller is built.
        this.controller.deleteReviewHandler.get().deleteReview(this.context, new DeletePageReviewParams(this.pageId, CurationMechanism.EDIT_MENU, this.curationSurface), this.analyticsTag);
    }
}

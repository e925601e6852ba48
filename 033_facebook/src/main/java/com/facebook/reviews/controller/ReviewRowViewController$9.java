/*
 * Menu item listener for the owner's edit option. It captures the context, review, page id, page
 * name and curation surface when the owner menu is built. When the item is selected, it asks the
 * controller to launch the edit composer with those values.
 */
package com.facebook.reviews.controller;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.analytics.CurationSurface;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;

class ReviewRowViewController$9 implements MenuItem.OnMenuItemClickListener {
    final Context context;
    final ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback;
    final String pageId;
    final String pageName;
    final CurationSurface curationSurface;
    final ReviewRowViewController controller;

    ReviewRowViewController$9(ReviewRowViewController reviewRowViewController, Context context, ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback, String pageId, String pageName, CurationSurface curationSurface) {
        this.controller = reviewRowViewController;
        this.context = context;
        this.reviewWithFeedback = reviewWithFeedback;
        this.pageId = pageId;
        this.pageName = pageName;
        this.curationSurface = curationSurface;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        this.controller.launchEditComposer(this.context, this.reviewWithFeedback, this.pageId, this.pageName, this.curationSurface);
        // Returning true tells the menu the click was handled. The captured context is later cast
        // to Activity, so the menu must be built from an Activity context.
        return true;
    }
}

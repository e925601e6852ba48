/*
 * Menu item listener for the owner's delete option. Selecting it deletes nothing directly: it asks
 * the controller to show a confirmation dialog. The context, page id, curation surface and
 * analytics tag captured when the owner menu was built are passed along unchanged.
 */
package com.facebook.reviews.controller;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.tagging.AnalyticsTag;

class ReviewRowViewController$10 implements MenuItem.OnMenuItemClickListener {
    final Context context;
    final String pageId;
    final CurationSurface curationSurface;
    final AnalyticsTag analyticsTag;
    final ReviewRowViewController controller;

    ReviewRowViewController$10(ReviewRowViewController reviewRowViewController, Context context, String pageId, CurationSurface curationSurface, AnalyticsTag analyticsTag) {
        this.controller = reviewRowViewController;
        this.context = context;
        this.pageId = pageId;
        this.curationSurface = curationSurface;
        this.analyticsTag = analyticsTag;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        this.controller.confirmDelete(this.context, this.pageId, this.curationSurface, this.analyticsTag);
        // Returning true marks the menu click as handled by this listener.
        return true;
    }
}

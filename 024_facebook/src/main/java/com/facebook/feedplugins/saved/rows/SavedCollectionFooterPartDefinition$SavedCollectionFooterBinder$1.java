/*
 * Handles a tap on the saved-collection footer by logging the click and then navigating from the
 * see-all URL. It reads the unit and the part definition's collaborators through the binder it was
 * built with, at click time.
 */
package com.facebook.feedplugins.saved.rows;

import android.view.View;

import com.facebook.saved.analytics.SaveAnalyticsLogger;

class SavedCollectionFooterPartDefinition$SavedCollectionFooterBinder$1 implements View.OnClickListener {
    final SavedCollectionFooterPartDefinition$SavedCollectionFooterBinder binder;

    SavedCollectionFooterPartDefinition$SavedCollectionFooterBinder$1(SavedCollectionFooterPartDefinition$SavedCollectionFooterBinder binder) {
        this.binder = binder;
    }

    // Opens the saved dashboard for links pointing at it, otherwise follows the link.
    @Override
    public void onClick(View view) {
        // Logging comes first, so the click is reported on both navigation branches.
        SavedCollectionFooterPartDefinition$SavedCollectionFooterBinder.callLogClick(this.binder, this.binder.unit);
        // One see-all URL both picks the branch and, on the else path, is the target. For example,
        // a path of /saved/ takes the first branch and never reaches the URI handler.
        if (SavedCollectionFooterPartDefinition$SavedCollectionFooterBinder.callIsSavedUri(this.binder.unit.getSeeAllModel().url)) {
            this.binder.partDefinition.saveButtonUtils.openSavedCollection(view.getContext(), this.binder.unit.getSavedCollection(), SaveAnalyticsLogger.Referer.MOBILE_NETEGO_SEE_ALL_LINK);
        } else {
            this.binder.partDefinition.uriIntentHandler.open(view.getContext(), this.binder.unit.getSeeAllModel().url);
        }
    }
}

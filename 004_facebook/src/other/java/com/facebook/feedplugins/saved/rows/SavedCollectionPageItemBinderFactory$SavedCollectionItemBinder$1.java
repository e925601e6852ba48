/*
 * Click listener for an item's save button that logs an action-link click event, built on each
 * click from the item's tracking codes and collection id.
 */
package com.facebook.feedplugins.saved.rows;

import android.view.View;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;

class SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder$1 implements View.OnClickListener {
    final SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder binder;

    SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder$1(SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder savedCollectionItemBinder) {
        this.binder = savedCollectionItemBinder;
    }

    @Override
    public void onClick(View v) {
        NewsFeedAnalyticsEventBuilder builder = this.binder.factory.newsFeedAnalyticsEventBuilder;
        // The event is created at click time, not at prepare time, so it reads the binder's model
        // as it stands when the user clicks.
        HoneyClientEvent event = NewsFeedAnalyticsEventBuilder.createEvent(this.binder.model.getTrackingCodes(), this.binder.model.getCollectionId(), "saved_collection_ego_item_action_link_clicked");
        this.binder.factory.analyticsLogger.logClientEvent(event);
    }
}

/*
 * Click handler passed to the save button in bind. Each click builds an analytics event from the
 * bound model's tracking codes and logging id under the action-link-clicked name, then reports it
 * through the factory's logger.
 */
package com.facebook.feedplugins.saved.rows;

import android.view.View;

import com.facebook.analytics.logger.HoneyClientEvent;

class SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder$1
  implements View.OnClickListener
{
  final SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder binder;

  SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder$1(SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder binder)
  {
    this.binder = binder;
  }

  @Override
  public void onClick(View view)
  {
    // The event is built at click time, so it reflects whatever model the binder holds when the
    // click happens.
    HoneyClientEvent event = this.binder.factory.analyticsEventBuilder.buildEvent(this.binder.model.getTrackingCodes(), this.binder.model.getLoggingId(), "saved_collection_ego_item_action_link_clicked");
    this.binder.factory.analyticsLogger.reportEvent(event);
  }
}

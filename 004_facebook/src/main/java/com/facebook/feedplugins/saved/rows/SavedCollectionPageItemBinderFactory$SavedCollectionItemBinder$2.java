/*
 * Click listener for an item's image or text area. It opens the item's profile through the owning
 * binder and then logs the analytics event it was built with, so each listener instance reports
 * one fixed event.
 */
package com.facebook.feedplugins.saved.rows;

import android.view.View;

import com.facebook.analytics.logger.HoneyClientEvent;

class SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder$2 implements View.OnClickListener {
    final SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder binder;
    final HoneyClientEvent event;

    SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder$2(SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder savedCollectionItemBinder, HoneyClientEvent honeyClientEvent) {
        this.binder = savedCollectionItemBinder;
        this.event = honeyClientEvent;
    }

    @Override
    public void onClick(View v) {
        // Navigation runs first; if it throws, the event below is not reported.
        SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder.access$1500(this.binder, v);
        this.binder.factory.analyticsLogger.reportEvent(this.event);
    }
}

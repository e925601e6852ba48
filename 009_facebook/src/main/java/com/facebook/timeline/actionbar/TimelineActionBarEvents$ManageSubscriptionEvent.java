/*
 * Event for managing a subscription. Besides the person action bar items stored by the shared
 * base, it holds a View given as the constructor's first argument and exposes it through
 * getSubscriptionView.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;
import android.view.View;

import com.facebook.timeline.widget.actionbar.PersonActionBarItems;

public class TimelineActionBarEvents$ManageSubscriptionEvent extends TimelineActionBarEvents$TimelineActionBarEventBase {
    private final View subscriptionView;

    public TimelineActionBarEvents$ManageSubscriptionEvent(View view, ParcelUuid parcelUuid, PersonActionBarItems personActionBarItems) {
        super(personActionBarItems);
        this.subscriptionView = view;
    }

    public final View getSubscriptionView() {
        return this.subscriptionView;
    }
}

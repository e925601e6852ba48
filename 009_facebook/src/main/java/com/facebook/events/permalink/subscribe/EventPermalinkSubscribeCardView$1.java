/*
 * Click handler for the card's action text that toggles the profile's calendar subscription. It
 * sends the mutation for the new status and stores the matching local status on the view. It then
 * redraws the action view so that the text, color and glyph follow the new state.
 */
package com.facebook.events.permalink.subscribe;

import android.view.View;

import com.facebook.graphql.calls.ProfileSetEventsCalendarSubscriptionStatusInputData;
import com.facebook.graphql.calls.ProfileSetEventsCalendarSubscriptionStatusInputData$SubscriptionStatus;
import com.facebook.graphql.enums.GraphQLEventsCalendarSubscriptionStatus;

class EventPermalinkSubscribeCardView$1 implements View.OnClickListener {
    final EventPermalinkSubscribeCardView this$0;

    EventPermalinkSubscribeCardView$1(EventPermalinkSubscribeCardView this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View view) {
        // Only NONE turns into LOCAL. Any other status, including null, is treated as subscribed
        // and turns into NONE, so LOCAL flips back to NONE.
        if (this.this$0.subscriptionStatus == GraphQLEventsCalendarSubscriptionStatus.NONE) {
            this.this$0.setGraphQLSubscriptionStatus(ProfileSetEventsCalendarSubscriptionStatusInputData$SubscriptionStatus.LOCAL);
            this.this$0.subscriptionStatus = GraphQLEventsCalendarSubscriptionStatus.LOCAL;
        } else {
            this.this$0.setGraphQLSubscriptionStatus(ProfileSetEventsCalendarSubscriptionStatusInputData$SubscriptionStatus.NONE);
            this.this$0.subscriptionStatus = GraphQLEventsCalendarSubscriptionStatus.NONE;
        }
        // The view is redrawn right after the mutation is issued; nothing here waits for the
        // server's answer.
        this.this$0.updateActionView();
    }
}

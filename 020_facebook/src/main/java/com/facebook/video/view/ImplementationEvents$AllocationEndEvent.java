/*
 * Carries no data and is posted once the new player, its texture view and its surface listener are
 * set up. dispatch forwards the event to onAllocationEnd, and the one static instance is reused.
 */
package com.facebook.video.view;

import com.facebook.common.eventbus.TypedEvent;

public class ImplementationEvents$AllocationEndEvent extends TypedEvent<ImplementationEvents$AllocationEndEvent$Handler> {
    public static ImplementationEvents$AllocationEndEvent INSTANCE;

    @Override
    public void dispatch(ImplementationEvents$AllocationEndEvent$Handler handler) {
        handler.onAllocationEnd(this);
    }

    static {
        INSTANCE = new ImplementationEvents$AllocationEndEvent();
    }
}

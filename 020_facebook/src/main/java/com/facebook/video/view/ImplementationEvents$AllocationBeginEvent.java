/*
 * Carries no data and is posted just before a new media player is created. dispatch forwards the
 * event to the handler's onAllocationBegin, and the one static instance is reused for every post.
 */
package com.facebook.video.view;

import com.facebook.common.eventbus.TypedEvent;

public class ImplementationEvents$AllocationBeginEvent extends TypedEvent<ImplementationEvents$AllocationBeginEvent$Handler> {
    public static ImplementationEvents$AllocationBeginEvent INSTANCE;

    @Override
    public void dispatch(ImplementationEvents$AllocationBeginEvent$Handler handler) {
        handler.onAllocationBegin(this);
    }

    static {
        INSTANCE = new ImplementationEvents$AllocationBeginEvent();
    }
}

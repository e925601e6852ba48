/*
 * Receives the allocation-begin event when the event bus dispatches it to a handler.
 */
package com.facebook.video.view;

import com.facebook.common.eventbus.TypedHandler;

public interface ImplementationEvents$AllocationBeginEvent$Handler extends TypedHandler {
    void onAllocationBegin(ImplementationEvents$AllocationBeginEvent event);
}

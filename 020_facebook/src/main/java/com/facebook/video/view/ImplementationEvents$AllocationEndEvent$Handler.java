/*
 * Receives the allocation-end event when the event bus dispatches it to a handler.
 */
package com.facebook.video.view;

import com.facebook.common.eventbus.TypedHandler;

public interface ImplementationEvents$AllocationEndEvent$Handler extends TypedHandler {
    void onAllocationEnd(ImplementationEvents$AllocationEndEvent event);
}

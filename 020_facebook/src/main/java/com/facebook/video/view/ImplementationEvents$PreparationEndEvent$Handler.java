/*
 * Receives the preparation-end event when the event bus dispatches it to a handler.
 */
package com.facebook.video.view;

import com.facebook.common.eventbus.TypedHandler;

public interface ImplementationEvents$PreparationEndEvent$Handler extends TypedHandler {
    void onPreparationEnd(ImplementationEvents$PreparationEndEvent event);
}

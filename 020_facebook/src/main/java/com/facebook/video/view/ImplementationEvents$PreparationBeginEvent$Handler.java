/*
 * Receives the preparation-begin event when the event bus dispatches it to a handler.
 */
package com.facebook.video.view;

import com.facebook.common.eventbus.TypedHandler;

public interface ImplementationEvents$PreparationBeginEvent$Handler extends TypedHandler {
    void onPreparationBegin(ImplementationEvents$PreparationBeginEvent event);
}

/*
 * Carries no data and is posted after the player exists and before its data source is set and
 * asynchronous preparation starts. dispatch forwards the event to onPreparationBegin, and one
 * shared instance is reused.
 */
package com.facebook.video.view;

import com.facebook.common.eventbus.TypedEvent;

public class ImplementationEvents$PreparationBeginEvent extends TypedEvent<ImplementationEvents$PreparationBeginEvent$Handler> {
    public static ImplementationEvents$PreparationBeginEvent INSTANCE;

    @Override
    public void dispatch(ImplementationEvents$PreparationBeginEvent$Handler handler) {
        handler.onPreparationBegin(this);
    }

    static {
        INSTANCE = new ImplementationEvents$PreparationBeginEvent();
    }
}

/*
 * Carries no data and is posted from the prepared listener after the playback listeners are
 * installed and before the prepare callback runs. dispatch forwards the event to onPreparationEnd,
 * and one instance is reused.
 */
package com.facebook.video.view;

import com.facebook.common.eventbus.TypedEvent;

public class ImplementationEvents$PreparationEndEvent extends TypedEvent<ImplementationEvents$PreparationEndEvent$Handler> {
    public static ImplementationEvents$PreparationEndEvent INSTANCE;

    @Override
    public void dispatch(ImplementationEvents$PreparationEndEvent$Handler handler) {
        handler.onPreparationEnd(this);
    }

    static {
        INSTANCE = new ImplementationEvents$PreparationEndEvent();
    }
}

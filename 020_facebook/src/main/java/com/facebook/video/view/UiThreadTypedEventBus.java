/*
 * Event bus that asserts it is on the UI thread each time post is called and then hands the event
 * to the normal bus. Posting from another thread therefore fails the assertion before any handler
 * is reached.
 */
package com.facebook.video.view;

import com.facebook.common.eventbus.TypedEvent;
import com.facebook.common.eventbus.TypedEventBus;
import com.facebook.common.eventbus.TypedHandler;
import com.facebook.common.executors.AndroidThreadUtil;

public class UiThreadTypedEventBus extends TypedEventBus {
    private final AndroidThreadUtil threadUtil;

    public UiThreadTypedEventBus(AndroidThreadUtil threadUtil) {
        this.threadUtil = threadUtil;
    }

    @Override
    public <HandlerType extends TypedHandler> void post(TypedEvent<HandlerType> event) {
        this.threadUtil.assertOnUiThread();
        super.post(event);
    }
}

/*
 * Creates MessengerUserUtils from the injector's ContentResolver and FbErrorReporter; provide
 * returns a new instance per call, and the singleton scope comes from the module binding.
 */
package com.facebook.messages.ipc;

import android.content.ContentResolver;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractProvider;

public final class MessengerUserUtilsAutoProvider extends AbstractProvider<MessengerUserUtils> {
    @Override
    public Object provide() {
        return createInstance();
    }

    public MessengerUserUtils createInstance() {
        return new MessengerUserUtils(getInstance(ContentResolver.class), getInstance(FbErrorReporter.class));
    }
}

/*
 * Injection provider that builds a ToastThreadUtil from the injected Context and the Handler bound
 * under the ForUiThread annotation; provide delegates to createInstance, giving a new instance per
 * call.
 */
package com.facebook.ui.toaster;

import android.content.Context;
import android.os.Handler;

import com.facebook.common.executors.ForUiThread;
import com.facebook.inject.AbstractProvider;

public final class ToastThreadUtilAutoProvider extends AbstractProvider<ToastThreadUtil> {
    @Override
    public Object provide() {
        return createInstance();
    }

    public ToastThreadUtil createInstance() {
        return new ToastThreadUtil(getInstance(Context.class), getInstanceWithAnnotation(Handler.class, ForUiThread.class));
    }
}

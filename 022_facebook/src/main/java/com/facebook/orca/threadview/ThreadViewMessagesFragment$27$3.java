/*
 * UI-thread handler for a failed sticker-pack lookup. It dismisses the progress indicator and
 * toasts the generic error message, while the error itself is reported by the loader callback.
 */
package com.facebook.orca.threadview;

import com.facebook.R;
import com.facebook.ui.toaster.ToastBuilder;

class ThreadViewMessagesFragment$27$3 implements Runnable {
    final ThreadViewMessagesFragment$27 callback;

    ThreadViewMessagesFragment$27$3(ThreadViewMessagesFragment$27 threadViewMessagesFragment_27) {
        this.callback = threadViewMessagesFragment_27;
    }

    @Override
    public void run() {
        this.callback.fragment.dismissProgress();
        this.callback.fragment.toaster.show(new ToastBuilder(this.callback.fragment.getResources().getString(R.string.generic_error_message)));
    }
}

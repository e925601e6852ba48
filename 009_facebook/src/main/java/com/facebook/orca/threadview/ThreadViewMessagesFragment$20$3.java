/*
 * UI-thread step for a failed sticker pack metadata load: it hides the sticker progress and shows
 * a toast with the generic error message, resolved through the fragment's host context.
 */
package com.facebook.orca.threadview;

import com.facebook.R;
import com.facebook.ui.toaster.ToastBuilder;

class ThreadViewMessagesFragment$20$3
    implements Runnable
{
    final ThreadViewMessagesFragment$20 callback;

    ThreadViewMessagesFragment$20$3(ThreadViewMessagesFragment$20 callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        this.callback.fragment.hideStickerProgress();
        this.callback.fragment.toaster.show(new ToastBuilder(this.callback.fragment.getHostContext().getString(R.string.generic_error_message)));
    }
}

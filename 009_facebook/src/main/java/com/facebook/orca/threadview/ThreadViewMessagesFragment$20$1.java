/*
 * Runnable queued on the UI thread by the sticker pack loader callback when a load starts; it
 * calls the fragment's onStickerPackLoaded.
 */
package com.facebook.orca.threadview;

class ThreadViewMessagesFragment$20$1
    implements Runnable
{
    final ThreadViewMessagesFragment$20 callback;

    ThreadViewMessagesFragment$20$1(ThreadViewMessagesFragment$20 callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        this.callback.fragment.onStickerPackLoaded();
    }
}

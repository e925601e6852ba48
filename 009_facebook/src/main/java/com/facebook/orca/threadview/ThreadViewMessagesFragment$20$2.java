/*
 * UI-thread step that finishes a successful sticker pack metadata load: it hides the sticker
 * progress, then acts on the pack's availability.
 */
package com.facebook.orca.threadview;

import com.facebook.R;
import com.facebook.stickers.client.StickerToPackMetadataLoader;
import com.facebook.ui.errordialog.ErrorDialogParams;

class ThreadViewMessagesFragment$20$2
    implements Runnable
{
    final ThreadViewMessagesFragment$20 callback;
    final StickerToPackMetadataLoader.Results results;

    ThreadViewMessagesFragment$20$2(ThreadViewMessagesFragment$20 callback, StickerToPackMetadataLoader.Results results)
    {
        this.callback = callback;
        this.results = results;
    }

    @Override
    public void run()
    {
        // Progress is hidden before branching, so every outcome below, including the error dialog,
        // runs with it already gone.
        this.callback.fragment.hideStickerProgress();
        // DOWNLOADED opens the pack in the composer by its id, IN_STORE shows the pack's store
        // entry, and any other availability shows an error dialog saying the pack is not
        // available.
        switch (this.results.availability)
        {
        case DOWNLOADED:
            this.callback.fragment.composeController.openStickerPack(this.results.stickerPack.getId());
            break;
        case IN_STORE:
            ThreadViewMessagesFragment.showStickerPackInStore(this.callback.fragment, this.results.stickerPack);
            break;
        default:
            this.callback.fragment.errorDialogs.show(ErrorDialogParams.newBuilder(this.callback.fragment.getHostContext()).setMessage(R.string.sticker_pack_not_available).build());
            break;
        }
    }
}

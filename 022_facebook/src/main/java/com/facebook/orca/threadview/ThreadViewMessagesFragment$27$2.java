/*
 * UI-thread handler for a successful sticker-pack lookup. It dismisses the progress indicator,
 * then acts on the pack's availability.
 */
package com.facebook.orca.threadview;

import com.facebook.R;
import com.facebook.stickers.client.StickerToPackMetadataLoader;
import com.facebook.ui.errordialog.ErrorDialogBuilder;

class ThreadViewMessagesFragment$27$2 implements Runnable {
    final StickerToPackMetadataLoader.Results results;
    final ThreadViewMessagesFragment$27 callback;

    ThreadViewMessagesFragment$27$2(ThreadViewMessagesFragment$27 threadViewMessagesFragment_27, StickerToPackMetadataLoader.Results results) {
        this.callback = threadViewMessagesFragment_27;
        this.results = results;
    }

    @Override
    public void run() {
        // Progress is dismissed before the switch, so it closes in every branch.
        this.callback.fragment.dismissProgress();
        // A downloaded pack opens in the composer by its id and a pack in the store is shown
        // there. Any other availability shows a not-available error dialog.
        switch (this.results.availability) {
            case DOWNLOADED:
                this.callback.fragment.composeController.openStickerPack(this.results.stickerPack.getId());
                return;
            case IN_STORE:
                ThreadViewMessagesFragment.showStickerPackInStore(this.callback.fragment, this.results.stickerPack);
                return;
            default:
                ErrorDialogBuilder.forContext(this.callback.fragment.getContext()).setMessage(R.string.sticker_pack_not_available).show();
                return;
        }
    }
}

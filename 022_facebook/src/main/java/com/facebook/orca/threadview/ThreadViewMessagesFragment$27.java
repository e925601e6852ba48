/*
 * Loader callback for looking up a sticker's pack metadata. Each callback that acts hops to the UI
 * thread through threadUtil. A load start triggers a sticker refresh, success runs the
 * availability handler with the results, and failure shows an error toast. Intermediate results
 * are ignored.
 */
package com.facebook.orca.threadview;

import com.facebook.common.loader.FbLoader;
import com.facebook.stickers.client.StickerToPackMetadataLoader;
import com.google.common.util.concurrent.ListenableFuture;

class ThreadViewMessagesFragment$27 implements FbLoader.Callback<StickerToPackMetadataLoader.Params, StickerToPackMetadataLoader.Results, Throwable> {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$27(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    @Override
    public void onLoadStarted(StickerToPackMetadataLoader.Params params, ListenableFuture<?> listenableFuture) {
        this.fragment.threadUtil.runOnUiThread(new ThreadViewMessagesFragment$27$1(this));
    }

    @Override
    public void onNewResult(StickerToPackMetadataLoader.Params params, StickerToPackMetadataLoader.Results results) {
    }

    @Override
    public void onLoadSucceeded(StickerToPackMetadataLoader.Params params, StickerToPackMetadataLoader.Results results) {
        this.fragment.threadUtil.runOnUiThread(new ThreadViewMessagesFragment$27$2(this, results));
    }

    public void onLoadFailed(StickerToPackMetadataLoader.Params params, Throwable th) {
        this.fragment.threadUtil.runOnUiThread(new ThreadViewMessagesFragment$27$3(this));
        // The soft report runs directly on the calling thread, not the UI thread. It includes the
        // sticker id from the params, so the failing lookup can be identified.
        this.fragment.errorReporter.softReport("ThreadViewMessagesFragment", "View sticker pack failed (id = " + params.stickerId + ")", th);
    }
}

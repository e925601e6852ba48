/*
 * Loader callback for sticker pack metadata. Each outcome is wrapped in a Runnable and posted
 * through the fragment's UI thread executor, so the fragment's views change only on the UI thread.
 * A start runs $20$1, a success runs $20$2 with the results, and a failure runs $20$3 and also
 * soft-reports the error with the pack id.
 */
package com.facebook.orca.threadview;

import com.facebook.common.loader.FbLoader;
import com.facebook.stickers.client.StickerToPackMetadataLoader;
import com.google.common.util.concurrent.ListenableFuture;

class ThreadViewMessagesFragment$20
    implements FbLoader.Callback
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$20(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    private void showProgress()
    {
        this.fragment.uiThreadExecutor.runOnUiThread(new ThreadViewMessagesFragment$20$1(this));
    }

    private void handleFailure(StickerToPackMetadataLoader.Params params, Throwable throwable)
    {
        this.fragment.uiThreadExecutor.runOnUiThread(new ThreadViewMessagesFragment$20$3(this));
        // The report runs on the calling thread after the error step is queued; a params.id of 42,
        // for example, gives the message "View sticker pack failed (id = 42)".
        this.fragment.logger.softReport("ThreadViewMessagesFragment", "View sticker pack failed (id = " + params.id + ")", throwable);
    }

    private void handleResults(StickerToPackMetadataLoader.Results results)
    {
        this.fragment.uiThreadExecutor.runOnUiThread(new ThreadViewMessagesFragment$20$2(this, results));
    }

    @Override
    public final void onLoadStarted(Object params, ListenableFuture future)
    {
        showProgress();
    }

    @Override
    public final void onLoadFailed(Object params, Object error)
    {
        // The casts assume the loader passes StickerToPackMetadataLoader.Params and a Throwable;
        // any other type throws ClassCastException here.
        handleFailure((StickerToPackMetadataLoader.Params)params, (Throwable)error);
    }

    @Override
    public final void onLoadSucceeded(Object params, Object result)
    {
        handleResults((StickerToPackMetadataLoader.Results)result);
    }

    /**
     * Intermediate results are ignored; only the start, the final success or a failure change the
     * UI.
     */
    @Override
    public final void onLoadUpdated(Object params, Object result)
    {
    }
}

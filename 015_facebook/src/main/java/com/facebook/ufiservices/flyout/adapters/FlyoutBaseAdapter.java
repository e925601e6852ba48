/*
 * Base for flyout adapters that, after the normal BaseAdapter notification, also tells an optional
 * FlyoutDataSetObserver that data changed, for both change and invalidation.
 */
package com.facebook.ufiservices.flyout.adapters;

import android.widget.BaseAdapter;

import com.facebook.widget.images.UrlImage;

public abstract class FlyoutBaseAdapter extends BaseAdapter
{
    /**
     * May be null; both notify methods then skip it.
     */
    protected FlyoutDataSetObserver dataSetObserver;
    private FlyoutBaseAdapter$FlyoutOnImageDownloadListener imageDownloadListener;

    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
        if (this.dataSetObserver != null)
            this.dataSetObserver.onDataChanged();
    }

    @Override
    public void notifyDataSetInvalidated()
    {
        super.notifyDataSetInvalidated();
        if (this.dataSetObserver != null)
            this.dataSetObserver.onDataChanged();
    }

    /**
     * Built on the first call and kept, so every row that asks shares one listener bound to this
     * adapter.
     */
    protected UrlImage.OnImageDownloadListener getImageDownloadListener() {
        if (this.imageDownloadListener == null) {
            this.imageDownloadListener = new FlyoutBaseAdapter$FlyoutOnImageDownloadListener(this);
        }

        return this.imageDownloadListener;
    }
}

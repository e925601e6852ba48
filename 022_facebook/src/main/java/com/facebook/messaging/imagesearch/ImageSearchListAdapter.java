/*
 * Feeds a grid with one UrlImage per ImageSearchUri: setResults swaps in a new list and
 * invalidates the views, and getView inflates or reuses a cell, then loads a thumbnail URL sized
 * to the cell's layout width. When the gate provider returns true, large images get width and
 * height query parameters that keep their aspect ratio. Otherwise the original thumbnail URL is
 * used.
 */
package com.facebook.messaging.imagesearch;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.R;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.images.UrlImage;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class ImageSearchListAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater layoutInflater;
    /**
     * Starts empty so getCount is 0 before the first setResults.
     */
    private List<ImageSearchUri> results = Collections.emptyList();
    @IsImageSearchViewsizePreviewEnabled
    private Provider<Boolean> viewsizePreviewEnabled;

    private static ImageSearchListAdapter createInstance(InjectorLike injector) {
        return new ImageSearchListAdapter(injector.getInstance(Context.class), LayoutInflaterMethodAutoProvider.getLayoutInflater(injector), Boolean_IsImageSearchViewsizePreviewEnabledGatekeeperAutoProvider.getViewsizePreviewEnabledProvider(injector));
    }

    /**
     * Returns a new adapter on every call; nothing is cached here.
     */
    public static ImageSearchListAdapter getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return getImageUri(position);
    }

    @Inject
    public ImageSearchListAdapter(Context context, LayoutInflater layoutInflater, @IsImageSearchViewsizePreviewEnabled Provider<Boolean> viewsizePreviewEnabled) {
        this.context = context;
        this.layoutInflater = layoutInflater;
        this.viewsizePreviewEnabled = viewsizePreviewEnabled;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.results.size();
    }

    /**
     * Keeps the caller's list itself and calls notifyDataSetInvalidated, so attached views drop
     * their old data.
     */
    public void setResults(List<ImageSearchUri> results) {
        this.results = results;
        notifyDataSetInvalidated();
    }

    public ImageSearchUri getImageUri(int position) {
        return this.results.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // Ids are positions, so an id does not stay tied to the same image after setResults.
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        UrlImage imageView;
        if (convertView == null) {
            imageView = (UrlImage) this.layoutInflater.inflate(R.layout.orca_image_search_item, parent, false);
        } else {
            imageView = (UrlImage) convertView;
        }
        ImageSearchUri imageSearchUri = this.results.get(position);
        // The cell's layout width serves as the target box for both dimensions.
        int imageViewSize = imageView.getLayoutParams().width;
        Uri imageThumbnailUri = computeThumbnailUri(imageSearchUri, imageViewSize);
        imageView.setImageParams(FetchImageParams.newBuilder(imageThumbnailUri).build());
        return imageView;
    }

    private Uri computeThumbnailUri(ImageSearchUri imageUri, int thumbnailSize) {
        // The gate is read on each call, so its current value applies to each cell as it is bound.
        if (!this.viewsizePreviewEnabled.get().booleanValue()) {
            return imageUri.thumbnailUri;
        }
        Uri uri = imageUri.thumbnailUri;
        int imageWidth = imageUri.width;
        int imageHeight = imageUri.height;
        // Images within 10% of the box on both sides keep the original URL: with size 100, a 105
        // by 90 image stays as is.
        if (imageWidth < thumbnailSize * 1.1d && imageHeight < thumbnailSize * 1.1d) {
            return uri;
        }
        double ratio = (double) imageWidth / imageHeight;
        // The longer side is set to the box size and the other is scaled by the ratio: size 100
        // and 400 by 200 (ratio 2) gives w 100, h 50, while 150 by 300 (ratio 0.5) gives w 50, h
        // 100.
        int w = imageWidth > imageHeight ? thumbnailSize : (int) (thumbnailSize * ratio);
        int h = imageWidth > imageHeight ? (int) (thumbnailSize / ratio) : thumbnailSize;
        return imageUri.thumbnailUri.buildUpon().appendQueryParameter("w", Integer.toString(w)).appendQueryParameter("h", Integer.toString(h)).build();
    }
}

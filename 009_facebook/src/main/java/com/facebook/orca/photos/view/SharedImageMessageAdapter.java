/*
 * Supplies photo message items to an adapter-backed view and pages in more images as the last
 * loaded item is shown. setThreadKey should come before setInitialItems, because the initial items
 * immediately start a fetch for that thread. That fetch is keyed by the attachment URL of the last
 * loaded item. getView requests the next page when it renders the last loaded position.
 * addFetchedImages appends a page and refreshes the view. Each item is shown in a
 * PhotoMessageView, reused when the view passes one back.
 */
package com.facebook.orca.photos.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.photos.service.PhotoMessageItem;
import com.facebook.orca.sharedimagelog.SharedImage;
import com.facebook.orca.sharedimagelog.SharedImageHistoryFetcher;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

public class SharedImageMessageAdapter extends BaseAdapter {
    SharedImageMessageAdapter$FetchResultListener fetchResultListener;
    /**
     * Set to the size of the list given to setInitialItems. getView fetches more only while fewer
     * items than this are loaded.
     */
    int imageCount;
    private final List<PhotoMessageItem> photoItems = Lists.newArrayList();
    /**
     * While false, addFetchedImages accepts pages; while true it drops them.
     */
    private boolean stopped = false;
    private final SharedImageHistoryFetcher historyFetcher;
    private ThreadKey threadKey;
    private Context context;

    private static SharedImageMessageAdapter createInstance(InjectorLike injectorLike) {
        return new SharedImageMessageAdapter((Context) injectorLike.getInstance(Context.class), (SharedImageHistoryFetcher) SharedImageHistoryFetcher.getInstance(injectorLike));
    }

    public static SharedImageMessageAdapter getInstance(InjectorLike injectorLike) {
        // Builds a new adapter on every call rather than sharing one.
        return createInstance(injectorLike);
    }

    @Override
    public Object getItem(int i) {
        return getPhotoItem(i);
    }

    @Inject
    public SharedImageMessageAdapter(Context context, SharedImageHistoryFetcher sharedImageHistoryFetcher) {
        this.context = context;
        this.historyFetcher = sharedImageHistoryFetcher;
    }

    @Override
    public int getCount() {
        return this.photoItems.size();
    }

    private PhotoMessageItem getPhotoItem(int i) {
        return this.photoItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the hash of the photo URI, so items with the same URI share an id.
        return getPhotoItem(i).getPhotoUri().hashCode();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PhotoMessageItem item = getPhotoItem(i);
        Preconditions.checkNotNull(item, "Null item in PhotoGalleryAdapter.getView");
        // A row handed back by the view is reused, and only its item is replaced below.
        PhotoMessageView photoMessageView = (PhotoMessageView) view;
        if (photoMessageView == null) {
            photoMessageView = new PhotoMessageView(this.context);
        }
        photoMessageView.setPhotoMessageItem(item);
        // Near the end of the loaded items, fetch more starting after the last one.
        if (this.photoItems.size() < this.imageCount && i >= this.photoItems.size() - 1) {
            fetchMoreImages(this.photoItems.get(this.photoItems.size() - 1).getAttachmentUrl());
        }
        return photoMessageView;
    }

    public final void setInitialItems(List<PhotoMessageItem> list) {
        // Only the first non-empty call takes effect, so repeating it cannot duplicate items. An
        // empty list leaves the adapter empty and fetches nothing.
        if (this.photoItems.isEmpty()) {
            this.photoItems.addAll(list);
            this.imageCount = this.photoItems.size();
            if (!this.photoItems.isEmpty()) {
                fetchMoreImages(this.photoItems.get(this.photoItems.size() - 1).getAttachmentUrl());
            }
        }
    }

    private void fetchMoreImages(String str) {
        // Without an anchor URL no fetch is made. The result goes to an anonymous callback that
        // holds this adapter.
        if (!StringUtil.isEmpty((CharSequence) str)) {
            this.historyFetcher.fetchImages(this.threadKey, str, new SharedImageMessageAdapter$1(this));
        }
    }

    public final void addFetchedImages(ImmutableList<SharedImage> immutableList) {
        // An empty page changes nothing and skips the redraw.
        if (!this.stopped && immutableList.size() != 0) {
            this.photoItems.addAll(immutableList);
            notifyDataSetChanged();
        }
    }

    public final void setThreadKey(ThreadKey threadKey) {
        this.threadKey = threadKey;
    }

    public final void setFetchResultListener(SharedImageMessageAdapter$FetchResultListener fetchResultListener) {
        this.fetchResultListener = fetchResultListener;
    }

    public final int getImageCount() {
        return this.imageCount;
    }
}

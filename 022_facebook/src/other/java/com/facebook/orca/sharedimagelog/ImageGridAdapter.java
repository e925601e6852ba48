/*
 * Backs a grid of shared-image thumbnails for one thread by accumulating pages from
 * SharedImageHistoryFetcher into sharedImages. refresh asks for the first page with an empty
 * cursor. Reaching the last loaded item through getSharedImage, which getItem, getItemId and
 * getView all call, requests the next page with the previous page's end cursor. The
 * fetchingNextPage flag ensures that at most one such paging request is pending at a time. Each
 * loaded page is appended and the grid is notified, and detach stops appends and listener calls
 * once the owner is gone. setThreadKey must be called before the first fetch.
 */
package com.facebook.orca.sharedimagelog;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.widget.images.UrlImage;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class ImageGridAdapter extends BaseAdapter {
  static final Class<ImageGridAdapter> TAG = ImageGridAdapter.class;
  ImageGridAdapter$FetchResultListener fetchResultListener;
  /**
   * Holds the most recent page received; it stays null until the first non-null page arrives.
   */
  ImageResultPage resultPage = null;
  List<SharedImage> sharedImages = Lists.newArrayList();
  /**
   * Set by detach and never reset, so a detached adapter ignores all later pages.
   */
  boolean detached = false;
  /**
   * True while a paging request started by getSharedImage is pending; either callback clears it.
   */
  private boolean fetchingNextPage = false;

  private final LayoutInflater layoutInflater;
  private final SharedImageHistoryFetcher historyFetcher;
  private final ColorDrawable placeholderDrawable;
  private ThreadKey threadKey;

  private static ImageGridAdapter createInstance(InjectorLike injector) {
    return new ImageGridAdapter(
        (LayoutInflater) LayoutInflaterMethodAutoProvider.getLayoutInflater(injector),
        (Resources) ResourcesMethodAutoProvider.getInstance(injector),
        (SharedImageHistoryFetcher) SharedImageHistoryFetcher.getInstance(injector));
  }

  public static ImageGridAdapter getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public ImageGridAdapter(
      LayoutInflater layoutInflater,
      Resources resources,
      SharedImageHistoryFetcher historyFetcher) {
    this.layoutInflater = layoutInflater;
    this.historyFetcher = historyFetcher;
    this.placeholderDrawable =
        new ColorDrawable(resources.getColor(R.color.media_tray_background_color));
  }

  @Override
  public int getCount() {
    return sharedImages.size();
  }

  public SharedImage getSharedImage(int position) {
    // Requesting the last loaded item starts loading the next page.
    if ((position == sharedImages.size() - 1) && resultPage.hasNextPage && !fetchingNextPage) {
      // With 30 images loaded and hasNextPage true, asking for position 29 fetches from endCursor.
      // Further requests for position 29 before the reply arrives do nothing.
      fetchingNextPage = true;
      fetchPage(resultPage.endCursor);
    }
    return sharedImages.get(position);
  }

  @Override
  public Object getItem(int position) {
    return getSharedImage(position);
  }

  @Override
  public long getItemId(int position) {
    // The item id is the hashCode of the image's id.
    return getSharedImage(position).id.hashCode();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled view is cast directly, since this adapter only ever inflates UrlImage views.
    UrlImage urlImage = (UrlImage) convertView;
    if (urlImage == null) {
      urlImage = (UrlImage) layoutInflater.inflate(R.layout.orca_group_image_history_image,
          parent,
          false);
      // Scale type and placeholder are set once, when the view is inflated; recycled views keep
      // them and only receive a new image URI.
      urlImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
      urlImage.setPlaceHolderDrawable(placeholderDrawable);
    }
    // Because this goes through getSharedImage, drawing the last cell is what triggers loading the
    // next page.
    urlImage.setImageParams(Uri.parse(getSharedImage(position).imageUrl));
    return urlImage;
  }

  ArrayList<SharedImage> copyImages() {
    // Returns a copy, so callers cannot change the adapter's list and later page appends do not
    // show up in it.
    return Lists.newArrayList(sharedImages);
  }

  public void refresh() {
    // The empty cursor requests the first page. Existing images are not cleared, so a full reload
    // has to call clearImages first.
    fetchPage("");
  }

  public void detach() {
    fetchResultListener = null;
    // After this, loaded pages are dropped, and failure callbacks still run but skip the listener
    // because it is null.
    detached = true;
  }

  public void clearImages() {
    sharedImages.clear();
    notifyDataSetChanged();
  }

  private void fetchPage(String cursor) {
    historyFetcher.fetchImages(threadKey, cursor, new SharedImageHistoryFetcher$Listener() {
          @Override
          public void onPageLoaded(@Nullable ImageResultPage resultPage) {
            // Cleared even when detached or when the page is null, so paging can be retried on a
            // later scroll.
            fetchingNextPage = false;
            if (!detached) {
              if (resultPage != null) {
                ImageGridAdapter.this.resultPage = resultPage;
                // Pages are appended in the order they arrive, so overlapping responses are all
                // kept.
                sharedImages.addAll(resultPage.images);
                notifyDataSetChanged();
                BLog.verboseFormat1(
                    ImageGridAdapter.TAG,
                    "fetched %s results",
                    resultPage.images.size());
              }
              else {
                BLog.debug(ImageGridAdapter.TAG, "fetching group image history returned null");
              }
              // The listener is called after a null page too, so the owner can stop showing its
              // loading state.
              if (fetchResultListener != null) {
                fetchResultListener.onResultsReady();
              }
            }
          }

          @Override
          public void onLoadFailed(Throwable error) {
            fetchingNextPage = false;
            BLog.errorWithThrowable(
                ImageGridAdapter.TAG,
                "fetching group image history failed",
                error);
            if (fetchResultListener != null) {
              fetchResultListener.onResultsFailed();
            }
          }
        });
  }

  void setThreadKey(ThreadKey threadKey) {
    // Must be set before refresh, because every fetchPage call reads it.
    this.threadKey = threadKey;
  }

  public void setFetchResultListener(
      ImageGridAdapter$FetchResultListener fetchResultListener) {
    this.fetchResultListener = fetchResultListener;
  }
}

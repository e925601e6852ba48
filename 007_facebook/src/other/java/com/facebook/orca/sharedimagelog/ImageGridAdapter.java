/*
 * Backs a grid of shared images for one thread, loading them page by page from
 * SharedImageHistoryFetcher. loadFirstPage starts with an empty cursor, and each fetched page is
 * appended by an ImageGridAdapter$1 callback, which also stores it as resultPage. When the grid
 * asks for the last loaded image, the adapter requests the page after resultPage.endCursor, and
 * lastRequestedCursor keeps that request from repeating. Every fetch passes whatever thread key
 * setThreadKey last stored.
 */
package com.facebook.orca.sharedimagelog;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ImageGridAdapter extends BaseAdapter {
  /**
   * Log tag shared with the fetch callback.
   */
  static final Class<ImageGridAdapter> TAG = ImageGridAdapter.class;

  private static final CallerContext CALLER_CONTEXT =
    new CallerContext(ImageGridAdapter.class, AnalyticsTag.ORCA_GROUP_IMAGE_HISTORY);

  private static ImageGridAdapter createForInjector(InjectorLike injector) {
    return new ImageGridAdapter(LayoutInflaterMethodAutoProvider.getLayoutInflater(injector), SharedImageHistoryFetcher.getInstance(injector));  }

  public static ImageGridAdapter getInstance(InjectorLike injector) {
    return ImageGridAdapter.createForInjector(injector);  }



  private final LayoutInflater layoutInflater;
  private final SharedImageHistoryFetcher historyFetcher;

  /**
   * Latest fetched page, set by the callback; getSharedImage reads its hasNextPage and endCursor.
   */
  ImageResultPage resultPage = null;
  List<SharedImage> sharedImages = Lists.newArrayList();
  private ThreadKey threadKey;
  /**
   * Cursor of the latest request. Example: with 20 images and endCursor c1, the first request for
   * position 19 fetches c1, and later redraws of position 19 see c1 already requested and skip.
   */
  private String lastRequestedCursor = null;
  ImageGridAdapter$FetchResultListener fetchResultListener;
  /**
   * Set by detach and read by the callback to drop late results.
   */
  boolean detached = false;

  @Inject
  public ImageGridAdapter(LayoutInflater layoutInflater, SharedImageHistoryFetcher fetcher) {
    this.layoutInflater = layoutInflater;
    this.historyFetcher = fetcher;
  }

  @Override
  public int getCount() {
    return sharedImages.size();
  }

  private SharedImage getSharedImage(int position) {
    // Objects.equal compares the two cursors without failing when either is null.
    if (position == sharedImages.size() - 1 && resultPage.hasNextPage
        && !Objects.equal(resultPage.endCursor, lastRequestedCursor)) {
      // fetch the next page once the last loaded image is requested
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
    SharedImage image = getSharedImage(position);
    // The item id is the hash of the image's id.
    return image.id.hashCode();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Recycled views only get a new image uri; new ones are inflated and made square with aspect
    // ratio 1.
    SimpleDrawableHierarchyView hierarchyView = (SimpleDrawableHierarchyView) convertView;
    if (hierarchyView == null) {
      hierarchyView = (SimpleDrawableHierarchyView) layoutInflater.inflate(
          R.layout.orca_group_image_history_image, parent, false);
      hierarchyView.setAspectRatio(1.0f);
    }
    // Going through getSharedImage means drawing the last cell triggers the next-page fetch.
    hierarchyView.setImageUri(Uri.parse(getSharedImage(position).uri), CALLER_CONTEXT);
    return hierarchyView;
  }

  /**
   * A new list, so callers can change it without touching the grid's data.
   */
  final ArrayList<SharedImage> copySharedImages() {
    return Lists.newArrayList(sharedImages);
  }

  public final void loadFirstPage() {
    // The first page is requested with an empty cursor rather than null.
    String cursor = "";
    fetchPage(cursor);
  }

  /**
    * Clears the listener; fetch results arriving afterwards are ignored.
    */
  public final void detach() {
    fetchResultListener = null;
    detached = true;
  }

  public final void clearImages() {
    // Only the list is cleared; resultPage and lastRequestedCursor stay until the next fetch
    // replaces them.
    sharedImages.clear();
    notifyDataSetChanged();
  }

  private void fetchPage(String cursor) {
    // Recorded before the request goes out, so another trigger while it is in flight is skipped.
    lastRequestedCursor = cursor;
    // Each request gets its own callback, and all of them append to the same list.
    historyFetcher.fetchImages(threadKey, cursor, new ImageGridAdapter$1(this));
  }

  final void setThreadKey(ThreadKey threadKey) {
    this.threadKey = threadKey;
  }

  public final void setFetchResultListener(ImageGridAdapter$FetchResultListener listener) {
    this.fetchResultListener = listener;
  }
}

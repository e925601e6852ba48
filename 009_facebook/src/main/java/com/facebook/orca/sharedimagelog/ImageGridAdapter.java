/*
 * Backs the shared-image grid with a list that grows one page at a time from
 * SharedImageHistoryFetcher. The caller sets the thread key and then calls loadFirstPage. Each
 * later page is requested lazily, when the grid asks for the last loaded position and the latest
 * page reports more. Every loaded page is appended to sharedImages, triggers notifyDataSetChanged
 * and then notifies the fetch-result listener. getView binds each cell to an image request and
 * swaps in an error view if loading fails, while detach makes the adapter ignore results that
 * arrive afterwards.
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
import com.facebook.debug.log.BLog;
import com.facebook.drawablehierarchy.pyrosome.BaseControllerListener;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawee.view.DraweeView;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class ImageGridAdapter extends BaseAdapter {
    /**
     * Log tag for fetch failures reported in onError.
     */
    static final Class<ImageGridAdapter> TAG = ImageGridAdapter.class;

    /**
     * Attached to every image request built in getView, tagging it with the group image history
     * screen.
     */
    private static final CallerContext CALLER_CONTEXT =
            new CallerContext(ImageGridAdapter.class, AnalyticsTag.ORCA_GROUP_IMAGE_HISTORY);

    private final LayoutInflater layoutInflater;
    private final FbDraweeControllerBuilder controllerBuilder;
    private final SharedImageHistoryFetcher fetcher;
    /**
     * Identifies whose images to fetch; it must be set through setThreadKey before the first
     * fetch, since fetchPage passes it on as is.
     */
    private ThreadKey threadKey;

    /**
     * Told after each page load or fetch error; detach sets it to null, so callbacks after that
     * reach no one.
     */
    ImageGridAdapter$FetchResultListener fetchResultListener;
    /**
     * Most recent page received; its hasNextPage and endCursor decide whether the next page is
     * fetched and from where. It is set in the same step that adds images, so it is non-null
     * whenever sharedImages is non-empty.
     */
    ImageResultPage resultPage = null;
    List<SharedImage> sharedImages = Lists.newArrayList();

    boolean detached = false;

    /**
     * True from the moment a next-page request is sent until its success or error callback, so
     * repeated reads of the last position send only one request.
     */
    private boolean fetchingNextPage = false;

    private static ImageGridAdapter create(InjectorLike injector) {
        return new ImageGridAdapter(
                LayoutInflaterMethodAutoProvider.getLayoutInflater(injector), FbDraweeControllerBuilder.getInstance(injector),
                SharedImageHistoryFetcher.getInstance(injector));
    }

    public static ImageGridAdapter getInstance(InjectorLike injector) {
        return create(injector);
    }

    @Inject
    public ImageGridAdapter(LayoutInflater layoutInflater,
            FbDraweeControllerBuilder controllerBuilder, SharedImageHistoryFetcher fetcher) {
        this.layoutInflater = layoutInflater;
        this.controllerBuilder = controllerBuilder;
        this.fetcher = fetcher;
    }

    @Override
    public int getCount() {
        return sharedImages.size();
    }

    @Override
    public Object getItem(int position) {
        return getSharedImage(position);
    }

    @Override
    public long getItemId(int position) {
        // Goes through getSharedImage like getItem and getView, so asking for the id of the last
        // item can also start the next page fetch.
        return getSharedImage(position).id.hashCode();
    }

    /**
     * Example: with 30 images loaded and a page that has more, reading position 29 starts the
     * fetch from endCursor once and then returns the item; other positions just read the list.
     */
    private SharedImage getSharedImage(int position) {
        if (position == sharedImages.size() - 1 && resultPage.hasNextPage && !fetchingNextPage) {
            fetchingNextPage = true;
            fetchPage(resultPage.endCursor);
        }

        return sharedImages.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(
                    R.layout.orca_group_image_history_image, parent, false);
        }

        // Views are recycled, so a cell that showed the error view before must be reset to show
        // the image again.
        final View errorView = convertView.findViewById(R.id.error_view);
        errorView.setVisibility(View.GONE);
        final DraweeView draweeView = (DraweeView) convertView.findViewById(R.id.drawee_view);
        draweeView.setVisibility(View.VISIBLE);

        // The previous controller is handed to the builder so the recycled view's controller can
        // be reused for the new URI; on failure the listener hides the image and shows the error
        // view for this cell only.
        draweeView.setController(
                controllerBuilder.reset()
                        .setCallerContext(CALLER_CONTEXT)
                        .setUri(Uri.parse(getSharedImage(position).uri))
                        .setOldController(draweeView.getController())
                        .setControllerListener(new BaseControllerListener() {
                            @Override
                            public final void onFailure(String id, Throwable throwable) {
                                draweeView.setVisibility(View.GONE);
                                errorView.setVisibility(View.VISIBLE);
                            }
                        }).build());

        return convertView;
    }

    /**
     * Returns a copy, so callers such as the photo viewer get a list that later page appends don't
     * change.
     */
    final ArrayList<SharedImage> getSharedImageList() {
        return Lists.newArrayList(sharedImages);
    }

    public final void loadFirstPage() {
        // An empty cursor asks for the first page.
        fetchPage("");
    }

    private void fetchPage(String cursor) {
        fetcher.fetchImages(threadKey, cursor, new SharedImageHistoryFetcher$Listener() {
            @Override
            public final void onPageLoaded(@Nullable ImageResultPage imageResult) {
                // Cleared before the detached check, so the flag is reset even when the result is
                // dropped.
                fetchingNextPage = false;
                if (detached) {
                    // The user might have already backed out
                    return;
                }

                // A null page leaves the list as it is, but the listener is still told results are
                // available and sees the unchanged count.
                if (imageResult != null) {
                    resultPage = imageResult;
                    sharedImages.addAll(imageResult.images);
                    notifyDataSetChanged();
                }
                if (fetchResultListener != null) {
                    fetchResultListener.onResultsAvailable();
                }
            }

            @Override
            public final void onError(Throwable e) {
                // Resetting the flag here lets a later read of the last position retry the next
                // page.
                fetchingNextPage = false;
                BLog.error(ImageGridAdapter.TAG,
                        "fetching group image history failed", e);

                if (fetchResultListener != null) {
                    fetchResultListener.onFetchError();
                }
            }
        });
    }

    final void setThreadKey(ThreadKey threadKey) {
        this.threadKey = threadKey;
    }

    public final void setFetchResultListener(ImageGridAdapter$FetchResultListener fetchResultListener) {
        this.fetchResultListener = fetchResultListener;
    }

    public final void detach() {
        fetchResultListener = null;
        detached = true;
    }

    /**
     * Only the list is emptied; resultPage keeps the last page until the next load replaces it.
     */
    public final void clearImages() {
        sharedImages.clear();
        notifyDataSetChanged();
    }
}

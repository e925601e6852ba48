/*
 * Feeds a scrolling media grid with one cell per MediaItem and switches between every loaded item
 * and only the selected photos. setItems copies the given list, rebuilds the selected photos from
 * the SelectionState and shows one of the two lists sorted by MediaItem.COMPARATOR.
 * setSelectionState is expected before items are bound, because setItems and getView both read
 * that state. Scroll events tell ImageGridPhotoManager which rows are visible, which way the list
 * moves and when to pause; the manager calls back with bitmaps that go into cells still attached.
 * Selection changes come both from cell checkboxes and from the shared SelectionState listener,
 * which keeps selectedItems and the checkmarks in step.
 */
package com.facebook.messaging.media.mediapicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.facebook.R;
import com.facebook.inject.Assisted;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.mediapicker.SelectionState;
import com.facebook.photos.mediapicker.productiongallery.ProductionSelectionStateAdapter$SelectionListener;
import com.facebook.performancelogger.MarkerConfig;
import com.facebook.performancelogger.PerformanceLogger;
import com.facebook.photos.base.analytics.PhotoFlowLogger;
import com.facebook.photos.base.media.PhotoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class MediaPickerGridAdapter extends ArrayAdapter<MediaItem> implements MediaGridItemController$OnClickListener, MediaGridItemController$OnSelectionChangedListener, ProductionSelectionStateAdapter$SelectionListener {
    /**
     * Bottom padding in pixels, read from the footer height dimension, which getView gives only to
     * the last cell.
     */
    private final int footerHeight;
    /**
     * Every item last passed to setItems, in the order given; the adapter's own list shows either
     * this or selectedItems.
     */
    private List<MediaItem> allItems;
    /**
     * Selected photos only; rebuildSelectedItems sorts it, but selection events append to its end.
     */
    private List<MediaItem> selectedItems;
    private final MediaGridItemControllerProvider controllerProvider;
    private SelectionState selectionState;
    final ImageGridPhotoManager photoManager;
    private final AdapterView<?> listView;
    private final PerformanceLogger performanceLogger;
    private final PhotoFlowLogger photoFlowLogger;
    /**
     * The launch marker startLoading starts; stopped or cancelled by the same instance.
     */
    private MarkerConfig launchMarker;
    /**
     * Counts thumbnails shown since the launch marker started; it is compared with 12 to decide
     * when the marker stops.
     */
    private int loadedThumbnailCount;
    /**
     * Null until setSelectedMode is called; any value other than ALL shows selectedItems.
     */
    private MediaPickerActivity$SelectedMode selectedMode;
    private MediaPickerGridAdapter$OnItemClickListener onItemClickListener;
    private final LayoutInflater layoutInflater;
    private final MediaPickerEnvironment environment;
    /**
     * Positions recorded by updateVisibleRange; the previous first position serves only to work
     * out the scroll direction.
     */
    private int firstVisiblePosition;
    private int previousFirstVisiblePosition;
    private int lastVisiblePosition;

    @Inject
    public MediaPickerGridAdapter(Context context, MediaGridItemControllerProvider mediaGridItemControllerProvider, ImageGridPhotoManager imageGridPhotoManager, PerformanceLogger performanceLogger, PhotoFlowLogger photoFlowLogger, @Assisted AbsListView absListView, @Assisted MediaPickerEnvironment mediaPickerEnvironment) {
        // Resource id 0 is never inflated, because getView builds its own cells.
        super(context, 0);
        this.loadedThumbnailCount = 0;
        this.layoutInflater = LayoutInflater.from(context);
        this.controllerProvider = mediaGridItemControllerProvider;
        this.photoManager = imageGridPhotoManager;
        // The image callback sends every bitmap the manager delivers to showLoadedThumbnail.
        this.photoManager.setImageLoadedCallback(createImageLoadedCallback());
        this.photoManager.setAdapter(this);
        this.performanceLogger = performanceLogger;
        this.photoFlowLogger = photoFlowLogger;
        this.listView = absListView;
        this.environment = mediaPickerEnvironment;
        this.allItems = new ArrayList();
        this.selectedItems = new ArrayList();
        this.footerHeight = (int) context.getResources().getDimension(R.dimen.production_gallery_footer_height);
        // Replaces any scroll listener already on the list view with one that drives the photo
        // manager.
        absListView.setOnScrollListener(createScrollListener());
    }

    private ImageLoadedCallback createImageLoadedCallback() {
        return new ImageLoadedCallback() {
            @Override
            public final void onImageLoaded(MediaItem mediaItem, Bitmap bitmap) {
                showLoadedThumbnail(mediaItem, bitmap);
            }
        };
    }

    private AbsListView.OnScrollListener createScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateVisibleRange();
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loading pauses while the finger drags or the list flings, and resumes when
                // scrolling stops, with the direction reset to IDLE.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        photoManager.resumeLoading();
                        photoManager.setScrollDirection(ImageGridPhotoManager$ScrollDirection.IDLE);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        photoManager.pauseLoading();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        photoManager.pauseLoading();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Runs on every scroll callback. If the first visible position goes from 8 to 12 the direction
     * is DOWN, from 12 to 8 it is UP, and if it stays the same the last direction is kept. A
     * negative position, such as -1 when nothing is laid out, skips the range update.
     */
    final void updateVisibleRange() {
        this.previousFirstVisiblePosition = this.firstVisiblePosition;
        this.firstVisiblePosition = this.listView.getFirstVisiblePosition();
        this.lastVisiblePosition = this.listView.getLastVisiblePosition();
        if (this.firstVisiblePosition > this.previousFirstVisiblePosition) {
            this.photoManager.setScrollDirection(ImageGridPhotoManager$ScrollDirection.DOWN);
        } else if (this.firstVisiblePosition < this.previousFirstVisiblePosition) {
            this.photoManager.setScrollDirection(ImageGridPhotoManager$ScrollDirection.UP);
        }
        if (this.firstVisiblePosition >= 0 && this.lastVisiblePosition >= 0) {
            this.photoManager.setVisibleRange(this.firstVisiblePosition, this.lastVisiblePosition);
        }
    }

    /**
     * The marker must exist before photoManager.start, so that thumbnails delivered afterwards are
     * counted in showLoadedThumbnail.
     */
    final void startLoading() {
        this.launchMarker = new MarkerConfig("MediaPicker-Launch");
        this.performanceLogger.startMarker(this.launchMarker);
        this.photoManager.start();
    }

    /**
     * Stops only the manager; the launch marker is left as it is.
     */
    final void stopLoading() {
        this.photoManager.stop();
    }

    /**
     * A null bitmap, or an item whose cell is no longer attached, is ignored and not counted.
     */
    private void showLoadedThumbnail(MediaItem mediaItem, Bitmap bitmap) {
        if (bitmap != null) {
            View itemView = findViewForItem(mediaItem);
            if (itemView != null) {
                ((MediaGridItemController) itemView.getTag()).setThumbnail(bitmap);
                if (this.launchMarker == null) {
                    // Loading was not started through startLoading, so no marker is running.
                    return;
                }
                // The launch marker ends once the first 12 visible thumbnails have been shown.
                if (12 > getCount()) {
                    // With fewer than 12 items the count can never reach its target, so the marker
                    // is cancelled instead.
                    this.performanceLogger.cancelMarker(this.launchMarker);
                } else if (this.loadedThumbnailCount < 12) {
                    this.loadedThumbnailCount = this.loadedThumbnailCount + 1;
                } else if (this.loadedThumbnailCount == 12) {
                    this.performanceLogger.stopMarker(this.launchMarker);
                    this.loadedThumbnailCount = this.loadedThumbnailCount + 1;
                }
            }
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled cell is reused; otherwise a new one is created with its controller stored as
        // the tag.
        if (view == null) {
            view = createItemView(viewGroup);
        }
        // Only the last position carries the footer padding; because cells are recycled, every
        // other position must have it cleared again.
        if (i == getCount() - 1) {
            if (view.getPaddingBottom() == 0) {
                view.setPadding(0, 0, 0, this.footerHeight);
            }
        } else if (view.getPaddingBottom() != 0) {
            view.setPadding(0, 0, 0, 0);
        }
        MediaGridItemController viewTag = (MediaGridItemController) view.getTag();
        MediaItem mediaItem = getItem(i);
        // If a recycled cell already shows this item, only its checkmark is refreshed, so there is
        // no rebind and no new thumbnail request.
        if (viewTag.isSameItem(mediaItem)) {
            viewTag.setChecked(this.selectionState.isSelected(mediaItem));
        } else {
            viewTag.bind(mediaItem);
            viewTag.setChecked(this.selectionState.isSelected(mediaItem));
            // Cells with the drawable hierarchy enabled load their own images. Other cells take a
            // cached bitmap at once or ask the manager, whose callback later reaches
            // showLoadedThumbnail.
            if (!viewTag.isHierarchyEnabled()) {
                Bitmap bitmap = this.photoManager.getCachedBitmap(mediaItem);
                if (bitmap != null) {
                    viewTag.setThumbnail(bitmap);
                } else {
                    this.photoManager.requestBitmap(mediaItem);
                }
            }
        }
        return view;
    }

    /**
     * The controller is stored as the view's tag; getView, showLoadedThumbnail and findViewForItem
     * all read it back from there.
     */
    private View createItemView(ViewGroup viewGroup) {
        View inflate = this.layoutInflater.inflate(R.layout.media_grid_item, viewGroup, false);
        MediaGridItemController controller = this.controllerProvider.create(this.environment, inflate);
        controller.setSelectionListener((MediaGridItemController$OnSelectionChangedListener) this);
        controller.setClickListener((MediaGridItemController$OnClickListener) this);
        inflate.setTag(controller);
        return inflate;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    public final void setItems(List<MediaItem> list) {
        copyItems(list);
        rebuildSelectedItems();
        // While selectedMode is still null this branch shows selectedItems, not every item.
        showItems(this.selectedMode == MediaPickerActivity$SelectedMode.ALL ? this.allItems : this.selectedItems);
    }

    private void rebuildSelectedItems() {
        this.selectedItems.clear();
        for (MediaItem mediaItem : this.allItems) {
            // Videos never enter selectedItems, even when the selection state reports them as
            // selected.
            if (mediaItem.getType() == MediaItem.MediaType.PHOTO && this.selectionState.isSelected(mediaItem)) {
                this.selectedItems.add(mediaItem);
            }
        }
        Collections.sort(this.selectedItems, MediaItem.COMPARATOR);
    }

    private void showItems(List<MediaItem> list) {
        // clear runs before notifications are turned off, so it notifies the grid on its own.
        // Notifications then stay off through the adds and the sort, and notifyDataSetChanged
        // sends a single notice and turns them back on.
        clear();
        setNotifyOnChange(false);
        for (MediaItem item : list) {
            add(item);
        }
        sortItems();
        notifyDataSetChanged();
    }

    private void sortItems() {
        sort(MediaItem.COMPARATOR);
    }

    public final void setSelectionState(SelectionState selectionState) {
        // Moves this adapter's listener from the old state to the new one, so only one state sends
        // it events; a null argument throws at addListener.
        if (this.selectionState != null) {
            this.selectionState.removeListener(this);
        }
        this.selectionState = selectionState;
        this.selectionState.addListener(this);
    }

    /**
     * Only attached children are scanned, so an off-screen item yields null. Child 0 is the first
     * visible position. Matching is by id, not object identity.
     */
    private View findViewForItem(MediaItem mediaItem) {
        // The number of children to scan comes from the positions. For example, first 20 and last
        // 31 gives 11, so children 0 to 11 are checked.
        int lastVisiblePosition = this.listView.getLastVisiblePosition() - this.listView.getFirstVisiblePosition();
        for (int i = 0; i <= lastVisiblePosition; i++) {
            View childAt = this.listView.getChildAt(i);
            if (childAt != null) {
                MediaGridItemController viewTag = (MediaGridItemController) childAt.getTag();
                // Cells with no controller, or with a controller not yet bound to an item, are
                // skipped.
                if (!(viewTag == null || viewTag.getMediaItem() == null || viewTag.getMediaItem().getId() != mediaItem.getId())) {
                    return childAt;
                }
            }
        }
        return null;
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list do
     * not reach it.
     */
    private void copyItems(List<MediaItem> list) {
        this.allItems.clear();
        for (MediaItem item : list) {
            this.allItems.add(item);
        }
    }

    @Override
    public final void onSelectionChanged(MediaGridItemController mediaGridItemController, boolean isSelected) {
        // A video is never selected here; toggling its checkbox acts as a tap and goes to the item
        // click listener.
        if (mediaGridItemController.getMediaItem().getType() == MediaItem.MediaType.VIDEO) {
            onClick(mediaGridItemController);
            return;
        }
        if (isSelected) {
            // When the selection state refuses the item, a toast is shown and the checkbox is
            // unchecked again, and nothing is logged.
            if (!this.selectionState.select(mediaGridItemController.getMediaItem())) {
                this.selectionState.showMaxSelectionToast(getContext());
                mediaGridItemController.setChecked(false);
                return;
            }
        } else {
            this.selectionState.deselect(mediaGridItemController.getMediaItem());
        }
        // Logging is skipped when no flow logger was injected.
        if (this.photoFlowLogger != null) {
            MediaItem mediaItem = mediaGridItemController.getMediaItem();
            this.photoFlowLogger.logMediaSelection(isSelected, mediaItem.getId());
        }
    }

    private void removeSelectedPhoto(long id) {
        // At most the first matching photo is removed.
        Iterator it = this.selectedItems.iterator();
        while (it.hasNext()) {
            MediaItem mediaItem = (MediaItem) it.next();
            if (mediaItem.getType() == MediaItem.MediaType.PHOTO && mediaItem.getId() == id) {
                it.remove();
                // In SELECTED mode the item also leaves the visible list.
                if (this.selectedMode == MediaPickerActivity$SelectedMode.SELECTED) {
                    remove(mediaItem);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        // Re-attach the adapter so the grid refreshes after the removal.
                        ((AbsListView) this.listView).setAdapter(this);
                    }
                }
                break;
            }
        }
    }

    public final void setOnItemClickListener(MediaPickerGridAdapter$OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public final void onClick(MediaGridItemController mediaGridItemController) {
        // Does nothing when no listener is set or the controller is null.
        if (this.onItemClickListener != null && mediaGridItemController != null) {
            this.onItemClickListener.onItemClick(mediaGridItemController.getMediaItem());
        }
    }

    @Override
    public final void onSelectionChanged(long id, boolean selected) {
        // The third flag is ignored by onSelectionChangedWithFlags.
        onSelectionChangedWithFlags(id, selected, true);
    }

    @Override
    public final void onSelectionChangedWithFlags(long id, boolean selected, boolean isSource) {
        // The id is looked up only among photos in allItems.
        PhotoItem photoItem = findPhotoItem(id);
        if (selected) {
            this.selectedItems.add(photoItem);
        } else {
            removeSelectedPhoto(id);
        }
        // A cell that is off screen is skipped; getView sets its checkmark from the selection
        // state when the cell is next bound.
        View itemView = findViewForItem((MediaItem) photoItem);
        if (itemView != null) {
            ((MediaGridItemController) itemView.getTag()).setChecked(selected);
        }
    }

    /**
     * Returns the first photo in allItems with this id, or null if none matches.
     */
    private PhotoItem findPhotoItem(long id) {
        for (MediaItem mediaItem : this.allItems) {
            if (mediaItem.getId() == id && mediaItem.getType() == MediaItem.MediaType.PHOTO) {
                return (PhotoItem) mediaItem;
            }
        }
        return null;
    }

    public final void setSelectedMode(MediaPickerActivity$SelectedMode mediaPickerActivity$SelectedMode) {
        // The visible list is rebuilt only when the mode actually changes; setting the same mode
        // again does nothing.
        if (this.selectedMode != mediaPickerActivity$SelectedMode) {
            this.selectedMode = mediaPickerActivity$SelectedMode;
            showItems(mediaPickerActivity$SelectedMode == MediaPickerActivity$SelectedMode.ALL ? this.allItems : this.selectedItems);
        }
    }
}

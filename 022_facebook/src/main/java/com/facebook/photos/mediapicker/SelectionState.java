/*
 * Keeps the ordered list of selected media ids, capped at a maximum count, and tells registered
 * listeners about each change. Items are selected through select or addId, which reject a full
 * selection or a duplicate id. Ids are removed through deselect, deselectId, clearSelection or
 * removeAndGetNext, and listeners hear of a removal only when the id was present. Outside code
 * reads the ids only through read-only views, an array copy or the query methods, so every change
 * passes through the notifying paths.
 */
package com.facebook.photos.mediapicker;

import android.content.Context;

import com.facebook.R;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.mediapicker.productiongallery.ProductionSelectionStateAdapter;
import com.facebook.photos.mediapicker.productiongallery.ProductionSelectionStateAdapter$SelectionListener;
import com.facebook.ui.toaster.Toaster;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SelectionState implements ProductionSelectionStateAdapter, Iterable<Long> {
    /**
     * Listeners are notified in the order they were added; duplicates are not filtered, so a
     * listener added twice gets each event twice.
     */
    private List<ProductionSelectionStateAdapter$SelectionListener> listeners = Lists.newArrayList();
    private final int maxSelectionCount;
    /**
     * Ids in the order they were chosen; selectId's contains check keeps them unique.
     */
    private List<Long> selectedIds = Lists.newArrayList();

    public SelectionState(int maxSelectionCount) {
        this.maxSelectionCount = maxSelectionCount;
    }

    public List<Long> getSelectedIds() {
        // A read-only view, not a copy, so later selection changes show through it.
        return Collections.unmodifiableList(this.selectedIds);
    }

    public boolean select(MediaItem item) {
        return selectId(item.getId());
    }

    private boolean selectId(long id) {
        // Rejects when the count has already reached the cap or the id is present, without
        // notifying; e.g. with a cap of 3 and 3 ids selected this returns false. A cap of zero or
        // below lets nothing be selected.
        if (getSelectedCount() >= this.maxSelectionCount || this.selectedIds.contains(Long.valueOf(id))) {
            return false;
        }
        this.selectedIds.add(Long.valueOf(id));
        // Listeners run after the id is stored, so isSelected already returns true inside the
        // callback.
        notifyListeners(id, true);
        return true;
    }

    public void deselect(MediaItem item) {
        deselectId(item.getId());
    }

    public void deselectId(long id) {
        // The boxed Long makes this remove by value, not by position.
        if (this.selectedIds.remove(Long.valueOf(id))) {
            notifyListeners(id, false);
        }
    }

    public boolean isSelected(MediaItem item) {
        return isIdSelected(item.getId());
    }

    private boolean isIdSelected(long id) {
        return this.selectedIds.contains(Long.valueOf(id));
    }

    public void clearSelection() {
        // Loops over a copy because the body removes from selectedIds; looping over the live list
        // would throw ConcurrentModificationException.
        Iterator iterator = Lists.newArrayList(this.selectedIds).iterator();
        while (iterator.hasNext()) {
            long id = ((Long) iterator.next()).longValue();
            this.selectedIds.remove(Long.valueOf(id));
            // Unlike deselectId, this uses the flagged callback with isSource set to false.
            notifyListenersWithFlags(id, false, false);
        }
    }

    public int getSelectedCount() {
        return this.selectedIds.size();
    }

    @Override
    public void addListener(ProductionSelectionStateAdapter$SelectionListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(ProductionSelectionStateAdapter$SelectionListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Copies the ids into a primitive array, keeping selection order.
     */
    public long[] getSelectedIdsArray() {
        long[] selectedIdsArray = new long[this.selectedIds.size()];
        int count = 0;
        Iterator iterator = this.selectedIds.iterator();
        while (iterator.hasNext()) {
            long id = ((Long) iterator.next()).longValue();
            int nextCount = count + 1;
            selectedIdsArray[count] = id;
            count = nextCount;
        }
        return selectedIdsArray;
    }

    private void notifyListenersWithFlags(long id, boolean selected, boolean isSource) {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((ProductionSelectionStateAdapter$SelectionListener) iterator.next()).onSelectionChangedWithFlags(id, selected, isSource);
        }
    }

    private void notifyListeners(long id, boolean selected) {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((ProductionSelectionStateAdapter$SelectionListener) iterator.next()).onSelectionChanged(id, selected);
        }
    }

    @Override
    public Iterator<Long> iterator() {
        // The iterator comes from an unmodifiable view, so its remove throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(this.selectedIds).iterator();
    }

    @Override
    public boolean hasId(long id) {
        return isIdSelected(id);
    }

    @Override
    public boolean addId(long id) {
        return selectId(id);
    }

    @Override
    public Long removeAndGetNext(long currentIndex) {
        Long next = null;
        if (this.selectedIds.size() > 1) {
            int deselectedPosition = this.selectedIds.indexOf(Long.valueOf(currentIndex));
            if (deselectedPosition == this.selectedIds.size() - 1) {
                next = this.selectedIds.get(deselectedPosition - 1);
            } else {
                next = this.selectedIds.get(deselectedPosition + 1);
            }
        }
        deselectId(currentIndex);
        return next;
    }

    public boolean isAllSelected(List<MediaItem> items) {
        // Returns true only when the counts match and each item's id is selected; an empty list
        // matches only an empty selection.
        if (items.size() != this.selectedIds.size()) {
            return false;
        }
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            if (!isIdSelected(((MediaItem) iterator.next()).getId())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void showMaxSelectionToast(Context context) {
        // Fills the too_many_photos text with the cap value.
        Toaster.showText(context, context.getString(R.string.too_many_photos, new Object[]{Integer.valueOf(this.maxSelectionCount)}));
    }
}

/*
 * Forwards a chosen popover menu item to the fragment's menuActionHandler by its item id, and
 * always reports the click as handled by returning true.
 */
package com.facebook.photos.consumptiongallery;

import android.view.MenuItem;

import com.facebook.fbui.popover.PopoverMenuWindow;

class ConsumptionPhotoGalleryFragment$11 implements PopoverMenuWindow.OnMenuItemClickListener {
    final ConsumptionPhotoGalleryFragment fragment;

    ConsumptionPhotoGalleryFragment$11(ConsumptionPhotoGalleryFragment consumptionPhotoGalleryFragment) {
        this.fragment = consumptionPhotoGalleryFragment;
    }

    public boolean onMenuItemClick(MenuItem item) {
        this.fragment.menuActionHandler.handleMenuItem(item.getItemId());
        return true;
    }
}

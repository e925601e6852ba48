package com.facebook.photos.simplepicker.controller;

import com.facebook.photos.simplepicker.view.PickerGridItemView;

import java.util.List;

/**
 * Gives the grid cells on screen at the moment it is asked.
 */
public interface PickerSelectionController$VisibleGridItemViewsGetter {
  List<PickerGridItemView> getVisibleGridItemViews();
}

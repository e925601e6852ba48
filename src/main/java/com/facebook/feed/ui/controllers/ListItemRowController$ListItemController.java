package com.facebook.feed.ui.controllers;

import com.facebook.feed.ui.rowtype.FeedRowType;

/**
 * Picks the row type of the list items of one class.
 */
public interface ListItemRowController$ListItemController<T> {

  FeedRowType getRowType(T object);
}

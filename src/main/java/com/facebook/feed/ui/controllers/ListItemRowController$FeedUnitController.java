package com.facebook.feed.ui.controllers;

import com.facebook.graphql.model.FeedUnit;

/**
 * Picks the row type of a class of feed units.
 */
public interface ListItemRowController$FeedUnitController
    extends ListItemRowController$ListItemController<FeedUnit> {
}

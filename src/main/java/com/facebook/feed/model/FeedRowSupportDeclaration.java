package com.facebook.feed.model;

import com.facebook.feed.ui.controllers.ListItemRowController;

/**
 * A plug-in's declaration of the feed rows it supports: it adds its row types and controllers
 * to the {@link ListItemRowController} when that is built.
 */
public interface FeedRowSupportDeclaration {

  void registerRowTypes(ListItemRowController rowController);
}

package com.facebook.events.permalink.pinnedpost;

import com.facebook.feed.model.FeedRowSupportDeclaration;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The feed rows of an event permalink's pinned posts. The event permalink shows its pinned and
 * recent stories as plain feed stories, whose row types FeedBaseRowTypes already adds, so this
 * declaration adds none of its own.
 */
@Singleton
public class EventsFeedRowSupportDeclaration implements FeedRowSupportDeclaration {
  private static volatile EventsFeedRowSupportDeclaration instance;

  @Inject
  public EventsFeedRowSupportDeclaration() {
  }

  public static EventsFeedRowSupportDeclaration getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (EventsFeedRowSupportDeclaration.class) {
        if (instance == null) {
          instance = new EventsFeedRowSupportDeclaration();
        }
      }
    }
    return instance;
  }

  @Override
  public final void registerRowTypes(ListItemRowController rowController) {
  }
}

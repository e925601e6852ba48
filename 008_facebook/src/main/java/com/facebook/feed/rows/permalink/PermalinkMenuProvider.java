/*
 * Supplies the permalink story menu helper to header parts, but only for feed lists named
 * PERMALINK. The helper is held behind a Lazy and obtained only when getMenuHelper asks for it.
 */
package com.facebook.feed.rows.permalink;

import com.facebook.feed.menu.Lazy_PermalinkFeedStoryMenuHelper__com_facebook_feed_menu_PermalinkFeedStoryMenuHelper__com_facebook_feed_permalink_ForPermalink__INJECTED_BY_TemplateInjector;
import com.facebook.feed.permalink.ForPermalink;
import com.facebook.feed.rows.core.FeedListName;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.sections.header.MenuProvider;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

public class PermalinkMenuProvider implements MenuProvider {

  private final Lazy<BaseFeedStoryMenuHelper> menuHelper;

  private static PermalinkMenuProvider create(InjectorLike injector) {
    // Wraps the injector in the generated lazy class, cast to the raw Lazy type to fit the
    // constructor.
    return new PermalinkMenuProvider((Lazy) new Lazy_PermalinkFeedStoryMenuHelper__com_facebook_feed_menu_PermalinkFeedStoryMenuHelper__com_facebook_feed_permalink_ForPermalink__INJECTED_BY_TemplateInjector(injector));
  }

  @Inject
  public PermalinkMenuProvider(@ForPermalink Lazy<BaseFeedStoryMenuHelper> menuHelper) {
    this.menuHelper = menuHelper;
  }

  /**
   * Not scoped: each call builds a new provider.
   */
  public static PermalinkMenuProvider getInstance(InjectorLike injector) {
    return create(injector);
  }

  @Override
  public final boolean supports(FeedListType feedListName) {
    // Enum constants are compared by identity, so only the PERMALINK name matches.
    return feedListName.getFeedListName() == FeedListName.PERMALINK;
  }

  @Override
  public final BaseFeedStoryMenuHelper getMenuHelper(FeedListType feedListName) {
    // The list type is ignored; any caller gets the same helper from the lazy wrapper.
    return menuHelper.get();
  }
}

/*
 * MenuProvider for the main news feed list. supports accepts only list types whose name is FEED,
 * and getMenuHelper returns the injected news-feed menu helper for any list type it is given. The
 * helper is wrapped in a Lazy, so it is resolved when getMenuHelper asks for it rather than at
 * construction.
 */
package com.facebook.feed.rows.sections.header;

import com.facebook.feed.annotations.ForNewsfeed;
import com.facebook.feed.menu.Lazy_NewsFeedStoryMenuHelper__com_facebook_feed_menu_NewsFeedStoryMenuHelper__com_facebook_feed_annotations_ForNewsfeed__INJECTED_BY_TemplateInjector;
import com.facebook.feed.rows.core.FeedListName;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

public class NewsFeedMenuProvider implements MenuProvider {

  /**
   * Resolved through Lazy.get when a menu helper is requested, not when this provider is built.
   */
  private final Lazy<BaseFeedStoryMenuHelper> helper;

  @Inject
  public NewsFeedMenuProvider(
      @ForNewsfeed Lazy<BaseFeedStoryMenuHelper> helper) {
    this.helper = helper;
  }

  @Override
  public final boolean supports(FeedListType listType) {
    // Any other list name returns false, so MenuHelperProvider moves on to the next provider.
    return listType.getFeedListName() == FeedListName.FEED;
  }

  @Override
  public final BaseFeedStoryMenuHelper getMenuHelper(FeedListType listType) {
    // The list type is ignored; callers are expected to check supports first.
    return helper.get();
  }

  private static NewsFeedMenuProvider createInstance(InjectorLike injectorLike) {
    // The Lazy is built over the given injector, so the helper is looked up there when first
    // requested.
    return new NewsFeedMenuProvider((Lazy) new Lazy_NewsFeedStoryMenuHelper__com_facebook_feed_menu_NewsFeedStoryMenuHelper__com_facebook_feed_annotations_ForNewsfeed__INJECTED_BY_TemplateInjector(injectorLike));
  }

  public static NewsFeedMenuProvider getInstance(InjectorLike injectorLike) {
    // Returns a new provider on each call.
    return createInstance(injectorLike);
  }
}

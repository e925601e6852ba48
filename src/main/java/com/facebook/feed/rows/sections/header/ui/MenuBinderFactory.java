package com.facebook.feed.rows.sections.header.ui;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes the binders that show a header's menu button for a unit and open the unit's menu from it.
 */
@Singleton
public class MenuBinderFactory {

  /**
   * The menu button as the header's own layout draws it.
   */
  public static final MenuBinderFactory.MenuButtonStyle DEFAULT_STYLE =
      MenuBinderFactory.MenuButtonStyle.DEFAULT;

  /**
   * How the menu button is drawn.
   */
  public enum MenuButtonStyle {
    DEFAULT
  }

  private static MenuBinderFactory sInstance;

  @Inject
  public MenuBinderFactory() {
  }

  public static synchronized MenuBinderFactory getInstance(InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new MenuBinderFactory();
    }
    return sInstance;
  }

  /**
   * On bind, the button shows when the helper has a menu for the unit and opens that menu; it is
   * hidden otherwise.
   */
  public <V extends TextWithMenuButtonView> Binder<V> createBinder(
      final FeedUnit feedUnit, final BaseFeedStoryMenuHelper menuHelper, MenuButtonStyle style) {
    return new BaseBinder<V>() {
      @Override
      public void bind(V view) {
        menuHelper.bindMenuButton(feedUnit, view);
      }

      @Override
      public void unbind(V view) {
        view.getMenuButton(feedUnit).setOnClickListener(null);
      }
    };
  }
}

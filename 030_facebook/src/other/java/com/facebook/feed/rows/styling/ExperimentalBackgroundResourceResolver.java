/*
 * Picks feed background drawables for the experimental look by mapping each row position to a pair
 * of resource ids and choosing one id from two integer flags. A plain pair returns its second id
 * only when both flags are 0, and its first id otherwise. The TOP entry overrides this to show the
 * middle-with-top-divider drawable when the first flag is positive and the second is 0.
 * resolveDrawable passes 0 for both flags, so it always yields each pair's second id, while
 * resolveStoryDrawable passes the caller's flags through; getInstance shares one instance.
 */
package com.facebook.feed.rows.styling;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.R;
import com.facebook.feed.rows.styling.BackgroundStyler.Position;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.Maps;

import java.util.EnumMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ExperimentalBackgroundResourceResolver implements BackgroundResourceResolver {
  private static volatile ExperimentalBackgroundResourceResolver _UL_INSTANCE;

  /**
   * Filled once in the constructor and only read afterwards; positions left out of it have no
   * drawable.
   */
  private final EnumMap<Position, BackgroundResources> backgroundResourcesByPosition;

  @Inject
  public ExperimentalBackgroundResourceResolver() {
    // One shared pair serves all four bottom positions, so they all resolve to the same drawables.
    BackgroundResources bottomBackgroundResources = new BackgroundResources(
        R.drawable.experimental_feed_item_bg_bottom,
        R.drawable.feed_item_generic_bg_inner_bottom);

    backgroundResourcesByPosition = Maps.newEnumMap(Position.class);
    backgroundResourcesByPosition.put(Position.TOP,
        new BackgroundResources(
            R.drawable.experimental_feed_item_bg_top,
            R.drawable.feed_item_generic_bg_inner_top) {
          // Traces: flags (1, 0) give the divider drawable, (0, 0) give the inner top drawable,
          // and (0, 1) or (-1, 0) give the experimental top drawable through the base rule.
          @Override
          public final int getResourceId(int unseenArgument, int storySeenState) {
            return unseenArgument > 0 && storySeenState == 0
                ? R.drawable.experimental_feed_item_bg_middle_with_top_divider
                : super.getResourceId(unseenArgument, storySeenState);
          }
        });
    backgroundResourcesByPosition.put(Position.SUBSTORY_TOP,
        new BackgroundResources(
            R.drawable.experimental_feed_item_bg_top,
            R.drawable.feed_item_generic_bg_inner_top_substory));
    // Both ids are the same, so a divider row looks the same whatever flags are passed.
    backgroundResourcesByPosition.put(Position.DIVIDER,
        new BackgroundResources(
            R.drawable.experimental_feed_item_bg_middle_with_top_divider,
            R.drawable.experimental_feed_item_bg_middle_with_top_divider));
    backgroundResourcesByPosition.put(Position.MIDDLE, new BackgroundResources(
        R.drawable.experimental_feed_item_bg_middle,
        R.drawable.feed_item_generic_bg_inner_middle));
    backgroundResourcesByPosition.put(Position.MIDDLE_FEEDBACK, new BackgroundResources(
        R.drawable.experimental_feed_item_bg_middle,
        R.drawable.feed_item_generic_bg_inner_middle));
    backgroundResourcesByPosition.put(Position.BOTTOM, bottomBackgroundResources);
    backgroundResourcesByPosition.put(Position.BOTTOM_FEEDBACK, bottomBackgroundResources);
    backgroundResourcesByPosition.put(Position.SUBSTORY_BOTTOM_FOR_NON_ZERO_PADDING_VIEW,
        bottomBackgroundResources);
    backgroundResourcesByPosition.put(Position.SUBSTORY_BOTTOM_FOR_ZERO_PADDING_VIEW,
        bottomBackgroundResources);
    // These are color resources; Resources.getDrawable turns each into a drawable of that color.
    backgroundResourcesByPosition.put(Position.BACKGROUND_BEHIND_FEEDITEMS,
        new BackgroundResources(R.color.fbui_bg_dark, R.color.fbui_bg_dark));
  }

  @Override
  public final Drawable resolveStoryDrawable(Resources resources, Position position,
      int unseenArgument, int storySeenState, final GraphQLStorySeenState seenState) {
    return getDrawableForResourceIds(resources, position, unseenArgument, storySeenState);
  }

  private Drawable getDrawableForResourceIds(Resources resources,
      Position position, int unseenArgument, int storySeenState) {
    // The position must have been put in the map by the constructor; otherwise get returns null
    // and the next line throws a NullPointerException.
    BackgroundResources backgroundResourceSet = backgroundResourcesByPosition.get(position);
    int resourceId = backgroundResourceSet.getResourceId(unseenArgument, storySeenState);
    return resources.getDrawable(resourceId);
  }

  @Override
  public final Drawable resolveDrawable(Resources resources, Position position) {
    return getDrawableForResourceIds(resources, position, 0, 0);
  }

  private static class BackgroundResources {
    private final int withStoryFlagsResourceId;
    private final int withoutStoryFlagsResourceId;

    public BackgroundResources(int withStoryFlagsResourceId, int withoutStoryFlagsResourceId) {
      this.withStoryFlagsResourceId = withStoryFlagsResourceId;
      this.withoutStoryFlagsResourceId = withoutStoryFlagsResourceId;
    }

    /**
     * Any nonzero value in either flag, including a negative one, selects the first id.
     */
    int getResourceId(int unseenArgument, int storySeenState) {
      return unseenArgument == 0 && storySeenState == 0
          ? withoutStoryFlagsResourceId
          : withStoryFlagsResourceId;
    }
  }

  // CHECKSTYLE:OFF Injector

  public static ExperimentalBackgroundResourceResolver getInstance(
      final @Nullable InjectorLike injector) {
    // Double-checked locking on the volatile field; with a null injector and no instance yet, this
    // returns null. The instance is made inside singleton scope, and both scopes are exited in
    // finally blocks.
    if (_UL_INSTANCE == null) {
      synchronized (ExperimentalBackgroundResourceResolver.class) {
        if (_UL_INSTANCE == null && injector != null) {
          final ScopeSet scopeSet = ScopeSet.get();
          final byte totterScope = scopeSet.enterSingletonScope();
          try {
            final SingletonScope singletonScope = injector.
                getInstance(SingletonScope.class);
            final InjectorThreadStack injectorThreadStack = singletonScope.
                enterScope();
            try {
              injector.getApplicationInjector();
              _UL_INSTANCE =
                  create();
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(totterScope);
          }

        }
      }
    }
    return _UL_INSTANCE;
  }

  public static Provider<ExperimentalBackgroundResourceResolver > getProvider(
      final InjectorLike injector) {
    return new Provider_ExperimentalBackgroundResourceResolver__com_facebook_feed_rows_styling_ExperimentalBackgroundResourceResolver__INJECTED_BY_TemplateInjector(injector);
  }

  private static ExperimentalBackgroundResourceResolver create() {
    return new ExperimentalBackgroundResourceResolver();
  }

  // CHECKSTYLE:ON
}

/*
 * Maps each background position to a definition of four drawable resource ids and returns the
 * drawable for a position, depth and seen state. The table is filled once in the constructor and
 * only read afterwards. The three lookup methods chain: getDefaultDrawable fixes depth 0,
 * getDrawableForDepth fixes SEEN_AND_READ, and getDrawable picks the position's definition and
 * lets it choose the drawable. A single shared instance is created lazily by getInstance.
 */
package com.facebook.feed.rows.styling;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.R;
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
public class DefaultBackgroundResourceResolver implements BackgroundResourceResolver {
  private static volatile DefaultBackgroundResourceResolver instance;
  /**
   * Holds entries only for the eight positions put in the constructor; getDrawable looks positions
   * up here with no fallback.
   */
  private final EnumMap<BackgroundStyler.Position, BackgroundResourceDefinition> definitions;

  private static DefaultBackgroundResourceResolver createInstance() {
    return new DefaultBackgroundResourceResolver();
  }

  @Inject
  public DefaultBackgroundResourceResolver() {
    // An EnumMap keyed by the enum class accepts only Position keys and iterates in declaration
    // order.
    definitions = Maps.newEnumMap(BackgroundStyler.Position.class);
    // Every definition lists four ids in the same order. DIVIDER_TOP, DIVIDER_BOTTOM and
    // DIVIDER_BOTTOM_NON_TOP repeat their first id in the second slot, and every entry uses the
    // same middle-border unseen drawable as its fourth id.
    definitions.put(
        BackgroundStyler.Position.TOP,
        new BackgroundResourceDefinition(
            R.drawable.feed_item_generic_bg_top,
            R.drawable.feed_item_generic_bg_inner_top_substory,
            R.drawable.unseen_feed_item_generic_bg_top_border,
            R.drawable.unseen_feed_item_generic_bg_middle_border));
    definitions.put(
        BackgroundStyler.Position.DIVIDER_TOP,
        new BackgroundResourceDefinition(
            R.drawable.feed_item_generic_bg_top_divider,
            R.drawable.feed_item_generic_bg_top_divider,
            R.drawable.unseen_feed_item_generic_bg_feed_middle_with_top_divider_border,
            R.drawable.unseen_feed_item_generic_bg_middle_border));
    definitions.put(
        BackgroundStyler.Position.DIVIDER_BOTTOM,
        new BackgroundResourceDefinition(
            R.drawable.feed_item_generic_bg_bottom_divider,
            R.drawable.feed_item_generic_bg_bottom_divider,
            R.drawable.unseen_feed_item_generic_bg_feed_middle_with_top_divider_border,
            R.drawable.unseen_feed_item_generic_bg_middle_border));
    definitions.put(
        BackgroundStyler.Position.DIVIDER_BOTTOM_NON_TOP,
        new BackgroundResourceDefinition(
            R.drawable.feed_item_generic_bg_bottom_divider_nontop,
            R.drawable.feed_item_generic_bg_bottom_divider_nontop,
            R.drawable.unseen_feed_item_generic_bg_feed_middle_with_top_divider_border,
            R.drawable.unseen_feed_item_generic_bg_middle_border));
    // MIDDLE and BOX share their third and fourth ids and differ only in the first two.
    definitions.put(
        BackgroundStyler.Position.MIDDLE,
        new BackgroundResourceDefinition(
            R.drawable.feed_item_generic_bg_middle,
            R.drawable.feed_item_generic_bg_inner_middle,
            R.drawable.unseen_feed_item_generic_bg_middle_border,
            R.drawable.unseen_feed_item_generic_bg_middle_border));
    definitions.put(
        BackgroundStyler.Position.BOX,
        new BackgroundResourceDefinition(
            R.drawable.feed_item_generic_bg_box,
            R.drawable.feed_item_generic_bg_inner_box,
            R.drawable.unseen_feed_item_generic_bg_middle_border,
            R.drawable.unseen_feed_item_generic_bg_middle_border));
    definitions.put(
        BackgroundStyler.Position.BOTTOM,
        new BackgroundResourceDefinition(
            R.drawable.feed_item_generic_bg_bottom,
            R.drawable.feed_item_generic_bg_inner_bottom_with_followup_section,
            R.drawable.unseen_feed_item_generic_bg_bottom_border,
            R.drawable.unseen_feed_item_generic_bg_middle_border));
    definitions.put(
        BackgroundStyler.Position.FOLLOW_UP,
        new BackgroundResourceDefinition(
            R.drawable.feed_item_generic_bg_bottom_with_followup_section,
            R.drawable.feed_item_generic_bg_inner_bottom_with_followup_section,
            R.drawable.unseen_feed_item_generic_bg_bottom_with_followup_section_border,
            R.drawable.unseen_feed_item_generic_bg_middle_border));
  }

  public static DefaultBackgroundResourceResolver getInstance(
      @Nullable final InjectorLike injector) {
    // Double-checked locking on the volatile field: once an instance exists, the unsynchronized
    // read skips the lock.
    if (instance == null) {
      synchronized (DefaultBackgroundResourceResolver.class) {
        // With a null injector nothing is created, so the call returns the current value, which is
        // null until a call with an injector has run.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // Enters the singleton scope and the injector's singleton stack, then leaves them in
          // reverse order in the finally blocks, even if construction throws.
          byte oldScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack stack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              injector.getScopeUnawareInjector();
              instance = createInstance();
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(oldScope);
          }
        }
      }
    }
    return instance;
  }

  public static Provider<DefaultBackgroundResourceResolver> getProvider(
      final InjectorLike injector) {
    // Returns a Provider wrapping the given injector; no resolver is created by this call.
    return new Provider_DefaultBackgroundResourceResolver__com_facebook_feed_rows_styling_DefaultBackgroundResourceResolver__INJECTED_BY_TemplateInjector(injector);
  }

  @Override
  public final Drawable getDrawable(
      final Resources resources,
      final BackgroundStyler.Position position,
      final int depth,
      final GraphQLStorySeenState seenState) {
    // The position's definition chooses among its four ids based on depth and seen state.
    return definitions.get(position).getDrawable(resources, depth, seenState);
  }

  @Override
  public final Drawable getDrawableForDepth(
      final Resources resources,
      final BackgroundStyler.Position position,
      final int depth) {
    // Depth-only lookups always use the SEEN_AND_READ variant.
    return getDrawable(resources, position, depth, GraphQLStorySeenState.SEEN_AND_READ);
  }

  @Override
  public final Drawable getDefaultDrawable(
      final Resources resources,
      final BackgroundStyler.Position position) {
    // Same as getDrawable with depth 0 and SEEN_AND_READ.
    return getDrawableForDepth(resources, position, 0);
  }
}

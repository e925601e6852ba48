/*
 * Maps row positions to BackgroundResourceDefinitions and resolves a background drawable by
 * looking up the position and delegating to its definition. The constructor fills ten positions,
 * and nothing changes the map afterwards, so resolveDrawable must be given one of them.
 * getDefaultDrawable asks for the plain seen background at depth 0 with no extra resource.
 * getInstance creates a single shared instance lazily, inside the injector's singleton scope.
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

/**
 * Determines background resources for a given position.
 */
@Singleton
public class DefaultBackgroundResourceResolver implements BackgroundResourceResolver {

  /**
   * EnumMap keyed by position; lookups for positions without an entry, such as BOX or FOLLOW_UP,
   * return null.
   */
  private final EnumMap<BackgroundStyler.Position, BackgroundResourceDefinition> definitionsByPosition =
      Maps.newEnumMap(BackgroundStyler.Position.class);

  @Inject
  public DefaultBackgroundResourceResolver() {
    // TOP uses the subclass, so a positive backgroundResId at depth 0 switches to the divider
    // drawable; the four ids here apply otherwise.
    definitionsByPosition.put(
        BackgroundStyler.Position.TOP,
        new DefaultBackgroundResourceResolver$1(
            this,
            R.drawable.feed_item_generic_bg_top,
            R.drawable.feed_item_generic_bg_inner_top,
            R.drawable.unseen_feed_item_generic_bg_top_border,
            R.drawable.unseen_feed_item_generic_bg_middle_border));
    // Same as TOP except for the inner background used at nested depths, and without the divider
    // switch.
    definitionsByPosition.put(
        BackgroundStyler.Position.SUBSTORY_TOP,
        new BackgroundResourceDefinition(
            R.drawable.feed_item_generic_bg_top,
            R.drawable.feed_item_generic_bg_inner_top_substory,
            R.drawable.unseen_feed_item_generic_bg_top_border,
            R.drawable.unseen_feed_item_generic_bg_middle_border));

    // The divider drawable serves as both the outer and the inner background, so depth changes
    // only the unseen decoration.
    definitionsByPosition.put(
        BackgroundStyler.Position.DIVIDER,
        new BackgroundResourceDefinition(
            R.drawable.feed_item_generic_bg_feed_middle_with_top_divider,
            R.drawable.feed_item_generic_bg_feed_middle_with_top_divider,
            R.drawable.unseen_feed_item_generic_bg_feed_middle_with_top_divider_border,
            R.drawable.unseen_feed_item_generic_bg_middle_border));

    definitionsByPosition.put(
        BackgroundStyler.Position.MIDDLE,
        new BackgroundResourceDefinition(
            R.drawable.feed_item_generic_bg_middle,
            R.drawable.feed_item_generic_bg_inner_middle,
            R.drawable.unseen_feed_item_generic_bg_middle_border,
            R.drawable.unseen_feed_item_generic_bg_middle_border));

    // Feedback rows differ from MIDDLE only in the outer background; the nested and unseen
    // drawables are shared.
    definitionsByPosition.put(
        BackgroundStyler.Position.MIDDLE_FEEDBACK,
        new BackgroundResourceDefinition(
            R.drawable.feed_item_generic_bg_feedback_middle,
            R.drawable.feed_item_generic_bg_inner_middle,
            R.drawable.unseen_feed_item_generic_bg_middle_border,
            R.drawable.unseen_feed_item_generic_bg_middle_border));

    definitionsByPosition.put(
        BackgroundStyler.Position.BOTTOM,
        new BackgroundResourceDefinition(
            R.drawable.feed_item_generic_bg_bottom,
            R.drawable.feed_item_generic_bg_inner_bottom,
            R.drawable.unseen_feed_item_generic_bg_bottom_border,
            R.drawable.unseen_feed_item_generic_bg_middle_border));

    // Likewise differs from BOTTOM only in the outer background.
    definitionsByPosition.put(
        BackgroundStyler.Position.BOTTOM_FEEDBACK,
        new BackgroundResourceDefinition(
            R.drawable.feed_item_generic_bg_feedback_bottom,
            R.drawable.feed_item_generic_bg_inner_bottom,
            R.drawable.unseen_feed_item_generic_bg_bottom_border,
            R.drawable.unseen_feed_item_generic_bg_middle_border));

    // The zero-padding and non-zero-padding substory bottoms use the same four drawables.
    definitionsByPosition.put(
        BackgroundStyler.Position.SUBSTORY_BOTTOM_FOR_ZERO_PADDING_VIEW,
        new BackgroundResourceDefinition(
            R.drawable.feed_item_generic_bg_bottom_with_followup_section,
            R.drawable.feed_item_generic_bg_inner_bottom_with_followup_section,
            R.drawable.unseen_feed_item_generic_bg_bottom_with_followup_section_border,
            R.drawable.unseen_feed_item_generic_bg_middle_border));

    definitionsByPosition.put(
        BackgroundStyler.Position.SUBSTORY_BOTTOM_FOR_NON_ZERO_PADDING_VIEW,
        new BackgroundResourceDefinition(
            R.drawable.feed_item_generic_bg_bottom_with_followup_section,
            R.drawable.feed_item_generic_bg_inner_bottom_with_followup_section,
            R.drawable.unseen_feed_item_generic_bg_bottom_with_followup_section_border,
            R.drawable.unseen_feed_item_generic_bg_middle_border));

    // All four ids are the same color resource; Resources.getDrawable turns a color id into a
    // ColorDrawable.
    definitionsByPosition.put(
        BackgroundStyler.Position.BACKGROUND_BEHIND_FEEDITEMS,
        new BackgroundResourceDefinition(
            R.color.feed_list_item_bg_color,
            R.color.feed_list_item_bg_color,
            R.color.feed_list_item_bg_color,
            R.color.feed_list_item_bg_color));
  }

  @Override
  public final Drawable resolveDrawable(
      Resources res,
      BackgroundStyler.Position position,
      int backgroundResId,
      int renderingDepth,
      GraphQLStorySeenState seenState) {

    // There is no fallback here: the position's own definition decides everything from depth, seen
    // state and, for TOP, backgroundResId.
    BackgroundResourceDefinition backgroundResourceDefinition = definitionsByPosition.get(position);
    return backgroundResourceDefinition.resolveBackground(res, backgroundResId, renderingDepth,
        seenState);
  }

  private Drawable resolveDefaultDrawable(Resources res, BackgroundStyler.Position position) {
    // resId 0 keeps the TOP override off, depth 0 picks the outer background, and SEEN_AND_READ
    // skips the unseen layer, so TOP yields feed_item_generic_bg_top alone.
    return resolveDrawable(res, position, 0, 0, GraphQLStorySeenState.SEEN_AND_READ);
  }

  @Override
  public final Drawable getDefaultDrawable(Resources res, BackgroundStyler.Position position) {
    return resolveDefaultDrawable(res, position);
  }

  public static DefaultBackgroundResourceResolver getInstance(@Nullable InjectorLike injectorLike) {

    // Double-checked locking: the volatile field makes a fully built instance visible to threads
    // that skip the lock, and the second check stops two threads from each creating one.
    if (instance == null) {
      synchronized (DefaultBackgroundResourceResolver.class) {
        if (instance == null) {
          // With a null injector nothing is built, and the current value of the field, null on
          // first use, is returned.
          if (injectorLike != null) {
            ScopeSet scopeSet = ScopeSet.get();
            // The current scope is saved so the finally below restores it whether or not
            // construction throws. The singleton scope is exited first, in the inner finally,
            // reversing the order of entry.
            byte savedState = scopeSet.getScope();
            try {
              InjectorThreadStack threadStack = injectorLike.getInstance(SingletonScope.class).enterScope();
              try {
                injectorLike.getApplicationInjector();
                instance = new DefaultBackgroundResourceResolver();
              }
              finally {
                SingletonScope.exitScope(threadStack);
              }
            }
            finally {
              scopeSet.exitScope(savedState);
            }
          }
        }
      }
    }
    return instance;
  }

  public static Provider<DefaultBackgroundResourceResolver> getProvider(InjectorLike injectorLike) {

    // Returns a new provider bound to the given injector on each call.
    return new Provider_DefaultBackgroundResourceResolver__com_facebook_feed_rows_styling_DefaultBackgroundResourceResolver__INJECTED_BY_TemplateInjector(injectorLike);
  }

  /**
   * Written only under the class lock in getInstance.
   */
  private static volatile DefaultBackgroundResourceResolver instance;

}

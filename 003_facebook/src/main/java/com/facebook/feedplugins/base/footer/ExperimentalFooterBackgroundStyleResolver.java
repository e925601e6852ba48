/*
 * Builds a second footer-level table with the experimental drawables and reuses paddings from
 * DefaultFooterBackgroundStyleResolver: the static ones directly, and the divider-derived ones
 * through the injected default instance. The constructor stores that instance before filling the
 * map, because the map-building code calls its getters. getStyleDefinition is a plain lookup into
 * the finished map. getInstance lazily creates one shared instance inside the injector's singleton
 * scope and obtains the default resolver's shared instance along the way.
 */
package com.facebook.feedplugins.base.footer;

import com.facebook.R;
import com.facebook.feed.widget.DownstateType;
import com.facebook.feedplugins.base.footer.ui.Footer.DividerStyle;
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
 * Defines an experimental set of backgrounds to use in feed items, keyed by {@link FooterLevel}.
 */
@Singleton
public class ExperimentalFooterBackgroundStyleResolver implements FooterBackgroundStyleResolver {

  /**
   * Volatile so that the unlocked null check in getInstance sees a fully built instance.
   */
  private static volatile ExperimentalFooterBackgroundStyleResolver instance;

  private final EnumMap<FooterLevel, FooterBackgroundStyleDefinition> styleMap;
  /**
   * Source of topPadding and lastSubStoryPadding, which depend on the divider thickness and so are
   * not static.
   */
  private final DefaultFooterBackgroundStyleResolver defaultResolver;

  /**
   * Calls DefaultFooterBackgroundStyleResolver.getInstance rather than constructing a new
   * resolver, so the experimental singleton wraps the default singleton.
   */
  private static ExperimentalFooterBackgroundStyleResolver createInstance(InjectorLike injector) {
    return new ExperimentalFooterBackgroundStyleResolver(
        DefaultFooterBackgroundStyleResolver.getInstance(injector));
  }

  @Inject
  public ExperimentalFooterBackgroundStyleResolver(
      DefaultFooterBackgroundStyleResolver  resolver) {
    // Order matters: createStyleMap calls getters on defaultResolver, so assigning this field
    // afterward would throw a NullPointerException during construction.
    defaultResolver = resolver;
    styleMap = createStyleMap();
  }

  /**
   * Uses the same double-checked pattern as the default resolver: with no injector and no instance
   * yet it returns null without caching anything, and the finally blocks exit the scopes in
   * reverse order.
   */
  public static ExperimentalFooterBackgroundStyleResolver getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (ExperimentalFooterBackgroundStyleResolver.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousState = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack stack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = createInstance(injector.getInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(previousState);
          }
        }
      }
    }
    return instance;
  }

  @Override
  public final FooterBackgroundStyleDefinition getStyleDefinition(FooterLevel level) {
    // Unlike the default table, this table has no FOUR_BUTTON_SUB_STORY or
    // FOUR_BUTTON_LAST_SUB_STORY entry, so those levels return null, as any level without an entry
    // does.
    return styleMap.get(level);
  }

  /**
   * Every entry here uses the six-argument constructor, so no entry carries an unseen border
   * drawable.
   */
  private EnumMap<FooterLevel, FooterBackgroundStyleDefinition> createStyleMap() {
    EnumMap<FooterLevel, FooterBackgroundStyleDefinition> definitions =
        Maps.newEnumMap(FooterLevel.class);

    // Here TOP and HAS_FOLLOWUP_SECTION share the same drawables, padding and dividers, whereas
    // the default table gives the follow-up level its own background.
    definitions.put(FooterLevel.TOP, new FooterBackgroundStyleDefinition(
        R.drawable.experimental_feed_item_bg_bottom,
        defaultResolver.getTopPadding(),
        R.drawable.experimental_feed_feedback_background,
        DownstateType.NEWSFEED_SHADOW,
        DividerStyle.VISIBLE,
        DividerStyle.HIDDEN));

    definitions.put(FooterLevel.SUB_STORY, new FooterBackgroundStyleDefinition(
        R.drawable.experimental_feed_item_bg_middle,
        DefaultFooterBackgroundStyleResolver.subStoryPadding,
        R.drawable.experimental_feed_substory_feedback_background,
        DownstateType.SUBSTORY_SHADOW,
        DividerStyle.HIDDEN,
        DividerStyle.HIDDEN));

    definitions.put(FooterLevel.LAST_SUB_STORY, new FooterBackgroundStyleDefinition(
        R.drawable.experimental_feed_item_bg_middle,
        defaultResolver.getLastSubStoryPadding(),
        R.drawable.experimental_feed_substory_feedback_background,
        DownstateType.SUBSTORY_SHADOW,
        DividerStyle.HIDDEN,
        DividerStyle.HIDDEN));

    // The permalink levels take the static permalinkPadding; FOUR_BUTTON_PERMALINK also uses it
    // here, whereas the default table gives that level permalinkSendPadding.
    definitions.put(FooterLevel.PERMALINK, new FooterBackgroundStyleDefinition(
        R.drawable.experimental_feed_item_bg_middle,
        DefaultFooterBackgroundStyleResolver.permalinkPadding,
        R.drawable.feed_permalink_feedback_with_content_bg_angora,
        DownstateType.NEWSFEED_SHADOW,
        DividerStyle.VISIBLE,
        DividerStyle.VISIBLE));

    definitions.put(FooterLevel.FOUR_BUTTON_PERMALINK, new FooterBackgroundStyleDefinition(
        R.drawable.experimental_feed_item_bg_bottom,
        DefaultFooterBackgroundStyleResolver.permalinkPadding,
        R.drawable.experimental_feed_feedback_with_send_background,
        DownstateType.NO_SHADOW,
        DividerStyle.VISIBLE,
        DividerStyle.VISIBLE));

    // Matches the PERMALINK entry except for its non-experimental middle background.
    definitions.put(FooterLevel.HAS_INLINE_COMMENTS, new FooterBackgroundStyleDefinition(
        R.drawable.feed_item_generic_bg_feedback_middle,
        DefaultFooterBackgroundStyleResolver.permalinkPadding,
        R.drawable.feed_permalink_feedback_with_content_bg_angora,
        DownstateType.NEWSFEED_SHADOW,
        DividerStyle.VISIBLE,
        DividerStyle.VISIBLE));

    definitions.put(FooterLevel.HAS_FOLLOWUP_SECTION, new FooterBackgroundStyleDefinition(
        R.drawable.experimental_feed_item_bg_bottom,
        defaultResolver.getTopPadding(),
        R.drawable.experimental_feed_feedback_background,
        DownstateType.NEWSFEED_SHADOW,
        DividerStyle.VISIBLE,
        DividerStyle.HIDDEN));

    // HAS_SEND keeps NEWSFEED_SHADOW here, while the default table pairs the send background with
    // NO_SHADOW.
    definitions.put(FooterLevel.HAS_SEND, new FooterBackgroundStyleDefinition(
        R.drawable.experimental_feed_item_bg_bottom,
        defaultResolver.getTopPadding(),
        R.drawable.experimental_feed_feedback_with_send_background,
        DownstateType.NEWSFEED_SHADOW,
        DividerStyle.VISIBLE,
        DividerStyle.HIDDEN));

    // The two page entries differ only in their feedback drawable and downstate type.
    definitions.put(FooterLevel.PAGE, new FooterBackgroundStyleDefinition(
        0, // no background drawable
        DefaultFooterBackgroundStyleResolver.nonePadding,
        R.drawable.experimental_feed_feedback_background,
        DownstateType.NEWSFEED_SHADOW,
        DividerStyle.VISIBLE,
        DividerStyle.HIDDEN));

    definitions.put(FooterLevel.PAGE_FOUR_BUTTON, new FooterBackgroundStyleDefinition(
        0, // no background drawable
        DefaultFooterBackgroundStyleResolver.nonePadding,
        R.drawable.experimental_feed_feedback_with_send_background,
        DownstateType.NO_SHADOW,
        DividerStyle.VISIBLE,
        DividerStyle.HIDDEN));

    return definitions;
  }

  /**
   * Returns a new provider object bound to the given injector on each call.
   */
  public static Provider<ExperimentalFooterBackgroundStyleResolver> getProvider(InjectorLike injector) {
    return new Provider_ExperimentalFooterBackgroundStyleResolver__com_facebook_feedplugins_base_footer_ExperimentalFooterBackgroundStyleResolver__INJECTED_BY_TemplateInjector(injector);
  }
}

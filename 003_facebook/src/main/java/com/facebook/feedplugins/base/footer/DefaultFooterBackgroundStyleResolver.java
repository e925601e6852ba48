/*
 * Builds one fixed table that maps each footer level to a background style definition, and answers
 * lookups from that table. The constructor first derives two paddings from the injected divider
 * thickness and then fills the EnumMap, which reads those paddings; after that, getStyleDefinition
 * is a plain map lookup. ExperimentalFooterBackgroundStyleResolver shares the static paddings and
 * the two padding getters and builds its own table from them. getInstance lazily creates one
 * shared instance, held in a static field, inside the injector's singleton scope.
 */
package com.facebook.feedplugins.base.footer;

import com.facebook.R;
import com.facebook.feed.rows.styling.PaddingStyleResolver;
import com.facebook.feed.rows.styling.PaddingStyleResolverMethodAutoProvider;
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
 * Defines a standard set of backgrounds to use in feed items, keyed by {@link FooterLevel}.
 */
@Singleton
public class DefaultFooterBackgroundStyleResolver implements FooterBackgroundStyleResolver {
  /**
   * Volatile so that the unlocked null check in getInstance sees a fully built instance once
   * another thread has assigned it.
   */
  private static volatile DefaultFooterBackgroundStyleResolver instance;

  /**
   * Both paddings depend on the divider thickness, so unlike the static paddings they belong to
   * the instance and are set in the constructor.
   */
  private final FooterBackgroundStyler.ViewPadding topPadding;
  private final FooterBackgroundStyler.ViewPadding lastSubStoryPadding;

  private final EnumMap<FooterLevel, FooterBackgroundStyleDefinition> styleMap;

  /**
   * Fixed paddings, public so that ExperimentalFooterBackgroundStyleResolver can reuse them
   * without an instance; the three numbers go straight to the ViewPadding constructor.
   */
  public static final FooterBackgroundStyler.ViewPadding subStoryPadding =
      new FooterBackgroundStyler.ViewPadding(24f, 7f, 6f);
  public static final FooterBackgroundStyler.ViewPadding permalinkPadding =
      new FooterBackgroundStyler.ViewPadding(12f, 6f, 6f);
  public static final FooterBackgroundStyler.ViewPadding permalinkSendPadding =
      new FooterBackgroundStyler.ViewPadding(12f, 6f, 0f);
  public static final FooterBackgroundStyler.ViewPadding nonePadding =
      new FooterBackgroundStyler.ViewPadding(0, 0, 0);

  /**
   * Takes the PaddingStyleResolver from the injector; getInstance calls this only while the
   * singleton scope is entered.
   */
  private static DefaultFooterBackgroundStyleResolver createInstance(InjectorLike injector) {
    return new DefaultFooterBackgroundStyleResolver(
        PaddingStyleResolverMethodAutoProvider.getInstance(injector));
  }

  /**
   * Double-checked lazy initialization: the outer check skips locking once the instance exists,
   * and the inner check stops a second thread from building it again. With a null injector and
   * nothing built yet, the method returns null and stores nothing, so a later call can still
   * create the instance.
   */
  public static DefaultFooterBackgroundStyleResolver getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (DefaultFooterBackgroundStyleResolver.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The ScopeSet is entered first and the SingletonScope second, and the nested finally
          // blocks exit them in reverse order even if construction throws, which restores the
          // thread's scope state.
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

  @Inject
  public DefaultFooterBackgroundStyleResolver(
      PaddingStyleResolver paddingStyleResolver) {
    // Example: a divider thickness of 1 gives topPadding (12, 6, 1) and lastSubStoryPadding (24,
    // 7, 11), so the third values of the two paddings sum to 12.
    float maxLinkPadding = paddingStyleResolver.getDividerThickness();
    topPadding = new FooterBackgroundStyler.ViewPadding(
        12f,
        6f,
        maxLinkPadding);
    lastSubStoryPadding = new FooterBackgroundStyler.ViewPadding(
        24f,
        7f,
        12f - maxLinkPadding);

    // This call must come after both paddings are assigned: createStyleMap reads topPadding and
    // lastSubStoryPadding, and calling it earlier would store null paddings in every entry that
    // uses them.
    styleMap = createStyleMap();
  }

  public static Provider<DefaultFooterBackgroundStyleResolver> getProvider(InjectorLike injector) {
    return new Provider_DefaultFooterBackgroundStyleResolver__com_facebook_feedplugins_base_footer_DefaultFooterBackgroundStyleResolver__INJECTED_BY_TemplateInjector(injector);
  }

  @Override
  public final FooterBackgroundStyleDefinition getStyleDefinition(FooterLevel level) {
    // EnumMap lookup: a level with no entry, or a null level, returns null rather than throwing.
    return styleMap.get(level);
  }

  /**
   * Called once from the constructor, so every definition is built up front and each lookup
   * returns the same shared object for a level.
   */
  private EnumMap<FooterLevel, FooterBackgroundStyleDefinition> createStyleMap() {
    EnumMap<FooterLevel, FooterBackgroundStyleDefinition> definitions =
        Maps.newEnumMap(FooterLevel.class);

    definitions.put(FooterLevel.TOP, new FooterBackgroundStyleDefinition(
        R.drawable.feed_item_generic_bg_bottom,
        topPadding,
        R.drawable.feed_feedback_background,
        DownstateType.NEWSFEED_SHADOW,
        DividerStyle.VISIBLE,
        DividerStyle.HIDDEN,
        R.drawable.unseen_feed_item_generic_bg_bottom_border));

    definitions.put(FooterLevel.SUB_STORY, new FooterBackgroundStyleDefinition(
        R.drawable.feed_item_generic_bg_inner_whole,
        subStoryPadding,
        R.drawable.feed_substory_feedback_background,
        DownstateType.SUBSTORY_SHADOW,
        DividerStyle.HIDDEN,
        DividerStyle.HIDDEN,
        R.drawable.unseen_feed_item_generic_bg_middle_border));

    // The four-button sub-story variants match their plain sub-story entries except for the
    // feedback drawable with send and the NO_SHADOW downstate.
    definitions.put(FooterLevel.FOUR_BUTTON_SUB_STORY, new FooterBackgroundStyleDefinition(
        R.drawable.feed_item_generic_bg_inner_whole,
        subStoryPadding,
        R.drawable.feed_substory_feedback_with_send_background,
        DownstateType.NO_SHADOW,
        DividerStyle.HIDDEN,
        DividerStyle.HIDDEN,
        R.drawable.unseen_feed_item_generic_bg_middle_border));

    // This entry uses the thickness-derived padding instead of subStoryPadding; the first two
    // values are the same and only the third differs (12 minus the thickness instead of 6).
    definitions.put(FooterLevel.LAST_SUB_STORY, new FooterBackgroundStyleDefinition(
        R.drawable.feed_item_generic_bg_inner_whole,
        lastSubStoryPadding,
        R.drawable.feed_substory_feedback_background,
        DownstateType.SUBSTORY_SHADOW,
        DividerStyle.HIDDEN,
        DividerStyle.HIDDEN,
        R.drawable.unseen_feed_item_generic_bg_middle_border));

    definitions.put(FooterLevel.FOUR_BUTTON_LAST_SUB_STORY, new FooterBackgroundStyleDefinition(
        R.drawable.feed_item_generic_bg_inner_whole,
        lastSubStoryPadding,
        R.drawable.feed_substory_feedback_with_send_background,
        DownstateType.NO_SHADOW,
        DividerStyle.HIDDEN,
        DividerStyle.HIDDEN,
        R.drawable.unseen_feed_item_generic_bg_middle_border));

    definitions.put(FooterLevel.PERMALINK, new FooterBackgroundStyleDefinition(
        R.drawable.feed_item_generic_bg_inner_whole,
        permalinkPadding,
        R.drawable.feed_permalink_feedback_with_content_bg_angora,
        DownstateType.NEWSFEED_SHADOW,
        DividerStyle.VISIBLE,
        DividerStyle.VISIBLE,
        R.drawable.unseen_feed_item_generic_bg_middle_border));

    // Unlike PERMALINK, this entry uses permalinkSendPadding, whose third value is 0, together
    // with the bottom background and no shadow.
    definitions.put(FooterLevel.FOUR_BUTTON_PERMALINK, new FooterBackgroundStyleDefinition(
        R.drawable.feed_item_generic_bg_bottom,
        permalinkSendPadding,
        R.drawable.feed_feedback_with_send_background,
        DownstateType.NO_SHADOW,
        DividerStyle.VISIBLE,
        DividerStyle.VISIBLE,
        R.drawable.unseen_feed_item_generic_bg_bottom_border));

    // Inline comments reuse permalinkSendPadding but keep the feedback drawable, shadow and
    // divider styles of PERMALINK.
    definitions.put(FooterLevel.HAS_INLINE_COMMENTS, new FooterBackgroundStyleDefinition(
      R.drawable.feed_item_generic_bg_inner_whole,
        permalinkSendPadding,
        R.drawable.feed_permalink_feedback_with_content_bg_angora,
        DownstateType.NEWSFEED_SHADOW,
        DividerStyle.VISIBLE,
        DividerStyle.VISIBLE,
        R.drawable.unseen_feed_item_generic_bg_middle_border));

    definitions.put(FooterLevel.HAS_FOLLOWUP_SECTION, new FooterBackgroundStyleDefinition(
        R.drawable.feed_item_generic_bg_bottom_with_followup_section,
        topPadding,
        R.drawable.feed_feedback_background,
        DownstateType.NEWSFEED_SHADOW,
        DividerStyle.VISIBLE,
        DividerStyle.HIDDEN,
        R.drawable.unseen_feed_item_generic_bg_bottom_with_followup_section_border));

    definitions.put(FooterLevel.HAS_SEND, new FooterBackgroundStyleDefinition(
        R.drawable.feed_item_generic_bg_bottom,
        topPadding,
        R.drawable.feed_feedback_with_send_background,
        DownstateType.NO_SHADOW,
        DividerStyle.VISIBLE,
        DividerStyle.HIDDEN,
        R.drawable.unseen_feed_item_generic_bg_bottom_border));

    // Both page entries use the six-argument constructor, which leaves out the seventh, unseen
    // border drawable that the other entries pass.
    definitions.put(FooterLevel.PAGE, new FooterBackgroundStyleDefinition(
        0,  // no background drawable
        nonePadding,
        R.drawable.feed_feedback_background,
        DownstateType.NEWSFEED_SHADOW,
        DividerStyle.VISIBLE,
        DividerStyle.HIDDEN));

    definitions.put(FooterLevel.PAGE_FOUR_BUTTON, new FooterBackgroundStyleDefinition(
        0,  // no background drawable
        nonePadding,
        R.drawable.feed_feedback_with_send_background,
        DownstateType.NO_SHADOW,
        DividerStyle.VISIBLE,
        DividerStyle.HIDDEN));

    return definitions;
  }

  /**
   * Exposed so that ExperimentalFooterBackgroundStyleResolver can reuse the thickness-derived
   * paddings from its injected default instance.
   */
  public final FooterBackgroundStyler.ViewPadding getTopPadding() {
    return topPadding;
  }

  public final FooterBackgroundStyler.ViewPadding getLastSubStoryPadding() {
    return lastSubStoryPadding;
  }
}

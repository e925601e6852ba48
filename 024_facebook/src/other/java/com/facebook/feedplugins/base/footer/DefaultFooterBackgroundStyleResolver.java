/*
 * Maps each footer level to a fixed style definition made of a background resource, a padding, a
 * feedback background, a downstate shadow type, two divider styles and an optional unseen-border
 * resource. Everything is built once in the constructor. The gap-section-removal experiment is
 * read there and its exposure is tracked. The experiment decides the last value of the top padding
 * and which bottom and unseen-bottom drawables the TOP, FOUR_BUTTON_PERMALINK and HAS_SEND levels
 * use. After that, getDefinition is only a map lookup. getInstance creates one application-wide
 * instance lazily.
 */
package com.facebook.feedplugins.base.footer;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.util.SizeUtil;
import com.facebook.feed.rows.abtest.GapSectionRemovalExperiment;
import com.facebook.feed.rows.styling.DefaultPaddingStyleResolver;
import com.facebook.feed.rows.styling.PaddingStyleResolver;
import com.facebook.feed.widget.DownstateType;
import com.facebook.feedplugins.base.footer.ui.Footer;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.video.settings.abtest.ResourcesMethodAutoProvider;
import com.google.common.collect.Maps;

import java.util.EnumMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Returns the FooterBackgroundStyleDefinition for each level of footer.
 */
@Singleton
public class DefaultFooterBackgroundStyleResolver implements FooterBackgroundStyleResolver {
  /**
   * The static paddings are single shared objects, so every definition that names one refers to
   * the same instance.
   */
  public static final FooterBackgroundStyler.ViewPadding subStoryPadding =
    new FooterBackgroundStyler.ViewPadding(24f, 7f, 6f);
  public static final FooterBackgroundStyler.ViewPadding permalinkPadding =
    new FooterBackgroundStyler.ViewPadding(12f, 6f, 6f);
  public static final FooterBackgroundStyler.ViewPadding fourButtonPadding =
    new FooterBackgroundStyler.ViewPadding(12f, 6f, 0f);
  public static final FooterBackgroundStyler.ViewPadding zeroPadding =
    new FooterBackgroundStyler.ViewPadding(0f, 0f, 0f);

  /**
   * Read once in the constructor; both the top padding and the drawable choice in buildStyleMap
   * depend on it.
   */
  private final boolean gapRemovalEnabled;
  private final FooterBackgroundStyler.ViewPadding topPadding;
  private final FooterBackgroundStyler.ViewPadding followupPadding;
  private final FooterBackgroundStyler.ViewPadding lastSubStoryPadding;
  private final EnumMap<FooterLevel, FooterBackgroundStyleDefinition> styleMap;

  @Inject
  public DefaultFooterBackgroundStyleResolver(
      PaddingStyleResolver paddingStyleResolver,
      Resources resources,
      QuickExperimentController quickExperimentController,
      GapSectionRemovalExperiment gapSectionRemovalExperiment) {
    // The config is read and the exposure is tracked each time an instance is built; as a
    // singleton, that happens once per instance.
    GapSectionRemovalExperiment.Config config =
        (GapSectionRemovalExperiment.Config) quickExperimentController.getConfig(gapSectionRemovalExperiment);
    quickExperimentController.trackExposure(gapSectionRemovalExperiment);
    this.gapRemovalEnabled = config.isEnabled();

    float paddingBetweenFooterAndSection;
    if (gapRemovalEnabled) {
      // The two dimensions are added in pixels and converted to dp, so this gap follows the
      // resource values instead of the fixed 2 used when the experiment is off.
      float paddingHalf = resources.getDimension(R.dimen.story_padding_half);
      float shadowSize = resources.getDimension(R.dimen.shadow_size);
      paddingBetweenFooterAndSection = SizeUtil.pixelsToDp(resources, paddingHalf + shadowSize);
    } else {
      // The same value as the last one in followupPadding, so with the experiment off the TOP and
      // HAS_SEND paddings differ from the followup padding only in the first two values.
      paddingBetweenFooterAndSection = 2f;
    }
    // Only the third value of topPadding depends on the experiment; the first two match
    // permalinkPadding and followupPadding.
    this.topPadding = new FooterBackgroundStyler.ViewPadding(12f, 6f, paddingBetweenFooterAndSection);
    this.followupPadding = new FooterBackgroundStyler.ViewPadding(12f, 6f, 2f);
    // Same first two values as subStoryPadding, with a larger last value for the final substory.
    this.lastSubStoryPadding = new FooterBackgroundStyler.ViewPadding(24f, 7f, 10f);

    // Must stay last: buildStyleMap reads gapRemovalEnabled and stores the padding fields, so
    // those must be assigned before it runs.
    styleMap = buildStyleMap();
  }

  /**
   * Get the FooterBackgroundStyleDefinition for a given FooterLevel.
   */
  @Override
  public final FooterBackgroundStyleDefinition getDefinition(FooterLevel level) {
    // A level with no entry in the map yields null, because EnumMap.get returns null for absent
    // keys.
    return styleMap.get(level);
  }

  private EnumMap<FooterLevel, FooterBackgroundStyleDefinition> buildStyleMap() {
    // These two resource ids are shared by the TOP, FOUR_BUTTON_PERMALINK and HAS_SEND entries, so
    // those three entries switch drawables together with the experiment.
    int paddedBottomResId;
    int unseenBottomResId;
    if (gapRemovalEnabled) {
      paddedBottomResId = R.drawable.feed_item_generic_bg_bottom_padded;
      unseenBottomResId = R.drawable.unseen_feed_item_generic_bg_bottom_border_padded;
    } else {
      paddedBottomResId = R.drawable.feed_item_generic_bg_bottom;
      unseenBottomResId = R.drawable.unseen_feed_item_generic_bg_bottom_border;
    }

    // Keyed by the FooterLevel enum. A second put for the same level would replace the first, so
    // each level should appear once.
    EnumMap<FooterLevel, FooterBackgroundStyleDefinition> map = Maps.newEnumMap(FooterLevel.class);
    // Top level footer style without send.
    map.put(FooterLevel.TOP, new FooterBackgroundStyleDefinition(
        paddedBottomResId,
        topPadding,
        R.drawable.feed_feedback_background,
        DownstateType.NEWSFEED_SHADOW,
        Footer.DividerStyle.VISIBLE,
        Footer.DividerStyle.HIDDEN,
        unseenBottomResId));
    // SubStory footer style without send.
    map.put(FooterLevel.SUB_STORY, new FooterBackgroundStyleDefinition(
        R.drawable.feed_item_generic_bg_inner_whole,
        subStoryPadding,
        R.drawable.feed_substory_feedback_background,
        DownstateType.SUBSTORY_SHADOW,
        Footer.DividerStyle.HIDDEN,
        Footer.DividerStyle.HIDDEN,
        R.drawable.unseen_feed_item_generic_bg_middle_border));
    // SubStory footer style with Send.
    map.put(FooterLevel.FOUR_BUTTON_SUB_STORY, new FooterBackgroundStyleDefinition(
        R.drawable.feed_item_generic_bg_inner_whole,
        subStoryPadding,
        R.drawable.feed_substory_feedback_with_send_background,
        DownstateType.NO_SHADOW,
        Footer.DividerStyle.HIDDEN,
        Footer.DividerStyle.HIDDEN,
        R.drawable.unseen_feed_item_generic_bg_middle_border));
    // Last SubStory footer style without Send.
    map.put(FooterLevel.LAST_SUB_STORY, new FooterBackgroundStyleDefinition(
        R.drawable.feed_item_generic_bg_inner_whole,
        lastSubStoryPadding,
        R.drawable.feed_substory_feedback_background,
        DownstateType.SUBSTORY_SHADOW,
        Footer.DividerStyle.HIDDEN,
        Footer.DividerStyle.HIDDEN,
        R.drawable.unseen_feed_item_generic_bg_middle_border));
    // Last SubStory footer style with Send.
    map.put(FooterLevel.FOUR_BUTTON_LAST_SUB_STORY, new FooterBackgroundStyleDefinition(
        R.drawable.feed_item_generic_bg_inner_whole,
        lastSubStoryPadding,
        R.drawable.feed_substory_feedback_with_send_background,
        DownstateType.NO_SHADOW,
        Footer.DividerStyle.HIDDEN,
        Footer.DividerStyle.HIDDEN,
        R.drawable.unseen_feed_item_generic_bg_middle_border));
    // Permalink footer style without Send.
    map.put(FooterLevel.PERMALINK, new FooterBackgroundStyleDefinition(
        R.drawable.feed_item_generic_bg_inner_whole,
        permalinkPadding,
        R.drawable.feed_permalink_feedback_with_content_bg_angora,
        DownstateType.NEWSFEED_SHADOW,
        Footer.DividerStyle.VISIBLE,
        Footer.DividerStyle.VISIBLE,
        R.drawable.unseen_feed_item_generic_bg_middle_border));
    // Permalink footer style with Send.
    map.put(FooterLevel.FOUR_BUTTON_PERMALINK, new FooterBackgroundStyleDefinition(
        paddedBottomResId,
        fourButtonPadding,
        R.drawable.feed_feedback_with_send_background,
        DownstateType.NO_SHADOW,
        Footer.DividerStyle.VISIBLE,
        Footer.DividerStyle.VISIBLE,
        unseenBottomResId));
    // Has inline comments.
    map.put(FooterLevel.HAS_INLINE_COMMENTS, new FooterBackgroundStyleDefinition(
        R.drawable.feed_item_generic_bg_inner_whole,
        fourButtonPadding,
        R.drawable.feed_permalink_feedback_with_content_bg_angora,
        DownstateType.NEWSFEED_SHADOW,
        Footer.DividerStyle.VISIBLE,
        Footer.DividerStyle.VISIBLE,
        R.drawable.unseen_feed_item_generic_bg_middle_border));
    // Has a followup section.
    map.put(FooterLevel.HAS_FOLLOWUP_SECTION, new FooterBackgroundStyleDefinition(
        R.drawable.feed_item_generic_bg_bottom_with_followup_section,
        followupPadding,
        R.drawable.feed_feedback_background,
        DownstateType.NEWSFEED_SHADOW,
        Footer.DividerStyle.VISIBLE,
        Footer.DividerStyle.HIDDEN,
        R.drawable.unseen_feed_item_generic_bg_bottom_with_followup_section_border));

    // Has Send and no inline comments.
    map.put(FooterLevel.HAS_SEND, new FooterBackgroundStyleDefinition(
        paddedBottomResId,
        topPadding,
        R.drawable.feed_feedback_with_send_background,
        DownstateType.NO_SHADOW,
        Footer.DividerStyle.VISIBLE,
        Footer.DividerStyle.HIDDEN,
        unseenBottomResId));
    // Has Send and inline comments.
    map.put(FooterLevel.HAS_SEND_AND_INLINE_COMMENTS, new FooterBackgroundStyleDefinition(
        R.drawable.feed_item_generic_bg_inner_whole,
        fourButtonPadding,
        R.drawable.feed_feedback_with_send_background,
        DownstateType.NO_SHADOW,
        Footer.DividerStyle.VISIBLE,
        Footer.DividerStyle.VISIBLE,
        R.drawable.unseen_feed_item_generic_bg_middle_border));
    // Page footer without Send; no background drawable.
    map.put(FooterLevel.PAGE, new FooterBackgroundStyleDefinition(
        0,
        zeroPadding,
        R.drawable.feed_feedback_background,
        DownstateType.NEWSFEED_SHADOW,
        Footer.DividerStyle.VISIBLE,
        Footer.DividerStyle.HIDDEN));
    // Page footer with Send; no background drawable.
    map.put(FooterLevel.PAGE_FOUR_BUTTON, new FooterBackgroundStyleDefinition(
        0,
        zeroPadding,
        R.drawable.feed_feedback_with_send_background,
        DownstateType.NO_SHADOW,
        Footer.DividerStyle.VISIBLE,
        Footer.DividerStyle.HIDDEN));

    // Stored in styleMap and only read afterwards, through getDefinition.
    return map;
  }

  /**
   * Lazily builds the single instance with double-checked locking. With a null injector it returns
   * whatever instance already exists, which is null before the first creation.
   */
  public static DefaultFooterBackgroundStyleResolver getInstance(@Nullable final InjectorLike injector) {
    if (instance == null) {
      synchronized (DefaultFooterBackgroundStyleResolver.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // Saves the current scope byte so the outer finally block restores it even if creation
          // throws.
          byte previousScopes = scopeSet.getScope();
          try {
            InjectorThreadStack threadStack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              // Created from the application injector inside the singleton scope, so its
              // dependencies are not tied to any context.
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.exitScope(previousScopes);
          }
        }
      }
    }
    return instance;
  }

  /**
   * Resolves each constructor dependency through that dependency's own provider on the given
   * injector.
   */
  private static DefaultFooterBackgroundStyleResolver createInstance(final InjectorLike injector)
  {
    final PaddingStyleResolver paddingStyleResolver = DefaultPaddingStyleResolver.getInstance(injector);
    final Resources resources = ResourcesMethodAutoProvider.getInstance(injector);
    final QuickExperimentController quickExperimentController = QuickExperimentControllerImpl.getInstance(injector);
    final GapSectionRemovalExperiment gapSectionRemovalExperiment = GapSectionRemovalExperiment.getInstance(injector);
    return new DefaultFooterBackgroundStyleResolver(paddingStyleResolver, resources, quickExperimentController, gapSectionRemovalExperiment);
  }
  /**
   * Volatile so the unsynchronized null check in getInstance sees a fully constructed resolver.
   */
  private static volatile DefaultFooterBackgroundStyleResolver instance = null;

}

/*
 * Chooses the divider-and-padding binder for a video attachment's row. createBinder first picks
 * the tablet or phone style set from the tablet experiment, then picks by call-to-action kind: an
 * inline call to action, a primary or secondary button, or neither. The binder always comes from
 * the shared BackgroundStyler for the attachment's parent story.
 */
package com.facebook.feed.rows.sections.attachments.videos;

import android.view.View;

import com.facebook.attachments.utils.CallToActionUtil;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.sections.attachments.videos.features.VideoViewCountChecker;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;
import com.facebook.tablet.abtest.TabletExperimentConfiguration;

import javax.inject.Inject;

/**
 * BackgroundStyler for the VideoAttachment item and its associated views
 */
public class VideoAttachmentBackgroundStyler {
  private final BackgroundStyler backgroundStyler;
  private final VideoViewCountChecker viewCountChecker;
  private final TabletExperimentConfiguration tabletConfig;

  /**
   * Builds a new styler on every call instead of caching one.
   */
  public static VideoAttachmentBackgroundStyler getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  public final Binder<View> createBinder(GraphQLStoryAttachment attachment) {
    Binder<View> backgroundStylerBinder;
    // With the tablet experiment on, the tablet style set is used; otherwise the phone styles
    // below apply.
    if (tabletConfig.isEnabled()) {
      backgroundStylerBinder = createStyledBinder(attachment);
    } else {
      GraphQLStory story = attachment.getParentStory();
      // The checks run in order, so an attachment with both an inline call to action and a button
      // gets INLINE_CALL_TO_ACTION, and a secondary call to action alone gets the button style.
      if (CallToActionUtil.hasInlineCallToAction(attachment)) {
        backgroundStylerBinder = backgroundStyler.getDividerBinder(story, PaddingStyle.INLINE_CALL_TO_ACTION);
      } else if (CallToActionUtil.hasCallToActionButton(attachment)
          || CallToActionUtil.hasSecondaryCallToAction(attachment)) {
        backgroundStylerBinder = backgroundStyler.getDividerBinder(story, PaddingStyle.CALL_TO_ACTION_BUTTON);
      } else if (shouldShowViewCount(attachment)) {
        backgroundStylerBinder = backgroundStyler.getDividerBinder(story, PaddingStyle.DEFAULT_ATTACHMENT);
      } else {
        backgroundStylerBinder = backgroundStyler.getDividerBinder(story, PaddingStyle.DEFAULT_ATTACHMENT);
      }
    }
    return backgroundStylerBinder;
  }

  /**
   * Same order as the phone path. The inline call to action and plain attachment cases use tablet
   * styles, while the button case keeps CALL_TO_ACTION_BUTTON.
   */
  private Binder<View> createStyledBinder(GraphQLStoryAttachment attachment) {
    Binder<View> backgroundStylerBinder;
    GraphQLStory story = attachment.getParentStory();
    if (CallToActionUtil.hasInlineCallToAction(attachment)) {
      backgroundStylerBinder = backgroundStyler.getDividerBinder(story, PaddingStyle.TABLET_INLINE_CALL_TO_ACTION);
    } else if (CallToActionUtil.hasCallToActionButton(attachment)
        || CallToActionUtil.hasSecondaryCallToAction(attachment)) {
      backgroundStylerBinder = backgroundStyler.getDividerBinder(story, PaddingStyle.CALL_TO_ACTION_BUTTON);
    } else if (shouldShowViewCount(attachment)) {
      backgroundStylerBinder = backgroundStyler.getDividerBinder(story, PaddingStyle.TABLET_ATTACHMENT);
    } else {
      backgroundStylerBinder = backgroundStyler.getDividerBinder(story, PaddingStyle.TABLET_ATTACHMENT);
    }
    return backgroundStylerBinder;
  }

  private boolean shouldShowViewCount(GraphQLStoryAttachment attachment) {
    return viewCountChecker.isViewCountVisible(attachment);
  }

  @Inject
  public VideoAttachmentBackgroundStyler(
      BackgroundStyler backgroundStyler,
      VideoViewCountChecker viewCountChecker,
      TabletExperimentConfiguration tabletConfig) {
    this.backgroundStyler = backgroundStyler;
    this.viewCountChecker = viewCountChecker;
    this.tabletConfig = tabletConfig;
  }

  /**
   * Each dependency is fetched through its own getInstance with the same injector and cast to the
   * constructor's parameter type.
   */
  private static VideoAttachmentBackgroundStyler createInstance(InjectorLike injector) {
    return new VideoAttachmentBackgroundStyler(
      (BackgroundStyler) DefaultBackgroundStyler.getInstance(injector),
      (VideoViewCountChecker) VideoViewCountChecker.getInstance(injector),
      (TabletExperimentConfiguration) TabletExperimentConfiguration.getInstance(injector));
  }
}

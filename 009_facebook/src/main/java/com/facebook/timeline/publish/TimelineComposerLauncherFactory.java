/*
 * Adapts one timeline's profile and header data into the context that the feed composer launcher
 * reads. createComposerLauncher passes this object itself to the injected provider, and that
 * launcher then calls back into the LauncherContext methods. buildTargetData reads the profile id,
 * the viewer flag and the header fields each time it is called, so it sees header data that loaded
 * after construction. The other four methods return fixed values that mark launches as coming from
 * the timeline.
 */
package com.facebook.timeline.publish;

import com.facebook.feed.util.composer.launch.FeedComposerLauncher;
import com.facebook.feed.util.composer.launch.FeedComposerLauncherProvider;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.inject.Assisted;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.TargetType;
import com.facebook.photos.simplepicker.SimplePickerSource;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.ipc.TimelineContext;

import javax.inject.Inject;

/**
 * Supplies the timeline's target and source details to the feed composer launcher.
 */
public class TimelineComposerLauncherFactory implements FeedComposerLauncher.LauncherContext {
  private final FeedComposerLauncherProvider launcherProvider;
  private final TimelineContext timelineContext;
  private final TimelineHeaderUserData headerUserData;

  @Inject
  public TimelineComposerLauncherFactory(
      FeedComposerLauncherProvider launcherProvider,
      @Assisted TimelineContext timelineContext,
      @Assisted TimelineHeaderUserData headerUserData) {
    this.launcherProvider = launcherProvider;
    this.timelineContext = timelineContext;
    this.headerUserData = headerUserData;
  }

  /**
   * The provider gets `this` and not a snapshot, so target details are worked out only when the
   * launcher asks for them.
   */
  public final FeedComposerLauncher createComposerLauncher() {
    return launcherProvider.createLauncher(this);
  }

  // LauncherContext methods
  @Override
  public final ComposerTargetData buildTargetData() {
    long id = timelineContext.getProfileId();
    // The viewer's own timeline gives an UNDIRECTED target. For example, viewing profile 42 as
    // someone else gives a USER target with id 42, so the post is aimed at that person.
    TargetType targetType = timelineContext.isViewerSelf() ? TargetType.UNDIRECTED : TargetType.USER;
    // Name, picture and privacy scope come from the header data, so that data must be loaded before
    // a launch.
    return new ComposerTargetData.Builder(id, targetType)
        .setTargetName(headerUserData.getName())
        .setTargetProfilePicUrl(headerUserData.getProfilePictureUri())
        .setTargetPrivacy(headerUserData.getPostedItemPrivacyScope())
        .build();
  }

  @Override
  public final String getLauncherTag() {
    // This fixed tag tells this launcher apart from others built by the same feed composer
    // launcher provider.
    return "timeline_composer";
  }

  @Override
  public final ComposerSourceType getSourceType() {
    return ComposerSourceType.TIMELINE;
  }

  @Override
  public final ReactionTriggerInputTriggerData.Surface getSurface() {
    return ReactionTriggerInputTriggerData.Surface.ANDROID_TIMELINE_COMPOSER;
  }

  @Override
  public final SimplePickerSource getPickerSource() {
    return SimplePickerSource.TIMELINE;
  }
}

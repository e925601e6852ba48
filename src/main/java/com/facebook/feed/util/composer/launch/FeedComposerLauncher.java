package com.facebook.feed.util.composer.launch;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.facebook.composer.activity.ComposerLauncherImpl;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerConfiguration$Builder;
import com.facebook.ipc.composer.intent.ComposerConfigurationFactory;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.launch.ComposerLauncher;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.photos.simplepicker.SimplePickerSource;
import com.facebook.photos.simplepicker.launcher.SimplePickerLauncherActivity;
import com.facebook.photos.simplepicker.launcher.SimplePickerLauncherConfiguration;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Opens the composers of a publisher surface (the feed's publisher bar and sprout, a timeline's
 * publisher): status, photo, video, feeling, check-in, the media picker and the camera. What the
 * post targets and where it comes from is asked of the launcher's context; each launch may join
 * a composer session already started (the sprout's) or start a new one.
 */
public class FeedComposerLauncher {
  /** The request code of the composer's result. */
  static final int REQUEST_CODE = SproutSpec.COMPOSER_REQUEST_CODE;

  /**
   * The surface a launcher opens composers for.
   */
  public interface LauncherContext {
    /** The target of the post; null posts undirected. */
    @Nullable
    ComposerTargetData buildTargetData();

    String getLauncherTag();

    ComposerSourceType getSourceType();

    ReactionTriggerInputTriggerData.Surface getSurface();

    SimplePickerSource getPickerSource();
  }

  /** The news feed's own publisher: undirected posts from the feed. */
  static final LauncherContext FEED_CONTEXT = new LauncherContext() {
    @Nullable
    @Override
    public ComposerTargetData buildTargetData() {
      return null;
    }

    @Override
    public String getLauncherTag() {
      return "feed_composer";
    }

    @Override
    public ComposerSourceType getSourceType() {
      return ComposerSourceType.FEED;
    }

    @Override
    public ReactionTriggerInputTriggerData.Surface getSurface() {
      return ReactionTriggerInputTriggerData.Surface.ANDROID_FEED_COMPOSER;
    }

    @Override
    public SimplePickerSource getPickerSource() {
      return SimplePickerSource.FEED;
    }
  };

  private final ComposerLauncher composerLauncher;
  private final ComposerConfigurationFactory configurationFactory;
  private final LauncherContext launcherContext;

  public FeedComposerLauncher(
      ComposerLauncher composerLauncher,
      ComposerConfigurationFactory configurationFactory,
      LauncherContext launcherContext) {
    this.composerLauncher = composerLauncher;
    this.configurationFactory = configurationFactory;
    this.launcherContext = launcherContext;
  }

  /** The feed's launcher. */
  public static FeedComposerLauncher getInstance(InjectorLike injector) {
    return new FeedComposerLauncher(
        ComposerLauncherImpl.getInstance(injector),
        ComposerConfigurationFactory.getInstance(injector),
        FEED_CONTEXT);
  }

  public LauncherContext getLauncherContext() {
    return launcherContext;
  }

  public void launchStatusComposer(Optional<String> sessionId, Activity activity) {
    launchStatusComposer(launcherContext.getSourceType(), sessionId, activity);
  }

  public void launchStatusComposer(
      ComposerSourceType sourceType, Optional<String> sessionId, Activity activity) {
    launch(sessionId, configuration(sourceType, ComposerType.STATUS), activity);
  }

  public void launchPhotoComposer(Optional<String> sessionId, Activity activity) {
    launch(sessionId, configuration(launcherContext.getSourceType(), ComposerType.PHOTO), activity);
  }

  /** The photo composer holding the media picked in this surface's picker. */
  public void launchPhotoComposer(
      ImmutableList<ComposerAttachment> pickedMedia, Activity activity) {
    launch(Optional.<String>absent(), new ComposerConfiguration$Builder(
        configuration(launcherContext.getSourceType(), ComposerType.PHOTO))
        .setInitialAttachments(pickedMedia)
        .build(), activity);
  }

  /** A video is posted as the photo composer's media. */
  public void launchVideoComposer(Optional<String> sessionId, Activity activity) {
    launch(sessionId, configuration(launcherContext.getSourceType(), ComposerType.PHOTO), activity);
  }

  /** The status composer, where the feeling (minutiae) is picked. */
  public void launchFeelingComposer(Optional<String> sessionId, Activity activity) {
    launch(sessionId, configuration(launcherContext.getSourceType(), ComposerType.STATUS), activity);
  }

  public void launchCheckinComposer(Optional<String> sessionId, Activity activity) {
    launchCheckinComposer(launcherContext.getSourceType(), sessionId, activity);
  }

  public void launchCheckinComposer(
      ComposerSourceType sourceType, Optional<String> sessionId, Activity activity) {
    launch(sessionId, forSurface(configurationFactory.createCheckinConfiguration(sourceType)),
        activity);
  }

  /** The media picker of this surface: photos and videos, many at once. */
  public void launchMediaPickerComposer(Optional<String> sessionId, Activity activity) {
    launchMediaPickerComposer(launcherContext.getSourceType(), sessionId, activity);
  }

  /**
   * The picker has no composer session: the picked media come back to the activity, which opens
   * the composer with them.
   */
  public void launchMediaPickerComposer(
      ComposerSourceType sourceType, Optional<String> sessionId, Activity activity) {
    SimplePickerLauncherConfiguration pickerConfiguration =
        new SimplePickerLauncherConfiguration.Builder()
            .setSource(launcherContext.getPickerSource())
            .build();
    Intent intent = new Intent(activity, SimplePickerLauncherActivity.class)
        .putExtra(SimplePickerLauncherActivity.EXTRA_LAUNCHER_SETTINGS, pickerConfiguration);
    activity.startActivityForResult(intent, REQUEST_CODE);
  }

  /**
   * The device's camera app (API 18 and up); the photo comes back to the activity, outside any
   * composer session.
   */
  public void launchCameraNewer(Optional<String> sessionId, Activity activity) {
    activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE);
  }

  /** Older devices take the photo from within the photo composer. */
  public void launchCameraLegacy(Optional<String> sessionId, Activity activity) {
    launchPhotoComposer(sessionId, activity);
  }

  /** The device's camera app; the photo comes back to the fragment. */
  public void launchCamera(Optional<String> sessionId, Fragment fragment) {
    fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE);
  }

  private ComposerConfiguration configuration(
      ComposerSourceType sourceType, ComposerType composerType) {
    return forSurface(configurationFactory.newBuilder(sourceType)
        .setComposerType(composerType)
        .build());
  }

  /** The configuration, posting to this surface's target from its reaction surface. */
  private ComposerConfiguration forSurface(ComposerConfiguration configuration) {
    return new ComposerConfiguration$Builder(configuration)
        .setInitialTargetData(launcherContext.buildTargetData())
        .setReactionSurface(launcherContext.getSurface())
        .build();
  }

  private void launch(
      Optional<String> sessionId, ComposerConfiguration configuration, Activity activity) {
    composerLauncher.launchComposer(sessionId.orNull(), configuration, REQUEST_CODE, activity);
  }
}

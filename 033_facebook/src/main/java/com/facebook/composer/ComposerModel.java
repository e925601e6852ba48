/*
 * Holds the composer's state at one moment: every field is public final and is set once, in a
 * package-private constructor that reads a ComposerModel$Builder. To change the state, call
 * toBuilder, adjust the copy and build a new model; target data resolved by the builder's setters
 * carries over unchanged. The fields are final only at the top level, so objects such as the
 * composition are shared by reference between models and builders, not copied.
 */
package com.facebook.composer;

import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.composer.audienceeducator.ComposerAudienceEducatorData;
import com.facebook.composer.privacy.ComposerPrivacyData;
import com.facebook.composer.publish.common.ComposerLocation;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerPageData;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerAppAttribution;
import com.facebook.ipc.composer.model.ComposerPayloadType;
import com.facebook.ipc.photos.MediaPickerEnvironment;
import com.google.common.base.Optional;

public class ComposerModel {

  public final ComposerConfiguration configuration;
  public final Composition composition;
  public final ComposerPrivacyData privacyData;

  /**
   * Both target fields come from the builder as they are: resolved if set through its setters,
   * otherwise null for a fresh builder.
   */
  public final ComposerTargetData targetData;
  public final ComposerTargetData secondaryTargetData;
  public final ComposerPageData pageData;

  public final ComposerShareParams shareParams;
  public final MediaPickerEnvironment mediaPickerEnvironment;
  public final ComposerLocation location;
  public final GraphQLPrivacyOption privacyOption;
  public final ComposerAudienceEducatorData audienceEducatorData;
  public final ViewerContext viewerContext;
  public final ComposerAppAttribution appAttribution;
  public final ComposerPayloadType payloadType;
  public final boolean autoPublish;
  public final boolean embeddedMode;
  public final boolean skipShare;
  public final String initialText;
  public final CurationMechanism curationMechanism;
  public final CurationSurface curationSurface;
  public final String initialTitle;
  public final int requestCode;
  public final boolean mentionsEnabled;
  public final int maxPhotoCount;
  /**
   * Absent unless setOptionalIntValue was called on the builder that produced this model.
   */
  public final Optional<Integer> optionalIntValue;
  public final boolean sendFeedback;
  /** Absent until location services report being on (1) or off (0). */
  public final Optional<Integer> locationState;
  public final boolean loadingData;
  public final boolean mediaDisabled;
  public final boolean placeRequired;

  /**
   * Package-private, so code outside com.facebook.composer must go through the builder's build().
   */
  ComposerModel(ComposerModel$Builder builder) {
    configuration = builder.configuration;
    composition = builder.composition;
    privacyData = builder.privacyData;
    targetData = builder.targetData;
    secondaryTargetData = builder.secondaryTargetData;
    pageData = builder.pageData;
    shareParams = builder.shareParams;
    mediaPickerEnvironment = builder.mediaPickerEnvironment;
    location = builder.location;
    privacyOption = builder.privacyOption;
    audienceEducatorData = builder.audienceEducatorData;
    viewerContext = builder.viewerContext;
    appAttribution = builder.appAttribution;
    payloadType = builder.payloadType;
    autoPublish = builder.autoPublish;
    embeddedMode = builder.embeddedMode;
    skipShare = builder.skipShare;
    initialText = builder.initialText;
    curationMechanism = builder.curationMechanism;
    curationSurface = builder.curationSurface;
    initialTitle = builder.initialTitle;
    requestCode = builder.requestCode;
    mentionsEnabled = builder.mentionsEnabled;
    maxPhotoCount = builder.maxPhotoCount;
    optionalIntValue = builder.optionalIntValue;
    sendFeedback = builder.sendFeedback;
    locationState = builder.locationState;
    loadingData = builder.loadingData;
    mediaDisabled = builder.mediaDisabled;
    placeRequired = builder.placeRequired;
  }

  /**
   * The new builder copies every field from this model, so edits on it leave this instance
   * untouched.
   */
  public ComposerModel$Builder toBuilder() {
    return new ComposerModel$Builder(this);
  }
}

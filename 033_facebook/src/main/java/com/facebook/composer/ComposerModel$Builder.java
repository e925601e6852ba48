/*
 * Collects the fields of a ComposerModel, either from scratch or copied from an existing model,
 * and build() hands the builder to the ComposerModel constructor. Each setter stores its value and
 * returns the builder for chaining. The two target setters also pass their input through
 * resolveTargetData, which fills a missing target id from the composition's owner and marks
 * targets equal to the owner as undirected. That step reads the composition field, so
 * setComposition must be called first, or the builder must be copied from a model that has one;
 * otherwise checkNotNull throws. The fields are package-private so ComposerModel's constructor can
 * read them directly.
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
import com.facebook.ipc.composer.model.TargetType;
import com.facebook.ipc.photos.MediaPickerEnvironment;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class ComposerModel$Builder {
  ComposerConfiguration configuration;
  Composition composition;
  ComposerPrivacyData privacyData;
  ComposerTargetData targetData;
  ComposerTargetData secondaryTargetData;
  ComposerPageData pageData;
  ComposerShareParams shareParams;
  MediaPickerEnvironment mediaPickerEnvironment;
  ComposerLocation location;
  GraphQLPrivacyOption privacyOption;
  ComposerAudienceEducatorData audienceEducatorData;
  ViewerContext viewerContext;
  ComposerAppAttribution appAttribution;
  ComposerPayloadType payloadType;
  boolean autoPublish;
  boolean embeddedMode;
  boolean skipShare;
  String initialText;
  CurationMechanism curationMechanism;
  CurationSurface curationSurface;
  String initialTitle;
  int requestCode;
  int maxPhotoCount;
  boolean mentionsEnabled;
  /**
   * Starts absent rather than null, so a model built without setOptionalIntValue still holds a
   * non-null Optional.
   */
  Optional<Integer> optionalIntValue = Optional.absent();
  boolean sendFeedback;
  /**
   * Also starts absent; the model treats absent as "not yet reported", so a fresh builder never
   * claims a location state.
   */
  Optional<Integer> locationState = Optional.absent();
  boolean loadingData;
  boolean mediaDisabled;
  boolean placeRequired;

  /**
   * With this constructor, object fields start null, booleans false and ints 0 until a setter
   * runs.
   */
  public ComposerModel$Builder() {}

  /**
   * Copies every field reference straight across without going through the setters, so target data
   * already resolved in the model is kept as is and not resolved again.
   */
  public ComposerModel$Builder(ComposerModel composerModel) {
    configuration = composerModel.configuration;
    composition = composerModel.composition;
    privacyData = composerModel.privacyData;
    targetData = composerModel.targetData;
    secondaryTargetData = composerModel.secondaryTargetData;
    pageData = composerModel.pageData;
    shareParams = composerModel.shareParams;
    mediaPickerEnvironment = composerModel.mediaPickerEnvironment;
    location = composerModel.location;
    privacyOption = composerModel.privacyOption;
    audienceEducatorData = composerModel.audienceEducatorData;
    viewerContext = composerModel.viewerContext;
    appAttribution = composerModel.appAttribution;
    payloadType = composerModel.payloadType;
    autoPublish = composerModel.autoPublish;
    embeddedMode = composerModel.embeddedMode;
    skipShare = composerModel.skipShare;
    initialText = composerModel.initialText;
    curationMechanism = composerModel.curationMechanism;
    curationSurface = composerModel.curationSurface;
    initialTitle = composerModel.initialTitle;
    requestCode = composerModel.requestCode;
    maxPhotoCount = composerModel.maxPhotoCount;
    mentionsEnabled = composerModel.mentionsEnabled;
    optionalIntValue = composerModel.optionalIntValue;
    sendFeedback = composerModel.sendFeedback;
    locationState = composerModel.locationState;
    loadingData = composerModel.loadingData;
    mediaDisabled = composerModel.mediaDisabled;
    placeRequired = composerModel.placeRequired;
  }

  public ComposerModel$Builder setConfiguration(ComposerConfiguration configuration) {
    this.configuration = configuration;
    return this;
  }

  public ComposerModel$Builder setComposition(Composition composition) {
    this.composition = composition;
    return this;
  }

  public ComposerModel$Builder setPrivacyData(ComposerPrivacyData privacyData) {
    this.privacyData = privacyData;
    return this;
  }

  /**
   * Resolution uses the composition held at this moment; a later setComposition call does not
   * recompute targetData.
   */
  public ComposerModel$Builder setTargetData(ComposerTargetData targetData) {
    this.targetData = resolveTargetData(targetData, composition);
    return this;
  }

  /**
   * Same resolution as the primary target, against the same composition, so it also needs
   * setComposition called first.
   */
  public ComposerModel$Builder setSecondaryTargetData(ComposerTargetData composerTargetData) {
    this.secondaryTargetData = resolveTargetData(composerTargetData, composition);
    return this;
  }

  /**
   * Example with owner id 42: null input becomes an empty target; a target id of 0 or -1 is
   * replaced by 42; since 42 equals the owner, the type becomes UNDIRECTED. An input with id 7
   * comes back unchanged.
   */
  private static ComposerTargetData resolveTargetData(
      @Nullable ComposerTargetData composerTargetData,
      Composition composition) {
    // Throws NullPointerException when no composition has been set yet, before the target is
    // touched.
    Preconditions.checkNotNull(composition);
    if (composerTargetData == null) {
      composerTargetData = new ComposerTargetData.Builder().build();
    }

    // Any id of zero or less counts as missing and defaults to the owner's id.
    if (composerTargetData.targetId <= 0) {
      composerTargetData = new ComposerTargetData.Builder(composerTargetData)
          .setTargetId(composition.getOwnerId())
          .build();
    }

    // Targets that resolve to the owner are treated as undirected.
    if (composerTargetData.targetId == composition.getOwnerId()) {
      // Rebuilds the target through ComposerTargetData.Builder and sets only the target type in
      // this call.
      composerTargetData = new ComposerTargetData.Builder(composerTargetData)
          .setTargetType(TargetType.UNDIRECTED)
          .build();
    }
    return composerTargetData;
  }

  public ComposerModel$Builder setPageData(ComposerPageData pageData) {
    this.pageData = pageData;
    return this;
  }

  public ComposerModel$Builder setShareParams(ComposerShareParams shareParams) {
    this.shareParams = shareParams;
    return this;
  }

  public ComposerModel$Builder setMediaPickerEnvironment(MediaPickerEnvironment environment) {
    this.mediaPickerEnvironment = environment;
    return this;
  }

  public ComposerModel$Builder setLocation(ComposerLocation location) {
    this.location = location;
    return this;
  }

  public ComposerModel$Builder setPrivacyOption(GraphQLPrivacyOption privacyOption) {
    this.privacyOption = privacyOption;
    return this;
  }

  public ComposerModel$Builder setAudienceEducatorData(ComposerAudienceEducatorData data) {
    this.audienceEducatorData = data;
    return this;
  }

  public ComposerModel$Builder setViewerContext(ViewerContext viewerContext) {
    this.viewerContext = viewerContext;
    return this;
  }

  public ComposerModel$Builder setAppAttribution(ComposerAppAttribution appAttribution) {
    this.appAttribution = appAttribution;
    return this;
  }

  public ComposerModel$Builder setPayloadType(ComposerPayloadType payloadType) {
    this.payloadType = payloadType;
    return this;
  }

  public ComposerModel$Builder setAutoPublish(boolean autoPublish) {
    this.autoPublish = autoPublish;
    return this;
  }
  public ComposerModel$Builder setEmbeddedMode(boolean embeddedMode) {
    this.embeddedMode = embeddedMode;
    return this;
  }

  public ComposerModel$Builder setSkipShare(boolean shouldSkipShare) {
    this.skipShare = shouldSkipShare;
    return this;
  }

  public ComposerModel$Builder setInitialText(String initialText) {
    this.initialText = initialText;
    return this;
  }

  public ComposerModel$Builder setCurationMechanism(CurationMechanism curationMechanism) {
    this.curationMechanism = curationMechanism;
    return this;
  }

  public ComposerModel$Builder setCurationSurface(CurationSurface curationSurface) {
    this.curationSurface = curationSurface;
    return this;
  }

  public ComposerModel$Builder setInitialTitle(String initialTitle) {
    this.initialTitle = initialTitle;
    return this;
  }

  public ComposerModel$Builder setRequestCode(int requestCode) {
    this.requestCode = requestCode;
    return this;
  }

  public ComposerModel$Builder setMentionsEnabled(boolean mentionsEnabled) {
    this.mentionsEnabled = mentionsEnabled;
    return this;
  }

  public ComposerModel$Builder setMaxPhotoCount(int maxPhotoCount) {
    this.maxPhotoCount = maxPhotoCount;
    return this;
  }

  /**
   * Optional.of rejects null, so a null argument throws; no setter returns the field to absent.
   */
  public ComposerModel$Builder setOptionalIntValue(Integer optionalInt) {
    this.optionalIntValue = Optional.of(optionalInt);
    return this;
  }

  public ComposerModel$Builder setSendFeedback(boolean shouldSendFeedback) {
    this.sendFeedback = shouldSendFeedback;
    return this;
  }

  /**
   * Expected values follow the model's convention, 1 for on and 0 for off; null throws through
   * Optional.of, as in setOptionalIntValue.
   */
  public ComposerModel$Builder setLocationState(Integer locationState) {
    this.locationState = Optional.of(locationState);
    return this;
  }

  public ComposerModel$Builder setLoadingData(boolean loadingData) {
    this.loadingData = loadingData;
    return this;
  }

  public ComposerModel$Builder setMediaDisabled(boolean mediaDisabled) {
    this.mediaDisabled = mediaDisabled;
    return this;
  }

  public ComposerModel$Builder setPlaceRequired(boolean placeRequired) {
    this.placeRequired = placeRequired;
    return this;
  }

  /**
   * The model copies each field in its constructor, so setter calls made on this builder
   * afterwards do not change the built model; referenced objects are still shared.
   */
  public ComposerModel build() {
    return new ComposerModel(this);
  }
}

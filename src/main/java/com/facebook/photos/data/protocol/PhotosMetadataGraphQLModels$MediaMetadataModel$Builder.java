/*
 * Collects every field of a media metadata model, so one can be built or edited without touching
 * an existing instance. from copies all fields out of a model through its getters, setters change
 * single fields and return this for chaining, and build hands the builder to the model
 * constructor, which copies each field back. Nested models are passed by reference throughout, so
 * a model built from from(model) shares its album, images, tags and other parts with the source.
 * The fields are public too, so code can assign them directly instead of calling setters.
 */
package com.facebook.photos.data.protocol;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleVect2FieldsModel;
import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

public final class PhotosMetadataGraphQLModels$MediaMetadataModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public String id;
  @Nullable
  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel album;
  @Nullable
  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel attributionApp;
  /**
   * A plain string, not a model, so it passes through build unchanged.
   */
  @Nullable
  public String attributionAppMetadata;
  /**
   * The eight permission flags start false, so a builder made with new rather than from grants the
   * viewer none of these actions until they are set.
   */
  public boolean canViewerAddTags;
  public boolean canViewerDelete;
  public boolean canViewerEdit;
  public boolean canViewerExport;
  public boolean canViewerMakeCoverPhoto;
  public boolean canViewerMakeProfilePicture;
  public boolean canViewerReport;
  public boolean canViewerUntag;
  @Nullable
  public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel containerStory;
  /**
   * Starts at 0 when not set; the model copies it as is, with no check on its range.
   */
  public long createdTime;
  @Nullable
  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel creationStory;
  @Nullable
  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel explicitPlace;
  @Nullable
  public PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel faceBoxes;
  @Nullable
  public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel feedback;
  /**
   * Held as a Vect2 model, which toGraphQLMedia and toGraphQLPhoto convert when it is not null.
   */
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleVect2FieldsModel focus;
  /**
   * Defaults to false, like the permission flags.
   */
  public boolean hasStickers;
  /**
   * Six image variants of the same media follow. Each is independent and may be null, and build
   * copies whichever are set.
   */
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel image;
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageHigh;
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageHighOrig;
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageLow;
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageMedium;
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageTiny;
  /**
   * Nullable like every object field here; only the ten primitive fields can never be null.
   */
  @Nullable
  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel inlineActivities;
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel message;
  @Nullable
  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel owner;
  @Nullable
  public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel privacyScope;
  @Nullable
  public PhotosMetadataGraphQLModels$TagInfoQueryModel tags;
  @Nullable
  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel withTags;

  /**
   * Copies all 33 fields through the model's getters, so build on the result gives a model with
   * the same field values. For example, from(m).setCanViewerDelete(false).build() differs from m
   * only in that flag. A null model throws NullPointerException at the first getter.
   */
  public static PhotosMetadataGraphQLModels$MediaMetadataModel$Builder from(PhotosMetadataGraphQLModels$MediaMetadataModel model) {
    PhotosMetadataGraphQLModels$MediaMetadataModel$Builder builder = new PhotosMetadataGraphQLModels$MediaMetadataModel$Builder();
    // Fields are copied in declaration order; the order has no effect, since each line sets one
    // field.
    builder.graphqlObjectType = model.getGraphQLObjectType();
    builder.id = model.getId();
    builder.album = model.getAlbum();
    builder.attributionApp = model.getAttributionApp();
    builder.attributionAppMetadata = model.getAttributionAppMetadata();
    builder.canViewerAddTags = model.getCanViewerAddTags();
    builder.canViewerDelete = model.getCanViewerDelete();
    builder.canViewerEdit = model.getCanViewerEdit();
    builder.canViewerExport = model.getCanViewerExport();
    builder.canViewerMakeCoverPhoto = model.getCanViewerMakeCoverPhoto();
    builder.canViewerMakeProfilePicture = model.getCanViewerMakeProfilePicture();
    builder.canViewerReport = model.getCanViewerReport();
    builder.canViewerUntag = model.getCanViewerUntag();
    // getContainerStory and getPrivacyScope return the concrete models, not the interface views,
    // so these fields keep their exact types.
    builder.containerStory = model.getContainerStory();
    // A primitive long, so 0 copies as 0 rather than as a missing value.
    builder.createdTime = model.getCreatedTime();
    builder.creationStory = model.getCreationStory();
    builder.explicitPlace = model.getExplicitPlace();
    builder.faceBoxes = model.getFaceBoxes();
    builder.feedback = model.getFeedback();
    builder.focus = model.getFocus();
    builder.hasStickers = model.getHasStickers();
    builder.image = model.getImage();
    builder.imageHigh = model.getImageHigh();
    builder.imageHighOrig = model.getImageHighOrig();
    builder.imageLow = model.getImageLow();
    builder.imageMedium = model.getImageMedium();
    builder.imageTiny = model.getImageTiny();
    builder.inlineActivities = model.getInlineActivities();
    builder.message = model.getMessage();
    builder.owner = model.getOwner();
    builder.privacyScope = model.getPrivacyScope();
    builder.tags = model.getTags();
    builder.withTags = model.getWithTags();
    // The returned builder is independent of the source model's own fields: setting a field here
    // leaves that model as it was.
    return builder;
  }

  /**
   * Setters accept null for every object field, and nothing checks the values, so any combination
   * can be built.
   */
  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setGraphqlObjectType(@Nullable GraphQLObjectType graphqlObjectType) {
    this.graphqlObjectType = graphqlObjectType;
    return this;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setId(@Nullable String id) {
    this.id = id;
    return this;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setAlbum(@Nullable PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel album) {
    this.album = album;
    return this;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setAttributionApp(@Nullable PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel attributionApp) {
    this.attributionApp = attributionApp;
    return this;
  }

  /**
   * Stores the string as given; nothing checks or parses it.
   */
  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setAttributionAppMetadata(@Nullable String attributionAppMetadata) {
    this.attributionAppMetadata = attributionAppMetadata;
    return this;
  }

  /**
   * Flag setters take a primitive boolean, so a flag can only be true or false, never unknown.
   */
  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setCanViewerAddTags(boolean canViewerAddTags) {
    this.canViewerAddTags = canViewerAddTags;
    return this;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setCanViewerDelete(boolean canViewerDelete) {
    this.canViewerDelete = canViewerDelete;
    return this;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setCanViewerEdit(boolean canViewerEdit) {
    this.canViewerEdit = canViewerEdit;
    return this;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setCanViewerExport(boolean canViewerExport) {
    this.canViewerExport = canViewerExport;
    return this;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setCanViewerMakeCoverPhoto(boolean canViewerMakeCoverPhoto) {
    this.canViewerMakeCoverPhoto = canViewerMakeCoverPhoto;
    return this;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setCanViewerMakeProfilePicture(boolean canViewerMakeProfilePicture) {
    this.canViewerMakeProfilePicture = canViewerMakeProfilePicture;
    return this;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setCanViewerReport(boolean canViewerReport) {
    this.canViewerReport = canViewerReport;
    return this;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setCanViewerUntag(boolean canViewerUntag) {
    this.canViewerUntag = canViewerUntag;
    return this;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setContainerStory(@Nullable PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel containerStory) {
    this.containerStory = containerStory;
    return this;
  }

  /**
   * Any long is stored, negative values included.
   */
  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setCreatedTime(long createdTime) {
    this.createdTime = createdTime;
    return this;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setCreationStory(@Nullable PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel creationStory) {
    this.creationStory = creationStory;
    return this;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setExplicitPlace(@Nullable PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel explicitPlace) {
    this.explicitPlace = explicitPlace;
    return this;
  }

  /**
   * Replaces the whole face boxes model at once.
   */
  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setFaceBoxes(@Nullable PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel faceBoxes) {
    this.faceBoxes = faceBoxes;
    return this;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setFeedback(@Nullable PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel feedback) {
    this.feedback = feedback;
    return this;
  }

  /**
   * Replaces the focus model; null clears it.
   */
  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setFocus(@Nullable ConvertibleGraphQLModels$ConvertibleVect2FieldsModel focus) {
    this.focus = focus;
    return this;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setHasStickers(boolean hasStickers) {
    this.hasStickers = hasStickers;
    return this;
  }

  /**
   * Sets only the default image; the five other variants keep whatever they held.
   */
  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setImage(@Nullable ConvertibleGraphQLModels$ConvertibleImageFieldsModel image) {
    this.image = image;
    return this;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setImageHigh(@Nullable ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageHigh) {
    this.imageHigh = imageHigh;
    return this;
  }

  /**
   * imageHighOrig is carried to a GraphQLMedia by toGraphQLMedia but left out by toGraphQLPhoto.
   */
  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setImageHighOrig(@Nullable ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageHighOrig) {
    this.imageHighOrig = imageHighOrig;
    return this;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setImageLow(@Nullable ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageLow) {
    this.imageLow = imageLow;
    return this;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setImageMedium(@Nullable ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageMedium) {
    this.imageMedium = imageMedium;
    return this;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setImageTiny(@Nullable ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageTiny) {
    this.imageTiny = imageTiny;
    return this;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setInlineActivities(@Nullable PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel inlineActivities) {
    this.inlineActivities = inlineActivities;
    return this;
  }

  /**
   * The whole text-with-entities model is kept here, although from(GraphQLMedia) in the model
   * class keeps only its text.
   */
  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setMessage(@Nullable ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel message) {
    this.message = message;
    return this;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setOwner(@Nullable PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel owner) {
    this.owner = owner;
    return this;
  }

  /**
   * Takes the concrete privacy scope model; the model's getPrivacyScopeInterface returns this same
   * object as the interface type.
   */
  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setPrivacyScope(@Nullable PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel privacyScope) {
    this.privacyScope = privacyScope;
    return this;
  }

  /**
   * tags and withTags are separate fields, each set on its own.
   */
  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setTags(@Nullable PhotosMetadataGraphQLModels$TagInfoQueryModel tags) {
    this.tags = tags;
    return this;
  }

  /**
   * Like the other setters it returns this, so a chain can end with build.
   */
  public PhotosMetadataGraphQLModels$MediaMetadataModel$Builder setWithTags(@Nullable PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel withTags) {
    this.withTags = withTags;
    return this;
  }

  /**
   * Each call makes a new model with the current field values, so one builder can produce several
   * models that differ by the setters called in between.
   */
  public PhotosMetadataGraphQLModels$MediaMetadataModel build() {
    return new PhotosMetadataGraphQLModels$MediaMetadataModel(this);
  }
}

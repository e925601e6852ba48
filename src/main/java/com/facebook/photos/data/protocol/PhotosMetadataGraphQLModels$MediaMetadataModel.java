/*
 * Holds media metadata as plain fields, read from and written to JSON through the serializer and
 * deserializer classes named in its annotations, filled by the Builder, or read from a Parcel.
 * Getters return the fields directly, and two extra getters hand back the privacy scope and
 * container story as interface types. toGraphQLMedia and toGraphQLPhoto copy a subset of fields
 * out to GraphQL models, while the two static from methods build a model from a GraphQLMedia or a
 * size-aware media through the Builder. The Parcel constructor and writeToParcel must keep one
 * field order, and accept walks each field for a GraphQL model visitor.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLMedia$Builder;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.graphql.model.GraphQLPhoto$Builder;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel$Builder;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleVect2FieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A photo or video with what the media viewer shows of it: its images, owner, album, message,
 * tags, privacy, feedback and what the viewer may do with it.
 */
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaMetadataModelSerializer.class)
@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaMetadataModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class PhotosMetadataGraphQLModels$MediaMetadataModel implements PhotosMetadataGraphQLInterfaces$MediaMetadata, Cloneable {
  /**
   * Each parcel is read back through the protected Parcel constructor, which reads fields in the
   * exact order writeToParcel wrote them.
   */
  public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataModel>() {
    @Override
    public PhotosMetadataGraphQLModels$MediaMetadataModel createFromParcel(Parcel parcel) {
      return new PhotosMetadataGraphQLModels$MediaMetadataModel(parcel);
    }

    @Override
    public PhotosMetadataGraphQLModels$MediaMetadataModel[] newArray(int size) {
      return new PhotosMetadataGraphQLModels$MediaMetadataModel[size];
    }
  };
  /**
   * The JSON name __type__ differs from the Java name; the visitor in accept reports both names.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  /**
   * The id as a string; toGraphQLMedia, toGraphQLPhoto and both from methods all carry it.
   */
  @JsonProperty("id")
  @Nullable
  String id;
  /**
   * album is read by from(GraphQLMedia) but written by neither toGraphQLMedia nor toGraphQLPhoto.
   */
  @JsonProperty("album")
  @Nullable
  PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel album;
  @JsonProperty("attribution_app")
  @Nullable
  PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel attributionApp;
  /**
   * A plain string carried to GraphQLMedia and read back by from(GraphQLMedia), but not passed on
   * by toGraphQLPhoto.
   */
  @JsonProperty("attribution_app_metadata")
  @Nullable
  String attributionAppMetadata;
  /**
   * Primitive flags are false unless set and, unlike the object fields, cannot be null.
   */
  @JsonProperty("can_viewer_add_tags")
  boolean canViewerAddTags;
  @JsonProperty("can_viewer_delete")
  boolean canViewerDelete;
  @JsonProperty("can_viewer_edit")
  boolean canViewerEdit;
  @JsonProperty("can_viewer_export")
  boolean canViewerExport;
  @JsonProperty("can_viewer_make_cover_photo")
  boolean canViewerMakeCoverPhoto;
  @JsonProperty("can_viewer_make_profile_picture")
  boolean canViewerMakeProfilePicture;
  @JsonProperty("can_viewer_report")
  boolean canViewerReport;
  @JsonProperty("can_viewer_untag")
  boolean canViewerUntag;
  @JsonProperty("container_story")
  @Nullable
  PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel containerStory;
  /**
   * A long, parcelled with writeLong and visited with visitLongField; 0 when never set.
   */
  @JsonProperty("created_time")
  long createdTime;
  @JsonProperty("creation_story")
  @Nullable
  PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel creationStory;
  @JsonProperty("explicit_place")
  @Nullable
  PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel explicitPlace;
  @JsonProperty("face_boxes")
  @Nullable
  PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel faceBoxes;
  /**
   * No GraphQL conversion in this class reads or writes feedback.
   */
  @JsonProperty("feedback")
  @Nullable
  PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel feedback;
  @JsonProperty("focus")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleVect2FieldsModel focus;
  /**
   * Another primitive flag, parcelled as one byte like the can_viewer flags.
   */
  @JsonProperty("has_stickers")
  boolean hasStickers;
  /**
   * Six image variants follow, each its own nullable model; the JSON names use snake case and the
   * Java names camel case.
   */
  @JsonProperty("image")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel image;
  @JsonProperty("image_high")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageHigh;
  @JsonProperty("image_high_orig")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageHighOrig;
  @JsonProperty("image_low")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageLow;
  @JsonProperty("image_medium")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageMedium;
  @JsonProperty("image_tiny")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageTiny;
  @JsonProperty("inline_activities")
  @Nullable
  PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel inlineActivities;
  @JsonProperty("message")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel message;
  @JsonProperty("owner")
  @Nullable
  PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel owner;
  @JsonProperty("privacy_scope")
  @Nullable
  PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel privacyScope;
  @JsonProperty("tags")
  @Nullable
  PhotosMetadataGraphQLModels$TagInfoQueryModel tags;
  @JsonProperty("with_tags")
  @Nullable
  PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel withTags;

  /**
   * Leaves every object field null, every flag false and createdTime 0.
   */
  public PhotosMetadataGraphQLModels$MediaMetadataModel() {
  }

  /**
   * Copies all 33 builder fields one to one. Nested models are shared with the builder, not
   * duplicated, and nothing is validated.
   */
  PhotosMetadataGraphQLModels$MediaMetadataModel(PhotosMetadataGraphQLModels$MediaMetadataModel$Builder builder) {
    this.graphqlObjectType = builder.graphqlObjectType;
    this.id = builder.id;
    this.album = builder.album;
    this.attributionApp = builder.attributionApp;
    this.attributionAppMetadata = builder.attributionAppMetadata;
    this.canViewerAddTags = builder.canViewerAddTags;
    this.canViewerDelete = builder.canViewerDelete;
    this.canViewerEdit = builder.canViewerEdit;
    this.canViewerExport = builder.canViewerExport;
    this.canViewerMakeCoverPhoto = builder.canViewerMakeCoverPhoto;
    this.canViewerMakeProfilePicture = builder.canViewerMakeProfilePicture;
    this.canViewerReport = builder.canViewerReport;
    this.canViewerUntag = builder.canViewerUntag;
    this.containerStory = builder.containerStory;
    this.createdTime = builder.createdTime;
    this.creationStory = builder.creationStory;
    this.explicitPlace = builder.explicitPlace;
    this.faceBoxes = builder.faceBoxes;
    this.feedback = builder.feedback;
    this.focus = builder.focus;
    this.hasStickers = builder.hasStickers;
    this.image = builder.image;
    this.imageHigh = builder.imageHigh;
    this.imageHighOrig = builder.imageHighOrig;
    this.imageLow = builder.imageLow;
    this.imageMedium = builder.imageMedium;
    this.imageTiny = builder.imageTiny;
    this.inlineActivities = builder.inlineActivities;
    this.message = builder.message;
    this.owner = builder.owner;
    this.privacyScope = builder.privacyScope;
    this.tags = builder.tags;
    this.withTags = builder.withTags;
  }

  @Override
  @Nullable
  public GraphQLObjectType getGraphQLObjectType() {
    // Getters return the fields directly; nested models are not copied, so callers share them with
    // this model.
    return graphqlObjectType;
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel getAlbum() {
    return album;
  }

  @Override
  @Nullable
  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel getAttributionApp() {
    return attributionApp;
  }

  @Override
  @Nullable
  public String getAttributionAppMetadata() {
    return attributionAppMetadata;
  }

  @Override
  public boolean getCanViewerAddTags() {
    // Permission getters return the stored flag, so a model built without setting them reports
    // false.
    return canViewerAddTags;
  }

  @Override
  public boolean getCanViewerDelete() {
    return canViewerDelete;
  }

  @Override
  public boolean getCanViewerEdit() {
    return canViewerEdit;
  }

  @Override
  public boolean getCanViewerExport() {
    return canViewerExport;
  }

  @Override
  public boolean getCanViewerMakeCoverPhoto() {
    return canViewerMakeCoverPhoto;
  }

  @Override
  public boolean getCanViewerMakeProfilePicture() {
    return canViewerMakeProfilePicture;
  }

  @Override
  public boolean getCanViewerReport() {
    return canViewerReport;
  }

  @Override
  public boolean getCanViewerUntag() {
    return canViewerUntag;
  }

  /**
   * Returns the concrete container story model; getContainerStoryInterface returns the same object
   * as the interface type.
   */
  @Nullable
  public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel getContainerStory() {
    return containerStory;
  }

  @Override
  public long getCreatedTime() {
    // 0 when never set, for example after from(SizeAwareMedia).
    return createdTime;
  }

  @Override
  @Nullable
  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel getCreationStory() {
    return creationStory;
  }

  @Override
  @Nullable
  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel getExplicitPlace() {
    return explicitPlace;
  }

  @Override
  @Nullable
  public PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel getFaceBoxes() {
    return faceBoxes;
  }

  @Override
  @Nullable
  public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel getFeedback() {
    return feedback;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleVect2FieldsModel getFocus() {
    return focus;
  }

  @Override
  public boolean getHasStickers() {
    return hasStickers;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImage() {
    // The default image; both GraphQL conversions carry it when it is not null.
    return image;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageHigh() {
    return imageHigh;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageHighOrig() {
    // imageHighOrig reaches a GraphQLMedia but never a GraphQLPhoto, and from(SizeAwareMedia)
    // never fills it.
    return imageHighOrig;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageLow() {
    return imageLow;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageMedium() {
    return imageMedium;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageTiny() {
    // imageTiny goes to a GraphQLMedia and is filled by both from methods, but toGraphQLPhoto
    // leaves it out.
    return imageTiny;
  }

  @Override
  @Nullable
  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel getInlineActivities() {
    return inlineActivities;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel getMessage() {
    // Returns the stored message model; both GraphQL conversions turn it into a GraphQL message,
    // and a null message gives both a null one.
    return message;
  }

  @Override
  @Nullable
  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel getOwner() {
    return owner;
  }

  /**
   * The concrete privacy scope model, also returned as an interface by getPrivacyScopeInterface.
   */
  @Nullable
  public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel getPrivacyScope() {
    return privacyScope;
  }

  @Override
  @Nullable
  public PhotosMetadataGraphQLModels$TagInfoQueryModel getTags() {
    return tags;
  }

  @Override
  @Nullable
  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel getWithTags() {
    return withTags;
  }

  @Override
  @Nullable
  public PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory$PrivacyScope getPrivacyScopeInterface() {
    // The same object as getPrivacyScope, typed as the interface; null when the field is null.
    return getPrivacyScope();
  }

  @Override
  @Nullable
  public PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory$ContainerStory getContainerStoryInterface() {
    // The same object as getContainerStory, seen through the interface.
    return getContainerStory();
  }

  /**
   * The fields a GraphQLMedia holds too: id, creation time, images, focus, message and
   * attribution metadata.
   */
  @Override
  public GraphQLMedia toGraphQLMedia() {
    // Starts a fresh GraphQL builder; album, owner, tags, privacy, feedback and the viewer flags
    // are not carried over.
    GraphQLMedia$Builder builder = new GraphQLMedia$Builder();
    builder.setId(id);
    // createdTime and id go across unchanged, and the primitive long cannot be null.
    builder.setCreatedTime(createdTime);
    builder.setAttributionAppMetadata(attributionAppMetadata);
    // Each nested model is converted only when present, so a null field gives a null GraphQL field
    // rather than an exception.
    builder.setImage(image == null ? null : image.toGraphQLImage());
    builder.setImageHigh(imageHigh == null ? null : imageHigh.toGraphQLImage());
    builder.setImageHighOrig(imageHighOrig == null ? null : imageHighOrig.toGraphQLImage());
    builder.setImageLow(imageLow == null ? null : imageLow.toGraphQLImage());
    builder.setImageMedium(imageMedium == null ? null : imageMedium.toGraphQLImage());
    builder.setImageTiny(imageTiny == null ? null : imageTiny.toGraphQLImage());
    builder.setFocus(focus == null ? null : focus.toGraphQLVect2());
    // message goes through its own toGraphQLTextWithEntities, while the reverse step in
    // from(GraphQLMedia) rebuilds only the text.
    builder.setMessage(message == null ? null : message.toGraphQLTextWithEntities());
    // The GraphQL builder is used once and dropped, so each call returns a new GraphQLMedia.
    return builder.build();
  }

  /**
   * The fields a GraphQLPhoto holds too: id, creation time, images, focus and message.
   */
  @Override
  public GraphQLPhoto toGraphQLPhoto() {
    // Unlike toGraphQLMedia, this leaves out imageHighOrig, imageTiny and attributionAppMetadata.
    GraphQLPhoto$Builder builder = new GraphQLPhoto$Builder();
    builder.setId(id);
    builder.setCreatedTime(createdTime);
    // Uses the same null-guarded conversions as toGraphQLMedia, for the four images a GraphQLPhoto
    // receives here.
    builder.setImage(image == null ? null : image.toGraphQLImage());
    builder.setImageHigh(imageHigh == null ? null : imageHigh.toGraphQLImage());
    builder.setImageLow(imageLow == null ? null : imageLow.toGraphQLImage());
    builder.setImageMedium(imageMedium == null ? null : imageMedium.toGraphQLImage());
    builder.setFocus(focus == null ? null : focus.toGraphQLVect2());
    builder.setMessage(message == null ? null : message.toGraphQLTextWithEntities());
    return builder.build();
  }

  /**
   * A model of the media's id, creation time, attribution metadata, images, focus, message and
   * album; a null media gives null.
   */
  @Nullable
  public static PhotosMetadataGraphQLModels$MediaMetadataModel from(@Nullable GraphQLMedia media) {
    if (media == null) {
      return null;
    }
    // Fields not read from the media stay at their defaults: the viewer flags false, and
    // graphqlObjectType, owner, tags and the other models null.
    PhotosMetadataGraphQLModels$MediaMetadataModel$Builder builder = new PhotosMetadataGraphQLModels$MediaMetadataModel$Builder();
    builder.id = media.getId();
    // createdTime comes straight from the media, so a round trip through toGraphQLMedia keeps it.
    builder.createdTime = media.getCreatedTime();
    builder.attributionAppMetadata = media.getAttributionAppMetadata();
    builder.image = ConvertibleGraphQLModels$ConvertibleImageFieldsModel.fromGraphQL(media.getImage());
    builder.imageHigh = ConvertibleGraphQLModels$ConvertibleImageFieldsModel.fromGraphQL(media.getImageHigh());
    builder.imageHighOrig = ConvertibleGraphQLModels$ConvertibleImageFieldsModel.fromGraphQL(media.getImageHighOrig());
    builder.imageLow = ConvertibleGraphQLModels$ConvertibleImageFieldsModel.fromGraphQL(media.getImageLow());
    builder.imageMedium = ConvertibleGraphQLModels$ConvertibleImageFieldsModel.fromGraphQL(media.getImageMedium());
    builder.imageTiny = ConvertibleGraphQLModels$ConvertibleImageFieldsModel.fromGraphQL(media.getImageTiny());
    builder.focus = ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.fromGraphQLVect2(media.getFocus());
    // Held in a local so getMessage is called once for both the null check and the text.
    GraphQLTextWithEntities message = media.getMessage();
    // Only the text is carried: a message whose text is "Nice view" and which tags one person
    // becomes a model with text "Nice view" and no entities. A null message stays null.
    builder.message = message == null ? null : new ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel$Builder().setText(message.getText()).build();
    // album is the one field here that toGraphQLMedia does not write back, so a model passed
    // through toGraphQLMedia and then through this method comes back without its album.
    builder.album = PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel.fromGraphQLAlbum(media.getAlbum());
    // Built through the builder constructor, so the fields set above are copied into a new model.
    return builder.build();
  }

  /**
   * A model of the size-aware media's id, images and focus; a null media gives null.
   */
  @Nullable
  public static PhotosMetadataGraphQLModels$MediaMetadataModel from(
      @Nullable PhotosDefaultsGraphQLInterfaces$SizeAwareMedia media) {
    if (media == null) {
      return null;
    }
    // Only the id, five images and focus are set; createdTime stays 0, and imageHighOrig, message
    // and album stay null.
    PhotosMetadataGraphQLModels$MediaMetadataModel$Builder builder = new PhotosMetadataGraphQLModels$MediaMetadataModel$Builder();
    builder.id = media.getId();
    builder.image = ConvertibleGraphQLModels$ConvertibleImageFieldsModel.copyOf(media.getImage());
    builder.imageHigh = ConvertibleGraphQLModels$ConvertibleImageFieldsModel.copyOf(media.getImageHigh());
    builder.imageLow = ConvertibleGraphQLModels$ConvertibleImageFieldsModel.copyOf(media.getImageLow());
    builder.imageMedium = ConvertibleGraphQLModels$ConvertibleImageFieldsModel.copyOf(media.getImageMedium());
    builder.imageTiny = ConvertibleGraphQLModels$ConvertibleImageFieldsModel.copyOf(media.getImageTiny());
    // getFocus is called up to three times, and the focus model is built from its x and y; for
    // example, x 0.5 and y 0.25 give a Vect2 model of (0.5, 0.25).
    builder.focus = media.getFocus() == null ? null
        : new ConvertibleGraphQLModels$ConvertibleVect2FieldsModel(media.getFocus().getX(), media.getFocus().getY());
    // Takes the same builder route as from(GraphQLMedia), so unset fields keep the builder's
    // defaults.
    return builder.build();
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. Any field that is added, removed
   * or moved must change both methods together, or every value after the change is read from the
   * wrong bytes.
   */
  protected PhotosMetadataGraphQLModels$MediaMetadataModel(Parcel parcel) {
    // graphqlObjectType is read as a Parcelable, matching writeParcelable on the write side.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    // Strings are read with readString, which returns null where null was written.
    this.id = parcel.readString();
    this.album = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel.class.getClassLoader());
    this.attributionApp = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel.class.getClassLoader());
    this.attributionAppMetadata = parcel.readString();
    // Booleans come back from a single byte: 1 is true and any other value false, matching the 1
    // or 0 written for each flag.
    this.canViewerAddTags = parcel.readByte() == 1;
    this.canViewerDelete = parcel.readByte() == 1;
    this.canViewerEdit = parcel.readByte() == 1;
    this.canViewerExport = parcel.readByte() == 1;
    this.canViewerMakeCoverPhoto = parcel.readByte() == 1;
    this.canViewerMakeProfilePicture = parcel.readByte() == 1;
    this.canViewerReport = parcel.readByte() == 1;
    this.canViewerUntag = parcel.readByte() == 1;
    // containerStory follows the eight flags, matching its place in writeToParcel.
    this.containerStory = (PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel.class.getClassLoader());
    // createdTime sits between containerStory and creationStory in the stream, as in
    // writeToParcel.
    this.createdTime = parcel.readLong();
    this.creationStory = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel.class.getClassLoader());
    this.explicitPlace = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel.class.getClassLoader());
    this.faceBoxes = (PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel) parcel.readParcelable(PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel.class.getClassLoader());
    this.feedback = (PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel) parcel.readParcelable(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel.class.getClassLoader());
    this.focus = (ConvertibleGraphQLModels$ConvertibleVect2FieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class.getClassLoader());
    // hasStickers is the only flag written apart from the eight permission flags, and it comes
    // between focus and image.
    this.hasStickers = parcel.readByte() == 1;
    // The six image variants are read in the order image, high, high original, low, medium, tiny,
    // as they are written.
    this.image = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageHigh = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageHighOrig = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageLow = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageMedium = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageTiny = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.inlineActivities = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel.class.getClassLoader());
    this.message = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class.getClassLoader());
    this.owner = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel.class.getClassLoader());
    this.privacyScope = (PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel.class.getClassLoader());
    // tags and withTags are the last two values, and withTags must stay last on both sides.
    this.tags = (PhotosMetadataGraphQLModels$TagInfoQueryModel) parcel.readParcelable(PhotosMetadataGraphQLModels$TagInfoQueryModel.class.getClassLoader());
    this.withTags = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Zero: no file descriptors are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Nested models are written with writeParcelable, which records null, so readParcelable
    // returns null for absent fields.
    parcel.writeParcelable(graphqlObjectType, flags);
    // Strings use writeString, so a null id or metadata round-trips as null.
    parcel.writeString(id);
    parcel.writeParcelable(album, flags);
    parcel.writeParcelable(attributionApp, flags);
    parcel.writeString(attributionAppMetadata);
    // Each flag takes one byte, 1 for true and 0 for false.
    parcel.writeByte((byte) (canViewerAddTags ? 1 : 0));
    parcel.writeByte((byte) (canViewerDelete ? 1 : 0));
    parcel.writeByte((byte) (canViewerEdit ? 1 : 0));
    parcel.writeByte((byte) (canViewerExport ? 1 : 0));
    parcel.writeByte((byte) (canViewerMakeCoverPhoto ? 1 : 0));
    parcel.writeByte((byte) (canViewerMakeProfilePicture ? 1 : 0));
    parcel.writeByte((byte) (canViewerReport ? 1 : 0));
    parcel.writeByte((byte) (canViewerUntag ? 1 : 0));
    parcel.writeParcelable(containerStory, flags);
    // Written as a full long, so values beyond the int range survive.
    parcel.writeLong(createdTime);
    parcel.writeParcelable(creationStory, flags);
    parcel.writeParcelable(explicitPlace, flags);
    parcel.writeParcelable(faceBoxes, flags);
    parcel.writeParcelable(feedback, flags);
    parcel.writeParcelable(focus, flags);
    parcel.writeByte((byte) (hasStickers ? 1 : 0));
    // Image variants are written in the same order the Parcel constructor reads them.
    parcel.writeParcelable(image, flags);
    parcel.writeParcelable(imageHigh, flags);
    parcel.writeParcelable(imageHighOrig, flags);
    parcel.writeParcelable(imageLow, flags);
    parcel.writeParcelable(imageMedium, flags);
    parcel.writeParcelable(imageTiny, flags);
    parcel.writeParcelable(inlineActivities, flags);
    parcel.writeParcelable(message, flags);
    parcel.writeParcelable(owner, flags);
    parcel.writeParcelable(privacyScope, flags);
    parcel.writeParcelable(tags, flags);
    // withTags closes the stream; a new field added after it needs a matching read at the end of
    // the Parcel constructor.
    parcel.writeParcelable(withTags, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy: primitive fields are duplicated, but nested models are
    // shared with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the same static map from the deserializer class, so changing it would
    // affect all models.
    return PhotosMetadataGraphQLModels_MediaMetadataModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false the fields are skipped, but afterVisitModel below still runs.
    if (visitor.visitModel(this)) {
      // Each field is reported with its JSON name and its Java name, in declaration order; object
      // fields go through visitModelField, which receives null for absent ones.
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("album", "album", album, this);
      visitor.visitModelField("attribution_app", "attributionApp", attributionApp, this);
      // Plain strings use visitStringField, like id.
      visitor.visitStringField("attribution_app_metadata", "attributionAppMetadata", attributionAppMetadata, this);
      visitor.visitBooleanField("can_viewer_add_tags", "canViewerAddTags", canViewerAddTags, this);
      visitor.visitBooleanField("can_viewer_delete", "canViewerDelete", canViewerDelete, this);
      visitor.visitBooleanField("can_viewer_edit", "canViewerEdit", canViewerEdit, this);
      visitor.visitBooleanField("can_viewer_export", "canViewerExport", canViewerExport, this);
      visitor.visitBooleanField("can_viewer_make_cover_photo", "canViewerMakeCoverPhoto", canViewerMakeCoverPhoto, this);
      visitor.visitBooleanField("can_viewer_make_profile_picture", "canViewerMakeProfilePicture", canViewerMakeProfilePicture, this);
      visitor.visitBooleanField("can_viewer_report", "canViewerReport", canViewerReport, this);
      visitor.visitBooleanField("can_viewer_untag", "canViewerUntag", canViewerUntag, this);
      visitor.visitModelField("container_story", "containerStory", containerStory, this);
      // createdTime is the only long field and uses visitLongField.
      visitor.visitLongField("created_time", "createdTime", createdTime, this);
      visitor.visitModelField("creation_story", "creationStory", creationStory, this);
      visitor.visitModelField("explicit_place", "explicitPlace", explicitPlace, this);
      visitor.visitModelField("face_boxes", "faceBoxes", faceBoxes, this);
      visitor.visitModelField("feedback", "feedback", feedback, this);
      // focus and the image variants are visited as model fields, unlike the scalar flags and
      // strings.
      visitor.visitModelField("focus", "focus", focus, this);
      visitor.visitBooleanField("has_stickers", "hasStickers", hasStickers, this);
      visitor.visitModelField("image", "image", image, this);
      visitor.visitModelField("image_high", "imageHigh", imageHigh, this);
      visitor.visitModelField("image_high_orig", "imageHighOrig", imageHighOrig, this);
      visitor.visitModelField("image_low", "imageLow", imageLow, this);
      visitor.visitModelField("image_medium", "imageMedium", imageMedium, this);
      visitor.visitModelField("image_tiny", "imageTiny", imageTiny, this);
      visitor.visitModelField("inline_activities", "inlineActivities", inlineActivities, this);
      visitor.visitModelField("message", "message", message, this);
      visitor.visitModelField("owner", "owner", owner, this);
      visitor.visitModelField("privacy_scope", "privacyScope", privacyScope, this);
      visitor.visitModelField("tags", "tags", tags, this);
      // withTags is the last field visited, matching the field declarations.
      visitor.visitModelField("with_tags", "withTags", withTags, this);
    }
    // Called whether or not the fields were visited, so a visitor can pair it with every
    // visitModel call.
    visitor.afterVisitModel(this);
  }
}

/*
 * Holds one media item's metadata as an immutable value: viewer permission flags, the creation
 * time, the id, five image renditions, a focus point, and nested models for album, owner, tags,
 * face boxes, creation story, inline activities, with-tags and place. Instances come from three
 * paths: the Jackson deserializer named in the annotations, the Builder constructor, and the
 * Parcel constructor reached through CREATOR. writeToParcel and the Parcel constructor share one
 * fixed field order that both must keep. Getters return the stored fields directly, and the
 * ...Interface and Convertible... methods hand back the same objects under interface types. accept
 * walks the non-null nested models with a GraphQLModelVisitor.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleVect2Fields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleVect2FieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

/**
 * Jackson hands JSON reading and writing to the two named classes instead of working through the
 * fields itself; getJsonFields exposes that deserializer's static name-to-field map.
 */
@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel implements PhotosDefaultsGraphQLInterfaces$SizeAwareMedia, PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback, Cloneable {
    /**
     * Android reads this static field to rebuild instances from a Parcel; the static block below
     * assigns it.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel> CREATOR;
    /**
     * Both constructors shown set this to 0, and clone copies whatever value it holds.
     */
    public int cachedHashCode;
    /**
     * GraphQL type taken from the JSON __type__ key; it is written first to the parcel, but accept
     * does not visit it and getModelObjectType does not read it.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    /**
     * Viewer permission flags; in the parcel each one becomes a single byte, 1 for true and 0 for
     * false.
     */
    @JsonProperty("can_viewer_add_tags")
    final boolean canViewerAddTags;
    @JsonProperty("can_viewer_delete")
    final boolean canViewerDelete;
    @JsonProperty("can_viewer_edit")
    final boolean canViewerEdit;
    @JsonProperty("can_viewer_export")
    final boolean canViewerExport;
    @JsonProperty("can_viewer_make_cover_photo")
    final boolean canViewerMakeCoverPhoto;
    @JsonProperty("can_viewer_make_profile_picture")
    final boolean canViewerMakeProfilePicture;
    @JsonProperty("can_viewer_report")
    final boolean canViewerReport;
    @JsonProperty("can_viewer_untag")
    final boolean canViewerUntag;
    /**
     * Written to the parcel as a long between canViewerReport and canViewerExport, not at its
     * place in declaration order.
     */
    @JsonProperty("created_time")
    final long createdTime;
    /**
     * The nested models are all nullable; a null one is written and read back as null by the
     * parcel code and skipped by accept.
     */
    @JsonProperty("album")
    @Nullable
    final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel album;
    @JsonProperty("creation_story")
    @Nullable
    final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel creationStory;
    @JsonProperty("explicit_place")
    @Nullable
    final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel explicitPlace;
    @JsonProperty("face_boxes")
    @Nullable
    final PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel faceBoxes;
    @JsonProperty("focus")
    @Nullable
    final ConvertibleGraphQLModels$ConvertibleVect2FieldsModel focus;
    /**
     * Both getId and getMediaId return this value, and it is the last item written to the parcel.
     */
    @JsonProperty("id")
    @Nullable
    final String id;
    /**
     * Five renditions share one model type. The parcel code and accept both take them in the order
     * image, tiny, low, medium, high, which differs from the declaration order here.
     */
    @JsonProperty("image")
    @Nullable
    final ConvertibleGraphQLModels$ConvertibleImageFieldsModel image;
    @JsonProperty("image_high")
    @Nullable
    final ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageHigh;
    @JsonProperty("image_low")
    @Nullable
    final ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageLow;
    @JsonProperty("image_medium")
    @Nullable
    final ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageMedium;
    @JsonProperty("image_tiny")
    @Nullable
    final ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageTiny;
    @JsonProperty("inline_activities")
    @Nullable
    final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel inlineActivities;
    @JsonProperty("message")
    @Nullable
    final ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel message;
    @JsonProperty("owner")
    @Nullable
    final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel owner;
    @JsonProperty("tags")
    @Nullable
    final PhotosMetadataGraphQLModels$TagInfoQueryModel tags;
    @JsonProperty("with_tags")
    @Nullable
    final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel withTags;

    /**
     * Each ...Interface or Convertible... method returns the same object as its typed getter,
     * widened to an interface type; nothing is converted or copied, so a null field gives null.
     */
    public PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$CreationStory getCreationStoryInterface() {
        return getCreationStory();
    }

    public PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$InlineActivities getInlineActivitiesInterface() {
        return getInlineActivities();
    }

    public PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$WithTags getWithTagsInterface() {
        return getWithTags();
    }

    public ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getConvertibleMessage() {
        return getMessage();
    }

    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getConvertibleImage() {
        return getImage();
    }

    public ConvertibleGraphQLInterfaces$ConvertibleVect2Fields getConvertibleFocus() {
        return getFocus();
    }

    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getConvertibleImageHigh() {
        return getImageHigh();
    }

    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getConvertibleImageLow() {
        return getImageLow();
    }

    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getConvertibleImageMedium() {
        return getImageMedium();
    }

    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getConvertibleImageTiny() {
        return getImageTiny();
    }

    public PhotosMetadataGraphQLInterfaces$PhotosFaceBoxesQuery getFaceBoxesInterface() {
        return getFaceBoxes();
    }

    public PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$Album getAlbumInterface() {
        return getAlbum();
    }

    public PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$Owner getOwnerInterface() {
        return getOwner();
    }

    /**
     * Returns the tags field under its interface type, although the method name differs from the
     * JSON key.
     */
    public PhotosMetadataGraphQLInterfaces$TagInfoQuery getTagInfo() {
        return getTags();
    }

    @Override
    @Nullable
    public GraphQLObjectType getGraphQLObjectType() {
        return this.graphqlObjectType;
    }

    @Override
    @Nullable
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel getExplicitPlace() {
        return this.explicitPlace;
    }

    /**
     * This model's query selects no attribution app, no attribution metadata and no sticker flag,
     * so the media has none of them.
     */
    @Override
    @Nullable
    public PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$AttributionApp getAttributionApp() {
        return null;
    }

    @Override
    @Nullable
    public String getAttributionAppMetadata() {
        return null;
    }

    @Override
    public boolean getHasStickers() {
        return false;
    }

    /**
     * Delegates to the Builder constructor with a fresh Builder, so every field takes whatever
     * that Builder holds before any setter runs.
     */
    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel() {
        this(new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$Builder());
    }

    static {
        // createFromParcel delegates to the private Parcel constructor; newArray only allocates an
        // array of the requested size filled with nulls.
        CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel>() {
            @Override
            public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel createFromParcel(Parcel parcel) {
                return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel(parcel);
            }

            @Override
            public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel[] newArray(int size) {
                return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel[size];
            }
        };
    }

    @Override
    public boolean getCanViewerDelete() {
        return this.canViewerDelete;
    }

    @Override
    public boolean getCanViewerMakeCoverPhoto() {
        return this.canViewerMakeCoverPhoto;
    }

    @Override
    public boolean getCanViewerMakeProfilePicture() {
        return this.canViewerMakeProfilePicture;
    }

    @Override
    public boolean getCanViewerAddTags() {
        return this.canViewerAddTags;
    }

    @Override
    public boolean getCanViewerUntag() {
        return this.canViewerUntag;
    }

    @Override
    public boolean getCanViewerReport() {
        return this.canViewerReport;
    }

    @Override
    public long getCreatedTime() {
        return this.createdTime;
    }

    @Override
    public boolean getCanViewerExport() {
        return this.canViewerExport;
    }

    @Override
    public boolean getCanViewerEdit() {
        return this.canViewerEdit;
    }

    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImage() {
        return this.image;
    }

    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageTiny() {
        return this.imageTiny;
    }

    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageLow() {
        return this.imageLow;
    }

    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageMedium() {
        return this.imageMedium;
    }

    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageHigh() {
        return this.imageHigh;
    }

    @Nullable
    public ConvertibleGraphQLModels$ConvertibleVect2FieldsModel getFocus() {
        return this.focus;
    }

    @Nullable
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel getAlbum() {
        return this.album;
    }

    @Nullable
    public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel getMessage() {
        return this.message;
    }

    @Nullable
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel getOwner() {
        return this.owner;
    }

    @Nullable
    public PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel getFaceBoxes() {
        return this.faceBoxes;
    }

    @Nullable
    public PhotosMetadataGraphQLModels$TagInfoQueryModel getTags() {
        return this.tags;
    }

    @Nullable
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel getCreationStory() {
        return this.creationStory;
    }

    @Nullable
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel getInlineActivities() {
        return this.inlineActivities;
    }

    @Nullable
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel getWithTags() {
        return this.withTags;
    }

    @Nullable
    public String getMediaId() {
        return this.id;
    }

    // Reads fields in the same order writeToParcel writes them.
    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel(Parcel parcel) {
        // flag is reused for the first six booleans; any byte other than 1 reads as false.
        boolean flag;
        boolean exportFlag;
        // editFlag starts true and is cleared unless the byte is 1, which gives the same result as
        // the if/else used for the other flags.
        boolean editFlag = true;
        this.cachedHashCode = 0;
        // Each readParcelable passes the class loader of the expected type so the nested model can
        // be rebuilt; a null written by writeParcelable reads back as null.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        if (parcel.readByte() == (byte) 1) {
            flag = true;
        } else {
            flag = false;
        }
        this.canViewerDelete = flag;
        if (parcel.readByte() == (byte) 1) {
            flag = true;
        } else {
            flag = false;
        }
        this.canViewerMakeCoverPhoto = flag;
        if (parcel.readByte() == (byte) 1) {
            flag = true;
        } else {
            flag = false;
        }
        this.canViewerMakeProfilePicture = flag;
        if (parcel.readByte() == (byte) 1) {
            flag = true;
        } else {
            flag = false;
        }
        this.canViewerAddTags = flag;
        if (parcel.readByte() == (byte) 1) {
            flag = true;
        } else {
            flag = false;
        }
        this.canViewerUntag = flag;
        if (parcel.readByte() == (byte) 1) {
            flag = true;
        } else {
            flag = false;
        }
        this.canViewerReport = flag;
        // createdTime is read here, between the report and export flags, because writeToParcel
        // writes it there; moving this read would shift every later one.
        this.createdTime = parcel.readLong();
        if (parcel.readByte() == (byte) 1) {
            exportFlag = true;
        } else {
            exportFlag = false;
        }
        this.canViewerExport = exportFlag;
        if (parcel.readByte() != (byte) 1) {
            editFlag = false;
        }
        this.canViewerEdit = editFlag;
        this.image = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
        this.imageTiny = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
        this.imageLow = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
        this.imageMedium = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
        this.imageHigh = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
        this.focus = (ConvertibleGraphQLModels$ConvertibleVect2FieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class.getClassLoader());
        this.album = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel.class.getClassLoader());
        this.message = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class.getClassLoader());
        this.owner = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel.class.getClassLoader());
        this.faceBoxes = (PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel) parcel.readParcelable(PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel.class.getClassLoader());
        this.tags = (PhotosMetadataGraphQLModels$TagInfoQueryModel) parcel.readParcelable(PhotosMetadataGraphQLModels$TagInfoQueryModel.class.getClassLoader());
        this.creationStory = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel.class.getClassLoader());
        this.inlineActivities = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel.class.getClassLoader());
        this.withTags = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel.class.getClassLoader());
        this.explicitPlace = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel.class.getClassLoader());
        // readString returns null when writeString was given null, so a missing id survives the
        // round trip.
        this.id = parcel.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares no file descriptors in the flattened content; writeToParcel writes none
        // directly.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the wire format. Adding or reordering a field needs the same change in the
        // Parcel constructor. For example, dropping the writeLong would make the reader take the
        // export flag and the data after it as createdTime, and every later field would shift. The
        // flags argument is passed unchanged to each nested writeParcelable.
        parcel.writeParcelable(this.graphqlObjectType, i);
        // Each boolean is stored as a byte of 1 or 0, which matches the == 1 tests on the reading
        // side.
        parcel.writeByte((byte) (this.canViewerDelete ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerMakeCoverPhoto ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerMakeProfilePicture ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerAddTags ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerUntag ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerReport ? 1 : 0));
        parcel.writeLong(this.createdTime);
        parcel.writeByte((byte) (this.canViewerExport ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerEdit ? 1 : 0));
        parcel.writeParcelable(this.image, i);
        parcel.writeParcelable(this.imageTiny, i);
        parcel.writeParcelable(this.imageLow, i);
        parcel.writeParcelable(this.imageMedium, i);
        parcel.writeParcelable(this.imageHigh, i);
        parcel.writeParcelable(this.focus, i);
        parcel.writeParcelable(this.album, i);
        parcel.writeParcelable(this.message, i);
        parcel.writeParcelable(this.owner, i);
        parcel.writeParcelable(this.faceBoxes, i);
        parcel.writeParcelable(this.tags, i);
        parcel.writeParcelable(this.creationStory, i);
        parcel.writeParcelable(this.inlineActivities, i);
        parcel.writeParcelable(this.withTags, i);
        parcel.writeParcelable(this.explicitPlace, i);
        parcel.writeString(this.id);
    }

    @Override
    @SneakyThrows
    public Object clone() {
        return super.clone();
    }

    /**
     * Copies each Builder field as it is, with no null checks or defaults, so whatever the Builder
     * holds becomes the instance's fixed state.
     */
    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$Builder builder) {
        this.cachedHashCode = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.canViewerDelete = builder.canViewerDelete;
        this.canViewerMakeCoverPhoto = builder.canViewerMakeCoverPhoto;
        this.canViewerMakeProfilePicture = builder.canViewerMakeProfilePicture;
        this.canViewerAddTags = builder.canViewerAddTags;
        this.canViewerUntag = builder.canViewerUntag;
        this.canViewerReport = builder.canViewerReport;
        this.createdTime = builder.createdTime;
        this.canViewerExport = builder.canViewerExport;
        this.canViewerEdit = builder.canViewerEdit;
        this.image = builder.image;
        this.imageTiny = builder.imageTiny;
        this.imageLow = builder.imageLow;
        this.imageMedium = builder.imageMedium;
        this.imageHigh = builder.imageHigh;
        this.focus = builder.focus;
        this.album = builder.album;
        this.message = builder.message;
        this.owner = builder.owner;
        this.faceBoxes = builder.faceBoxes;
        this.tags = builder.tags;
        this.creationStory = builder.creationStory;
        this.inlineActivities = builder.inlineActivities;
        this.withTags = builder.withTags;
        this.explicitPlace = builder.explicitPlace;
        this.id = builder.id;
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    /**
     * Returns the deserializer's static map directly, so every instance shares that same map
     * object.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModelDeserializer.fieldNameToJsonFieldMap;
    }

    /**
     * Always returns Media, whatever graphqlObjectType holds.
     */
    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Media;
    }

    /**
     * The result of visitModel decides whether children are visited, and afterVisitModel runs
     * either way. For example, a visitor that returns false causes no nested accept to run, but
     * afterVisitModel still runs once. Children are visited in a fixed order: image, tiny, low,
     * medium, high, focus, album, message, owner, face boxes, tags, creation story, inline
     * activities, with-tags, place. Null children are skipped, and graphqlObjectType and id are
     * not visited.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (this.image != null) {
                this.image.accept(visitor);
            }
            if (this.imageTiny != null) {
                this.imageTiny.accept(visitor);
            }
            if (this.imageLow != null) {
                this.imageLow.accept(visitor);
            }
            if (this.imageMedium != null) {
                this.imageMedium.accept(visitor);
            }
            if (this.imageHigh != null) {
                this.imageHigh.accept(visitor);
            }
            if (this.focus != null) {
                this.focus.accept(visitor);
            }
            if (this.album != null) {
                this.album.accept(visitor);
            }
            if (this.message != null) {
                this.message.accept(visitor);
            }
            if (this.owner != null) {
                this.owner.accept(visitor);
            }
            if (this.faceBoxes != null) {
                this.faceBoxes.accept(visitor);
            }
            if (this.tags != null) {
                this.tags.accept(visitor);
            }
            if (this.creationStory != null) {
                this.creationStory.accept(visitor);
            }
            if (this.inlineActivities != null) {
                this.inlineActivities.accept(visitor);
            }
            if (this.withTags != null) {
                this.withTags.accept(visitor);
            }
            if (this.explicitPlace != null) {
                this.explicitPlace.accept(visitor);
            }
        }
        // Sits outside the if block, so the after-hook runs even when the visitor declined to
        // descend.
        visitor.afterVisitModel(this);
    }
}

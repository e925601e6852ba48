/*
 * Holds one message attachment as a data model that can be built from a builder, rebuilt from an
 * Android Parcel, or bound to a slot-indexed flat buffer. When the model is bound through
 * initFromMutableFlatBuffer, the four int fields and the object type are read at once. Each
 * string, enum, child model and list is read from its numbered slot on the first getter call and
 * then cached in its field. flatten writes the same 29 slots with the same numbering,
 * writeToParcel and the Parcel constructor move every field in one fixed order, and acceptVisitor
 * copies the model only when a visitor replaces a child. Jackson annotations map each field to its
 * JSON name for the paired serializer and deserializer classes.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.flatbuffers.MutableFlattenable;
import com.facebook.graphql.enums.GraphQLMessageImageType;
import com.facebook.graphql.enums.GraphQLMessageVideoType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.modelutil.ModelHelper;
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The class implements several attachment interfaces, so one instance answers the image, animated
 * image, video and attribution getters together. Fields that a given attachment lacks stay null or
 * 0 unless a getter substitutes a default.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel implements Flattenable, MutableFlattenable, AppAttributionQueriesInterfaces$AttachmentAttribution, ThreadQueriesInterfaces$MessageAnimatedImageAttachment, ThreadQueriesInterfaces$MessageImageAttachment, ThreadQueriesInterfaces$MessageInfo$BlobAttachments, ThreadQueriesInterfaces$MessageVideoAttachment, Cloneable {
    /**
     * Parcelable entry point. Android calls it to rebuild instances that writeToParcel flattened
     * into a Parcel.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel>() {
        @Override
        public ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel createFromParcel(Parcel parcel) {
            // Delegates to the private Parcel constructor, which must read fields in exactly the
            // order writeToParcel wrote them.
            return new ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel(parcel);
        }

        @Override
        public ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel[] newArray(int size) {
            // Allocates a typed array of nulls for the caller to fill.
            return new ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel[size];
        }
    };
    /**
     * Backing buffer, set only by initFromMutableFlatBuffer. While it is null, every getter
     * returns its field unchanged and never touches a slot, which is the case for builder-made and
     * parcel-made instances.
     */
    private MutableFlatBuffer mutableFlatBuffer;
    /**
     * Offset of this object's table inside mutableFlatBuffer. Every lazy getter passes it together
     * with its own slot index.
     */
    private int positionInMutableFlatBuffer;
    /**
     * Public counter that is neither parceled nor flattened, so a model rebuilt from a Parcel or a
     * buffer starts at 0, while clone carries the value over.
     */
    public int trackingId = 0;
    /**
     * Each nullable field below also acts as a cache. When a buffer is attached, null means "not
     * read yet", and the matching getter fills the field from its slot. A value already set by the
     * builder hides the buffer slot, because the getter only reads the slot while the field is
     * null.
     */
    @JsonProperty("animated_image_full_screen")
    @Nullable
    private ThreadQueriesModels$ImageInfoModel animatedImageFullScreen;
    @JsonProperty("animated_image_large_preview")
    @Nullable
    private ThreadQueriesModels$ImageInfoModel animatedImageLargePreview;
    @JsonProperty("animated_image_medium_preview")
    @Nullable
    private ThreadQueriesModels$ImageInfoModel animatedImageMediumPreview;
    @JsonProperty("animated_image_original_dimensions")
    @Nullable
    private ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel animatedImageOriginalDimensions;
    @JsonProperty("animated_image_small_preview")
    @Nullable
    private ThreadQueriesModels$ImageInfoModel animatedImageSmallPreview;
    @JsonProperty("animated_static_image_full_screen")
    @Nullable
    private ThreadQueriesModels$ImageInfoModel animatedStaticImageFullScreen;
    @JsonProperty("animated_static_image_large_preview")
    @Nullable
    private ThreadQueriesModels$ImageInfoModel animatedStaticImageLargePreview;
    @JsonProperty("animated_static_image_medium_preview")
    @Nullable
    private ThreadQueriesModels$ImageInfoModel animatedStaticImageMediumPreview;
    @JsonProperty("animated_static_image_small_preview")
    @Nullable
    private ThreadQueriesModels$ImageInfoModel animatedStaticImageSmallPreview;
    @JsonProperty("attachment_fbid")
    @Nullable
    private String attachmentFbid;
    @JsonProperty("attribution_app")
    @Nullable
    private AppAttributionQueriesModels$AppAttributionInfoModel attributionApp;
    @JsonProperty("attribution_app_scoped_ids")
    @Nullable
    private ImmutableList<AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel> attributionAppScopedIds;
    @JsonProperty("attribution_metadata")
    @Nullable
    private String attributionMetadata;
    @JsonProperty("filename")
    @Nullable
    private String filename;
    /**
     * Primitive, so it cannot mark an unread state. It is read eagerly from slot 2 by
     * initFromMutableFlatBuffer instead of lazily.
     */
    @JsonProperty("filesize")
    private int filesize;
    /**
     * Package-private and without a lazy getter. It is rebuilt from the name string in slot 28
     * during binding, and flatten writes it back from its name.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("image_full_screen")
    @Nullable
    private ThreadQueriesModels$ImageInfoModel imageFullScreen;
    @JsonProperty("image_large_preview")
    @Nullable
    private ThreadQueriesModels$ImageInfoModel imageLargePreview;
    @JsonProperty("image_medium_preview")
    @Nullable
    private ThreadQueriesModels$ImageInfoModel imageMediumPreview;
    @JsonProperty("image_small_preview")
    @Nullable
    private ThreadQueriesModels$ImageInfoModel imageSmallPreview;
    @JsonProperty("image_type")
    @Nullable
    private GraphQLMessageImageType imageType;
    @JsonProperty("mimetype")
    @Nullable
    private String mimetype;
    @JsonProperty("original_dimensions")
    @Nullable
    private ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel originalDimensions;
    @JsonProperty("playable_duration_in_ms")
    private int playableDurationInMs;
    @JsonProperty("rotation")
    private int rotation;
    @JsonProperty("streamingImageThumbnail")
    @Nullable
    private ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel streamingImageThumbnail;
    @JsonProperty("video_filesize")
    private int videoFilesize;
    @JsonProperty("video_type")
    @Nullable
    private GraphQLMessageVideoType videoType;
    @JsonProperty("video_url")
    @Nullable
    private String videoUrl;

    /**
     * Copies every data field from the builder, one per flat-buffer slot 0 to 28.
     * mutableFlatBuffer stays null and the position stays 0, so the getters return exactly these
     * values.
     */
    private ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.attachmentFbid = builder.attachmentFbid;
        this.filename = builder.filename;
        this.filesize = builder.filesize;
        this.mimetype = builder.mimetype;
        this.playableDurationInMs = builder.playableDurationInMs;
        this.originalDimensions = builder.originalDimensions;
        this.imageFullScreen = builder.imageFullScreen;
        this.imageSmallPreview = builder.imageSmallPreview;
        this.imageMediumPreview = builder.imageMediumPreview;
        this.imageLargePreview = builder.imageLargePreview;
        this.animatedImageOriginalDimensions = builder.animatedImageOriginalDimensions;
        this.animatedImageFullScreen = builder.animatedImageFullScreen;
        this.animatedImageSmallPreview = builder.animatedImageSmallPreview;
        this.animatedImageMediumPreview = builder.animatedImageMediumPreview;
        this.animatedImageLargePreview = builder.animatedImageLargePreview;
        this.animatedStaticImageFullScreen = builder.animatedStaticImageFullScreen;
        this.animatedStaticImageSmallPreview = builder.animatedStaticImageSmallPreview;
        this.animatedStaticImageMediumPreview = builder.animatedStaticImageMediumPreview;
        this.animatedStaticImageLargePreview = builder.animatedStaticImageLargePreview;
        this.streamingImageThumbnail = builder.streamingImageThumbnail;
        this.attributionApp = builder.attributionApp;
        this.attributionAppScopedIds = builder.attributionAppScopedIds;
        this.attributionMetadata = builder.attributionMetadata;
        this.videoType = builder.videoType;
        this.videoFilesize = builder.videoFilesize;
        this.videoUrl = builder.videoUrl;
        this.rotation = builder.rotation;
        this.imageType = builder.imageType;
    }

    /**
     * Returns the field directly. For a bound model it is null only when slot 28 held no name and
     * nothing set it earlier.
     */
    @Override
    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        return this.graphqlObjectType;
    }

    /**
     * Reads slot 0 the first time while a buffer is attached. If the slot yields null, the field
     * stays null and the read is repeated on the next call.
     */
    @Override
    @JsonGetter("attachment_fbid")
    @Nullable
    public final String getAttachmentFbid() {
        if (this.mutableFlatBuffer != null && this.attachmentFbid == null) {
            this.attachmentFbid = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 0);
        }
        return this.attachmentFbid;
    }

    /**
     * Lazy read of string slot 1, cached the same way as attachmentFbid.
     */
    @Override
    @JsonGetter("filename")
    @Nullable
    public final String getFilename() {
        if (this.mutableFlatBuffer != null && this.filename == null) {
            this.filename = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 1);
        }
        return this.filename;
    }

    /**
     * No buffer access here. For a bound model, slot 2 was already copied into the field by
     * initFromMutableFlatBuffer, defaulting to 0.
     */
    @Override
    @JsonGetter("filesize")
    public final int getFilesize() {
        return this.filesize;
    }

    /**
     * Lazy read of string slot 3. Slot 2 is skipped because it holds the int filesize.
     */
    @Override
    @JsonGetter("mimetype")
    @Nullable
    public final String getMimetype() {
        if (this.mutableFlatBuffer != null && this.mimetype == null) {
            this.mimetype = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 3);
        }
        return this.mimetype;
    }

    /**
     * Returns the value copied eagerly from slot 4, or the builder or Parcel value.
     */
    @Override
    @JsonGetter("playable_duration_in_ms")
    public final int getPlayableDurationInMs() {
        return this.playableDurationInMs;
    }

    /**
     * Slot 5 holds a child table. getFlattenable is given the class so it can return a typed child
     * bound to the same buffer, and the cast narrows it to this field's type.
     */
    @Override
    @JsonGetter("original_dimensions")
    @Nullable
    public final ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel getOriginalDimensions() {
        if (this.mutableFlatBuffer != null && this.originalDimensions == null) {
            this.originalDimensions = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 5, ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel.class);
        }
        return this.originalDimensions;
    }

    /**
     * Full-screen image child from slot 6. The four image sizes use consecutive slots 6 to 9 in
     * full, small, medium, large order, which flatten repeats.
     */
    @Override
    @JsonGetter("image_full_screen")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getImageFullScreen() {
        if (this.mutableFlatBuffer != null && this.imageFullScreen == null) {
            this.imageFullScreen = (ThreadQueriesModels$ImageInfoModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 6, ThreadQueriesModels$ImageInfoModel.class);
        }
        return this.imageFullScreen;
    }

    /**
     * Small preview from slot 7, cached after the first read.
     */
    @Override
    @JsonGetter("image_small_preview")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getImageSmallPreview() {
        if (this.mutableFlatBuffer != null && this.imageSmallPreview == null) {
            this.imageSmallPreview = (ThreadQueriesModels$ImageInfoModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 7, ThreadQueriesModels$ImageInfoModel.class);
        }
        return this.imageSmallPreview;
    }

    /**
     * Medium preview from slot 8, cached after the first read.
     */
    @Override
    @JsonGetter("image_medium_preview")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getImageMediumPreview() {
        if (this.mutableFlatBuffer != null && this.imageMediumPreview == null) {
            this.imageMediumPreview = (ThreadQueriesModels$ImageInfoModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 8, ThreadQueriesModels$ImageInfoModel.class);
        }
        return this.imageMediumPreview;
    }

    /**
     * Large preview from slot 9, cached after the first read.
     */
    @Override
    @JsonGetter("image_large_preview")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getImageLargePreview() {
        if (this.mutableFlatBuffer != null && this.imageLargePreview == null) {
            this.imageLargePreview = (ThreadQueriesModels$ImageInfoModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 9, ThreadQueriesModels$ImageInfoModel.class);
        }
        return this.imageLargePreview;
    }

    /**
     * Slot 10 uses a different dimensions model class from the one in slot 5, so the class token
     * passed to getFlattenable differs too.
     */
    @Override
    @JsonGetter("animated_image_original_dimensions")
    @Nullable
    public final ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel getAnimatedImageOriginalDimensions() {
        if (this.mutableFlatBuffer != null && this.animatedImageOriginalDimensions == null) {
            this.animatedImageOriginalDimensions = (ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 10, ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel.class);
        }
        return this.animatedImageOriginalDimensions;
    }

    /**
     * Animated image full screen from slot 11. Slots 11 to 14 follow the same full, small, medium,
     * large order as slots 6 to 9.
     */
    @Override
    @JsonGetter("animated_image_full_screen")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getAnimatedImageFullScreen() {
        if (this.mutableFlatBuffer != null && this.animatedImageFullScreen == null) {
            this.animatedImageFullScreen = (ThreadQueriesModels$ImageInfoModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 11, ThreadQueriesModels$ImageInfoModel.class);
        }
        return this.animatedImageFullScreen;
    }

    /**
     * Slot 12, read and cached like the other image children.
     */
    @Override
    @JsonGetter("animated_image_small_preview")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getAnimatedImageSmallPreview() {
        if (this.mutableFlatBuffer != null && this.animatedImageSmallPreview == null) {
            this.animatedImageSmallPreview = (ThreadQueriesModels$ImageInfoModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 12, ThreadQueriesModels$ImageInfoModel.class);
        }
        return this.animatedImageSmallPreview;
    }

    /**
     * Slot 13, read and cached like the other image children.
     */
    @Override
    @JsonGetter("animated_image_medium_preview")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getAnimatedImageMediumPreview() {
        if (this.mutableFlatBuffer != null && this.animatedImageMediumPreview == null) {
            this.animatedImageMediumPreview = (ThreadQueriesModels$ImageInfoModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 13, ThreadQueriesModels$ImageInfoModel.class);
        }
        return this.animatedImageMediumPreview;
    }

    /**
     * Slot 14, the last of the animated image group.
     */
    @Override
    @JsonGetter("animated_image_large_preview")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getAnimatedImageLargePreview() {
        if (this.mutableFlatBuffer != null && this.animatedImageLargePreview == null) {
            this.animatedImageLargePreview = (ThreadQueriesModels$ImageInfoModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 14, ThreadQueriesModels$ImageInfoModel.class);
        }
        return this.animatedImageLargePreview;
    }

    /**
     * Static-frame variants of the animated image occupy slots 15 to 18, again in full, small,
     * medium, large order.
     */
    @Override
    @JsonGetter("animated_static_image_full_screen")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getAnimatedStaticImageFullScreen() {
        if (this.mutableFlatBuffer != null && this.animatedStaticImageFullScreen == null) {
            this.animatedStaticImageFullScreen = (ThreadQueriesModels$ImageInfoModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 15, ThreadQueriesModels$ImageInfoModel.class);
        }
        return this.animatedStaticImageFullScreen;
    }

    /**
     * Slot 16, read and cached like the other image children.
     */
    @Override
    @JsonGetter("animated_static_image_small_preview")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getAnimatedStaticImageSmallPreview() {
        if (this.mutableFlatBuffer != null && this.animatedStaticImageSmallPreview == null) {
            this.animatedStaticImageSmallPreview = (ThreadQueriesModels$ImageInfoModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 16, ThreadQueriesModels$ImageInfoModel.class);
        }
        return this.animatedStaticImageSmallPreview;
    }

    /**
     * Slot 17, read and cached like the other image children.
     */
    @Override
    @JsonGetter("animated_static_image_medium_preview")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getAnimatedStaticImageMediumPreview() {
        if (this.mutableFlatBuffer != null && this.animatedStaticImageMediumPreview == null) {
            this.animatedStaticImageMediumPreview = (ThreadQueriesModels$ImageInfoModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 17, ThreadQueriesModels$ImageInfoModel.class);
        }
        return this.animatedStaticImageMediumPreview;
    }

    /**
     * Slot 18, the last of the static image group.
     */
    @Override
    @JsonGetter("animated_static_image_large_preview")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getAnimatedStaticImageLargePreview() {
        if (this.mutableFlatBuffer != null && this.animatedStaticImageLargePreview == null) {
            this.animatedStaticImageLargePreview = (ThreadQueriesModels$ImageInfoModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 18, ThreadQueriesModels$ImageInfoModel.class);
        }
        return this.animatedStaticImageLargePreview;
    }

    /**
     * Video thumbnail child from slot 19.
     */
    @Override
    @JsonGetter("streamingImageThumbnail")
    @Nullable
    public final ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel getStreamingImageThumbnail() {
        if (this.mutableFlatBuffer != null && this.streamingImageThumbnail == null) {
            this.streamingImageThumbnail = (ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 19, ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel.class);
        }
        return this.streamingImageThumbnail;
    }

    /**
     * Attribution app child from slot 20.
     */
    @Override
    @JsonGetter("attribution_app")
    @Nullable
    public final AppAttributionQueriesModels$AppAttributionInfoModel getAttributionApp() {
        if (this.mutableFlatBuffer != null && this.attributionApp == null) {
            this.attributionApp = (AppAttributionQueriesModels$AppAttributionInfoModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 20, AppAttributionQueriesModels$AppAttributionInfoModel.class);
        }
        return this.attributionApp;
    }

    @Override
    @JsonGetter("attribution_app_scoped_ids")
    @Nonnull
    public final ImmutableList<AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel> getAttributionAppScopedIds() {
        if (this.mutableFlatBuffer != null && this.attributionAppScopedIds == null) {
            this.attributionAppScopedIds = ImmutableListHelper.toImmutableList(this.mutableFlatBuffer.getFlattenableList(this.positionInMutableFlatBuffer, 21, AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel.class));
        }
        if (this.attributionAppScopedIds == null) {
            this.attributionAppScopedIds = ImmutableList.of();
        }
        return this.attributionAppScopedIds;
    }

    /**
     * Lazy read of string slot 22.
     */
    @Override
    @JsonGetter("attribution_metadata")
    @Nullable
    public final String getAttributionMetadata() {
        if (this.mutableFlatBuffer != null && this.attributionMetadata == null) {
            this.attributionMetadata = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 22);
        }
        return this.attributionMetadata;
    }

    /**
     * Slot 23 stores the enum as its string name, and fromString maps it back. A null result falls
     * back to UNSET_OR_UNRECOGNIZED_ENUM_VALUE, so this getter never returns null despite the
     * annotation, and the fallback also applies to builder-made and parcel-made models.
     */
    @Override
    @JsonGetter("video_type")
    @Nullable
    public final GraphQLMessageVideoType getVideoType() {
        if (this.mutableFlatBuffer != null && this.videoType == null) {
            this.videoType = GraphQLMessageVideoType.fromString(this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 23));
        }
        if (this.videoType == null) {
            this.videoType = GraphQLMessageVideoType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.videoType;
    }

    /**
     * Returns the value copied eagerly from slot 24 with default 0.
     */
    @Override
    @JsonGetter("video_filesize")
    public final int getVideoFilesize() {
        return this.videoFilesize;
    }

    /**
     * Lazy read of string slot 25.
     */
    @Override
    @JsonGetter("video_url")
    @Nullable
    public final String getVideoUrl() {
        if (this.mutableFlatBuffer != null && this.videoUrl == null) {
            this.videoUrl = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 25);
        }
        return this.videoUrl;
    }

    /**
     * Returns the value copied eagerly from slot 26 with default 0.
     */
    @Override
    @JsonGetter("rotation")
    public final int getRotation() {
        return this.rotation;
    }

    /**
     * Same string-to-enum scheme as getVideoType, using slot 27. A missing or unmatched value
     * becomes UNSET_OR_UNRECOGNIZED_ENUM_VALUE and is cached.
     */
    @Override
    @JsonGetter("image_type")
    @Nullable
    public final GraphQLMessageImageType getImageType() {
        if (this.mutableFlatBuffer != null && this.imageType == null) {
            this.imageType = GraphQLMessageImageType.fromString(this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 27));
        }
        if (this.imageType == null) {
            this.imageType = GraphQLMessageImageType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.imageType;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes through the getters rather than the fields, so a bound model first pulls every lazy
     * value out of its buffer and the Parcel holds plain values. The write order is a contract
     * with the Parcel constructor: swapping, for example, the first two writeString calls would
     * silently swap attachmentFbid and filename on the other side.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Written from the field because there is no lazy getter for the type. readParcelable on
        // the other side restores it.
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeString(getAttachmentFbid());
        parcel.writeString(getFilename());
        parcel.writeInt(getFilesize());
        parcel.writeString(getMimetype());
        parcel.writeInt(getPlayableDurationInMs());
        parcel.writeParcelable(getOriginalDimensions(), flags);
        parcel.writeParcelable(getImageFullScreen(), flags);
        parcel.writeParcelable(getImageSmallPreview(), flags);
        parcel.writeParcelable(getImageMediumPreview(), flags);
        parcel.writeParcelable(getImageLargePreview(), flags);
        parcel.writeParcelable(getAnimatedImageOriginalDimensions(), flags);
        parcel.writeParcelable(getAnimatedImageFullScreen(), flags);
        parcel.writeParcelable(getAnimatedImageSmallPreview(), flags);
        parcel.writeParcelable(getAnimatedImageMediumPreview(), flags);
        parcel.writeParcelable(getAnimatedImageLargePreview(), flags);
        parcel.writeParcelable(getAnimatedStaticImageFullScreen(), flags);
        parcel.writeParcelable(getAnimatedStaticImageSmallPreview(), flags);
        parcel.writeParcelable(getAnimatedStaticImageMediumPreview(), flags);
        parcel.writeParcelable(getAnimatedStaticImageLargePreview(), flags);
        parcel.writeParcelable(getStreamingImageThumbnail(), flags);
        parcel.writeParcelable(getAttributionApp(), flags);
        // The getter never yields null here, so the list is always written, possibly empty.
        parcel.writeList(getAttributionAppScopedIds());
        parcel.writeString(getAttributionMetadata());
        // The getter has already replaced a null enum with UNSET_OR_UNRECOGNIZED_ENUM_VALUE, so
        // this path writes a non-null enum.
        parcel.writeSerializable(getVideoType());
        parcel.writeInt(getVideoFilesize());
        parcel.writeString(getVideoUrl());
        parcel.writeInt(getRotation());
        parcel.writeSerializable(getImageType());
    }

    /**
     * Object.clone makes a shallow copy: the copy shares the buffer reference, position, child
     * models and any values already cached.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            // sneakyThrow throws before returning. Its RuntimeException return type only lets this
            // line be written as a throw statement, so the method needs no return after the catch.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }

    /**
     * Null for models made by the builder or from a Parcel.
     */
    @Nullable
    public final MutableFlatBuffer getMutableFlatBuffer() {
        return this.mutableFlatBuffer;
    }

    /**
     * Meaningful only when getMutableFlatBuffer is non-null. It is 0 otherwise.
     */
    public final int getPositionInMutableFlatBuffer() {
        return this.positionInMutableFlatBuffer;
    }

    /**
     * Delegates to the builder constructor with a fresh builder, so the fields start at that
     * builder's defaults and no buffer is attached until initFromMutableFlatBuffer runs.
     */
    public ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel() {
        this(new ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$Builder());
    }

    /**
     * Returns the public trackingId field as it currently stands.
     */
    public final int getTrackingId() {
        return this.trackingId;
    }

    /**
     * Delegates to the generated deserializer's static map of GraphQL field names to JSON fields.
     */
    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModelDeserializer.getFieldNameToJsonFieldMap();
    }

    /**
     * Fixed type code returned for every instance. It does not depend on graphqlObjectType.
     */
    @Override
    public final int getGraphQLType() {
        return 679;
    }

    // Copies this model on the first changed child and returns the copy, or this model if nothing changed.
    public final GraphQLVisitableModel acceptVisitor(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // Stays null while every visited child comes back unchanged, in which case the method
        // returns this.
        ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel copy = null;
        // Each child is visited only when present. Calling the getter may first load the child
        // lazily from the buffer.
        if (getOriginalDimensions() != null) {
            ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel originalDimensionsModel = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel) graphQLModelMutatingVisitor.visit(getOriginalDimensions());
            // Change is detected by identity, so a visitor returning an equal but new instance
            // still triggers a copy.
            if (getOriginalDimensions() != originalDimensionsModel) {
                // The first change passes null, and later changes pass the existing copy, so every
                // replacement lands on one copy while this instance keeps its original children.
                copy = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel) ModelHelper.ensureCopy(null, this);
                copy.originalDimensions = originalDimensionsModel;
            }
        }
        if (getImageFullScreen() != null) {
            ThreadQueriesModels$ImageInfoModel imageInfoModel = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getImageFullScreen());
            if (getImageFullScreen() != imageInfoModel) {
                copy = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel) ModelHelper.ensureCopy(copy, this);
                copy.imageFullScreen = imageInfoModel;
            }
        }
        if (getImageSmallPreview() != null) {
            ThreadQueriesModels$ImageInfoModel imageInfoModel = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getImageSmallPreview());
            if (getImageSmallPreview() != imageInfoModel) {
                copy = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel) ModelHelper.ensureCopy(copy, this);
                copy.imageSmallPreview = imageInfoModel;
            }
        }
        if (getImageMediumPreview() != null) {
            ThreadQueriesModels$ImageInfoModel imageInfoModel = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getImageMediumPreview());
            if (getImageMediumPreview() != imageInfoModel) {
                copy = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel) ModelHelper.ensureCopy(copy, this);
                copy.imageMediumPreview = imageInfoModel;
            }
        }
        if (getImageLargePreview() != null) {
            ThreadQueriesModels$ImageInfoModel imageInfoModel = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getImageLargePreview());
            if (getImageLargePreview() != imageInfoModel) {
                copy = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel) ModelHelper.ensureCopy(copy, this);
                copy.imageLargePreview = imageInfoModel;
            }
        }
        if (getAnimatedImageOriginalDimensions() != null) {
            ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel animatedImageOriginalDimensionsModel = (ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel) graphQLModelMutatingVisitor.visit(getAnimatedImageOriginalDimensions());
            if (getAnimatedImageOriginalDimensions() != animatedImageOriginalDimensionsModel) {
                copy = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel) ModelHelper.ensureCopy(copy, this);
                copy.animatedImageOriginalDimensions = animatedImageOriginalDimensionsModel;
            }
        }
        if (getAnimatedImageFullScreen() != null) {
            ThreadQueriesModels$ImageInfoModel imageInfoModel = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getAnimatedImageFullScreen());
            if (getAnimatedImageFullScreen() != imageInfoModel) {
                copy = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel) ModelHelper.ensureCopy(copy, this);
                copy.animatedImageFullScreen = imageInfoModel;
            }
        }
        if (getAnimatedImageSmallPreview() != null) {
            ThreadQueriesModels$ImageInfoModel imageInfoModel = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getAnimatedImageSmallPreview());
            if (getAnimatedImageSmallPreview() != imageInfoModel) {
                copy = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel) ModelHelper.ensureCopy(copy, this);
                copy.animatedImageSmallPreview = imageInfoModel;
            }
        }
        if (getAnimatedImageMediumPreview() != null) {
            ThreadQueriesModels$ImageInfoModel imageInfoModel = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getAnimatedImageMediumPreview());
            if (getAnimatedImageMediumPreview() != imageInfoModel) {
                copy = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel) ModelHelper.ensureCopy(copy, this);
                copy.animatedImageMediumPreview = imageInfoModel;
            }
        }
        if (getAnimatedImageLargePreview() != null) {
            ThreadQueriesModels$ImageInfoModel imageInfoModel = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getAnimatedImageLargePreview());
            if (getAnimatedImageLargePreview() != imageInfoModel) {
                copy = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel) ModelHelper.ensureCopy(copy, this);
                copy.animatedImageLargePreview = imageInfoModel;
            }
        }
        if (getAnimatedStaticImageFullScreen() != null) {
            ThreadQueriesModels$ImageInfoModel imageInfoModel = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getAnimatedStaticImageFullScreen());
            if (getAnimatedStaticImageFullScreen() != imageInfoModel) {
                copy = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel) ModelHelper.ensureCopy(copy, this);
                copy.animatedStaticImageFullScreen = imageInfoModel;
            }
        }
        if (getAnimatedStaticImageSmallPreview() != null) {
            ThreadQueriesModels$ImageInfoModel imageInfoModel = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getAnimatedStaticImageSmallPreview());
            if (getAnimatedStaticImageSmallPreview() != imageInfoModel) {
                copy = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel) ModelHelper.ensureCopy(copy, this);
                copy.animatedStaticImageSmallPreview = imageInfoModel;
            }
        }
        if (getAnimatedStaticImageMediumPreview() != null) {
            ThreadQueriesModels$ImageInfoModel imageInfoModel = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getAnimatedStaticImageMediumPreview());
            if (getAnimatedStaticImageMediumPreview() != imageInfoModel) {
                copy = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel) ModelHelper.ensureCopy(copy, this);
                copy.animatedStaticImageMediumPreview = imageInfoModel;
            }
        }
        if (getAnimatedStaticImageLargePreview() != null) {
            ThreadQueriesModels$ImageInfoModel imageInfoModel = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getAnimatedStaticImageLargePreview());
            if (getAnimatedStaticImageLargePreview() != imageInfoModel) {
                copy = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel) ModelHelper.ensureCopy(copy, this);
                copy.animatedStaticImageLargePreview = imageInfoModel;
            }
        }
        if (getStreamingImageThumbnail() != null) {
            ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel streamingImageThumbnailModel = (ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel) graphQLModelMutatingVisitor.visit(getStreamingImageThumbnail());
            if (getStreamingImageThumbnail() != streamingImageThumbnailModel) {
                copy = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel) ModelHelper.ensureCopy(copy, this);
                copy.streamingImageThumbnail = streamingImageThumbnailModel;
            }
        }
        if (getAttributionApp() != null) {
            AppAttributionQueriesModels$AppAttributionInfoModel appAttributionInfoModel = (AppAttributionQueriesModels$AppAttributionInfoModel) graphQLModelMutatingVisitor.visit(getAttributionApp());
            if (getAttributionApp() != appAttributionInfoModel) {
                copy = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel) ModelHelper.ensureCopy(copy, this);
                copy.attributionApp = appAttributionInfoModel;
            }
        }
        // The list getter never returns null, so this branch always runs, even for an empty list.
        if (getAttributionAppScopedIds() != null) {
            ImmutableList.Builder listBuilder = ModelHelper.visitList(getAttributionAppScopedIds(), graphQLModelMutatingVisitor);
            // visitList yields null when no element was replaced, and the list then stays as it
            // is.
            if (listBuilder != null) {
                copy = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel) ModelHelper.ensureCopy(copy, this);
                copy.attributionAppScopedIds = listBuilder.build();
            }
        }
        // Callers can compare the result with the receiver by identity to learn whether anything
        // changed.
        if (copy == null) {
            return this;
        }
        return copy;
    }

    /**
     * Serializes the model into the builder and returns the offset of its table. Going through the
     * getters means lazily held values from an attached buffer are written too.
     */
    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // Offsets for every string, child model, list and enum are produced before startObject, so
        // no nested object is built while this table is open. The table body below only records
        // those offsets by slot.
        int attachmentFbidOffset = flatBufferBuilder.createString(getAttachmentFbid());
        int filenameOffset = flatBufferBuilder.createString(getFilename());
        int mimetypeOffset = flatBufferBuilder.createString(getMimetype());
        int originalDimensionsOffset = flatBufferBuilder.createModel(getOriginalDimensions());
        int imageFullScreenOffset = flatBufferBuilder.createModel(getImageFullScreen());
        int imageSmallPreviewOffset = flatBufferBuilder.createModel(getImageSmallPreview());
        int imageMediumPreviewOffset = flatBufferBuilder.createModel(getImageMediumPreview());
        int imageLargePreviewOffset = flatBufferBuilder.createModel(getImageLargePreview());
        int animatedImageOriginalDimensionsOffset = flatBufferBuilder.createModel(getAnimatedImageOriginalDimensions());
        int animatedImageFullScreenOffset = flatBufferBuilder.createModel(getAnimatedImageFullScreen());
        int animatedImageSmallPreviewOffset = flatBufferBuilder.createModel(getAnimatedImageSmallPreview());
        int animatedImageMediumPreviewOffset = flatBufferBuilder.createModel(getAnimatedImageMediumPreview());
        int animatedImageLargePreviewOffset = flatBufferBuilder.createModel(getAnimatedImageLargePreview());
        int animatedStaticImageFullScreenOffset = flatBufferBuilder.createModel(getAnimatedStaticImageFullScreen());
        int animatedStaticImageSmallPreviewOffset = flatBufferBuilder.createModel(getAnimatedStaticImageSmallPreview());
        int animatedStaticImageMediumPreviewOffset = flatBufferBuilder.createModel(getAnimatedStaticImageMediumPreview());
        int animatedStaticImageLargePreviewOffset = flatBufferBuilder.createModel(getAnimatedStaticImageLargePreview());
        int streamingImageThumbnailOffset = flatBufferBuilder.createModel(getStreamingImageThumbnail());
        int attributionAppOffset = flatBufferBuilder.createModel(getAttributionApp());
        int attributionAppScopedIdsOffset = flatBufferBuilder.createModelList(getAttributionAppScopedIds());
        int attributionMetadataOffset = flatBufferBuilder.createString(getAttributionMetadata());
        int videoTypeOffset = flatBufferBuilder.createEnum(getVideoType());
        int videoUrlOffset = flatBufferBuilder.createString(getVideoUrl());
        int imageTypeOffset = flatBufferBuilder.createEnum(getImageType());
        // The object type travels as its name string. initFromMutableFlatBuffer turns the name
        // back into a GraphQLObjectType, and a null type writes a null string.
        int typeNameOffset = flatBufferBuilder.createString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
        // Opens a table of 29 slots, numbered 0 to 28. Every index below must match the getters
        // and initFromMutableFlatBuffer: for example, mimetype goes to slot 3 here and getMimetype
        // reads slot 3.
        flatBufferBuilder.startObject(29);
        flatBufferBuilder.addReference(0, attachmentFbidOffset);
        flatBufferBuilder.addReference(1, filenameOffset);
        // The last argument is the default that initFromMutableFlatBuffer also reads with, so a
        // filesize of 0 comes back as 0 whether or not the slot is stored.
        flatBufferBuilder.addInt(2, this.filesize, 0);
        flatBufferBuilder.addReference(3, mimetypeOffset);
        flatBufferBuilder.addInt(4, this.playableDurationInMs, 0);
        flatBufferBuilder.addReference(5, originalDimensionsOffset);
        flatBufferBuilder.addReference(6, imageFullScreenOffset);
        flatBufferBuilder.addReference(7, imageSmallPreviewOffset);
        flatBufferBuilder.addReference(8, imageMediumPreviewOffset);
        flatBufferBuilder.addReference(9, imageLargePreviewOffset);
        flatBufferBuilder.addReference(10, animatedImageOriginalDimensionsOffset);
        flatBufferBuilder.addReference(11, animatedImageFullScreenOffset);
        flatBufferBuilder.addReference(12, animatedImageSmallPreviewOffset);
        flatBufferBuilder.addReference(13, animatedImageMediumPreviewOffset);
        flatBufferBuilder.addReference(14, animatedImageLargePreviewOffset);
        flatBufferBuilder.addReference(15, animatedStaticImageFullScreenOffset);
        flatBufferBuilder.addReference(16, animatedStaticImageSmallPreviewOffset);
        flatBufferBuilder.addReference(17, animatedStaticImageMediumPreviewOffset);
        flatBufferBuilder.addReference(18, animatedStaticImageLargePreviewOffset);
        flatBufferBuilder.addReference(19, streamingImageThumbnailOffset);
        flatBufferBuilder.addReference(20, attributionAppOffset);
        flatBufferBuilder.addReference(21, attributionAppScopedIdsOffset);
        flatBufferBuilder.addReference(22, attributionMetadataOffset);
        // The enum offset points at its stored name, which getVideoType reads back with getString
        // and fromString.
        flatBufferBuilder.addReference(23, videoTypeOffset);
        flatBufferBuilder.addInt(24, this.videoFilesize, 0);
        flatBufferBuilder.addReference(25, videoUrlOffset);
        flatBufferBuilder.addInt(26, this.rotation, 0);
        flatBufferBuilder.addReference(27, imageTypeOffset);
        flatBufferBuilder.addReference(28, typeNameOffset);
        // The returned offset is what a parent passes to addReference to link this table.
        return flatBufferBuilder.endObject();
    }

    /**
     * Binds this instance to a table in an existing buffer. Only the ints and the type are copied
     * now, and the other fields fill in on their first getter call. Fields already set are not
     * cleared, so they keep hiding their slots.
     */
    public final void initFromMutableFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        this.mutableFlatBuffer = mutableFlatBuffer;
        this.positionInMutableFlatBuffer = position;
        // All four int slots use default 0, matching the defaults flatten wrote them with.
        this.filesize = mutableFlatBuffer.getInt(position, 2, 0);
        this.playableDurationInMs = mutableFlatBuffer.getInt(position, 4, 0);
        this.videoFilesize = mutableFlatBuffer.getInt(position, 24, 0);
        this.rotation = mutableFlatBuffer.getInt(position, 26, 0);
        // Slot 28 holds the type name written last by flatten.
        String typeName = mutableFlatBuffer.getString(position, 28);
        // When the slot is empty, any earlier graphqlObjectType value is left in place.
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. The result has no buffer attached,
     * so the getters return these values directly, apart from the two enum getters and the list
     * getter, which still apply their defaults.
     */
    private ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel(Parcel parcel) {
        // Each readParcelable is given the class loader of the expected model class so that the
        // nested Parcelable can be instantiated.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.attachmentFbid = parcel.readString();
        this.filename = parcel.readString();
        this.filesize = parcel.readInt();
        this.mimetype = parcel.readString();
        this.playableDurationInMs = parcel.readInt();
        this.originalDimensions = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel) parcel.readParcelable(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel.class.getClassLoader());
        this.imageFullScreen = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.imageSmallPreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.imageMediumPreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.imageLargePreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.animatedImageOriginalDimensions = (ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel) parcel.readParcelable(ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel.class.getClassLoader());
        this.animatedImageFullScreen = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.animatedImageSmallPreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.animatedImageMediumPreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.animatedImageLargePreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.animatedStaticImageFullScreen = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.animatedStaticImageSmallPreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.animatedStaticImageMediumPreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.animatedStaticImageLargePreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.streamingImageThumbnail = (ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel) parcel.readParcelable(ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel.class.getClassLoader());
        this.attributionApp = (AppAttributionQueriesModels$AppAttributionInfoModel) parcel.readParcelable(AppAttributionQueriesModels$AppAttributionInfoModel.class.getClassLoader());
        // readArrayList returns a mutable list, which is converted to an ImmutableList to match
        // the field type.
        this.attributionAppScopedIds = ImmutableListHelper.toImmutableList(parcel.readArrayList(AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel.class.getClassLoader()));
        this.attributionMetadata = parcel.readString();
        // Reads back the enum that writeSerializable stored, and the cast restores its type.
        this.videoType = (GraphQLMessageVideoType) parcel.readSerializable();
        this.videoFilesize = parcel.readInt();
        this.videoUrl = parcel.readString();
        this.rotation = parcel.readInt();
        this.imageType = (GraphQLMessageImageType) parcel.readSerializable();
    }
}

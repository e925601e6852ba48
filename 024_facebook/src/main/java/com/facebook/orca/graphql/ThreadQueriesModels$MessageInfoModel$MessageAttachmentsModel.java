/*
 * Holds one message attachment whose fields cover several shapes at once: file data, image
 * previews, video details, a sticker id and story-link parts. It exposes them through the five
 * attachment interfaces it implements. Values arrive by one of four routes: the Jackson
 * annotations with the generated deserializer, the builder constructor, the Parcel constructor
 * used by CREATOR, or unflatten over a flat buffer. They leave through writeToParcel, flatten or
 * the generated serializer. The Parcel read and write, and flatten and unflatten, are each paired
 * by position, so both halves of a pair must keep the same field order.
 */
package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLMessageImageType;
import com.facebook.graphql.enums.GraphQLMessageVideoType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModelSerializer.class)
public final class ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel implements Flattenable,
        ThreadQueriesInterfaces$AttachmentStickerFields, ThreadQueriesInterfaces$AttachmentStoryFields,
        ThreadQueriesInterfaces$MessageImageAttachment, ThreadQueriesInterfaces$MessageInfo$MessageAttachments,
        ThreadQueriesInterfaces$MessageVideoAttachment, Cloneable {
    /**
     * Android's Parcelable contract needs a public static field named exactly CREATOR to rebuild
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel> CREATOR = new ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$1();
    public int state = 0;
    /**
     * This is not stored as a plain value in a flat buffer: flatten keeps only its name at slot
     * 24, and unflatten builds a new GraphQLObjectType from that name.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("url")
    @Nullable
    String url;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("filename")
    @Nullable
    String filename;
    /**
     * Being primitive, an absent value reads as 0 rather than null, and flatten writes it inline
     * with addInt at slot 3 instead of as a reference.
     */
    @JsonProperty("filesize")
    int filesize;
    @JsonProperty("playable_duration")
    int playableDuration;
    @JsonProperty("original_dimensions")
    @Nullable
    ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel originalDimensions;
    @JsonProperty("image_full_screen")
    @Nullable
    ThreadQueriesModels$ImageInfoModel imageFullScreen;
    @JsonProperty("image_small_preview")
    @Nullable
    ThreadQueriesModels$ImageInfoModel imageSmallPreview;
    @JsonProperty("image_medium_preview")
    @Nullable
    ThreadQueriesModels$ImageInfoModel imageMediumPreview;
    @JsonProperty("image_large_preview")
    @Nullable
    ThreadQueriesModels$ImageInfoModel imageLargePreview;
    /**
     * The builder constructor turns a null list into an empty ImmutableList. accept visits each
     * element, and flatten writes the list as nested objects at slot 10.
     */
    @JsonProperty("action_links")
    @Nullable
    ImmutableList<ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel> actionLinks;
    @JsonProperty("description")
    @Nullable
    ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel description;
    @JsonProperty("media")
    @Nullable
    ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel media;
    @JsonProperty("properties")
    @Nullable
    ImmutableList<ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel> properties;
    @JsonProperty("source")
    @Nullable
    ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel source;
    @JsonProperty("sticker_id")
    @Nullable
    String stickerId;
    @JsonProperty("deduplication_key")
    @Nullable
    String deduplicationKey;
    /**
     * This list holds enum values, so flatten uses createEnumList and unflatten uses getEnumList.
     * Unlike actionLinks and properties, accept does not walk it.
     */
    @JsonProperty("style_list")
    @Nullable
    ImmutableList<GraphQLStoryAttachmentStyle> styleList;
    @JsonProperty("subtitle")
    @Nullable
    String subtitle;
    @JsonProperty("title")
    @Nullable
    String title;
    @JsonProperty("tracking")
    @Nullable
    String tracking;
    /**
     * A Parcel carries this as a Serializable, but a flat buffer carries it as a string. flatten
     * calls createEnum and stores the result at slot 21, and unflatten passes the string at that
     * slot to fromString.
     */
    @JsonProperty("video_type")
    @Nullable
    GraphQLMessageVideoType videoType;
    /**
     * This is kept apart from filesize and is written inline at slot 22, between two reference
     * slots.
     */
    @JsonProperty("video_filesize")
    int videoFilesize;
    @JsonProperty("image_type")
    @Nullable
    GraphQLMessageImageType imageType;

    // Used by CREATOR
    ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel(Parcel parcel, byte b) {
        // The byte argument is ignored; it only gives this constructor a signature distinct from
        // the private Parcel constructor it delegates to.
        this(parcel);
    }

    public ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel() {
        // Delegates to the builder constructor with a fresh builder, so the three list fields end
        // up non-null even if that builder leaves them null.
        this(new ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$Builder());
    }

    @Nullable
    public final GraphQLObjectType getGraphqlObjectType() {
        return this.graphqlObjectType;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getFilename() {
        return this.filename;
    }

    public final int getFilesize() {
        return this.filesize;
    }

    public final int getPlayableDuration() {
        return this.playableDuration;
    }

    @Nullable
    public final ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel getOriginalDimensions() {
        return this.originalDimensions;
    }

    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getImageFullScreen() {
        return this.imageFullScreen;
    }

    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getImageSmallPreview() {
        return this.imageSmallPreview;
    }

    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getImageMediumPreview() {
        return this.imageMediumPreview;
    }

    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getImageLargePreview() {
        return this.imageLargePreview;
    }

    @Nullable
    public final ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel getDescription() {
        return this.description;
    }

    @Nullable
    public final ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel getSource() {
        return this.source;
    }

    @Nullable
    public final String getDeduplicationKey() {
        return this.deduplicationKey;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final GraphQLMessageVideoType getVideoType() {
        return this.videoType;
    }

    @Nullable
    public final GraphQLMessageImageType getImageType() {
        return this.imageType;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding, removing or moving a read on one side without the other shifts every later
     * value. Lists are read as ArrayLists with the element class's loader and then converted to
     * ImmutableList, while the two enum fields come back through readSerializable.
     */
    private ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel(Parcel parcel) {
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.url = parcel.readString();
        this.id = parcel.readString();
        this.filename = parcel.readString();
        this.filesize = parcel.readInt();
        this.playableDuration = parcel.readInt();
        this.originalDimensions = (ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel) parcel.readParcelable(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel.class.getClassLoader());
        this.imageFullScreen = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.imageSmallPreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.imageMediumPreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.imageLargePreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.actionLinks = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel.class.getClassLoader()));
        this.description = (ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel) parcel.readParcelable(ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel.class.getClassLoader());
        this.media = (ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel) parcel.readParcelable(ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel.class.getClassLoader());
        this.properties = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class.getClassLoader()));
        this.source = (ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel) parcel.readParcelable(ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel.class.getClassLoader());
        this.stickerId = parcel.readString();
        this.deduplicationKey = parcel.readString();
        this.styleList = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryAttachmentStyle.class.getClassLoader()));
        this.subtitle = parcel.readString();
        this.title = parcel.readString();
        this.tracking = parcel.readString();
        this.videoType = (GraphQLMessageVideoType) parcel.readSerializable();
        this.videoFilesize = parcel.readInt();
        this.imageType = (GraphQLMessageImageType) parcel.readSerializable();
    }

    @Override
    public final int describeContents() {
        // No flag bits are set, which under the Parcelable contract means the written data holds
        // no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each write must line up with the read at the same position in the Parcel constructor.
        // For example, graphqlObjectType goes first and url second, and the constructor reads them
        // back in that order.
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeString(this.url);
        parcel.writeString(this.id);
        parcel.writeString(this.filename);
        parcel.writeInt(this.filesize);
        parcel.writeInt(this.playableDuration);
        parcel.writeParcelable(this.originalDimensions, flags);
        parcel.writeParcelable(this.imageFullScreen, flags);
        parcel.writeParcelable(this.imageSmallPreview, flags);
        parcel.writeParcelable(this.imageMediumPreview, flags);
        parcel.writeParcelable(this.imageLargePreview, flags);
        parcel.writeList(this.actionLinks);
        parcel.writeParcelable(this.description, flags);
        parcel.writeParcelable(this.media, flags);
        parcel.writeList(this.properties);
        parcel.writeParcelable(this.source, flags);
        parcel.writeString(this.stickerId);
        parcel.writeString(this.deduplicationKey);
        parcel.writeList(this.styleList);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.title);
        parcel.writeString(this.tracking);
        parcel.writeSerializable(this.videoType);
        parcel.writeInt(this.videoFilesize);
        parcel.writeSerializable(this.imageType);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the copy shares its nested models and lists
            // with this instance. Since the class implements Cloneable, the checked exception is
            // not expected here; rethrow$ still passes any throwable on unchecked, so clone need
            // not declare it.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Copies builder fields as they are, except that a null list becomes an empty ImmutableList.
     * Nested models, strings and enums may remain null.
     */
    private ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.url = builder.url;
        this.id = builder.id;
        this.filename = builder.filename;
        this.filesize = builder.filesize;
        this.playableDuration = builder.playableDuration;
        this.originalDimensions = builder.originalDimensions;
        this.imageFullScreen = builder.imageFullScreen;
        this.imageSmallPreview = builder.imageSmallPreview;
        this.imageMediumPreview = builder.imageMediumPreview;
        this.imageLargePreview = builder.imageLargePreview;
        if (builder.actionLinks == null) {
            this.actionLinks = ImmutableList.of();
        } else {
            this.actionLinks = builder.actionLinks;
        }
        this.description = builder.description;
        this.media = builder.media;
        if (builder.properties == null) {
            this.properties = ImmutableList.of();
        } else {
            this.properties = builder.properties;
        }
        this.source = builder.source;
        this.stickerId = builder.stickerId;
        this.deduplicationKey = builder.deduplicationKey;
        if (builder.styleList == null) {
            this.styleList = ImmutableList.of();
        } else {
            this.styleList = builder.styleList;
        }
        this.subtitle = builder.subtitle;
        this.title = builder.title;
        this.tracking = builder.tracking;
        this.videoType = builder.videoType;
        this.videoFilesize = builder.videoFilesize;
        this.imageType = builder.imageType;
    }

    @Nullable
    public final String getPrimaryKey() {
        // The id doubles as the primary key, so this is null whenever id is.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, which is the same object for every instance.
        return ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        // This is a constant for every instance and does not depend on graphqlObjectType.
        return 562;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true, which lets a visitor stop the
        // descent at this node. Nested models are then visited in field order, each skipped when
        // null, and list elements are visited one by one. Strings, numbers, enums and styleList
        // are never passed to the visitor.
        if (visitor.visitModel(this)) {
            if (this.originalDimensions != null) {
                this.originalDimensions.accept(visitor);
            }
            if (this.imageFullScreen != null) {
                this.imageFullScreen.accept(visitor);
            }
            if (this.imageSmallPreview != null) {
                this.imageSmallPreview.accept(visitor);
            }
            if (this.imageMediumPreview != null) {
                this.imageMediumPreview.accept(visitor);
            }
            if (this.imageLargePreview != null) {
                this.imageLargePreview.accept(visitor);
            }
            if (this.actionLinks != null) {
                for (Iterator iterator = this.actionLinks.iterator(); iterator.hasNext();) {
                    // Each element is cast to GraphQLVisitableModel before accept is called on it.
                    GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
                    model.accept(visitor);
                }
            }
            if (this.description != null) {
                this.description.accept(visitor);
            }
            if (this.media != null) {
                this.media.accept(visitor);
            }
            if (this.properties != null) {
                for (Iterator iterator1 = this.properties.iterator(); iterator1.hasNext();) {
                    GraphQLVisitableModel model = (GraphQLVisitableModel) iterator1.next();
                    model.accept(visitor);
                }
            }
            if (this.source != null) {
                this.source.accept(visitor);
            }
        }
    }

    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // Every string, nested object, list and enum is written to the builder first to get its
        // offset, because a flat buffer table cannot be open while other data is written. Only
        // after that does startObject open this table.
        int urlOffset = flatBufferBuilder.createString(this.url);
        int idOffset = flatBufferBuilder.createString(this.id);
        int filenameOffset = flatBufferBuilder.createString(this.filename);
        int originalDimensionsOffset = flatBufferBuilder.createFlattenable(this.originalDimensions);
        int imageFullScreenOffset = flatBufferBuilder.createFlattenable(this.imageFullScreen);
        int imageSmallPreviewOffset = flatBufferBuilder.createFlattenable(this.imageSmallPreview);
        int imageMediumPreviewOffset = flatBufferBuilder.createFlattenable(this.imageMediumPreview);
        int imageLargePreviewOffset = flatBufferBuilder.createFlattenable(this.imageLargePreview);
        int actionLinksOffset = flatBufferBuilder.createFlattenableList(this.actionLinks);
        int descriptionOffset = flatBufferBuilder.createFlattenable(this.description);
        int mediaOffset = flatBufferBuilder.createFlattenable(this.media);
        int propertiesOffset = flatBufferBuilder.createFlattenableList(this.properties);
        int sourceOffset = flatBufferBuilder.createFlattenable(this.source);
        int stickerIdOffset = flatBufferBuilder.createString(this.stickerId);
        int deduplicationKeyOffset = flatBufferBuilder.createString(this.deduplicationKey);
        int styleListOffset = flatBufferBuilder.createEnumList(this.styleList);
        int subtitleOffset = flatBufferBuilder.createString(this.subtitle);
        int titleOffset = flatBufferBuilder.createString(this.title);
        int trackingOffset = flatBufferBuilder.createString(this.tracking);
        int videoTypeOffset = flatBufferBuilder.createEnum(this.videoType);
        int imageTypeOffset = flatBufferBuilder.createEnum(this.imageType);
        // The type is stored by name. A null type yields a null string here, and unflatten then
        // leaves graphqlObjectType as it was.
        int typeNameOffset = flatBufferBuilder.createString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
        // Opens a table with 25 slots, numbered 0 to 24, and each index used here must equal the
        // one unflatten reads. For example, filesize is an inline int in slot 3, while videoType
        // is an offset in slot 21 that unflatten reads back as a string.
        flatBufferBuilder.startObject(25);
        flatBufferBuilder.addReference(0, urlOffset);
        flatBufferBuilder.addReference(1, idOffset);
        flatBufferBuilder.addReference(2, filenameOffset);
        flatBufferBuilder.addInt(3, this.filesize);
        flatBufferBuilder.addInt(4, this.playableDuration);
        flatBufferBuilder.addReference(5, originalDimensionsOffset);
        flatBufferBuilder.addReference(6, imageFullScreenOffset);
        flatBufferBuilder.addReference(7, imageSmallPreviewOffset);
        flatBufferBuilder.addReference(8, imageMediumPreviewOffset);
        flatBufferBuilder.addReference(9, imageLargePreviewOffset);
        flatBufferBuilder.addReference(10, actionLinksOffset);
        flatBufferBuilder.addReference(11, descriptionOffset);
        flatBufferBuilder.addReference(12, mediaOffset);
        flatBufferBuilder.addReference(13, propertiesOffset);
        flatBufferBuilder.addReference(14, sourceOffset);
        flatBufferBuilder.addReference(15, stickerIdOffset);
        flatBufferBuilder.addReference(16, deduplicationKeyOffset);
        flatBufferBuilder.addReference(17, styleListOffset);
        flatBufferBuilder.addReference(18, subtitleOffset);
        flatBufferBuilder.addReference(19, titleOffset);
        flatBufferBuilder.addReference(20, trackingOffset);
        flatBufferBuilder.addReference(21, videoTypeOffset);
        flatBufferBuilder.addInt(22, this.videoFilesize);
        flatBufferBuilder.addReference(23, imageTypeOffset);
        flatBufferBuilder.addReference(24, typeNameOffset);
        // Returns the offset of the finished table so the caller can reference it.
        return flatBufferBuilder.endObject();
    }

    /**
     * Fills this existing instance from the table at position, reading each slot at the index
     * flatten wrote it to. Nested models and list elements are rebuilt as instances of the classes
     * passed in.
     */
    public final void unflatten(MutableFlatBuffer mutableFlatBuffer, int position) {
        this.url = mutableFlatBuffer.getString(position, 0);
        this.id = mutableFlatBuffer.getString(position, 1);
        this.filename = mutableFlatBuffer.getString(position, 2);
        this.filesize = mutableFlatBuffer.getInt(position, 3);
        this.playableDuration = mutableFlatBuffer.getInt(position, 4);
        this.originalDimensions = mutableFlatBuffer.getFlattenable(position, 5, ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel.class);
        this.imageFullScreen = mutableFlatBuffer.getFlattenable(position, 6, ThreadQueriesModels$ImageInfoModel.class);
        this.imageSmallPreview = mutableFlatBuffer.getFlattenable(position, 7, ThreadQueriesModels$ImageInfoModel.class);
        this.imageMediumPreview = mutableFlatBuffer.getFlattenable(position, 8, ThreadQueriesModels$ImageInfoModel.class);
        this.imageLargePreview = mutableFlatBuffer.getFlattenable(position, 9, ThreadQueriesModels$ImageInfoModel.class);
        this.actionLinks = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(position, 10, ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel.class));
        this.description = mutableFlatBuffer.getFlattenable(position, 11, ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel.class);
        this.media = mutableFlatBuffer.getFlattenable(position, 12, ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel.class);
        this.properties = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(position, 13, ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class));
        this.source = mutableFlatBuffer.getFlattenable(position, 14, ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel.class);
        this.stickerId = mutableFlatBuffer.getString(position, 15);
        this.deduplicationKey = mutableFlatBuffer.getString(position, 16);
        this.styleList = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getEnumList(position, 17, GraphQLStoryAttachmentStyle.class));
        this.subtitle = mutableFlatBuffer.getString(position, 18);
        this.title = mutableFlatBuffer.getString(position, 19);
        this.tracking = mutableFlatBuffer.getString(position, 20);
        // The enum is stored as a string and recovered through fromString, matching the createEnum
        // call in flatten.
        this.videoType = GraphQLMessageVideoType.fromString(mutableFlatBuffer.getString(position, 21));
        this.videoFilesize = mutableFlatBuffer.getInt(position, 22);
        this.imageType = GraphQLMessageImageType.fromString(mutableFlatBuffer.getString(position, 23));
        // Only a non-null name replaces graphqlObjectType; with no name stored, the field keeps
        // whatever value it already held.
        String typeName = mutableFlatBuffer.getString(position, 24);
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the throwable propagates unchanged
        // even when it is checked. The RuntimeException return type lets callers write throw
        // rethrow$(...), so the compiler sees that the path ends there.
        throw (T) thrown;
    }
}

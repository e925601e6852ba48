/*
 * Holds a goodwill anniversary campaign model whose fields come from a FlatBuffer table, from an
 * Android Parcel, or from JSON through the Jackson-annotated fields. After initBuffer binds a
 * buffer and a table offset, each getter reads its own slot (0 to 9) on first use and caches the
 * result in its field, so later calls skip the buffer. pack writes the same ten slots in the same
 * order. writeToParcel and the Parcel constructor mirror each other field by field, and accept
 * walks the nested models depth first. Packing, parceling and visiting all read through the
 * getters, so each of them loads every field it touches from the buffer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Abstract; CREATOR and the feed unit's buffer reads both produce the concrete
 * GraphQLGoodwillAnniversaryCampaign subclass.
 */
public abstract class GeneratedGraphQLGoodwillAnniversaryCampaign implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
    /**
     * Android finds a Parcelable's creator through a public static field named CREATOR; this one
     * rebuilds instances through CampaignCreator.
     */
    public static final Parcelable.Creator<GraphQLGoodwillAnniversaryCampaign> CREATOR = new CampaignCreator();
    /**
     * Null until initBuffer is called, so for an instance built from a Parcel each getter simply
     * returns its field.
     */
    private ByteBuffer buffer;
    @Nullable
    private GraphQLEntity entity;
    @Nullable
    @JsonProperty("feed_promotion_call_to_action")
    private GraphQLTextWithEntities feedPromotionCallToAction;
    @Nullable
    @JsonProperty("feed_promotion_icon_image")
    private GraphQLImage feedPromotionIconImage;
    @Nullable
    @JsonProperty("feed_promotion_photo_attachments")
    private ImmutableList<GraphQLStoryAttachment> feedPromotionPhotoAttachments;
    @Nullable
    @JsonProperty("feed_promotion_privacy_notice")
    private GraphQLTextWithEntities feedPromotionPrivacyNotice;
    @Nullable
    @JsonProperty("feed_promotion_title")
    private GraphQLTextWithEntities feedPromotionTitle;
    @Nullable
    @JsonProperty("id")
    private String id;
    @Nullable
    @JsonProperty("relationship_context")
    private GraphQLTextWithEntities relationshipContext;
    @Nullable
    @JsonProperty("share_preview_icon_image")
    private GraphQLImage sharePreviewIconImage;
    @Nullable
    @JsonProperty("share_preview_story_placeholder")
    private GraphQLTextWithEntities sharePreviewStoryPlaceholder;
    @Nullable
    private GraphQLNode node = null;
    /**
     * Position of this object's table inside buffer; it only has meaning while buffer is non-null.
     */
    private int offset;
    /**
     * Starts at 0 and is written by neither pack nor writeToParcel, so it does not survive either
     * round trip.
     */
    public int trackingId = 0;
    @Nullable
    @JsonProperty("url")
    private String urlString;

    @Nullable
    @JsonGetter("feed_promotion_call_to_action")
    public GraphQLTextWithEntities getFeedPromotionCallToAction() {
        // Lazy read of slot 0 that touches the buffer only while the field is still null, so a
        // value that is already set wins over the buffer.
        if (this.buffer != null && this.feedPromotionCallToAction == null) {
            this.feedPromotionCallToAction = FlatBuffer.getModel(this.buffer, this.offset, 0, GraphQLTextWithEntities.class);
        }
        return this.feedPromotionCallToAction;
    }

    @Nullable
    @JsonGetter("feed_promotion_icon_image")
    public GraphQLImage getFeedPromotionIconImage() {
        if (this.buffer != null && this.feedPromotionIconImage == null) {
            this.feedPromotionIconImage = FlatBuffer.getModel(this.buffer, this.offset, 1, GraphQLImage.class);
        }
        return this.feedPromotionIconImage;
    }

    @Nullable
    @JsonGetter("feed_promotion_photo_attachments")
    public ImmutableList<GraphQLStoryAttachment> getFeedPromotionPhotoAttachments() {
        if (this.buffer != null && this.feedPromotionPhotoAttachments == null) {
            // Slot 2 holds a vector of attachment tables, which is converted to an ImmutableList
            // before it is cached.
            this.feedPromotionPhotoAttachments = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(this.buffer, this.offset, 2, GraphQLStoryAttachment.class));
        }
        // Falls back to a cached empty list, so this getter never returns null, and pack and
        // writeToParcel see an empty list when there are no attachments.
        if (this.feedPromotionPhotoAttachments == null) {
            this.feedPromotionPhotoAttachments = ImmutableList.of();
        }
        return this.feedPromotionPhotoAttachments;
    }

    @Nullable
    @JsonGetter("feed_promotion_privacy_notice")
    public GraphQLTextWithEntities getFeedPromotionPrivacyNotice() {
        if (this.buffer != null && this.feedPromotionPrivacyNotice == null) {
            this.feedPromotionPrivacyNotice = FlatBuffer.getModel(this.buffer, this.offset, 3, GraphQLTextWithEntities.class);
        }
        return this.feedPromotionPrivacyNotice;
    }

    @Nullable
    @JsonGetter("feed_promotion_title")
    public GraphQLTextWithEntities getFeedPromotionTitle() {
        if (this.buffer != null && this.feedPromotionTitle == null) {
            this.feedPromotionTitle = FlatBuffer.getModel(this.buffer, this.offset, 4, GraphQLTextWithEntities.class);
        }
        return this.feedPromotionTitle;
    }

    @Nullable
    @JsonGetter("id")
    public String getId() {
        if (this.buffer != null && this.id == null) {
            // Strings sit in slots 5 and 9 and are read with getString rather than getModel; each
            // slot number must match its addReference index in pack.
            this.id = FlatBuffer.getString(this.buffer, this.offset, 5);
        }
        return this.id;
    }

    @Nullable
    @JsonGetter("relationship_context")
    public GraphQLTextWithEntities getRelationshipContext() {
        if (this.buffer != null && this.relationshipContext == null) {
            this.relationshipContext = FlatBuffer.getModel(this.buffer, this.offset, 6, GraphQLTextWithEntities.class);
        }
        return this.relationshipContext;
    }

    @Nullable
    @JsonGetter("share_preview_icon_image")
    public GraphQLImage getSharePreviewIconImage() {
        if (this.buffer != null && this.sharePreviewIconImage == null) {
            this.sharePreviewIconImage = FlatBuffer.getModel(this.buffer, this.offset, 7, GraphQLImage.class);
        }
        return this.sharePreviewIconImage;
    }

    @Nullable
    @JsonGetter("share_preview_story_placeholder")
    public GraphQLTextWithEntities getSharePreviewStoryPlaceholder() {
        if (this.buffer != null && this.sharePreviewStoryPlaceholder == null) {
            this.sharePreviewStoryPlaceholder = FlatBuffer.getModel(this.buffer, this.offset, 8, GraphQLTextWithEntities.class);
        }
        return this.sharePreviewStoryPlaceholder;
    }

    @Nullable
    @JsonGetter("url")
    public String getUrlString() {
        if (this.buffer != null && this.urlString == null) {
            this.urlString = FlatBuffer.getString(this.buffer, this.offset, 9);
        }
        return this.urlString;
    }

    @Nullable
    public String getPrimaryKey() {
        // Uses the id as the persistence key, so an instance without an id has a null primary key.
        return getId();
    }

    @Nonnull
    public Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // The field-name map is a static member of the deserializer class and is shared by all
        // instances.
        return GraphQLGoodwillAnniversaryCampaignDeserializer.jsonFieldMap;
    }

    public int getGraphQLType() {
        return 325;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true for this node, so a visitor can
        // skip the whole subtree; id and url are strings and are never visited.
        if (visitor.visitModel(this)) {
            // The getter is called twice, but when it returns non-null the first call caches the
            // value, so the second call does not read the buffer again.
            if (getFeedPromotionCallToAction() != null) {
                getFeedPromotionCallToAction().accept(visitor);
            }
            if (getFeedPromotionIconImage() != null) {
                getFeedPromotionIconImage().accept(visitor);
            }
            if (getFeedPromotionPhotoAttachments() != null) {
                Iterator iterator = getFeedPromotionPhotoAttachments().iterator();
                while (iterator.hasNext()) {
                    // The raw Iterator yields Object, so the cast is what allows accept to be
                    // called on each attachment, in list order.
                    GraphQLVisitableModel graphQLVisitableModel = (GraphQLVisitableModel) iterator.next();
                    graphQLVisitableModel.accept(visitor);
                }
            }
            if (getFeedPromotionPrivacyNotice() != null) {
                getFeedPromotionPrivacyNotice().accept(visitor);
            }
            if (getFeedPromotionTitle() != null) {
                getFeedPromotionTitle().accept(visitor);
            }
            if (getRelationshipContext() != null) {
                getRelationshipContext().accept(visitor);
            }
            if (getSharePreviewIconImage() != null) {
                getSharePreviewIconImage().accept(visitor);
            }
            if (getSharePreviewStoryPlaceholder() != null) {
                getSharePreviewStoryPlaceholder().accept(visitor);
            }
        }
    }

    public GeneratedGraphQLGoodwillAnniversaryCampaign() {
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares buffer, offset and any cached
            // child models and lists with this instance.
            return super.clone();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Only records where to read; fields that are already cached are not cleared and keep their
     * values instead of being read from the new buffer.
     */
    public final void initBuffer(ByteBuffer byteBuffer, int i) {
        this.buffer = byteBuffer;
        this.offset = i;
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Every string, child table and the attachment vector is written before startObject,
        // because a FlatBuffer table cannot be built while another object is open; only their
        // offsets go into the table.
        int callToActionOffset = flatBufferBuilder.createFlattenable(getFeedPromotionCallToAction());
        int iconImageOffset = flatBufferBuilder.createFlattenable(getFeedPromotionIconImage());
        int[] photoAttachmentsOffsets = flatBufferBuilder.createModelOffsets(getFeedPromotionPhotoAttachments());
        int privacyNoticeOffset = flatBufferBuilder.createFlattenable(getFeedPromotionPrivacyNotice());
        int titleOffset = flatBufferBuilder.createFlattenable(getFeedPromotionTitle());
        int idOffset = flatBufferBuilder.createString(getId());
        int relationshipContextOffset = flatBufferBuilder.createFlattenable(getRelationshipContext());
        int sharePreviewIconImageOffset = flatBufferBuilder.createFlattenable(getSharePreviewIconImage());
        int storyPlaceholderOffset = flatBufferBuilder.createFlattenable(getSharePreviewStoryPlaceholder());
        int urlOffset = flatBufferBuilder.createString(getUrlString());
        // Ten slots, indexed 0 to 9 in the order the getters read them; changing an index here
        // without changing the matching getter makes reads return the wrong field.
        flatBufferBuilder.startObject(10);
        flatBufferBuilder.addReference(0, callToActionOffset);
        flatBufferBuilder.addReference(1, iconImageOffset);
        flatBufferBuilder.addReferences(2, photoAttachmentsOffsets);
        flatBufferBuilder.addReference(3, privacyNoticeOffset);
        flatBufferBuilder.addReference(4, titleOffset);
        flatBufferBuilder.addReference(5, idOffset);
        flatBufferBuilder.addReference(6, relationshipContextOffset);
        flatBufferBuilder.addReference(7, sharePreviewIconImageOffset);
        flatBufferBuilder.addReference(8, storyPlaceholderOffset);
        flatBufferBuilder.addReference(9, urlOffset);
        // Returns the offset of the finished table within the builder.
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later field. No buffer is set, so the getters return these values directly.
     */
    protected GeneratedGraphQLGoodwillAnniversaryCampaign(Parcel parcel) {
        this.feedPromotionCallToAction = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.feedPromotionIconImage = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        // readArrayList yields a plain list, which is copied into an ImmutableList.
        this.feedPromotionPhotoAttachments = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryAttachment.class.getClassLoader()));
        this.feedPromotionPrivacyNotice = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.feedPromotionTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.id = parcel.readString();
        this.relationshipContext = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.sharePreviewIconImage = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.sharePreviewStoryPlaceholder = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.urlString = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes through the getters, so a buffer-backed instance first loads and caches every
        // field. The attachments go through writeList and are at least an empty list.
        parcel.writeParcelable(getFeedPromotionCallToAction(), i);
        parcel.writeParcelable(getFeedPromotionIconImage(), i);
        parcel.writeList(getFeedPromotionPhotoAttachments());
        parcel.writeParcelable(getFeedPromotionPrivacyNotice(), i);
        parcel.writeParcelable(getFeedPromotionTitle(), i);
        parcel.writeString(getId());
        parcel.writeParcelable(getRelationshipContext(), i);
        parcel.writeParcelable(getSharePreviewIconImage(), i);
        parcel.writeParcelable(getSharePreviewStoryPlaceholder(), i);
        parcel.writeString(getUrlString());
    }

    @Override
    public int describeContents() {
        // Nothing written here needs special content flags such as file descriptors, so the mask
        // is 0.
        return 0;
    }

    public int getTrackingId() {
        return this.trackingId;
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <P extends Throwable> RuntimeException rethrow(Throwable thrown) throws P {
        // The cast to P is unchecked and erased at runtime, so the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw rethrow(e), so the
        // compiler treats the catch branch as ending there.
        throw (P) thrown;
    }

    /**
     * createFromParcel passes the parcel to the concrete subclass's Parcel constructor; newArray
     * only allocates an array of nulls of the requested size.
     */
    static final class CampaignCreator implements Parcelable.Creator<GraphQLGoodwillAnniversaryCampaign> {
        @Override
        public GraphQLGoodwillAnniversaryCampaign createFromParcel(Parcel parcel) {
            return new GraphQLGoodwillAnniversaryCampaign(parcel);
        }

        @Override
        public GraphQLGoodwillAnniversaryCampaign[] newArray(int size) {
            return new GraphQLGoodwillAnniversaryCampaign[size];
        }
    }
}

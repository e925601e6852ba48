/*
 * Holds one user's timeline header data as a value object that can travel in three encodings. The
 * first is JSON, through the generated serializer and deserializer named in the annotations. The
 * second is an Android Parcel, through writeToParcel and the private Parcel constructor, and the
 * third is a flat buffer, through pack and unpack. Fields are filled by the Builder constructor,
 * by the Parcel constructor, or by unpack on an existing instance. Each writer and reader pair
 * shares a fixed sequence or slot layout, so a field added or moved on one side must be mirrored
 * on the other. accept walks the nested models for a visitor, and clone makes a shallow copy.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSecondarySubscribeStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One object serves several interface views at once: cover media set, common header fields,
 * initial header fields, context user fields and phone numbers. Callers typed on any of those
 * interfaces get this same instance. Cloneable is declared so that the clone override below can
 * call Object.clone.
 */
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderInitialUserPlutoniumFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderInitialUserPlutoniumFieldsModelSerializer.class)
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel implements Flattenable, FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaSet, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCommonFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderInitialUserPlutoniumFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHighQualityContextUserFields, FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneNumbers, Cloneable {
    /**
     * Parcelable requires this so Android can rebuild instances. createFromParcel hands the parcel
     * to the private constructor, which must read in exactly the order writeToParcel writes.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel>() {
        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel(parcel);
        }

        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel[] newArray(int size) {
            // Only allocates an array of nulls of the requested size; the caller fills the
            // elements.
            return new FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel[size];
        }
    };
    public int bitField;
    /**
     * This is separate from getModelObjectType, which always reports User. This field carries
     * whatever type name came from JSON, a parcel, or slot 23 of a flat buffer.
     */
    @Nullable
    @JsonProperty("__type__")
    GraphQLObjectType graphqlObjectType;
    @Nullable
    @JsonProperty("structured_name")
    FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel structuredName;
    @Nullable
    @JsonProperty("posted_item_privacy_scope")
    FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;
    @Nullable
    @JsonProperty("profile_picture")
    ConvertibleGraphQLModels$ConvertibleImageFieldsModel profilePicture;
    @Nullable
    @JsonProperty("profile_photo")
    FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel profilePhoto;
    @Nullable
    @JsonProperty("cover_photo")
    FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel coverPhoto;
    /**
     * The Builder constructor never leaves this null. The Parcel constructor and unpack store
     * whatever ImmutableListHelper returns, so getAllPhones and accept both check for null.
     */
    @Nullable
    @JsonProperty("all_phones")
    ImmutableList<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> allPhones;
    @Nullable
    @JsonProperty("timeline_context_items")
    FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel timelineContextItems;
    @Nullable
    @JsonProperty("timeline_cover_carousel_mediaset")
    FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel timelineCoverCarouselMediaset;
    /**
     * As with the other booleans here, false is what a missing flat-buffer slot yields, because
     * unpack reads each flag with default 0 and compares it to 1.
     */
    @JsonProperty("profile_picture_is_silhouette")
    boolean profilePictureIsSilhouette;
    @JsonProperty("can_viewer_message")
    boolean canViewerMessage;
    @JsonProperty("can_viewer_post")
    boolean canViewerPost;
    @JsonProperty("can_viewer_poke")
    boolean canViewerPoke;
    @JsonProperty("can_viewer_report")
    boolean canViewerReport;
    @JsonProperty("can_viewer_block")
    boolean canViewerBlock;
    @JsonProperty("can_viewer_act_as_memorial_contact")
    boolean canViewerActAsMemorialContact;
    /**
     * This is written last in the parcel and sits in flat-buffer slot 25, after
     * canViewerActAsMemorialContact, even though it is declared beside the other statuses. Its
     * position in writeToParcel and the Parcel constructor is what matters, not the declaration
     * order.
     */
    @JsonProperty("secondary_subscribe_status")
    @Nullable
    GraphQLSecondarySubscribeStatus secondarySubscribeStatus;
    @Nullable
    @JsonProperty("friendship_status")
    GraphQLFriendshipStatus friendshipStatus;
    @Nullable
    @JsonProperty("subscribe_status")
    GraphQLSubscribeStatus subscribeStatus;
    /**
     * getId and getRawId both return this same field.
     */
    @Nullable
    @JsonProperty("id")
    String id;
    @Nullable
    @JsonProperty("name")
    String name;
    @Nullable
    @JsonProperty("alternate_name")
    String alternateName;
    @JsonProperty("is_partial")
    boolean isPartial;
    @JsonProperty("is_verified")
    boolean isVerified;
    @JsonProperty("is_work_user")
    boolean isWorkUser;
    @JsonProperty("is_memorialized")
    boolean isMemorialized;

    /**
     * These interface getters return the same objects as the matching get...Model methods, only
     * typed as interfaces. Callers needing the concrete model type use the Model variants.
     */
    @Override
    public FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderStructuredName getStructuredName() {
        return getStructuredNameModel();
    }

    @Override
    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getProfilePicture() {
        return getProfilePictureModel();
    }

    @Override
    public FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaSetPageFields getTimelineCoverCarouselMediaset() {
        return getTimelineCoverCarouselMediasetModel();
    }

    @Override
    public FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemsConnectionFields getTimelineContextItems() {
        return getTimelineContextItemsModel();
    }

    @Override
    public FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields getPostedItemPrivacyScope() {
        return getPostedItemPrivacyScopeModel();
    }

    @Override
    public FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields getProfilePhoto() {
        return getProfilePhotoModel();
    }

    @Override
    public FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFocusedCoverPhotoFields getCoverPhoto() {
        return getCoverPhotoModel();
    }

    /**
     * Starts from a fresh Builder, so each field takes whatever that Builder holds. The exception
     * is allPhones, which the Builder constructor turns into an empty list when the Builder's
     * value is null.
     */
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel$Builder());
    }

    @Override
    @Nullable
    public GraphQLObjectType getObjectType() {
        return this.graphqlObjectType;
    }

    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel getStructuredNameModel() {
        return this.structuredName;
    }

    @Nullable
    public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel getPostedItemPrivacyScopeModel() {
        return this.postedItemPrivacyScope;
    }

    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getProfilePictureModel() {
        return this.profilePicture;
    }

    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel getProfilePhotoModel() {
        return this.profilePhoto;
    }

    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel getCoverPhotoModel() {
        return this.coverPhoto;
    }

    /**
     * Never returns null: a null field yields an empty ImmutableList, so callers can iterate
     * without a check. An empty list and a missing one look the same here.
     */
    @Override
    @Nonnull
    public ImmutableList<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> getAllPhones() {
        return this.allPhones == null ? ImmutableList.of() : this.allPhones;
    }

    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel getTimelineContextItemsModel() {
        return this.timelineContextItems;
    }

    @Nullable
    public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel getTimelineCoverCarouselMediasetModel() {
        return this.timelineCoverCarouselMediaset;
    }

    @Override
    public boolean getProfilePictureIsSilhouette() {
        return this.profilePictureIsSilhouette;
    }

    @Override
    public boolean getCanViewerMessage() {
        return this.canViewerMessage;
    }

    @Override
    public boolean getCanViewerPost() {
        return this.canViewerPost;
    }

    @Override
    public boolean getCanViewerPoke() {
        return this.canViewerPoke;
    }

    @Override
    public boolean getCanViewerReport() {
        return this.canViewerReport;
    }

    @Override
    public boolean getCanViewerBlock() {
        return this.canViewerBlock;
    }

    @Override
    public boolean getCanViewerActAsMemorialContact() {
        return this.canViewerActAsMemorialContact;
    }

    @Override
    @Nullable
    public GraphQLSecondarySubscribeStatus getSecondarySubscribeStatus() {
        return this.secondarySubscribeStatus;
    }

    @Override
    @Nullable
    public GraphQLFriendshipStatus getFriendshipStatus() {
        return this.friendshipStatus;
    }

    @Override
    @Nullable
    public GraphQLSubscribeStatus getSubscribeStatus() {
        return this.subscribeStatus;
    }

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    @Override
    @Nullable
    public String getName() {
        return this.name;
    }

    @Override
    @Nullable
    public String getAlternateName() {
        return this.alternateName;
    }

    @Override
    public boolean getIsPartial() {
        return this.isPartial;
    }

    @Override
    public boolean getIsVerified() {
        return this.isVerified;
    }

    @Override
    public boolean getIsWorkUser() {
        return this.isWorkUser;
    }

    @Override
    public boolean getIsMemorialized() {
        return this.isMemorialized;
    }

    /**
     * Reads fields in the sequence writeToParcel wrote them: nine reference fields, six flag
     * bytes, two serializable statuses, three strings, five more flag bytes, then the secondary
     * subscribe status. Reading one item out of place shifts every later read, so the two methods
     * must change together.
     */
    private FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel(Parcel source) {
        // Starts true and is cleared below unless the byte read is exactly 1, which matches the ==
        // 1 tests used for the other flags.
        boolean memorialized = true;
        this.bitField = 0;
        // Each readParcelable passes the target class's loader so the nested model class can be
        // found while unmarshalling. A null written by writeParcelable comes back as null.
        this.graphqlObjectType = (GraphQLObjectType) source.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.structuredName = (FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel) source.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class.getClassLoader());
        this.postedItemPrivacyScope = (FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel) source.readParcelable(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class.getClassLoader());
        this.profilePicture = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) source.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
        this.profilePhoto = (FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel) source.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel.class.getClassLoader());
        this.coverPhoto = (FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel) source.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class.getClassLoader());
        // allPhones was written with writeList, so it is read back as an ArrayList and then
        // converted to an ImmutableList.
        this.allPhones = ImmutableListHelper.toImmutableList(source.readArrayList(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class.getClassLoader()));
        this.timelineContextItems = (FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel) source.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel.class.getClassLoader());
        this.timelineCoverCarouselMediaset = (FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel) source.readParcelable(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel.class.getClassLoader());
        // A flag is true only when its byte is exactly 1; writeToParcel writes only 0 or 1.
        this.profilePictureIsSilhouette = source.readByte() == (byte) 1;
        this.canViewerMessage = source.readByte() == (byte) 1;
        this.canViewerPost = source.readByte() == (byte) 1;
        this.canViewerPoke = source.readByte() == (byte) 1;
        this.canViewerReport = source.readByte() == (byte) 1;
        this.canViewerBlock = source.readByte() == (byte) 1;
        // These enums travel through Java serialization rather than as parcelables, matching
        // writeSerializable in writeToParcel.
        this.friendshipStatus = (GraphQLFriendshipStatus) source.readSerializable();
        this.subscribeStatus = (GraphQLSubscribeStatus) source.readSerializable();
        this.id = source.readString();
        this.name = source.readString();
        this.alternateName = source.readString();
        this.isPartial = source.readByte() == (byte) 1;
        this.isVerified = source.readByte() == (byte) 1;
        this.isWorkUser = source.readByte() == (byte) 1;
        if (source.readByte() != (byte) 1) {
            memorialized = false;
        }
        this.isMemorialized = memorialized;
        this.canViewerActAsMemorialContact = source.readByte() == (byte) 1;
    // Last item in the parcel. It must stay last here because writeToParcel writes it after
    // canViewerActAsMemorialContact.
    this.secondarySubscribeStatus = (GraphQLSecondarySubscribeStatus) source.readSerializable();
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each boolean as a byte of 1 or 0 through the reused local b, so the reader can test
     * == 1. For example, canViewerPost true and canViewerPoke false produce the bytes 1 then 0 at
     * those positions.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        byte b;
        // b2 starts at 1 and drops to 0 below when the user is not memorialized, giving the same 1
        // or 0 encoding as b.
        byte b2 = (byte) 1;
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeParcelable(this.structuredName, flags);
        parcel.writeParcelable(this.postedItemPrivacyScope, flags);
        parcel.writeParcelable(this.profilePicture, flags);
        parcel.writeParcelable(this.profilePhoto, flags);
        parcel.writeParcelable(this.coverPhoto, flags);
        // Written as a list, not a parcelable, so the Parcel constructor must call readArrayList
        // at this position.
        parcel.writeList(this.allPhones);
        parcel.writeParcelable(this.timelineContextItems, flags);
        parcel.writeParcelable(this.timelineCoverCarouselMediaset, flags);
        if (this.profilePictureIsSilhouette) {
            b = (byte) 1;
        } else {
            b = (byte) 0;
        }
        parcel.writeByte(b);
        if (this.canViewerMessage) {
            b = (byte) 1;
        } else {
            b = (byte) 0;
        }
        parcel.writeByte(b);
        if (this.canViewerPost) {
            b = (byte) 1;
        } else {
            b = (byte) 0;
        }
        parcel.writeByte(b);
        if (this.canViewerPoke) {
            b = (byte) 1;
        } else {
            b = (byte) 0;
        }
        parcel.writeByte(b);
        if (this.canViewerReport) {
            b = (byte) 1;
        } else {
            b = (byte) 0;
        }
        parcel.writeByte(b);
        if (this.canViewerBlock) {
            b = (byte) 1;
        } else {
            b = (byte) 0;
        }
        parcel.writeByte(b);
        parcel.writeSerializable(this.friendshipStatus);
        parcel.writeSerializable(this.subscribeStatus);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.alternateName);
        if (this.isPartial) {
            b = (byte) 1;
        } else {
            b = (byte) 0;
        }
        parcel.writeByte(b);
        if (this.isVerified) {
            b = (byte) 1;
        } else {
            b = (byte) 0;
        }
        parcel.writeByte(b);
        if (this.isWorkUser) {
            b = (byte) 1;
        } else {
            b = (byte) 0;
        }
        parcel.writeByte(b);
        if (!this.isMemorialized) {
            b2 = (byte) 0;
        }
        parcel.writeByte(b2);
        parcel.writeByte((byte) (this.canViewerActAsMemorialContact ? 1 : 0));
    // Written last; the Parcel constructor reads it last.
    parcel.writeSerializable(this.secondarySubscribeStatus);
    }

    /**
     * Object.clone gives a shallow copy, so nested models, the allPhones list and the strings are
     * shared with the original. Object.clone throws CloneNotSupportedException only for classes
     * that are not Cloneable, and this one is. rethrow lets any throwable pass through unwrapped.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Copies every Builder field. allPhones is the only one given a default: an empty list when
     * the Builder's value is null. Reassigning Builder fields afterwards does not reach this
     * object, but nested models and the list are shared references.
     */
    private FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel$Builder builder) {
        this.bitField = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.structuredName = builder.structuredName;
        this.postedItemPrivacyScope = builder.postedItemPrivacyScope;
        this.profilePicture = builder.profilePicture;
        this.profilePhoto = builder.profilePhoto;
        this.coverPhoto = builder.coverPhoto;
        this.allPhones = builder.allPhones == null ? ImmutableList.of() : builder.allPhones;
        this.timelineContextItems = builder.timelineContextItems;
        this.timelineCoverCarouselMediaset = builder.timelineCoverCarouselMediaset;
        this.profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
        this.canViewerMessage = builder.canViewerMessage;
        this.canViewerPost = builder.canViewerPost;
        this.canViewerPoke = builder.canViewerPoke;
        this.canViewerReport = builder.canViewerReport;
        this.canViewerBlock = builder.canViewerBlock;
        this.canViewerActAsMemorialContact = builder.canViewerActAsMemorialContact;
        this.secondarySubscribeStatus = builder.secondarySubscribeStatus;
        this.friendshipStatus = builder.friendshipStatus;
        this.subscribeStatus = builder.subscribeStatus;
        this.id = builder.id;
        this.name = builder.name;
        this.alternateName = builder.alternateName;
        this.isPartial = builder.isPartial;
        this.isVerified = builder.isVerified;
        this.isWorkUser = builder.isWorkUser;
        this.isMemorialized = builder.isMemorialized;
    }

    /**
     * Same value as getId; neither method substitutes anything when id is null.
     */
    @Nullable
    public String getRawId() {
        return this.id;
    }

    /**
     * Returns the static map held by the generated deserializer, so all instances share one map.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineHeaderGraphQLModels_TimelineHeaderInitialUserPlutoniumFieldsModelDeserializer.jsonFields;
    }

    /**
     * Fixed at User for every instance, whatever the graphqlObjectType field holds.
     */
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.User;
    }

    /**
     * visitModel decides whether to descend. When it returns true, each non-null nested model is
     * visited in field order, ending with the cover carousel media set; when it returns false,
     * none are. afterVisitModel runs in both cases, so a visitor always sees a matching pair of
     * calls for this model. Booleans, strings and enums are not visited.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (this.structuredName != null) {
                this.structuredName.accept(visitor);
            }
            if (this.postedItemPrivacyScope != null) {
                this.postedItemPrivacyScope.accept(visitor);
            }
            if (this.profilePicture != null) {
                this.profilePicture.accept(visitor);
            }
            if (this.profilePhoto != null) {
                this.profilePhoto.accept(visitor);
            }
            if (this.coverPhoto != null) {
                this.coverPhoto.accept(visitor);
            }
            if (this.allPhones != null) {
                Iterator it = this.allPhones.iterator();
                while (it.hasNext()) {
                    // Each phone model is handled as a GraphQLVisitableModel; the cast relies on
                    // the element type implementing that interface.
                    GraphQLVisitableModel model = (GraphQLVisitableModel) it.next();
                    model.accept(visitor);
                }
            }
            if (this.timelineContextItems != null) {
                this.timelineContextItems.accept(visitor);
            }
            if (this.timelineCoverCarouselMediaset != null) {
                this.timelineCoverCarouselMediaset.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    /**
     * Builds this model as one flat-buffer object of 26 slots, numbered 0 to 25, and returns
     * endObject's result for a parent to reference. The slot numbers are the contract with unpack,
     * which reads the same numbers. Renumbering one side alone would swap fields.
     */
    public int pack(FlatBufferBuilder builder) {
        // Used only for the memorialized flag at slot 22.
        int trueByte = 1;
        // The nested objects and the phone list are all built first, before startObject opens this
        // object. Only their returned offsets are stored inside it.
        int structuredNameOffset = builder.createFlattenable(this.structuredName);
        int postedItemPrivacyScopeOffset = builder.createFlattenable(this.postedItemPrivacyScope);
        int profilePictureOffset = builder.createFlattenable(this.profilePicture);
        int profilePhotoOffset = builder.createFlattenable(this.profilePhoto);
        int coverPhotoOffset = builder.createFlattenable(this.coverPhoto);
        int[] allPhonesOffsets = builder.createModelOffsets(this.allPhones);
        int timelineContextItemsOffset = builder.createFlattenable(this.timelineContextItems);
        int timelineCoverCarouselMediasetOffset = builder.createFlattenable(this.timelineCoverCarouselMediaset);
        // 26 must cover the highest slot used, which is 25 for secondarySubscribeStatus; adding a
        // field means raising this count.
        builder.startObject(26);
        builder.addReference(0, structuredNameOffset);
        builder.addReference(1, postedItemPrivacyScopeOffset);
        builder.addReference(2, profilePictureOffset);
        builder.addReference(3, profilePhotoOffset);
        builder.addReference(4, coverPhotoOffset);
        builder.addReferences(5, allPhonesOffsets);
        builder.addReference(6, timelineContextItemsOffset);
        builder.addReference(7, timelineCoverCarouselMediasetOffset);
        // The last argument, 0, is the default given to addByte, and unpack reads with the same
        // default 0, so a false flag and a missing slot both come back false. For example,
        // canViewerMessage true writes 1 at slot 9; unpack's getByte at slot 9 returns 1, so the
        // == 1 test yields true.
        builder.addByte(8, (byte) (this.profilePictureIsSilhouette ? 1 : 0), 0);
        builder.addByte(9, (byte) (this.canViewerMessage ? 1 : 0), 0);
        builder.addByte(10, (byte) (this.canViewerPost ? 1 : 0), 0);
        builder.addByte(11, (byte) (this.canViewerPoke ? 1 : 0), 0);
        builder.addByte(12, (byte) (this.canViewerReport ? 1 : 0), 0);
        builder.addByte(13, (byte) (this.canViewerBlock ? 1 : 0), 0);
        // unpack reads these enums back as strings from the same slots and turns them into values
        // with fromString.
        builder.addEnum(14, this.friendshipStatus);
        builder.addEnum(15, this.subscribeStatus);
        builder.addString(16, this.id);
        builder.addString(17, this.name);
        builder.addString(18, this.alternateName);
        builder.addByte(19, (byte) (this.isPartial ? 1 : 0), 0);
        builder.addByte(20, (byte) (this.isVerified ? 1 : 0), 0);
        builder.addByte(21, (byte) (this.isWorkUser ? 1 : 0), 0);
        // trueByte is 1, so this stores 1 for a memorialized user and 0 otherwise, like the other flags.
        builder.addByte(22, (byte) (!this.isMemorialized ? 0 : trueByte), 0);
        // With no object type this slot is left out. unpack then gets null for slot 23 and leaves
        // graphqlObjectType as it was.
        if (this.graphqlObjectType != null) {
            builder.addEnum(23, this.graphqlObjectType.getObjectType());
        }
        // Slots 24 and 25 follow slot 23 even though these fields relate to earlier ones; the
        // numbering, not the grouping, must match unpack.
        builder.addByte(24, (byte) (this.canViewerActAsMemorialContact ? 1 : 0), 0);
        builder.addEnum(25, this.secondarySubscribeStatus);
        return builder.endObject();
    }

    /**
     * Fills this existing instance from the object at offset in buffer, reading each slot number
     * that pack wrote. Reference fields are assigned whatever getModel returns, but
     * graphqlObjectType is set only when slot 23 holds a string. Fields are assigned in a
     * different order from pack; only the slot numbers must agree.
     */
    public void unpack(ByteBuffer buffer, int offset) {
        boolean memorialized = true;
        this.structuredName = FlatBuffer.getModel(buffer, offset, 0, FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class);
        this.postedItemPrivacyScope = FlatBuffer.getModel(buffer, offset, 1, FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class);
        this.profilePicture = FlatBuffer.getModel(buffer, offset, 2, ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class);
        this.profilePhoto = FlatBuffer.getModel(buffer, offset, 3, FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel.class);
        this.coverPhoto = FlatBuffer.getModel(buffer, offset, 4, FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class);
        // Slot 5 was written with addReferences, so it is read as a model list and turned into an
        // ImmutableList.
        this.allPhones = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 5, FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class));
        this.timelineContextItems = FlatBuffer.getModel(buffer, offset, 6, FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel.class);
        this.timelineCoverCarouselMediaset = FlatBuffer.getModel(buffer, offset, 7, FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel.class);
        this.profilePictureIsSilhouette = FlatBuffer.getByte(buffer, offset, 8, (byte) 0) == 1;
        this.canViewerMessage = FlatBuffer.getByte(buffer, offset, 9, (byte) 0) == 1;
        this.canViewerPost = FlatBuffer.getByte(buffer, offset, 10, (byte) 0) == 1;
        this.canViewerPoke = FlatBuffer.getByte(buffer, offset, 11, (byte) 0) == 1;
        this.canViewerReport = FlatBuffer.getByte(buffer, offset, 12, (byte) 0) == 1;
        this.canViewerBlock = FlatBuffer.getByte(buffer, offset, 13, (byte) 0) == 1;
        this.canViewerActAsMemorialContact = FlatBuffer.getByte(buffer, offset, 24, (byte) 0) == 1;
        // The enum written by addEnum at slot 25 is read back in string form, and fromString maps
        // that string to a value.
        this.secondarySubscribeStatus = GraphQLSecondarySubscribeStatus.fromString(FlatBuffer.getString(buffer, offset, 25));
        this.friendshipStatus = GraphQLFriendshipStatus.fromString(FlatBuffer.getString(buffer, offset, 14));
        this.subscribeStatus = GraphQLSubscribeStatus.fromString(FlatBuffer.getString(buffer, offset, 15));
        this.id = FlatBuffer.getString(buffer, offset, 16);
        this.name = FlatBuffer.getString(buffer, offset, 17);
        this.alternateName = FlatBuffer.getString(buffer, offset, 18);
        this.isPartial = FlatBuffer.getByte(buffer, offset, 19, (byte) 0) == 1;
        this.isVerified = FlatBuffer.getByte(buffer, offset, 20, (byte) 0) == 1;
        this.isWorkUser = FlatBuffer.getByte(buffer, offset, 21, (byte) 0) == 1;
        // Same == 1 test as the other flags, written as a branch that clears memorialized. A
        // missing slot gives the default 0 and so false.
        if (FlatBuffer.getByte(buffer, offset, 22, (byte) 0) != 1) {
            memorialized = false;
        }
        this.isMemorialized = memorialized;
        // Slot 23 holds the name pack took from graphqlObjectType.getObjectType(), and a new
        // GraphQLObjectType is built from it.
        String typeName = FlatBuffer.getString(buffer, offset, 23);
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

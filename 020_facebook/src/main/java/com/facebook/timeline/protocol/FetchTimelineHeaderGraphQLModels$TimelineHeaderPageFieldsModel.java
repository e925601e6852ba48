/*
 * Holds one page or profile header record (names, photos, opening hours, address, counts, privacy
 * scope and viewer permission flags) and moves it between four forms: a builder, JSON through
 * generated Jackson classes, an Android Parcel, and a flat buffer. writeToParcel and the Parcel
 * constructor share one fixed field order. packInto and initFromBuffer share one fixed slot
 * numbering from 0 to 37. The three list fields are set to empty lists when the builder has none.
 * accept walks a GraphQLModelVisitor through the nested models, and clone makes a field-by-field
 * copy.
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
import com.facebook.graphql.enums.GraphQLPageSuperCategoryType;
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
 * Jackson uses the named generated classes for this type's JSON instead of reflection. The same
 * deserializer class also supplies the field map that getJsonFields returns.
 */
@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderPageFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderPageFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCommonFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderPageFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHeadersPageOnlyFields, Cloneable {
    /**
     * Android reads this static CREATOR field when it rebuilds a Parcelable from a Parcel. The
     * package-private Parcel constructor below reads back exactly what writeToParcel writes.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel> CREATOR = new FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel$1();
    /**
     * Set to 0 by both constructors.
     */
    public int cachedHashCode;
    /**
     * Not used by getModelObjectType, which always answers Node. In the flat buffer this value is
     * kept only as its type name string in slot 35 and is rebuilt from that name on read.
     */
    @JsonProperty("__type__") @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("structured_name") @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel structuredName;
    @JsonProperty("posted_item_privacy_scope") @Nullable
    FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;
    @JsonProperty("profile_picture") @Nullable
    ConvertibleGraphQLModels$ConvertibleImageFieldsModel profilePicture;
    @JsonProperty("profile_photo") @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel profilePhoto;
    @JsonProperty("cover_photo") @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel coverPhoto;
    /**
     * The builder constructor replaces a null builder list with an empty ImmutableList, so a model
     * built that way never holds null here. categoryNames and viewerProfilePermissions follow the
     * same rule.
     */
    @JsonProperty("hours") @Nullable
    ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel> hours;
    @JsonProperty("location") @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel location;
    @JsonProperty("address") @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel address;
    @JsonProperty("page_likers") @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageLikersModel pageLikers;
    @JsonProperty("page_visits") @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel pageVisits;
    @JsonProperty("people_talking_about") @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PeopleTalkingAboutModel peopleTalkingAbout;
    @JsonProperty("phone_number") @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel phoneNumber;
    @JsonProperty("recent_event") @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel recentEvent;
    @JsonProperty("admin_info") @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel adminInfo;
    /**
     * Every boolean in this model is written as one byte, 1 for true and 0 for false, in both the
     * Parcel and the flat buffer. On read only an exact 1 becomes true, so any other byte reads as
     * false.
     */
    @JsonProperty("can_viewer_post_photo_to_timeline")
    boolean canViewerPostPhotoToTimeline;
    @JsonProperty("category_names") @Nullable
    ImmutableList<String> categoryNames;
    @JsonProperty("price_range_description") @Nullable
    String priceRangeDescription;
    /**
     * Goes to a Parcel through writeSerializable. In the flat buffer it sits in slot 17, where
     * initFromBuffer reads it as a string and maps it back with fromString.
     */
    @JsonProperty("super_category_type") @Nullable
    GraphQLPageSuperCategoryType superCategoryType;
    @JsonProperty("viewer_acts_as_profile")
    boolean viewerActsAsProfile;
    @JsonProperty("viewer_profile_permissions") @Nullable
    ImmutableList<String> viewerProfilePermissions;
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
    /**
     * Written near the end of the Parcel, just before secondarySubscribeStatus, and into flat
     * buffer slot 36, so it sits apart from the other viewer flags in slots 21 to 25.
     */
    @JsonProperty("can_viewer_act_as_memorial_contact")
    boolean canViewerActAsMemorialContact;
    /**
     * Written last in both layouts: after canViewerActAsMemorialContact in the Parcel and in slot
     * 37 of the flat buffer.
     */
    @JsonProperty("secondary_subscribe_status")
    @Nullable
    GraphQLSecondarySubscribeStatus secondarySubscribeStatus;
    @JsonProperty("friendship_status") @Nullable
    GraphQLFriendshipStatus friendshipStatus;
    @JsonProperty("subscribe_status") @Nullable
    GraphQLSubscribeStatus subscribeStatus;
    /**
     * getId and getModelId both return this value. It is stored in flat buffer slot 28.
     */
    @JsonProperty("id") @Nullable
    String id;
    @JsonProperty("name") @Nullable
    String name;
    @JsonProperty("alternate_name") @Nullable
    String alternateName;
    @JsonProperty("is_partial")
    boolean isPartial;
    @JsonProperty("is_verified")
    boolean isVerified;
    @JsonProperty("is_work_user")
    boolean isWorkUser;
    @JsonProperty("is_memorialized")
    boolean isMemorialized;

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    /**
     * Returns the same field as getId.
     */
    @Nullable
    public String getModelId() {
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
     * Goes through the builder constructor with a new builder, so the three list fields start as
     * empty lists and every other field takes whatever the fresh builder holds.
     */
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel$Builder());
    }

    @Override
    @Nullable
    public GraphQLObjectType getObjectType() {
        return this.graphqlObjectType;
    }

    /**
     * These interface getters hand back the concrete nested model typed as its interface. They can
     * return null, because every backing field is nullable and nothing here substitutes a default.
     */
    @Override
    public FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderStructuredName getStructuredNameFields() {
        return getStructuredName();
    }

    @Override
    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getProfilePictureFields() {
        return getProfilePicture();
    }

    @Override
    public FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields getPostedItemPrivacyScopeFields() {
        return getPostedItemPrivacyScope();
    }

    @Override
    public FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields getProfilePhotoFields() {
        return getProfilePhoto();
    }

    /**
     * Same pattern as the other interface getters. It returns the coverPhoto model, or null.
     */
    public FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFocusedCoverPhotoFields getCoverPhotoFields() {
        return getCoverPhoto();
    }

    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel getStructuredName() {
        return this.structuredName;
    }

    @Nullable
    public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel getPostedItemPrivacyScope() {
        return this.postedItemPrivacyScope;
    }

    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getProfilePicture() {
        return this.profilePicture;
    }

    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel getProfilePhoto() {
        return this.profilePhoto;
    }

    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel getCoverPhoto() {
        return this.coverPhoto;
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

    /**
     * Copies every field from the builder. It keeps the builder's references to nested models and
     * lists rather than building new ones.
     */
    private FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel$Builder builder) {
        // The hash cache starts empty for each new instance.
        this.cachedHashCode = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.structuredName = builder.structuredName;
        this.postedItemPrivacyScope = builder.postedItemPrivacyScope;
        this.profilePicture = builder.profilePicture;
        this.profilePhoto = builder.profilePhoto;
        this.coverPhoto = builder.coverPhoto;
        // A null list from the builder becomes ImmutableList.of(). writeToParcel, packInto and
        // accept then always see a list here for models built through this path.
        if (builder.hours == null) {
            this.hours = ImmutableList.of();
        } else {
            this.hours = builder.hours;
        }
        this.location = builder.location;
        this.address = builder.address;
        this.pageLikers = builder.pageLikers;
        this.pageVisits = builder.pageVisits;
        this.peopleTalkingAbout = builder.peopleTalkingAbout;
        this.phoneNumber = builder.phoneNumber;
        this.recentEvent = builder.recentEvent;
        this.adminInfo = builder.adminInfo;
        this.canViewerPostPhotoToTimeline = builder.canViewerPostPhotoToTimeline;
        // Same null-to-empty rule as hours, for the category name strings.
        if (builder.categoryNames == null) {
            this.categoryNames = ImmutableList.of();
        } else {
            this.categoryNames = builder.categoryNames;
        }
        this.priceRangeDescription = builder.priceRangeDescription;
        this.superCategoryType = builder.superCategoryType;
        this.viewerActsAsProfile = builder.viewerActsAsProfile;
        // Same null-to-empty rule again, for the permission strings.
        if (builder.viewerProfilePermissions == null) {
            this.viewerProfilePermissions = ImmutableList.of();
        } else {
            this.viewerProfilePermissions = builder.viewerProfilePermissions;
        }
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
     * Returns the static map held by the generated deserializer, so every instance shares the same
     * map object.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineHeaderGraphQLModels_TimelineHeaderPageFieldsModelDeserializer.FIELD_MAP;
    }

    /**
     * The answer is fixed and does not depend on graphqlObjectType.
     */
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Node;
    }

    /**
     * The write order here is the Parcel layout. The Parcel constructor reads the values back
     * positionally in exactly this order. Adding, removing or reordering one write without the
     * same change there shifts every later read onto the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Reused for each boolean flag in turn. Each branch sets it to 1 or 0 just before its
        // writeByte call.
        int byteValue;
        // Starts at 1 and is cleared only when isMemorialized is false, giving the same 1/0
        // encoding as the other flags.
        int memorializedByte = 1;
        // Nested models and the object type go through writeParcelable. The reader must pass a
        // class loader that can find each concrete class.
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeParcelable(this.structuredName, flags);
        parcel.writeParcelable(this.postedItemPrivacyScope, flags);
        parcel.writeParcelable(this.profilePicture, flags);
        parcel.writeParcelable(this.profilePhoto, flags);
        parcel.writeParcelable(this.coverPhoto, flags);
        // Lists are written with writeList. The reader gets them back as an ArrayList and wraps
        // them as an ImmutableList.
        parcel.writeList(this.hours);
        parcel.writeParcelable(this.location, flags);
        parcel.writeParcelable(this.address, flags);
        parcel.writeParcelable(this.pageLikers, flags);
        parcel.writeParcelable(this.pageVisits, flags);
        parcel.writeParcelable(this.peopleTalkingAbout, flags);
        parcel.writeParcelable(this.phoneNumber, flags);
        parcel.writeParcelable(this.recentEvent, flags);
        parcel.writeParcelable(this.adminInfo, flags);
        // The first flag byte, between adminInfo and categoryNames. For example, true writes byte
        // 1 here, and the reader's readByte() == 1 turns it back into true.
        parcel.writeByte((byte) (this.canViewerPostPhotoToTimeline ? 1 : 0));
        parcel.writeList(this.categoryNames);
        parcel.writeString(this.priceRangeDescription);
        // Enums are written as Serializable objects, and the reader casts the result of
        // readSerializable back to the enum type.
        parcel.writeSerializable(this.superCategoryType);
        if (this.viewerActsAsProfile) {
            byteValue = 1;
        } else {
            byteValue = 0;
        }
        parcel.writeByte((byte) byteValue);
        parcel.writeList(this.viewerProfilePermissions);
        if (this.profilePictureIsSilhouette) {
            byteValue = 1;
        } else {
            byteValue = 0;
        }
        parcel.writeByte((byte) byteValue);
        if (this.canViewerMessage) {
            byteValue = 1;
        } else {
            byteValue = 0;
        }
        parcel.writeByte((byte) byteValue);
        if (this.canViewerPost) {
            byteValue = 1;
        } else {
            byteValue = 0;
        }
        parcel.writeByte((byte) byteValue);
        if (this.canViewerPoke) {
            byteValue = 1;
        } else {
            byteValue = 0;
        }
        parcel.writeByte((byte) byteValue);
        if (this.canViewerReport) {
            byteValue = 1;
        } else {
            byteValue = 0;
        }
        parcel.writeByte((byte) byteValue);
        if (this.canViewerBlock) {
            byteValue = 1;
        } else {
            byteValue = 0;
        }
        parcel.writeByte((byte) byteValue);
        // friendshipStatus and subscribeStatus come right after the six viewer flags and before
        // the three strings, in the same order the constructor reads them.
        parcel.writeSerializable(this.friendshipStatus);
        parcel.writeSerializable(this.subscribeStatus);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.alternateName);
        if (this.isPartial) {
            byteValue = 1;
        } else {
            byteValue = 0;
        }
        parcel.writeByte((byte) byteValue);
        if (this.isVerified) {
            byteValue = 1;
        } else {
            byteValue = 0;
        }
        parcel.writeByte((byte) byteValue);
        if (this.isWorkUser) {
            byteValue = 1;
        } else {
            byteValue = 0;
        }
        parcel.writeByte((byte) byteValue);
        // For example, a memorialized model keeps memorializedByte at 1, and a false flag writes
        // 0.
        if (!this.isMemorialized) {
            memorializedByte = 0;
        }
        parcel.writeByte((byte) memorializedByte);
        // These final two writes come after isMemorialized. The constructor reads them last as
        // well: one flag byte, then one Serializable.
        parcel.writeByte((byte) (this.canViewerActAsMemorialContact ? 1 : 0));
    parcel.writeSerializable(this.secondarySubscribeStatus);
    }

    /**
     * Rebuilds a model from a Parcel filled by writeToParcel. It reads one value per field,
     * strictly in the write order, because a Parcel has no field names.
     */
    FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel(Parcel parcel) {
        boolean flag;
        // Starts true and is cleared only when the isMemorialized byte is not 1, like
        // memorializedByte on the write side.
        boolean memorializedFlag = true;
        this.cachedHashCode = 0;
        // Each nested read uses the class loader of the expected model class, so readParcelable
        // can create the concrete type. The cast then assumes the same type was written at this
        // position.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.structuredName = (FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class.getClassLoader());
        this.postedItemPrivacyScope = (FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel) parcel.readParcelable(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class.getClassLoader());
        this.profilePicture = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
        this.profilePhoto = (FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel.class.getClassLoader());
        this.coverPhoto = (FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class.getClassLoader());
        // readArrayList fills a mutable list, and ImmutableListHelper converts it into the
        // ImmutableList type the field declares.
        this.hours = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel.class.getClassLoader()));
        this.location = (FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel.class.getClassLoader());
        this.address = (FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel.class.getClassLoader());
        this.pageLikers = (FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageLikersModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageLikersModel.class.getClassLoader());
        this.pageVisits = (FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel.class.getClassLoader());
        this.peopleTalkingAbout = (FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PeopleTalkingAboutModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PeopleTalkingAboutModel.class.getClassLoader());
        this.phoneNumber = (FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel.class.getClassLoader());
        this.recentEvent = (FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel.class.getClassLoader());
        this.adminInfo = (FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel.class.getClassLoader());
        // A byte of 1 gives true. A byte of 0, or any other value, gives false.
        this.canViewerPostPhotoToTimeline = parcel.readByte() == (byte) 1;
        this.categoryNames = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
        this.priceRangeDescription = parcel.readString();
        // readSerializable returns Object, so the cast depends on writeToParcel having written a
        // GraphQLPageSuperCategoryType at this same position.
        this.superCategoryType = (GraphQLPageSuperCategoryType) parcel.readSerializable();
        // The shared flag variable is set and then stored in one field, for each boolean in turn.
        if (parcel.readByte() == (byte) 1) {
            flag = true;
        } else {
            flag = false;
        }
        this.viewerActsAsProfile = flag;
        this.viewerProfilePermissions = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
        if (parcel.readByte() == (byte) 1) {
            flag = true;
        } else {
            flag = false;
        }
        this.profilePictureIsSilhouette = flag;
        if (parcel.readByte() == (byte) 1) {
            flag = true;
        } else {
            flag = false;
        }
        this.canViewerMessage = flag;
        if (parcel.readByte() == (byte) 1) {
            flag = true;
        } else {
            flag = false;
        }
        this.canViewerPost = flag;
        if (parcel.readByte() == (byte) 1) {
            flag = true;
        } else {
            flag = false;
        }
        this.canViewerPoke = flag;
        if (parcel.readByte() == (byte) 1) {
            flag = true;
        } else {
            flag = false;
        }
        this.canViewerReport = flag;
        if (parcel.readByte() == (byte) 1) {
            flag = true;
        } else {
            flag = false;
        }
        this.canViewerBlock = flag;
        // Read right after canViewerBlock, matching writeToParcel, where these two enums follow
        // the six viewer flag bytes.
        this.friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
        this.subscribeStatus = (GraphQLSubscribeStatus) parcel.readSerializable();
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.alternateName = parcel.readString();
        if (parcel.readByte() == (byte) 1) {
            flag = true;
        } else {
            flag = false;
        }
        this.isPartial = flag;
        if (parcel.readByte() == (byte) 1) {
            flag = true;
        } else {
            flag = false;
        }
        this.isVerified = flag;
        if (parcel.readByte() == (byte) 1) {
            flag = true;
        } else {
            flag = false;
        }
        this.isWorkUser = flag;
        // Here isMemorialized is the last of the four identity flag bytes, read after isPartial,
        // isVerified and isWorkUser.
        if (parcel.readByte() != (byte) 1) {
            memorializedFlag = false;
        }
        this.isMemorialized = memorializedFlag;
        // The final two reads mirror the final two writes: the memorial contact flag byte, then
        // the secondary subscribe status.
        this.canViewerActAsMemorialContact = parcel.readByte() == (byte) 1;
    this.secondarySubscribeStatus = (GraphQLSecondarySubscribeStatus) parcel.readSerializable();
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors in this model's Parcel
     * form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns a field-by-field copy from Object.clone. Nested models and lists are shared with the
     * original, not duplicated.
     */
    @Override
    public Object clone() {
        try {
            // The class implements Cloneable, so Object.clone does not refuse the copy.
            return super.clone();
        } catch (Throwable throwable) {
            // Any throwable from the copy is passed on unchanged and unchecked through
            // sneakyThrow, so clone needs no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Writes this model as one flat buffer table and returns its offset. The parent stores that
     * offset as a reference. Slot numbers here must match the ones initFromBuffer reads.
     */
    public int packInto(FlatBufferBuilder builder) {
        // Nested tables and the hours vector are created before startObject, because a table under
        // construction cannot have other objects built inside it. Only their offsets are kept for
        // the references added below.
        int structuredNameOffset = builder.createFlattenable(this.structuredName);
        int postedItemPrivacyScopeOffset = builder.createFlattenable(this.postedItemPrivacyScope);
        int profilePictureOffset = builder.createFlattenable(this.profilePicture);
        int profilePhotoOffset = builder.createFlattenable(this.profilePhoto);
        int coverPhotoOffset = builder.createFlattenable(this.coverPhoto);
        int[] hoursOffsets = builder.createModelOffsets(this.hours);
        int locationOffset = builder.createFlattenable(this.location);
        int addressOffset = builder.createFlattenable(this.address);
        int pageLikersOffset = builder.createFlattenable(this.pageLikers);
        int pageVisitsOffset = builder.createFlattenable(this.pageVisits);
        int peopleTalkingAboutOffset = builder.createFlattenable(this.peopleTalkingAbout);
        int phoneNumberOffset = builder.createFlattenable(this.phoneNumber);
        int recentEventOffset = builder.createFlattenable(this.recentEvent);
        int adminInfoOffset = builder.createFlattenable(this.adminInfo);
        // Declares 38 slots, numbered 0 to 37. Any new field needs a higher count and a matching
        // read in initFromBuffer.
        builder.startObject(38);
        builder.addReference(0, structuredNameOffset);
        builder.addReference(1, postedItemPrivacyScopeOffset);
        builder.addReference(2, profilePictureOffset);
        builder.addReference(3, profilePhotoOffset);
        builder.addReference(4, coverPhotoOffset);
        // The hours list goes in as a vector of table offsets produced by createModelOffsets.
        builder.addReferences(5, hoursOffsets);
        builder.addReference(6, locationOffset);
        builder.addReference(7, addressOffset);
        builder.addReference(8, pageLikersOffset);
        builder.addReference(9, pageVisitsOffset);
        builder.addReference(10, peopleTalkingAboutOffset);
        builder.addReference(11, phoneNumberOffset);
        builder.addReference(12, recentEventOffset);
        builder.addReference(13, adminInfoOffset);
        // The last argument, 0, is the default. initFromBuffer also reads this slot with default
        // 0, so an absent slot comes back as false.
        builder.addByte(14, (byte) (this.canViewerPostPhotoToTimeline ? 1 : 0), 0);
        // String lists and plain strings are added directly by slot. The builder handles them
        // without separately created offsets.
        builder.addStringList(15, this.categoryNames);
        builder.addString(16, this.priceRangeDescription);
        // Enum slots are read back by initFromBuffer as strings passed to each enum's fromString.
        builder.addEnum(17, this.superCategoryType);
        builder.addByte(18, (byte) (this.viewerActsAsProfile ? 1 : 0), 0);
        builder.addStringList(19, this.viewerProfilePermissions);
        builder.addByte(20, (byte) (this.profilePictureIsSilhouette ? 1 : 0), 0);
        builder.addByte(21, (byte) (this.canViewerMessage ? 1 : 0), 0);
        builder.addByte(22, (byte) (this.canViewerPost ? 1 : 0), 0);
        builder.addByte(23, (byte) (this.canViewerPoke ? 1 : 0), 0);
        builder.addByte(24, (byte) (this.canViewerReport ? 1 : 0), 0);
        builder.addByte(25, (byte) (this.canViewerBlock ? 1 : 0), 0);
        // Slots 26 and 27 hold the two relationship enums. secondarySubscribeStatus gets slot 37,
        // not a slot next to these.
        builder.addEnum(26, this.friendshipStatus);
        builder.addEnum(27, this.subscribeStatus);
        builder.addString(28, this.id);
        builder.addString(29, this.name);
        builder.addString(30, this.alternateName);
        builder.addByte(31, (byte) (this.isPartial ? 1 : 0), 0);
        builder.addByte(32, (byte) (this.isVerified ? 1 : 0), 0);
        builder.addByte(33, (byte) (this.isWorkUser ? 1 : 0), 0);
        // Slots 31 to 34 hold the four identity flags, each 1 or 0 with default 0.
        builder.addByte(34, (byte) (this.isMemorialized ? 1 : 0), 0);
        // The object type is stored by name in the last slot
        if (this.graphqlObjectType != null) {
            // When graphqlObjectType is null, nothing is written to slot 35. initFromBuffer then
            // finds no name there and does not assign the field.
            builder.addString(35, this.graphqlObjectType.getTypeName());
        }
        // Slot 36 holds the memorial contact flag, so it sits after the type name.
        builder.addByte(36, (byte) (this.canViewerActAsMemorialContact ? 1 : 0), 0);
        builder.addEnum(37, this.secondarySubscribeStatus);
        // The returned offset is the one a parent model or root passes to initFromBuffer on read.
        return builder.endObject();
    }

    /**
     * Fills this model's fields from the table at offset in buffer, slot by slot, using the
     * numbering from packInto. Each read is looked up by slot number, so the order of the reads
     * does not matter.
     */
    public void initFromBuffer(ByteBuffer buffer, int offset) {
        // Starts true and is cleared unless slot 34 holds exactly 1.
        boolean memorialized = true;
        // Each nested model is rebuilt from its slot as the given class.
        this.structuredName = FlatBuffer.getModel(buffer, offset, 0, FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class);
        this.postedItemPrivacyScope = FlatBuffer.getModel(buffer, offset, 1, FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class);
        this.profilePicture = FlatBuffer.getModel(buffer, offset, 2, ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class);
        this.profilePhoto = FlatBuffer.getModel(buffer, offset, 3, FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel.class);
        this.coverPhoto = FlatBuffer.getModel(buffer, offset, 4, FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class);
        // The model list from slot 5 is wrapped as an ImmutableList to fit the field type.
        this.hours = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 5, FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel.class));
        this.location = FlatBuffer.getModel(buffer, offset, 6, FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel.class);
        this.address = FlatBuffer.getModel(buffer, offset, 7, FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel.class);
        this.pageLikers = FlatBuffer.getModel(buffer, offset, 8, FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageLikersModel.class);
        this.pageVisits = FlatBuffer.getModel(buffer, offset, 9, FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel.class);
        this.peopleTalkingAbout = FlatBuffer.getModel(buffer, offset, 10, FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PeopleTalkingAboutModel.class);
        this.phoneNumber = FlatBuffer.getModel(buffer, offset, 11, FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel.class);
        this.recentEvent = FlatBuffer.getModel(buffer, offset, 12, FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel.class);
        this.adminInfo = FlatBuffer.getModel(buffer, offset, 13, FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel.class);
        // With default 0, a missing slot reads as false, matching the default packInto passes.
        this.canViewerPostPhotoToTimeline = FlatBuffer.getByte(buffer, offset, 14, (byte) 0) == (byte) 1;
        this.categoryNames = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(buffer, offset, 15));
        this.priceRangeDescription = FlatBuffer.getString(buffer, offset, 16);
        // The enum slot holds a string, and fromString maps it to the enum value.
        this.superCategoryType = GraphQLPageSuperCategoryType.fromString(FlatBuffer.getString(buffer, offset, 17));
        this.viewerActsAsProfile = FlatBuffer.getByte(buffer, offset, 18, (byte) 0) == (byte) 1;
        this.viewerProfilePermissions = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(buffer, offset, 19));
        this.profilePictureIsSilhouette = FlatBuffer.getByte(buffer, offset, 20, (byte) 0) == (byte) 1;
        this.canViewerMessage = FlatBuffer.getByte(buffer, offset, 21, (byte) 0) == (byte) 1;
        this.canViewerPost = FlatBuffer.getByte(buffer, offset, 22, (byte) 0) == (byte) 1;
        this.canViewerPoke = FlatBuffer.getByte(buffer, offset, 23, (byte) 0) == (byte) 1;
        this.canViewerReport = FlatBuffer.getByte(buffer, offset, 24, (byte) 0) == (byte) 1;
        this.canViewerBlock = FlatBuffer.getByte(buffer, offset, 25, (byte) 0) == (byte) 1;
        // Slots 36 and 37 are read here, ahead of slots 26 to 30. The reads are independent
        // because each one is located by its slot number.
        this.canViewerActAsMemorialContact = FlatBuffer.getByte(buffer, offset, 36, (byte) 0) == 1;
        this.secondarySubscribeStatus = GraphQLSecondarySubscribeStatus.fromString(FlatBuffer.getString(buffer, offset, 37));
        this.friendshipStatus = GraphQLFriendshipStatus.fromString(FlatBuffer.getString(buffer, offset, 26));
        this.subscribeStatus = GraphQLSubscribeStatus.fromString(FlatBuffer.getString(buffer, offset, 27));
        this.id = FlatBuffer.getString(buffer, offset, 28);
        this.name = FlatBuffer.getString(buffer, offset, 29);
        this.alternateName = FlatBuffer.getString(buffer, offset, 30);
        this.isPartial = FlatBuffer.getByte(buffer, offset, 31, (byte) 0) == (byte) 1;
        this.isVerified = FlatBuffer.getByte(buffer, offset, 32, (byte) 0) == (byte) 1;
        this.isWorkUser = FlatBuffer.getByte(buffer, offset, 33, (byte) 0) == (byte) 1;
        // The same 1-only test as the other flags, with the result kept in the local first.
        if (FlatBuffer.getByte(buffer, offset, 34, (byte) 0) != (byte) 1) {
            memorialized = false;
        }
        this.isMemorialized = memorialized;
        // The type name written to slot 35 by packInto is turned back into a GraphQLObjectType.
        String typeName = FlatBuffer.getString(buffer, offset, 35);
        // When slot 35 holds no name, graphqlObjectType keeps whatever value it had before this
        // call.
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    /**
     * Visits this model first, then its nested models and each hours entry, in field order, and
     * finally calls afterVisitModel.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // When visitModel returns false, none of the nested models are visited, but
        // afterVisitModel still runs.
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
            // Each entry is visited through the GraphQLVisitableModel interface, so every element
            // of hours must implement it.
            if (this.hours != null) {
                Iterator it = this.hours.iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(visitor);
                }
            }
            if (this.location != null) {
                this.location.accept(visitor);
            }
            if (this.address != null) {
                this.address.accept(visitor);
            }
            if (this.pageLikers != null) {
                this.pageLikers.accept(visitor);
            }
            if (this.pageVisits != null) {
                this.pageVisits.accept(visitor);
            }
            if (this.peopleTalkingAbout != null) {
                this.peopleTalkingAbout.accept(visitor);
            }
            if (this.phoneNumber != null) {
                this.phoneNumber.accept(visitor);
            }
            if (this.recentEvent != null) {
                this.recentEvent.accept(visitor);
            }
            if (this.adminInfo != null) {
                this.adminInfo.accept(visitor);
            }
        }
        // Runs whether or not the children were visited, so every visitModel call is paired with
        // one afterVisitModel call.
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because generics are erased, the cast to T is not checked at runtime, and the original
        // throwable is thrown as it is. The RuntimeException return type lets callers write throw
        // sneakyThrow(t), so the compiler sees that the method cannot return normally.
        throw (T) thrown;
    }
}

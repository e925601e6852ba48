/*
 * Holds the timeline-header data for one user and moves it between four forms. The data covers
 * names, photos, featured profiles and friends, bylines, phones, viewer permission flags, and
 * friendship and subscription statuses. The four forms are JSON (through the serializer and
 * deserializer named in the annotations), an Android Parcel, a FlatBuffer table, and an object
 * filled from a Builder. Each writer must keep the same field order or slot numbers as its reader:
 * writeToParcel pairs with the Parcel constructor, and pack pairs with initFromBuffer. The
 * interface getters return the same nested objects as the matching *Model getters, typed as their
 * interfaces, and the list getters never return null.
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

@JsonDeserialize(
        using = FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsModelDeserializer.class
)
@JsonSerialize(
        using = FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsModelSerializer.class
)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCommonFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderUserFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderUserOnlyFields, Cloneable {
    /**
     * Android's Parcelable contract requires a public static field named CREATOR to rebuild
     * instances from a Parcel; its class must read in the same order that writeToParcel writes.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel> CREATOR = new FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$1();
    /**
     * Both constructors set this to 0, and initFromBuffer leaves it as it is; none of the shown
     * methods read it.
     */
    public int flags;
    /**
     * Goes into a Parcel as a Parcelable, but into a FlatBuffer only as its type name string in
     * slot 26.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("structured_name")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel structuredName;
    @JsonProperty("posted_item_privacy_scope")
    @Nullable
    FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;
    @JsonProperty("profile_picture")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleImageFieldsModel profilePicture;
    @JsonProperty("profile_photo")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel profilePhoto;
    @JsonProperty("cover_photo")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel coverPhoto;
    @JsonProperty("featured_about_profiles")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel featuredAboutProfiles;
    @JsonProperty("featured_friends")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel featuredFriends;
    @JsonProperty("recent_photo")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel recentPhoto;
    @JsonProperty("tagged_mediaset")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel taggedMediaset;
    /**
     * May be null when set directly or read from a Parcel or buffer; getBylines hides that by
     * returning an empty list, and accept checks for null before iterating.
     */
    @JsonProperty("bylines")
    @Nullable
    ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel> bylines;
    @JsonProperty("all_phones")
    @Nullable
    ImmutableList<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> allPhones;
    /**
     * Every boolean below is stored as a byte, 1 for true and 0 for false, in both the Parcel and
     * the FlatBuffer forms, and is read back by comparing with 1.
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
     * Written last to the Parcel and placed in FlatBuffer slot 28, after the older fields, so its
     * position differs from its place in the field list.
     */
    @JsonProperty("secondary_subscribe_status")
    @Nullable
    GraphQLSecondarySubscribeStatus secondarySubscribeStatus;
    @JsonProperty("friendship_status")
    @Nullable
    GraphQLFriendshipStatus friendshipStatus;
    @JsonProperty("subscribe_status")
    @Nullable
    GraphQLSubscribeStatus subscribeStatus;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("alternate_name")
    @Nullable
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
     * Returns the same object as getStructuredNameModel, widened to the interface type; the seven
     * interface getters below follow the same pattern, so a caller that needs the concrete model
     * should use the *Model variant.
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
    public FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedAboutProfilesConnectionFields getFeaturedAboutProfiles() {
        return getFeaturedAboutProfilesModel();
    }

    @Override
    public FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedFriendsConnectionFields getFeaturedFriends() {
        return getFeaturedFriendsModel();
    }

    @Override
    public FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields getRecentPhoto() {
        return getRecentPhotoModel();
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
     * Builds from a fresh, empty Builder, so every field takes the Builder's defaults; the Builder
     * constructor turns null lists into empty lists.
     */
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder());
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

    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel getFeaturedAboutProfilesModel() {
        return this.featuredAboutProfiles;
    }

    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel getFeaturedFriendsModel() {
        return this.featuredFriends;
    }

    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel getRecentPhotoModel() {
        return this.recentPhoto;
    }

    @Override
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel getTaggedMediaset() {
        return this.taggedMediaset;
    }

    /**
     * Substitutes an empty ImmutableList when the field is null. The field can be null after the
     * Parcel or buffer readers run, or after a direct assignment, so callers may iterate without a
     * check.
     */
    @Override
    @Nonnull
    public ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel> getBylines() {
        if (this.bylines == null) {
            return ImmutableList.of();
        }
        return this.bylines;
    }

    /**
     * Same null-to-empty rule as getBylines, for the phone list.
     */
    @Override
    @Nonnull
    public ImmutableList<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> getAllPhones() {
        if (this.allPhones == null) {
            return ImmutableList.of();
        }
        return this.allPhones;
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
     * Returns the same field as getIdValue.
     */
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
     * Reads fields in exactly the order writeToParcel writes them. Moving, adding or dropping any
     * read shifts every later read onto the wrong bytes. For example, swapping the
     * friendshipStatus and subscribeStatus reads would cast each value to the other enum type and
     * fail.
     */
    FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel(Parcel parcel) {
        boolean memorialized = true;
        // Parcel data carries no flags, so a rebuilt instance always starts at 0.
        this.flags = 0;
        // Nested models come back through their own Parcelable code, loaded with the class loader
        // of the expected type; a null written by writeParcelable reads back as null.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.structuredName = (FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class.getClassLoader());
        this.postedItemPrivacyScope = (FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel) parcel.readParcelable(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class.getClassLoader());
        this.profilePicture = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
        this.profilePhoto = (FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel.class.getClassLoader());
        this.coverPhoto = (FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class.getClassLoader());
        this.featuredAboutProfiles = (FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel.class.getClassLoader());
        this.featuredFriends = (FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel.class.getClassLoader());
        this.recentPhoto = (FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel.class.getClassLoader());
        this.taggedMediaset = (FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel.class.getClassLoader());
        // readArrayList returns a mutable list, which is converted to an ImmutableList to match
        // the declared field type.
        this.bylines = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel.class.getClassLoader()));
        this.allPhones = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class.getClassLoader()));
        // Only the byte 1 counts as true; a 0 (or any other value) reads as false.
        this.profilePictureIsSilhouette = parcel.readByte() == 1;
        this.canViewerMessage = parcel.readByte() == 1;
        this.canViewerPost = parcel.readByte() == 1;
        this.canViewerPoke = parcel.readByte() == 1;
        this.canViewerReport = parcel.readByte() == 1;
        this.canViewerBlock = parcel.readByte() == 1;
        // The enums were written with writeSerializable, so they come back through Java
        // serialization and are cast to the expected enum type.
        this.friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
        this.subscribeStatus = (GraphQLSubscribeStatus) parcel.readSerializable();
        // readString returns null where writeToParcel wrote a null string, so id, name and
        // alternateName keep their nullability.
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.alternateName = parcel.readString();
        this.isPartial = parcel.readByte() == 1;
        this.isVerified = parcel.readByte() == 1;
        this.isWorkUser = parcel.readByte() == 1;
        // Same rule as the other booleans, written as a branch: memorialized stays true only when
        // the byte is exactly 1.
        if (parcel.readByte() != 1) {
            memorialized = false;
        }
        this.isMemorialized = memorialized;
        // These two reads come last because writeToParcel writes these two fields last.
        this.canViewerActAsMemorialContact = parcel.readByte() == (byte) 1;
    this.secondarySubscribeStatus = (GraphQLSecondarySubscribeStatus) parcel.readSerializable();
    }

    /**
     * Returns 0 because none of the written fields carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int parcelFlags) {
        // Starts at 1 and drops to 0 when the user is not memorialized, giving the same 1/0 byte
        // as the other booleans.
        int memorializedByte = 1;
        // Nested models go first, each through its own writeToParcel. writeParcelable also records
        // a null marker, so null fields survive the round trip.
        parcel.writeParcelable(this.graphqlObjectType, parcelFlags);
        parcel.writeParcelable(this.structuredName, parcelFlags);
        parcel.writeParcelable(this.postedItemPrivacyScope, parcelFlags);
        parcel.writeParcelable(this.profilePicture, parcelFlags);
        parcel.writeParcelable(this.profilePhoto, parcelFlags);
        parcel.writeParcelable(this.coverPhoto, parcelFlags);
        parcel.writeParcelable(this.featuredAboutProfiles, parcelFlags);
        parcel.writeParcelable(this.featuredFriends, parcelFlags);
        parcel.writeParcelable(this.recentPhoto, parcelFlags);
        parcel.writeParcelable(this.taggedMediaset, parcelFlags);
        // Lists are written with writeList; the Parcel constructor reads them back with
        // readArrayList, using the element class's loader.
        parcel.writeList(this.bylines);
        parcel.writeList(this.allPhones);
        parcel.writeByte((byte) (this.profilePictureIsSilhouette ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerMessage ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerPost ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerPoke ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerReport ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerBlock ? 1 : 0));
        // Enums are written as Serializable, which costs more bytes than a byte or string but
        // needs no mapping here; the reader casts them back.
        parcel.writeSerializable(this.friendshipStatus);
        parcel.writeSerializable(this.subscribeStatus);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.alternateName);
        parcel.writeByte((byte) (this.isPartial ? 1 : 0));
        parcel.writeByte((byte) (this.isVerified ? 1 : 0));
        parcel.writeByte((byte) (this.isWorkUser ? 1 : 0));
        if (!this.isMemorialized) {
            memorializedByte = 0;
        }
        parcel.writeByte((byte) memorializedByte);
        // These two writes must stay last, after isMemorialized, to match the read order in the
        // Parcel constructor.
        parcel.writeByte((byte) (this.canViewerActAsMemorialContact ? 1 : 0));
    parcel.writeSerializable(this.secondarySubscribeStatus);
    }

    /**
     * Returns a shallow copy: the nested models, lists and strings are shared with the original,
     * not duplicated.
     */
    @Override
    public Object clone() {
        // The class implements Cloneable, so super.clone does not raise
        // CloneNotSupportedException. Any throwable that does reach the catch is rethrown
        // unchanged through sneakyThrow, so no checked exception has to be declared.
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // sneakyThrow never returns, because it always throws; writing "throw" in front of its
            // call tells the compiler that this branch ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies each Builder field as is. The two lists are the exception: a null list becomes an
     * empty ImmutableList, so objects built this way never hold a null list.
     */
    FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder builder) {
        this.flags = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.structuredName = builder.structuredName;
        this.postedItemPrivacyScope = builder.postedItemPrivacyScope;
        this.profilePicture = builder.profilePicture;
        this.profilePhoto = builder.profilePhoto;
        this.coverPhoto = builder.coverPhoto;
        this.featuredAboutProfiles = builder.featuredAboutProfiles;
        this.featuredFriends = builder.featuredFriends;
        this.recentPhoto = builder.recentPhoto;
        this.taggedMediaset = builder.taggedMediaset;
        if (builder.bylines == null) {
            this.bylines = ImmutableList.of();
        } else {
            this.bylines = builder.bylines;
        }
        if (builder.allPhones == null) {
            this.allPhones = ImmutableList.of();
        } else {
            this.allPhones = builder.allPhones;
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
     * Returns the raw id field, the same value getId returns, possibly null.
     */
    @Nullable
    public String getIdValue() {
        return this.id;
    }

    /**
     * Returns the deserializer's static map, which every instance shares.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsModelDeserializer.jsonFields;
    }

    /**
     * Always reports User, whatever value graphqlObjectType holds.
     */
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.User;
    }

    /**
     * visitModel decides whether to descend. When it returns true, each non-null nested model and
     * each list element gets its own accept call, in field order. afterVisitModel runs in every
     * case, even when the children were skipped.
     */
    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.structuredName != null) {
                this.structuredName.accept(graphQLModelVisitor);
            }
            if (this.postedItemPrivacyScope != null) {
                this.postedItemPrivacyScope.accept(graphQLModelVisitor);
            }
            if (this.profilePicture != null) {
                this.profilePicture.accept(graphQLModelVisitor);
            }
            if (this.profilePhoto != null) {
                this.profilePhoto.accept(graphQLModelVisitor);
            }
            if (this.coverPhoto != null) {
                this.coverPhoto.accept(graphQLModelVisitor);
            }
            if (this.featuredAboutProfiles != null) {
                this.featuredAboutProfiles.accept(graphQLModelVisitor);
            }
            if (this.featuredFriends != null) {
                this.featuredFriends.accept(graphQLModelVisitor);
            }
            if (this.recentPhoto != null) {
                this.recentPhoto.accept(graphQLModelVisitor);
            }
            if (this.taggedMediaset != null) {
                this.taggedMediaset.accept(graphQLModelVisitor);
            }
            if (this.bylines != null) {
                // Each element is cast to GraphQLVisitableModel to call accept, so every element
                // type stored in these lists must implement it.
                Iterator bylinesIterator = this.bylines.iterator();
                while (bylinesIterator.hasNext()) {
                    ((GraphQLVisitableModel) bylinesIterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (this.allPhones != null) {
                Iterator allPhonesIterator = this.allPhones.iterator();
                while (allPhonesIterator.hasNext()) {
                    ((GraphQLVisitableModel) allPhonesIterator.next()).accept(graphQLModelVisitor);
                }
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    /**
     * Builds one FlatBuffer table with 29 slots, numbered 0 to 28, and returns its offset. The
     * nested models and the two lists are serialized first, because a FlatBuffer builder cannot
     * build another object between startObject and endObject. Their offsets are then stored in the
     * table by reference. initFromBuffer reads the same slot numbers, so changing a number here
     * breaks reading of buffers written with the old numbers.
     */
    public int pack(FlatBufferBuilder flatBufferBuilder) {
        int structuredNameOffset = flatBufferBuilder.createFlattenable(this.structuredName);
        int postedItemPrivacyScopeOffset = flatBufferBuilder.createFlattenable(this.postedItemPrivacyScope);
        int profilePictureOffset = flatBufferBuilder.createFlattenable(this.profilePicture);
        int profilePhotoOffset = flatBufferBuilder.createFlattenable(this.profilePhoto);
        int coverPhotoOffset = flatBufferBuilder.createFlattenable(this.coverPhoto);
        int featuredAboutProfilesOffset = flatBufferBuilder.createFlattenable(this.featuredAboutProfiles);
        int featuredFriendsOffset = flatBufferBuilder.createFlattenable(this.featuredFriends);
        int recentPhotoOffset = flatBufferBuilder.createFlattenable(this.recentPhoto);
        int taggedMediasetOffset = flatBufferBuilder.createFlattenable(this.taggedMediaset);
        // createModelOffsets builds each list element as its own table and returns their offsets;
        // addReferences then stores them as a vector in slot 9 or 10.
        int[] bylinesOffsets = flatBufferBuilder.createModelOffsets(this.bylines);
        int[] allPhonesOffsets = flatBufferBuilder.createModelOffsets(this.allPhones);
        // The argument sets the slot count, and it must exceed the highest slot index used below
        // (28).
        flatBufferBuilder.startObject(29);
        flatBufferBuilder.addReference(0, structuredNameOffset);
        flatBufferBuilder.addReference(1, postedItemPrivacyScopeOffset);
        flatBufferBuilder.addReference(2, profilePictureOffset);
        flatBufferBuilder.addReference(3, profilePhotoOffset);
        flatBufferBuilder.addReference(4, coverPhotoOffset);
        flatBufferBuilder.addReference(5, featuredAboutProfilesOffset);
        flatBufferBuilder.addReference(6, featuredFriendsOffset);
        flatBufferBuilder.addReference(7, recentPhotoOffset);
        flatBufferBuilder.addReference(8, taggedMediasetOffset);
        flatBufferBuilder.addReferences(9, bylinesOffsets);
        flatBufferBuilder.addReferences(10, allPhonesOffsets);
        // The third argument, 0, is the default value. A false flag may be left out of the buffer,
        // and the reader's default of 0 then still yields false.
        flatBufferBuilder.addByte(11, (byte) (this.profilePictureIsSilhouette ? 1 : 0), 0);
        flatBufferBuilder.addByte(12, (byte) (this.canViewerMessage ? 1 : 0), 0);
        flatBufferBuilder.addByte(13, (byte) (this.canViewerPost ? 1 : 0), 0);
        flatBufferBuilder.addByte(14, (byte) (this.canViewerPoke ? 1 : 0), 0);
        flatBufferBuilder.addByte(15, (byte) (this.canViewerReport ? 1 : 0), 0);
        flatBufferBuilder.addByte(16, (byte) (this.canViewerBlock ? 1 : 0), 0);
        // Enums are added here, and initFromBuffer reads the same slots back with getString and
        // fromString, so addEnum's stored form must stay a string for the two methods to agree.
        flatBufferBuilder.addEnum(17, this.friendshipStatus);
        flatBufferBuilder.addEnum(18, this.subscribeStatus);
        flatBufferBuilder.addString(19, this.id);
        flatBufferBuilder.addString(20, this.name);
        flatBufferBuilder.addString(21, this.alternateName);
        flatBufferBuilder.addByte(22, (byte) (this.isPartial ? 1 : 0), 0);
        flatBufferBuilder.addByte(23, (byte) (this.isVerified ? 1 : 0), 0);
        flatBufferBuilder.addByte(24, (byte) (this.isWorkUser ? 1 : 0), 0);
        flatBufferBuilder.addByte(25, (byte) (this.isMemorialized ? 1 : 0), 0);
        // The object type is stored only by its type name, and only when it is present; a null
        // type leaves slot 26 empty.
        if (this.graphqlObjectType != null) {
            flatBufferBuilder.addString(26, this.graphqlObjectType.getTypeName());
        }
        // Slots 27 and 28 hold the two fields added after slot 26, which keeps the numbering of
        // the earlier slots unchanged.
        flatBufferBuilder.addByte(27, (byte) (this.canViewerActAsMemorialContact ? 1 : 0), 0);
        flatBufferBuilder.addEnum(28, this.secondarySubscribeStatus);
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads the table at position using the same slot numbers pack writes. Absent byte slots
     * default to 0 (false), and absent strings come back as null. The enum slots are parsed with
     * fromString, and nested models and lists are built from their own tables. flags is not
     * touched.
     */
    public void initFromBuffer(ByteBuffer byteBuffer, int position) {
        boolean memorialized = true;
        this.structuredName = FlatBuffer.getModel(byteBuffer, position, 0, FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class);
        this.postedItemPrivacyScope = FlatBuffer.getModel(byteBuffer, position, 1, FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class);
        this.profilePicture = FlatBuffer.getModel(byteBuffer, position, 2, ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class);
        this.profilePhoto = FlatBuffer.getModel(byteBuffer, position, 3, FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel.class);
        this.coverPhoto = FlatBuffer.getModel(byteBuffer, position, 4, FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class);
        this.featuredAboutProfiles = FlatBuffer.getModel(byteBuffer, position, 5, FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel.class);
        this.featuredFriends = FlatBuffer.getModel(byteBuffer, position, 6, FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel.class);
        this.recentPhoto = FlatBuffer.getModel(byteBuffer, position, 7, FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel.class);
        this.taggedMediaset = FlatBuffer.getModel(byteBuffer, position, 8, FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel.class);
        // getModelList gives the slot's vector of tables as models of the element class, which is
        // then turned into an ImmutableList.
        this.bylines = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, position, 9, FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel.class));
        this.allPhones = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, position, 10, FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class));
        this.profilePictureIsSilhouette = FlatBuffer.getByte(byteBuffer, position, 11, (byte) 0) == 1;
        this.canViewerMessage = FlatBuffer.getByte(byteBuffer, position, 12, (byte) 0) == 1;
        this.canViewerPost = FlatBuffer.getByte(byteBuffer, position, 13, (byte) 0) == 1;
        this.canViewerPoke = FlatBuffer.getByte(byteBuffer, position, 14, (byte) 0) == 1;
        this.canViewerReport = FlatBuffer.getByte(byteBuffer, position, 15, (byte) 0) == 1;
        this.canViewerBlock = FlatBuffer.getByte(byteBuffer, position, 16, (byte) 0) == 1;
        // Slots 27 and 28 are read here, before slot 17, but the order of reads does not matter
        // for a buffer, since each read looks up its own slot.
        this.canViewerActAsMemorialContact = FlatBuffer.getByte(byteBuffer, position, 27, (byte) 0) == 1;
        // Enum values were stored as strings; fromString maps the stored text back to the enum
        // constant.
        this.secondarySubscribeStatus = GraphQLSecondarySubscribeStatus.fromString(FlatBuffer.getString(byteBuffer, position, 28));
        this.friendshipStatus = GraphQLFriendshipStatus.fromString(FlatBuffer.getString(byteBuffer, position, 17));
        this.subscribeStatus = GraphQLSubscribeStatus.fromString(FlatBuffer.getString(byteBuffer, position, 18));
        this.id = FlatBuffer.getString(byteBuffer, position, 19);
        this.name = FlatBuffer.getString(byteBuffer, position, 20);
        this.alternateName = FlatBuffer.getString(byteBuffer, position, 21);
        this.isPartial = FlatBuffer.getByte(byteBuffer, position, 22, (byte) 0) == 1;
        this.isVerified = FlatBuffer.getByte(byteBuffer, position, 23, (byte) 0) == 1;
        this.isWorkUser = FlatBuffer.getByte(byteBuffer, position, 24, (byte) 0) == 1;
        // Slot 25 counts as memorialized only when it holds exactly 1; a missing slot defaults to
        // 0 and reads as false.
        if (FlatBuffer.getByte(byteBuffer, position, 25, (byte) 0) != 1) {
            memorialized = false;
        }
        this.isMemorialized = memorialized;
        // A GraphQLObjectType is rebuilt from the stored type name. When slot 26 is empty,
        // graphqlObjectType keeps whatever value it held before this call.
        String typeName = FlatBuffer.getString(byteBuffer, position, 26);
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it throws the original throwable unchanged.
        // Because T is inferred as an unchecked type at the call site, the compiler does not
        // require a throws clause there.
        throw (T) thrown;
    }
}

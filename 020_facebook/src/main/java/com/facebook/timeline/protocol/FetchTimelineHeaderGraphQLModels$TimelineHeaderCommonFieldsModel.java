/*
 * Holds a GraphQL timeline-header profile record, with identity strings, viewer permission flags,
 * friendship and subscription state, and five nested name, picture, photo and privacy models. It
 * moves this record between Jackson JSON (through the annotated deserializer and serializer),
 * Android Parcels, flat buffers and a Builder. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them, and readFromBuffer must use the same slot numbers that
 * flatten assigns. Those two orders differ from each other and from the field declarations. accept
 * walks the nested models for a GraphQLModelVisitor, and the interface getters return those same
 * nested objects typed as their interfaces.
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
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderCommonFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderCommonFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderActionFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCommonFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderIdentityFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePictureFields, Cloneable {
    /**
     * Android's Parcelable contract requires this public static CREATOR field in order to rebuild
     * instances read from a Parcel.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel> CREATOR = new FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$1();
    /**
     * Both input constructors set this to 0, and no method of this class reads or changes it
     * afterward.
     */
    public int flags;
    /**
     * Read from the JSON key "__type__". In a flat buffer it is stored as the type's name in slot
     * 20 and rebuilt with new GraphQLObjectType(name).
     */
    @Nullable
    @JsonProperty("__type__")
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("can_viewer_block")
    boolean canViewerBlock;
    @JsonProperty("can_viewer_act_as_memorial_contact")
    boolean canViewerActAsMemorialContact;
    @JsonProperty("secondary_subscribe_status")
    @Nullable
    GraphQLSecondarySubscribeStatus secondarySubscribeStatus;
    @JsonProperty("can_viewer_message")
    boolean canViewerMessage;
    @JsonProperty("can_viewer_poke")
    boolean canViewerPoke;
    @JsonProperty("can_viewer_post")
    boolean canViewerPost;
    @JsonProperty("can_viewer_report")
    boolean canViewerReport;
    @JsonProperty("cover_photo")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel coverPhoto;
    @JsonProperty("alternate_name")
    @Nullable
    String alternateName;
    @JsonProperty("friendship_status")
    @Nullable
    GraphQLFriendshipStatus friendshipStatus;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("is_memorialized")
    boolean isMemorialized;
    @JsonProperty("is_partial")
    boolean isPartial;
    @JsonProperty("is_verified")
    boolean isVerified;
    @JsonProperty("is_work_user")
    boolean isWorkUser;
    @JsonProperty("name")
    @Nullable
    String name;
    @Nullable
    @JsonProperty("posted_item_privacy_scope")
    FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;
    @JsonProperty("profile_photo")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel profilePhoto;
    @Nullable
    @JsonProperty("profile_picture")
    ConvertibleGraphQLModels$ConvertibleImageFieldsModel profilePicture;
    @JsonProperty("profile_picture_is_silhouette")
    boolean profilePictureIsSilhouette;
    @Nullable
    @JsonProperty("structured_name")
    FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel structuredName;
    @JsonProperty("subscribe_status")
    @Nullable
    GraphQLSubscribeStatus subscribeStatus;

    /**
     * This getter and the four after it satisfy the interfaces by returning the concrete nested
     * model unchanged. A caller using the interface and a caller using the matching Model getter
     * therefore share one object, and both see null when it is unset.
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
     * Copies the values of a freshly made Builder, so an instance built with no arguments holds
     * whatever initial values the Builder starts with.
     */
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder());
    }

    /**
     * Returns the parsed or stored type, which may be null; getModelObjectType ignores this field
     * and always answers Profile.
     */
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
     * Reads in the exact sequence writeToParcel uses: object type and five nested models, six
     * flags, two enums, three strings, four flags, one flag, then the last enum. Reordering either
     * side shifts every later read onto the wrong bytes.
     */
    FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel(Parcel parcel) {
        boolean memorialized = true;
        this.flags = 0;
        // Each nested read is given the loader of the expected class so the Parcel can instantiate
        // it; a null written by writeParcelable comes back as null.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.structuredName = (FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class.getClassLoader());
        this.postedItemPrivacyScope = (FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel) parcel.readParcelable(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class.getClassLoader());
        this.profilePicture = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
        this.profilePhoto = (FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel.class.getClassLoader());
        this.coverPhoto = (FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class.getClassLoader());
        // Each boolean takes one byte, and only a byte equal to 1 counts as true.
        this.profilePictureIsSilhouette = parcel.readByte() == (byte) 1;
        this.canViewerMessage = parcel.readByte() == (byte) 1;
        this.canViewerPost = parcel.readByte() == (byte) 1;
        this.canViewerPoke = parcel.readByte() == (byte) 1;
        this.canViewerReport = parcel.readByte() == (byte) 1;
        this.canViewerBlock = parcel.readByte() == (byte) 1;
        // Read with readSerializable and cast, so the cast type must match what writeToParcel
        // wrote at the same position.
        this.friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
        this.subscribeStatus = (GraphQLSubscribeStatus) parcel.readSerializable();
        // readString returns null where writeString wrote null, so absent id and name values
        // survive the round trip.
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.alternateName = parcel.readString();
        this.isPartial = parcel.readByte() == (byte) 1;
        this.isVerified = parcel.readByte() == (byte) 1;
        this.isWorkUser = parcel.readByte() == (byte) 1;
        // Same test as the other flags, written as a branch: a byte of 1 keeps true, while a byte
        // of 0 (or any other value, such as 2) makes it false.
        if (parcel.readByte() != (byte) 1) {
            memorialized = false;
        }
        this.isMemorialized = memorialized;
        this.canViewerActAsMemorialContact = parcel.readByte() == (byte) 1;
        // Last read, matching the final writeSerializable in writeToParcel.
        this.secondarySubscribeStatus = (GraphQLSecondarySubscribeStatus) parcel.readSerializable();
    }

    /**
     * 0 declares that the parcelled form carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here fixes the read order of the Parcel constructor. The flags value i is
     * passed on to each nested model's own parcelling.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int memorializedByte = 1;
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeParcelable(this.structuredName, i);
        parcel.writeParcelable(this.postedItemPrivacyScope, i);
        parcel.writeParcelable(this.profilePicture, i);
        parcel.writeParcelable(this.profilePhoto, i);
        parcel.writeParcelable(this.coverPhoto, i);
        parcel.writeByte((byte) (this.profilePictureIsSilhouette ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerMessage ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerPost ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerPoke ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerReport ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerBlock ? 1 : 0));
        parcel.writeSerializable(this.friendshipStatus);
        parcel.writeSerializable(this.subscribeStatus);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.alternateName);
        parcel.writeByte((byte) (this.isPartial ? 1 : 0));
        parcel.writeByte((byte) (this.isVerified ? 1 : 0));
        parcel.writeByte((byte) (this.isWorkUser ? 1 : 0));
        // Yields 1 when memorialized and 0 otherwise, the same encoding the other flags use
        // inline.
        if (!this.isMemorialized) {
            memorializedByte = 0;
        }
        parcel.writeByte((byte) memorializedByte);
        parcel.writeByte((byte) (this.canViewerActAsMemorialContact ? 1 : 0));
        parcel.writeSerializable(this.secondarySubscribeStatus);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares its nested models with this instance.
     * Cloneable is implemented, so super.clone is not expected to fail here.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Copies references from the builder without copying them deeply, so nested models set on the
     * builder are shared with the new instance.
     */
    FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder builder) {
        this.flags = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.structuredName = builder.structuredName;
        this.postedItemPrivacyScope = builder.postedItemPrivacyScope;
        this.profilePicture = builder.profilePicture;
        this.profilePhoto = builder.profilePhoto;
        this.coverPhoto = builder.coverPhoto;
        this.profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
        this.canViewerMessage = builder.canViewerMessage;
        this.canViewerPost = builder.canViewerPost;
        this.canViewerPoke = builder.canViewerPoke;
        this.canViewerReport = builder.canViewerReport;
        this.canViewerBlock = builder.canViewerBlock;
        this.friendshipStatus = builder.friendshipStatus;
        this.subscribeStatus = builder.subscribeStatus;
        this.id = builder.id;
        this.name = builder.name;
        this.alternateName = builder.alternateName;
        this.isPartial = builder.isPartial;
        this.isVerified = builder.isVerified;
        this.isWorkUser = builder.isWorkUser;
        this.isMemorialized = builder.isMemorialized;
        this.canViewerActAsMemorialContact = builder.canViewerActAsMemorialContact;
        this.secondarySubscribeStatus = builder.secondarySubscribeStatus;
    }

    /**
     * Uses the profile id as the model's identity; it returns null when the id is unset.
     */
    @Nullable
    public String getModelId() {
        return this.id;
    }

    /**
     * Returns the deserializer's static map, so every instance hands out the same map object.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineHeaderGraphQLModels_TimelineHeaderCommonFieldsModelDeserializer.fieldNameToJsonFields;
    }

    /**
     * Fixed at Profile for every instance, whatever graphqlObjectType holds.
     */
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Profile;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Nested models are visited only when visitModel returns true, and null children are
        // skipped. afterVisitModel runs in both cases.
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
        }
        visitor.afterVisitModel(this);
    }

    // Writes the 23 fields in slot order; the object type is in slot 20.
    public int flatten(FlatBufferBuilder builder) {
        // Supplies the byte used for slot 19 when the profile is memorialized.
        int memorializedFlag = 1;
        // The children are serialized before startObject because a flat buffer table cannot be
        // built while another table is open; their offsets are linked in afterwards with
        // addReference.
        int structuredNameOffset = builder.createFlattenable(this.structuredName);
        int privacyScopeOffset = builder.createFlattenable(this.postedItemPrivacyScope);
        int profilePictureOffset = builder.createFlattenable(this.profilePicture);
        int profilePhotoOffset = builder.createFlattenable(this.profilePhoto);
        int coverPhotoOffset = builder.createFlattenable(this.coverPhoto);
        // Slots 0 to 4 hold child references, 5 to 10, 16 to 19 and 21 hold boolean bytes, 11, 12
        // and 22 hold enums, and 13 to 15 hold strings. readFromBuffer reads these same numbers.
        builder.startObject(23);
        builder.addReference(0, structuredNameOffset);
        builder.addReference(1, privacyScopeOffset);
        builder.addReference(2, profilePictureOffset);
        builder.addReference(3, profilePhotoOffset);
        builder.addReference(4, coverPhotoOffset);
        // The last argument is the default, 0. readFromBuffer passes the same default, so a false
        // flag and a missing slot both read back as false.
        builder.addByte(5, (byte) (this.profilePictureIsSilhouette ? 1 : 0), 0);
        builder.addByte(6, (byte) (this.canViewerMessage ? 1 : 0), 0);
        builder.addByte(7, (byte) (this.canViewerPost ? 1 : 0), 0);
        builder.addByte(8, (byte) (this.canViewerPoke ? 1 : 0), 0);
        builder.addByte(9, (byte) (this.canViewerReport ? 1 : 0), 0);
        builder.addByte(10, (byte) (this.canViewerBlock ? 1 : 0), 0);
        builder.addEnum(11, this.friendshipStatus);
        builder.addEnum(12, this.subscribeStatus);
        builder.addString(13, this.id);
        builder.addString(14, this.name);
        builder.addString(15, this.alternateName);
        builder.addByte(16, (byte) (this.isPartial ? 1 : 0), 0);
        builder.addByte(17, (byte) (this.isVerified ? 1 : 0), 0);
        builder.addByte(18, (byte) (this.isWorkUser ? 1 : 0), 0);
        // Writes 1 for a memorialized profile and 0 otherwise, the same as the neighbouring flags.
        builder.addByte(19, (byte) (!this.isMemorialized ? 0 : memorializedFlag), 0);
        // With no object type, slot 20 is left unwritten, and readFromBuffer then sees a null name
        // for it.
        if (this.graphqlObjectType != null) {
            builder.addEnum(20, this.graphqlObjectType.getType());
        }
        builder.addByte(21, (byte) (this.canViewerActAsMemorialContact ? 1 : 0), 0);
        builder.addEnum(22, this.secondarySubscribeStatus);
        // endObject finishes the table and returns its offset in the builder.
        return builder.endObject();
    }

    /**
     * Reads the table at position using the slot numbers that flatten assigned. Nested models come
     * from slots 0 to 4, and a missing slot gives its default.
     */
    public void readFromBuffer(ByteBuffer buffer, int position) {
        boolean memorialized = true;
        this.structuredName = FlatBuffer.getModel(buffer, position, 0, FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class);
        this.postedItemPrivacyScope = FlatBuffer.getModel(buffer, position, 1, FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class);
        this.profilePicture = FlatBuffer.getModel(buffer, position, 2, ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class);
        this.profilePhoto = FlatBuffer.getModel(buffer, position, 3, FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel.class);
        this.coverPhoto = FlatBuffer.getModel(buffer, position, 4, FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class);
        this.profilePictureIsSilhouette = FlatBuffer.getByte(buffer, position, 5, (byte) 0) == 1;
        this.canViewerMessage = FlatBuffer.getByte(buffer, position, 6, (byte) 0) == 1;
        this.canViewerPost = FlatBuffer.getByte(buffer, position, 7, (byte) 0) == 1;
        this.canViewerPoke = FlatBuffer.getByte(buffer, position, 8, (byte) 0) == 1;
        this.canViewerReport = FlatBuffer.getByte(buffer, position, 9, (byte) 0) == 1;
        this.canViewerBlock = FlatBuffer.getByte(buffer, position, 10, (byte) 0) == 1;
        // The enum slots are read back as strings and converted with fromString, the same way
        // slots 12 and 22 are handled.
        this.friendshipStatus = GraphQLFriendshipStatus.fromString(FlatBuffer.getString(buffer, position, 11));
        this.subscribeStatus = GraphQLSubscribeStatus.fromString(FlatBuffer.getString(buffer, position, 12));
        this.id = FlatBuffer.getString(buffer, position, 13);
        this.name = FlatBuffer.getString(buffer, position, 14);
        this.alternateName = FlatBuffer.getString(buffer, position, 15);
        this.isPartial = FlatBuffer.getByte(buffer, position, 16, (byte) 0) == 1;
        this.isVerified = FlatBuffer.getByte(buffer, position, 17, (byte) 0) == 1;
        this.isWorkUser = FlatBuffer.getByte(buffer, position, 18, (byte) 0) == 1;
        // Byte 1 gives true, and anything else, including the default 0 for a missing slot, gives
        // false.
        this.isMemorialized = FlatBuffer.getByte(buffer, position, 19, (byte) 0) != 1 ? false : memorialized;
        this.canViewerActAsMemorialContact = FlatBuffer.getByte(buffer, position, 21, (byte) 0) == 1;
        this.secondarySubscribeStatus = GraphQLSecondarySubscribeStatus.fromString(FlatBuffer.getString(buffer, position, 22));
        // The object type is read last. When slot 20 is absent, graphqlObjectType keeps whatever
        // value it already held.
        String typeName = FlatBuffer.getString(buffer, position, 20);
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Type erasure removes the cast to T, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write "throw rethrow$(...)" so the compiler
        // sees the method end.
        throw (T) thrown;
    }
}

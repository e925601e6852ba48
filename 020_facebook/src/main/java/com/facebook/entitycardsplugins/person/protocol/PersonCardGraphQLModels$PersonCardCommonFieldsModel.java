/*
 * Holds the shared profile fields of a person card and moves them between four forms: JSON through
 * the annotated deserializer and serializer, a FlatBuffer table, an Android Parcel, and a builder.
 * packFlatBuffer and initFromFlatBuffer agree on seventeen slots: 0 to 10 for strings, enums and
 * flags, 11 to 15 for nested models, and 16 for the GraphQL type name. A slot number must
 * therefore change in both methods together. writeToParcel and the Parcel constructor must also
 * keep the same field order, because a Parcel stores values by position, not by name. accept walks
 * the five nested models for a GraphQLModelVisitor.
 */
package com.facebook.entitycardsplugins.person.protocol;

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
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultNameFieldsModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;
import com.facebook.timeline.widget.coverphoto.protocol.CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PersonCardGraphQLModels_PersonCardCommonFieldsModelDeserializer.class)
@JsonSerialize(using = PersonCardGraphQLModels_PersonCardCommonFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PersonCardGraphQLModels$PersonCardCommonFieldsModel
        implements PersonCardGraphQLInterfaces$PersonCardCommonFields, Flattenable, Cloneable {
    /**
     * Rebuilds instances from a Parcel through the private Parcel constructor; newArray only
     * allocates an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<PersonCardGraphQLModels$PersonCardCommonFieldsModel> CREATOR = new Parcelable.Creator<PersonCardGraphQLModels$PersonCardCommonFieldsModel>() {
        @Override
        public PersonCardGraphQLModels$PersonCardCommonFieldsModel createFromParcel(Parcel parcel) {
            return new PersonCardGraphQLModels$PersonCardCommonFieldsModel(parcel);
        }

        @Override
        public PersonCardGraphQLModels$PersonCardCommonFieldsModel[] newArray(int size) {
            return new PersonCardGraphQLModels$PersonCardCommonFieldsModel[size];
        }
    };
    @JsonProperty("alternate_name")
    @Nullable
    String alternateName;
    /**
     * The six boolean flags have no null state; in a FlatBuffer they are stored as the bytes 1 or
     * 0 and read back as true only when the byte is exactly 1.
     */
    @JsonProperty("can_viewer_message")
    boolean canViewerMessage;
    @JsonProperty("can_viewer_post")
    boolean canViewerPost;
    @JsonProperty("can_viewer_poke")
    boolean canViewerPoke;
    @JsonProperty("cover_photo")
    @Nullable
    CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel coverPhoto;
    @JsonProperty("friendship_status")
    @Nullable
    GraphQLFriendshipStatus friendshipStatus;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("is_verified")
    boolean isVerified;
    @JsonProperty("is_work_user")
    boolean isWorkUser;
    public int memoizedHashCode;
    /**
     * Nullable, unlike the flags: packFlatBuffer writes slot 16 only when this is set, and the
     * Parcel carries it as its first value.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("posted_item_privacy_scope")
    @Nullable
    FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;
    @JsonProperty("preliminary_profile_picture")
    @Nullable
    CommonGraphQLModels$DefaultImageFieldsModel preliminaryProfilePicture;
    @JsonProperty("profile_picture")
    @Nullable
    CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
    @JsonProperty("profile_picture_is_silhouette")
    boolean profilePictureIsSilhouette;
    @JsonProperty("structured_name")
    @Nullable
    CommonGraphQL2Models$DefaultNameFieldsModel structuredName;
    @JsonProperty("subscribe_status")
    @Nullable
    GraphQLSubscribeStatus subscribeStatus;

    /**
     * Delegates to the builder constructor with a fresh builder, so every field starts at that
     * builder's defaults.
     */
    public PersonCardGraphQLModels$PersonCardCommonFieldsModel() {
        this(new PersonCardGraphQLModels$PersonCardCommonFieldsModel$Builder());
    }

    /**
     * The nested models are built before startObject opens this table, since their offsets must
     * already exist when addReference stores them in slots 11 to 15.
     */
    public int packFlatBuffer(FlatBufferBuilder builder) {
        int structuredNameOffset = builder.createFlattenable(this.structuredName);
        int postedItemPrivacyScopeOffset = builder.createFlattenable(this.postedItemPrivacyScope);
        int preliminaryProfilePictureOffset = builder.createFlattenable(this.preliminaryProfilePicture);
        int profilePictureOffset = builder.createFlattenable(this.profilePicture);
        int coverPhotoOffset = builder.createFlattenable(this.coverPhoto);
        // Seventeen slots, numbered 0 to 16; the count must cover the highest slot written below,
        // so a new field needs both a new slot and a larger count.
        builder.startObject(17);
        builder.addString(0, this.id);
        builder.addString(1, this.name);
        builder.addString(2, this.alternateName);
        builder.addEnum(3, this.friendshipStatus);
        builder.addEnum(4, this.subscribeStatus);
        // Each flag goes in as 1 or 0 with a default of 0, so a false flag matches the default and
        // initFromFlatBuffer reads it back as false.
        builder.addByte(5, (byte) (this.isVerified ? 1 : 0), 0);
        builder.addByte(6, (byte) (this.isWorkUser ? 1 : 0), 0);
        builder.addByte(7, (byte) (this.canViewerMessage ? 1 : 0), 0);
        builder.addByte(8, (byte) (this.canViewerPost ? 1 : 0), 0);
        builder.addByte(9, (byte) (this.canViewerPoke ? 1 : 0), 0);
        builder.addByte(10, (byte) (this.profilePictureIsSilhouette ? 1 : 0), 0);
        // Slot order must match the getModel calls in initFromFlatBuffer: 11 structuredName, 12
        // postedItemPrivacyScope, 13 preliminaryProfilePicture, 14 profilePicture, 15 coverPhoto.
        builder.addReference(11, structuredNameOffset);
        builder.addReference(12, postedItemPrivacyScopeOffset);
        builder.addReference(13, preliminaryProfilePictureOffset);
        builder.addReference(14, profilePictureOffset);
        builder.addReference(15, coverPhotoOffset);
        // The GraphQL type name is stored in the last slot only when known
        if (this.graphqlObjectType != null) {
            builder.addString(16, this.graphqlObjectType.getTypeName());
        }
        // Returns this table's offset, which a parent builder can store with addReference, just as
        // this method does for its own nested models.
        return builder.endObject();
    }

    /**
     * Shallow copy through Object.clone: the copy shares the nested models and strings with this
     * instance. Because the class implements Cloneable, super.clone() does not throw
     * CloneNotSupportedException, and the catch only passes any throwable on unchanged through
     * rethrow$.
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
     * Reads the table at offset i from buffer using the same slot numbers that packFlatBuffer
     * writes. For example, a stored byte of 1 in slot 5 sets isVerified to true, while a 0 or an
     * absent slot gives false.
     */
    public void initFromFlatBuffer(ByteBuffer buffer, int i) {
        this.id = FlatBuffer.getString(buffer, i, 0);
        this.name = FlatBuffer.getString(buffer, i, 1);
        this.alternateName = FlatBuffer.getString(buffer, i, 2);
        // Enums travel as their string form in slots 3 and 4 and are turned back into values by
        // each enum's fromString.
        this.friendshipStatus = GraphQLFriendshipStatus.fromString(FlatBuffer.getString(buffer, i, 3));
        this.subscribeStatus = GraphQLSubscribeStatus.fromString(FlatBuffer.getString(buffer, i, 4));
        this.isVerified = FlatBuffer.getByte(buffer, i, 5, (byte) 0) == 1;
        this.isWorkUser = FlatBuffer.getByte(buffer, i, 6, (byte) 0) == 1;
        this.canViewerMessage = FlatBuffer.getByte(buffer, i, 7, (byte) 0) == 1;
        this.canViewerPost = FlatBuffer.getByte(buffer, i, 8, (byte) 0) == 1;
        this.canViewerPoke = FlatBuffer.getByte(buffer, i, 9, (byte) 0) == 1;
        this.profilePictureIsSilhouette = FlatBuffer.getByte(buffer, i, 10, (byte) 0) == 1;
        this.structuredName = FlatBuffer.getModel(buffer, i, 11, CommonGraphQL2Models$DefaultNameFieldsModel.class);
        this.postedItemPrivacyScope = FlatBuffer.getModel(buffer, i, 12, FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class);
        this.preliminaryProfilePicture = FlatBuffer.getModel(buffer, i, 13, CommonGraphQLModels$DefaultImageFieldsModel.class);
        this.profilePicture = FlatBuffer.getModel(buffer, i, 14, CommonGraphQLModels$DefaultImageFieldsModel.class);
        this.coverPhoto = FlatBuffer.getModel(buffer, i, 15, CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel.class);
        // graphqlObjectType is assigned only when slot 16 holds a name, so an absent slot leaves
        // whatever value the field already had.
        String typeName = FlatBuffer.getString(buffer, i, 16);
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    /**
     * Always reports Profile, whatever graphqlObjectType holds.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Profile;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PersonCardGraphQLModels_PersonCardCommonFieldsModelDeserializer.jsonFieldMap;
    }

    /**
     * Visits children only when visitModel returns true, in the order structuredName,
     * postedItemPrivacyScope, preliminaryProfilePicture, profilePicture, coverPhoto, and skips any
     * that are null; afterVisitModel runs in either case.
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
            if (this.preliminaryProfilePicture != null) {
                this.preliminaryProfilePicture.accept(visitor);
            }
            if (this.profilePicture != null) {
                this.profilePicture.accept(visitor);
            }
            if (this.coverPhoto != null) {
                this.coverPhoto.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    /**
     * Reads in exactly the order writeToParcel writes: the type, three strings, two enums, six
     * flag bytes, then five nested models. A new field must sit at the same position in both
     * methods, or every later value lands in the wrong field.
     */
    private PersonCardGraphQLModels$PersonCardCommonFieldsModel(Parcel parcel) {
        this.memoizedHashCode = 0;
        // Each readParcelable gets the class loader of the expected model class so that it can
        // load that class while unparceling.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.alternateName = parcel.readString();
        this.friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
        this.subscribeStatus = (GraphQLSubscribeStatus) parcel.readSerializable();
        this.isVerified = parcel.readByte() == (byte) 1;
        this.isWorkUser = parcel.readByte() == (byte) 1;
        this.canViewerMessage = parcel.readByte() == (byte) 1;
        this.canViewerPost = parcel.readByte() == (byte) 1;
        this.canViewerPoke = parcel.readByte() == (byte) 1;
        this.profilePictureIsSilhouette = parcel.readByte() == (byte) 1;
        this.structuredName = (CommonGraphQL2Models$DefaultNameFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultNameFieldsModel.class.getClassLoader());
        this.postedItemPrivacyScope = (FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel) parcel.readParcelable(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class.getClassLoader());
        this.preliminaryProfilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
        this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
        this.coverPhoto = (CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel) parcel.readParcelable(CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel.class.getClassLoader());
    }

    /**
     * Copies every builder value by reference, so the nested models are shared with the builder
     * rather than duplicated.
     */
    private PersonCardGraphQLModels$PersonCardCommonFieldsModel(PersonCardGraphQLModels$PersonCardCommonFieldsModel$Builder builder) {
        this.memoizedHashCode = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.id = builder.id;
        this.name = builder.name;
        this.alternateName = builder.alternateName;
        this.friendshipStatus = builder.friendshipStatus;
        this.subscribeStatus = builder.subscribeStatus;
        this.isVerified = builder.isVerified;
        this.isWorkUser = builder.isWorkUser;
        this.canViewerMessage = builder.canViewerMessage;
        this.canViewerPost = builder.canViewerPost;
        this.canViewerPoke = builder.canViewerPoke;
        this.profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
        this.structuredName = builder.structuredName;
        this.postedItemPrivacyScope = builder.postedItemPrivacyScope;
        this.preliminaryProfilePicture = builder.preliminaryProfilePicture;
        this.profilePicture = builder.profilePicture;
        this.coverPhoto = builder.coverPhoto;
    }

    /**
     * Returns 0, so this object reports no special content flags to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each flag becomes a single byte of 1 or 0 and both enums go through writeSerializable; this
     * write order is the read order of the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.alternateName);
        parcel.writeSerializable(this.friendshipStatus);
        parcel.writeSerializable(this.subscribeStatus);
        parcel.writeByte((byte) (this.isVerified ? 1 : 0));
        parcel.writeByte((byte) (this.isWorkUser ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerMessage ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerPost ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerPoke ? 1 : 0));
        parcel.writeByte((byte) (this.profilePictureIsSilhouette ? 1 : 0));
        parcel.writeParcelable(this.structuredName, i);
        parcel.writeParcelable(this.postedItemPrivacyScope, i);
        parcel.writeParcelable(this.preliminaryProfilePicture, i);
        parcel.writeParcelable(this.profilePicture, i);
        parcel.writeParcelable(this.coverPhoto, i);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is without
        // a throws clause; the RuntimeException return type only lets callers write throw
        // rethrow$(...), and the method never returns normally.
        throw (T) thrown;
    }
}

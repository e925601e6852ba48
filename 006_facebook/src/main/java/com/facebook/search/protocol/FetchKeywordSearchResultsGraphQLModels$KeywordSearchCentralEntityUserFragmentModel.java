/*
 * Holds one keyword search user result as a GraphQL fragment model and carries it through four
 * forms: Jackson JSON via the annotated serializer and deserializer classes, an Android Parcel, a
 * flat buffer, and a visitor walk. The same seven fields (id, name, friendship status, profile
 * picture, cover photo, bio text, mutual friends) are filled from a Builder, from a Parcel, or by
 * readFrom over a flat buffer. They are written back out by writeToParcel and flatten. Each writer
 * and its reader rely on a fixed field order, so each pair must change together.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityUserFragmentModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityUserFragmentModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchCentralEntityUserFragment, Cloneable {
    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$1();
    /**
     * Public, and set to 0 by both constructors.
     */
    public int cachedOffset;
    @JsonProperty("bio_text")
    @Nullable
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$BioTextModel bioText;
    @JsonProperty("cover_photo")
    @Nullable
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$CoverPhotoModel coverPhoto;
    @JsonProperty("friendship_status")
    @Nullable
    GraphQLFriendshipStatus friendshipStatus;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("mutual_friends")
    @Nullable
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$MutualFriendsModel mutualFriends;
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("profile_picture")
    @Nullable
    CommonGraphQLModels$DefaultImageFieldsModel profilePicture;

    /**
     * Forwards to the private Parcel constructor; the byte argument is ignored and only gives this
     * constructor a different signature.
     */
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Builds from a fresh Builder, so every field takes that Builder's default value.
     */
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$Builder());
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, friendship status, then the four
     * nested models; changing one side alone shifts every later field. Each nested model is read
     * with its own class's loader so Android can resolve that class while unmarshalling.
     */
    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel(Parcel parcel) {
        this.cachedOffset = 0;
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
        this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
        this.coverPhoto = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$CoverPhotoModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$CoverPhotoModel.class.getClassLoader());
        this.bioText = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$BioTextModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$BioTextModel.class.getClassLoader());
        this.mutualFriends = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$MutualFriendsModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$MutualFriendsModel.class.getClassLoader());
    }

    /**
     * No file descriptors or other special objects are written, so the flags are 0.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The flags in i pass through to each nested writeParcelable; a null string, enum or nested
     * model is written as null and read back as null.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeSerializable(this.friendshipStatus);
        parcel.writeParcelable(this.profilePicture, i);
        parcel.writeParcelable(this.coverPhoto, i);
        parcel.writeParcelable(this.bioText, i);
        parcel.writeParcelable(this.mutualFriends, i);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares its nested models with this instance;
     * any throwable is rethrown unchecked through sneakyRethrow.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Copies each Builder field by reference, so nested models are shared with the Builder rather
     * than copied.
     */
    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$Builder builder) {
        this.cachedOffset = 0;
        this.id = builder.id;
        this.name = builder.name;
        this.friendshipStatus = builder.friendshipStatus;
        this.profilePicture = builder.profilePicture;
        this.coverPhoto = builder.coverPhoto;
        this.bioText = builder.bioText;
        this.mutualFriends = builder.mutualFriends;
    }

    /**
     * The id serves as the key and is null when no id was set.
     */
    @Nullable
    public final String getPrimaryKey() {
        return this.id;
    }

    /**
     * Returns the static map held by the deserializer class, so every instance shares one map.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityUserFragmentModelDeserializer.fieldNameToJsonField;
    }

    public final int getGraphQLType() {
        return 1097;
    }

    /**
     * Nested models are visited only when visitModel returns true for this model, in the order
     * profile picture, cover photo, bio text, mutual friends. Null ones are skipped, and the
     * string and enum fields are never visited.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.profilePicture != null) {
                this.profilePicture.accept(graphQLModelVisitor);
            }
            if (this.coverPhoto != null) {
                this.coverPhoto.accept(graphQLModelVisitor);
            }
            if (this.bioText != null) {
                this.bioText.accept(graphQLModelVisitor);
            }
            if (this.mutualFriends != null) {
                this.mutualFriends.accept(graphQLModelVisitor);
            }
        }
    }

    /**
     * Writes the two strings, the enum and the four nested models first, then stores their offsets
     * in slots 0 to 6 of a seven-slot object and returns the offset from endObject. readFrom reads
     * the same slot numbers, so slot order and the count given to startObject must stay in step
     * with it.
     */
    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        int b = flatBufferBuilder.createString(this.id);
        int b2 = flatBufferBuilder.createString(this.name);
        int a = flatBufferBuilder.createEnum(this.friendshipStatus);
        int a2 = flatBufferBuilder.createFlattenable(this.profilePicture);
        int a3 = flatBufferBuilder.createFlattenable(this.coverPhoto);
        int a4 = flatBufferBuilder.createFlattenable(this.bioText);
        int a5 = flatBufferBuilder.createFlattenable(this.mutualFriends);
        flatBufferBuilder.startObject(7);
        flatBufferBuilder.addReference(0, b);
        flatBufferBuilder.addReference(1, b2);
        flatBufferBuilder.addReference(2, a);
        flatBufferBuilder.addReference(3, a2);
        flatBufferBuilder.addReference(4, a3);
        flatBufferBuilder.addReference(5, a4);
        flatBufferBuilder.addReference(6, a5);
        return flatBufferBuilder.endObject();
    }

    /**
     * Fills the fields from the object at offset i using the slots flatten writes; slot 2 is read
     * as a string and converted with GraphQLFriendshipStatus.fromString.
     */
    public final void readFrom(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.id = mutableFlatBuffer.getString(i, 0);
        this.name = mutableFlatBuffer.getString(i, 1);
        this.friendshipStatus = GraphQLFriendshipStatus.fromString(mutableFlatBuffer.getString(i, 2));
        this.profilePicture = mutableFlatBuffer.getFlattenable(i, 3, CommonGraphQLModels$DefaultImageFieldsModel.class);
        this.coverPhoto = mutableFlatBuffer.getFlattenable(i, 4, FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$CoverPhotoModel.class);
        this.bioText = mutableFlatBuffer.getFlattenable(i, 5, FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$BioTextModel.class);
        this.mutualFriends = mutableFlatBuffer.getFlattenable(i, 6, FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$MutualFriendsModel.class);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave without a throws clause; the
        // RuntimeException return type is never produced and only lets callers write throw
        // sneakyRethrow(...).
        throw (T) thrown;
    }
}

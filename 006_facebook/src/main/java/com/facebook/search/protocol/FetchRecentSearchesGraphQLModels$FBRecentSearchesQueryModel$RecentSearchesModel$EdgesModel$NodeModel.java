/*
 * Model for one search-result entity. It holds an object type, id, name, page and icon uris, a
 * profile picture and an optional group icon, all nullable, and getPrimaryKey returns the id. The
 * same seven fields move through Parcel, flat buffer and JSON encodings, and each encoding has its
 * own fixed order. The Parcel form starts with the type, while the flat buffer form puts the id in
 * slot 0 and stores the type last, in slot 6, as its name string. accept hands the visitor this
 * node, then the profile picture and the group icon when present.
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
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModel_EdgesModel_NodeModelDeserializer.class)
@JsonSerialize(using = FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModel_EdgesModel_NodeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel implements Flattenable, FetchRecentSearchesGraphQLInterfaces$FBRecentSearchesQuery$RecentSearches$Edges$Node, Cloneable {
    public static final Parcelable.Creator<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel> CREATOR = new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$1();
    public int cachedHashCode = 0;
    /**
     * Read from the JSON key __type__. In the flat buffer, this field is kept only as its name
     * string and is rebuilt on read.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("group_icon")
    @Nullable
    FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel groupIcon;
    @JsonProperty("icon_uri")
    @Nullable
    String iconUri;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("page_uri")
    @Nullable
    String pageUri;
    @JsonProperty("profile_picture")
    @Nullable
    CommonGraphQLModels$DefaultImageFieldsModel profilePicture;

    /**
     * Package-level constructor used by the parcel creator. The byte is ignored and only
     * distinguishes it from the private Parcel constructor.
     */
    FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel(Parcel parcel, byte b) {
        this(parcel);
    }

    FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$Builder builder, byte b) {
        this(builder);
    }

    public FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel() {
        this(new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$Builder());
    }

    @Nullable
    public final GraphQLObjectType getGraphqlObjectType() {
        return this.graphqlObjectType;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getPageUri() {
        return this.pageUri;
    }

    @Nullable
    public final String getIconUri() {
        return this.iconUri;
    }

    @Nullable
    public final CommonGraphQLModels$DefaultImageFieldsModel getProfilePicture() {
        return this.profilePicture;
    }

    @Nullable
    public final FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel getGroupIcon() {
        return this.groupIcon;
    }

    /**
     * Reads in exactly the order writeToParcel writes: type, id, name, page uri, icon uri, profile
     * picture, group icon. Swapping any two lines would assign values to the wrong fields or fail
     * on a type mismatch.
     */
    private FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel(Parcel parcel) {
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.pageUri = parcel.readString();
        this.iconUri = parcel.readString();
        this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
        this.groupIcon = (FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel) parcel.readParcelable(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Nested values are written as Parcelables with the same flags, so each one's class is
        // recorded for readParcelable to resolve on the way back.
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.pageUri);
        parcel.writeString(this.iconUri);
        parcel.writeParcelable(this.profilePicture, i);
        parcel.writeParcelable(this.groupIcon, i);
    }

    @Override
    public final Object clone() {
        // Shallow copy: the clone shares the type, profile picture and group icon instances with
        // this node.
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$Builder builder) {
        // Copies each builder field by reference, with no null checks; later changes to the
        // builder's fields do not affect this node.
        this.graphqlObjectType = builder.graphqlObjectType;
        this.id = builder.id;
        this.name = builder.name;
        this.pageUri = builder.pageUri;
        this.iconUri = builder.iconUri;
        this.profilePicture = builder.profilePicture;
        this.groupIcon = builder.groupIcon;
    }

    @Nullable
    public final String getPrimaryKey() {
        return id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModel_EdgesModel_NodeModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        // Fixed constant for the node class, distinct from the constants of the other models here.
        return 898;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel accepts this node, profile picture first and
        // then group icon. The type and string fields are not visited.
        if (visitor.visitModel(this)) {
            if (profilePicture != null) {
                profilePicture.accept(visitor);
            }
            if (groupIcon != null) {
                groupIcon.accept(visitor);
            }
        }
    }

    public final int flatten(FlatBufferBuilder builder) {
        // All seven offsets are created before the object is opened; null strings and null
        // children are handed to the builder as they are.
        int idOffset = builder.createString(id);
        int nameOffset = builder.createString(name);
        int pageUriOffset = builder.createString(pageUri);
        int iconUriOffset = builder.createString(iconUri);
        int profilePictureOffset = builder.createFlattenable(profilePicture);
        int groupIconOffset = builder.createFlattenable(groupIcon);
        // The type is flattened as its name, or as null when there is no type; initFromFlatBuffer
        // turns the name back into a GraphQLObjectType.
        int typeNameOffset = builder.createString(graphqlObjectType != null ? graphqlObjectType.getName() : null);
        // Slot indices here must match initFromFlatBuffer: 0 id, 1 name, 2 page uri, 3 icon uri, 4
        // profile picture, 5 group icon, 6 type name.
        builder.startObject(7);
        builder.addReference(0, idOffset);
        builder.addReference(1, nameOffset);
        builder.addReference(2, pageUriOffset);
        builder.addReference(3, iconUriOffset);
        builder.addReference(4, profilePictureOffset);
        builder.addReference(5, groupIconOffset);
        builder.addReference(6, typeNameOffset);
        return builder.endObject();
    }

    public final void initFromFlatBuffer(MutableFlatBuffer buffer, int position) {
        // Overwrites the fields in place from the object at position, reading each slot as the
        // kind of value flatten stored there.
        this.id = buffer.getString(position, 0);
        this.name = buffer.getString(position, 1);
        this.pageUri = buffer.getString(position, 2);
        this.iconUri = buffer.getString(position, 3);
        this.profilePicture = buffer.getFlattenable(position, 4, CommonGraphQLModels$DefaultImageFieldsModel.class);
        this.groupIcon = buffer.getFlattenable(position, 5, FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel.class);
        String typeName = buffer.getString(position, 6);
        // When slot 6 holds no name, the type field is left untouched and keeps whatever value it
        // had before, which is null on a node built from an empty builder.
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

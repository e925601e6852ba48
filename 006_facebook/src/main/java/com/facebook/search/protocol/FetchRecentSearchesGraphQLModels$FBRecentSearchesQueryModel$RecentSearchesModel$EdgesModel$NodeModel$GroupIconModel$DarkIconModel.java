/*
 * Leaf model holding one nullable uri string, read through getUri. The value moves three ways: as
 * a single Parcel string (writeToParcel and the private Parcel constructor), as slot 0 of a
 * one-slot flat buffer object (flatten and initFromFlatBuffer), and under the JSON key uri through
 * the annotated serializer and deserializer. Instances come from its builder, from the parcel
 * creator, or from the no-argument constructor, which uses an empty builder and so leaves uri
 * null. accept reports only this model to a visitor because it holds no child models.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModel_EdgesModel_NodeModel_GroupIconModel_DarkIconModelDeserializer.class)
@JsonSerialize(using = FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModel_EdgesModel_NodeModel_GroupIconModel_DarkIconModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel implements Flattenable, FetchRecentSearchesGraphQLInterfaces$FBRecentSearchesQuery$RecentSearches$Edges$Node$GroupIcon$DarkIcon, Cloneable {
    public static final Parcelable.Creator<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel> CREATOR = new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel$1();
    public int cachedHashCode = 0;
    @JsonProperty("uri")
    @Nullable
    String uri;

    /**
     * Package-level entry for the parcel creator. The byte is ignored and only gives this
     * constructor a signature distinct from the private Parcel constructor.
     */
    FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel(Parcel parcel, byte b) {
        this(parcel);
    }

    FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel$Builder builder, byte b) {
        this(builder);
    }

    public FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel() {
        this(new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel$Builder());
    }

    @Nullable
    public final String getUri() {
        return this.uri;
    }

    /**
     * Must read exactly what writeToParcel writes, in the same order; a null uri written by
     * writeString reads back as null.
     */
    private FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel(Parcel parcel) {
        this.uri = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.uri);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone gives a shallow copy that shares the uri string. Because the class is
            // Cloneable, no CloneNotSupportedException is expected here.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel$Builder builder) {
        this.uri = builder.uri;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModel_EdgesModel_NodeModel_GroupIconModel_DarkIconModelDeserializer.jsonFieldMap;
    }

    /**
     * Fixed constant; each model class in this group returns a different one.
     */
    public final int getGraphQLType() {
        return 475;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
    }

    public final int flatten(FlatBufferBuilder builder) {
        // The string offset is created before the object is opened. Slot 0 must match the index
        // read back in initFromFlatBuffer.
        int uriOffset = builder.createString(uri);
        builder.startObject(1);
        builder.addReference(0, uriOffset);
        return builder.endObject();
    }

    public final void initFromFlatBuffer(MutableFlatBuffer buffer, int position) {
        // Overwrites uri in place, so a model filled this way changes after construction.
        uri = buffer.getString(position, 0);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable escapes unchanged. The
        // RuntimeException return type never yields a value; it exists only so callers can write
        // throw rethrow(...).
        throw (T) thrown;
    }
}

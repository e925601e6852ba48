/*
 * Holds one nullable string id for an album and carries it between Jackson JSON, an Android
 * Parcel, a one-slot FlatBuffer table and a GraphQL visitor. getId and getIdOrNull both return
 * that same field. Instances come from a builder, and getObjectType reports Album.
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
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PersonCardGraphQLModels_PersonCardContextItemNodeModel_AlbumModelDeserializer.class)
@JsonSerialize(using = PersonCardGraphQLModels_PersonCardContextItemNodeModel_AlbumModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel implements PersonCardGraphQLInterfaces$PersonCardContextItemNode$Album, Flattenable, Cloneable {
    /**
     * createFromParcel goes through the private Parcel constructor, which reads back the single
     * string that writeToParcel writes.
     */
    public static final Parcelable.Creator<PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel> CREATOR = new Parcelable.Creator<PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel>() {
        @Override // android.os.Parcelable.Creator
        public final PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel createFromParcel(Parcel parcel) {
            return new PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel[] newArray(int i) {
            return new PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel[i];
        }
    };
    /**
     * May be null, both from JSON and from a default builder. None of the paths in this class
     * replace a null with a fallback.
     */
    @Nullable
    @JsonProperty("id")
    String id;
    public int cachedHash = 0;
    /**
     * Delegates to the builder constructor, so id starts as whatever a new builder holds.
     */
    public PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel() {
        this(new PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel$Builder());
    }

    /**
     * Returns the raw field, the same value as getId, and gives null when no id was set.
     */
    @Nullable
    public final String getIdOrNull() {
        return this.id;
    }

    /**
     * Parcel's readString and writeString carry null, so a null id survives the round trip.
     */
    private PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel(Parcel parcel) {
        this.id = parcel.readString();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
    }

    @Override // java.lang.Object
    public final Object clone() {
        // The copy is shallow, but its only field is an immutable String, so changing the clone's
        // id cannot affect the original.
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns the same field as getIdOrNull and can also be null.
     */
    @Nullable
    public final String getId() {
        return this.id;
    }

    private PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel(PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel$Builder builder) {
        this.id = builder.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return PersonCardGraphQLModels_PersonCardContextItemNodeModel_AlbumModelDeserializer.jsonFields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Album;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // There are no child models to visit, so visitModel's result is ignored and
        // afterVisitModel always follows.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    public final int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // One slot, and index 0 holds id. readFromFlatBuffer reads from that same index.
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addString(0, this.id);
        return flatBufferBuilder.endObject();
    }

    public final void readFromFlatBuffer(ByteBuffer byteBuffer, int i) {
        // i is this table's position in the buffer, and slot 0 must match the index toFlatBuffer
        // writes.
        this.id = FlatBuffer.getString(byteBuffer, i, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Holds a single integer count and carries it between four forms: Jackson JSON through the
 * deserializer and serializer named in the annotations, an Android Parcel, a one-slot FlatBuffer
 * table, and a GraphQL model visitor. Each form reads and writes only the count, so the Parcel
 * pair and the FlatBuffer pair each have to agree on one int. Instances are built from a builder,
 * and the no-argument constructor goes through a fresh one. getObjectType reports
 * ApproximateCount.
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

@JsonDeserialize(using = PersonCardGraphQLModels_PersonCardContextItemModel_BadgeCountModelDeserializer.class)
@JsonSerialize(using = PersonCardGraphQLModels_PersonCardContextItemModel_BadgeCountModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel implements PersonCardGraphQLInterfaces$PersonCardContextItem$BadgeCount, Flattenable, Cloneable {
    /**
     * Parcel rebuilding goes through the private Parcel constructor, which reads exactly one int,
     * the same one that writeToParcel writes.
     */
    public static final Parcelable.Creator<PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel> CREATOR = new Parcelable.Creator<PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel>() {
        @Override // android.os.Parcelable.Creator
        public final PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel createFromParcel(Parcel parcel) {
            return new PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel[] newArray(int i) {
            return new PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel[i];
        }
    };
    @JsonProperty("count")
    int count;
    public int cachedHash = 0;
    /**
     * Delegates to the builder constructor, so count starts at whatever value a new builder holds.
     */
    public PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel() {
        this(new PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel$Builder());
    }

    public final int getCount() {
        return this.count;
    }

    private PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel(Parcel parcel) {
        this.count = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.count);
    }

    @Override // java.lang.Object
    public final Object clone() {
        // Object.clone makes a field-for-field copy, and with an int as the only field the copy is
        // fully independent. Any throwable is passed on unchecked through sneakyThrow, so the
        // method declares no exception.
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel(PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel$Builder builder) {
        this.count = builder.count;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Hands back the deserializer's static field map as is, so every instance shares that one
        // map.
        return PersonCardGraphQLModels_PersonCardContextItemModel_BadgeCountModelDeserializer.jsonFields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.ApproximateCount;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    public final int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // The table has one slot, and index 0 holds count. The default 0 matches the one
        // readFromFlatBuffer passes, so a count of 0 reads back as 0 whether or not the builder
        // stores it.
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addInt(0, this.count, 0);
        return flatBufferBuilder.endObject();
    }

    /**
     * i is the position of this table in the buffer. Slot 0 must match the index used in
     * toFlatBuffer.
     */
    public final void readFromFlatBuffer(ByteBuffer byteBuffer, int i) {
        this.count = FlatBuffer.getInt(byteBuffer, i, 0, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

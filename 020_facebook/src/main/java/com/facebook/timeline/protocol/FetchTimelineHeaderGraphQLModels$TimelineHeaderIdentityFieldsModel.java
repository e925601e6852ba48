/*
 * Holds a profile's identity data (id, name, alternate name, four flags, a GraphQL object type and
 * a nested structured-name model) and moves it through three encodings: an Android Parcel, JSON
 * through the serializer and deserializer named in the annotations, and a flat buffer table.
 * writeToParcel and the Parcel constructor must use the same field order. packInto and
 * initFromBuffer must agree on slot indices 0 to 8. accept walks a visitor into the nested
 * structured name, and clone gives a shallow copy.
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
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGenJsonDeserializer
@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderIdentityFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderIdentityFieldsModelSerializer.class)
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderIdentityFields, Cloneable {
    /**
     * Parcel calls createFromParcel, which goes through the private Parcel constructor, and calls
     * newArray when it unparcels arrays of this model.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel>() {
        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel(parcel);
        }

        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel[] newArray(int size) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel[size];
        }
    };
    public int state = 0;
    @JsonProperty("alternate_name")
    @Nullable
    String alternateName;
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("name")
    @Nullable
    String name;
    /**
     * These four flags are primitives, so they are false when no source sets them.
     */
    @JsonProperty("is_memorialized")
    boolean isMemorialized;
    @JsonProperty("is_partial")
    boolean isPartial;
    @JsonProperty("is_verified")
    boolean isVerified;
    @JsonProperty("is_work_user")
    boolean isWorkUser;
    @JsonProperty("structured_name")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel structuredName;

    /**
     * Passes a fresh builder to the builder constructor, so every field starts with whatever a new
     * builder holds.
     */
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel$Builder());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes in this order: type, id, name, alternate name, isPartial, isVerified, isWorkUser,
     * isMemorialized, structured name. Each flag becomes one byte, 1 or 0. If you reorder anything
     * here, change the Parcel constructor the same way, or fields will be read into the wrong
     * members.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.alternateName);
        parcel.writeByte((byte) (this.isPartial ? 1 : 0));
        parcel.writeByte((byte) (this.isVerified ? 1 : 0));
        parcel.writeByte((byte) (this.isWorkUser ? 1 : 0));
        parcel.writeByte((byte) (this.isMemorialized ? 1 : 0));
        parcel.writeParcelable(this.structuredName, i);
    }

    @Override
    @Nullable
    public final String getId() {
        return this.id;
    }

    @Override
    @Nullable
    public final String getName() {
        return this.name;
    }

    @Override
    @Nullable
    public final String getAlternateName() {
        return this.alternateName;
    }

    @Override
    public final boolean getIsPartial() {
        return this.isPartial;
    }

    @Override
    public final boolean getIsVerified() {
        return this.isVerified;
    }

    @Override
    public final boolean getIsWorkUser() {
        return this.isWorkUser;
    }

    @Override
    public final boolean getIsMemorialized() {
        return this.isMemorialized;
    }

    /**
     * Returns the same reference as getStructuredNameModel, typed as the interface. It can be null
     * even though this getter is not annotated as nullable.
     */
    @Override
    public final FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderStructuredName getStructuredName() {
        return getStructuredNameModel();
    }

    @Nullable
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel getStructuredNameModel() {
        return this.structuredName;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A flag is true only when its
     * byte equals 1.
     */
    private FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel(Parcel parcel) {
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.alternateName = parcel.readString();
        this.isPartial = parcel.readByte() == (byte) 1;
        this.isVerified = parcel.readByte() == (byte) 1;
        this.isWorkUser = parcel.readByte() == (byte) 1;
        this.isMemorialized = parcel.readByte() == (byte) 1;
        this.structuredName = (FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class.getClassLoader());
    }

    /**
     * Copies references straight from the builder, so the built model and the builder share the
     * same structured-name object.
     */
    private FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.id = builder.id;
        this.name = builder.name;
        this.alternateName = builder.alternateName;
        this.isPartial = builder.isPartial;
        this.isVerified = builder.isVerified;
        this.isWorkUser = builder.isWorkUser;
        this.isMemorialized = builder.isMemorialized;
        this.structuredName = builder.structuredName;
    }

    /**
     * The id doubles as the primary key, so two models with the same id share a key.
     */
    @Nullable
    public final String getPrimaryKey() {
        return this.id;
    }

    @Override
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, which every instance shares, rather than building
        // a map per call.
        return FetchTimelineHeaderGraphQLModels_TimelineHeaderIdentityFieldsModelDeserializer.FIELD_MAP;
    }

    /**
     * Always reports Profile, whatever graphqlObjectType holds.
     */
    public final GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Profile;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Visits the nested structured name only when visitModel returns true and the field is
        // set. afterVisitModel runs in every case.
        if (graphQLModelVisitor.visitModel(this) && this.structuredName != null) {
            this.structuredName.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    @Override
    public final Object clone() {
        // Object.clone makes a shallow copy, so the clone shares the structured-name model.
        // Because the class implements Cloneable, CloneNotSupportedException is not expected, and
        // any throwable is rethrown unchecked.
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final int packInto(FlatBufferBuilder flatBufferBuilder) {
        // The nested model must be serialized before startObject, because a flat buffer cannot
        // build one table while another is open. Its offset is stored later in slot 7.
        int structuredNameOffset = flatBufferBuilder.createFlattenable(this.structuredName);
        // Opens a table with 9 slots, numbered 0 to 8, which match the indices read in
        // initFromBuffer.
        flatBufferBuilder.startObject(9);
        flatBufferBuilder.addString(0, this.id);
        flatBufferBuilder.addString(1, this.name);
        flatBufferBuilder.addString(2, this.alternateName);
        // The last argument is the default value, so a false flag (0) is left out of the buffer.
        // When it is read back, the reader's default of 0 turns it into false again.
        flatBufferBuilder.addByte(3, (byte) (this.isPartial ? 1 : 0), 0);
        flatBufferBuilder.addByte(4, (byte) (this.isVerified ? 1 : 0), 0);
        flatBufferBuilder.addByte(5, (byte) (this.isWorkUser ? 1 : 0), 0);
        flatBufferBuilder.addByte(6, (byte) (this.isMemorialized ? 1 : 0), 0);
        flatBufferBuilder.addReference(7, structuredNameOffset);
        // Stores the type as its name string in slot 8, and only when the type is non-null.
        if (this.graphqlObjectType != null) {
            flatBufferBuilder.addString(8, this.graphqlObjectType.getTypeName());
        }
        return flatBufferBuilder.endObject();
    }

    /**
     * The parameter i is the position of this table in the buffer. Each FlatBuffer call reads one
     * slot by the index that packInto used for it.
     */
    public final void initFromBuffer(ByteBuffer byteBuffer, int i) {
        this.id = FlatBuffer.getString(byteBuffer, i, 0);
        this.name = FlatBuffer.getString(byteBuffer, i, 1);
        this.alternateName = FlatBuffer.getString(byteBuffer, i, 2);
        // A flag that is missing from the buffer reads as the default 0, which gives false.
        this.isPartial = FlatBuffer.getByte(byteBuffer, i, 3, (byte) 0) == (byte) 1;
        this.isVerified = FlatBuffer.getByte(byteBuffer, i, 4, (byte) 0) == (byte) 1;
        this.isWorkUser = FlatBuffer.getByte(byteBuffer, i, 5, (byte) 0) == (byte) 1;
        this.isMemorialized = FlatBuffer.getByte(byteBuffer, i, 6, (byte) 0) == (byte) 1;
        this.structuredName = FlatBuffer.getModel(byteBuffer, i, 7, FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class);
        // Rebuilds the type from its stored name. If slot 8 is absent, graphqlObjectType keeps its
        // current value instead of being cleared.
        String typeName = FlatBuffer.getString(byteBuffer, i, 8);
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

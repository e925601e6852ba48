/*
 * Mirrors a GraphQL page-info record, two nullable cursors and two paging flags, and converts it
 * to JSON, a Parcel, a flat buffer table and a GraphQLPageInfo. The fields move in one fixed order
 * everywhere: start cursor, end cursor, has-previous, has-next. The Parcel and flat buffer code
 * also share one rule: each flag is stored as a byte, 1 for true and 0 for false. Reads treat only
 * the byte value 1 as true. Besides the conversion, callers can read the has-next flag through its
 * getter and copy the whole record with clone.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.graphql.model.GraphQLPageInfo$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = ConvertibleGraphQLModels_ConvertiblePageInfoFieldsModelSerializer.class)
@AutoGenJsonSerializer
@JsonDeserialize(using = ConvertibleGraphQLModels_ConvertiblePageInfoFieldsModelDeserializer.class)
@AutoGenJsonDeserializer
public final class ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel implements Flattenable, ConvertibleGraphQLInterfaces$ConvertiblePageInfoFields, Cloneable {
    /**
     * Named CREATOR so that Android can find it when unparceling; it delegates to the private
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel> CREATOR = new ParcelCreator();
    /**
     * Nullable because a page may have no cursor; the Parcel path carries null strings through
     * writeString and readString.
     */
    @JsonProperty("end_cursor")
    @Nullable
    String endCursor;
    /**
     * These two flags become single bytes in both the Parcel and the flat buffer, since neither
     * form is written here with a boolean call.
     */
    @JsonProperty("has_next_page")
    boolean hasNextPage;
    @JsonProperty("has_previous_page")
    boolean hasPreviousPage;
    @JsonProperty("start_cursor")
    @Nullable
    String startCursor;
    public int cachedOffset = 0;

    static class ParcelCreator implements Parcelable.Creator<ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel> {
        ParcelCreator() {
        }

        public ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel createFromParcel(Parcel parcel) {
            return new ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel(parcel);
        }

        public ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel[] newArray(int size) {
            return new ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel[size];
        }
    }

    public ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel() {
        // Chains to the builder constructor with a fresh builder, so the four initial values are
        // whatever that builder starts with.
        this(new ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel$Builder());
    }

    @Override
    @Deprecated
    public GraphQLPageInfo toGraphQLPageInfo() {
        // Copies all four fields into a new GraphQLPageInfo through its builder; strings are
        // passed as references, so the result shares the same cursor objects.
        GraphQLPageInfo$Builder graphQLPageInfoBuilder = new GraphQLPageInfo$Builder();
        graphQLPageInfoBuilder.setStartCursor(this.startCursor);
        graphQLPageInfoBuilder.setEndCursor(this.endCursor);
        graphQLPageInfoBuilder.setHasPreviousPage(this.hasPreviousPage);
        graphQLPageInfoBuilder.setHasNextPage(this.hasNextPage);
        return graphQLPageInfoBuilder.build();
    }

    @Override
    public boolean getHasNextPage() {
        // The only accessor on this model; the other three fields are reached through JSON,
        // Parcel, flat buffer or toGraphQLPageInfo.
        return this.hasNextPage;
    }

    private ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel(Parcel in) {
        // Reads in the exact order writeToParcel writes: two strings, then two bytes; swapping any
        // pair would mix up the cursors or the flags.
        this.startCursor = in.readString();
        this.endCursor = in.readString();
        // Any byte other than 1 decodes as false; with previous absent and next present, the bytes
        // 0 and 1 read back as false and true.
        this.hasPreviousPage = in.readByte() == (byte) 1;
        this.hasNextPage = in.readByte() == (byte) 1;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startCursor);
        dest.writeString(this.endCursor);
        dest.writeByte((byte) (this.hasPreviousPage ? 1 : 0));
        dest.writeByte((byte) (this.hasNextPage ? 1 : 0));
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone and original refer to the same
            // cursor strings; the catch only rethrows without a checked exception.
            return super.clone();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel(ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel$Builder builder) {
        this.startCursor = builder.startCursor;
        this.endCursor = builder.endCursor;
        this.hasPreviousPage = builder.hasPreviousPage;
        this.hasNextPage = builder.hasNextPage;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFieldMap() {
        // Hands back the deserializer's single static field map instead of a per-instance map.
        return ConvertibleGraphQLModels_ConvertiblePageInfoFieldsModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.PageInfo;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // The visitor sees this model alone; no nested models are visited between the two calls.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    public int pack(FlatBufferBuilder flatBufferBuilder) {
        // Reserves four slots: cursors in slots 0 and 1, then the flags as bytes in slots 2 and 3
        // with a default of 0.
        flatBufferBuilder.startObject(4);
        flatBufferBuilder.addString(0, this.startCursor);
        flatBufferBuilder.addString(1, this.endCursor);
        flatBufferBuilder.addByte(2, (byte) (this.hasPreviousPage ? 1 : 0), 0);
        flatBufferBuilder.addByte(3, (byte) (this.hasNextPage ? 1 : 0), 0);
        return flatBufferBuilder.endObject();
    }

    public void readFromBuffer(ByteBuffer byteBuffer, int offset) {
        // Slot numbers must match pack exactly, and the flags are decoded with the same equals-1
        // test as the Parcel constructor.
        this.startCursor = FlatBuffer.getString(byteBuffer, offset, 0);
        this.endCursor = FlatBuffer.getString(byteBuffer, offset, 1);
        this.hasPreviousPage = FlatBuffer.getByte(byteBuffer, offset, 2, (byte) 0) == 1;
        this.hasNextPage = FlatBuffer.getByte(byteBuffer, offset, 3, (byte) 0) == 1;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

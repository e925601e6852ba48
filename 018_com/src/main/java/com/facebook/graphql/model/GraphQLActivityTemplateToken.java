/*
 * Model of a token within an activity template, holding its integer position and its type enum,
 * kept in step across an Android parcel, a two-slot flatbuffer table and JSON through the paired
 * deserializer and serializer. Instances come from the no-argument constructor with defaults, from
 * a parcel via CREATOR, or from a builder that copies both values. getJsonFields returns the
 * deserializer's static map, so its first call loads and registers that deserializer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLActivityTemplateTokenType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = GraphQLActivityTemplateTokenDeserializer.class)
@JsonSerialize(using = GraphQLActivityTemplateTokenSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLActivityTemplateToken implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLActivityTemplateToken> CREATOR;
    public int flags;
    @JsonProperty("token_position")
    private int tokenPosition;
    @JsonProperty("token_type")
    private GraphQLActivityTemplateTokenType tokenType;

    static {
        CREATOR = new GraphQLActivityTemplateToken$ParcelCreator();
    }

    public GraphQLActivityTemplateToken() {
        this.flags = 0;
        this.tokenPosition = 0;
        // An unset type is the unrecognized marker rather than null; the parcel and builder
        // constructors don't apply this default and store whatever they receive, null included.
        this.tokenType = GraphQLActivityTemplateTokenType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }

    @JsonGetter("token_position")
    public int getTokenPosition() {
        return this.tokenPosition;
    }

    @JsonGetter("token_type")
    public GraphQLActivityTemplateTokenType getTokenType() {
        return this.tokenType;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLActivityTemplateTokenDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.ActivityTemplateToken;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public void readFromBuffer(ByteBuffer buffer, int offset) {
        // Slot 0 with default 0 pairs with addInt in writeToBuffer, so a missing position reads
        // back as 0; slot 1 holds the type.
        this.tokenPosition = FlatBuffer.getInt(buffer, offset, 0, 0);
        this.tokenType = FlatBuffer.getEnum(buffer, offset, 1, GraphQLActivityTemplateTokenType.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int writeToBuffer(FlatBufferBuilder builder) {
        builder.startObject(2);
        // Passes the same default 0 that readFromBuffer uses, so a position of 0 round-trips as 0
        // even if the builder leaves it out of the table.
        builder.addInt(0, this.tokenPosition, 0);
        builder.addEnum(1, this.tokenType);
        return builder.endObject();
    }

    GraphQLActivityTemplateToken(Parcel source) {
        this.tokenPosition = source.readInt();
        // The enum travels as a Serializable right after the int, matching writeToParcel's order;
        // the cast assumes the parcel was written by writeToParcel.
        this.tokenType = (GraphQLActivityTemplateTokenType) source.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tokenPosition);
        dest.writeSerializable(this.tokenType);
    }

    /**
     * Copies only the two values; flags stays at its Java default 0.
     */
    GraphQLActivityTemplateToken(GraphQLActivityTemplateToken$Builder builder) {
        this.tokenPosition = builder.tokenPosition;
        this.tokenType = builder.tokenType;
    }

    // Rethrows the given throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Describes one requestable profile field through a field type enum, a name, a request URL string
 * and a status enum, and converts it between JSON, Android parcels and FlatBuffers. All four
 * values are nullable and keep the same fixed order on every path: field type, name, request URL,
 * status. The parcel constructor mirrors writeToParcel, and initFromByteBuffer reads the four slot
 * indexes that flatten writes. The model has no nested models, so a visit touches only this
 * object.
 */
package com.facebook.profile.inforequest.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLInfoRequestFieldStatus;
import com.facebook.graphql.enums.GraphQLInfoRequestFieldType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ProfileRequestableFieldsGraphQLModels_ProfileRequestableFieldsNodesSetModel_ProfileRequestableFieldModelDeserializer.class)
@JsonSerialize(using = ProfileRequestableFieldsGraphQLModels_ProfileRequestableFieldsNodesSetModel_ProfileRequestableFieldModelSerializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel implements Flattenable, ProfileRequestableFieldsGraphQLInterfaces$ProfileRequestableFieldsNodesSet$ProfileRequestableField, Cloneable {
    /**
     * Parcelable factory that Android uses when it recreates this model from a parcel.
     */
    public static final Parcelable.Creator<ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel> CREATOR = new ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel$1();
    /**
     * Each constructor sets this to 0, and clone copies whatever value it holds at that moment.
     */
    public int cachedHash;
    @JsonProperty("field_type")
    @Nullable
    GraphQLInfoRequestFieldType fieldType;
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("request_url")
    @Nullable
    String requestUrl;
    @JsonProperty("status")
    @Nullable
    GraphQLInfoRequestFieldStatus status;

    public ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel() {
        this(new ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel$Builder());
    }

    @Nullable
    public GraphQLInfoRequestFieldType getFieldType() {
        return this.fieldType;
    }

    @Nullable
    public GraphQLInfoRequestFieldStatus getStatus() {
        return this.status;
    }

    /**
     * The order is fieldType, name, requestUrl, status, with both enums read through
     * readSerializable and cast back; any change to this order must be made in writeToParcel as
     * well, or values land in the wrong fields or the casts fail.
     */
    ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel(Parcel parcel) {
        this.cachedHash = 0;
        this.fieldType = (GraphQLInfoRequestFieldType) parcel.readSerializable();
        this.name = parcel.readString();
        this.requestUrl = parcel.readString();
        this.status = (GraphQLInfoRequestFieldStatus) parcel.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(this.fieldType);
        parcel.writeString(this.name);
        parcel.writeString(this.requestUrl);
        parcel.writeSerializable(this.status);
    }

    /**
     * Shallow copy, so the clone shares the same strings and enum constants.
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
     * Copies the four builder values unchanged; this constructor puts no defaults in place of
     * nulls.
     */
    ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel$Builder builder) {
        this.cachedHash = 0;
        this.fieldType = builder.fieldType;
        this.name = builder.name;
        this.requestUrl = builder.requestUrl;
        this.status = builder.status;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return ProfileRequestableFieldsGraphQLModels_ProfileRequestableFieldsNodesSetModel_ProfileRequestableFieldModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.InfoRequestField;
    }

    /**
     * The model has no nested models, so visitModel's result is not used and afterVisitModel
     * follows right after it.
     */
    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    /**
     * Four slots: 0 is the field type, 1 the name, 2 the request URL and 3 the status. Nothing is
     * nested, so no offsets need to be built before startObject.
     */
    public int flatten(FlatBufferBuilder flatBufferBuilder) {
        flatBufferBuilder.startObject(4);
        flatBufferBuilder.addEnum(0, this.fieldType);
        flatBufferBuilder.addString(1, this.name);
        flatBufferBuilder.addString(2, this.requestUrl);
        flatBufferBuilder.addEnum(3, this.status);
        return flatBufferBuilder.endObject();
    }

    /**
     * The enums in slots 0 and 3 are read as strings and converted with their fromString methods;
     * the strings in slots 1 and 2 are read directly.
     */
    public void initFromByteBuffer(ByteBuffer byteBuffer, int i) {
        this.fieldType = GraphQLInfoRequestFieldType.fromString(FlatBuffer.getString(byteBuffer, i, 0));
        this.name = FlatBuffer.getString(byteBuffer, i, 1);
        this.requestUrl = FlatBuffer.getString(byteBuffer, i, 2);
        this.status = GraphQLInfoRequestFieldStatus.fromString(FlatBuffer.getString(byteBuffer, i, 3));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

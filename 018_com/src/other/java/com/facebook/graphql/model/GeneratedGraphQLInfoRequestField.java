/*
 * Holds an information-request field: a type enum, a name, a request URL, a status enum and a
 * deprecated URL. It moves them through JSON (annotated fields and getters), a flat buffer
 * (appendToBuilder and loadFromBuffer, slots 0 to 4) and an Android Parcel (writeToParcel and the
 * Parcel constructor). Every field is a string or an enum, so there are no child models for accept
 * to visit or for the flat buffer to reference. The class is abstract, and CREATOR builds the
 * concrete GraphQLInfoRequestField.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLInfoRequestFieldStatus;
import com.facebook.graphql.enums.GraphQLInfoRequestFieldType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLInfoRequestField implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    public static final Creator<GraphQLInfoRequestField> CREATOR = new GeneratedGraphQLInfoRequestFieldCreator();
    /**
     * Starts at 0 in both constructors, and nothing else in this class reads or writes it.
     */
    public int cachedOffset;
    @JsonProperty("field_type")
    private GraphQLInfoRequestFieldType fieldType;
    @JsonProperty("name")
    @Nullable
    private String name;
    @JsonProperty("request_url")
    @Nullable
    private String requestUrlString;
    @JsonProperty("status")
    private GraphQLInfoRequestFieldStatus status;
    /**
     * Although deprecated, it is still written and read in slot 4 and last in the Parcel, so
     * removing it means changing both sides together.
     */
    @JsonProperty("url")
    @Deprecated
    @Nullable
    private String urlString;

    @JsonGetter("field_type")
    public GraphQLInfoRequestFieldType getFieldType() {
        return this.fieldType;
    }

    @Nullable
    @JsonGetter("name")
    public String getName() {
        return this.name;
    }

    @Nullable
    @JsonGetter("request_url")
    public String getRequestUrlString() {
        return this.requestUrlString;
    }

    @JsonGetter("status")
    public GraphQLInfoRequestFieldStatus getStatus() {
        return this.status;
    }

    @Nullable
    @JsonGetter("url")
    public String getUrlString() {
        return this.urlString;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLInfoRequestFieldDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.InfoRequestField;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // There are no children, so the visitModel result is ignored and endVisitModel always
        // follows it.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.endVisitModel(this);
    }

    public GeneratedGraphQLInfoRequestField() {
        this.cachedOffset = 0;
        // Both enums start as UNSET_OR_UNRECOGNIZED_ENUM_VALUE rather than null, so a fresh
        // instance has a non-null type and status.
        this.fieldType = GraphQLInfoRequestFieldType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.name = null;
        this.requestUrlString = null;
        this.status = GraphQLInfoRequestFieldStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.urlString = null;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy; the fields are strings and enum constants, so the copy shares them
            // with the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void loadFromBuffer(ByteBuffer byteBuffer, int i) {
        // Enum slots 0 and 3 and string slots 1, 2 and 4 must match the indices appendToBuilder
        // uses.
        this.fieldType = (GraphQLInfoRequestFieldType) FlatBuffer.readEnum(byteBuffer, i, 0, GraphQLInfoRequestFieldType.class);
        this.name = FlatBuffer.readString(byteBuffer, i, 1);
        this.requestUrlString = FlatBuffer.readString(byteBuffer, i, 2);
        this.status = (GraphQLInfoRequestFieldStatus) FlatBuffer.readEnum(byteBuffer, i, 3, GraphQLInfoRequestFieldStatus.class);
        this.urlString = FlatBuffer.readString(byteBuffer, i, 4);
    }

    public int appendToBuilder(FlatBufferBuilder flatBufferBuilder) {
        // Five slots, numbered 0 to 4, and no nested objects, so nothing needs to be written
        // before startObject.
        flatBufferBuilder.startObject(5);
        flatBufferBuilder.addEnum(0, this.fieldType);
        flatBufferBuilder.addString(1, this.name);
        flatBufferBuilder.addString(2, this.requestUrlString);
        flatBufferBuilder.addEnum(3, this.status);
        flatBufferBuilder.addString(4, this.urlString);
        return flatBufferBuilder.endObject();
    }

    protected GeneratedGraphQLInfoRequestField(Parcel parcel) {
        this.cachedOffset = 0;
        // Must read in writeToParcel's order: field type, name, request URL, status, URL. The
        // enums travel as Serializable objects, so the cast restores the enum constant.
        this.fieldType = (GraphQLInfoRequestFieldType) parcel.readSerializable();
        this.name = parcel.readString();
        this.requestUrlString = parcel.readString();
        this.status = (GraphQLInfoRequestFieldStatus) parcel.readSerializable();
        this.urlString = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The enums go through Java serialization, which stores a constant by its name, and the
        // strings are written directly.
        parcel.writeSerializable(this.fieldType);
        parcel.writeString(this.name);
        parcel.writeString(this.requestUrlString);
        parcel.writeSerializable(this.status);
        parcel.writeString(this.urlString);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    // Rethrows any throwable unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}

/*
 * Models a profile photo query result for a node, holding its GraphQL object type and a profile
 * picture image model. Parcel writes and reads both values in the same order, type first and then
 * picture. In the flat buffer the picture is a reference in slot 0. The type is stored only as its
 * type-name string in slot 1 and is recreated as a new GraphQLObjectType when read. accept visits
 * the picture, and clone shares both fields with the copy.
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
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_UserTimelineProfilePhotoQueryModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_UserTimelineProfilePhotoQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$UserTimelineProfilePhotoQuery, Cloneable {
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel>() {
        public final FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel(parcel);
        }

        public final FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel[] newArray(int i) {
            return new FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel[i];
        }
    };
    public int position = 0;
    /**
     * Filled from the JSON __type__ key; when it is null, writeToFlatBuffer leaves slot 1 unset.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("profile_picture")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleImageFieldsModel profilePicture;

    public FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel() {
        this(new FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel$Builder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        // Object.clone copies shallowly, so both objects share the same type and picture
        // instances.
        try {
            return super.clone();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The type is written before the picture; the Parcel constructor reads in the same order,
        // each with its class's loader.
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeParcelable(this.profilePicture, i);
    }

    private FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel(Parcel parcel) {
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.profilePicture = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    }

    private FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel(FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.profilePicture = builder.profilePicture;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineHeaderGraphQLModels_UserTimelineProfilePhotoQueryModelDeserializer.fieldsByJsonName;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Node;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The object type is not a child model, so only profilePicture is visited; afterVisitModel
        // runs whether or not visitModel returned true.
        if (graphQLModelVisitor.visitModel(this) && this.profilePicture != null) {
            this.profilePicture.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // The picture is flattened before startObject because no other object can be built while
        // the table is open; the table is declared with two slots even when only slot 0 receives a
        // value.
        int profilePictureOffset = flatBufferBuilder.createFlattenable(this.profilePicture);
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, profilePictureOffset);
        if (this.graphqlObjectType != null) {
            // Only the type-name string is stored, not the whole GraphQLObjectType.
            flatBufferBuilder.addString(1, this.graphqlObjectType.getTypeName());
        }
        return flatBufferBuilder.endObject();
    }

    public void readFromFlatBuffer(ByteBuffer byteBuffer, int i) {
        this.profilePicture = FlatBuffer.getModel(byteBuffer, i, 0, ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class);
        // Slot 1 holds the type name written by writeToFlatBuffer. When getString gives null,
        // graphqlObjectType keeps whatever value the object already had rather than being cleared;
        // otherwise a new GraphQLObjectType is built from the name.
        String typeName = FlatBuffer.getString(byteBuffer, i, 1);
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    // Rethrows the given throwable unchanged, without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

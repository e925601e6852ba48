/*
 * Holds a place's profile picture as an immutable value with one nullable uri string, built from
 * JSON via the named Jackson deserializer or from a Builder. Instances pass between Android
 * components as a Parcelable. It has the same shape and Image type as the friend picture model,
 * but it is a separate class with its own deserializer field map.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

@JsonDeserialize(using = PlacesGraphQLModels_PlaceDetailsModel_ProfilePictureModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_PlaceDetailsModel_ProfilePictureModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel implements PlacesGraphQLInterfaces$PlaceDetails$ProfilePicture, Cloneable {
    /**
     * Android reads this static field to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel> CREATOR = new PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel$ParcelCreator();
    public int flags;
    @JsonProperty("uri")
    @Nullable
    final String uri;

    /**
     * Builds from a fresh Builder, so uri takes that builder's starting value.
     */
    private PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel() {
        this(new PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel$Builder());
    }

    @Override
    @Nullable
    public final String getUri() {
        return this.uri;
    }

    PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel(Parcel parcel) {
        this.flags = 0;
        // A null uri written by writeString reads back as null, so the field comes through the
        // round trip unchanged.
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

    /**
     * Object.clone makes a shallow copy that shares the uri String. SneakyThrows rethrows the
     * checked exception unchecked, though Cloneable keeps it from being thrown.
     */
    @Override
    @SneakyThrows
    public final Object clone() {
        return super.clone();
    }

    private PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel(PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel$Builder builder) {
        this.flags = 0;
        this.uri = builder.uri;
    }

    /**
     * The returned map is the deserializer's static field and is shared by every instance.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return PlacesGraphQLModels_PlaceDetailsModel_ProfilePictureModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Image;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // This is a leaf model: the result of visitModel is ignored and afterVisitModel always
        // follows.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }
}

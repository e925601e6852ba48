/*
 * Holds one nullable image URI for a check-in place's profile picture as an immutable value
 * object. It can travel through JSON, Android Parcels and a model visitor. Jackson reads and
 * writes it through the annotated serializer pair. A Parcel round trip carries just the one
 * string, and clone gives a shallow copy that shares the same String reference.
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

@JsonDeserialize(using = PlacesGraphQLModels_CheckinPlaceModel_ProfilePictureModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinPlaceModel_ProfilePictureModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel implements PlacesGraphQLInterfaces$CheckinPlace$ProfilePicture, Cloneable {
    /**
     * Rebuilds instances from a Parcel by calling the Parcel constructor; newArray only allocates
     * a typed array of the given length, filled with nulls.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel> CREATOR = new Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel>() {
        @Override
        public PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel createFromParcel(Parcel parcel) {
            return new PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel(parcel);
        }

        @Override
        public PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel[] newArray(int i) {
            return new PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel[i];
        }
    };
    public int state = 0;
    @JsonProperty("uri")
    @Nullable
    final String uri;

    /**
     * Delegates to the Builder constructor with a fresh Builder, so uri starts as whatever an
     * unset Builder holds.
     */
    private PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel() {
        this(new PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel$Builder());
    }

    @Override
    @Nullable
    public final String getUri() {
        return this.uri;
    }

    PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel(Parcel parcel) {
        // Reads back the one string that writeToParcel writes; a null uri round-trips as null,
        // since Parcel's writeString and readString both carry null.
        this.uri = parcel.readString();
    }

    @Override
    public final int describeContents() {
        // Zero tells Android the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.uri);
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets the compiler see this branch
            // end, while the original exception, such as a CloneNotSupportedException, propagates
            // unchecked.
            throw sneakyThrow(thrown);
        }
    }

    private PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel(PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel$Builder builder) {
        this.uri = builder.uri;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, so every instance hands out the same map object.
        return PlacesGraphQLModels_CheckinPlaceModel_ProfilePictureModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Image;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // There are no child models here, so the boolean from visitModel is ignored and
        // afterVisitModel follows at once.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

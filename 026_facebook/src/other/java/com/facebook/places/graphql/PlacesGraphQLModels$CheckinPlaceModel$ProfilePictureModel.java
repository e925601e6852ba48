/*
 * Holds one image URI string. It is mapped from JSON "uri", copied through a Parcel via CREATOR,
 * and reported to a GraphQLModelVisitor. getObjectType always answers Image, and getJsonFieldMap
 * returns the deserializer's field table.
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
public final class PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel implements Cloneable, PlacesGraphQLInterfaces$CheckinPlace$ProfilePicture {
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel> CREATOR = new PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel$1();
    /**
     * May be null. Parcel.writeString and readString carry null through, so a null uri survives a
     * parcel round trip as null.
     */
    @JsonProperty("uri")
    @Nullable
    String uri;

    public PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel() {
    }

    @Override
    @Nullable
    public final String getUri() {
        return this.uri;
    }

    /**
     * Reads the single string that writeToParcel writes. Any new field must be added to both
     * methods in the same position.
     */
    protected PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel(Parcel parcel) {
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
     * A shallow copy shares the String, which is immutable, so the clone cannot be changed through
     * the original. Any throwable passes through rethrow$ unchanged.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFieldMap() {
        return PlacesGraphQLModels_CheckinPlaceModel_ProfilePictureModelDeserializer.FIELD_MAP;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Image;
    }

    /**
     * The uri is visited only when visitModel returns true, while afterVisitModel runs either way.
     */
    public final void acceptVisitor(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            graphQLModelVisitor.visitStringField("uri", "uri", this.uri, this);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

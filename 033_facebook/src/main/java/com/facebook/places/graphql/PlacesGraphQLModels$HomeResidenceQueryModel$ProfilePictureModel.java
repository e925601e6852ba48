/*
 * Wraps one nullable picture uri string. It can be built from a builder, from JSON through the
 * annotated deserializer and serializer, or from a Parcel that carries only that string.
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

@JsonDeserialize(using = PlacesGraphQLModels_HomeResidenceQueryModel_ProfilePictureModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_HomeResidenceQueryModel_ProfilePictureModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$HomeResidenceQueryModel$ProfilePictureModel implements PlacesGraphQLInterfaces$HomeResidenceQuery$ProfilePicture, Cloneable {

    @JsonProperty("uri")
    @Nullable
    final String uri;
    /**
     * Not written to the Parcel; both constructors reset it to 0, whatever value the sending copy
     * held.
     */
    public int cacheState;

    private PlacesGraphQLModels$HomeResidenceQueryModel$ProfilePictureModel() {
        // Delegates to an empty builder, so uri starts as whatever that builder holds before any
        // setter runs.
        this(new PlacesGraphQLModels$HomeResidenceQueryModel$ProfilePictureModel$Builder());
    }

    private PlacesGraphQLModels$HomeResidenceQueryModel$ProfilePictureModel(PlacesGraphQLModels$HomeResidenceQueryModel$ProfilePictureModel$Builder builder) {
        this.cacheState = 0;

        this.uri = builder.uri;
    }

    @Override
    @Nullable
    public String getUri() {
        return this.uri;
    }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The uri is the only parcelled value, and the Parcel constructor reads it back with a
        // single readString.
        out.writeString(this.uri);
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() { return PlacesGraphQLModels_HomeResidenceQueryModel_ProfilePictureModelDeserializer.jsonFields; }

    @Override
    public Object clone() {
        try {
            // Because the class implements Cloneable, Object.clone returns a field-by-field copy,
            // and the catch only forwards an unexpected throwable through rethrow$.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * A constant tag that does not depend on uri.
     */
    public GraphQLObjectType.ObjectType getObjectType() { return GraphQLObjectType.ObjectType.Image; }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // There are no child models, so the boolean from visitModel is ignored and afterVisitModel
        // always follows.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }


    public static final Parcelable.Creator<PlacesGraphQLModels$HomeResidenceQueryModel$ProfilePictureModel> CREATOR = new Parcelable.Creator<PlacesGraphQLModels$HomeResidenceQueryModel$ProfilePictureModel>() {
        public PlacesGraphQLModels$HomeResidenceQueryModel$ProfilePictureModel createFromParcel(Parcel parcel) { return new PlacesGraphQLModels$HomeResidenceQueryModel$ProfilePictureModel(parcel); }

        public PlacesGraphQLModels$HomeResidenceQueryModel$ProfilePictureModel[] newArray(int i) { return new PlacesGraphQLModels$HomeResidenceQueryModel$ProfilePictureModel[i]; }
    };

    private PlacesGraphQLModels$HomeResidenceQueryModel$ProfilePictureModel(Parcel parcel) {
        this.cacheState = 0;

        this.uri = parcel.readString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Returning RuntimeException lets callers write throw rethrow$(...), which tells the
        // compiler that branch ends; the throwable itself is thrown unchanged.
        throw (T) thrown;
    }
}

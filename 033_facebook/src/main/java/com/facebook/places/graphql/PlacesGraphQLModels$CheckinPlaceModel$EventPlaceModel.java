/*
 * Holds a place as a type marker, a name and a nested location model, each of which may be null.
 * Parcel and JSON forms nest the location model's own form inside this one. A visitor walking this
 * node may descend into the location, depending on what visitModel returns. The Parcel field order
 * is type, name, then location, on both the reading and the writing side.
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

@JsonDeserialize(using = PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel implements PlacesGraphQLInterfaces$CheckinPlace$EventPlace, Cloneable {
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel> CREATOR = new PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$1();
    public int memoState = 0;
    /**
     * Filled from the "__type__" JSON key. It has no getter here and travels only through the
     * Builder and the Parcel.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("name")
    @Nullable
    final String name;
    @JsonProperty("location")
    @Nullable
    final PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel location;

    @Override
    public PlacesGraphQLInterfaces$CheckinPlace$EventPlace$Location getPlaceLocation() {
        return getLocation();
    }

    private PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel() {
        // Defers to a fresh Builder, so all three fields start as that Builder holds them.
        this(new PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$Builder());
    }

    @Override
    @Nullable
    public String getName() {
        return this.name;
    }

    @Nullable
    public PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel getLocation() {
        return this.location;
    }

    PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel(Parcel source) {
        // Each nested value is read with its own class's loader so Android can find its CREATOR. A
        // null written by writeParcelable reads back as null. The three reads must mirror the
        // write order exactly.
        this.graphqlObjectType = (GraphQLObjectType) source.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.name = source.readString();
        this.location = (PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel) source.readParcelable(PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The caller's flags are passed down, so the nested type and location are written under
        // the same flags as this object.
        dest.writeParcelable(this.graphqlObjectType, flags);
        dest.writeString(this.name);
        dest.writeParcelable(this.location, flags);
    }

    @Override
    public Object clone() {
        try {
            // The copy shares the same location and type objects with the original, which is
            // harmless only because they are final and not changed here.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel(PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.name = builder.name;
        this.location = builder.location;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // This is the deserializer's static map itself, common to every instance.
        return PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports Place, whatever the type marker field holds.
        return GraphQLObjectType.ObjectType.Place;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // visitModel's result decides whether to descend. If it returns false, or if location is
        // null, the location is skipped. For example, visitModel returns true but location is
        // null, so no child visit happens. afterVisitModel still runs in every case.
        if (visitor.visitModel(this) && this.location != null) {
            this.location.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased, so this throws the given throwable directly and never
        // completes normally.
        throw (T) thrown;
    }
}

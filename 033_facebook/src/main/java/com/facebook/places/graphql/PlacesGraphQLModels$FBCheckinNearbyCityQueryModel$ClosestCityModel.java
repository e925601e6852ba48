/*
 * Holds the closest city found by a nearby-city query as a flat record of a GraphQL type tag, an
 * id and a name. Values come in from a builder, a Parcel or JSON through the paired generated
 * classes. They go out through the getters, writeToParcel and the JSON serializer. Having no child
 * models, it is a leaf for the visitor.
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

@JsonDeserialize(using = PlacesGraphQLModels_FBCheckinNearbyCityQueryModel_ClosestCityModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_FBCheckinNearbyCityQueryModel_ClosestCityModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel implements PlacesGraphQLInterfaces$FBCheckinNearbyCityQuery$ClosestCity, Cloneable {
    public int state;
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("name")
    @Nullable
    final String name;
    public static final Parcelable.Creator<PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel> CREATOR = new PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel$1();

    /**
     * Starts from a fresh builder, so the fields take whatever that builder holds by default; no
     * null-to-empty swap happens here.
     */
    private PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel() {
        this(new PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel$Builder());
    }

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    @Override
    @Nullable
    public String getName() {
        return this.name;
    }

    PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel(Parcel parcel) {
        this.state = 0;
        // Read order mirrors writeToParcel: the type tag first, then id, then name. The type tag
        // is read with GraphQLObjectType's class loader because it is stored as a Parcelable
        // rather than a string.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = parcel.readString();
        this.name = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
    }

    @Override
    public Object clone() {
        try {
            // The clone shares the same id, name and type objects, and since all three fields are
            // final, neither copy can point them elsewhere afterwards.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel(PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel$Builder builder) {
        this.state = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        // Values are taken from the builder unchanged, so an unset id or name stays null and getId
        // or getName returns null.
        this.id = builder.id;
        this.name = builder.name;
    }

    @Override
    @Nullable
    public String getNodeId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PlacesGraphQLModels_FBCheckinNearbyCityQueryModel_ClosestCityModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports Place as the object type, whatever graphqlObjectType holds.
        return GraphQLObjectType.ObjectType.Place;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The boolean from visitModel is not used because there are no children to descend into;
        // afterVisitModel always follows.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

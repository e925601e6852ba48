/*
 * Wraps a single int count and carries it between Jackson JSON, an Android Parcel and a Builder.
 * The Parcel form is exactly one int, and the visitor sees this node with no children.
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

@JsonDeserialize(using = PlacesGraphQLModels_CheckinPlaceModel_EventMembersModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinPlaceModel_EventMembersModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel implements PlacesGraphQLInterfaces$CheckinPlace$EventMembers, Cloneable {
    /**
     * Android finds this static creator by name when it unparcels the class.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel> CREATOR = new PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel$1();
    public int memoState = 0;
    @JsonProperty("count")
    final int count;

    /**
     * Builds through an empty Builder, so count starts at whatever a new Builder carries.
     */
    private PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel() {
        this(new PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel$Builder());
    }

    @Override
    public int getCount() {
        return this.count;
    }

    /**
     * Must stay paired with writeToParcel, with one int read for the one int written. Adding a
     * field on one side only would shift every later read in the enclosing Parcel.
     */
    PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel(Parcel source) {
        this.count = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, but with a single primitive field it is fully independent of
            // the source.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel(PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel$Builder builder) {
        this.count = builder.count;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Hands back the deserializer's shared static map, the same instance for every model.
        return PlacesGraphQLModels_CheckinPlaceModel_EventMembersModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Always reports EventMembersConnection, whatever the count holds.
        return GraphQLObjectType.ObjectType.EventMembersConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
        // Runs right after visitModel whatever it returns, since there is nothing nested to skip.
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the caught throwable escapes as itself. Nothing
        // is ever returned.
        throw (T) thrown;
    }
}

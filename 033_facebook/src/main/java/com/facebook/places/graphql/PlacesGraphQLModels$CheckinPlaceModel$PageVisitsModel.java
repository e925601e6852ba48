/*
 * Wraps a single int count for JSON, Parcel and Builder transfer, and reports it under the
 * PageVisitsConnection type tag. The count is stored as given with no range check, so a negative
 * or zero value passes through every form unchanged.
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

@JsonDeserialize(using = PlacesGraphQLModels_CheckinPlaceModel_PageVisitsModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinPlaceModel_PageVisitsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel implements PlacesGraphQLInterfaces$CheckinPlace$PageVisits, Cloneable {
    /**
     * This static field is where Android gets the factory for unparceling.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel> CREATOR = new PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel$1();
    public int memoState = 0;
    @JsonProperty("count")
    final int count;

    private PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel() {
        // Fills count from an untouched Builder.
        this(new PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel$Builder());
    }

    @Override
    public int getCount() {
        return this.count;
    }

    /**
     * One readInt matches the single writeInt, so the two methods must change together.
     */
    PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel(Parcel source) {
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
            // A field copy, which is complete here because count is a primitive.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel(PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel$Builder builder) {
        this.count = builder.count;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // The returned map is static in the deserializer and shared across instances.
        return PlacesGraphQLModels_CheckinPlaceModel_PageVisitsModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // The tag differs from EventMembersModel's even though both classes hold only a count.
        return GraphQLObjectType.ObjectType.PageVisitsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Visits only this node, and the after-visit hook fires no matter what visitModel returns.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws whatever it is given, checked or not, without wrapping it.
        throw (T) thrown;
    }
}

/*
 * Immutable location value carrying a latitude, a longitude and an optional timezone string. It
 * can be filled from a Builder, read and written as JSON through the deserializer and serializer
 * named in its annotations, moved across an Android Parcel, or copied into a GraphQLLocation. The
 * Parcel constructor must read the fields in the same order that writeToParcel writes them. It
 * holds no child models, so a visitor sees only this object.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLLocation;
import com.facebook.graphql.model.GraphQLLocation$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PageInformationDataModels_PageInformationDataModel_LocationModelDeserializer.class)
@JsonSerialize(using = PageInformationDataModels_PageInformationDataModel_LocationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PageInformationDataModels$PageInformationDataModel$LocationModel implements PageInformationDataInterfaces$PageInformationData$Location, Cloneable {
    /**
     * Android finds this Creator by the field name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<PageInformationDataModels$PageInformationDataModel$LocationModel> CREATOR = new PageInformationDataModels$PageInformationDataModel$LocationModel$1();
    @JsonProperty("latitude")
    final double latitude;
    @JsonProperty("longitude")
    final double longitude;
    @JsonProperty("timezone")
    @Nullable
    final String timezone;

    /**
     * Builds from a fresh Builder, so every field takes whatever value that Builder starts with.
     */
    private PageInformationDataModels$PageInformationDataModel$LocationModel() {
        this(new PageInformationDataModels$PageInformationDataModel$LocationModel$Builder());
    }

    /**
     * Copies the three fields into a new GraphQLLocation; a null timezone is passed to the builder
     * unchanged.
     */
    @Deprecated
    public GraphQLLocation toGraphQLLocation() {
        GraphQLLocation$Builder builder = new GraphQLLocation$Builder();
        builder.setLatitude(this.latitude);
        builder.setLongitude(this.longitude);
        builder.setTimezone(this.timezone);
        return builder.build();
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    /**
     * Order must match writeToParcel exactly: latitude, longitude, then timezone. Parcel values
     * carry no names, so any mismatch silently swaps or corrupts fields.
     */
    PageInformationDataModels$PageInformationDataModel$LocationModel(Parcel parcel) {
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
        this.timezone = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeString(this.timezone);
    }

    @Override // java.lang.Object
    public Object clone() {
        // Shallow copy via Object.clone. The class is Cloneable, so CloneNotSupportedException is
        // not expected, and anything thrown is rethrown unchecked.
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private PageInformationDataModels$PageInformationDataModel$LocationModel(PageInformationDataModels$PageInformationDataModel$LocationModel$Builder builder) {
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.timezone = builder.timezone;
    }

    /**
     * Returns the deserializer's static field map, which every instance shares.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PageInformationDataModels_PageInformationDataModel_LocationModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Location;
    }

    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The result of visitModel is ignored because there are no children to skip;
        // afterVisitModel always follows.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

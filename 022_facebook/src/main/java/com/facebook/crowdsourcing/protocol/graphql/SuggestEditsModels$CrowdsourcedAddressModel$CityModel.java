/*
 * Holds three nullable strings, bound to the JSON keys id, name and url, in a value whose fields
 * are all final. An instance is created by Jackson through the annotated generated deserializer,
 * from a builder, from an Android Parcel, or by clone. The parcel path writes and reads the fields
 * in the fixed order id, url, name, so writeToParcel and the Parcel constructor must always change
 * together. Visitors treat it as a leaf, and getObjectType reports Page whatever the field values
 * are.
 */
package com.facebook.crowdsourcing.protocol.graphql;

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

@JsonDeserialize(using = SuggestEditsModels_CrowdsourcedAddressModel_CityModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_CrowdsourcedAddressModel_CityModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$CrowdsourcedAddressModel$CityModel implements SuggestEditsInterfaces$CrowdsourcedAddress$City, Cloneable {
    /**
     * Android calls createFromParcel to rebuild an instance from bytes written by writeToParcel;
     * newArray returns an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedAddressModel$CityModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedAddressModel$CityModel>() {
        @Override
        public SuggestEditsModels$CrowdsourcedAddressModel$CityModel createFromParcel(Parcel in) {
            return new SuggestEditsModels$CrowdsourcedAddressModel$CityModel(in);
        }

        @Override
        public SuggestEditsModels$CrowdsourcedAddressModel$CityModel[] newArray(int size) {
            return new SuggestEditsModels$CrowdsourcedAddressModel$CityModel[size];
        }
    };
    public int cachedHash = 0;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("name")
    @Nullable
    final String name;
    @JsonProperty("url")
    @Nullable
    final String url;

    /**
     * The private no-arg path copies its values from a fresh builder, so the result holds whatever
     * defaults that builder starts with.
     */
    private SuggestEditsModels$CrowdsourcedAddressModel$CityModel() {
        this(new SuggestEditsModels$CrowdsourcedAddressModel$CityModel$Builder());
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // With no child models to descend into, the boolean from visitModel is ignored and
        // afterVisitModel follows at once.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Override
    @Nullable
    public final String getName() {
        return this.name;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Page;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static map owned by the deserializer, so a change to
        // that map would be seen by all models of this type.
        return SuggestEditsModels_CrowdsourcedAddressModel_CityModelDeserializer.jsonFieldMap;
    }

    private SuggestEditsModels$CrowdsourcedAddressModel$CityModel(Parcel in) {
        // Reads in exactly the order writeToParcel writes (id, url, name); reordering only one
        // side would swap the url and name values.
        this.id = in.readString();
        this.url = in.readString();
        this.name = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.url);
        out.writeString(this.name);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same String references and takes cachedHash at
            // its current value.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private SuggestEditsModels$CrowdsourcedAddressModel$CityModel(SuggestEditsModels$CrowdsourcedAddressModel$CityModel$Builder builder) {
        this.id = builder.id;
        this.url = builder.url;
        this.name = builder.name;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}

/*
 * Holds the optional dark-variant icon URI of a group icon as an immutable value. The value can be
 * built from a builder, rebuilt from an Android parcel, or mapped to JSON through the deserializer
 * and serializer named in its annotations. The parcel constructor and writeToParcel must handle
 * the same single string field, and accept hands only this node to a GraphQL model visitor because
 * it holds no child models.
 */
package com.facebook.groups.protocol;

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

@JsonDeserialize(using = FetchGroupGraphQLModels_GroupBasicModel_GroupIconModel_DarkIconModelDeserializer.class)
@JsonSerialize(using = FetchGroupGraphQLModels_GroupBasicModel_GroupIconModel_DarkIconModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel implements Cloneable, FetchGroupGraphQLInterfaces$GroupBasic$GroupIcon$DarkIcon {
    /**
     * Nullable URI string, and the only field that goes into a parcel.
     */
    @JsonProperty("uri")
    @Nullable
    final String uri;

    /**
     * Mutable flag word that starts at 0. Neither the parcel nor the builder sets it, so a copy
     * rebuilt from a parcel starts at 0 again, while clone keeps the current value.
     */
    public int cacheFlags = 0;

    /**
     * Delegates to the builder constructor with a fresh builder, so the URI takes whatever value
     * that builder holds by default.
     */
    private FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel() {
        this(new FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel$Builder());
    }

    @Override
    @Nullable
    public java.lang.String getUri() {
        return this.uri;
    }

    /**
     * Reads back the single string that writeToParcel wrote, so a null URI returns as null.
     */
    private FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel(Parcel parcel) {
        this.uri = parcel.readString();
    }

    public static final Parcelable.Creator<FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel> CREATOR = new Parcelable.Creator<FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel>() {
        @Override
        public FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel createFromParcel(Parcel parcel) {
            return new FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel(parcel);
        }

        @Override
        public FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel[] newArray(int size) {
            return new FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.uri);
    }

    /**
     * Makes a shallow copy through Object.clone. The class implements Cloneable, so the catch
     * branch is not expected to run.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
    }

    private FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel(com.facebook.groups.protocol.FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel$Builder builder) {
        this.uri = builder.uri;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchGroupGraphQLModels_GroupBasicModel_GroupIconModel_DarkIconModelDeserializer.FIELDS_BY_NAME;
    }

    /**
     * Reports Icon as the GraphQL type, while the containing icon model reports
     * MultiBackgroundIcon.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Icon;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

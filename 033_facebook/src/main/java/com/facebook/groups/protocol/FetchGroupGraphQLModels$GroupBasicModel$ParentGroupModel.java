/*
 * Holds a group's parent group as an immutable id and name pair. It can be built from a builder,
 * restored from a parcel, or mapped to JSON through the deserializer and serializer named in its
 * annotations. writeToParcel and the parcel constructor share one field order, id before name, and
 * accept visits only this node because it has no child models.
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

@JsonDeserialize(using = FetchGroupGraphQLModels_GroupBasicModel_ParentGroupModelDeserializer.class)
@JsonSerialize(using = FetchGroupGraphQLModels_GroupBasicModel_ParentGroupModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel implements Cloneable, FetchGroupGraphQLInterfaces$GroupBasic$ParentGroup {
    /**
     * Nullable group id, returned by both getId and getGroupId.
     */
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("name")
    @Nullable
    final String name;

    /**
     * Starts at 0 and is neither parcelled nor taken from the builder, so a copy rebuilt from a
     * parcel always starts at 0.
     */
    public int cacheFlags = 0;

    private FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel() {
        this(new FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel$Builder());
    }

    @Override
    @Nullable
    public java.lang.String getId() {
        return this.id;
    }

    @Override
    @Nullable
    public java.lang.String getName() {
        return this.name;
    }

    /**
     * Reads id and then name, matching the write order. If either side swapped the order, a parent
     * written as id 123 and name Alpha would come back as id Alpha and name 123.
     */
    private FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
    }

    public static final Parcelable.Creator<FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel> CREATOR = new Parcelable.Creator<FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel>() {
        @Override
        public FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel createFromParcel(Parcel parcel) {
            return new FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel(parcel);
        }

        @Override
        public FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel[] newArray(int size) {
            return new FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
    }

    /**
     * Makes a shallow copy. Both fields are immutable strings and cacheFlags is a primitive, so
     * the copy shares nothing mutable with the original.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
    }

    private FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel(com.facebook.groups.protocol.FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel$Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
    }

    /**
     * Returns the same value as getId, under the name the interface requires.
     */
    @Override
    @Nullable
    public java.lang.String getGroupId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchGroupGraphQLModels_GroupBasicModel_ParentGroupModelDeserializer.jsonFields;
    }

    /**
     * Reports Group, the same type that the group models holding this parent report.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Group;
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

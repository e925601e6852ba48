/*
 * Wraps a taggable activity's optional all-icons connection as a single child model, built from a
 * Builder, decoded from JSON, or restored from a Parcel, where the child travels as a nested
 * Parcelable. The child may be null: getAllIcons returns it unchanged and accept skips it. A
 * visitor walk enters this model, then the child and its icon nodes, and finishes here.
 */
package com.facebook.composer.minutiae.graphql;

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

@JsonDeserialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityIconsModelDeserializer.class)
@JsonSerialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityIconsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel implements Cloneable, MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityIcons {
    public static final Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel> CREATOR = new Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel>() {
        @Override
        public final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel createFromParcel(Parcel parcel) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel(parcel);
        }

        @Override
        public final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel[] newArray(int size) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel[size];
        }
    };
    public int cachedHash;
    @JsonProperty("all_icons")
    @Nullable
    final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel allIcons;

    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel() {
        this(new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$Builder());
    }

    @Nullable
    public final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel getAllIcons() {
        return this.allIcons;
    }

    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel(Parcel p) {
        this.cachedHash = 0;
        // writeParcelable records a null child as a marker, so a model saved without one comes
        // back with allIcons null; the child's class loader lets its creator be found.
        this.allIcons = (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel) p.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Passes the caller's flags on to the child so it writes under the same context.
        parcel.writeParcelable(this.allIcons, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone and the original share one allIcons instance.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$Builder builder) {
        this.cachedHash = 0;
        // Copied without a null check, unlike the child model's Builder constructor, which
        // substitutes an empty node list.
        this.allIcons = builder.allIcons;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityIconsModelDeserializer.FIELDS;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Reports TaggableActivity, while the child reports TaggableActivityAllIconsConnection.
        return GraphQLObjectType.ObjectType.TaggableActivity;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Descends only when visitModel returns true and a child exists; afterVisitModel here runs
        // either way, after the child has made its own afterVisitModel call.
        if (visitor.visitModel(this) && this.allIcons != null) {
            this.allIcons.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

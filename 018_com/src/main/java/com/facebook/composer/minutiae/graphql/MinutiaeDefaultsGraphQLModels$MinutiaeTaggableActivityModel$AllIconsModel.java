/*
 * Carries only the icon count of a taggable activity's all-icons connection, without any icon
 * list. Besides the Builder, JSON and Parcel paths, it converts to and from the full
 * GraphQLTaggableActivityAllIconsConnection model by copying just the count, and from() adapts any
 * implementation of the matching interface. The Parcel form is a single int. As a leaf, its
 * visitor walk calls visitModel and afterVisitModel on this model alone.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLTaggableActivityAllIconsConnection;
import com.facebook.graphql.model.GraphQLTaggableActivityAllIconsConnection$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityModel_AllIconsModelDeserializer.class)
@JsonSerialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityModel_AllIconsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel implements Cloneable, MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity$AllIcons {
    public static final Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel> CREATOR = new Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel>() {
        @Override
        public final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel createFromParcel(Parcel parcel) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel(parcel);
        }

        @Override
        public final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel[] newArray(int size) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel[size];
        }
    };
    public int cachedHash;
    /**
     * Primitive int, so it cannot be null; it holds whatever the Builder or the Parcel supplies.
     */
    @JsonProperty("count")
    final int count;

    /**
     * Delegates to the Builder constructor with a fresh Builder, so count takes the Builder's
     * starting value.
     */
    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel() {
        this(new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel$Builder());
    }

    @Deprecated
    public final GraphQLTaggableActivityAllIconsConnection toConnection() {
        // Only the count carries over: a model with count 5 yields a connection with count 5 and
        // every other field left as the connection Builder sets it.
        GraphQLTaggableActivityAllIconsConnection$Builder builder = new GraphQLTaggableActivityAllIconsConnection$Builder();
        builder.setCount(this.count);
        return builder.build();
    }

    @Deprecated
    @Nullable
    public static MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel fromConnection(@Nullable GraphQLTaggableActivityAllIconsConnection connection) {
        // A null connection maps to null rather than to an empty model; otherwise a new model is
        // built holding the connection's count.
        return connection == null ? null
                : new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel$Builder()
                .setCount(connection.getCount()).build();
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel(Parcel p) {
        this.cachedHash = 0;
        // The Parcel holds just this int, matching writeToParcel; any added field must be written
        // and read at the same position in both.
        this.count = p.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.count);
    }

    /**
     * Returns null for null input, and the same instance, not a copy, when given this class
     * already; any other implementation is rebuilt from its count, so one whose getCount returns 3
     * yields a new model with count 3.
     */
    public static MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel from(MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity$AllIcons icons) {
        MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel model;
        if (icons == null) {
            model = null;
        } else if (icons instanceof MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel) {
            model = (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel) icons;
        } else {
            MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel$Builder builder = new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel$Builder();
            builder.count = icons.getCount();
            model = builder.build();
        }
        return model;
    }

    @Override
    public final Object clone() {
        try {
            // Both fields are ints, so the shallow copy from Object.clone shares no objects with
            // the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Package-visible, unlike the private Parcel and no-argument constructors, so code elsewhere
     * in this package can build instances from a Builder.
     */
    MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel$Builder builder) {
        this.cachedHash = 0;
        this.count = builder.count;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityModel_AllIconsModelDeserializer.FIELDS;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Same object type as the icons model's AllIconsModel, which also carries the icon nodes.
        return GraphQLObjectType.ObjectType.TaggableActivityAllIconsConnection;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The boolean from visitModel is not checked because there are no children to skip.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erased cast: the original throwable leaves unchanged, whether checked or not.
        throw (T) thrown;
    }
}

/*
 * Wraps the all_terms connection of a taggable activity icon in an immutable, parcelable GraphQL
 * model. Its one child, an AllTermsModel, comes from a Builder, from JSON through the annotated
 * serializer pair, or from a Parcel, and it may be null. Visiting walks this model and then
 * descends into all_terms, which in turn walks its term nodes.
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

@JsonDeserialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityIconTermsModelDeserializer.class)
@JsonSerialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityIconTermsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel implements MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityIconTerms, Cloneable {
    /**
     * Android rebuilds instances through this creator, which delegates to the private parcel
     * constructor.
     */
    public static final Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel> CREATOR = new Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel>() {
        @Override
        public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel createFromParcel(Parcel source) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel(source);
        }

        @Override
        public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel[] newArray(int size) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel[size];
        }
    };
    public int modelState;
    @JsonProperty("all_terms")
    @Nullable
    final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel allTerms;

    /**
     * Builds from a fresh Builder, so allTerms starts at whatever a new Builder holds.
     */
    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel() {
        this(new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$Builder());
    }

    /**
     * Returns the same object as getAllTerms, typed as the AllTerms interface, so it can be null
     * too.
     */
    public final MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityIconTerms$AllTerms getAllTermsFields() {
        return getAllTerms();
    }

    @Nullable
    public final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel getAllTerms() {
        return this.allTerms;
    }

    /**
     * Takes allTerms from the builder by reference, with no copy and no null replacement.
     */
    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$Builder builder) {
        this.allTerms = builder.allTerms;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes the single child as a parcelable. The parcel constructor reads it back with the
     * AllTermsModel class loader, so both sides must stay in step.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.allTerms, flags);
    }

    /**
     * Shallow copy: both models share the same allTerms instance.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityIconTermsModelDeserializer.jsonFields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TaggableActivityIcon;
    }

    /**
     * Descends into allTerms only when visitModel returns true and the child exists;
     * afterVisitModel always closes the visit.
     */
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && this.allTerms != null) {
            this.allTerms.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    /**
     * The cast requires that the parcel holds an AllTermsModel or null at this position.
     */
    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel(Parcel in) {
        this.allTerms = (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel) in.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel.class.getClassLoader());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

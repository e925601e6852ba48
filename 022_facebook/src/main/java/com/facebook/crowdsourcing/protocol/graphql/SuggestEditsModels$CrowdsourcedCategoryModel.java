/*
 * Wraps one nullable page model, bound to the JSON key page, in a final field set at construction.
 * It is created by the generated Jackson deserializer, from a builder, from a Parcel, or by clone,
 * and its object type is always CrowdsourcedPlaceCategory. The parcel form is just the page
 * written as a nested Parcelable, so the page's own writeToParcel and Parcel constructor decide
 * its layout. A visitor descends into the page only after accepting this model.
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

@JsonDeserialize(using = SuggestEditsModels_CrowdsourcedCategoryModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_CrowdsourcedCategoryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$CrowdsourcedCategoryModel implements SuggestEditsInterfaces$CrowdsourcedCategory, Cloneable {
    /**
     * Lets Android rebuild the model and its nested page from a parcel; newArray just allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedCategoryModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedCategoryModel>() {
        @Override
        public SuggestEditsModels$CrowdsourcedCategoryModel createFromParcel(Parcel in) {
            return new SuggestEditsModels$CrowdsourcedCategoryModel(in);
        }

        @Override
        public SuggestEditsModels$CrowdsourcedCategoryModel[] newArray(int size) {
            return new SuggestEditsModels$CrowdsourcedCategoryModel[size];
        }
    };
    public int cachedHash = 0;
    @JsonProperty("page")
    @Nullable
    final SuggestEditsModels$CrowdsourcedCategoryModel$PageModel page;

    /**
     * The page comes from a fresh builder, so it is whatever that builder starts with.
     */
    private SuggestEditsModels$CrowdsourcedCategoryModel() {
        this(new SuggestEditsModels$CrowdsourcedCategoryModel$Builder());
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Skips the page when it is null or when visitModel returns false; afterVisitModel on this
        // model still runs afterward.
        if (visitor.visitModel(this) && this.page != null) {
            this.page.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    @Nullable
    public final SuggestEditsModels$CrowdsourcedCategoryModel$PageModel getPage() {
        return this.page;
    }
    @Nullable
    public final SuggestEditsInterfaces$CrowdsourcedCategory$Page getPageAsInterface() {
        // The same page object as getPage, exposed through its interface type.
        return getPage();
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.CrowdsourcedPlaceCategory;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Shared static map from the deserializer, identical for every instance.
        return SuggestEditsModels_CrowdsourcedCategoryModelDeserializer.jsonFieldMap;
    }

    private SuggestEditsModels$CrowdsourcedCategoryModel(Parcel in) {
        // Uses the page class's loader to resolve the name written by writeParcelable; a null page
        // round-trips as null.
        this.page = (SuggestEditsModels$CrowdsourcedCategoryModel$PageModel) in.readParcelable(SuggestEditsModels$CrowdsourcedCategoryModel$PageModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Writes the page's class name and content, delegating the layout to the page model
        // itself.
        out.writeParcelable(this.page, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone refers to the same page object as the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private SuggestEditsModels$CrowdsourcedCategoryModel(SuggestEditsModels$CrowdsourcedCategoryModel$Builder builder) {
        this.page = builder.page;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows the throwable without wrapping it; the return type only satisfies throw
        // sneakyThrow(...) in clone.
        throw (T) thrown;
    }
}

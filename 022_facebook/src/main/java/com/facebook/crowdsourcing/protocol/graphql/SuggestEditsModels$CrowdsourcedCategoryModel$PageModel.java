/*
 * Holds three nullable strings under the JSON keys id, name and url, with every field final once
 * construction ends. Values arrive through the generated Jackson deserializer, a builder, a
 * Parcel, or a copy made by clone. On a parcel the order is id, url, name, which differs from the
 * field declaration order and must match in both writeToParcel and the Parcel constructor. As a
 * visitor target it has no children, and its object type is always Page.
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

@JsonDeserialize(using = SuggestEditsModels_CrowdsourcedCategoryModel_PageModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_CrowdsourcedCategoryModel_PageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$CrowdsourcedCategoryModel$PageModel implements SuggestEditsInterfaces$CrowdsourcedCategory$Page, Cloneable {
    /**
     * Android's hook for rebuilding this model from a parcel produced by writeToParcel; newArray
     * returns null slots of the given size.
     */
    public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedCategoryModel$PageModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedCategoryModel$PageModel>() {
        @Override
        public SuggestEditsModels$CrowdsourcedCategoryModel$PageModel createFromParcel(Parcel in) {
            return new SuggestEditsModels$CrowdsourcedCategoryModel$PageModel(in);
        }

        @Override
        public SuggestEditsModels$CrowdsourcedCategoryModel$PageModel[] newArray(int size) {
            return new SuggestEditsModels$CrowdsourcedCategoryModel$PageModel[size];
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
     * Builds from an empty builder, so every field takes that builder's initial value.
     */
    private SuggestEditsModels$CrowdsourcedCategoryModel$PageModel() {
        this(new SuggestEditsModels$CrowdsourcedCategoryModel$PageModel$Builder());
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // No nested models exist here, so whether visitModel returns true changes nothing before
        // afterVisitModel.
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
        // Constant, independent of id, name or url.
        return GraphQLObjectType.ObjectType.Page;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Hands back the deserializer's single static map rather than a per-instance copy.
        return SuggestEditsModels_CrowdsourcedCategoryModel_PageModelDeserializer.jsonFieldMap;
    }

    private SuggestEditsModels$CrowdsourcedCategoryModel$PageModel(Parcel in) {
        // Must stay in step with writeToParcel (id, url, name); reading in declaration order
        // instead would assign the url to name.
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
            // Since the class implements Cloneable, Object.clone returns a field-by-field copy
            // that shares the String references.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private SuggestEditsModels$CrowdsourcedCategoryModel$PageModel(SuggestEditsModels$CrowdsourcedCategoryModel$PageModel$Builder builder) {
        this.id = builder.id;
        this.url = builder.url;
        this.name = builder.name;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so this rethrows the throwable untouched, checked or not.
        throw (T) thrown;
    }
}

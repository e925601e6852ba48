/*
 * Holds a preview template string and its ordered token models. Instances are built from a
 * builder, a Parcel, JSON or a GraphQLTaggableActivityPreviewTemplate. toGraphQL and fromGraphQL
 * convert the token list element by element with the two Function helpers, and copyOf rebuilds
 * each token of a foreign implementation through the token's copyOf. The builder constructor turns
 * a missing token list into an empty one, and getTemplateTokens also guards against null, so
 * callers always receive a list. accept visits each token only when visitModel returns true.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLTaggableActivityPreviewTemplate;
import com.facebook.graphql.model.GraphQLTaggableActivityPreviewTemplate$Builder;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = MinutiaeDefaultsGraphQLModels_MinutiaePreviewTemplateModelDeserializer.class)
@JsonSerialize(using = MinutiaeDefaultsGraphQLModels_MinutiaePreviewTemplateModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel implements MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate, Cloneable {
    /**
     * Android finds this factory by the name CREATOR when it reads instances from a Parcel.
     */
    public static final Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel> CREATOR = new MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$3();
    public int cachedHashCode = 0;
    @JsonProperty("template_string")
    @Nullable
    final String templateString;
    /**
     * Null only when it comes through the Parcel constructor; the builder constructor always
     * stores a list.
     */
    @JsonProperty("template_tokens")
    @Nullable
    final ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel> templateTokens;

    private MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel() {
        // Passes a fresh builder, whose token list the builder constructor then normalizes.
        this(new MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$Builder());
    }

    @Deprecated
    public GraphQLTaggableActivityPreviewTemplate toGraphQL() {
        GraphQLTaggableActivityPreviewTemplate$Builder builder = new GraphQLTaggableActivityPreviewTemplate$Builder();
        builder.setTemplateString(this.templateString);
        if (this.templateTokens != null) {
            builder.setTemplateTokens(ImmutableList.copyOf(Iterables.transform(this.templateTokens, new MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$1(this))));
        }
        return builder.build();
    }

    @Deprecated
    @Nullable
    public static MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel fromGraphQL(@Nullable GraphQLTaggableActivityPreviewTemplate model) {
        return model != null ? new MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$Builder().setTemplateString(model.getTemplateString()).setTemplateTokens(model.getTemplateTokens() != null ? ImmutableList.copyOf(Iterables.transform(model.getTemplateTokens(), new MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$2())) : null).build() : null;
    }

    @Override
    @Nullable
    public String getTemplateString() {
        return this.templateString;
    }

    @Override
    @Nonnull
    public ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel> getTemplateTokens() {
        return this.templateTokens == null ? ImmutableList.of() : this.templateTokens;
    }

    /**
     * Reads in the order writeToParcel writes, the string and then the list. The token class
     * loader lets readArrayList unparcel the TemplateTokensModel elements, and the helper wraps
     * the result as an ImmutableList.
     */
    MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel(Parcel in) {
        this.templateString = in.readString();
        this.templateTokens = ImmutableListHelper.toImmutableList(in.readArrayList(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.templateString);
        dest.writeList(this.templateTokens);
    }

    /**
     * A null input gives null, and an instance of this class is returned as the same object. For
     * any other implementation, each token is copied through TemplateTokensModel.copyOf, which
     * reuses tokens that are already models. An empty list yields an empty list, and a null
     * element makes the Guava builder throw on add.
     */
    public static MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel copyOf(MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate model) {
        if (model == null) {
            return null;
        }
        if (model instanceof MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel) {
            return (MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel) model;
        }
        MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$Builder builder = new MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$Builder();
        builder.templateString = model.getTemplateString();
        ImmutableList.Builder tokensBuilder = ImmutableList.builder();
        for (int i = 0; i < model.getTemplateTokens().size(); i++) {
            tokensBuilder.add(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel.copyOf((MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate$TemplateTokens) model.getTemplateTokens().get(i)));
        }
        builder.templateTokens = tokensBuilder.build();
        return builder.build();
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This null-to-empty substitution means every instance built from a builder has a list.
     */
    MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$Builder builder) {
        this.templateString = builder.templateString;
        if (builder.templateTokens == null) {
            this.templateTokens = ImmutableList.of();
        } else {
            this.templateTokens = builder.templateTokens;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return MinutiaeDefaultsGraphQLModels_MinutiaePreviewTemplateModelDeserializer.fields;
    }

    public GraphQLObjectType.ObjectType getGraphQLObjectType() {
        // Always reports the TaggableActivityPreviewTemplate object type.
        return GraphQLObjectType.ObjectType.TaggableActivityPreviewTemplate;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && this.templateTokens != null) {
            Iterator it = this.templateTokens.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable. The RuntimeException return type never
        // returns and only lets callers write throw.
        throw (T) thrown;
    }
}

/*
 * Holds one template token: its integer position and its token type. The model is built from a
 * builder, a Parcel, JSON or a GraphQLActivityTemplateToken, and it converts back through
 * toGraphQL. copyOf keeps an existing instance and rebuilds any other implementation from its two
 * getters. The token has no child models, so accept only calls the visitor's two callbacks.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLActivityTemplateTokenType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLActivityTemplateToken;
import com.facebook.graphql.model.GraphQLActivityTemplateToken$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = MinutiaeDefaultsGraphQLModels_MinutiaePreviewTemplateModel_TemplateTokensModelDeserializer.class)
@JsonSerialize(using = MinutiaeDefaultsGraphQLModels_MinutiaePreviewTemplateModel_TemplateTokensModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel implements MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate$TemplateTokens, Cloneable {
    public static final Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel> CREATOR = new MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel$1();
    public int cachedHashCode = 0;
    /**
     * The position is a primitive, so unlike tokenType it can never be null.
     */
    @JsonProperty("token_position")
    final int tokenPosition;
    @JsonProperty("token_type")
    @Nullable
    final GraphQLActivityTemplateTokenType tokenType;

    /**
     * Delegates to a fresh builder, so both fields start with the builder's initial values.
     */
    private MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel() {
        this(new MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel$Builder());
    }

    @Deprecated
    public GraphQLActivityTemplateToken toGraphQL() {
        GraphQLActivityTemplateToken$Builder builder = new GraphQLActivityTemplateToken$Builder();
        builder.setTokenPosition(this.tokenPosition);
        builder.setTokenType(this.tokenType);
        return builder.build();
    }

    @Deprecated
    @Nullable
    public static MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel fromGraphQL(@Nullable GraphQLActivityTemplateToken model) {
        return model == null ? null : new MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel$Builder().setTokenPosition(model.getTokenPosition()).setTokenType(model.getTokenType()).build();
    }

    @Override
    public int getTokenPosition() {
        return this.tokenPosition;
    }

    @Override
    @Nullable
    public GraphQLActivityTemplateTokenType getTokenType() {
        return this.tokenType;
    }

    /**
     * Reads in the same order writeToParcel writes, an int and then a Serializable. The enum type
     * travels through Java serialization.
     */
    MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel(Parcel in) {
        this.tokenPosition = in.readInt();
        this.tokenType = (GraphQLActivityTemplateTokenType) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tokenPosition);
        dest.writeSerializable(this.tokenType);
    }

    /**
     * A null input returns null, and an existing instance is returned as the same object. Any
     * other implementation is rebuilt from getTokenPosition and getTokenType.
     */
    public static MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel copyOf(MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate$TemplateTokens model) {
        if (model == null) {
            return null;
        }
        if (model instanceof MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel) {
            return (MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel) model;
        }
        MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel$Builder builder = new MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel$Builder();
        builder.tokenPosition = model.getTokenPosition();
        builder.tokenType = model.getTokenType();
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
     * Copies both builder values as they are; a null type stays null.
     */
    MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel$Builder builder) {
        this.tokenPosition = builder.tokenPosition;
        this.tokenType = builder.tokenType;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return MinutiaeDefaultsGraphQLModels_MinutiaePreviewTemplateModel_TemplateTokensModelDeserializer.fields;
    }

    public GraphQLObjectType.ObjectType getGraphQLObjectType() {
        // Always reports the ActivityTemplateToken object type.
        return GraphQLObjectType.ObjectType.ActivityTemplateToken;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable leave without a throws clause. The
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}

/*
 * Immutable value object for the overflow link of the info-review list: a URL, a prompt text model
 * and an icon model. It is filled from JSON by the annotated Jackson deserializer, from a Parcel
 * in the order writeToParcel writes it, or from a builder. The interface getters return the same
 * objects as the concretely typed getters ending in 2. accept passes the prompt and icon models,
 * but not the URL, to a GraphQLModelVisitor.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultIconFields;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultIconFieldsModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = TimelineInfoReviewGraphQLModels_InfoReviewOverflowLinkModelDeserializer.class)
@JsonSerialize(using = TimelineInfoReviewGraphQLModels_InfoReviewOverflowLinkModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel implements TimelineInfoReviewGraphQLInterfaces$InfoReviewOverflowLink, Cloneable {
    @JsonProperty("icon")
    @Nullable
    final CommonGraphQL2Models$DefaultIconFieldsModel icon;

    @JsonProperty("prompt")
    @Nullable
    final CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel prompt;

    @JsonProperty("url")
    @Nullable
    final String url;
    public int cachedHashCode = 0;

    /**
     * Parcelable factory that Android uses to rebuild this model; it delegates to the private
     * Parcel constructor.
     */
    public static final Parcelable.Creator<TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel> CREATOR = new Parcelable.Creator() {
        public final TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel createFromParcel(Parcel p) {
            return new TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel(p);
        }

        public final TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel[] newArray(int size) {
            return new TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel[size];
        }
    };

    /**
     * Interface-typed view of the prompt; it returns the same object as getPrompt2, or null when
     * no prompt was set.
     */
    @Override
    public final CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields getPrompt() {
        return getPrompt2();
    }

    @Override
    public final CommonGraphQL2Interfaces$DefaultIconFields getIcon() {
        return getIcon2();
    }

    /**
     * Delegates to the builder constructor with a fresh builder, so each field starts from that
     * builder's initial value.
     */
    private TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel() {
        this(new TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel$Builder());
    }

    @Override
    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Nullable
    public final CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel getPrompt2() {
        return this.prompt;
    }

    @Nullable
    public final CommonGraphQL2Models$DefaultIconFieldsModel getIcon2() {
        return this.icon;
    }

    /**
     * Must read url, then prompt, then icon, the same order writeToParcel uses. Swapping the two
     * nested reads would cast an icon model to a text model and fail.
     */
    private TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel(Parcel p) {
        this.url = p.readString();
        this.prompt = (CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel) p.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel.class.getClassLoader());
        this.icon = (CommonGraphQL2Models$DefaultIconFieldsModel) p.readParcelable(CommonGraphQL2Models$DefaultIconFieldsModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * A null prompt or icon is written as a null marker and reads back as null; flags are passed
     * through to the nested models.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.url);
        parcel.writeParcelable(this.prompt, flags);
        parcel.writeParcelable(this.icon, flags);
    }

    /**
     * Object.clone copies field references only, so the copy shares its prompt and icon models
     * with the original.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Copies the three builder fields unchanged, including nulls.
     */
    private TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel(TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel$Builder builder) {
        this.url = builder.url;
        this.prompt = builder.prompt;
        this.icon = builder.icon;
    }

    /**
     * Shared static field map from the deserializer; every instance returns the same map object.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return TimelineInfoReviewGraphQLModels_InfoReviewOverflowLinkModelDeserializer.jsonFields;
    }

    public final GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.TimelineInfoReviewOverflowLink;
    }

    /**
     * Descends into the prompt, then the icon, only when visitModel returns true, skipping null
     * ones. afterVisitModel is called in every case, so visitors can pair the two calls.
     */
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (this.prompt != null) {
                this.prompt.accept(visitor);
            }
            if (this.icon != null) {
                this.icon.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    // Throws the given throwable unchanged, without checked-exception wrapping.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased, unchecked cast rethrows any throwable without wrapping. The RuntimeException
        // return type lets clone end with a throw statement.
        throw (T) thrown;
    }
}

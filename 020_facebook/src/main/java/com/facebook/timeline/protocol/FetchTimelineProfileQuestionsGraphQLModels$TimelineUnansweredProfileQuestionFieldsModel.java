/*
 * Holds one unanswered profile question as an immutable value: a url, an optional logo and an
 * optional prompt call to action. It can be filled from a Builder, from JSON through the annotated
 * deserializer and serializer, or from an Android Parcel. writeToParcel and the Parcel constructor
 * must keep the same field order. accept lets a GraphQLModelVisitor walk the question and then its
 * non-null logo and prompt child models. The connection model in the next file holds a list of
 * these.
 */
package com.facebook.timeline.protocol;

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

@JsonDeserialize(using = FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel implements FetchTimelineProfileQuestionsGraphQLInterfaces$TimelineUnansweredProfileQuestionFields, Cloneable {
    /**
     * Rebuilds instances through the private Parcel constructor; newArray gives an array of the
     * requested size with every slot null.
     */
    public static final Parcelable.Creator<FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel>() {
        @Override
        public FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel createFromParcel(Parcel in) {
            return new FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel(in);
        }

        @Override
        public FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel[] newArray(int size) {
            return new FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel[size];
        }
    };
    /**
     * Starts at 0 and stays public and mutable, unlike the final data fields; clone copies its
     * current value along with the rest.
     */
    public int cachedFlags = 0;
    @JsonProperty("logo")
    @Nullable
    final FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$LogoModel logo;
    @JsonProperty("prompt_call_to_action")
    @Nullable
    final FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel promptCallToAction;
    @JsonProperty("url")
    @Nullable
    final String url;

    /**
     * Returns the same object as getLogo, typed as the logo interface, so callers written against
     * the interface get the concrete model.
     */
    public FetchTimelineProfileQuestionsGraphQLInterfaces$TimelineUnansweredProfileQuestionFields$Logo getLogoFields() {
        return getLogo();
    }

    public FetchTimelineProfileQuestionsGraphQLInterfaces$TimelineUnansweredProfileQuestionFields$PromptCallToAction getPromptCallToActionFields() {
        return getPromptCallToAction();
    }

    /**
     * Builds the model from a fresh Builder, so every field takes that Builder's starting value.
     */
    private FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel() {
        this(new FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$Builder());
    }

    @Nullable
    public FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$LogoModel getLogo() {
        return this.logo;
    }

    @Nullable
    public FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel getPromptCallToAction() {
        return this.promptCallToAction;
    }

    @Override
    @Nullable
    public String getUrl() {
        return this.url;
    }

    /**
     * Reads url, logo and promptCallToAction in exactly the order writeToParcel writes them;
     * swapping any two reads would misassign fields or fail on the parcel data. Each child is
     * resolved with its own model class's class loader.
     */
    private FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel(Parcel in) {
        this.url = in.readString();
        this.logo = (FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$LogoModel) in.readParcelable(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$LogoModel.class.getClassLoader());
        this.promptCallToAction = (FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel) in.readParcelable(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Reports no special contents, such as file descriptors, for this object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.url);
        // The flags argument i is passed through, so each child writes itself under the same
        // flags.
        parcel.writeParcelable(this.logo, i);
        parcel.writeParcelable(this.promptCallToAction, i);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone gives a shallow copy, so the copy shares the same url, logo and prompt
            // references. Because the class implements Cloneable, this call is expected to
            // succeed; any Throwable is passed on unchecked through rethrow.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$Builder builder) {
        this.url = builder.url;
        this.logo = builder.logo;
        this.promptCallToAction = builder.promptCallToAction;
    }

    /**
     * Returns the same shared field map as getJsonFields.
     */
    @Nonnull
    public Map<String, FbJsonField> getFieldMap() {
        return FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionFieldsModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Always ProfileQuestion, whatever the field values are.
        return GraphQLObjectType.ObjectType.ProfileQuestion;
    }

    @Override
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionFieldsModelDeserializer.jsonFieldMap;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true, and a null child is skipped.
        // afterVisitModel runs in every case, even when visitModel returned false.
        if (visitor.visitModel(this)) {
            if (this.logo != null) {
                this.logo.accept(visitor);
            }
            if (this.promptCallToAction != null) {
                this.promptCallToAction.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type is never produced; it only lets callers write throw
        // rethrow(t) so the compiler sees that branch end.
        throw (T) thrown;
    }
}

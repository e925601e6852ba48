/*
 * Immutable value object for one info-review item from GraphQL: title and subtitle text, an icon,
 * an optional profile question, a redirect URL, an item token, a session string, a review item
 * type, an expanded flag, and the object's type and id. Instances are built in three ways. The
 * annotated Jackson deserializer fills the fields from JSON properties, the Parcel constructor
 * reads them in the order writeToParcel writes them, and the builder constructor copies them from
 * a builder. Interface getters return the same nested objects as the concretely typed getters
 * ending in 2, and accept walks the four nested models with a GraphQLModelVisitor.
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
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = TimelineInfoReviewGraphQLModels_InfoReviewItemFragmentModelDeserializer.class)
@JsonSerialize(using = TimelineInfoReviewGraphQLModels_InfoReviewItemFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel implements TimelineInfoReviewGraphQLInterfaces$InfoReviewItemFragment, Cloneable {
    @JsonProperty("icon_image")
    @Nullable
    final CommonGraphQL2Models$DefaultIconFieldsModel iconImage;

    /**
     * Primitive, so it has no null state; in the Parcel form it travels as a single byte.
     */
    @JsonProperty("is_expanded")
    final boolean isExpanded;

    @JsonProperty("item_token")
    @Nullable
    final String itemToken;

    @JsonProperty("profile_question")
    @Nullable
    final ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel profileQuestion;

    @JsonProperty("redirect_url")
    @Nullable
    final String redirectUrl;

    @JsonProperty("session")
    @Nullable
    final String session;

    @JsonProperty("subtitle")
    @Nullable
    final CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel subtitle;

    @JsonProperty("timeline_review_item_type")
    @Nullable
    final String timelineReviewItemType;

    @JsonProperty("title")
    @Nullable
    final CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel title;

    /**
     * Filled from the __type__ JSON property and carried through the Parcel, but accept does not
     * visit it and getModelObjectType does not read it.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;

    @JsonProperty("id")
    @Nullable
    final String id;
    public int cachedHashCode = 0;

    /**
     * Android rebuilds instances and arrays through this CREATOR; createFromParcel hands the whole
     * Parcel to the private Parcel constructor.
     */
    public static final Parcelable.Creator<TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel> CREATOR = new Parcelable.Creator() {
        public final TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel createFromParcel(Parcel p) {
            return new TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel(p);
        }

        public final TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel[] newArray(int size) {
            return new TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel[size];
        }
    };

    /**
     * Returns the interface-typed view of the same title object that getTitle2 returns, so both
     * getters always hand back one shared instance or both null.
     */
    @Override
    public final CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields getTitle() {
        return getTitle2();
    }

    @Override
    public final CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields getSubtitle() {
        return getSubtitle2();
    }

    @Override
    public final CommonGraphQL2Interfaces$DefaultIconFields getIcon() {
        return getIconImage();
    }

    @Override
    public final ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment getProfileQuestion() {
        return getProfileQuestion2();
    }

    /**
     * Delegates to the builder constructor with a fresh builder, so each field takes whatever
     * initial value that builder holds.
     */
    private TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel() {
        this(new TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel$Builder());
    }

    @Override
    @Nullable
    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    @Override
    @Nullable
    public final String getItemToken() {
        return this.itemToken;
    }

    @Nullable
    public final String getSession() {
        return this.session;
    }

    @Override
    public final boolean isExpanded() {
        return this.isExpanded;
    }

    @Nullable
    public final CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel getTitle2() {
        return this.title;
    }

    @Nullable
    public final CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel getSubtitle2() {
        return this.subtitle;
    }

    @Nullable
    public final CommonGraphQL2Models$DefaultIconFieldsModel getIconImage() {
        return this.iconImage;
    }

    @Nullable
    public final ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel getProfileQuestion2() {
        return this.profileQuestion;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing the order on one
     * side only would shift every later value into the wrong field. Each nested model is read with
     * its own class's loader so that its CREATOR can be found.
     */
    private TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel(Parcel p) {
        this.graphqlObjectType = (GraphQLObjectType) p.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = p.readString();
        this.redirectUrl = p.readString();
        this.itemToken = p.readString();
        this.timelineReviewItemType = p.readString();
        this.session = p.readString();
        // Any byte other than 1 reads as false; writeToParcel writes only 1 or 0, so true
        // round-trips as 1 and false as 0.
        this.isExpanded = p.readByte() == 1;
        this.title = (CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel) p.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel.class.getClassLoader());
        this.subtitle = (CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel) p.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel.class.getClassLoader());
        this.iconImage = (CommonGraphQL2Models$DefaultIconFieldsModel) p.readParcelable(CommonGraphQL2Models$DefaultIconFieldsModel.class.getClassLoader());
        this.profileQuestion = (ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel) p.readParcelable(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records a null marker for a null nested model and readParcelable returns
     * null for it, so optional fields survive the round trip unchanged.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeString(this.id);
        parcel.writeString(this.redirectUrl);
        parcel.writeString(this.itemToken);
        parcel.writeString(this.timelineReviewItemType);
        parcel.writeString(this.session);
        parcel.writeByte((byte) (this.isExpanded ? 1 : 0));
        parcel.writeParcelable(this.title, i);
        parcel.writeParcelable(this.subtitle, i);
        parcel.writeParcelable(this.iconImage, i);
        parcel.writeParcelable(this.profileQuestion, i);
    }

    /**
     * Object.clone copies field references, so the clone shares its nested models and strings with
     * the original. Because the class implements Cloneable, CloneNotSupportedException is not
     * expected here.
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
     * Copies every builder field as is, nulls included; unlike the items connection model, no
     * empty default is substituted here.
     */
    private TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel(TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.id = builder.id;
        this.redirectUrl = builder.redirectUrl;
        this.itemToken = builder.itemToken;
        this.timelineReviewItemType = builder.timelineReviewItemType;
        this.session = builder.session;
        this.isExpanded = builder.isExpanded;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.iconImage = builder.iconImage;
        this.profileQuestion = builder.profileQuestion;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    /**
     * Returns the static map held by the deserializer class, so all instances share one map object
     * rather than each holding its own copy.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return TimelineInfoReviewGraphQLModels_InfoReviewItemFragmentModelDeserializer.jsonFields;
    }

    /**
     * Fixed for the class, so it stays TimelineInfoReviewItem even when graphqlObjectType is null
     * or holds another value.
     */
    public final GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.TimelineInfoReviewItem;
    }

    /**
     * Nested models are visited only when visitModel returns true, in the order title, subtitle,
     * icon image, profile question, skipping nulls. afterVisitModel runs either way.
     */
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (this.title != null) {
                this.title.accept(visitor);
            }
            if (this.subtitle != null) {
                this.subtitle.accept(visitor);
            }
            if (this.iconImage != null) {
                this.iconImage.accept(visitor);
            }
            if (this.profileQuestion != null) {
                this.profileQuestion.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    // Throws the given throwable unchanged, without checked-exception wrapping.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so nothing is checked at runtime. Declaring a
        // RuntimeException return lets callers write throw rethrow(th), which tells the compiler
        // the catch branch ends there.
        throw (T) thrown;
    }
}

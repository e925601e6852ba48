/*
 * Holds one reaction story read from GraphQL: an id, a unit type enum, colour and subtitle
 * strings, image and text-with-entities sub-models, an attachments connection and a list of action
 * models. Jackson reads and writes it through the deserializer and serializer classes named in its
 * annotations, and getJsonFields hands out that deserializer's field map. Android parcels carry it
 * through writeToParcel and the Parcel constructor, which must handle the fields in exactly the
 * same order. accept walks the fields for a GraphQLModelVisitor, and clone gives a shallow copy
 * whose sub-models are shared with the original.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLReactionUnitType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionStoryFragmentModelDeserializer.class)
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionStoryFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchReactionGraphQLModels$ReactionStoryFragmentModel implements Cloneable, FetchReactionGraphQLInterfaces$ReactionStoryFragment {
    /**
     * Returns the same object as getShowMoreAttachmentsPrompt, typed as the fields interface so
     * that callers working through the interface need not know the concrete model class.
     */
    public ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getShowMoreAttachmentsPromptFields() {
        return getShowMoreAttachmentsPrompt();
    }

    /**
     * Android's Parcelable contract requires this public static creator so the platform can
     * rebuild instances of this class from a Parcel.
     */
    public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionStoryFragmentModel> CREATOR = new FetchReactionGraphQLModels$ReactionStoryFragmentModel$1();
    /**
     * Read by getId, getIdentifier and accept, and it is the first value written to and read from
     * a parcel.
     */
    @JsonProperty("id")
    @Nullable
    String id;
    /**
     * Parcelled with writeSerializable and read back with readSerializable, so the cast in the
     * Parcel constructor relies on the writer having stored this same enum type.
     */
    @JsonProperty("unit_type")
    @Nullable
    GraphQLReactionUnitType unitType;
    @JsonProperty("primary_color")
    @Nullable
    String primaryColor;
    @JsonProperty("icon")
    @Nullable
    FetchReactionGraphQLModels$ReactionImageFieldsModel icon;
    @JsonProperty("message")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel message;
    @JsonProperty("summary")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel summary;
    /**
     * Exposed under two names, getReactionAttachments and getAttachments, which both return this
     * same object.
     */
    @JsonProperty("reaction_attachments")
    @Nullable
    FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel reactionAttachments;
    @JsonProperty("show_more_attachments_prompt")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel showMoreAttachmentsPrompt;
    /**
     * Starts as ImmutableList.of() rather than null, so a newly constructed object already holds a
     * list.
     */
    @JsonProperty("reaction_actions")
    @Nonnull
    ImmutableList<FetchReactionGraphQLModels$ReactionActionFieldsModel> reactionActions = ImmutableList.of();

    @JsonProperty("subtitle")
    @Nullable
    String subtitle;
    @JsonProperty("image")
    @Nullable
    FetchReactionGraphQLModels$ReactionImageFieldsModel image;
    @JsonProperty("header")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel header;
    @JsonProperty("footer")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel footer;

    /**
     * Leaves every field null except reactionActions, which already holds an empty list.
     */
    public FetchReactionGraphQLModels$ReactionStoryFragmentModel() {
    }

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    @Override
    @Nullable
    public GraphQLReactionUnitType getUnitType() {
        return this.unitType;
    }

    @Nullable
    public String getPrimaryColor() {
        return this.primaryColor;
    }

    @Nullable
    public FetchReactionGraphQLModels$ReactionImageFieldsModel getIcon() {
        return this.icon;
    }

    @Nullable
    public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel getMessage() {
        return this.message;
    }

    @Nullable
    public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel getSummary() {
        return this.summary;
    }

    @Nullable
    public FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel getReactionAttachments() {
        return this.reactionAttachments;
    }

    /** The attachments connection, under the fields interface's name. */
    @Override
    @Nullable
    public FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel getAttachments() {
        return this.reactionAttachments;
    }

    @Nullable
    public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel getShowMoreAttachmentsPrompt() {
        return this.showMoreAttachmentsPrompt;
    }

    @Override
    @Nullable
    public final String getSubtitle() {
        return subtitle;
    }

    @Override
    @Nullable
    public final FetchReactionGraphQLModels$ReactionImageFieldsModel getImage() {
        return image;
    }

    @Override
    @Nullable
    public final ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel getHeader() {
        return header;
    }

    @Override
    @Nullable
    public final ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel getFooter() {
        return footer;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel writes them; parcel data carries no
     * field names, so adding, removing or moving a field on one side only shifts every later read
     * onto the wrong value. Each readParcelable is given the class loader of the expected model so
     * the platform can find that class.
     */
    protected FetchReactionGraphQLModels$ReactionStoryFragmentModel(Parcel parcel) {
        this.id = parcel.readString();
        this.unitType = (GraphQLReactionUnitType) parcel.readSerializable();
        this.primaryColor = parcel.readString();
        this.icon = (FetchReactionGraphQLModels$ReactionImageFieldsModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionImageFieldsModel.class.getClassLoader());
        this.message = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel.class.getClassLoader());
        this.summary = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel.class.getClassLoader());
        this.reactionAttachments = (FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel.class.getClassLoader());
        this.showMoreAttachmentsPrompt = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class.getClassLoader());
        // readArrayList gives a plain list of action models, which is turned into an ImmutableList
        // to match the field's type.
        this.reactionActions = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchReactionGraphQLModels$ReactionActionFieldsModel.class.getClassLoader()));
        this.subtitle = parcel.readString();
        this.image = (FetchReactionGraphQLModels$ReactionImageFieldsModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionImageFieldsModel.class.getClassLoader());
        this.header = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel.class.getClassLoader());
        this.footer = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel.class.getClassLoader());
    }

    @Nonnull
    public ImmutableList<FetchReactionGraphQLModels$ReactionActionFieldsModel> getReactionActions() {
        // Guards against the field having been set to null after construction, so callers always
        // get a list they can iterate.
        if (this.reactionActions == null) {
            return ImmutableList.of();
        }
        return this.reactionActions;
    }

    @Override
    public int describeContents() {
        // No file descriptors are stored in the parcel, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the fields in the same order the Parcel constructor reads them; Parcel records a
        // null string or null parcelable so that it reads back as null. The flags are passed on to
        // every nested parcelable.
        parcel.writeString(this.id);
        parcel.writeSerializable(this.unitType);
        parcel.writeString(this.primaryColor);
        parcel.writeParcelable(this.icon, flags);
        parcel.writeParcelable(this.message, flags);
        parcel.writeParcelable(this.summary, flags);
        parcel.writeParcelable(this.reactionAttachments, flags);
        parcel.writeParcelable(this.showMoreAttachmentsPrompt, flags);
        // writeList stores each action model in turn, and the constructor reads them back with
        // readArrayList.
        parcel.writeList(this.reactionActions);
        parcel.writeString(this.subtitle);
        parcel.writeParcelable(this.image, flags);
        parcel.writeParcelable(this.header, flags);
        parcel.writeParcelable(this.footer, flags);
    }

    @Override
    @SneakyThrows
    public Object clone() {
        // Object.clone makes a shallow copy, so the clone shares its sub-models and the immutable
        // action list with this object. The class implements Cloneable, so the
        // CloneNotSupportedException that SneakyThrows lets through undeclared does not arise
        // here.
        return super.clone();
    }

    public String getIdentifier() {
        // Returns the same id value as getId.
        return this.id;
    }

    @Override
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, which is shared by every instance rather than
        // built for each object.
        return FetchReactionGraphQLModels_ReactionStoryFragmentModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // A fixed type tag: every instance reports ReactionStory, whatever its field values.
        return GraphQLObjectType.ObjectType.ReactionStory;
    }

    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // If visitModel returns false, the fields are skipped but afterVisitModel is still called,
        // so each visit is closed by its matching callback. Each call passes the JSON key, then
        // the Java field name, in the same field order the parcel uses.
        if (graphQLModelVisitor.visitModel(this)) {
            graphQLModelVisitor.visitStringField("id", "id", this.id, this);
            graphQLModelVisitor.visitEnumField("unit_type", "unitType", this.unitType, this);
            graphQLModelVisitor.visitStringField("primary_color", "primaryColor", this.primaryColor, this);
            graphQLModelVisitor.visitModelField("icon", "icon", this.icon, this);
            graphQLModelVisitor.visitModelField("message", "message", this.message, this);
            graphQLModelVisitor.visitModelField("summary", "summary", this.summary, this);
            graphQLModelVisitor.visitModelField("reaction_attachments", "reactionAttachments", this.reactionAttachments, this);
            graphQLModelVisitor.visitModelField("show_more_attachments_prompt", "showMoreAttachmentsPrompt", this.showMoreAttachmentsPrompt, this);
            graphQLModelVisitor.visitListField("reaction_actions", "reactionActions", this.reactionActions, this);
            graphQLModelVisitor.visitStringField("subtitle", "subtitle", this.subtitle, this);
            graphQLModelVisitor.visitModelField("image", "image", this.image, this);
            graphQLModelVisitor.visitModelField("header", "header", this.header, this);
            graphQLModelVisitor.visitModelField("footer", "footer", this.footer, this);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }
}

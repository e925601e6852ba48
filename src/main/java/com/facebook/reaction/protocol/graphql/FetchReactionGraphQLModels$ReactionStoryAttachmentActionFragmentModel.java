/*
 * Models one attachment action: a list of style enums, a text with entities, and optional group,
 * story, page, profile and related-user objects, set by Jackson or read from a Parcel.
 * writeToParcel lays out seven slots (styles, text, group, story, page, profile, relatedUsers),
 * and the Parcel constructor reads them back in that exact order, so a change to one side must be
 * mirrored on the other. Getters expose nested objects through interface types, and the two list
 * getters turn a null list into an empty ImmutableList. accept walks all seven fields for a
 * GraphQLModelVisitor.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLReactionStoryActionStyle;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * An action shown under a unit's attachments: its styles and text, and what it is about.
 */
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionStoryAttachmentActionFragmentModelSerializer.class)
@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionStoryAttachmentActionFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel implements FetchReactionGraphQLInterfaces$ReactionStoryAttachmentActionFragment, Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Creator that delegates to the Parcel constructor, which holds the read order.
   */
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel> CREATOR = new Parcelable.Creator<FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel>() {
    @Override
    public FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel createFromParcel(Parcel parcel) {
      return new FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel(parcel);
    }

    @Override
    public FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel[] newArray(int size) {
      return new FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel[size];
    }
  };
  /**
   * Null when the JSON omits styles; getStyles hides that by returning an empty list.
   */
  @JsonProperty("styles")
  @Nullable
  ImmutableList<GraphQLReactionStoryActionStyle> styles;

  /**
   * Stored as the concrete convertible model so that it can be parceled, while getText exposes
   * only the interface.
   */
  @JsonProperty("text")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel text;

  @JsonProperty("group")
  @Nullable
  FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$GroupModel group;

  @JsonProperty("story")
  @Nullable
  FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel story;

  @JsonProperty("page")
  @Nullable
  FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$PageModel page;

  @JsonProperty("profile")
  @Nullable
  FetchReactionGraphQLModels$ReactionProfileFieldsModel profile;

  /**
   * Elements are RelatedUsersModel instances, which are Parcelable and so can be written by
   * writeList.
   */
  @JsonProperty("related_users")
  @Nullable
  ImmutableList<FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$RelatedUsersModel> relatedUsers;

  public FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel() {
  }

  /**
   * Example: for JSON without styles the field is null, and this returns ImmutableList.of() with
   * size 0, so callers can loop without a null check.
   */
  @Nonnull
  public ImmutableList<GraphQLReactionStoryActionStyle> getStyles() {
    return styles == null ? ImmutableList.<GraphQLReactionStoryActionStyle>of() : styles;
  }

  @Nullable
  public ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getText() {
    return text;
  }

  /**
   * The group, story, page and profile getters return the stored model through its interface type,
   * and each may return null.
   */
  @Nullable
  public FetchReactionGraphQLInterfaces$ReactionStoryAttachmentActionFragment$Group getGroup() {
    return group;
  }

  @Nullable
  public FetchReactionGraphQLInterfaces$ReactionStoryAttachmentStoryFragment getStory() {
    return story;
  }

  @Nullable
  public FetchReactionGraphQLInterfaces$ReactionStoryAttachmentActionFragment$Page getPage() {
    return page;
  }

  @Nullable
  public FetchReactionGraphQLInterfaces$ReactionProfileFields getProfile() {
    return profile;
  }

  /**
   * Same null-to-empty rule as getStyles.
   */
  @Nonnull
  public ImmutableList<FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$RelatedUsersModel> getRelatedUsers() {
    return relatedUsers == null ? ImmutableList.<FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$RelatedUsersModel>of() : relatedUsers;
  }

  /**
   * Reads the seven slots in write order. Lists come back through readArrayList and are converted
   * with ImmutableListHelper.toImmutableList, and each nested model is read with its own class's
   * loader so that its creator can be found.
   */
  protected FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel(Parcel parcel) {
    this.styles = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLReactionStoryActionStyle.class.getClassLoader()));
    this.text = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class.getClassLoader());
    this.group = (FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$GroupModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$GroupModel.class.getClassLoader());
    this.story = (FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel.class.getClassLoader());
    this.page = (FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$PageModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$PageModel.class.getClassLoader());
    this.profile = (FetchReactionGraphQLModels$ReactionProfileFieldsModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionProfileFieldsModel.class.getClassLoader());
    this.relatedUsers = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$RelatedUsersModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Lists go through writeList and models through writeParcelable. The constructor pairs
    // readArrayList with the first and readParcelable with the second, so changing the kind of one
    // slot breaks the read.
    parcel.writeList(styles);
    parcel.writeParcelable(text, flags);
    parcel.writeParcelable(group, flags);
    parcel.writeParcelable(story, flags);
    parcel.writeParcelable(page, flags);
    parcel.writeParcelable(profile, flags);
    parcel.writeList(relatedUsers);
  }

  /**
   * Shallow copy: the lists and nested models are shared between the clone and the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchReactionGraphQLModels_ReactionStoryAttachmentActionFragmentModelDeserializer.fieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Lists are reported with visitListField and nested models with visitModelField, each with its
    // JSON key (such as related_users) next to its Java name (such as relatedUsers).
    // afterVisitModel runs whether or not visitModel returned true.
    if (visitor.visitModel(this)) {
      visitor.visitListField("styles", "styles", styles, this);
      visitor.visitModelField("text", "text", text, this);
      visitor.visitModelField("group", "group", group, this);
      visitor.visitModelField("story", "story", story, this);
      visitor.visitModelField("page", "page", page, this);
      visitor.visitModelField("profile", "profile", profile, this);
      visitor.visitListField("related_users", "relatedUsers", relatedUsers, this);
    }
    visitor.afterVisitModel(this);
  }
}

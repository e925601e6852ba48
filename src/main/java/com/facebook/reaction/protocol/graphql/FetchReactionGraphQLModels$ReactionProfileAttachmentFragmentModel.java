/*
 * Holds one profile entry inside a reaction attachment: its GraphQL object type, a
 * text-with-entities description and the profile's own fields. Jackson fills the three fields by
 * JSON key through the generated deserializer, and any of them may be null when the key is absent.
 * The same three fields are written to and read from an Android Parcel in one fixed order, and
 * accept walks them in that order for a GraphQLModelVisitor.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A profile a reaction attachment lists, with a line about it.
 */
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionProfileAttachmentFragmentModelSerializer.class)
@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionProfileAttachmentFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel implements FetchReactionGraphQLInterfaces$ReactionProfileAttachmentFragment, Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel> CREATOR = new Parcelable.Creator<FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel>() {
    @Override
    public FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel createFromParcel(Parcel parcel) {
      return new FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel(parcel);
    }

    @Override
    public FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel[] newArray(int size) {
      return new FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel[size];
    }
  };
  /**
   * Filled from the JSON key "__type__", which the visitor reports through its dedicated
   * object-type hook rather than as a plain model field.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;

  @JsonProperty("description")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel description;

  @JsonProperty("profile")
  @Nullable
  FetchReactionGraphQLModels$ReactionProfileFieldsModel profile;

  public FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel() {
  }

  @Nullable
  public GraphQLObjectType getObjectType() {
    return graphqlObjectType;
  }

  /**
   * The field holds the concrete convertible model, but callers only see it through the interface
   * type.
   */
  @Nullable
  public ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getDescription() {
    return description;
  }

  @Nullable
  public FetchReactionGraphQLInterfaces$ReactionProfileFields getProfile() {
    return profile;
  }

  /**
   * Reads type, description and profile in the same order writeToParcel writes them. Each read
   * passes the class loader of the expected model so the nested parcelable can be built; a null
   * written by writeParcelable comes back as null here.
   */
  protected FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel(Parcel parcel) {
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.description = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class.getClassLoader());
    this.profile = (FetchReactionGraphQLModels$ReactionProfileFieldsModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionProfileFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Each nested value goes through writeParcelable, which records a null marker for absent values,
   * so a missing description or profile survives the round trip as null.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeParcelable(description, flags);
    parcel.writeParcelable(profile, flags);
  }

  /**
   * Object.clone copies references only, so a clone shares its description and profile objects
   * with the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchReactionGraphQLModels_ReactionProfileAttachmentFragmentModelDeserializer.fieldsByJsonName;
  }

  /**
   * The children are visited only when visitModel returns true; afterVisitModel runs in both
   * cases. Each call passes the JSON key first and the Java field name second, for example
   * "__type__" and "graphqlObjectType".
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitModelField("description", "description", description, this);
      visitor.visitModelField("profile", "profile", profile, this);
    }
    visitor.afterVisitModel(this);
  }
}

/*
 * Holds the six preview templates of an activity and converts them in both directions with
 * GraphQLTaggableActivity. fromGraphQL maps each template through
 * MinutiaePreviewTemplateModel.fromGraphQL, and toGraphQL builds a new activity, setting only the
 * templates that are not null. The same six fields also travel through JSON by their snake_case
 * names, through a Parcel in declaration order, and through a GraphQLModelVisitor in accept. The
 * parcel reader and writer must keep the same order: fourth, fifth, sixth, first, second, third.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.model.GraphQLTaggableActivity;
import com.facebook.graphql.model.GraphQLTaggableActivity$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityPreviewTemplateFieldsModelSerializer.class)
@JsonDeserialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityPreviewTemplateFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel implements MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityPreviewTemplateFields, Cloneable {
  /**
   * createFromParcel rebuilds an instance through the protected Parcel constructor.
   */
  public static final Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel> CREATOR = new Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel>() {
    @Override
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel createFromParcel(Parcel parcel) {
      return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel(parcel);
    }

    @Override
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel[] newArray(int size) {
      return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel[size];
    }
  };
  @JsonProperty("fourth_preview_template")
  @Nullable
  MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel fourthPreviewTemplate;
  @JsonProperty("fifth_preview_template")
  @Nullable
  MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel fifthPreviewTemplate;
  @JsonProperty("sixth_preview_template")
  @Nullable
  MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel sixthPreviewTemplate;
  @JsonProperty("first_preview_template")
  @Nullable
  MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel firstPreviewTemplate;
  @JsonProperty("second_preview_template")
  @Nullable
  MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel secondPreviewTemplate;
  @JsonProperty("third_preview_template")
  @Nullable
  MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel thirdPreviewTemplate;

  /**
   * Leaves all six templates null; fromGraphQL starts from this state and then assigns each one.
   */
  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel() {
  }

  /** The preview templates of the activity; null for a null activity. */
  @Nullable
  public static MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel fromGraphQL(
      @Nullable GraphQLTaggableActivity activity) {
    // A null activity gives a null model rather than an empty one, so callers must check the
    // result.
    if (activity == null) {
      return null;
    }
    MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel model =
        new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel();
    // Each template goes through MinutiaePreviewTemplateModel.fromGraphQL on its own; the six
    // calls are independent and run first to sixth, unlike the declaration order.
    model.firstPreviewTemplate = MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.fromGraphQL(activity.getFirstPreviewTemplate());
    model.secondPreviewTemplate = MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.fromGraphQL(activity.getSecondPreviewTemplate());
    model.thirdPreviewTemplate = MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.fromGraphQL(activity.getThirdPreviewTemplate());
    model.fourthPreviewTemplate = MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.fromGraphQL(activity.getFourthPreviewTemplate());
    model.fifthPreviewTemplate = MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.fromGraphQL(activity.getFifthPreviewTemplate());
    model.sixthPreviewTemplate = MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.fromGraphQL(activity.getSixthPreviewTemplate());
    return model;
  }

  /**
   * Builds a fresh GraphQLTaggableActivity carrying only the six templates; every other activity
   * field is whatever the builder leaves unset. A template that is null here is not passed to the
   * builder, so a model with only firstPreviewTemplate set yields an activity with one template
   * set and the other five left at the builder's defaults.
   */
  public GraphQLTaggableActivity toGraphQL() {
    GraphQLTaggableActivity$Builder builder = new GraphQLTaggableActivity$Builder();
    // The null check is needed because toGraphQL is called on the template itself and would throw
    // on null.
    if (firstPreviewTemplate != null) {
      builder.setFirstPreviewTemplate(firstPreviewTemplate.toGraphQL());
    }
    if (secondPreviewTemplate != null) {
      builder.setSecondPreviewTemplate(secondPreviewTemplate.toGraphQL());
    }
    if (thirdPreviewTemplate != null) {
      builder.setThirdPreviewTemplate(thirdPreviewTemplate.toGraphQL());
    }
    if (fourthPreviewTemplate != null) {
      builder.setFourthPreviewTemplate(fourthPreviewTemplate.toGraphQL());
    }
    if (fifthPreviewTemplate != null) {
      builder.setFifthPreviewTemplate(fifthPreviewTemplate.toGraphQL());
    }
    if (sixthPreviewTemplate != null) {
      builder.setSixthPreviewTemplate(sixthPreviewTemplate.toGraphQL());
    }
    return builder.build();
  }

  /**
   * Getters return the stored template, or null where none was set.
   */
  @Override
  @Nullable
  public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel getFourthPreviewTemplate() {
    return fourthPreviewTemplate;
  }

  @Override
  @Nullable
  public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel getFifthPreviewTemplate() {
    return fifthPreviewTemplate;
  }

  @Override
  @Nullable
  public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel getSixthPreviewTemplate() {
    return sixthPreviewTemplate;
  }

  @Override
  @Nullable
  public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel getFirstPreviewTemplate() {
    return firstPreviewTemplate;
  }

  @Override
  @Nullable
  public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel getSecondPreviewTemplate() {
    return secondPreviewTemplate;
  }

  @Override
  @Nullable
  public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel getThirdPreviewTemplate() {
    return thirdPreviewTemplate;
  }

  /**
   * Reads the templates in the order writeToParcel writes them; reading first before fourth would
   * put each value in the wrong field without any error, since all six share one type and the
   * casts would still succeed.
   */
  protected MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel(Parcel parcel) {
    this.fourthPreviewTemplate = (MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel) parcel.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.class.getClassLoader());
    this.fifthPreviewTemplate = (MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel) parcel.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.class.getClassLoader());
    this.sixthPreviewTemplate = (MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel) parcel.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.class.getClassLoader());
    this.firstPreviewTemplate = (MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel) parcel.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.class.getClassLoader());
    this.secondPreviewTemplate = (MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel) parcel.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.class.getClassLoader());
    this.thirdPreviewTemplate = (MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel) parcel.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.class.getClassLoader());
  }

  /**
   * Returns 0, declaring no special contents such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * A null template is written as a null marker, which readParcelable turns back into null.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(fourthPreviewTemplate, flags);
    parcel.writeParcelable(fifthPreviewTemplate, flags);
    parcel.writeParcelable(sixthPreviewTemplate, flags);
    parcel.writeParcelable(firstPreviewTemplate, flags);
    parcel.writeParcelable(secondPreviewTemplate, flags);
    parcel.writeParcelable(thirdPreviewTemplate, flags);
  }

  /**
   * Shallow copy: the clone shares the six template instances.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the deserializer's shared static table, the same map for every instance.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityPreviewTemplateFieldsModelDeserializer.jsonFields;
  }

  /**
   * The six fields are reported only when visitModel returns true; afterVisitModel is called
   * either way.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("fourth_preview_template", "fourthPreviewTemplate", fourthPreviewTemplate, this);
      visitor.visitModelField("fifth_preview_template", "fifthPreviewTemplate", fifthPreviewTemplate, this);
      visitor.visitModelField("sixth_preview_template", "sixthPreviewTemplate", sixthPreviewTemplate, this);
      visitor.visitModelField("first_preview_template", "firstPreviewTemplate", firstPreviewTemplate, this);
      visitor.visitModelField("second_preview_template", "secondPreviewTemplate", secondPreviewTemplate, this);
      visitor.visitModelField("third_preview_template", "thirdPreviewTemplate", thirdPreviewTemplate, this);
    }
    visitor.afterVisitModel(this);
  }
}

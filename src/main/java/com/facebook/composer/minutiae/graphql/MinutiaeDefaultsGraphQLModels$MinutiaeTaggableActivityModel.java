/*
 * Represents one activity record with twenty fields that reach it three ways: Jackson fills them
 * by their snake_case JSON names through the annotated serializer and deserializer classes, the
 * builder constructor assigns them from a Builder, and the Parcel constructor reads them back from
 * what writeToParcel wrote. Getters return the stored values unchanged. accept walks a
 * GraphQLModelVisitor over every field in declaration order, and clone makes a shallow copy
 * through Object.clone. The Parcel constructor and writeToParcel must list the fields in the same
 * order with the same encodings, since a parcel carries no field names.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Jackson uses the named serializer and deserializer classes for this type, and getJsonFields
 * returns the field table held by that deserializer.
 */
@JsonSerialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityModelSerializer.class)
@JsonDeserialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel implements MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity, Cloneable {
  /**
   * Android's parcel code looks up CREATOR to rebuild instances; createFromParcel delegates to the
   * protected Parcel constructor.
   */
  public static final Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel> CREATOR = new Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel>() {
    @Override
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel createFromParcel(Parcel parcel) {
      return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel(parcel);
    }

    // Returns an array of the requested size with every slot null, as Parcelable.Creator expects
    // for typed array reads.
    @Override
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel[] newArray(int size) {
      return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel[size];
    }
  };
  /**
   * Each JSON name is the snake_case form of its field name; accept reports both forms, the JSON
   * name first.
   */
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("first_string")
  @Nullable
  String firstString;
  @JsonProperty("second_string")
  @Nullable
  String secondString;
  @JsonProperty("third_string")
  @Nullable
  String thirdString;
  @JsonProperty("fourth_string")
  @Nullable
  String fourthString;
  /**
   * A primitive flag stays false when the JSON omits it or the model comes from the no-argument
   * constructor.
   */
  @JsonProperty("first_flag")
  boolean firstFlag;
  @JsonProperty("second_flag")
  boolean secondFlag;
  @JsonProperty("third_flag")
  boolean thirdFlag;
  @JsonProperty("fourth_flag")
  boolean fourthFlag;
  @JsonProperty("large_icon_image")
  @Nullable
  MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel largeIconImage;
  @JsonProperty("glyph")
  @Nullable
  MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel glyph;
  /**
   * writeToParcel, the Parcel constructor and accept all follow this declaration order of fourth,
   * fifth, sixth, first, second, third; the two parcel methods must keep it identical.
   */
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
  @JsonProperty("all_icons")
  @Nullable
  MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel allIcons;
  @JsonProperty("present_participle")
  @Nullable
  String presentParticiple;
  @JsonProperty("accessibility_text")
  @Nullable
  String accessibilityText;

  /**
   * Leaves every reference field null and every flag false.
   */
  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel() {
  }

  /**
   * Assigns each of the twenty builder fields by reference, so nested models are shared with the
   * builder, while later reassignments of the builder's fields do not reach this instance.
   */
  MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder builder) {
    this.id = builder.id;
    this.firstString = builder.firstString;
    this.secondString = builder.secondString;
    this.thirdString = builder.thirdString;
    this.fourthString = builder.fourthString;
    this.firstFlag = builder.firstFlag;
    this.secondFlag = builder.secondFlag;
    this.thirdFlag = builder.thirdFlag;
    this.fourthFlag = builder.fourthFlag;
    this.largeIconImage = builder.largeIconImage;
    this.glyph = builder.glyph;
    this.fourthPreviewTemplate = builder.fourthPreviewTemplate;
    this.fifthPreviewTemplate = builder.fifthPreviewTemplate;
    this.sixthPreviewTemplate = builder.sixthPreviewTemplate;
    this.firstPreviewTemplate = builder.firstPreviewTemplate;
    this.secondPreviewTemplate = builder.secondPreviewTemplate;
    this.thirdPreviewTemplate = builder.thirdPreviewTemplate;
    this.allIcons = builder.allIcons;
    this.presentParticiple = builder.presentParticiple;
    this.accessibilityText = builder.accessibilityText;
  }

  /**
   * Getters return fields exactly as stored; a nullable one returns null when its source left it
   * out, and no default is substituted.
   */
  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public String getFirstString() {
    return firstString;
  }

  @Override
  @Nullable
  public String getSecondString() {
    return secondString;
  }

  @Override
  @Nullable
  public String getThirdString() {
    return thirdString;
  }

  @Override
  @Nullable
  public String getFourthString() {
    return fourthString;
  }

  /**
   * Reads false whenever the source never set the flag, since false is the primitive default.
   */
  @Override
  public boolean getFirstFlag() {
    return firstFlag;
  }

  @Override
  public boolean getSecondFlag() {
    return secondFlag;
  }

  @Override
  public boolean getThirdFlag() {
    return thirdFlag;
  }

  @Override
  public boolean getFourthFlag() {
    return fourthFlag;
  }

  @Override
  @Nullable
  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel getLargeIconImage() {
    return largeIconImage;
  }

  @Override
  @Nullable
  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel getGlyph() {
    return glyph;
  }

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

  @Override
  @Nullable
  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel getAllIcons() {
    return allIcons;
  }

  @Override
  @Nullable
  public String getPresentParticiple() {
    return presentParticiple;
  }

  @Override
  @Nullable
  public String getAccessibilityText() {
    return accessibilityText;
  }

  /**
   * Reads in exactly the order writeToParcel writes: five strings, four flag bytes, nine nested
   * parcelables, then two strings. Each nested model is loaded with its own class's loader, and
   * readParcelable gives null wherever writeToParcel wrote null.
   */
  protected MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel(Parcel parcel) {
    this.id = parcel.readString();
    this.firstString = parcel.readString();
    this.secondString = parcel.readString();
    this.thirdString = parcel.readString();
    this.fourthString = parcel.readString();
    // A flag is true only for byte 1, which is what writeToParcel writes for true; e.g. firstFlag
    // true goes out as 1 and reads back true, false goes out as 0 and reads back false.
    this.firstFlag = parcel.readByte() == 1;
    this.secondFlag = parcel.readByte() == 1;
    this.thirdFlag = parcel.readByte() == 1;
    this.fourthFlag = parcel.readByte() == 1;
    this.largeIconImage = (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel) parcel.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel.class.getClassLoader());
    this.glyph = (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel) parcel.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel.class.getClassLoader());
    this.fourthPreviewTemplate = (MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel) parcel.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.class.getClassLoader());
    this.fifthPreviewTemplate = (MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel) parcel.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.class.getClassLoader());
    this.sixthPreviewTemplate = (MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel) parcel.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.class.getClassLoader());
    this.firstPreviewTemplate = (MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel) parcel.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.class.getClassLoader());
    this.secondPreviewTemplate = (MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel) parcel.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.class.getClassLoader());
    this.thirdPreviewTemplate = (MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel) parcel.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.class.getClassLoader());
    this.allIcons = (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel) parcel.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel.class.getClassLoader());
    this.presentParticiple = parcel.readString();
    this.accessibilityText = parcel.readString();
  }

  /**
   * Returns 0, declaring no special contents such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes twenty values in a fixed order, with no names or count; any change here needs the same
   * change in the Parcel constructor, or every later field is read from the wrong position. The
   * flags argument is passed on to each nested writeParcelable.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(firstString);
    parcel.writeString(secondString);
    parcel.writeString(thirdString);
    parcel.writeString(fourthString);
    // Each boolean goes out as one byte, 1 for true and 0 for false, matching the == 1 test on
    // read.
    parcel.writeByte((byte) (firstFlag ? 1 : 0));
    parcel.writeByte((byte) (secondFlag ? 1 : 0));
    parcel.writeByte((byte) (thirdFlag ? 1 : 0));
    parcel.writeByte((byte) (fourthFlag ? 1 : 0));
    parcel.writeParcelable(largeIconImage, flags);
    parcel.writeParcelable(glyph, flags);
    parcel.writeParcelable(fourthPreviewTemplate, flags);
    parcel.writeParcelable(fifthPreviewTemplate, flags);
    parcel.writeParcelable(sixthPreviewTemplate, flags);
    parcel.writeParcelable(firstPreviewTemplate, flags);
    parcel.writeParcelable(secondPreviewTemplate, flags);
    parcel.writeParcelable(thirdPreviewTemplate, flags);
    parcel.writeParcelable(allIcons, flags);
    parcel.writeString(presentParticiple);
    parcel.writeString(accessibilityText);
  }

  /**
   * Object.clone gives a shallow copy: the clone shares the same strings and nested model
   * instances.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the deserializer's static table, so every instance returns the same map.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityModelDeserializer.jsonFields;
  }

  /**
   * Fields are reported only when visitModel returns true, each with its JSON name, field name,
   * value and this model as owner; afterVisitModel runs in both cases, so the visitor gets the
   * closing call even when it skips the fields.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("first_string", "firstString", firstString, this);
      visitor.visitStringField("second_string", "secondString", secondString, this);
      visitor.visitStringField("third_string", "thirdString", thirdString, this);
      visitor.visitStringField("fourth_string", "fourthString", fourthString, this);
      visitor.visitBooleanField("first_flag", "firstFlag", firstFlag, this);
      visitor.visitBooleanField("second_flag", "secondFlag", secondFlag, this);
      visitor.visitBooleanField("third_flag", "thirdFlag", thirdFlag, this);
      visitor.visitBooleanField("fourth_flag", "fourthFlag", fourthFlag, this);
      // Nested models are passed to visitModelField whether or not they are null; these calls do
      // not descend into them.
      visitor.visitModelField("large_icon_image", "largeIconImage", largeIconImage, this);
      visitor.visitModelField("glyph", "glyph", glyph, this);
      visitor.visitModelField("fourth_preview_template", "fourthPreviewTemplate", fourthPreviewTemplate, this);
      visitor.visitModelField("fifth_preview_template", "fifthPreviewTemplate", fifthPreviewTemplate, this);
      visitor.visitModelField("sixth_preview_template", "sixthPreviewTemplate", sixthPreviewTemplate, this);
      visitor.visitModelField("first_preview_template", "firstPreviewTemplate", firstPreviewTemplate, this);
      visitor.visitModelField("second_preview_template", "secondPreviewTemplate", secondPreviewTemplate, this);
      visitor.visitModelField("third_preview_template", "thirdPreviewTemplate", thirdPreviewTemplate, this);
      visitor.visitModelField("all_icons", "allIcons", allIcons, this);
      visitor.visitStringField("present_participle", "presentParticiple", presentParticiple, this);
      visitor.visitStringField("accessibility_text", "accessibilityText", accessibilityText, this);
    }
    visitor.afterVisitModel(this);
  }
}

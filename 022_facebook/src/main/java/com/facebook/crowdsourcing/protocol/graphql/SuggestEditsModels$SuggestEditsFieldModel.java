/*
 * Describes one section of a suggest-edits form. It holds the section's type, its prompt and
 * placeholder strings (including street, city and zip variants), a nested crowdsourced field and
 * an options connection. The builder constructor and the Parcel constructor each set the same
 * eleven values, JSON uses the deserializer's field map, and writeToParcel writes the values back.
 * Parcel data is positional, so the reads and the writes must match one for one. In a visitor walk
 * the section reports itself, then descends into the crowdsourced field and then the options,
 * whose edges lead on to option nodes.
 */
package com.facebook.crowdsourcing.protocol.graphql;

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

/**
 * A section of suggestable edits.
 */
@JsonDeserialize(using = SuggestEditsModels_SuggestEditsFieldModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_SuggestEditsFieldModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$SuggestEditsFieldModel implements Cloneable, SuggestEditsInterfaces$SuggestEditsField {
  /**
   * Read and written as field_type; like every nullable field below, it is null when the response
   * leaves it out.
   */
  @JsonProperty("field_type")
  @Nullable
  final String fieldType;
  @JsonProperty("add_text")
  @Nullable
  final String addText;
  @JsonProperty("placeholder_text")
  @Nullable
  final String placeholderText;
  @JsonProperty("add_street_text")
  @Nullable
  final String addStreetText;
  @JsonProperty("add_city_text")
  @Nullable
  final String addCityText;
  @JsonProperty("add_zip_text")
  @Nullable
  final String addZipText;
  @JsonProperty("street_placeholder_text")
  @Nullable
  final String streetPlaceholderText;
  @JsonProperty("city_placeholder_text")
  @Nullable
  final String cityPlaceholderText;
  @JsonProperty("zip_placeholder_text")
  @Nullable
  final String zipPlaceholderText;
  /**
   * Parceled through its own CREATOR, and also returned, typed as the interface, by
   * asCrowdsourcedField.
   */
  @JsonProperty("crowdsourced_field")
  @Nullable
  final SuggestEditsModels$CrowdsourcedFieldModel crowdsourcedField;
  @JsonProperty("options")
  @Nullable
  final SuggestEditsModels$SuggestEditsFieldModel$OptionsModel options;

  private SuggestEditsModels$SuggestEditsFieldModel() {
    this(new SuggestEditsModels$SuggestEditsFieldModel$Builder());
  }

  @Override
  @Nullable
  public String getFieldType() {
    return fieldType;
  }

  @Override
  @Nullable
  public String getAddText() {
    return addText;
  }

  @Override
  @Nullable
  public String getPlaceholderText() {
    return placeholderText;
  }

  @Override
  @Nullable
  public String getStreetPlaceholderText() {
    return streetPlaceholderText;
  }

  @Override
  @Nullable
  public String getCityPlaceholderText() {
    return cityPlaceholderText;
  }

  @Override
  @Nullable
  public String getZipPlaceholderText() {
    return zipPlaceholderText;
  }

  @Nullable
  public SuggestEditsModels$CrowdsourcedFieldModel getCrowdsourcedField() {
    return crowdsourcedField;
  }

  private SuggestEditsModels$SuggestEditsFieldModel(Parcel parcel) {
    // Reads nine strings in write order, then the two nested models; any other order shifts values
    // into the wrong fields, so swapping the first two reads would put add_text into fieldType.
    fieldType = parcel.readString();
    addText = parcel.readString();
    placeholderText = parcel.readString();
    addStreetText = parcel.readString();
    addCityText = parcel.readString();
    addZipText = parcel.readString();
    streetPlaceholderText = parcel.readString();
    cityPlaceholderText = parcel.readString();
    zipPlaceholderText = parcel.readString();
    // Each nested model needs its own class loader so Parcel can find that type's CREATOR; a
    // written null comes back as null.
    crowdsourcedField = parcel.readParcelable(SuggestEditsModels$CrowdsourcedFieldModel.class.getClassLoader());
    options = parcel.readParcelable(SuggestEditsModels$SuggestEditsFieldModel$OptionsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(fieldType);
    parcel.writeString(addText);
    parcel.writeString(placeholderText);
    parcel.writeString(addStreetText);
    parcel.writeString(addCityText);
    parcel.writeString(addZipText);
    parcel.writeString(streetPlaceholderText);
    parcel.writeString(cityPlaceholderText);
    parcel.writeString(zipPlaceholderText);
    // The nested models go last, after the nine strings, matching the reads in the Parcel
    // constructor.
    parcel.writeParcelable(crowdsourcedField, flags);
    parcel.writeParcelable(options, flags);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone shares crowdsourcedField and options with the original.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public static final Parcelable.Creator<SuggestEditsModels$SuggestEditsFieldModel> CREATOR =
      new Parcelable.Creator<SuggestEditsModels$SuggestEditsFieldModel>() {
        @Override
        public SuggestEditsModels$SuggestEditsFieldModel createFromParcel(Parcel parcel) {
          return new SuggestEditsModels$SuggestEditsFieldModel(parcel);
        }

        @Override
        public SuggestEditsModels$SuggestEditsFieldModel[] newArray(int size) {
          return new SuggestEditsModels$SuggestEditsFieldModel[size];
        }
      };

  /**
   * Not parceled, so CREATOR always rebuilds a model with 0 here, while clone keeps the current
   * value.
   */
  public int flags = 0;

  /**
   * Copies the builder's values as they are, with no defaults; OptionsModel, by contrast, replaces
   * a null edge list with an empty one.
   */
  private SuggestEditsModels$SuggestEditsFieldModel(SuggestEditsModels$SuggestEditsFieldModel$Builder builder) {
    this.fieldType = builder.fieldType;
    this.addText = builder.addText;
    this.placeholderText = builder.placeholderText;
    this.addStreetText = builder.addStreetText;
    this.addCityText = builder.addCityText;
    this.addZipText = builder.addZipText;
    this.streetPlaceholderText = builder.streetPlaceholderText;
    this.cityPlaceholderText = builder.cityPlaceholderText;
    this.zipPlaceholderText = builder.zipPlaceholderText;
    this.crowdsourcedField = builder.crowdsourcedField;
    this.options = builder.options;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return SuggestEditsModels_SuggestEditsFieldModelDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.SuggestEditsFieldSection;
  }

  /**
   * Visits this model, then its crowdsourced field and options if the visitor asks to descend.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // crowdsourcedField is walked before options, so a visitor sees that field's subtree first.
      if (this.crowdsourcedField != null) {
        this.crowdsourcedField.accept(visitor);
      }
      if (this.options != null) {
        this.options.accept(visitor);
      }
    }
    // Runs whether or not visitModel allowed descent.
    visitor.afterVisitModel(this);
  }

  @Override
  public SuggestEditsInterfaces$CrowdsourcedField asCrowdsourcedField() {
    // Returns the same object as getCrowdsourcedField, null included, typed as the interface.
    return getCrowdsourcedField();
  }

  // Rethrows any throwable without it having to be declared.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so the throwable propagates as itself; declaring RuntimeException as the return
    // type lets clone end with a throw statement.
    throw (T) thrown;
  }
}

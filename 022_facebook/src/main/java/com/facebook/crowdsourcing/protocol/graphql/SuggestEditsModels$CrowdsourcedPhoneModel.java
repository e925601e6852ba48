/*
 * Immutable holder for one nullable text string, built from a builder, a Parcel or JSON through
 * the annotated deserializer. The string passes through a Parcel with writeString and readString,
 * and a null comes back as null. accept reports the model to a visitor with nothing beneath it.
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
 * Model for the CrowdsourcedPhone type.
 */
@JsonDeserialize(using = SuggestEditsModels_CrowdsourcedPhoneModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_CrowdsourcedPhoneModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$CrowdsourcedPhoneModel implements SuggestEditsInterfaces$CrowdsourcedPhone,
    Cloneable {

  /**
   * Reflection entry point for unparceling. createFromParcel delegates to the private Parcel
   * constructor, and newArray returns a null-filled array of the requested size.
   */
  public final static Parcelable.Creator<SuggestEditsModels$CrowdsourcedPhoneModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedPhoneModel>() {
    @Override
    public SuggestEditsModels$CrowdsourcedPhoneModel createFromParcel(Parcel parcel) {
      return new SuggestEditsModels$CrowdsourcedPhoneModel(parcel);
    }

    @Override
    public SuggestEditsModels$CrowdsourcedPhoneModel[] newArray(int size) {
      return new SuggestEditsModels$CrowdsourcedPhoneModel[size];
    }
  };

  public int hashCache = 0;
  @Nullable
  @JsonProperty("text")
  final String text;

  /**
   * Delegates to a fresh builder, so text takes that builder's default value.
   */
  private SuggestEditsModels$CrowdsourcedPhoneModel() {
    this(new SuggestEditsModels$CrowdsourcedPhoneModel$Builder());
  }

  /**
   * Reads the single string written by writeToParcel. A stored null stays null.
   */
  private SuggestEditsModels$CrowdsourcedPhoneModel(Parcel p) {
    this.text = p.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.text);
  }

  @Override
  public Object clone() {
    // Shallow copy. The class is Cloneable, so Object.clone succeeds, and sneakyThrow passes any
    // other throwable on unchecked.
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  private SuggestEditsModels$CrowdsourcedPhoneModel(SuggestEditsModels$CrowdsourcedPhoneModel$Builder builder) {
    this.text = builder.text;

  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return SuggestEditsModels_CrowdsourcedPhoneModelDeserializer.jsonFieldMap;
  }

  /**
   * Reports the CrowdsourcedPagePhone type whatever the text holds.
   */
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.CrowdsourcedPagePhone;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Leaf model: the result of visitModel is ignored, and afterVisitModel follows at once.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erased cast: the original throwable is rethrown unchanged, and the inferred RuntimeException
    // type lets a checked exception pass undeclared.
    throw (T) thrown;
  }
}

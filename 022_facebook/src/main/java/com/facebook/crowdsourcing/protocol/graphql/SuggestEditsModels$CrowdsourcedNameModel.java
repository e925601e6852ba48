/*
 * Immutable holder for one nullable text string, built from a builder, a Parcel or JSON through
 * the annotated deserializer. The string passes through a Parcel with writeString and readString,
 * which keep a null as null. accept reports the model to a visitor as a leaf.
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
 * Model for the CrowdsourcedName type.
 */
@JsonDeserialize(using = SuggestEditsModels_CrowdsourcedNameModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_CrowdsourcedNameModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$CrowdsourcedNameModel implements SuggestEditsInterfaces$CrowdsourcedName,
    Cloneable {

  /**
   * Reflection entry point for unparceling. createFromParcel delegates to the private Parcel
   * constructor, and newArray returns a null-filled array of the given size.
   */
  public final static Parcelable.Creator<SuggestEditsModels$CrowdsourcedNameModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedNameModel>() {
    @Override
    public SuggestEditsModels$CrowdsourcedNameModel createFromParcel(Parcel parcel) {
      return new SuggestEditsModels$CrowdsourcedNameModel(parcel);
    }

    @Override
    public SuggestEditsModels$CrowdsourcedNameModel[] newArray(int size) {
      return new SuggestEditsModels$CrowdsourcedNameModel[size];
    }
  };

  public int hashCache = 0;
  @Nullable
  @JsonProperty("text")
  final String text;

  /**
   * Delegates to a fresh builder, so text takes whatever that builder holds by default.
   */
  private SuggestEditsModels$CrowdsourcedNameModel() {
    this(new SuggestEditsModels$CrowdsourcedNameModel$Builder());
  }

  /**
   * The only field, so the order cannot go wrong. A null written by writeToParcel reads back as
   * null.
   */
  private SuggestEditsModels$CrowdsourcedNameModel(Parcel p) {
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
    // Shallow copy through Object.clone. Because the class is Cloneable,
    // CloneNotSupportedException does not arise here.
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  private SuggestEditsModels$CrowdsourcedNameModel(SuggestEditsModels$CrowdsourcedNameModel$Builder builder) {
    this.text = builder.text;

  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return SuggestEditsModels_CrowdsourcedNameModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Reports the CrowdsourcedPageName type whatever the text holds.
    return GraphQLObjectType.ObjectType.CrowdsourcedPageName;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // No children, so the result of visitModel is not checked before the after-visit.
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

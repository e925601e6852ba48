/*
 * Holds a gift coupon's four nullable strings, set from JSON, from defaults or from a Parcel, and
 * passes them to a GraphQLModelVisitor as string fields. writeToParcel writes description, id,
 * ineligibility reason and URL in that order, and the Parcel constructor reads them back in the
 * same order. CREATOR builds the concrete GraphQLGiftCoupon, and clone makes a shallow copy.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLGiftCoupon implements
  Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

  @JsonProperty("description")
  @Nullable
  public final String description;

  @JsonProperty("id")
  @Nullable
  public final String id;

  @JsonProperty("ineligibility_reason")
  @Nullable
  public final String ineligibilityReason;

  @JsonProperty("url")
  @Nullable
  public final String urlString;


  /**
   * Can return null, for example on an instance built by the no-argument constructor.
   */
  @Nullable
  public String getId() {
    return this.id;
  }

  private @Nullable GraphQLNode node = null;
  private @Nullable GraphQLEntity entity = null;

  public @Nonnull
  Map<String, FbJsonField> getJsonFields() {
    return GraphQLGiftCouponDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.GiftCoupon;
  }

  /**
   * Fields are visited only if visitModel accepts this model. afterVisitModel is called in every case.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("description", "description", description, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("ineligibility_reason", "ineligibilityReason", ineligibilityReason, this);
      visitor.visitStringField("url", "urlString", urlString, this);
    }
    visitor.afterVisitModel(this);
  }

  /**
   * Every field starts as null; there are no primitive fields that need other defaults.
   */
  public GeneratedGraphQLGiftCoupon() {
    this.description = null;
    this.id = null;
    this.ineligibilityReason = null;
    this.urlString = null;
  }

  @Override
  public Object clone() {
    // Object.clone copies the four string references; since strings are immutable, the copy
    // behaves independently.
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw GeneratedGraphQLGiftCoupon.<RuntimeException>sneakyThrow(e);
    }
  }

  // Rethrows the given throwable unchanged, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure turns the cast into a no-op, so the checked exception leaves unchanged while the
    // compiler treats it as unchecked.
    throw (T) thrown;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLGiftCoupon> CREATOR = new Parcelable.Creator<GraphQLGiftCoupon>() {
    @Override
    public GraphQLGiftCoupon createFromParcel(Parcel source) {
      return new GraphQLGiftCoupon(source);
    }

    @Override
    public GraphQLGiftCoupon[] newArray(int size) {
      return new GraphQLGiftCoupon[size];
    }
  };

  protected GeneratedGraphQLGiftCoupon(Parcel in) {
    // Each readString pairs with the writeString at the same position; because all four slots are
    // strings, a mismatch would not throw but would put values into the wrong fields.
    this.description = in.readString();
    this.id = in.readString();
    this.ineligibilityReason = in.readString();
    this.urlString = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.description);
    dest.writeString(this.id);
    dest.writeString(this.ineligibilityReason);
    dest.writeString(this.urlString);
  }
}

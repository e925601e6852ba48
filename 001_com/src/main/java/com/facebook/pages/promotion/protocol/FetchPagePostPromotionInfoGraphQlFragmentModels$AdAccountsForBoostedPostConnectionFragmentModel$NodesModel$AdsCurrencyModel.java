/*
 * Immutable model of a currency quantity: a double amount, an integer amount-with-offset, an
 * integer offset and a nullable currency string. It is filled from a Builder, from JSON through
 * the annotated serializer and deserializer, or from an Android Parcel. For a Parcel round trip
 * through CREATOR to restore the same values, writeToParcel and the Parcel constructor must agree
 * on field order. toGraphQLCurrencyQuantity copies all four fields into a GraphQLCurrencyQuantity,
 * and NodesModel calls it when converting an ad account. accept visits only this model, because it
 * holds no child models.
 */
package com.facebook.pages.promotion.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLCurrencyQuantity;
import com.facebook.graphql.model.GraphQLCurrencyQuantity$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using=FetchPagePostPromotionInfoGraphQlFragmentModels_AdAccountsForBoostedPostConnectionFragmentModel_NodesModel_AdsCurrencyModelDeserializer.class)
@JsonSerialize(using=FetchPagePostPromotionInfoGraphQlFragmentModels_AdAccountsForBoostedPostConnectionFragmentModel_NodesModel_AdsCurrencyModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel
  implements FetchPagePostPromotionInfoGraphQlFragmentInterfaces$AdAccountsForBoostedPostConnectionFragment$Nodes$AdsCurrency, Cloneable
{
  /**
   * Android looks up this static field to rebuild instances that writeToParcel wrote.
   */
  public static final Parcelable.Creator<FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel> CREATOR = new FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel$1();
  
  @JsonProperty("amount")
  final double amount;
  
  @JsonProperty("amount_with_offset")
  final int amountWithOffset;
  
  @JsonProperty("currency")
  @Nullable
  final String currency;
  
  @JsonProperty("offset")
  final int offset;
  
  /**
   * Delegates to the Builder constructor with a fresh Builder, so each field takes whatever value
   * a new Builder holds.
   */
  private FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel()
  {
    this(new FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel$Builder());
  }
  
  /**
   * Reads in the same order writeToParcel writes: currency, offset, amountWithOffset, amount. Both
   * offset and amountWithOffset are ints, so swapping those two reads would not fail at runtime
   * and would silently exchange their values.
   */
  FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel(Parcel parcel)
  {
    this.currency = parcel.readString();
    this.offset = parcel.readInt();
    this.amountWithOffset = parcel.readInt();
    this.amount = parcel.readDouble();
  }
  
  private FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel$Builder builder)
  {
    this.currency = builder.currency;
    this.offset = builder.offset;
    this.amountWithOffset = builder.amountWithOffset;
    this.amount = builder.amount;
  }
  
  /**
   * Copies the four fields one to one into a new GraphQLCurrencyQuantity; a null currency is
   * passed through unchanged.
   */
  @Deprecated
  public GraphQLCurrencyQuantity toGraphQLCurrencyQuantity()
  {
    GraphQLCurrencyQuantity$Builder builder = new GraphQLCurrencyQuantity$Builder();
    builder.setCurrency(this.currency);
    builder.setOffset(this.offset);
    builder.setAmountWithOffset(this.amountWithOffset);
    builder.setAmount(this.amount);
    return builder.build();
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * Object.clone makes a field-by-field copy, and every field here is a primitive or an immutable
   * String, so the copy and the original share no mutable state.
   */
  @Override
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (Throwable throwable)
    {
      // Lets the original throwable escape unwrapped; rethrow itself throws, so this throw
      // statement is never reached and only lets the method end without a return value.
      throw rethrow(throwable);
    }
  }
  
  /**
   * Returns the deserializer's static field map, so every instance shares one map instead of
   * building it per call.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    return FetchPagePostPromotionInfoGraphQlFragmentModels_AdAccountsForBoostedPostConnectionFragmentModel_NodesModel_AdsCurrencyModelDeserializer.fieldMap;
  }
  
  /**
   * Reports CurrencyQuantity, the same GraphQL type that toGraphQLCurrencyQuantity produces.
   */
  public GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.CurrencyQuantity;
  }
  
  /**
   * With no children to descend into, the result of visitModel is ignored, and afterVisitModel
   * always follows it.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }
  
  /**
   * This write order defines the Parcel layout that the Parcel constructor reads back field for
   * field.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.currency);
    parcel.writeInt(this.offset);
    parcel.writeInt(this.amountWithOffset);
    parcel.writeDouble(this.amount);
  }
  
  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}

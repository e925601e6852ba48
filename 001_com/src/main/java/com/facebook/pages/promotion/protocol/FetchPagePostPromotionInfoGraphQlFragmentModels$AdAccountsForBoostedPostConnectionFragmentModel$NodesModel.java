/*
 * Immutable model of one ad account node: three nullable strings, a funding-source flag and an
 * optional nested AdsCurrencyModel. Instances come from a Builder, from JSON through the annotated
 * serializer and deserializer, or from a Parcel. In the Parcel case, writeToParcel and the Parcel
 * constructor must use the same field order. toGraphQLAdAccount converts the node, including its
 * currency, into a GraphQLAdAccount, and the connection model calls it once for each node. accept
 * passes the visitor down to the nested currency model when one is present.
 */
package com.facebook.pages.promotion.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLAdAccount;
import com.facebook.graphql.model.GraphQLAdAccount$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using=FetchPagePostPromotionInfoGraphQlFragmentModels_AdAccountsForBoostedPostConnectionFragmentModel_NodesModelDeserializer.class)
@JsonSerialize(using=FetchPagePostPromotionInfoGraphQlFragmentModels_AdAccountsForBoostedPostConnectionFragmentModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel
  implements FetchPagePostPromotionInfoGraphQlFragmentInterfaces$AdAccountsForBoostedPostConnectionFragment$Nodes, Cloneable
{
  /**
   * Android looks up this static field to rebuild nodes that writeToParcel wrote.
   */
  public static final Parcelable.Creator<FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel> CREATOR = new FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$1();
  
  @JsonProperty("account_info")
  @Nullable
  final String accountInfo;
  
  @JsonProperty("ads_currency")
  @Nullable
  final FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel adsCurrency;
  
  @JsonProperty("has_funding_source")
  final boolean hasFundingSource;
  
  @JsonProperty("legacy_account_id")
  @Nullable
  final String legacyAccountId;
  
  @JsonProperty("payment_info")
  @Nullable
  final String paymentInfo;
  
  /**
   * Delegates with a fresh Builder; its fields have no initializers, so the strings and
   * adsCurrency stay null and hasFundingSource stays false.
   */
  private FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel()
  {
    this(new FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$Builder());
  }
  
  /**
   * Reads in writeToParcel's order: flag, paymentInfo, accountInfo, legacyAccountId, then
   * adsCurrency. The three strings share one type, so a swapped pair of reads would silently move
   * values between fields.
   */
  FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel(Parcel parcel)
  {
    // The flag travels as a single byte: 1 reads back as true, and any other value, including 0,
    // reads back as false.
    this.hasFundingSource = parcel.readByte() == 1;
    this.paymentInfo = parcel.readString();
    this.accountInfo = parcel.readString();
    this.legacyAccountId = parcel.readString();
    // Passes AdsCurrencyModel's class loader so the nested Parcelable's class can be resolved; a
    // null written by writeParcelable reads back as null.
    this.adsCurrency = ((FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel)parcel.readParcelable(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel.class.getClassLoader()));
  }
  
  /**
   * Copies the Builder's fields as they are, with no defaults, so a null in the Builder stays null
   * here.
   */
  private FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$Builder builder)
  {
    this.hasFundingSource = builder.hasFundingSource;
    this.paymentInfo = builder.paymentInfo;
    this.accountInfo = builder.accountInfo;
    this.legacyAccountId = builder.legacyAccountId;
    this.adsCurrency = builder.adsCurrency;
  }
  
  /**
   * Copies the scalar fields directly. adsCurrency needs its own conversion and is guarded because
   * it may be null; in that case setAdsCurrency is never called and the built account keeps its
   * builder's default.
   */
  @Deprecated
  public GraphQLAdAccount toGraphQLAdAccount()
  {
    GraphQLAdAccount$Builder builder = new GraphQLAdAccount$Builder();
    builder.setHasFundingSource(this.hasFundingSource);
    builder.setPaymentInfo(this.paymentInfo);
    builder.setAccountInfo(this.accountInfo);
    builder.setLegacyAccountId(this.legacyAccountId);
    if (this.adsCurrency != null) {
      builder.setAdsCurrency(this.adsCurrency.toGraphQLCurrencyQuantity());
    }
    return builder.build();
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * Object.clone copies fields shallowly, so the clone shares the same adsCurrency instance;
   * AdsCurrencyModel's fields are final, so neither copy can change that shared value.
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
      throw rethrow(throwable);
    }
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    return FetchPagePostPromotionInfoGraphQlFragmentModels_AdAccountsForBoostedPostConnectionFragmentModel_NodesModelDeserializer.fieldMap;
  }
  
  public GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.AdAccount;
  }
  
  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // Descends into adsCurrency only when visitModel returns true and the child exists;
    // afterVisitModel runs in every case, so each visitModel call is paired with exactly one
    // afterVisitModel call.
    if (visitor.visitModel(this) && this.adsCurrency != null) {
      this.adsCurrency.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Encodes true as 1 and false as 0, the encoding the Parcel constructor expects.
    parcel.writeByte((byte)(this.hasFundingSource ? 1 : 0));
    parcel.writeString(this.paymentInfo);
    parcel.writeString(this.accountInfo);
    parcel.writeString(this.legacyAccountId);
    // writeParcelable also accepts a null adsCurrency, and the Parcel constructor reads that back
    // as null.
    parcel.writeParcelable(this.adsCurrency, flags);
  }
  
  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}

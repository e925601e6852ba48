/*
 * Immutable wrapper whose single field is the nullable ad accounts connection, and which reports
 * itself as a PageAdminInfo object. It can be built from a Builder, from JSON through the
 * annotated serializer and deserializer, or from a Parcel. In a Parcel, the connection is written
 * and read back as a nested Parcelable. accept forwards the visitor to the connection, which then
 * walks its nodes and their currency models.
 */
package com.facebook.pages.promotion.protocol;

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

@JsonDeserialize(using=FetchPagePostPromotionInfoGraphQlFragmentModels_AdAccountsForBoostedPostFragmentModelDeserializer.class)
@JsonSerialize(using=FetchPagePostPromotionInfoGraphQlFragmentModels_AdAccountsForBoostedPostFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostFragmentModel
  implements FetchPagePostPromotionInfoGraphQlFragmentInterfaces$AdAccountsForBoostedPostFragment, Cloneable
{
  /**
   * Android looks up this static field to rebuild wrappers that writeToParcel wrote.
   */
  public static final Parcelable.Creator<FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostFragmentModel> CREATOR = new FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostFragmentModel$1();
  
  @JsonProperty("ad_accounts_for_boosted_post")
  @Nullable
  final FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel adAccountsForBoostedPost;
  
  private FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostFragmentModel()
  {
    this(new FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostFragmentModel$Builder());
  }
  
  FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostFragmentModel(Parcel parcel)
  {
    // Reads the connection using that class's own class loader; a null written by writeParcelable
    // reads back as null.
    this.adAccountsForBoostedPost = ((FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel)parcel.readParcelable(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel.class.getClassLoader()));
  }
  
  private FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostFragmentModel(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostFragmentModel$Builder builder)
  {
    // Copies the connection as it is; unlike the connection's own Builder constructor, nothing
    // replaces null here, so adAccountsForBoostedPost may be null.
    this.adAccountsForBoostedPost = builder.adAccountsForBoostedPost;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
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
    return FetchPagePostPromotionInfoGraphQlFragmentModels_AdAccountsForBoostedPostFragmentModelDeserializer.fieldMap;
  }
  
  public GraphQLObjectType.ObjectType getObjectType()
  {
    // The GraphQL type here is PageAdminInfo, the object that owns the connection, not the
    // connection's own ViewerAdAccountsConnection type.
    return GraphQLObjectType.ObjectType.PageAdminInfo;
  }
  
  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // Visits the connection only when visitModel returns true and the connection is not null;
    // afterVisitModel is always called last.
    if (visitor.visitModel(this) && this.adAccountsForBoostedPost != null) {
      this.adAccountsForBoostedPost.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // writeParcelable calls the connection's writeToParcel, which writes the nested node list, so
    // this one call serializes the whole tree.
    parcel.writeParcelable(this.adAccountsForBoostedPost, flags);
  }
  
  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}

/*
 * Wraps a single nullable AdminInfoModel so it can be deserialized, parcelled, cloned and visited
 * as its own model. The parcel form is just the nested model written with writeParcelable, so
 * writeToParcel and the parcel constructor stay in step by each handling that one field. accept
 * lets a visitor step into the nested model.
 */
package com.facebook.pages.promotion.protocol;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The BoostedPostAdminInfoFragment of a page: its admin info for boosting a post.
 */
@JsonDeserialize(using = FetchPagePostPromotionInfoGraphQlFragmentModels_BoostedPostAdminInfoFragmentModelDeserializer.class)
@AutoGenJsonDeserializer
public final class FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Static creator Android looks up by name to unparcel this type.
   */
  public static final Parcelable.Creator<FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel> CREATOR = new Parcelable.Creator<FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel>() {
    @Override
    public FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel createFromParcel(Parcel parcel) {
      return new FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel(parcel);
    }

    @Override
    public FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel[] newArray(int size) {
      return new FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel[size];
    }
  };
  @JsonProperty("admin_info")
  @Nullable
  FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel adminInfo;

  /**
   * adminInfo stays null here, so getAdminInfo then returns null.
   */
  public FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel() {
  }

  @Nullable
  public FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel getAdminInfo() {
    return adminInfo;
  }

  protected FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel(Parcel parcel) {
    // Uses AdminInfoModel's class loader so the nested parcelable can be found; a null written by
    // writeToParcel comes back as null.
    this.adminInfo = (FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel) parcel.readParcelable(FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // No special parcel contents are declared.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeParcelable hands flags on to AdminInfoModel's own writeToParcel.
    parcel.writeParcelable(adminInfo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone points to the same AdminInfoModel.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Static table shared by every instance, not built per call.
    return FetchPagePostPromotionInfoGraphQlFragmentModels_BoostedPostAdminInfoFragmentModelDeserializer.FIELDS;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Skipped when visitModel returns false; afterVisitModel below still runs.
      visitor.visitModelField("admin_info", "adminInfo", adminInfo, this);
    }
    visitor.afterVisitModel(this);
  }
}

/*
 * Data model for a page's admin information that is filled from, and written to, four forms: a
 * JSON map through the Jackson annotations, a FlatBuffer table, an Android Parcel, and a builder.
 * The Parcel and FlatBuffer paths each rely on a fixed field order or slot numbering that the read
 * and write methods must share exactly, so adding a field means updating both sides together. The
 * four nested models are walked by accept() for visitors, flattened before the parent table in
 * writeToFlatBuffer(), and written as nested parcelables. The boolean and long defaults in the
 * no-argument constructor match the defaults used when reading the FlatBuffer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLBoostedPostAudienceOption;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLPageAdminInfo
    implements
    Parcelable,
    Flattenable,
    GraphQLVisitableModel,
    Cloneable {
  public int flatOffset = 0;
  @JsonProperty("ad_accounts_for_boosted_post")
  @Nullable
  private GraphQLViewerAdAccountsConnection adAccountsForBoostedPost;
  @JsonProperty("all_scheduled_posts")
  @Nullable
  private GraphQLAllScheduledPostsConnection allScheduledPosts;
  @JsonProperty("boosted_page_like_promotion_status_description")
  @Nullable
  private String boostedPageLikePromotionStatusDescription;
  /**
   * Set to UNSET_OR_UNRECOGNIZED_ENUM_VALUE, not null, by the no-argument constructor and by the
   * builder's default.
   */
  @JsonProperty("boosted_post_default_audience")
  private GraphQLBoostedPostAudienceOption boostedPostDefaultAudience;
  @JsonProperty("can_anyone_post")
  private boolean canAnyonePost;
  @JsonProperty("can_post_og_actions")
  private boolean canPostOgActions;
  @Deprecated
  @JsonProperty("can_viewer_promote_for_page")
  private boolean canViewerPromoteForPage;
  @JsonProperty("can_viewer_promote_for_page_likes")
  private boolean canViewerPromoteForPageLikes;
  @JsonProperty("is_viewer_business_manager_admin")
  private boolean isViewerBusinessManagerAdmin;
  @JsonProperty("last_used_targeting")
  @Nullable
  private GraphQLAdTargetSpecification lastUsedTargeting;
  @JsonProperty("mobile_push_notifications_enabled")
  private boolean mobilePushNotificationsEnabled;
  /**
   * Written with 0 as its FlatBuffer default and read back with 0L as the fallback, so a zero time
   * and an absent slot look the same.
   */
  @JsonProperty("page_scheduled_deletion_time")
  private long pageScheduledDeletionTime;
  @JsonProperty("post_budget_recommendations")
  @Nullable
  private GraphQLBudgetRecommendationsConnection postBudgetRecommendations;
  /**
   * Android looks up this static CREATOR field by name when unparcelling; it yields the concrete
   * GraphQLPageAdminInfo type.
   */
  public static final Parcelable.Creator<GraphQLPageAdminInfo> CREATOR = new GeneratedGraphQLPageAdminInfo$1();
  @Nullable
  @JsonGetter("ad_accounts_for_boosted_post")
  public GraphQLViewerAdAccountsConnection getAdAccountsForBoostedPost() {
    return this.adAccountsForBoostedPost;
  }

  @Nullable
  @JsonGetter("all_scheduled_posts")
  public GraphQLAllScheduledPostsConnection getAllScheduledPosts() {
    return this.allScheduledPosts;
  }

  @Nullable
  @JsonGetter("boosted_page_like_promotion_status_description")
  public String getBoostedPageLikePromotionStatusDescription() {
    return this.boostedPageLikePromotionStatusDescription;
  }

  @JsonGetter("boosted_post_default_audience")
  public GraphQLBoostedPostAudienceOption getBoostedPostDefaultAudience() {
    return this.boostedPostDefaultAudience;
  }

  @JsonGetter("can_anyone_post")
  public boolean getCanAnyonePost() {
    return this.canAnyonePost;
  }

  @JsonGetter("can_post_og_actions")
  public boolean getCanPostOgActions() {
    return this.canPostOgActions;
  }

  @JsonGetter("can_viewer_promote_for_page")
  public boolean getCanViewerPromoteForPage() {
    return this.canViewerPromoteForPage;
  }

  @JsonGetter("can_viewer_promote_for_page_likes")
  public boolean getCanViewerPromoteForPageLikes() {
    return this.canViewerPromoteForPageLikes;
  }

  @JsonGetter("is_viewer_business_manager_admin")
  public boolean getIsViewerBusinessManagerAdmin() {
    return this.isViewerBusinessManagerAdmin;
  }

  @Nullable
  @JsonGetter("last_used_targeting")
  public GraphQLAdTargetSpecification getLastUsedTargeting() {
    return this.lastUsedTargeting;
  }

  @JsonGetter("mobile_push_notifications_enabled")
  public boolean getMobilePushNotificationsEnabled() {
    return this.mobilePushNotificationsEnabled;
  }

  @JsonGetter("page_scheduled_deletion_time")
  public long getPageScheduledDeletionTime() {
    return this.pageScheduledDeletionTime;
  }

  @Nullable
  @JsonGetter("post_budget_recommendations")
  public GraphQLBudgetRecommendationsConnection getPostBudgetRecommendations() {
    return this.postBudgetRecommendations;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the static field table held by GraphQLPageAdminInfoDeserializer, the same map for
    // every instance, rather than building one per call.
    return GraphQLPageAdminInfoDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    // Fixed type tag that marks this model as PageAdminInfo whatever its field contents.
    return GraphQLObjectType.ObjectType.PageAdminInfo;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel's result decides whether the four nested models are visited; afterVisitModel runs
    // either way, so a visitor gets a matching after-call even when it skips the children.
    if (visitor.visitModel(this)) {
      // Each child is checked for null first because all four are nullable; for example, a model
      // with only lastUsedTargeting set visits that single child before afterVisitModel is called
      // on this object.
      if (getAdAccountsForBoostedPost() != null) {
        getAdAccountsForBoostedPost().accept(visitor);
      }
      if (getAllScheduledPosts() != null) {
        getAllScheduledPosts().accept(visitor);
      }
      if (getLastUsedTargeting() != null) {
        getLastUsedTargeting().accept(visitor);
      }
      if (getPostBudgetRecommendations() != null) {
        getPostBudgetRecommendations().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  /**
   * References and the string start as null, booleans as false, the deletion time as 0 and the
   * enum as its unset constant.
   */
  public GeneratedGraphQLPageAdminInfo() {
    this.adAccountsForBoostedPost = null;
    this.allScheduledPosts = null;
    this.boostedPageLikePromotionStatusDescription = null;
    this.boostedPostDefaultAudience = GraphQLBoostedPostAudienceOption.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.canAnyonePost = false;
    this.canPostOgActions = false;
    this.canViewerPromoteForPage = false;
    this.canViewerPromoteForPageLikes = false;
    this.isViewerBusinessManagerAdmin = false;
    this.lastUsedTargeting = null;
    this.mobilePushNotificationsEnabled = false;
    this.pageScheduledDeletionTime = 0;
    this.postBudgetRecommendations = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the nested models and the string
      // with the source.
      return super.clone();
    } catch (Throwable throwable) {
      // sneakyThrow rethrows the checked exception unchanged without declaring it, and the throw
      // keyword tells the compiler that this branch never returns.
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Reads each field from its numbered slot in the table that _adjust locates in _bb; slots 0 to
   * 12 follow field declaration order and must match the slots used by writeToFlatBuffer.
   */
  public void readFromBuffer(ByteBuffer _bb, int _adjust) {
    this.adAccountsForBoostedPost = (FlatBuffer.getModel(_bb, _adjust, 0, GraphQLViewerAdAccountsConnection.class));
    this.allScheduledPosts = (FlatBuffer.getModel(_bb, _adjust, 1, GraphQLAllScheduledPostsConnection.class));
    this.boostedPageLikePromotionStatusDescription = FlatBuffer.getString(_bb, _adjust, 2);
    this.boostedPostDefaultAudience = (FlatBuffer.getEnum(_bb, _adjust, 3, GraphQLBoostedPostAudienceOption.class));
    // Booleans are stored as bytes: only the value 1 reads as true, and a missing slot falls back
    // to the default 0 and so reads as false.
    this.canAnyonePost = (FlatBuffer.getByte(_bb, _adjust, 4, (byte)0) == 1);
    this.canPostOgActions = (FlatBuffer.getByte(_bb, _adjust, 5, (byte)0) == 1);
    this.canViewerPromoteForPage = (FlatBuffer.getByte(_bb, _adjust, 6, (byte)0) == 1);
    this.canViewerPromoteForPageLikes = (FlatBuffer.getByte(_bb, _adjust, 7, (byte)0) == 1);
    this.isViewerBusinessManagerAdmin = (FlatBuffer.getByte(_bb, _adjust, 8, (byte)0) == 1);
    this.lastUsedTargeting = (FlatBuffer.getModel(_bb, _adjust, 9, GraphQLAdTargetSpecification.class));
    this.mobilePushNotificationsEnabled = (FlatBuffer.getByte(_bb, _adjust, 10, (byte)0) == 1);
    // An absent slot yields 0L, the same as the constructor default.
    this.pageScheduledDeletionTime = FlatBuffer.getLong(_bb, _adjust, 11, 0L);
    this.postBudgetRecommendations = (FlatBuffer.getModel(_bb, _adjust, 12, GraphQLBudgetRecommendationsConnection.class));
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel holds no special objects such as file descriptors.
    return 0;
  }

  /**
   * Writes this model as one table and returns the offset from endObject, which a parent table
   * stores as the reference in its own slot.
   */
  public int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // The four nested models are flattened before startObject opens this table, so their offsets
    // already exist when addReference fills slots 0, 1, 9 and 12.
    int i = flatBufferBuilder.createFlattenable(this.adAccountsForBoostedPost);
    int j = flatBufferBuilder.createFlattenable(this.allScheduledPosts);
    int k = flatBufferBuilder.createFlattenable(this.lastUsedTargeting);
    int l = flatBufferBuilder.createFlattenable(this.postBudgetRecommendations);
    // 13 is the slot count and must cover the highest slot index used below, which is 12.
    flatBufferBuilder.startObject(13);
    flatBufferBuilder.addReference(0, i);
    flatBufferBuilder.addReference(1, j);
    flatBufferBuilder.addString(2, this.boostedPageLikePromotionStatusDescription);
    flatBufferBuilder.addEnum(3, this.boostedPostDefaultAudience);
    // The last argument is the default value, the same 0 that readFromBuffer falls back to, so
    // true is written as 1 and false as 0.
    flatBufferBuilder.addByte(4, (byte)(this.canAnyonePost ? 1 : 0), 0);
    flatBufferBuilder.addByte(5, (byte)(this.canPostOgActions ? 1 : 0), 0);
    flatBufferBuilder.addByte(6, (byte)(this.canViewerPromoteForPage ? 1 : 0), 0);
    flatBufferBuilder.addByte(7, (byte)(this.canViewerPromoteForPageLikes ? 1 : 0), 0);
    flatBufferBuilder.addByte(8, (byte)(this.isViewerBusinessManagerAdmin ? 1 : 0), 0);
    flatBufferBuilder.addReference(9, k);
    flatBufferBuilder.addByte(10, (byte)(this.mobilePushNotificationsEnabled ? 1 : 0), 0);
    flatBufferBuilder.addLong(11, this.pageScheduledDeletionTime, 0L);
    flatBufferBuilder.addReference(12, l);

    return flatBufferBuilder.endObject();
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; Parcel data carries no field
   * names, so a reordered or skipped read shifts every later value.
   */
  protected GeneratedGraphQLPageAdminInfo(Parcel source) {
    // Each nested parcelable is read with its own class's loader so the parcel can instantiate the
    // concrete type.
    this.adAccountsForBoostedPost = ((GraphQLViewerAdAccountsConnection)source.readParcelable(GraphQLViewerAdAccountsConnection.class.getClassLoader()));
    this.allScheduledPosts = ((GraphQLAllScheduledPostsConnection)source.readParcelable(GraphQLAllScheduledPostsConnection.class.getClassLoader()));
    this.boostedPageLikePromotionStatusDescription = source.readString();
    // The enum was written with writeSerializable, so it comes back through Java serialization and
    // is cast to the enum type.
    this.boostedPostDefaultAudience = ((GraphQLBoostedPostAudienceOption)source.readSerializable());
    // Any byte other than 1 reads as false.
    this.canAnyonePost = (source.readByte() == 1);
    this.canPostOgActions = (source.readByte() == 1);
    this.canViewerPromoteForPage = (source.readByte() == 1);
    this.canViewerPromoteForPageLikes = (source.readByte() == 1);
    this.isViewerBusinessManagerAdmin = (source.readByte() == 1);
    this.lastUsedTargeting = ((GraphQLAdTargetSpecification)source.readParcelable(GraphQLAdTargetSpecification.class.getClassLoader()));
    this.mobilePushNotificationsEnabled = (source.readByte() == 1);
    this.pageScheduledDeletionTime = source.readLong();
    this.postBudgetRecommendations = ((GraphQLBudgetRecommendationsConnection)source.readParcelable(GraphQLBudgetRecommendationsConnection.class.getClassLoader()));
  }

  /**
   * The write order here must stay the read order of the Parcel constructor; the flags are passed
   * on unchanged to each nested parcelable.
   */
  @Override
  public void writeToParcel(Parcel parcel, int _flags) {
    parcel.writeParcelable(this.adAccountsForBoostedPost, _flags);
    parcel.writeParcelable(this.allScheduledPosts, _flags);
    parcel.writeString(this.boostedPageLikePromotionStatusDescription);
    parcel.writeSerializable(this.boostedPostDefaultAudience);
    parcel.writeByte((byte)(this.canAnyonePost ? 1 : 0));
    parcel.writeByte((byte)(this.canPostOgActions ? 1 : 0));
    parcel.writeByte((byte)(this.canViewerPromoteForPage ? 1 : 0));
    parcel.writeByte((byte)(this.canViewerPromoteForPageLikes ? 1 : 0));
    parcel.writeByte((byte)(this.isViewerBusinessManagerAdmin ? 1 : 0));
    parcel.writeParcelable(this.lastUsedTargeting, _flags);
    parcel.writeByte((byte)(this.mobilePushNotificationsEnabled ? 1 : 0));
    parcel.writeLong(this.pageScheduledDeletionTime);
    parcel.writeParcelable(this.postBudgetRecommendations, _flags);
  }

  /**
   * Copies each builder field's value; nested models and the string are shared by reference with
   * the builder, not deep-copied.
   */
  protected GeneratedGraphQLPageAdminInfo(GeneratedGraphQLPageAdminInfo$Builder builder) {
    this.adAccountsForBoostedPost = builder.adAccountsForBoostedPost;
    this.allScheduledPosts = builder.allScheduledPosts;
    this.boostedPageLikePromotionStatusDescription = builder.boostedPageLikePromotionStatusDescription;
    this.boostedPostDefaultAudience = builder.boostedPostDefaultAudience;
    this.canAnyonePost = builder.canAnyonePost;
    this.canPostOgActions = builder.canPostOgActions;
    this.canViewerPromoteForPage = builder.canViewerPromoteForPage;
    this.canViewerPromoteForPageLikes = builder.canViewerPromoteForPageLikes;
    this.isViewerBusinessManagerAdmin = builder.isViewerBusinessManagerAdmin;
    this.lastUsedTargeting = builder.lastUsedTargeting;
    this.mobilePushNotificationsEnabled = builder.mobilePushNotificationsEnabled;
    this.pageScheduledDeletionTime = builder.pageScheduledDeletionTime;
    this.postBudgetRecommendations = builder.postBudgetRecommendations;
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

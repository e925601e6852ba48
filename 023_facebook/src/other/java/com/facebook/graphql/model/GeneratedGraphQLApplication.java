/*
 * Holds the immutable field values of an application GraphQL model and moves them between three
 * forms. JSON uses the @JsonProperty names and the deserializer's field table, an Android Parcel
 * uses writeToParcel and the Parcel constructor, and a builder uses the protected builder
 * constructor. Values travel from the builder or parcel into final public fields, and accept walks
 * those fields in a fixed order for a visitor. The parcel write order and read order must stay
 * identical, because fields are read by position. List fields are never null after the no-argument
 * or builder constructor, which fall back to empty lists.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Being abstract, the class has instances only as a subclass such as GraphQLApplication, which is
 * the type that CREATOR and the builder produce.
 */
public abstract class GeneratedGraphQLApplication
    implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

  /**
   * These three private fields are set to null by every constructor. They are left out of both the
   * parcel and the visitor walk.
   */
  @Nullable private GraphQLNode node = null;
  @Nullable private GraphQLEntity entity = null;
  @Nullable private GraphQLProfile profile = null;

  @JsonProperty("activity_suggested_privacy")
  @Deprecated
  @Nullable
  public final String activitySuggestedPrivacy;

  @JsonProperty("android_app_config")
  @Nullable public final GraphQLAndroidAppConfig androidAppConfig;

  @JsonProperty("android_store_url")
  @Nullable public final String androidStoreUrlString;

  @JsonProperty("android_urls")
  @Nullable public final ImmutableList<String> androidUrlsString;

  @JsonProperty("app_center_categories")
  @Nullable public final ImmutableList<String> appCenterCategories;

  @JsonProperty("app_center_cover_image")
  @Nullable public final GraphQLImage appCenterCoverImage;

  @JsonProperty("authorization_url")
  @Nullable public final String authorizationUrlString;

  /**
   * As a primitive double this rating has no null state. It is 0.0 after the no-argument
   * constructor and otherwise whatever the builder or parcel supplied.
   */
  @JsonProperty("average_star_rating")
  @Deprecated
  public final double averageStarRating;

  @JsonProperty("banner_logo")
  @Nullable public final ImmutableList<GraphQLImage> bannerLogo;

  @JsonProperty("big_picture_url")
  @Nullable public final GraphQLImage bigPictureUrl;

  @JsonProperty("canvas_url")
  @Nullable public final String canvasUrlString;

  @JsonProperty("detailed_description")
  @Nullable public final String detailedDescription;

  @JsonProperty("facepile_large")
  @Nullable public final GraphQLImage facepileLarge;

  @JsonProperty("facepile_single")
  @Nullable public final GraphQLImage facepileSingle;

  @JsonProperty("facepile_small")
  @Nullable public final GraphQLImage facepileSmall;

  @JsonProperty("friends_who_recently_used")
  @Nullable
  public final GraphQLFriendsWhoRecentlyUsedAppConnection friendsWhoRecentlyUsed;

  @JsonProperty("full_description")
  @Nullable public final String fullDescription;

  @JsonProperty("global_usage_summary_sentence")
  @Nullable
  public final GraphQLTextWithEntities globalUsageSummarySentence;

  @JsonProperty("home_third_party_access_token")
  @Nullable public final String homeThirdPartyAccessToken;

  @JsonProperty("huge_picture_url")
  @Nullable public final GraphQLImage hugePictureUrl;

  @JsonProperty("id")
  @Nullable public final String id;

  /**
   * Booleans like this one travel through the parcel as a single byte, 1 for true and 0 for false.
   */
  @JsonProperty("is_facebook_app")
  public final boolean isFacebookApp;

  @JsonProperty("is_game")
  public final boolean isGame;

  @JsonProperty("mobile_canvas_url")
  @Nullable public final String mobileCanvasUrlString;

  @JsonProperty("name")
  @Nullable public final String name;

  @JsonProperty("name_search_tokens")
  @Nullable public final ImmutableList<String> nameSearchTokens;

  @JsonProperty("overall_star_rating")
  @Nullable public final GraphQLRating overallStarRating;

  @JsonProperty("privacy_url")
  @Nullable public final String privacyUrlString;

  @JsonProperty("profile_photo")
  @Nullable public final GraphQLPhoto profilePhoto;

  @JsonProperty("profile_picture")
  @Nullable public final GraphQLImage profilePicture;

  @JsonProperty("profile_picture_high_res")
  @Nullable public final GraphQLImage profilePictureHighRes;

  @JsonProperty("profile_picture_is_silhouette")
  public final boolean profilePictureIsSilhouette;

  @JsonProperty("screenshots")
  @Nullable public final ImmutableList<GraphQLImage> screenshots;

  @JsonProperty("screenshots_android")
  @Nullable public final ImmutableList<GraphQLImage> screenshotsAndroid;

  @JsonProperty("screenshots_mobile_web")
  @Nullable public final ImmutableList<GraphQLImage> screenshotsMobileWeb;

  @JsonProperty("short_description")
  @Nullable public final String shortDescription;

  @JsonProperty("small_picture_url")
  @Nullable public final GraphQLImage smallPictureUrl;

  @JsonProperty("social_usage_summary_sentence")
  @Nullable
  public final GraphQLTextWithEntities socialUsageSummarySentence;

  @JsonProperty("square_logo")
  @Nullable public final GraphQLImage squareLogo;

  @JsonProperty("terms_of_service_url")
  @Nullable public final String termsOfServiceUrlString;

  @JsonProperty("third_party_app_user_profile")
  @Nullable public final GraphQLActor thirdPartyAppUserProfile;

  @JsonProperty("url")
  @Nullable public final String urlString;

  @JsonProperty("username")
  @Nullable public final String username;

  @JsonProperty("viewer_has_authorized")
  public final boolean viewerHasAuthorized;

  @Override
  @Nullable
  public String getId() {
    // Returns the id field as is. It may be null when the model was built without one, and the
    // no-argument constructor always leaves it null.
    return id;
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the static map held by GraphQLApplicationDeserializer, so the field table is shared
    // by all instances rather than built per object.
    return GraphQLApplicationDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    // Tags every instance with the Application object type, whatever its field contents.
    return GraphQLObjectType.ObjectType.Application;
  }

  /**
   * The visit runs in two phases. visitModel decides whether the fields are walked, and
   * afterVisitModel runs in both cases, so a visitor that returns false still gets its closing
   * callback.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Fields are reported in alphabetical order of JSON key, each with its JSON key, Java field
      // name, current value and this model as owner. The kind of call (string, model, list, double
      // or boolean) follows the field's type, and string lists and image lists both go through
      // visitListField.
      visitor.visitStringField("activity_suggested_privacy", "activitySuggestedPrivacy", this.activitySuggestedPrivacy, this);
      visitor.visitModelField("android_app_config", "androidAppConfig", this.androidAppConfig, this);
      visitor.visitStringField("android_store_url", "androidStoreUrlString", this.androidStoreUrlString, this);
      visitor.visitListField("android_urls", "androidUrlsString", this.androidUrlsString, this);
      visitor.visitListField("app_center_categories", "appCenterCategories", this.appCenterCategories, this);
      visitor.visitModelField("app_center_cover_image", "appCenterCoverImage", this.appCenterCoverImage, this);
      visitor.visitStringField("authorization_url", "authorizationUrlString", this.authorizationUrlString, this);
      visitor.visitDoubleField("average_star_rating", "averageStarRating", this.averageStarRating, this);
      visitor.visitListField("banner_logo", "bannerLogo", this.bannerLogo, this);
      visitor.visitModelField("big_picture_url", "bigPictureUrl", this.bigPictureUrl, this);
      visitor.visitStringField("canvas_url", "canvasUrlString", this.canvasUrlString, this);
      visitor.visitStringField("detailed_description", "detailedDescription", this.detailedDescription, this);
      visitor.visitModelField("facepile_large", "facepileLarge", this.facepileLarge, this);
      visitor.visitModelField("facepile_single", "facepileSingle", this.facepileSingle, this);
      visitor.visitModelField("facepile_small", "facepileSmall", this.facepileSmall, this);
      visitor.visitModelField("friends_who_recently_used", "friendsWhoRecentlyUsed", this.friendsWhoRecentlyUsed, this);
      visitor.visitStringField("full_description", "fullDescription", this.fullDescription, this);
      visitor.visitModelField("global_usage_summary_sentence", "globalUsageSummarySentence", this.globalUsageSummarySentence, this);
      visitor.visitStringField("home_third_party_access_token", "homeThirdPartyAccessToken", this.homeThirdPartyAccessToken, this);
      visitor.visitModelField("huge_picture_url", "hugePictureUrl", this.hugePictureUrl, this);
      visitor.visitStringField("id", "id", this.id, this);
      visitor.visitBooleanField("is_facebook_app", "isFacebookApp", this.isFacebookApp, this);
      visitor.visitBooleanField("is_game", "isGame", this.isGame, this);
      visitor.visitStringField("mobile_canvas_url", "mobileCanvasUrlString", this.mobileCanvasUrlString, this);
      visitor.visitStringField("name", "name", this.name, this);
      visitor.visitListField("name_search_tokens", "nameSearchTokens", this.nameSearchTokens, this);
      visitor.visitModelField("overall_star_rating", "overallStarRating", this.overallStarRating, this);
      visitor.visitStringField("privacy_url", "privacyUrlString", this.privacyUrlString, this);
      visitor.visitModelField("profile_photo", "profilePhoto", this.profilePhoto, this);
      visitor.visitModelField("profile_picture", "profilePicture", this.profilePicture, this);
      visitor.visitModelField("profile_picture_high_res", "profilePictureHighRes", this.profilePictureHighRes, this);
      visitor.visitBooleanField("profile_picture_is_silhouette", "profilePictureIsSilhouette", this.profilePictureIsSilhouette, this);
      visitor.visitListField("screenshots", "screenshots", this.screenshots, this);
      visitor.visitListField("screenshots_android", "screenshotsAndroid", this.screenshotsAndroid, this);
      visitor.visitListField("screenshots_mobile_web", "screenshotsMobileWeb", this.screenshotsMobileWeb, this);
      visitor.visitStringField("short_description", "shortDescription", this.shortDescription, this);
      visitor.visitModelField("small_picture_url", "smallPictureUrl", this.smallPictureUrl, this);
      visitor.visitModelField("social_usage_summary_sentence", "socialUsageSummarySentence", this.socialUsageSummarySentence, this);
      visitor.visitModelField("square_logo", "squareLogo", this.squareLogo, this);
      visitor.visitStringField("terms_of_service_url", "termsOfServiceUrlString", this.termsOfServiceUrlString, this);
      visitor.visitModelField("third_party_app_user_profile", "thirdPartyAppUserProfile", this.thirdPartyAppUserProfile, this);
      visitor.visitStringField("url", "urlString", this.urlString, this);
      visitor.visitStringField("username", "username", this.username, this);
      visitor.visitBooleanField("viewer_has_authorized", "viewerHasAuthorized", this.viewerHasAuthorized, this);
    }
    visitor.afterVisitModel(this);
  }

  /**
   * Builds an empty model with null references, 0.0 for the rating and false for the booleans.
   * Every list is an empty ImmutableList rather than null, so code reading a model built this way
   * needs no null check on lists.
   */
  public GeneratedGraphQLApplication(
      ) {
    this.node = null;
    this.entity = null;
    this.profile = null;
    this.activitySuggestedPrivacy = null;
    this.androidAppConfig = null;
    this.androidStoreUrlString = null;
    this.androidUrlsString = ImmutableList.of();
    this.appCenterCategories = ImmutableList.of();
    this.appCenterCoverImage = null;
    this.authorizationUrlString = null;
    this.averageStarRating = 0.0;
    this.bannerLogo = ImmutableList.of();
    this.bigPictureUrl = null;
    this.canvasUrlString = null;
    this.detailedDescription = null;
    this.facepileLarge = null;
    this.facepileSingle = null;
    this.facepileSmall = null;
    this.friendsWhoRecentlyUsed = null;
    this.fullDescription = null;
    this.globalUsageSummarySentence = null;
    this.homeThirdPartyAccessToken = null;
    this.hugePictureUrl = null;
    this.id = null;
    this.isFacebookApp = false;
    this.isGame = false;
    this.mobileCanvasUrlString = null;
    this.name = null;
    this.nameSearchTokens = ImmutableList.of();
    this.overallStarRating = null;
    this.privacyUrlString = null;
    this.profilePhoto = null;
    this.profilePicture = null;
    this.profilePictureHighRes = null;
    this.profilePictureIsSilhouette = false;
    this.screenshots = ImmutableList.of();
    this.screenshotsAndroid = ImmutableList.of();
    this.screenshotsMobileWeb = ImmutableList.of();
    this.shortDescription = null;
    this.smallPictureUrl = null;
    this.socialUsageSummarySentence = null;
    this.squareLogo = null;
    this.termsOfServiceUrlString = null;
    this.thirdPartyAppUserProfile = null;
    this.urlString = null;
    this.username = null;
    this.viewerHasAuthorized = false;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the copy shares every nested model, string and list
    // instance with this one. Implementing Cloneable is what keeps super.clone from throwing
    // CloneNotSupportedException.
    return super.clone();
  }

  // Parcelable methods
  @Override
  public int describeContents() {
    // Zero means none of the flattened content contains file descriptors.
    return 0;
  }

  /**
   * Rebuilds a GraphQLApplication from a parcel through its Parcel constructor. That constructor
   * must consume the data in the order writeToParcel produced it.
   */
  public static final Parcelable.Creator<GraphQLApplication> CREATOR = new Parcelable.Creator<GraphQLApplication>() {
    @Override
    public GraphQLApplication createFromParcel(Parcel in) {
      return new GraphQLApplication(in);
    }

    @Override
    public GraphQLApplication[] newArray(int size) {
      // Allocates a typed array of the requested size with every slot null, for parcels that hold
      // arrays of these models.
      return new GraphQLApplication[size];
    }
  };

  /**
   * Reads fields in exactly the order writeToParcel writes them. Reading one out of order shifts
   * every later read, so a string could be read where a byte or list was written. The three
   * private fields are not in the parcel and start out null again.
   */
  protected GeneratedGraphQLApplication(Parcel in) {
    this.node = null;
    this.entity = null;
    this.profile = null;
    this.activitySuggestedPrivacy = in.readString();
    // Each nested model is read with its own class's loader so the parcel can instantiate it. A
    // null written by writeParcelable comes back as null.
    this.androidAppConfig = in.readParcelable(GraphQLAndroidAppConfig.class.getClassLoader());
    this.androidStoreUrlString = in.readString();
    // Each list comes back as the list that readArrayList builds from writeList's output. It is
    // passed through ImmutableListHelper.toImmutableList before being stored.
    this.androidUrlsString = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
    this.appCenterCategories = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
    this.appCenterCoverImage = in.readParcelable(GraphQLImage.class.getClassLoader());
    this.authorizationUrlString = in.readString();
    // This readDouble sits between the authorization URL string and the banner list, mirroring
    // where writeToParcel calls writeDouble.
    this.averageStarRating = in.readDouble();
    this.bannerLogo = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLImage.class.getClassLoader()));
    this.bigPictureUrl = in.readParcelable(GraphQLImage.class.getClassLoader());
    this.canvasUrlString = in.readString();
    this.detailedDescription = in.readString();
    this.facepileLarge = in.readParcelable(GraphQLImage.class.getClassLoader());
    this.facepileSingle = in.readParcelable(GraphQLImage.class.getClassLoader());
    this.facepileSmall = in.readParcelable(GraphQLImage.class.getClassLoader());
    this.friendsWhoRecentlyUsed = in.readParcelable(GraphQLFriendsWhoRecentlyUsedAppConnection.class.getClassLoader());
    this.fullDescription = in.readString();
    this.globalUsageSummarySentence = in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.homeThirdPartyAccessToken = in.readString();
    this.hugePictureUrl = in.readParcelable(GraphQLImage.class.getClassLoader());
    this.id = in.readString();
    // Only a byte of exactly 1 reads as true. writeToParcel writes only 1 or 0, so true
    // round-trips as 1 and false as 0.
    this.isFacebookApp = in.readByte() == 1;
    this.isGame = in.readByte() == 1;
    this.mobileCanvasUrlString = in.readString();
    this.name = in.readString();
    this.nameSearchTokens = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
    this.overallStarRating = in.readParcelable(GraphQLRating.class.getClassLoader());
    this.privacyUrlString = in.readString();
    this.profilePhoto = in.readParcelable(GraphQLPhoto.class.getClassLoader());
    this.profilePicture = in.readParcelable(GraphQLImage.class.getClassLoader());
    this.profilePictureHighRes = in.readParcelable(GraphQLImage.class.getClassLoader());
    this.profilePictureIsSilhouette = in.readByte() == 1;
    this.screenshots = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLImage.class.getClassLoader()));
    this.screenshotsAndroid = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLImage.class.getClassLoader()));
    this.screenshotsMobileWeb = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLImage.class.getClassLoader()));
    this.shortDescription = in.readString();
    this.smallPictureUrl = in.readParcelable(GraphQLImage.class.getClassLoader());
    this.socialUsageSummarySentence = in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.squareLogo = in.readParcelable(GraphQLImage.class.getClassLoader());
    this.termsOfServiceUrlString = in.readString();
    this.thirdPartyAppUserProfile = in.readParcelable(GraphQLActor.class.getClassLoader());
    this.urlString = in.readString();
    this.username = in.readString();
    this.viewerHasAuthorized = in.readByte() == 1;
  }

  /**
   * Writes every public field in declaration order, which matches the Parcel constructor's reads
   * one for one. A new field has to go in at the same position in both methods.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(activitySuggestedPrivacy);
    // flags is passed down to each nested Parcelable, so the caller's write flags reach the nested
    // models as well.
    dest.writeParcelable(androidAppConfig, flags);
    dest.writeString(androidStoreUrlString);
    // writeList encodes each element by its runtime type. That is why the reading side passes a
    // class loader that matches the element type, String or GraphQLImage.
    dest.writeList(androidUrlsString);
    dest.writeList(appCenterCategories);
    dest.writeParcelable(appCenterCoverImage, flags);
    dest.writeString(authorizationUrlString);
    // writeDouble stores the full double, so the rating round-trips exactly: 4.5 written here
    // reads back as 4.5.
    dest.writeDouble(averageStarRating);
    dest.writeList(bannerLogo);
    dest.writeParcelable(bigPictureUrl, flags);
    dest.writeString(canvasUrlString);
    dest.writeString(detailedDescription);
    dest.writeParcelable(facepileLarge, flags);
    dest.writeParcelable(facepileSingle, flags);
    dest.writeParcelable(facepileSmall, flags);
    dest.writeParcelable(friendsWhoRecentlyUsed, flags);
    dest.writeString(fullDescription);
    dest.writeParcelable(globalUsageSummarySentence, flags);
    dest.writeString(homeThirdPartyAccessToken);
    dest.writeParcelable(hugePictureUrl, flags);
    dest.writeString(id);
    dest.writeByte((byte) (isFacebookApp ? 1 : 0));
    dest.writeByte((byte) (isGame ? 1 : 0));
    dest.writeString(mobileCanvasUrlString);
    dest.writeString(name);
    dest.writeList(nameSearchTokens);
    dest.writeParcelable(overallStarRating, flags);
    dest.writeString(privacyUrlString);
    dest.writeParcelable(profilePhoto, flags);
    dest.writeParcelable(profilePicture, flags);
    dest.writeParcelable(profilePictureHighRes, flags);
    dest.writeByte((byte) (profilePictureIsSilhouette ? 1 : 0));
    dest.writeList(screenshots);
    dest.writeList(screenshotsAndroid);
    dest.writeList(screenshotsMobileWeb);
    dest.writeString(shortDescription);
    dest.writeParcelable(smallPictureUrl, flags);
    dest.writeParcelable(socialUsageSummarySentence, flags);
    dest.writeParcelable(squareLogo, flags);
    dest.writeString(termsOfServiceUrlString);
    dest.writeParcelable(thirdPartyAppUserProfile, flags);
    dest.writeString(urlString);
    dest.writeString(username);
    dest.writeByte((byte) (viewerHasAuthorized ? 1 : 0));
  }

  /**
   * Copies each builder field into the matching final field. Nested models and non-null lists are
   * assigned by reference, so the builder and the model share those instances.
   */
  protected GeneratedGraphQLApplication(GeneratedGraphQLApplication$Builder builder) {
    this.node = null;
    this.entity = null;
    this.profile = null;
    this.activitySuggestedPrivacy = builder.activitySuggestedPrivacy;
    this.androidAppConfig = builder.androidAppConfig;
    this.androidStoreUrlString = builder.androidStoreUrlString;
    // A null list from the builder becomes an empty ImmutableList, while a set list is kept as the
    // same instance. For example, a builder that never set androidUrlsString yields a model whose
    // androidUrlsString has size 0.
    if (builder.androidUrlsString == null) {
      this.androidUrlsString = ImmutableList.of();
    } else {
      this.androidUrlsString = builder.androidUrlsString;
    }
    if (builder.appCenterCategories == null) {
      this.appCenterCategories = ImmutableList.of();
    } else {
      this.appCenterCategories = builder.appCenterCategories;
    }
    // Non-list references, both strings and nested models, keep the builder's null when unset.
    // Only the list fields get a non-null fallback.
    this.appCenterCoverImage = builder.appCenterCoverImage;
    this.authorizationUrlString = builder.authorizationUrlString;
    this.averageStarRating = builder.averageStarRating;
    if (builder.bannerLogo == null) {
      this.bannerLogo = ImmutableList.of();
    } else {
      this.bannerLogo = builder.bannerLogo;
    }
    this.bigPictureUrl = builder.bigPictureUrl;
    this.canvasUrlString = builder.canvasUrlString;
    this.detailedDescription = builder.detailedDescription;
    this.facepileLarge = builder.facepileLarge;
    this.facepileSingle = builder.facepileSingle;
    this.facepileSmall = builder.facepileSmall;
    this.friendsWhoRecentlyUsed = builder.friendsWhoRecentlyUsed;
    this.fullDescription = builder.fullDescription;
    this.globalUsageSummarySentence = builder.globalUsageSummarySentence;
    this.homeThirdPartyAccessToken = builder.homeThirdPartyAccessToken;
    this.hugePictureUrl = builder.hugePictureUrl;
    // id is copied without any check, so a model built without setId returns null from getId.
    this.id = builder.id;
    this.isFacebookApp = builder.isFacebookApp;
    this.isGame = builder.isGame;
    this.mobileCanvasUrlString = builder.mobileCanvasUrlString;
    this.name = builder.name;
    if (builder.nameSearchTokens == null) {
      this.nameSearchTokens = ImmutableList.of();
    } else {
      this.nameSearchTokens = builder.nameSearchTokens;
    }
    this.overallStarRating = builder.overallStarRating;
    this.privacyUrlString = builder.privacyUrlString;
    this.profilePhoto = builder.profilePhoto;
    this.profilePicture = builder.profilePicture;
    this.profilePictureHighRes = builder.profilePictureHighRes;
    this.profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
    if (builder.screenshots == null) {
      this.screenshots = ImmutableList.of();
    } else {
      this.screenshots = builder.screenshots;
    }
    if (builder.screenshotsAndroid == null) {
      this.screenshotsAndroid = ImmutableList.of();
    } else {
      this.screenshotsAndroid = builder.screenshotsAndroid;
    }
    if (builder.screenshotsMobileWeb == null) {
      this.screenshotsMobileWeb = ImmutableList.of();
    } else {
      this.screenshotsMobileWeb = builder.screenshotsMobileWeb;
    }
    this.shortDescription = builder.shortDescription;
    this.smallPictureUrl = builder.smallPictureUrl;
    this.socialUsageSummarySentence = builder.socialUsageSummarySentence;
    this.squareLogo = builder.squareLogo;
    this.termsOfServiceUrlString = builder.termsOfServiceUrlString;
    this.thirdPartyAppUserProfile = builder.thirdPartyAppUserProfile;
    this.urlString = builder.urlString;
    this.username = builder.username;
    // viewerHasAuthorized is copied as a primitive, so a builder that never set it yields false.
    this.viewerHasAuthorized = builder.viewerHasAuthorized;
  }

}

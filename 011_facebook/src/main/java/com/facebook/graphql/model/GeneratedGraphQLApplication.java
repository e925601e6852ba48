/*
 * Holds an application's fields as public final values, which are created empty, copied from a
 * builder, or read back from an Android Parcel. It also lets a GraphQLModelVisitor walk its nested
 * models. writeToParcel and the Parcel constructor both follow declaration order field by field,
 * so the two must change together. accept calls visitModel on this object and descends into the
 * model-typed fields and model lists only when that returns true. It always finishes with
 * afterVisitModel. Strings, string lists, booleans and the double are never visited. getJsonFields
 * hands out the deserializer's static field map, and clone makes a shallow copy.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Map;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.common.json.FbJsonField;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/** Abstract class with the fields of an application. Do not use this class
  * directly, use com.facebook.graphql.model.GraphQLApplication instead.
  * 
  * This class implements Parcelable. When the fields of this
  * class change, make sure to update the parcelling logic as well.
  */
public abstract class GeneratedGraphQLApplication implements Parcelable, GraphQLVisitableModel, Cloneable {
  private GraphQLNode node = null;
  private GraphQLEntity entity = null;
  private GraphQLProfile profile = null;

  /**
   * Android looks up this static field by the name CREATOR to unmarshal. It always yields the
   * concrete GraphQLApplication built from the Parcel.
   */
  public static final Parcelable.Creator<GraphQLApplication> CREATOR = new Parcelable.Creator<GraphQLApplication>() {
        public GraphQLApplication createFromParcel(Parcel parcel) {
          return new GraphQLApplication(parcel);
        }
        // Lets Parcel allocate typed arrays, with every slot starting null.
        public GraphQLApplication[] newArray(int size) { return new GraphQLApplication[size]; }
  };

  /**
   * Deprecated but still written and read at the front of the Parcel layout. Dropping it shifts
   * every later field, so both Parcel methods must change together.
   */
  @JsonProperty("activity_suggested_privacy")
  @Deprecated
  public final String activitySuggestedPrivacy;
  @JsonProperty("android_app_config")
  public final GraphQLAndroidAppConfig androidAppConfig;
  @JsonProperty("android_store_url")
  public final String androidStoreUrlString;
  @JsonProperty("android_urls")
  public final ImmutableList<String> androidUrlsString;
  @JsonProperty("app_center_categories")
  public final ImmutableList<String> appCenterCategories;
  @JsonProperty("app_center_cover_image")
  public final GraphQLImage appCenterCoverImage;
  @JsonProperty("authorization_url")
  public final String authorizationUrlString;
  /**
   * A deprecated plain double, which is 0 in an empty instance. It is parcelled with
   * writeDouble/readDouble at its declaration position.
   */
  @JsonProperty("average_star_rating")
  @Deprecated
  public final double averageStarRating;
  @JsonProperty("banner_logo")
  public final ImmutableList<GraphQLImage> bannerLogo;
  @JsonProperty("big_picture_url")
  public final GraphQLImage bigPictureUrl;
  @JsonProperty("canvas_url")
  public final String canvasUrlString;
  @JsonProperty("detailed_description")
  public final String detailedDescription;
  @JsonProperty("facepile_large")
  public final GraphQLImage facepileLarge;
  @JsonProperty("facepile_single")
  public final GraphQLImage facepileSingle;
  @JsonProperty("facepile_small")
  public final GraphQLImage facepileSmall;
  @JsonProperty("friends_who_recently_used")
  public final GraphQLFriendsWhoRecentlyUsedAppConnection friendsWhoRecentlyUsed;
  @JsonProperty("global_usage_summary_sentence")
  public final GraphQLTextWithEntities globalUsageSummarySentence;
  @JsonProperty("home_third_party_access_token")
  public final String homeThirdPartyAccessToken;
  @JsonProperty("huge_picture_url")
  public final GraphQLImage hugePictureUrl;
  @JsonProperty("id")
  public final String id;
  @JsonProperty("is_facebook_app")
  public final boolean isFacebookApp;
  @JsonProperty("is_game")
  public final boolean isGame;
  @JsonProperty("mobile_canvas_url")
  public final String mobileCanvasUrlString;
  @JsonProperty("name")
  public final String name;
  @JsonProperty("name_search_tokens")
  public final ImmutableList<String> nameSearchTokens;
  /**
   * A separate model from the averageStarRating double, and unlike that number it is visited by
   * accept.
   */
  @JsonProperty("overall_star_rating")
  public final GraphQLRating overallStarRating;
  @JsonProperty("privacy_url")
  public final String privacyUrlString;
  @JsonProperty("profile_photo")
  public final GraphQLPhoto profilePhoto;
  @JsonProperty("profile_picture")
  public final GraphQLImage profilePicture;
  @JsonProperty("profile_picture_high_res")
  public final GraphQLImage profilePictureHighRes;
  @JsonProperty("profile_picture_is_silhouette")
  public final boolean profilePictureIsSilhouette;
  @JsonProperty("screenshots")
  public final ImmutableList<GraphQLImage> screenshots;
  @JsonProperty("screenshots_android")
  public final ImmutableList<GraphQLImage> screenshotsAndroid;
  @JsonProperty("screenshots_mobile_web")
  public final ImmutableList<GraphQLImage> screenshotsMobileWeb;
  @JsonProperty("short_description")
  public final String shortDescription;
  @JsonProperty("small_picture_url")
  public final GraphQLImage smallPictureUrl;
  @JsonProperty("social_usage_summary_sentence")
  public final GraphQLTextWithEntities socialUsageSummarySentence;
  @JsonProperty("square_logo")
  public final GraphQLImage squareLogo;
  @JsonProperty("terms_of_service_url")
  public final String termsOfServiceUrlString;
  @JsonProperty("third_party_app_user_profile")
  public final GraphQLActor thirdPartyAppUserProfile;

  @JsonProperty("url")
  public final String urlString;

  @JsonProperty("username")
  public final String username;

  @JsonProperty("viewer_has_authorized")
  public final boolean viewerHasAuthorized;

  /**
   * Empty instance: every reference is null, every boolean is false and averageStarRating is 0.0.
   */
  public GeneratedGraphQLApplication() {
    this.activitySuggestedPrivacy = null;
    this.androidAppConfig = null;
    this.androidStoreUrlString = null;
    this.androidUrlsString = null;
    this.appCenterCategories = null;
    this.appCenterCoverImage = null;
    this.authorizationUrlString = null;
    this.averageStarRating = 0;
    this.bannerLogo = null;
    this.bigPictureUrl = null;
    this.canvasUrlString = null;
    this.detailedDescription = null;
    this.facepileLarge = null;
    this.facepileSingle = null;
    this.facepileSmall = null;
    this.friendsWhoRecentlyUsed = null;
    this.globalUsageSummarySentence = null;
    this.homeThirdPartyAccessToken = null;
    this.hugePictureUrl = null;
    this.id = null;
    this.isFacebookApp = false;
    this.isGame = false;
    this.mobileCanvasUrlString = null;
    this.name = null;
    this.nameSearchTokens = null;
    this.overallStarRating = null;
    this.privacyUrlString = null;
    this.profilePhoto = null;
    this.profilePicture = null;
    this.profilePictureHighRes = null;
    this.profilePictureIsSilhouette = false;
    this.screenshots = null;
    this.screenshotsAndroid = null;
    this.screenshotsMobileWeb = null;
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

  /**
   * Takes every field from the builder as it stands; lists and child models are shared.
   */
  protected GeneratedGraphQLApplication(GeneratedGraphQLApplication$Builder builder) {
    // A field-by-field copy in declaration order. A field added to the class needs a line here and
    // a matching builder field, or it stays unset.
    this.activitySuggestedPrivacy = builder.activitySuggestedPrivacy;
    this.androidAppConfig = builder.androidAppConfig;
    this.androidStoreUrlString = builder.androidStoreUrlString;
    this.androidUrlsString = builder.androidUrlsString;
    this.appCenterCategories = builder.appCenterCategories;
    this.appCenterCoverImage = builder.appCenterCoverImage;
    this.authorizationUrlString = builder.authorizationUrlString;
    this.averageStarRating = builder.averageStarRating;
    this.bannerLogo = builder.bannerLogo;
    this.bigPictureUrl = builder.bigPictureUrl;
    this.canvasUrlString = builder.canvasUrlString;
    this.detailedDescription = builder.detailedDescription;
    this.facepileLarge = builder.facepileLarge;
    this.facepileSingle = builder.facepileSingle;
    this.facepileSmall = builder.facepileSmall;
    this.friendsWhoRecentlyUsed = builder.friendsWhoRecentlyUsed;
    this.globalUsageSummarySentence = builder.globalUsageSummarySentence;
    this.homeThirdPartyAccessToken = builder.homeThirdPartyAccessToken;
    this.hugePictureUrl = builder.hugePictureUrl;
    this.id = builder.id;
    this.isFacebookApp = builder.isFacebookApp;
    this.isGame = builder.isGame;
    this.mobileCanvasUrlString = builder.mobileCanvasUrlString;
    this.name = builder.name;
    this.nameSearchTokens = builder.nameSearchTokens;
    this.overallStarRating = builder.overallStarRating;
    this.privacyUrlString = builder.privacyUrlString;
    this.profilePhoto = builder.profilePhoto;
    this.profilePicture = builder.profilePicture;
    this.profilePictureHighRes = builder.profilePictureHighRes;
    this.profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
    this.screenshots = builder.screenshots;
    this.screenshotsAndroid = builder.screenshotsAndroid;
    this.screenshotsMobileWeb = builder.screenshotsMobileWeb;
    this.shortDescription = builder.shortDescription;
    this.smallPictureUrl = builder.smallPictureUrl;
    this.socialUsageSummarySentence = builder.socialUsageSummarySentence;
    this.squareLogo = builder.squareLogo;
    this.termsOfServiceUrlString = builder.termsOfServiceUrlString;
    this.thirdPartyAppUserProfile = builder.thirdPartyAppUserProfile;
    this.urlString = builder.urlString;
    this.username = builder.username;
    this.viewerHasAuthorized = builder.viewerHasAuthorized;
  }

  /**
   * Reads fields in the same order writeToParcel writes them, which is declaration order. Any
   * mismatch misaligns every later read, because a Parcel holds values and no names.
   */
  protected GeneratedGraphQLApplication(Parcel in) {
    this.activitySuggestedPrivacy = in.readString();
    // Passes the expected type's class loader so the nested Parcelable's class can be resolved. A
    // null written earlier reads back as null.
    this.androidAppConfig = (GraphQLAndroidAppConfig) in.readParcelable(GraphQLAndroidAppConfig.class.getClassLoader());
    this.androidStoreUrlString = in.readString();
    // String lists come back as a plain ArrayList from readArrayList and are then turned into
    // ImmutableList by the helper.
    this.androidUrlsString = ImmutableListHelper.toImmutableList(in.readArrayList(java.lang.String.class.getClassLoader()));
    this.appCenterCategories = ImmutableListHelper.toImmutableList(in.readArrayList(java.lang.String.class.getClassLoader()));
    this.appCenterCoverImage = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.authorizationUrlString = in.readString();
    // Must sit exactly between authorizationUrlString and bannerLogo, matching the writeDouble
    // position in writeToParcel.
    this.averageStarRating = in.readDouble();
    // Image lists use GraphQLImage's class loader so each Parcelable element can be recreated.
    this.bannerLogo = ImmutableListHelper.toImmutableList(in.readArrayList(com.facebook.graphql.model.GraphQLImage.class.getClassLoader()));
    this.bigPictureUrl = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.canvasUrlString = in.readString();
    this.detailedDescription = in.readString();
    this.facepileLarge = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.facepileSingle = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.facepileSmall = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.friendsWhoRecentlyUsed = (GraphQLFriendsWhoRecentlyUsedAppConnection) in.readParcelable(GraphQLFriendsWhoRecentlyUsedAppConnection.class.getClassLoader());
    this.globalUsageSummarySentence = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.homeThirdPartyAccessToken = in.readString();
    this.hugePictureUrl = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.id = in.readString();
    // Only byte 1 gives true, so the 1 and 0 written by writeToParcel map back to true and false.
    this.isFacebookApp = in.readByte() == 1;
    this.isGame = in.readByte() == 1;
    this.mobileCanvasUrlString = in.readString();
    this.name = in.readString();
    this.nameSearchTokens = ImmutableListHelper.toImmutableList(in.readArrayList(java.lang.String.class.getClassLoader()));
    this.overallStarRating = (GraphQLRating) in.readParcelable(GraphQLRating.class.getClassLoader());
    this.privacyUrlString = in.readString();
    this.profilePhoto = (GraphQLPhoto) in.readParcelable(GraphQLPhoto.class.getClassLoader());
    this.profilePicture = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.profilePictureHighRes = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.profilePictureIsSilhouette = in.readByte() == 1;
    this.screenshots = ImmutableListHelper.toImmutableList(in.readArrayList(com.facebook.graphql.model.GraphQLImage.class.getClassLoader()));
    this.screenshotsAndroid = ImmutableListHelper.toImmutableList(in.readArrayList(com.facebook.graphql.model.GraphQLImage.class.getClassLoader()));
    this.screenshotsMobileWeb = ImmutableListHelper.toImmutableList(in.readArrayList(com.facebook.graphql.model.GraphQLImage.class.getClassLoader()));
    this.shortDescription = in.readString();
    this.smallPictureUrl = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.socialUsageSummarySentence = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.squareLogo = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.termsOfServiceUrlString = in.readString();
    this.thirdPartyAppUserProfile = (GraphQLActor) in.readParcelable(GraphQLActor.class.getClassLoader());
    this.urlString = in.readString();
    this.username = in.readString();
    this.viewerHasAuthorized = in.readByte() == 1;
  }

  /**
   * Zero declares that no file descriptors are among the flattened contents.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This order is the layout contract with the Parcel constructor. A new field must be added at
    // the same position in both methods.
    parcel.writeString(activitySuggestedPrivacy);
    parcel.writeParcelable(androidAppConfig, flags);
    parcel.writeString(androidStoreUrlString);
    // writeList writes each element with Parcel's generic value writer. Every element must
    // therefore be a type Parcel can write, such as a String or a Parcelable.
    parcel.writeList(androidUrlsString);
    parcel.writeList(appCenterCategories);
    parcel.writeParcelable(appCenterCoverImage, flags);
    parcel.writeString(authorizationUrlString);
    // Written as a full double, so values like 4.5 round-trip without being cut to an integer.
    parcel.writeDouble(averageStarRating);
    parcel.writeList(bannerLogo);
    parcel.writeParcelable(bigPictureUrl, flags);
    parcel.writeString(canvasUrlString);
    parcel.writeString(detailedDescription);
    parcel.writeParcelable(facepileLarge, flags);
    parcel.writeParcelable(facepileSingle, flags);
    parcel.writeParcelable(facepileSmall, flags);
    parcel.writeParcelable(friendsWhoRecentlyUsed, flags);
    parcel.writeParcelable(globalUsageSummarySentence, flags);
    parcel.writeString(homeThirdPartyAccessToken);
    parcel.writeParcelable(hugePictureUrl, flags);
    parcel.writeString(id);
    // Writes true as byte 1 and false as byte 0, the values the reader compares against.
    parcel.writeByte((byte) (isFacebookApp ? 1 : 0));
    parcel.writeByte((byte) (isGame ? 1 : 0));
    parcel.writeString(mobileCanvasUrlString);
    parcel.writeString(name);
    parcel.writeList(nameSearchTokens);
    parcel.writeParcelable(overallStarRating, flags);
    parcel.writeString(privacyUrlString);
    parcel.writeParcelable(profilePhoto, flags);
    parcel.writeParcelable(profilePicture, flags);
    parcel.writeParcelable(profilePictureHighRes, flags);
    parcel.writeByte((byte) (profilePictureIsSilhouette ? 1 : 0));
    parcel.writeList(screenshots);
    parcel.writeList(screenshotsAndroid);
    parcel.writeList(screenshotsMobileWeb);
    parcel.writeString(shortDescription);
    parcel.writeParcelable(smallPictureUrl, flags);
    parcel.writeParcelable(socialUsageSummarySentence, flags);
    parcel.writeParcelable(squareLogo, flags);
    parcel.writeString(termsOfServiceUrlString);
    parcel.writeParcelable(thirdPartyAppUserProfile, flags);
    parcel.writeString(urlString);
    parcel.writeString(username);
    parcel.writeByte((byte) (viewerHasAuthorized ? 1 : 0));
  }

  /**
   * Returns one static map from GraphQLApplicationDeserializer, shared by every instance rather
   * than built per object.
   */
  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLApplicationDeserializer.jsonFieldMap;
  }

  /**
   * Visits this model and, when the visitor asks for it, its child models.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The result of visitModel gates the descent. False skips every child, but afterVisitModel
    // below still runs.
    if (visitor.visitModel(this)) {
      // Children go in declaration order, depth first. Each child's accept finishes before the
      // next child starts.
      visitChild(visitor, androidAppConfig);
      visitChild(visitor, appCenterCoverImage);
      // Model lists go through visitChildren, which copes with a null list and null elements.
      visitChildren(visitor, bannerLogo);
      visitChild(visitor, bigPictureUrl);
      visitChild(visitor, facepileLarge);
      visitChild(visitor, facepileSingle);
      visitChild(visitor, facepileSmall);
      visitChild(visitor, friendsWhoRecentlyUsed);
      visitChild(visitor, globalUsageSummarySentence);
      visitChild(visitor, hugePictureUrl);
      visitChild(visitor, overallStarRating);
      visitChild(visitor, profilePhoto);
      visitChild(visitor, profilePicture);
      visitChild(visitor, profilePictureHighRes);
      visitChildren(visitor, screenshots);
      visitChildren(visitor, screenshotsAndroid);
      visitChildren(visitor, screenshotsMobileWeb);
      visitChild(visitor, smallPictureUrl);
      visitChild(visitor, socialUsageSummarySentence);
      visitChild(visitor, squareLogo);
      visitChild(visitor, thirdPartyAppUserProfile);
    }
    // Runs whether or not the children were visited, so every visitModel call on this object is
    // paired with an afterVisitModel.
    visitor.afterVisitModel(this);
  }

  /**
   * The instanceof test is false for null, so unset fields are skipped. Objects that do not
   * implement GraphQLVisitableModel are skipped without error as well.
   */
  private static void visitChild(GraphQLModelVisitor visitor, Object child) {
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(visitor);
    }
  }

  /**
   * A null list is skipped entirely. Otherwise elements are visited in list order, so [img1, null,
   * img2] leads to accept on img1 and then on img2, with the null passed over by visitChild.
   */
  private static void visitChildren(GraphQLModelVisitor visitor, java.util.List<?> children) {
    if (children != null) {
      for (Object child : children) {
        visitChild(visitor, child);
      }
    }
  }

  /**
   * Object.clone makes a shallow copy of the runtime class. Lists and child models are shared with
   * the original, and the Cloneable declaration keeps CloneNotSupportedException from being
   * thrown.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}

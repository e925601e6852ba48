/*
 * Immutable entity model with thirteen Jackson-mapped fields, among them an id, a name, a URL, a
 * profile picture, a friendship status and a __type__ object type, plus private typed fields that
 * each start null. Instances come from Jackson through the no-argument constructor, from
 * GraphQLEntity$Builder through the builder constructor, or from a Parcel. writeToParcel and the
 * Parcel constructor follow one fixed sequence of the thirteen fields, ending with urlString and
 * then objectType, so each write position must keep its matching read. Strings use writeString,
 * the android_urls list uses writeList, friendshipStatus uses Java serialization, and nested
 * models and objectType use writeParcelable.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLEntity implements Parcelable {
  /**
   * The static factory Android looks up by name when it unparcels a GraphQLEntity.
   */
  public static final Creator<GraphQLEntity> CREATOR = new GeneratedGraphQLEntity$1();

  /**
   * This private field and the similar ones below start null and are not written to the Parcel,
   * read from it, or copied from the builder.
   */
  private GraphQLAdAccount adAccount = null;
  private GraphQLApplication application = null;
  private GraphQLBookmark bookmark = null;
  private GraphQLContact contact = null;
  private GraphQLContactRecommendationField contactRecommendationField = null;
  private GraphQLMultiBackgroundIcon multiBackgroundIcon = null;
  private GraphQLDiscoveryDomain discoveryDomain = null;
  private GraphQLEditAction editAction = null;
  private GraphQLEvent event = null;
  private GraphQLEducationExperience educationExperience = null;
  private GraphQLSchoolClassExperience schoolClassExperience = null;
  private GraphQLWorkExperience workExperience = null;
  private GraphQLWorkProjectExperience workProjectExperience = null;
  private GraphQLPremiumVideosFeedUnit premiumVideosFeedUnit = null;
  private GraphQLFeedback feedback = null;
  private GraphQLComment comment = null;
  private GraphQLFriendList friendList = null;
  private GraphQLGiftCoupon giftCoupon = null;
  private GraphQLGiftProduct giftProduct = null;
  private GraphQLGiftProductSku giftProductSku = null;
  private GraphQLGroup group = null;
  private GraphQLStructuredSurvey structuredSurvey = null;
  private GraphQLStructuredSurveyQuestion structuredSurveyQuestion = null;
  private GraphQLHashtag hashtag = null;
  private GraphQLMailingAddress mailingAddress = null;
  private GraphQLTaggableActivity taggableActivity = null;
  private GraphQLTaggableActivityIcon taggableActivityIcon = null;
  private GraphQLOpenGraphObject openGraphObject = null;
  /**
   * Jackson maps the JSON key android_urls here; the builder calls the same value androidUrls, and
   * the builder constructor copies it across.
   */
  @JsonProperty("android_urls")
  public final ImmutableList<String> androidUrlsString;
  @JsonProperty("app_section")
  public final GraphQLTimelineAppSection appSection;
  @Deprecated
  @JsonProperty("custom_third_party_url")
  public final String customThirdPartyUrl;
  /**
   * Defaults to UNSET_OR_UNRECOGNIZED_ENUM_VALUE rather than null, both in the no-argument
   * constructor and in the builder.
   */
  @JsonProperty("friendship_status")
  public final GraphQLFriendshipStatus friendshipStatus;
  @JsonProperty("id")
  public final String id;
  @JsonProperty("location")
  public final GraphQLLocation location;
  @JsonProperty("mutual_friends")
  public final GraphQLMutualFriendsConnection mutualFriends;
  @JsonProperty("name")
  public final String name;
  @JsonProperty("page")
  public final GraphQLPage page;
  private GraphQLPage pageEntity = null;
  private GraphQLCoupon coupon = null;
  private GraphQLPageProduct pageProduct = null;
  private GraphQLMovieGenrePageRole movieGenrePageRole = null;
  private GraphQLMoviePageRole moviePageRole = null;
  private GraphQLTvGenrePageRole tvGenrePageRole = null;
  private GraphQLTvProgramPageRole tvProgramPageRole = null;
  private GraphQLTvProgramWriterRelationshipPageRole tvProgramWriterRelationshipPageRole = null;
  private GraphQLTvSeriesEpisodePageRole tvSeriesEpisodePageRole = null;
  /**
   * Jackson fills this from the __type__ key; it is the last value in the Parcel sequence.
   */
  @JsonProperty("__type__")
  public final GraphQLObjectType objectType;
  @JsonProperty("profile_picture")
  public final GraphQLImage profilePicture;
  private GraphQLPhoto photo = null;
  private GraphQLAlbum album = null;
  private GraphQLComputerVisionInfo computerVisionInfo = null;
  private GraphQLVideo video = null;
  @JsonProperty("tag")
  public final String tag;
  private GraphQLPrivacyOption privacyOption = null;
  private GraphQLTVAiring tvAiring = null;
  private GraphQLTVSource tvSource = null;
  private GraphQLTimelineAppCollection timelineAppCollection = null;
  private GraphQLTimelineAppCollectionItem timelineAppCollectionItem = null;
  private GraphQLTimelineSection timelineSection = null;
  private GraphQLTimelineAppSection timelineAppSection = null;
  private GraphQLUser user = null;
  private GraphQLCarrierUpsellPromotion carrierUpsellPromotion = null;
  @JsonProperty("url")
  public final String urlString;

  /**
   * Sets Jackson's starting state: every field is null except friendshipStatus, which gets the
   * unrecognized enum value, so a JSON object without friendship_status still yields a non-null
   * status.
   */
  public GeneratedGraphQLEntity() {
    androidUrlsString = null;
    appSection = null;
    customThirdPartyUrl = null;
    friendshipStatus = GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    id = null;
    location = null;
    mutualFriends = null;
    name = null;
    page = null;
    objectType = null;
    profilePicture = null;
    tag = null;
    urlString = null;
  }

  protected GeneratedGraphQLEntity(Parcel parcel) {
    // readArrayList with String's loader returns the list that writeList wrote, or null when a
    // null list was written; ImmutableListHelper then wraps the result.
    androidUrlsString = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    appSection = (GraphQLTimelineAppSection)parcel.readParcelable(GraphQLTimelineAppSection.class.getClassLoader());
    customThirdPartyUrl = parcel.readString();
    // readSerializable restores the enum written by writeSerializable; Java serializes enum
    // constants by name, so reordering constants keeps old parcels readable but renaming a
    // constant does not.
    friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
    id = parcel.readString();
    location = (GraphQLLocation)parcel.readParcelable(GraphQLLocation.class.getClassLoader());
    mutualFriends = (GraphQLMutualFriendsConnection)parcel.readParcelable(GraphQLMutualFriendsConnection.class.getClassLoader());
    name = parcel.readString();
    page = (GraphQLPage)parcel.readParcelable(GraphQLPage.class.getClassLoader());
    profilePicture = (GraphQLImage)parcel.readParcelable(GraphQLImage.class.getClassLoader());
    tag = parcel.readString();
    urlString = parcel.readString();
    // Read last because writeToParcel writes objectType last; moving either line on its own would
    // shift what this read receives.
    objectType = (GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList writes the size and then each string, or -1 for a null list, which the first read
    // in the Parcel constructor undoes.
    parcel.writeList(androidUrlsString);
    parcel.writeParcelable(appSection, flags);
    parcel.writeString(customThirdPartyUrl);
    // Java serialization for the enum; a null status is written as a null marker and reads back as
    // null.
    parcel.writeSerializable(friendshipStatus);
    parcel.writeString(id);
    parcel.writeParcelable(location, flags);
    parcel.writeParcelable(mutualFriends, flags);
    parcel.writeString(name);
    parcel.writeParcelable(page, flags);
    parcel.writeParcelable(profilePicture, flags);
    parcel.writeString(tag);
    parcel.writeString(urlString);
    parcel.writeParcelable(objectType, flags);
  }

  /**
   * Copies the thirteen model fields from the builder by reference, mapping builder.androidUrls to
   * androidUrlsString; lists and nested models are shared with the builder, not duplicated.
   */
  protected GeneratedGraphQLEntity(GeneratedGraphQLEntity$Builder builder) {
    this.androidUrlsString = builder.androidUrls;
    this.appSection = builder.appSection;
    this.customThirdPartyUrl = builder.customThirdPartyUrl;
    this.friendshipStatus = builder.friendshipStatus;
    this.id = builder.id;
    this.location = builder.location;
    this.mutualFriends = builder.mutualFriends;
    this.name = builder.name;
    this.page = builder.page;
    this.objectType = builder.objectType;
    this.profilePicture = builder.profilePicture;
    this.tag = builder.tag;
    this.urlString = builder.urlString;
  }
}

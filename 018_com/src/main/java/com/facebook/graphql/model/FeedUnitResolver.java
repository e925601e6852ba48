/*
 * Maps feed unit model objects to small numeric type ids and back, so flatbuffer code can record
 * which concrete class a stored reference holds and rebuild it later. getTypeId finds an object's
 * position in FEED_UNIT_CLASSES. createFlattenable takes such a position and builds an empty
 * instance of the class there by reflection, so both methods depend on the array's order staying
 * fixed.
 */
package com.facebook.graphql.model;

import com.facebook.debug.log.BLog;
import com.facebook.flatbuffers.Flattenable;

public class FeedUnitResolver implements Flattenable.VirtualReferenceResolver {
  public static final FeedUnitResolver INSTANCE = new FeedUnitResolver();
  // The index of a class in this array is its type id.
  public static final Class[] FEED_UNIT_CLASSES =
      {
        GraphQLStory.class,
        GraphQLStorySet.class,
        GraphQLLifeEventUnit.class,
        GraphQLCreativePagesYouMayLikeFeedUnit.class,
        FindFriendsFeedUnit.class,
        FindPagesFeedUnit.class,
        GraphQLArticleChainingFeedUnit.class,
        GraphQLAuraUpsellFeedUnit.class,
        GraphQLCelebrationsFeedUnit.class,
        GraphQLDigitalGoodsFeedUnit.class,
        GraphQLFeedUnit.class,
        GraphQLFriendsLocationsFeedUnit.class,
        GraphQLFriendsNearbyFeedUnit.class,
        GraphQLHappyBirthdayFeedUnit.class,
        GraphQLHoldoutAdFeedUnit.class,
        GraphQLInstagramPhotosFromFriendsFeedUnit.class,
        GraphQLNearbyFriendsFeedUnit.class,
        GraphQLPremiumVideosFeedUnit.class,
        GraphQLResearchPollFeedUnit.class,
        GraphQLSocialWifiFeedUnit.class,
        GraphQLSurveyFeedUnit.class,
        GraphQLTravelWelcomeFeedUnit.class,
        GraphQLVideoChainingFeedUnit.class,
        GraphQLGroupsYouShouldJoinFeedUnit.class,
        MobileZeroUpsellFeedUnit.class,
        NoContentFeedUnit.class,
        GraphQLPYMLWithLargeImageFeedUnit.class,
        GraphQLPagesYouMayLikeFeedUnit.class,
        PaginatedPeopleYouMayKnowFeedUnit.class,
        GraphQLPeopleYouMayKnowFeedUnit.class,
        GraphQLSavedCollectionFeedUnit.class,
        TrendingGamesSummaryFeedUnit.class,
        UnknownFeedUnit.class
      };

  /**
   * The private constructor leaves INSTANCE as the only resolver.
   */
  private FeedUnitResolver() {}

  @Override
  public short getTypeId(Flattenable modelObject) {
    // Stays -1 when no listed class matches; that value is logged below and returned rather than
    // thrown.
    short typeId = -1;
    if (modelObject == null) {
      throw new UnsupportedOperationException("Flattenable should not be null");
    }
    if (!(modelObject instanceof FeedUnit)) {
      throw new UnsupportedOperationException(
          "Not a FeedUnit type:" + modelObject.getClass().getSimpleName());
    }
    // A linear scan comparing exact classes, so a subclass of a listed class gets no id; for
    // example, a FindPagesFeedUnit stops the loop at i = 5. Inserting or reordering entries shifts
    // ids, so an id taken before the change would make createFlattenable build a different class.
    for (short i = 0; i < FEED_UNIT_CLASSES.length; ++i) {
      if (modelObject.getClass() == FEED_UNIT_CLASSES[i]) {
        typeId = i;
        break;
      }
    }
    if (typeId == -1) {
      BLog.error(
          "FlatBuffer",
          "Could not resolve feed unit type: %s",
          modelObject.getClass().getSimpleName());
    }
    return typeId;
  }

  @Override
  public Flattenable createFlattenable(short typeId) {
    Flattenable newInstance = null;
    // Ids outside 0 to 32 (the array holds 33 classes), such as the -1 from a failed lookup, yield
    // null without any logging.
    if (typeId < 0 || typeId >= FEED_UNIT_CLASSES.length) {
      return newInstance;
    }
    try {
      // Reflection needs an accessible no-argument constructor; the two exceptions caught below
      // are only logged at debug level, leaving null as the result.
      newInstance = (Flattenable) FEED_UNIT_CLASSES[typeId].newInstance();
    } catch (InstantiationException e) {
      BLog.debug(
          "FlatBuffer",
          e,
          "Could not create instance for feed unit type: %s",
          FEED_UNIT_CLASSES[typeId].getSimpleName());
    } catch (IllegalAccessException e) {
      BLog.debug(
          "FlatBuffer",
          e,
          "IllegalAccess when creating instance for feed unit type: %s",
          FEED_UNIT_CLASSES[typeId].getSimpleName());
    }
    return newInstance;
  }
}

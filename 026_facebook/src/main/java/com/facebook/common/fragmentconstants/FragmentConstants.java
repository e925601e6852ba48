/*
 * Exposes each ContentFragmentType entry as a public int equal to its enum ordinal, so code can
 * tag and compare fragment kinds with plain integers. Each value comes from the entry's position
 * in the nested enum, not from where the field is declared, so the fields do not run in order:
 * faceweb is 0 but liveConversations is 59. Because ordinal() is a method call, none of these
 * fields is a compile-time constant. Each is assigned when this class initializes, and reading the
 * enum during that step also initializes ContentFragmentType.
 */
package com.facebook.common.fragmentconstants;

/**
 * Constants used to identify first-party Facebook fragments.
 */
public final class FragmentConstants {

  /**
   * FACEWEB_FRAGMENT is the first enum entry, so this is 0, the same value an int field holds
   * before anything is assigned to it.
   */
  public static final int facewebFragmentType = ContentFragmentType.FACEWEB_FRAGMENT.ordinal();

  /**
   * Declared second among the fields, but LIVE_CONVERSATIONS_FRAGMENT is the 60th enum entry, so
   * this is 59. Since the value is not a constant expression, javac does not copy it into other
   * classes, and it cannot be used as a case label in a switch; compare with == or switch on the
   * enum instead.
   */
  public static final int liveConversationsFragmentType =
      ContentFragmentType.LIVE_CONVERSATIONS_FRAGMENT.ordinal();

  /**
   * The full-stories entry directly follows LIVE_CONVERSATIONS_FRAGMENT in the enum, giving 60.
   */
  public static final int liveConversationsFullStoriesFragmentType =
      ContentFragmentType.LIVE_CONVERSATIONS_FULL_STORIES_FRAGMENT.ordinal();

  /**
   * NEWS_SEE_MORE_FRAGMENT comes next in the enum, so this is 61.
   */
  public static final int newsSeeMoreFragmentType =
      ContentFragmentType.NEWS_SEE_MORE_FRAGMENT.ordinal();

  /**
   * NATIVE_NEWS_FEED_FRAGMENT directly follows FACEWEB_FRAGMENT in the enum, giving 1.
   */
  public static final int nativeNewsFeedFragmentType =
      ContentFragmentType.NATIVE_NEWS_FEED_FRAGMENT.ordinal();

  /**
   * BOOKMARKS_FRAGMENT is the 15th enum entry, so this is 14. The notifications and
   * friend-requests entries follow it, making the next two fields 15 and 16.
   */
  public static final int bookmarksFragmentType = ContentFragmentType.BOOKMARKS_FRAGMENT.ordinal();

  public static final int notificationsFragmentType =
      ContentFragmentType.NOTIFICATIONS_FRAGMENT.ordinal();

  public static final int friendRequestsFragmentType =
      ContentFragmentType.FRIEND_REQUESTS_FRAGMENT.ordinal();

  public static final int nativePermalinkFragmentType =
      ContentFragmentType.NATIVE_PERMALINK_FRAGMENT.ordinal();

  public static final int nativeTimelineFragmentType =
      ContentFragmentType.NATIVE_TIMELINE_FRAGMENT.ordinal();

  /**
   * PROFILE_INFO_REQUEST_FRAGMENT is 41, even though this field is declared among the first dozen.
   */
  public static final int profileInfoRequestFragmentType =
      ContentFragmentType.PROFILE_INFO_REQUEST_FRAGMENT.ordinal();

  public static final int nativePagesFragmentType =
      ContentFragmentType.NATIVE_PAGES_FRAGMENT.ordinal();

  public static final int nativePagesRefreshFragmentType =
      ContentFragmentType.NATIVE_PAGES_REFRESH_FRAGMENT.ordinal();

  public static final int pagesBrowserFragmentType =
      ContentFragmentType.PAGES_BROWSER_FRAGMENT.ordinal();

  public static final int pagesBrowserListFragmentType =
      ContentFragmentType.PAGES_BROWSER_LIST_FRAGMENT.ordinal();

  public static final int appcenterBrowseFragmentType =
      ContentFragmentType.APPCENTER_BROWSE_FRAGMENT.ordinal();

  public static final int appcenterDetailFragmentType =
      ContentFragmentType.APPCENTER_DETAIL_FRAGMENT.ordinal();

  public static final int profileListFragmentType =
      ContentFragmentType.PROFILE_LIST_FRAGMENT.ordinal();

  public static final int pagesManagerErrorFragmentType =
      ContentFragmentType.PAGES_MANAGER_ERROR_FRAGMENT.ordinal();

  /**
   * This field is declared before the landing field yet holds the larger value.
   * PAGES_MESSAGES_FRAGMENT is 13 and PAGES_MANAGER_LANDING_FRAGMENT is 12, because the enum lists
   * landing first.
   */
  public static final int pagesMessagesFragmentType =
      ContentFragmentType.PAGES_MESSAGES_FRAGMENT.ordinal();

  public static final int pagesManagerLandingFragmentType =
      ContentFragmentType.PAGES_MANAGER_LANDING_FRAGMENT.ordinal();

  public static final int editHistoryFragmentType =
      ContentFragmentType.EDIT_HISTORY_FRAGMENT.ordinal();

  public static final int nearbyFragmentType =
      ContentFragmentType.NEARBY_FRAGMENT.ordinal();

  /**
   * FEED_SETTINGS_FRAGMENT sits between QUICK_PROMOTION_FRAGMENT and CARRIER_MANAGER_FRAGMENT in
   * the enum, so this is 38, far from what its place among the nearby fields suggests.
   */
  public static final int feedSettingsFragmentType =
      ContentFragmentType.FEED_SETTINGS_FRAGMENT.ordinal();

  public static final int backgroundLocationSettingsFragmentType =
      ContentFragmentType.BACKGROUND_LOCATION_SETTINGS_FRAGMENT.ordinal();

  public static final int backgroundLocationPrivacySettingsFragmentType =
      ContentFragmentType.BACKGROUND_LOCATION_PRIVACY_SETTINGS_FRAGMENT.ordinal();

  public static final int locationSettingsFragmentType =
      ContentFragmentType.LOCATION_SETTINGS_FRAGMENT.ordinal();

  public static final int nearbyFriendsFragmentType =
      ContentFragmentType.NEARBY_FRIENDS_FRAGMENT.ordinal();

  public static final int nearbyFriendsInviteFragmentType =
      ContentFragmentType.NEARBY_FRIENDS_INVITE_FRAGMENT.ordinal();

  public static final int threadListFragmentType =
      ContentFragmentType.THREAD_LIST_FRAGMENT.ordinal();

  public static final int graphSearchFragmentType =
      ContentFragmentType.GRAPH_SEARCH_FRAGMENT.ordinal();

  public static final int uberbarFragmentType =
      ContentFragmentType.UBERBAR_FRAGMENT.ordinal();

  public static final int contactCardFragmentType =
      ContentFragmentType.CONTACT_CARD_FRAGMENT.ordinal();

  public static final int peopleFragmentType =
      ContentFragmentType.PEOPLE_FRAGMENT.ordinal();

  public static final int collectionsSummaryFragmentType =
      ContentFragmentType.COLLECTIONS_SUMMARY_FRAGMENT.ordinal();

  public static final int collectionsSectionFragmentType =
      ContentFragmentType.COLLECTIONS_SECTION_FRAGMENT.ordinal();

  public static final int collectionsCollectionFragmentType =
      ContentFragmentType.COLLECTIONS_COLLECTION_FRAGMENT.ordinal();

  public static final int groupsMallFragmentType =
      ContentFragmentType.GROUPS_MALL_FRAGMENT.ordinal();

  public static final int groupsPinnedPostsFragmentType =
      ContentFragmentType.GROUPS_PINNED_POSTS_FRAGMENT.ordinal();

  /**
   * GROUP_PENDING_POSTS_FRAGMENT directly follows GROUPS_PINNED_POSTS_FRAGMENT, so these two
   * fields are 34 and 33.
   */
  public static final int groupPendingPostsFragmentType =
      ContentFragmentType.GROUP_PENDING_POSTS_FRAGMENT.ordinal();

  public static final int pageInformationFragmentType =
      ContentFragmentType.PAGE_INFORMATION_FRAGMENT.ordinal();

  public static final int ratingSectionFragmentType =
      ContentFragmentType.RATING_SECTION_FRAGMENT.ordinal();

  public static final int quickPromotionFragmentType =
      ContentFragmentType.QUICK_PROMOTION_FRAGMENT.ordinal();

  public static final int carrierManagerFragmentType =
      ContentFragmentType.CARRIER_MANAGER_FRAGMENT.ordinal();

  public static final int reviewsFragmentType =
      ContentFragmentType.REVIEWS_FRAGMENT.ordinal();

  public static final int eventsPermalinkFragmentType =
      ContentFragmentType.EVENTS_PERMALINK_FRAGMENT.ordinal();

  public static final int eventsHostsFragmentType =
      ContentFragmentType.EVENTS_HOSTS_FRAGMENT.ordinal();

  public static final int eventsGuestListFragmentType =
      ContentFragmentType.EVENTS_GUEST_LIST_FRAGMENT.ordinal();

  public static final int eventFeedFragmentType =
      ContentFragmentType.EVENT_FEED_FRAGMENT.ordinal();

  public static final int pagesNewLikesFragmentType =
      ContentFragmentType.PAGES_NEW_LIKES_FRAGMENT.ordinal();

  public static final int savedFragmentType =
      ContentFragmentType.SAVED_FRAGMENT.ordinal();

  public static final int pagesTimelineFragmentType =
      ContentFragmentType.PAGES_TIMELINE_FRAGMENT.ordinal();

  public static final int commentPermalinkFragmentType =
      ContentFragmentType.COMMENT_PERMALINK_FRAGMENT.ordinal();

  public static final int eventsDashboardFragmentType =
      ContentFragmentType.EVENTS_DASHBOARD_FRAGMENT.ordinal();

  public static final int pagesChildLocationsFragmentType =
      ContentFragmentType.PAGES_CHILD_LOCATIONS_FRAGMENT.ordinal();

  public static final int outboxFragmentType =
      ContentFragmentType.OUTBOX_FRAGMENT.ordinal();

  public static final int eventsSubscriptionsFragmentType =
      ContentFragmentType.EVENTS_SUBSCRIPTIONS_FRAGMENT.ordinal();

  public static final int inviteeReviewModeFragmentType =
      ContentFragmentType.INVITEE_REVIEW_MODE_FRAGMENT.ordinal();

  public static final int caspianFriendSelectorFragmentType =
      ContentFragmentType.CASPIAN_FRIEND_SELECTOR_FRAGMENT.ordinal();

  public static final int storefrontFragmentType =
      ContentFragmentType.STOREFRONT_FRAGMENT.ordinal();

  public static final int groupMemberPickerFragmentType =
      ContentFragmentType.GROUP_MEMBER_PICKER_FRAGMENT.ordinal();

  public static final int addToGroupsFragmentType =
      ContentFragmentType.ADD_TO_GROUPS_FRAGMENT.ordinal();

  public static final int pagePhotoMenuFragmentType =
      ContentFragmentType.PAGE_PHOTO_MENU_FRAGMENT.ordinal();

  public static final int pageProductsFragmentType =
      ContentFragmentType.PAGE_PRODUCTS_FRAGMENT.ordinal();

  public static final int suggestEditsFragmentType =
      ContentFragmentType.SUGGEST_EDITS_FRAGMENT.ordinal();

  public static final int placeCreationFragmentType =
      ContentFragmentType.PLACE_CREATION_FRAGMENT.ordinal();

  public static final int mediaGalleryFragmentType =
      ContentFragmentType.MEDIA_GALLERY_FRAGMENT.ordinal();

  public static final int zeroUpsellFragmentType =
      ContentFragmentType.ZERO_UPSELL_FRAGMENT.ordinal();

  /**
   * This field is computed the same way as its neighbours despite its different naming style.
   * NEWS_FRAGMENT is the 69th enum entry, so this is 68.
   */
  public static final int NEWS_FRAGMENT = ContentFragmentType.NEWS_FRAGMENT.ordinal();

  public static final int hoursPickerFragmentType =
      ContentFragmentType.HOURS_PICKER_FRAGMENT.ordinal();

  /**
   * This is both the last field and the last enum entry, so it holds 70, the largest value in the
   * class.
   */
  public static final int eventsUpcomingBirthdaysFragmentType =
      ContentFragmentType.EVENTS_UPCOMING_BIRTHDAYS_FRAGMENT.ordinal();

  /**
   * Identifies the Facebook content fragments; their ordinals are exposed as the constants
   * of {@link FragmentConstants}.
   */
  public enum ContentFragmentType {
    /**
     * The order of these entries sets every value in FragmentConstants. Inserting, removing or
     * reordering an entry shifts the numbers of all entries after it. Appending a new entry at the
     * end keeps the existing values. Ordinals are distinct, so no two constants share a value, and
     * the values run from 0 to 69.
     */
    FACEWEB_FRAGMENT,
    /**
     * From here on, each entry's ordinal equals the count of entries above it. For example, this
     * one has one entry before it and so is 1.
     */
    NATIVE_NEWS_FEED_FRAGMENT,
    NATIVE_PERMALINK_FRAGMENT,
    NATIVE_TIMELINE_FRAGMENT,
    NATIVE_PAGES_FRAGMENT,
    NATIVE_PAGES_REFRESH_FRAGMENT,
    PAGES_BROWSER_FRAGMENT,
    PAGES_BROWSER_LIST_FRAGMENT,
    APPCENTER_BROWSE_FRAGMENT,
    APPCENTER_DETAIL_FRAGMENT,
    PROFILE_LIST_FRAGMENT,
    PAGES_MANAGER_ERROR_FRAGMENT,
    PAGES_MANAGER_LANDING_FRAGMENT,
    PAGES_MESSAGES_FRAGMENT,
    BOOKMARKS_FRAGMENT,
    NOTIFICATIONS_FRAGMENT,
    FRIEND_REQUESTS_FRAGMENT,
    EDIT_HISTORY_FRAGMENT,
    NEARBY_FRAGMENT,
    BACKGROUND_LOCATION_SETTINGS_FRAGMENT,
    BACKGROUND_LOCATION_PRIVACY_SETTINGS_FRAGMENT,
    LOCATION_SETTINGS_FRAGMENT,
    NEARBY_FRIENDS_FRAGMENT,
    NEARBY_FRIENDS_INVITE_FRAGMENT,
    THREAD_LIST_FRAGMENT,
    GRAPH_SEARCH_FRAGMENT,
    UBERBAR_FRAGMENT,
    CONTACT_CARD_FRAGMENT,
    PEOPLE_FRAGMENT,
    COLLECTIONS_SUMMARY_FRAGMENT,
    COLLECTIONS_SECTION_FRAGMENT,
    COLLECTIONS_COLLECTION_FRAGMENT,
    GROUPS_MALL_FRAGMENT,
    GROUPS_PINNED_POSTS_FRAGMENT,
    GROUP_PENDING_POSTS_FRAGMENT,
    PAGE_INFORMATION_FRAGMENT,
    RATING_SECTION_FRAGMENT,
    QUICK_PROMOTION_FRAGMENT,
    FEED_SETTINGS_FRAGMENT,
    CARRIER_MANAGER_FRAGMENT,
    REVIEWS_FRAGMENT,
    PROFILE_INFO_REQUEST_FRAGMENT,
    EVENTS_PERMALINK_FRAGMENT,
    EVENTS_HOSTS_FRAGMENT,
    EVENTS_GUEST_LIST_FRAGMENT,
    EVENT_FEED_FRAGMENT,
    PAGES_NEW_LIKES_FRAGMENT,
    SAVED_FRAGMENT,
    PAGES_TIMELINE_FRAGMENT,
    COMMENT_PERMALINK_FRAGMENT,
    EVENTS_DASHBOARD_FRAGMENT,
    PAGES_CHILD_LOCATIONS_FRAGMENT,
    OUTBOX_FRAGMENT,
    EVENTS_SUBSCRIPTIONS_FRAGMENT,
    INVITEE_REVIEW_MODE_FRAGMENT,
    CASPIAN_FRIEND_SELECTOR_FRAGMENT,
    STOREFRONT_FRAGMENT,
    GROUP_MEMBER_PICKER_FRAGMENT,
    ADD_TO_GROUPS_FRAGMENT,
    /**
     * The first 59 entries lie above this one, so its ordinal is 59, matching
     * liveConversationsFragmentType.
     */
    LIVE_CONVERSATIONS_FRAGMENT,
    LIVE_CONVERSATIONS_FULL_STORIES_FRAGMENT,
    NEWS_SEE_MORE_FRAGMENT,
    PAGE_PHOTO_MENU_FRAGMENT,
    PAGE_PRODUCTS_FRAGMENT,
    SUGGEST_EDITS_FRAGMENT,
    PLACE_CREATION_FRAGMENT,
    MEDIA_GALLERY_FRAGMENT,
    ZERO_UPSELL_FRAGMENT,
    NEWS_FRAGMENT,
    HOURS_PICKER_FRAGMENT,
    /**
     * As the last entry, its ordinal is 70, so the enum has 71 entries and the values run from 0
     * through 70. A new entry appended after it needs a comma added here and would take 71.
     */
    EVENTS_UPCOMING_BIRTHDAYS_FRAGMENT
  }
}

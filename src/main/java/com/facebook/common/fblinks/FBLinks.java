package com.facebook.common.fblinks;

/**
 * The app's own links ("fb://..."), which {@code UriIntentBuilder}s map to screens. A format takes
 * its values with String.format; a value that is itself a link is encoded with Uri.encode first.
 */
public final class FBLinks {
  private FBLinks() {
  }

  public static final String SCHEME = "fb";
  public static final String FACEBOOK_SCHEME = SCHEME;
  public static final String baseHost = SCHEME;
  public static final String PREFIX = SCHEME + "://";

  /** The link for a path of the app ("profile/4" gives "fb://profile/4"). */
  public static String build(String path) {
    return PREFIX + path;
  }

  // Screens.
  public static final String FEED = PREFIX + "feed";
  public static final String EVENTS_DASHBOARD = PREFIX + "events";
  public static final String help = PREFIX + "help";

  // Profiles, pages and groups; each takes the object's id.
  public static final String PROFILE_FORMAT = PREFIX + "profile/%s";
  public static final String USER_PROFILE_FORMAT = PROFILE_FORMAT;
  public static final String PROFILE = PROFILE_FORMAT;
  public static final String profileLink = PROFILE_FORMAT;
  /** A profile with its playable (video) url: the id and the encoded url. */
  public static final String PLAYABLE_PROFILE_FORMAT = PREFIX + "profile/%s?playable_url=%s";
  public static final String PLAYABLE_PROFILE_LINK = PLAYABLE_PROFILE_FORMAT;
  public static final String PROFILE_PLAYABLE_FORMAT = PLAYABLE_PROFILE_FORMAT;
  /** The user's photos: the user's id. */
  public static final String USER_PHOTOS = PREFIX + "profile/%s/photos";
  /** The user's friends: the user's id and the friend list type. */
  public static final String USER_FRIENDS = PREFIX + "profile/%s/friends?type=%s";
  /** Asks the person for a piece of profile information: the person's id and the field type. */
  public static final String profileInfoRequest = PREFIX + "profile/%s/info_request?field=%s";
  /** The user's activity log: the user's id. */
  public static final String ACTIVITY_LOG = PREFIX + "profile/%s/activitylog";
  public static final String GROUP_FORMAT = PREFIX + "group/%s";
  /** A page's products: the page's id. */
  public static final String PAGE_PRODUCTS = PREFIX + "page/%s/products";
  /** Suggests edits to a page or place: its id and the entry point. */
  public static final String PAGE_SUGGESTEDITS = PREFIX + "page/%s/suggest_edits?entry_point=%s";
  public static final String SUGGEST_EDITS_FORMAT = PAGE_SUGGESTEDITS;
  /** Suggestions for a place: the place's id and the entry point. */
  public static final String PLACE_SUGGESTIONS_URI = PREFIX + "place/%s/suggestions?entry_point=%s";
  /** A page's video list: the page's id, the video owner's id and the referring surface. */
  public static final String PAGE_VIDEO_LIST = PREFIX + "page/%s/videos?owner=%s&ref=%s";
  /** A message to a page: the page's id. */
  public static final String pageMessageCompose = PREFIX + "messaging/compose/%s";

  // Stories, photos and albums; each takes the object's id.
  public static final String PERMALINK_FORMAT = PREFIX + "permalink/?url=%s";
  public static final String albumLink = PREFIX + "album/%s";
  public static final String photoUrlTemplate = PREFIX + "photo/%s";

  // Messages.
  public static final String MESSAGE_URI_FORMAT = PREFIX + "messaging/%s";
  public static final String composeMessageTo = PREFIX + "messaging/compose/%s";
  public static final String groupThread = PREFIX + "messaging/thread/%s";

  // Web pages shown in the app: the encoded url, or a path of the site.
  public static final String WEB_LINK_FORMAT = PREFIX + "faceweb/f?href=%s";
  public static final String WEB_PATH_LINK = WEB_LINK_FORMAT;
  public static final String EXTERNAL_URL_LINK = PREFIX + "external/?url=%s";
  public static final String REDIRECT_LINK = EXTERNAL_URL_LINK;
  public static final String REDIRECTION_LINK = EXTERNAL_URL_LINK;
  /** The QR code promotion: the locale. */
  public static final String QR_CODE_PROMO = PREFIX + "faceweb/f?href=/qr/promo/?locale=%s";

  // Ads: each takes the ad's tracking codes.
  public static final String AD_PREFERENCES_FORMAT = PREFIX + "ads/preferences/?tracking=%s";
  public static final String AD_PREFERENCES_URI_FORMAT = AD_PREFERENCES_FORMAT;
  public static final String adsPreferences = AD_PREFERENCES_FORMAT;
  public static final String AD_EXPLANATION_URL_FORMAT = PREFIX + "ads/explanation/?tracking=%s";

  // Negative feedback on an object: its id (or token), the action and the place it was given.
  public static final String NEGATIVE_FEEDBACK_ACTION =
      PREFIX + "negative_feedback/?id=%s&action=%s&location=%s";
  public static final String negativeFeedbackUrlTemplate = NEGATIVE_FEEDBACK_ACTION;
  public static final String trustAfroReportableGraphqlId = NEGATIVE_FEEDBACK_ACTION;
  public static final String TRUST_AFRO_REPORTABLE_TOKEN =
      PREFIX + "negative_feedback/?token=%s&action=%s&location=%s";
  public static final String trustAfroReportableToken = TRUST_AFRO_REPORTABLE_TOKEN;
}

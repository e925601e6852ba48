package com.facebook.quickpromotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.interstitial.manager.InterstitialTrigger;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * A quick promotion as the server sends it: its texts and actions, the creatives (one per look it
 * can be shown in), the triggers (app moments) it may show at, and the filters that decide whether
 * it is shown now. Read from JSON; it travels between components as a Serializable extra
 * ("qp_definition"), and is the state the server sends a quick promotion interstitial.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuickPromotionDefinition implements Serializable, Parcelable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("promotion_id") @Nullable public String promotionId;
  @JsonProperty("title") @Nullable public String title;
  @JsonProperty("content") @Nullable public String content;
  @JsonProperty("primary_action") @Nullable public Action primaryAction;
  @JsonProperty("secondary_action") @Nullable public Action secondaryAction;
  @JsonProperty("social_context") @Nullable public SocialContext socialContext;
  @JsonProperty("creatives") @Nullable public List<Creative> creatives;
  @JsonProperty("triggers") @Nullable public List<String> triggers;
  @JsonProperty("boolean_filter") @Nullable public BooleanFilter booleanFilter;

  public static final Parcelable.Creator<QuickPromotionDefinition> CREATOR =
      new Parcelable.Creator<QuickPromotionDefinition>() {
        @Override
        public QuickPromotionDefinition createFromParcel(Parcel in) {
          return (QuickPromotionDefinition) in.readSerializable();
        }

        @Override
        public QuickPromotionDefinition[] newArray(int size) {
          return new QuickPromotionDefinition[size];
        }
      };

  /** The triggers the promotion may show at, by action name; empty when there are none. */
  public ImmutableList<InterstitialTrigger> getTriggers() {
    ImmutableList.Builder<InterstitialTrigger> builder = ImmutableList.builder();
    if (triggers != null) {
      for (String trigger : triggers) {
        builder.add(new InterstitialTrigger(InterstitialTrigger.Action.fromString(trigger)));
      }
    }
    return builder.build();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeSerializable(this);
  }

  /** The creatives in the order the server gave them; empty when there are none. */
  public ImmutableList<Creative> getCreatives() {
    return creatives == null ? ImmutableList.<Creative>of() : ImmutableList.copyOf(creatives);
  }

  /** The first creative, the one shown; null when the promotion has none. */
  @Nullable
  public Creative getPrimaryCreative() {
    return creatives == null || creatives.isEmpty() ? null : creatives.get(0);
  }

  /**
   * A button of the promotion, with its label, the link it opens (none when null) and whether
   * taking it ends the promotion.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class Action implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("title") @Nullable public String title;
    @JsonProperty("url") @Nullable public String url;
    @JsonProperty("dismiss_promotion") public boolean dismissPromotion;
  }

  /** The line naming friends the promotion concerns, and those friends' ids. */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class SocialContext implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("text") @Nullable public String text;
    @JsonProperty("friend_ids") @Nullable public List<String> friendIds;
  }

  /** An image of a creative, with its size in pixels at the given scale (screen density). */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ImageParameters implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("uri") @Nullable public String uri;
    @JsonProperty("width") public int width;
    @JsonProperty("height") public int height;
    @JsonProperty("scale") public float scale;
    @JsonProperty("name") @Nullable public String name;
  }

  /** One look of the promotion: the template it is shown in, its image and its actions. */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class Creative implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("template") @Nullable public TemplateType template;
    @JsonProperty("image") @Nullable public ImageParameters imageParams;
    @JsonProperty("animated_image") @Nullable public ImageParameters animatedImageParams;
    @JsonProperty("primary_action") @Nullable public Action primaryAction;
    @JsonProperty("secondary_action") @Nullable public Action secondaryAction;
    @JsonProperty("dismiss_action") @Nullable public Action dismissAction;
    @JsonProperty("social_context") @Nullable public SocialContext socialContext;
  }

  /** Where and how a creative is shown. A name this build does not know reads as UNKNOWN. */
  public enum TemplateType {
    UNKNOWN,
    CARD,
    STANDARD_MEGAPHONE,
    DIVEBAR_HEADER_MEDIUM,
    INTERSTITIAL_1_BUTTON_X,
    INTERSTITIAL_2_BUTTON,
    ANDROID_MESSAGES_INTERSTITIAL_2_BUTTON,
    MESSENGER_CARD,
    MESSENGER_CARD_NO_BADGE,
    MESSENGER_BANNER,
    MESSENGER_BANNER_BUTTONLESS,
    MESSENGER_BANNER_COMPOSER,
    MESSENGER_BANNER_BUTTONLESS_COMPOSER,
    MESSENGER_NEUE_NUX_INTERSTITIAL;

    @JsonCreator
    public static TemplateType fromString(@Nullable String name) {
      return fromName(TemplateType.class, name, UNKNOWN);
    }
  }

  /**
   * A condition on the app's state (a filter predicate of the same type decides it), with the
   * value it is compared to and any further parameters.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ContextualFilter implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("type") @Nullable public Type type;
    @JsonProperty("value") @Nullable public String value;
    @JsonProperty("extra_data") @Nullable public Map<String, String> params;
    @JsonProperty("passes_if_not_supported") public boolean passIfNotSupported;

    /** The further parameters; empty when there are none. */
    public ImmutableMap<String, String> getParams() {
      return params == null ? ImmutableMap.<String, String>of() : ImmutableMap.copyOf(params);
    }

    /** The kinds of condition. A name this build does not know reads as UNKNOWN. */
    public enum Type {
      UNKNOWN,
      REMAINING_BATTERY_LEVEL,
      WIFI_CONNECTED,
      METERED_CONNECTION,
      SECONDS_SINCE_METERED_CONNECTION_CHANGED_LT,
      NETWORK_CONNECTIVITY,
      AVAILABLE_APP_STORAGE_KB,
      APP_MIN_VERSION,
      APP_MAX_VERSION,
      APP_INSTALLED,
      APP_NOT_INSTALLED,
      FACEBOOK_MESSENGER_INSTALLED,
      PREINSTALLED_APP,
      GOOGLE_PLAY_AVAILABLE,
      GOOGLE_ACCOUNT_AVAILABLE,
      TIME_OF_DAY_AFTER,
      TIME_OF_DAY_BEFORE,
      SECONDS_SINCE_LAST_IMPRESSION,
      SECONDS_SINCE_FOREGROUND,
      SECONDS_SINCE_MESSAGE_RECEIVED,
      SECONDS_SINCE_MESSAGE_SENT,
      SECONDS_SINCE_EVENT_LESS_THAN,
      SECONDS_SINCE_EVENT_GREATER_THAN,
      OTHER_PROMOTION_EVENT,
      AGGREGATE_CAP,
      ASSETS_READY,
      MIN_MANUAL_NEWSFEED_REFRESHES,
      HAS_MADE_RTC_CALL,
      FAIL_AND_LOG;

      @JsonCreator
      public static Type fromString(@Nullable String name) {
        return fromName(Type.class, name, UNKNOWN);
      }
    }
  }

  /** A tree of filters joined by AND, OR or NOR. */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class FilterClause implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("type") @Nullable public BooleanType type;
    @JsonProperty("filters") public List<ContextualFilter> filters = ImmutableList.of();
    @JsonProperty("clauses") public List<FilterClause> clauses = ImmutableList.of();

    public enum BooleanType {
      UNKNOWN,
      AND,
      OR,
      NOR;

      @JsonCreator
      public static BooleanType fromString(@Nullable String name) {
        return fromName(BooleanType.class, name, UNKNOWN);
      }
    }
  }

  /** The root of a promotion's filter tree. */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class BooleanFilter implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("clause") @Nullable public FilterClause clause;
  }

  @Nullable
  private static <E extends Enum<E>> E fromName(Class<E> type, @Nullable String name, E fallback) {
    if (name == null) {
      return null;
    }
    for (E e : type.getEnumConstants()) {
      if (e.name().equalsIgnoreCase(name)) {
        return e;
      }
    }
    return fallback;
  }
}

/*
 * Turns a message's text into styled Spanned text with emoji drawables, and builds a "sent"
 * location line from geolocation data. One instance per context is kept in that context's property
 * bag, or in a static fallback when the context has none, and getInstance creates it lazily
 * through createInstance. renderMessage and renderBigEmoji both trim the text and copy it into a
 * SpannableStringBuilder before adding spans, and isSingleEmoji tests the same trimmed text that
 * renderBigEmoji looks up. getSentLocationText picks a two-part (place, region) pair through one
 * of three helpers and formats it with one of two string resources.
 */
package com.facebook.orca.common.ui.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.ContextUtils;
import com.facebook.common.util.LocaleUtil;
import com.facebook.common.util.SizeUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.location.GeolocationInfo;
import com.facebook.messaging.config.IsNeueModeEnabled;
import com.facebook.messaging.model.messages.Message;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;
import com.facebook.ui.emoji.BigEmojis;
import com.facebook.ui.emoji.BigEmojisMethodAutoProvider;
import com.facebook.ui.emoji.Emoji;
import com.facebook.ui.emoji.EmojiSpan;
import com.facebook.ui.emoji.EmojiUtil;
import com.google.common.base.Objects;
import com.google.common.base.Strings;

import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * This class contains methods to render various kinds of message data (emojis, location)
 * into a text format
 */
@ContextScoped
public class MessageRenderingUtil {
  // Instance used when the current context has no property bag
  private static MessageRenderingUtil fallbackInstance;
  // Key of this class's instance in a context's property bag
  private static volatile Object scopeKey;

  private final Resources resources;
  private final BigEmojis bigEmojis;
  private final EmojiUtil emojiUtil;
  /**
   * Queried anew on every isSingleEmoji call rather than read once in the constructor.
   */
  private final Provider<Boolean> neueModeEnabledProvider;
  /**
   * Emoji span size in pixels, computed once in the constructor.
   */
  private final int messageFontSize;

  /** Resource id that BigEmojis gives when it has no big drawable for an emoji */
  public static int noEmojiResource = 0;

  /**
   * Called only from getInstance while it holds the scopeKey lock, so at most one instance is
   * built per property bag or for the fallback.
   */
  private static MessageRenderingUtil createInstance(InjectorLike injector) {
    return new MessageRenderingUtil(
        ResourcesMethodAutoProvider.getInstance(injector),
        EmojiUtil.getInstance(injector),
        injector.getInstance(Context.class),
        Boolean_IsNeueModeEnabledMethodAutoProvider.createProvider(injector),
        BigEmojisMethodAutoProvider.getInstance(injector));
  }

  /**
   * Returns the instance for the current context, creating it on first use.
   */
  public static MessageRenderingUtil getInstance(InjectorLike injector) {
    // Double-checked lazy creation of the shared key; because scopeKey is volatile, the unlocked
    // first read sees a fully published object.
    if (scopeKey == null) {
      synchronized (MessageRenderingUtil.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Creation runs inside the scope given by this byte code, and the finally block restores the
    // previous scope even when provisioning throws.
    byte previousScope = scopeSet.enterScope((byte) 8);
    MessageRenderingUtil instance;
    try {
      Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      // A context-scoped instance needs a current context, since the instance is stored against
      // that context.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      PropertyBag propertyBag =
          injector.getInstance(ContextScope.class).getPropertyBag(context);
      // Locking on the shared key makes lookup and creation one step, so two threads asking for
      // the same bag never build two instances.
      synchronized (scopeKey) {
        if (propertyBag != null) {
          instance = (MessageRenderingUtil) propertyBag.getProperty(scopeKey);
        } else {
          instance = fallbackInstance;
        }
        // On a miss, stores the new instance where it was looked up: this context's bag, or else
        // the static fallback shared by every context without a bag.
        if (instance == null) {
          instance = createInstance(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, instance);
          } else {
            fallbackInstance = instance;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return instance;
  }

  @Inject
  public MessageRenderingUtil(
      Resources resources,
      EmojiUtil emojiUtil,
      Context context,
      @IsNeueModeEnabled Provider<Boolean> neueModeEnabledProvider,
      BigEmojis bigEmojis) {
    this.resources = resources;
    this.emojiUtil = emojiUtil;
    this.neueModeEnabledProvider = neueModeEnabledProvider;
    this.bigEmojis = bigEmojis;
    // The theme's messageItemViewFontSize attribute, with the classic dimension passed as the
    // default, minus 1dp in pixels. For example, 16px on a 2.0-density screen gives 16 - 2 = 14.
    this.messageFontSize = ContextUtils.resolveDimensionPixelSize(
        context,
        R.attr.messageItemViewFontSize,
        resources.getDimensionPixelSize(R.dimen.message_font_size_classic)) -
        SizeUtil.dpToPx(context, 1.0f);
  }

  /**
   * Renders a message's trimmed text for display, adding emoji spans
   */
  public Spanned renderMessage(Message message) {
    return renderText(message);
  }

  /**
   * Trims the message text and adds emoji spans sized to the message font
   */
  private Spanned renderText(Message message) {
    // Null text becomes empty, and surrounding whitespace is trimmed, so " hi " renders as "hi".
    String text = Strings.nullToEmpty(message.text).trim();
    Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
    // Copied into a mutable builder so emoji spans can be added in place; the builder itself is
    // returned as the Spanned.
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spannable);

    // Render emoji
    emojiUtil.addEmojiSpans(stringBuilder, messageFontSize);

    return stringBuilder;
  }

  /**
   * Returns whether neue mode is enabled and the message text is an emoji
   */
  public boolean isSingleEmoji(Message message) {
    // Same null handling and trim as the renderers, so whitespace around a lone emoji still
    // counts. The provider is checked first, so findEmoji is skipped when neue mode is off.
    String text = Strings.nullToEmpty(message.text).trim();

    return neueModeEnabledProvider.get()
        && emojiUtil.findEmoji(text) != null;
  }

  /**
   * Renders an emoji message with its big drawable if BigEmojis has one, else adds normal
   * emoji spans
   */
  public Spanned renderBigEmoji(Message message) {
    String text = Strings.nullToEmpty(message.text).trim();

    Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spannable);

    // When no emoji is found the text is returned with no spans at all, unlike renderText, which
    // always adds emoji spans.
    Emoji emoji = emojiUtil.findEmoji(text);
    if (emoji != null) {
      int emojiResource = bigEmojis.getEmojiResourceId(emoji);
      // No big drawable for this emoji, so it falls back to normal spans sized to the message
      // font.
      if (emojiResource == noEmojiResource) {
        emojiUtil.addEmojiSpans(stringBuilder, messageFontSize);
      } else {
        BitmapDrawable drawable = (BitmapDrawable) resources.getDrawable(emojiResource);
        // Bounds are set to the drawable's intrinsic size, so the span draws it at its natural
        // size rather than scaled to the font.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        // One span covers the whole text, so the entire trimmed message is drawn as the single big
        // image; the exclusive flags keep it from growing over text inserted at either end.
        stringBuilder.setSpan(new EmojiSpan(drawable), 0, stringBuilder.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }

    return stringBuilder;
  }

  /**
   * Get sent location text, relative to the previous location when one is given
   */
  @Nullable
  public String getSentLocationText(
      @Nullable GeolocationInfo current,
      @Nullable GeolocationInfo old) {
    // Stays null, and null is returned, when current is null or has no city.
    String text = null;
    if (current != null && !StringUtil.isEmpty(current.city)) {
      String[] parts;
      // Prefers the pair relative to the previous location, then the pair relative to the default
      // locale's country when it has one, and otherwise plain city and country.
      if (old != null) {
        parts = getDifferenceParts(old, current);
      } else if (!StringUtil.isEmpty(LocaleUtil.getCountry(Locale.getDefault()))) {
        parts = getCountryParts(Locale.getDefault().getCountry(), current);
      } else {
        parts = getLocationParts(current);
      }

      // An empty second part picks the one-argument string. For example, old and current in the
      // same country and city with no neighborhood give [city, null].
      if (StringUtil.isEmpty(parts[1])) {
        text = resources.getString(R.string.message_sent_x, parts[0]);
      } else {
        text = resources.getString(R.string.message_sent_x_y, parts[0], parts[1]);
      }
    }

    return text;
  }

  /**
   * Starts from [city, country] and, when the location is in the locale's country, swaps the
   * country for the state. A device set to "US" thus shows city and state for a US city, while for
   * any other country the second part becomes null and only the city is shown.
   */
  private String[] getCountryParts(String locale, GeolocationInfo current) {
    String[] parts = getLocationParts(current);

    // detailed location
    if (Objects.equal(locale, current.countryCode)) {
      parts[1] = getStateName(current);
    }

    return parts;
  }

  /**
   * Narrows the description as more of it matches old: a different country gives [city, country];
   * the same country gives [city, state]; the same city as well gives [neighborhood, city] when a
   * neighborhood is known, else [city, null].
   */
  private String[] getDifferenceParts(GeolocationInfo old, GeolocationInfo current) {
    String[] parts = getLocationParts(current);
    if (Objects.equal(old.countryCode, current.countryCode)) {
      parts[1] = getStateName(current);
      if (Objects.equal(old.city, current.city)) {
        parts[1] = null;
        if (!StringUtil.isEmpty(current.neighborhood)) {
          parts[0] = current.neighborhood;
          parts[1] = current.city;
          // Drops the city when the neighborhood already contains it, so "Downtown Seattle" with
          // city "Seattle" gives ["Downtown Seattle", null].
          if (parts[0].contains(parts[1])) {
            parts[1] = null;
          }
        }
      }
    }

    return parts;
  }

  private String[] getLocationParts(GeolocationInfo current) {
    // A new array on each call, since callers overwrite its entries.
    return new String[] { current.city, current.country };
  }

  private String getStateName(GeolocationInfo location) {
    // Only country codes "CA" and "US" report a state; all others give null, which then hides the
    // region part.
    return Objects.equal(location.countryCode, "CA") ||
        Objects.equal(location.countryCode, "US") ?
        location.state : null;
  }
}

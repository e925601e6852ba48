/*
 * Renders a minutiae activity, with an optional place and tagged people, by filling a template
 * taken from the activity verb. pickTemplate selects one of six templates from which parts are
 * present, and buildTokenMap maps each token type to its text. formatTemplate inserts those texts
 * at the template's token positions and records each inserted offset. buildText appends the result
 * after a copy of the base text. When prefixSeparator is set it adds a " — " prefix, and
 * applyTokenSpans uses the recorded offsets to style and link each token. An icon placeholder,
 * when present, gets the icon URI span whether or not other spans were applied.
 */
package com.facebook.composer.metatext;

import android.content.res.Resources;
import android.support.v4.text.TextUtilsCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate$TemplateTokens;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.graphql.enums.GraphQLActivityTemplateTokenType;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class MinutiaeTemplateMetaTextBuilder implements MetaTextBuilder {

  private final Resources resources;

  private static MinutiaeTemplateMetaTextBuilder createInstance(InjectorLike injector) {
    return new MinutiaeTemplateMetaTextBuilder(ResourcesMethodAutoProvider.getInstance(injector));
  }

  public static MinutiaeTemplateMetaTextBuilder getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public MinutiaeTemplateMetaTextBuilder(Resources resources) {
    this.resources = resources;
  }

  @Override
  public SpannableStringBuilder build(MetaTextBuilder$Params params) {
    MetaTextBuilder$StyleParams styleParams = new MetaTextBuilder$StyleParamsBuilder(resources).build();
    return buildText(params, styleParams);
  }

  public SpannableStringBuilder buildText(MetaTextBuilder$Params params, MetaTextBuilder$StyleParams styleParams) {
    // A minutiae object is required; without one this throws NullPointerException before anything
    // is built.
    MinutiaeObject minutiaeObject = Preconditions.checkNotNull(params.minutiaeObject);
    FacebookPlace place = params.place;
    String taggedText = params.getTaggedText(resources);
    int taggedCount = params.taggedCount;


    SpannableStringBuilder stringBuilder =
        params.baseText != null ?
            new SpannableStringBuilder(params.baseText) : new SpannableStringBuilder();
    // pickTemplate and buildTokenMap both split on taggedCount > 1: the first to choose a
    // template, the second to choose PEOPLE over PERSON.
    MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate template = pickTemplate(minutiaeObject, place, taggedText, taggedCount);
    Map<GraphQLActivityTemplateTokenType, CharSequence> tokenToText = buildTokenMap(params);
    // Filled by formatTemplate with each inserted token's offset inside templateText, not inside
    // the final builder.
    Map<MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate$TemplateTokens, Integer> tokenToOffset = Maps.newHashMap();
    String templateText = formatTemplate(template, tokenToText, tokenToOffset);
    String tokenString;

    // Only the separator path applies token spans, and their offsets assume the three-character
    // prefix added here.
    if (params.prefixSeparator) {
      tokenString = " \u2014 " + templateText;
      stringBuilder.append(tokenString);

      applyTokenSpans(params, styleParams, stringBuilder, tokenString, tokenToOffset, tokenToText, template);
    } else {
      tokenString = templateText;
      stringBuilder.append(tokenString);
    }

    // The icon span is applied even without the separator, because it searches the finished
    // builder for the placeholder character.
    if (params.showIcon) {
      applyIconSpan(minutiaeObject, stringBuilder, tokenToText);
    }

    return stringBuilder;
  }

  /**
   * Converts token offsets from formatTemplate into builder positions and styles each token that
   * got text; tokens with no text were never recorded and are skipped.
   */
  private void applyTokenSpans(
      MetaTextBuilder$Params params,
      MetaTextBuilder$StyleParams styleParams,
      SpannableStringBuilder stringBuilder,
      String tagString,
      Map<MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate$TemplateTokens, Integer> tokenToOffset,
      Map<GraphQLActivityTemplateTokenType, CharSequence> tokenToText,
      MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate template
  ) {
    int tagStartPosition = stringBuilder.length() - tagString.length();

    stringBuilder.setSpan(styleParams.textStyle,
        tagStartPosition, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    for (MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate$TemplateTokens tokens : template.getTemplateTokens()) {
      if (tokenToOffset.containsKey(tokens)) {
        // The recorded offset is relative to templateText, so the tag start and the
        // three-character separator are added: offset 5 after 10 chars of base text gives position
        // 18.
        int startPosition = tokenToOffset.get(tokens) + tagStartPosition + " \u2014 ".length();
        int endPosition = startPosition + tokenToText.get(tokens.getTokenType()).length();
        // Every token type other than PEOPLE, including PERSON and ICON, is styled and linked as
        // one range.
        if (tokens.getTokenType() != GraphQLActivityTemplateTokenType.PEOPLE) {
          applyTagSpan(stringBuilder, tokens, params.tagClickListener, styleParams.tagStyle, startPosition, endPosition);
        } else {
          // Apply a span on both the primary name and the others.
          String taggedText = params.getTaggedText(resources);
          if (params.primaryName != null) {
            // Names are located by first occurrence inside taggedText, which is the exact text
            // inserted for this token.
            int primaryStartPosition = startPosition + taggedText.indexOf(params.primaryName);
            int primaryEndPosition = primaryStartPosition + params.primaryName.length();
            applyTagSpan(stringBuilder, tokens, params.tagClickListener, styleParams.tagStyle, primaryStartPosition, primaryEndPosition);
          }
          // A PEOPLE token is mapped only when taggedCount is above 1, which leaves at least one
          // other person, so othersText is not null here.
          String othersText = params.getOthersText(resources);
          int othersStartPosition = startPosition + taggedText.indexOf(othersText);
          int othersEndPosition = othersStartPosition + othersText.length();
          applyTagSpan(stringBuilder, tokens, params.tagClickListener, styleParams.tagStyle, othersStartPosition, othersEndPosition);
        }
      }
    }
  }

  /**
   * Wraps the tag style for each range, because a single span object set twice on a Spannable is
   * moved rather than repeated. It also adds a click span that dispatches by the token's type.
   */
  private void applyTagSpan(
      SpannableStringBuilder stringBuilder,
      final MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate$TemplateTokens templateTokens,
      @Nullable final MetaTextBuilder$TagClickListener tagClickListener,
      CharacterStyle tagStyle,
      int tagStartPosition,
      int tagEndPosition) {
    stringBuilder.setSpan(CharacterStyle.wrap(tagStyle), tagStartPosition, tagEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    if (tagClickListener != null) {
      stringBuilder.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          dispatchTagClick(templateTokens.getTokenType(), tagClickListener);
        }

        // Empty so the click span does not impose link color or underline over the tag style.
        @Override
        public void updateDrawState(TextPaint ds) {}
      }, tagStartPosition, tagEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }

  /**
   * The placeholder exists only if buildTokenMap added an ICON entry. The first zero-width
   * non-joiner in the whole builder, base text included, gets the one-character icon URI span.
   */
  private void applyIconSpan(
      MinutiaeObject minutiaeObject,
      SpannableStringBuilder stringBuilder,
      Map<GraphQLActivityTemplateTokenType, CharSequence> tokenToText) {
    if (tokenToText.containsKey(GraphQLActivityTemplateTokenType.ICON)) {
      int iconOffset = stringBuilder.toString().indexOf('\u200C');
      // A negative offset means the placeholder was not inserted, as when the template has no ICON
      // token, so no span is set.
      if (iconOffset >= 0) {
        stringBuilder.setSpan(minutiaeObject.getIconUri(), iconOffset, iconOffset + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
  }

  /**
   * Invoke the proper tag listener method for the clicked token.
   */
  @VisibleForTesting
  protected void dispatchTagClick(GraphQLActivityTemplateTokenType tokenType, MetaTextBuilder$TagClickListener listener) {
    Preconditions.checkNotNull(tokenType);
    Preconditions.checkNotNull(listener);

    // PEOPLE and PERSON both go to onPeopleClicked; any other token type calls nothing.
    switch (tokenType) {
      case OBJECT:
        listener.onObjectClicked();
        break;
      case PEOPLE:
      case PERSON:
        listener.onPeopleClicked();
        break;
      case PLACE:
        listener.onPlaceClicked();
        break;
      case ICON:
        listener.onIconClicked();
        break;
    }
  }

  /**
   * Picks by which parts are present. Nothing extra uses the first template and place only the
   * second. People only uses the third, or the fourth above one person. Place with people uses the
   * fifth, or the sixth above one person. For example, two tagged people and a place give the
   * sixth.
   */
  private MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate pickTemplate(MinutiaeObject minutiaeObject, @Nullable FacebookPlace place, @Nullable String taggedText, int taggedCount) {
    return
        place == null && taggedText == null ? minutiaeObject.verb.getFirstPreviewTemplate() :
            (place != null && taggedText != null ? (taggedCount > 1 ? minutiaeObject.verb.getSixthPreviewTemplate() : minutiaeObject.verb.getFifthPreviewTemplate()) :
                (place != null ? minutiaeObject.verb.getSecondPreviewTemplate() :
                    (taggedCount > 1 ? minutiaeObject.verb.getFourthPreviewTemplate() : minutiaeObject.verb.getThirdPreviewTemplate()) ));
  }

  /**
   * Build the map of GraphQL token type to token text. This includes building aggregated tokens
   * like OBJECT or PEOPLE.
   */
  @VisibleForTesting
  protected Map<GraphQLActivityTemplateTokenType, CharSequence> buildTokenMap(MetaTextBuilder$Params params) {
    MinutiaeObject minutiaeObject = params.minutiaeObject;
    String taggedText = params.getTaggedText(resources);
    FacebookPlace place = params.place;

    // The object's display name is always mapped as OBJECT, so a missing object fails here with
    // NullPointerException.
    Preconditions.checkNotNull(minutiaeObject.object);
    Map<GraphQLActivityTemplateTokenType, CharSequence> tokenMap = Maps.newHashMap();
    tokenMap.put(GraphQLActivityTemplateTokenType.OBJECT, minutiaeObject.object.getDisplayName());
    if (place != null) {
      tokenMap.put(GraphQLActivityTemplateTokenType.PLACE, place.mName);
    }
    if (taggedText != null) {
      // More than one tagged person maps the text as PEOPLE, which later gets separate spans for
      // the primary name and the others; a single person maps it as PERSON.
      if (params.taggedCount > 1) {
        tokenMap.put(GraphQLActivityTemplateTokenType.PEOPLE, taggedText);
      } else {
        tokenMap.put(GraphQLActivityTemplateTokenType.PERSON, taggedText);
      }
    }
    // The placeholder is added only when showIcon is set and the object has a large icon with a
    // URI.
    if (minutiaeObject.object.getIconImageLarge() != null && minutiaeObject.object.getIconImageLarge().getUri() != null && params.showIcon) {
      // placeholder text for icon. We need to finish building the tag string before we can
      // determine the text offset for the icon.
      // U+200C is ZWNJ zero width non-joiner character
      String placeholder;
      // Direction 1 is right-to-left; there the space precedes the non-joiner, otherwise it
      // follows it.
      if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
        placeholder = " \u200C";
      } else {
        placeholder = "\u200C ";
      }
      tokenMap.put(GraphQLActivityTemplateTokenType.ICON, placeholder);
    }
    return tokenMap;
  }

  /**
   * Build the tagged text by inserting the GraphQL token text into
   * the template text. Fill in the tokenOffsets map to record where
   * each token got inserted into the string.
   */
  @VisibleForTesting
  protected String formatTemplate(
      MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate template,
      Map<GraphQLActivityTemplateTokenType, CharSequence> tokenToText,
      Map<MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate$TemplateTokens, Integer> tokenOffsets) {
    // Token positions index into the raw template string, so each insertion shifts all later
    // positions by its length.
    StringBuilder stringBuilder = new StringBuilder(template.getTemplateString());
    int insertOffset = 0;
    List<MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate$TemplateTokens> sortedTokenList = Lists.newArrayList(template.getTemplateTokens());
    // Sorting by position lets one running insertOffset correct the positions, which works only
    // when insertions go left to right.
    Collections.sort(sortedTokenList, new Comparator<MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate$TemplateTokens>() {
      @Override
      public int compare(MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate$TemplateTokens lhs, MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate$TemplateTokens rhs) {
        return lhs.getTokenPosition() - rhs.getTokenPosition();
      }
    });
    for (MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate$TemplateTokens token : sortedTokenList) {
      GraphQLActivityTemplateTokenType tokenType = token.getTokenType();
      CharSequence value = tokenToText.get(tokenType);
      // Token types with no text, such as PLACE when no place is set, are left out of both the
      // string and tokenOffsets.
      if (value != null) {
        // Example: tokens at 0 and 4 with a 3-char first value insert at 0 and then at 4 + 3 = 7,
        // recording offsets 0 and 7.
        stringBuilder.insert(token.getTokenPosition() + insertOffset, value);
        tokenOffsets.put(token, token.getTokenPosition() + insertOffset);
        insertOffset += value.length();
      }

    }
    return stringBuilder.toString();
  }

}

/*
 * Turns tag parameters into a spannable line that follows an optional copy of the base text.
 * buildTagString picks a resource string for people, a place or both, and buildText appends it.
 * applySpans then marks the appended part with the text style, and each name with the tag style
 * and click handlers. build supplies default styles, while buildText accepts caller styles. Name
 * positions are found by searching the appended string for the same texts that filled the resource
 * strings, so each span lands on the first match. The separator and all spans are added only when
 * prefixSeparator is set.
 */
package com.facebook.composer.metatext;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Builds the meta text naming the tagged people and place, appended to an optional base text.
 * Minutiae objects are not supported by this builder.
 */
public class DefaultMetaTextBuilder implements MetaTextBuilder {

  /**
   * Supplies the string and plural resources that fill the tag string; the same texts are looked
   * up again when spans are placed.
   */
  private final Resources resources;

  private static DefaultMetaTextBuilder createInstance(InjectorLike injector) {
    return new DefaultMetaTextBuilder(ResourcesMethodAutoProvider.getInstance(injector));
  }

  /**
   * Builds a new instance on each call rather than sharing one.
   */
  public static DefaultMetaTextBuilder getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public DefaultMetaTextBuilder(Resources resources) {
    this.resources = resources;
  }

  @Override
  public SpannableStringBuilder build(MetaTextBuilder$Params params) {
    // A style builder with nothing set yields the default meta text color span for the text and
    // the blue span for tags.
    MetaTextBuilder$StyleParams styleParams = new MetaTextBuilder$StyleParamsBuilder(resources).build();
    return buildText(params, styleParams);
  }

  public SpannableStringBuilder buildText(MetaTextBuilder$Params params, MetaTextBuilder$StyleParams styleParams) {

    // Params carrying a minutiae object make this throw IllegalArgumentException before any text
    // is built.
    Preconditions.checkArgument(params.minutiaeObject == null, "Minutiae object parameter is not supported");

    // Copies the base text so the appends and spans below do not change the caller's builder; with
    // no base text the result starts empty.
    SpannableStringBuilder stringBuilder =
        params.baseText != null ?
            new SpannableStringBuilder(params.baseText) : new SpannableStringBuilder();

    // Null when neither people nor a place is tagged, in which case the result is only the copied
    // base text.
    String tagString = buildTagString(params);
    if (tagString != null) {
      // With a separator, the tag string gets the three-character " — " prefix before spans are
      // applied, so the text style also covers the separator.
      if (params.prefixSeparator) {
        tagString = " \u2014 " + tagString;
        stringBuilder.append(tagString);
        applySpans(stringBuilder, tagString, params, styleParams);
      } else {
        // Without a separator the tag string is appended with no styling or click spans at all.
        stringBuilder.append(tagString);
      }
    }

    return stringBuilder;
  }

  /**
   * Styles the tag string just appended to the end of stringBuilder; every position is an offset
   * inside tagString plus the tag start, so tagString must be exactly the appended text.
   */
  private void applySpans(
      SpannableStringBuilder stringBuilder,
      String tagString,
      MetaTextBuilder$Params params,
      MetaTextBuilder$StyleParams styleParams) {

    FacebookPlace place = params.place;
    String taggedText = params.getTaggedText(resources);
    MinutiaeObject minutiaeObject = params.minutiaeObject;
    MetaTextBuilder$TagClickListener tagClickListener = params.tagClickListener;

    // The tag string is the tail of the builder: with 10 chars of base text and a 14-char tag
    // string, the builder holds 24 chars and the tag starts at 10.
    int tagStartPosition = stringBuilder.length() - tagString.length();

    // The text style is set once over the whole tail, so this span object is used unwrapped.
    stringBuilder.setSpan(styleParams.textStyle,
        tagStartPosition, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    if (minutiaeObject != null) {
      // Object
      String objectText = minutiaeObject.object.getDisplayName();
      int objectStartPosition = tagStartPosition + tagString.indexOf(objectText);
      int objectEndPosition = objectStartPosition + objectText.length();
      stringBuilder.setSpan(
          CharacterStyle.wrap(styleParams.tagStyle),
          objectStartPosition,
          objectEndPosition,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      // Icon
      int iconStartPosition = tagStartPosition + tagString.indexOf('\u200C');
      if (tagClickListener != null) {
        stringBuilder.setSpan(new ClickableSpan() {
          @Override
          public void onClick(View widget) {
            tagClickListener.onIconClicked();
          }

          @Override
          public void updateDrawState(TextPaint ds) {
          }
        }, iconStartPosition, objectEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      stringBuilder.setSpan(minutiaeObject.getIconUri(), iconStartPosition, iconStartPosition + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    if (taggedText != null) {
      // Finds the people text inside the tag string; the primary name and the others text are then
      // located inside that text, each at its first occurrence.
      int peopleTagStartPosition = tagStartPosition + tagString.indexOf(taggedText);

      if (params.primaryName != null) {
        // The name offset is relative to taggedText: a name at index 0 of a people text that
        // starts at tag offset 8 begins at tagStart + 8.
        int primaryNameStartPosition = peopleTagStartPosition + taggedText.indexOf(params.primaryName);
        int primaryNameEndPosition = primaryNameStartPosition + params.primaryName.length();
        applyTagSpan(stringBuilder, primaryNameStartPosition, primaryNameEndPosition, styleParams.tagStyle, tagClickListener);
      }
      // Null when only the primary name is tagged, so then only that name gets spans.
      String othersText = params.getOthersText(resources);
      if (othersText != null) {
        int othersTextStartPosition = peopleTagStartPosition + taggedText.indexOf(othersText);
        int othersTextEndPosition = othersTextStartPosition + othersText.length();
        applyTagSpan(stringBuilder, othersTextStartPosition, othersTextEndPosition, styleParams.tagStyle, tagClickListener);
      }
    }

    // Place
    if (place != null && place.mName != null) {
      // The place is styled only when it has a name; its range is the first occurrence of that
      // name in the tag string.
      int placeTagStartPosition = tagStartPosition + tagString.indexOf(place.mName);
      stringBuilder.setSpan(
          CharacterStyle.wrap(styleParams.tagStyle),
          placeTagStartPosition,
          placeTagStartPosition + place.mName.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // The click span covers the same range as the tag style and calls onPlaceClicked.
      if (tagClickListener != null) {
        stringBuilder.setSpan(new ClickableSpan() {
          @Override
          public void onClick(View widget) {
            tagClickListener.onPlaceClicked();
          }

          @Override
          public void updateDrawState(TextPaint ds) {
          }
        }, placeTagStartPosition, placeTagStartPosition + place.mName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
  }

  /**
   * Styles one people range and, when a listener is given, makes that range call onPeopleClicked;
   * the primary name and the others text both go through here.
   */
  private void applyTagSpan(
      SpannableStringBuilder stringBuilder,
      int tagStartPosition,
      int tagEndPosition,
      CharacterStyle tagStyle,
      @Nullable final MetaTextBuilder$TagClickListener tagClickListener) {
    // CharacterStyle.wrap gives a new span object for each range, because setting the same object
    // again on a Spannable moves it instead of adding a second one.
    stringBuilder.setSpan(CharacterStyle.wrap(tagStyle), tagStartPosition, tagEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    if (tagClickListener != null) {
      stringBuilder.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          tagClickListener.onPeopleClicked();
        }

        // The empty override stops ClickableSpan from drawing its default link color and
        // underline, leaving the tag style's look.
        @Override
        public void updateDrawState(TextPaint ds) {
        }
      }, tagStartPosition, tagEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }

  /**
   * Chooses the resource by which of people and place are present: people only uses
   * status_tagged_with, place only status_tagged_at, both status_tagged_with_at, and neither
   * returns null. For example, taggedCount 2 with no place fills status_tagged_with with the text
   * from getTaggedText.
   */
  @Nullable
  private String buildTagString(MetaTextBuilder$Params params) {
    FacebookPlace place = params.place;
    String taggedText = params.getTaggedText(resources);
    return taggedText != null && place == null ?
        resources.getString(R.string.status_tagged_with, taggedText)
        : (taggedText == null && place != null ?
            resources.getString(R.string.status_tagged_at, place.mName)
            : (taggedText == null || place == null ?
                null
                : resources.getString(R.string.status_tagged_with_at, taggedText, place.mName))
        );
  }
}

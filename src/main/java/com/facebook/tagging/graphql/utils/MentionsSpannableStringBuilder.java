package com.facebook.tagging.graphql.utils;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.facebook.tagging.model.MentionSpan;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.tagging.model.TaggingProfiles;
import com.facebook.user.model.Name;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Comment text whose mentions are spans: each mention written in markup (@[id:name]) shows as
 * its name, covered by a MentionSpan of that profile.
 */
public class MentionsSpannableStringBuilder extends SpannableStringBuilder {

  public MentionsSpannableStringBuilder() {
    super();
  }

  public MentionsSpannableStringBuilder(CharSequence text) {
    super(text);
  }

  /**
   * Reads the markup text: plain text is copied and each mention becomes its name with a
   * MentionSpan. Mentioned profiles are of the given type, USER when it is null.
   */
  public static MentionsSpannableStringBuilder fromSequence(
      @Nullable CharSequence text,
      Resources resources,
      final TaggingProfiles taggingProfiles,
      @Nullable TaggingProfile.Type mentionType) {
    final MentionsSpannableStringBuilder builder = new MentionsSpannableStringBuilder();
    if (text == null) {
      return builder;
    }
    final CharSequence source = text;
    final TaggingProfile.Type type = mentionType != null ? mentionType : TaggingProfile.Type.USER;
    int lastEnd = MentionsUtils.visitMentions(text, new MentionsUtils$MentionsVisitor() {
      @Override
      public void onMention(int last_end, int start, int end, Long id, String name) {
        builder.append(source.subSequence(last_end, start));
        TaggingProfile profile =
            taggingProfiles.createProfile(new Name(null, null, name), id, null, type);
        builder.insertMention(profile);
      }
    });
    builder.append(text.subSequence(lastEnd, text.length()));
    return builder;
  }

  /**
   * Writes the profile's name as a mention over the text from start to end (the typed part of
   * the mention, its '@' included).
   *
   * @param resources the resources of the field that shows the text
   */
  public void insertMention(int start, int end, TaggingProfile profile, Resources resources) {
    replace(start, end, profile.getName().getDisplayName());
    MentionSpan span = new MentionSpan(profile);
    span.attachSpans(this, start);
    setSpan(span, start, start + profile.getName().getDisplayName().length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  /** The ids of the profiles mentioned in the text, in the order they appear. */
  public List<Long> getTaggedIds() {
    MentionSpan[] spans = getSpans(0, length(), MentionSpan.class);
    Arrays.sort(spans, new Comparator<MentionSpan>() {
      @Override
      public int compare(MentionSpan first, MentionSpan second) {
        return getSpanStart(first) - getSpanStart(second);
      }
    });
    List<Long> ids = new ArrayList<>(spans.length);
    for (MentionSpan span : spans) {
      ids.add(span.getProfileId());
    }
    return ids;
  }

  /** Appends the profile's name as a mention. */
  public void insertMention(TaggingProfile profile) {
    int start = length();
    append(profile.getName().getDisplayName());
    MentionSpan span = new MentionSpan(profile);
    span.attachSpans(this, start);
    setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }
}

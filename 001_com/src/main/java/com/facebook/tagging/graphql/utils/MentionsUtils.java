/*
 * Converts between mention markup in text and its parsed forms. visitMentions scans text with a
 * regex and hands each match to a MentionsUtils$MentionsVisitor, while stripMentions and
 * extractMentionIds build on it to yield plain text or the id list. toMarkup and getEntityRanges
 * go the other way, reading MentionSpan and HashtagSpan spans from an Editable to produce a markup
 * string or entity ranges.
 */
package com.facebook.tagging.graphql.utils;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import com.facebook.common.unicode.RangeConverter;
import com.facebook.common.unicode.UTF16Range;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.graphql.model.GraphQLEntity$Builder;
import com.facebook.graphql.model.GraphQLEntityAtRange;
import com.facebook.tagging.model.HashtagSpan;
import com.facebook.tagging.model.MentionSpan;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MentionsUtils {
    /**
     * Returns the end offset of the last match, or 0 when nothing matches, so callers can copy the
     * trailing text that follows it.
     */
    public static int visitMentions(CharSequence text, MentionsUtils$MentionsVisitor visitor) {
        int last_end = 0;
        Matcher m = mentionMatcher(text);
        while (m.find()) {
            // Group 1 holds the leading digits, parsed as the id, and Long.parseLong throws
            // NumberFormatException if they exceed the long range. Group 3 is the name after the
            // optional second number, so for @[12:34:Ann] the id is 12 and the name is Ann.
            visitor.onMention(last_end, m.start(), m.end(), Long.valueOf(Long.parseLong(m.group(1))), m.group(3));
            last_end = m.end();
        }
        return last_end;
    }

    // Matches mention markup such as @[id:name] or @[id:id:name]
    private static Matcher mentionMatcher(CharSequence text) {
        // Flag 64 is Pattern.UNICODE_CASE, which does not widen \w, so the name may contain only
        // ASCII word characters, whitespace, hyphens and apostrophes. A name with other characters
        // does not match and is left as literal text.
        return Pattern.compile("@\\[(\\d+):(\\d+:)?((\\w|\\s|[-'])+)\\]", 64).matcher(text);
    }

    public static String stripMentions(CharSequence text) {
        final StringBuilder builder = new StringBuilder();
        // Example: for "hi @[5:Bo]!" the visitor appends "hi " and "Bo", last_end becomes 10, and
        // the remaining "!" is appended, giving "hi Bo!".
        int last_end = visitMentions(text, new MentionsUtils$1(builder, text));
        builder.append(text.subSequence(last_end, text.length()));
        return builder.toString();
    }

    public static ImmutableList<Long> extractMentionIds(CharSequence text) {
        final ImmutableList.Builder<Long> builder = ImmutableList.builder();
        // The return value is ignored because only the ids matter, and text without mentions gives
        // an empty list.
        visitMentions(text, new MentionsUtils$2(builder));
        return builder.build();
    }

    public static String toMarkup(Editable text) {
        // Working on a copy leaves the caller's Editable text and spans unchanged.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        MentionSpan[] mentionSpans = spannable.getSpans(0, spannable.length(), MentionSpan.class);
        // With no mention spans the text is returned trimmed, but when spans exist the result is
        // not trimmed.
        if (mentionSpans == null || mentionSpans.length == 0) {
            return spannable.toString().trim();
        }
        for (MentionSpan span : mentionSpans) {
            // Each range is read from the copy just before replacing it, because the spans shift
            // as earlier replacements change the length. Example: a span with id 5 and text Bo
            // becomes @[5:Bo].
            spannable.replace(spannable.getSpanStart(span), spannable.getSpanEnd(span), StringLocaleUtil.format("@[%d:%s]", new Object[]{Long.valueOf(span.getProfileId()), span.getMentionText()}));
        }
        return spannable.toString();
    }

    /**
     * Mentions come first as User entities identified by profile id, and hashtags follow as
     * Hashtag entities. Each range is built as a UTF-16 start and length, then converted with
     * RangeConverter against the full string.
     */
    public static List<GraphQLEntityAtRange> getEntityRanges(Editable text) {
        MentionSpan[] mentionSpans = text.getSpans(0, text.length(), MentionSpan.class);
        List<GraphQLEntityAtRange> ranges = Lists.newArrayList();
        if (mentionSpans != null) {
            for (MentionSpan span : mentionSpans) {
                int start = span.getStart(text);
                ranges.add(new GraphQLEntityAtRange(new GraphQLEntity(String.valueOf(span.getProfileId()), new GraphQLObjectType(GraphQLObjectType.ObjectType.User), null), RangeConverter.convertUtf16Range(text.toString(), new UTF16Range(start, span.getEnd(text) - start))));
            }
        }
        HashtagSpan[] hashtagSpans = text.getSpans(0, text.length(), HashtagSpan.class);
        if (hashtagSpans != null) {
            for (HashtagSpan hashtagSpan : hashtagSpans) {
                int hashtagStart = hashtagSpan.getStart(text);
                int end = hashtagSpan.getEnd(text);
                // A span of length 1 or less is skipped. Otherwise the name drops the span's first
                // character, so a span "#tag" yields the name "tag" while its range still covers
                // all 4 characters.
                if (end - hashtagStart > 1) {
                    ranges.add(new GraphQLEntityAtRange(new GraphQLEntity$Builder().setName(text.subSequence(hashtagStart + 1, end).toString()).setObjectType(new GraphQLObjectType(GraphQLObjectType.ObjectType.Hashtag)).build(), RangeConverter.convertUtf16Range(text.toString(), new UTF16Range(hashtagStart, end - hashtagStart))));
                }
            }
        }
        // The list may be empty but is never null.
        return ranges;
    }
}

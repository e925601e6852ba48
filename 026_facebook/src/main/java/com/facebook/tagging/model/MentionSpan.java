package com.facebook.tagging.model;

import android.text.Editable;
import android.text.Spanned;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * A mention is split into one PartialMentionSpan per space-separated word of the display name.
 * partialSpans stays null until attachSpans runs, so every other method needs that call first.
 */
public class MentionSpan implements HighlightableSpan {
  public static final Class<?> logTag = MentionSpan.class;
  private static String separator = " ";
  private final TaggingProfile profile;
  private ArrayList<PartialMentionSpan> partialSpans;

  public MentionSpan(TaggingProfile profile) {

    this.profile = profile;
  }

  public String getMentionText() {
    StringBuilder mentionText = new StringBuilder();
    for (PartialMentionSpan partialSpan : partialSpans) {
      mentionText.append(partialSpan.getText());
      mentionText.append(separator);
    }
    // trim drops the separator appended after the last word, e.g. "John " + "Doe " gives "John
    // Doe".
    return mentionText.toString().trim();
  }

  protected String getNameText() {
    return profile.getName().getDisplayName();
  }

  public long getProfileId() {
    return profile.getId();
  }



  @Override
  public int getStart(Editable text) {
    // This needs at least one partial span; after removeUnmatchedSpans returns true, the list is
    // empty and get(0) throws.
    return text.getSpanStart(partialSpans.get(0));
  }

  @Override
  public int getEnd(Editable text) {
    return text.getSpanEnd(partialSpans.get(partialSpans.size() - 1));
  }

  /**
   * Attach PartialSpans to an Editable.
   */
  public void attachSpans(Editable editable, int start) {
    partialSpans = new ArrayList<PartialMentionSpan>();

    String nameText = getNameText();
    // Repeated spaces produce empty words, which still get zero-length spans so later offsets stay
    // aligned.
    String[] spans = nameText.split(" ");

    int currentOffset = 0;
    for (String spanText : spans) {
      PartialMentionSpan span = new PartialMentionSpan(this, spanText);
      editable.setSpan(
          span,
          start + currentOffset,
          start + currentOffset + spanText.length(),
          getSpanFlags(partialSpans.size()));

      partialSpans.add(span);
      // Adding 1 skips the single separating space, e.g. "John Doe" at start 5 gives John 5–9 and
      // Doe 10–13.
      currentOffset += spanText.length() + 1;
    }
  }


  /**
   * Kill off spans if they do not match the text in the edit box.
   *
   * @return whether there are no spans remaining
   */
  public boolean removeUnmatchedSpans(Editable editable) {
    List<PartialMentionSpan> deadSpans = new ArrayList<PartialMentionSpan>();

    // This throws if the list is empty, so it must not run again after a call that returned true.
    PartialMentionSpan lastSpan = partialSpans.get(partialSpans.size() - 1);
    // Spans matching the text are kept until the first mismatch; every span
    // from there on is dropped
    if (profile.getType() == TaggingProfile.Type.USER ||
        profile.getType() == TaggingProfile.Type.SELF) {
      // Whether the last word still matches decides which list the loop walks:
      // Lists.reverse(partialSpans) or partialSpans itself.
      boolean anchorTextMatched = lastSpan.matchesText(editable);
      List<PartialMentionSpan> modifiedPartialSpans =
          anchorTextMatched ? Lists.reverse(partialSpans) : partialSpans;
      for (PartialMentionSpan span : modifiedPartialSpans) {
        // Once one span is dead, every span after it in iteration order is dropped, even if its
        // text still matches.
        if (!span.matchesText(editable) || !deadSpans.isEmpty()) {
          deadSpans.add(span);
        }
      }
    } else {
      // For other profile types the mention is all or nothing: any mismatched word removes every
      // span.
      boolean shouldDeleteMention = false;
      for (PartialMentionSpan span : partialSpans) {
        if (!span.matchesText(editable)) {
          shouldDeleteMention = true;
        }
      }

      if (shouldDeleteMention) {
        deadSpans.addAll(partialSpans);
      }
    }

    for (PartialMentionSpan deadSpan : deadSpans) {
      editable.removeSpan(deadSpan);
    }
    partialSpans.removeAll(deadSpans);

    // Flags are re-applied by the new index, so whichever span is now first gets the exclusive
    // start.
    for (int i = 0; i < partialSpans.size(); i++) {
        PartialMentionSpan span = partialSpans.get(i);
        editable.setSpan(
            span,
            editable.getSpanStart(span),
            editable.getSpanEnd(span),
            getSpanFlags(i));
    }

    return partialSpans.isEmpty();
  }

  private static int getSpanFlags(int spanIndex) {
    // With an exclusive start, text typed just before the mention stays outside it. Later words
    // have an inclusive start, so text inserted at their start is absorbed, stops matching, and is
    // removed.
    return spanIndex == 0 ? Spanned.SPAN_EXCLUSIVE_EXCLUSIVE : Spanned.SPAN_INCLUSIVE_EXCLUSIVE;
  }

  /**
   * MentionSpan is composed of a series of PartialMentionSpans, each one of
   * which represents part of the mention text. For example, the mention
   * "John Doe" would be represented by two PartialMentionSpans, one for "John"
   * and one for "Doe".
   */
  public static class PartialMentionSpan {
    final MentionSpan mentionSpan;
    private final String text;

    public PartialMentionSpan(MentionSpan mentionSpan, String text) {
      this.mentionSpan = mentionSpan;
      this.text = text;
    }

    public boolean matchesText(final Editable editable) {
      int spanStart = editable.getSpanStart(this);
      int spanEnd = editable.getSpanEnd(this);

      // A span not attached to this Editable reports -1 and never matches.
      if (spanStart != -1 && spanEnd != -1) {
        String spanText = editable.subSequence(spanStart, spanEnd).toString();
        return text.equals(spanText);
      } else {
        return false;
      }
    }

    public String getText() {
      return text;
    }
  }
}

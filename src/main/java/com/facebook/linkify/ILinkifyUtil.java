package com.facebook.linkify;

import android.text.Spannable;
import android.view.View;

import com.facebook.graphql.model.GraphQLTextWithEntities;

/**
 * Turns text with entity ranges into text with clickable links.
 */
public interface ILinkifyUtil {
  /** The linkified text followed by a space. */
  CharSequence linkifyWithTrailingSpace(GraphQLTextWithEntities entities);

  /** The text shortened with a "continue reading" link that runs the listener, or null. */
  Spannable addContinueReading(CharSequence sequence, View.OnClickListener listener);

  /** A story's suffix, linkified, after the end-of-story symbol. */
  CharSequence linkifySuffix(GraphQLTextWithEntities entities);
}

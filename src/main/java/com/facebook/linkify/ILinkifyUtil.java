package com.facebook.linkify;

import android.text.Spannable;
import android.view.View;

import com.facebook.graphql.model.GraphQLTextWithEntities;

/**
 * Turns text with entity ranges into text with clickable links.
 */
public interface ILinkifyUtil {
  CharSequence linkifyText(GraphQLTextWithEntities entities);

  Spannable linkifySpannable(CharSequence sequence, View.OnClickListener listener);

  CharSequence formatText(GraphQLTextWithEntities entities);
}

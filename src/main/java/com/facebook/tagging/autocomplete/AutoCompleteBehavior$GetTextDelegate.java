package com.facebook.tagging.autocomplete;

import com.facebook.tagging.graphql.utils.MentionsSpannableStringBuilder;

/**
 * Gives a behavior the text of the field it completes, as it is at the moment of asking.
 */
public interface AutoCompleteBehavior$GetTextDelegate {
  MentionsSpannableStringBuilder getText();
}

package com.facebook.feedplugins.graphqlstory.footer;

import com.facebook.inject.AbstractAssistedProvider;

/**
 * Makes the see-more footer of one list of substories, with the listener its caller gives.
 */
public class SeeMoreFooterPartDefinitionProvider
    extends AbstractAssistedProvider<SeeMoreFooterPartDefinition> {
  public final SeeMoreFooterPartDefinition get(
      SeeMoreFooterPartDefinition$SeeMoreClickListener listener) {
    return new SeeMoreFooterPartDefinition(listener);
  }
}

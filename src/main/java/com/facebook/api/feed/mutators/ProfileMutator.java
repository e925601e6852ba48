package com.facebook.api.feed.mutators;

import com.facebook.graphql.model.GraphQLPage;
import com.facebook.graphql.model.GraphQLPage$Builder;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Changes of a profile as the viewer acts on it. Each method returns a new model built from the
 * one passed in, which is left unchanged.
 */
public class ProfileMutator {

  @Inject
  public ProfileMutator() {
  }

  /**
   * Stateless, so a new one serves as well as a shared one.
   */
  public static ProfileMutator getInstance() {
    return new ProfileMutator();
  }

  /**
   * A copy of the page whose viewer-like state is the opposite of the given page's; null for a
   * null page.
   */
  @Nullable
  public GraphQLPage toggleLike(@Nullable GraphQLPage page) {
    if (page == null) {
      return null;
    }
    return GraphQLPage$Builder.from(page).setDoesViewerLike(!page.doesViewerLike).build();
  }
}

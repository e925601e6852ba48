/*
 * Produces a rebuilt story action link whose page has its like state toggled. The toggle itself is
 * delegated to the injected ProfileMutator; this class only checks the link type and copies the
 * link through its generated builder with the new page.
 */
package com.facebook.api.feed.mutators;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GeneratedGraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLPage;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class ActionLinkMutator {
  private final ProfileMutator profileMutator;

  @Inject
  public ActionLinkMutator(ProfileMutator profileMutator) {
    this.profileMutator = profileMutator;
  }

  /**
   * Returns a copy of a page like action link whose page has its like state toggled.
   */
  public GraphQLStoryActionLink togglePageLike(GraphQLStoryActionLink actionLink) {
    // Only LikePageActionLink links are accepted; any other type throws IllegalArgumentException,
    // and a null objectType throws NullPointerException before the check.
    Preconditions.checkArgument(
        GraphQLObjectType.ObjectType.LikePageActionLink.equals(actionLink.objectType.getObjectType()),
        "Cannot toggle page like on a non-page_like action link."
    );

    GraphQLPage newPage = profileMutator.toggleLike(actionLink.page);
    GeneratedGraphQLStoryActionLink.Builder updatedActionLink =
        GeneratedGraphQLStoryActionLink.Builder.from(actionLink);

    updatedActionLink.setPage(newPage);
    return updatedActionLink.build();
  }
}

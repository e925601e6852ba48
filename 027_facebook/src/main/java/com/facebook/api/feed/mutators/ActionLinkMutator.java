package com.facebook.api.feed.mutators;

import com.facebook.graphql.model.GraphQLLeadGenUserStatus;
import com.facebook.graphql.model.GraphQLLeadGenUserStatus$Builder;
import com.facebook.graphql.model.GraphQLPage;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GeneratedGraphQLStoryActionLink$Builder;
import com.facebook.graphql.model.GraphQLStoryActionLink$Builder;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * Each method returns a new link built from the one passed in.
 */
public class ActionLinkMutator {
  // Object type tag of page_like action links.
  private static final int PAGE_LIKE_ACTION_LINK_TYPE = 643;
  // Object type tag of lead_gen action links.
  private static final int LEAD_GEN_ACTION_LINK_TYPE = 630;

  private final ProfileMutator profileMutator;

  private static ActionLinkMutator createInstance(InjectorLike injector) {
    return new ActionLinkMutator(ProfileMutator.getInstance());
  }

  @Inject
  public ActionLinkMutator(ProfileMutator profileMutator) {
    this.profileMutator = profileMutator;
  }

  public static ActionLinkMutator getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  /**
   * For a given action link, toggles whether the user is currently liking the page that the
   * action link refers to.
   *
   * Note: This operation is only supported for action links of type page_like.
   */
  public final GraphQLStoryActionLink togglePageLike(GraphQLStoryActionLink originalLink) {
    // originalLink and its object type must be non-null; a link of any other type throws
    // IllegalArgumentException.
    Preconditions.checkArgument(
        PAGE_LIKE_ACTION_LINK_TYPE == originalLink.getObjectType().getTypeTag(),
        "Cannot toggle page like on a non-page_like action link.");

    // Only the page field changes; toggling the like is left to ProfileMutator.
    GraphQLPage newPage = profileMutator.toggleLike(originalLink.getPage());
    GeneratedGraphQLStoryActionLink$Builder builder = GraphQLStoryActionLink$Builder.from(originalLink);
    builder.setPage(newPage);
    return builder.build();
  }

  /**
   * For a given action link, set the lead gen status for the lead gen ad.
   *
   * Note: This operation is only supported for action links of type lead_gen.
   */
  public static GraphQLStoryActionLink markLeadGenShared(GraphQLStoryActionLink originalLink) {
    // Each check guards the dereference in the next one: a null link, a null object type, a wrong
    // type or a missing lead gen status all throw IllegalArgumentException.
    Preconditions.checkArgument(originalLink != null, "The action link is null");
    Preconditions.checkArgument(originalLink.getObjectType() != null, "The action link doesn't have valid object type");
    Preconditions.checkArgument(
        LEAD_GEN_ACTION_LINK_TYPE == originalLink.getObjectType().getTypeTag(),
        "Cannot set value to indicate whether user has shared information on a non_lead_gen unit.");

    final GraphQLLeadGenUserStatus status = originalLink.getLeadGenUserStatus();
    Preconditions.checkArgument(status != null, "The LeadGenUserStatus is null");

    final GraphQLLeadGenUserStatus$Builder newStatus =
        GraphQLLeadGenUserStatus$Builder.from(status);
    // Only the status is marked shared; every other field of the link is carried over.
    newStatus.setHasSharedInfo(true);

    final GeneratedGraphQLStoryActionLink$Builder newLink =
        GraphQLStoryActionLink$Builder.from(originalLink);
    newLink.setLeadGenUserStatus(newStatus.build());

    return newLink.build();
  }
}

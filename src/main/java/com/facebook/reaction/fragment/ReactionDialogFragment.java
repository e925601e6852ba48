package com.facebook.reaction.fragment;

import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryFragment;
import com.facebook.ui.dialogs.FbDialogFragment;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * The dialog that shows the reaction units of one reaction session. The attachment handlers it
 * hosts refetch its units by the session id.
 */
public class ReactionDialogFragment extends FbDialogFragment {

  public static final String ARG_SESSION_ID = "reaction_session_id";

  /** The session's units by id, in the order they arrived. */
  private final Map<String, FetchReactionGraphQLInterfaces$ReactionStoryFragment> units =
      Maps.newLinkedHashMap();

  /**
   * The id of the reaction session whose units this dialog shows, from its arguments.
   */
  public String getSessionId() {
    return getArguments() == null ? null : getArguments().getString(ARG_SESSION_ID);
  }

  /**
   * A unit fetched again (e.g. after the user posted a review from it) takes the place of the
   * unit with its id; a unit with a new id is added at the end.
   */
  public void updateUnit(@Nullable FetchReactionGraphQLInterfaces$ReactionStoryFragment unit) {
    if (unit == null || unit.getId() == null) {
      return;
    }
    units.put(unit.getId(), unit);
  }

  public ImmutableList<FetchReactionGraphQLInterfaces$ReactionStoryFragment> getUnits() {
    return ImmutableList.copyOf(units.values());
  }
}

package com.facebook.reaction.fragment;

import com.facebook.ui.dialogs.FbDialogFragment;

/**
 * The dialog that shows the reaction units of one reaction session. The attachment handlers it
 * hosts refetch its units by the session id.
 */
public class ReactionDialogFragment extends FbDialogFragment {

  public static final String ARG_SESSION_ID = "reaction_session_id";

  /**
   * The id of the reaction session whose units this dialog shows, from its arguments.
   */
  public String getSessionId() {
    return getArguments() == null ? null : getArguments().getString(ARG_SESSION_ID);
  }
}

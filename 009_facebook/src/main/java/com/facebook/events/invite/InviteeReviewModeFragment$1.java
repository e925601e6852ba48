/*
 * Forwards taps on the review list to the fragment. The token at the tapped position is fetched
 * from the review adapter and toggled in or out of the selection.
 */
package com.facebook.events.invite;

import android.view.View;
import android.widget.AdapterView;

class InviteeReviewModeFragment$1
  implements AdapterView.OnItemClickListener
{
  final InviteeReviewModeFragment fragment;

  InviteeReviewModeFragment$1(InviteeReviewModeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    EventInviteeToken token = (EventInviteeToken)this.fragment.reviewAdapter.getItem(position);
    this.fragment.toggleToken(token);
  }
}

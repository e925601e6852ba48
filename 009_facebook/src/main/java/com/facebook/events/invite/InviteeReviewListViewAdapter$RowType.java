/*
 * Row kinds of the review list; their ordinals serve as its view type ids.
 */
package com.facebook.events.invite;

enum InviteeReviewListViewAdapter$RowType
{
  HEADER,
  SUBTITLED_ITEM
}

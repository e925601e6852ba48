/*
 * Click listener for the card footer, built by bindFooterAction once a story action has produced
 * an intent and a title. Each click forwards the captured tracking code, unit type and intent to
 * the attachment listener unchanged.
 */
package com.facebook.reaction.ui;

import android.view.View;

import com.facebook.graphql.enums.GraphQLReactionUnitType;
import com.facebook.reaction.attachment.ReactionAttachmentIntent;
import com.facebook.reaction.attachment.ReactionAttachmentListener;

class ReactionCardView$1 implements View.OnClickListener {
	final ReactionAttachmentListener listener;
	final ReactionCardView cardView;
	final String trackingCode;
	final GraphQLReactionUnitType unitType;
	final ReactionAttachmentIntent intent;
	/**
	 * All values are captured at bind time, so a later rebind of the card needs a new listener for
	 * the footer to pick up new values.
	 */
	ReactionCardView$1(ReactionCardView reactionCardView, ReactionAttachmentListener reactionAttachmentListener, String trackingCode, GraphQLReactionUnitType graphQLReactionUnitType, ReactionAttachmentIntent reactionAttachmentIntent) {
		cardView = reactionCardView;
		listener = reactionAttachmentListener;
		this.trackingCode = trackingCode;
		unitType = graphQLReactionUnitType;
		intent  = reactionAttachmentIntent;
	}
		
	public void onClick(View view) {
		listener.handleAttachmentIntent(trackingCode, unitType, intent);
	}
}

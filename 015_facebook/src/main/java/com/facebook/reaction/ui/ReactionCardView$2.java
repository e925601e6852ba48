/*
 * Click listener that bindAttachmentFooter installs on the card footer when the attachment handler
 * supplies a footer intent. Each click passes the captured tracking code, unit type and that
 * intent to the attachment listener.
 */
package com.facebook.reaction.ui;

import android.view.View;

import com.facebook.graphql.enums.GraphQLReactionUnitType;
import com.facebook.reaction.attachment.ReactionAttachmentIntent;
import com.facebook.reaction.attachment.ReactionAttachmentListener;

class ReactionCardView$2 implements View.OnClickListener {
	final ReactionAttachmentListener listener;
	final ReactionCardView cardView;
	final String trackingCode;
	final GraphQLReactionUnitType unitType;
	final ReactionAttachmentIntent intent;
	ReactionCardView$2(ReactionCardView reactionCardView, ReactionAttachmentListener reactionAttachmentListener, String trackingCode, GraphQLReactionUnitType unitType, ReactionAttachmentIntent reactionIntent) {
		cardView = reactionCardView;
		listener = reactionAttachmentListener;
		this.trackingCode = trackingCode;
		this.unitType = unitType;
		intent = reactionIntent;
	}

	/**
	 * The intent is fixed when the listener is built, so every click sends the same intent.
	 */
	public void onClick(View v) {
		listener.handleAttachmentIntent(trackingCode, unitType, intent);
	}
}

/*
 * Entity listener that bindText attaches to text views whose entities should be clickable. When an
 * entity is tapped, it asks the card's intent factory to turn the entity range into an intent. It
 * forwards that intent with the captured tracking code and unit type to the attachment listener.
 */
package com.facebook.reaction.ui;

import com.facebook.graphql.enums.GraphQLReactionUnitType;
import com.facebook.graphql.linkutil.TextWithEntitiesUtil$EntityListener;
import com.facebook.graphql.model.GraphQLEntityAtRange;
import com.facebook.reaction.attachment.ReactionAttachmentIntent;
import com.facebook.reaction.attachment.ReactionAttachmentListener;

class ReactionCardView$3 implements TextWithEntitiesUtil$EntityListener {
	final ReactionCardView cardView;
	final ReactionAttachmentListener listener;
	final String trackingCode;
	final GraphQLReactionUnitType unitType;
	ReactionCardView$3(ReactionCardView cardView, ReactionAttachmentListener attachmentListener, String trackingCode, GraphQLReactionUnitType graphQLReactionUnitType) {
		this.cardView = cardView;
		listener = attachmentListener;
		this.trackingCode = trackingCode;
		unitType = graphQLReactionUnitType;
	}
	
	@Override
	public void onEntityClicked(GraphQLEntityAtRange entityAtRange) {
		// intentFactory is read from the card at click time, not at construction, so the card must
		// have been injected before the first tap.
		ReactionAttachmentIntent intent = cardView.intentFactory.createIntent(entityAtRange);
		// The factory returns null for an entity it cannot map, and such a tap is dropped without
		// notifying the listener.
		if(intent != null) {
			listener.handleAttachmentIntent(trackingCode, unitType, intent);
		}
	}
}

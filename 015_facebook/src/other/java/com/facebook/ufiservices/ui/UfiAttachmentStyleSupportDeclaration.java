/*
 * Declares to the attachment style utility it is given that share and photo attachment styles are
 * supported, adding no others. The class is a singleton and holds no state, so injection yields
 * one shared instance.
 */
package com.facebook.ufiservices.ui;

import com.facebook.attachments.AttachmentStyleSupportDeclaration;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UfiAttachmentStyleSupportDeclaration implements AttachmentStyleSupportDeclaration {
	@Inject
	public UfiAttachmentStyleSupportDeclaration() {
	}

	@Override
	public void declareSupportedStyles(AttachmentStyleUtil util) {
		util.addSupportedStyles(ImmutableList.of(
		    GraphQLStoryAttachmentStyle.SHARE,
		    GraphQLStoryAttachmentStyle.PHOTO));
	}
}

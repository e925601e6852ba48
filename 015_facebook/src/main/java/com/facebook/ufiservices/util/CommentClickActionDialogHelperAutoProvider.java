package com.facebook.ufiservices.util;

import android.content.Context;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.AbstractProvider;
import com.facebook.ufiservices.annotations.IsCommentEditingEnabled;
import com.facebook.ufiservices.annotations.IsCommentsNFXEnabled;

/**
 * Supplies the comment action dialog helper.
 */
public final class CommentClickActionDialogHelperAutoProvider extends AbstractProvider<CommentClickActionDialogHelper> {
	@Override
	public Object provide() {
		return createDialogHelper();
	}

	public CommentClickActionDialogHelper createDialogHelper() {
		// The flags are passed as providers rather than values. The helper resolves them when it
		// asks, not when it is built.
		return new CommentClickActionDialogHelper(getInstance(Context.class), getInstance(ViewerContext.class), getProviderWithAnnotation(Boolean.class, IsCommentEditingEnabled.class), getProviderWithAnnotation(Boolean.class, IsCommentsNFXEnabled.class));
	}

}

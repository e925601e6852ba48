/*
 * Builds a new UfiAttachmentStyleSupportDeclaration on each provide call through its no-argument
 * constructor, taking nothing from the injector.
 */
package com.facebook.ufiservices.ui;

import com.facebook.inject.AbstractProvider;

public final class UfiAttachmentStyleSupportDeclarationAutoProvider extends AbstractProvider<UfiAttachmentStyleSupportDeclaration> {
	@Override
	public Object provide() {
		return createStyleSupportDeclaration();
	}

	public UfiAttachmentStyleSupportDeclaration createStyleSupportDeclaration() {
		return new UfiAttachmentStyleSupportDeclaration();
	}

}

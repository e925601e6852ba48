package com.facebook.imagepipeline.operations;

import com.facebook.inject.AbstractProvider;

public final class AutoRotateOperationAutoProvider extends AbstractProvider<AutoRotateOperation> {
    @Override
	public AutoRotateOperation get() {
		return createInstance();
	}

	/**
	 * The shared instance, built with its format checker, rotate operation and JFIF helper.
	 */
	public AutoRotateOperation createInstance() {
		return AutoRotateOperation.getInstance(this);
	}
}

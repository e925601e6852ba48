package com.facebook.imagepipeline.operations;

import com.facebook.inject.AbstractProvider;

public final class AutoRotateOperationAutoProvider extends AbstractProvider<AutoRotateOperation> {
    @Override
	public AutoRotateOperation get() {
		return createInstance();
	}

	/**
	 * Each call builds a new instance; the constructor needs no dependencies.
	 */
	public AutoRotateOperation createInstance() {
		return new AutoRotateOperation();
	}
}

package com.facebook.imagepipeline.operations;

import com.facebook.inject.AbstractProvider;

public final class LocalFetchOperationAutoProvider extends AbstractProvider<LocalFetchOperation> {
    @Override
	public LocalFetchOperation get() {
        return createInstance();
    }

    public LocalFetchOperation createInstance() {
        // LocalFetchOperation is the base of the local fetches (file, content uri, asset,
        // resource); this binding gives the one that reads a local file.
        return LocalFileFetchOperation.getInstance(this);
    }
}

package com.facebook.inject;

/**
 * Base of the library modules that GeneratedModuleLists names and other modules require.
 */
public abstract class AbstractLibraryModule extends AbstractPrivateModule implements LibraryModule {
}

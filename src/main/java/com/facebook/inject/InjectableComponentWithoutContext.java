package com.facebook.inject;

/**
 * A component that has no Context of its own and is injected from the application's injector.
 */
public interface InjectableComponentWithoutContext {
}

package com.facebook.inject;

/**
 * Base of the generated assisted providers (XProvider with a create method taking the caller's
 * arguments): they resolve the other constructor arguments through the injector set on them.
 * They are not asked with get(): an instance needs the caller's arguments.
 */
public abstract class AbstractAssistedProvider<T> extends AbstractProvider<T> {
  @Override
  public T get() {
    throw new UnsupportedOperationException(getClass().getName()
        + " creates instances from the caller's arguments; call its create method");
  }
}

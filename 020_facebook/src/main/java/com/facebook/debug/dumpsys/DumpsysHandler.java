/*
 * Dumps objects whose exact runtime class equals getHandledClass, as DumpsysDumper looks them up.
 */
package com.facebook.debug.dumpsys;

public interface DumpsysHandler<T extends Object> {

  Class<T> getHandledClass();

  void dump(T object, DumpsysContext context);

}

package com.facebook.common.process;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Tells in which of the app's processes a module's bindings may be used.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Multiprocess {
  Affinity affinity();

  enum Affinity {
    /** Only in the default process. */
    Single,
    /** In any process; each process has its own instances. */
    Multiple
  }
}

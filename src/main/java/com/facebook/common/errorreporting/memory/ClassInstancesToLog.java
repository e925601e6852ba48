package com.facebook.common.errorreporting.memory;

import java.util.Set;

/**
 * Names classes whose live instances are counted in memory error reports.
 */
public interface ClassInstancesToLog {
  Set<Class> getClassesToLog();
}

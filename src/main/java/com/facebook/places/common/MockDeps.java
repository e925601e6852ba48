package com.facebook.places.common;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The place picker's seam for tests: a stand-in registered here for a dependency's class is used
 * in place of the injected dependency by the classes that ask for it, either one at a time
 * ({@link #resolve}) or for all the fields of an object ({@link #apply}). With nothing registered,
 * which is the case in the app, every dependency stays the injected one.
 */
public final class MockDeps {
  private static final Map<Class<?>, Object> mocks = new ConcurrentHashMap<Class<?>, Object>();

  private MockDeps() {
  }

  public static <T> void register(Class<T> dependencyClass, T mock) {
    mocks.put(dependencyClass, mock);
  }

  public static void clear() {
    mocks.clear();
  }

  /**
   * The stand-in registered for the class, else the dependency given.
   */
  public static <T> T resolve(Class<T> dependencyClass, T dependency) {
    Object mock = mocks.get(dependencyClass);
    return mock != null ? dependencyClass.cast(mock) : dependency;
  }

  /**
   * Puts the registered stand-ins into the object's fields (its own and its superclasses'), each
   * in the non-static fields declared with the class it was registered for.
   */
  public static void apply(Object target) {
    if (mocks.isEmpty()) {
      return;
    }
    for (Class<?> cls = target.getClass(); cls != null && cls != Object.class;
        cls = cls.getSuperclass()) {
      for (Field field : cls.getDeclaredFields()) {
        Object mock = mocks.get(field.getType());
        if (mock == null || Modifier.isStatic(field.getModifiers())) {
          continue;
        }
        try {
          field.setAccessible(true);
          field.set(target, mock);
        } catch (IllegalAccessException e) {
          throw new IllegalStateException("Cannot set " + field, e);
        }
      }
    }
  }
}

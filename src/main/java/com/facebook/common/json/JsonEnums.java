package com.facebook.common.json;

import java.lang.reflect.Method;

/**
 * Enum values in the JSON of generated models: written by name, read back by name. A name the
 * enum does not know goes to its static fromString(String) when it has one, else null.
 */
final class JsonEnums {
  private JsonEnums() {}

  @SuppressWarnings({"unchecked", "rawtypes"})
  static Object fromName(Class<?> enumClass, String name) {
    if (name == null) {
      return null;
    }
    try {
      return Enum.valueOf((Class) enumClass, name);
    } catch (IllegalArgumentException e) {
      // try fromString below
    }
    try {
      Method fromString = enumClass.getMethod("fromString", String.class);
      return fromString.invoke(null, name);
    } catch (ReflectiveOperationException e) {
      return null;
    }
  }
}

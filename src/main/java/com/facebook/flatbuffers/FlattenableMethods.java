/*
 * Connects the flat buffer builder and readers to generated models by reflection.
 * FlatBufferBuilder.createFlattenable calls flatten. FlatBuffer and MutableFlatBuffer call read,
 * which makes an instance with the no-argument constructor and passes it to init. Each lookup
 * (writer, reader, constructor) is searched for once per class and kept in static concurrent maps
 * that all threads share; later calls reuse the stored entry.
 */
package com.facebook.flatbuffers;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Finds and calls the write and read methods of a Flattenable model (see Flattenable for the
 * signatures). Lookups are cached per class.
 */
final class FlattenableMethods {
  /**
   * Keys are runtime classes, so a subclass gets its own entry even when its method is inherited.
   */
  private static final ConcurrentMap<Class<?>, Method> writers = new ConcurrentHashMap<>();
  private static final ConcurrentMap<Class<?>, Method> readers = new ConcurrentHashMap<>();
  private static final ConcurrentMap<Class<?>, Constructor<?>> constructors =
      new ConcurrentHashMap<>();

  private FlattenableMethods() {}

  /**
   * Writes the model's table and returns its position; a null model gives 0.
   */
  static int flatten(FlatBufferBuilder builder, Object model) {
    if (model == null) {
      return 0;
    }
    // A race only costs a second search; putIfAbsent keeps the first stored method, and both finds
    // return an equivalent match.
    Method writer = writers.get(model.getClass());
    if (writer == null) {
      // Matches an int method taking exactly one FlatBufferBuilder; if a class declares several,
      // the one taken depends on getDeclaredMethods order, which Java does not specify.
      writer = find(model.getClass(), int.class, FlatBufferBuilder.class, null);
      if (writer == null) {
        throw new IllegalArgumentException(
            model.getClass().getName() + " has no method that writes it to a FlatBufferBuilder");
      }
      writers.putIfAbsent(model.getClass(), writer);
    }
    // The writer's returned position is unboxed as is; a writer returning 0 makes the slot read
    // back as null.
    return (Integer) invoke(writer, model, builder);
  }

  /**
   * Makes a model of the class and reads the table at position into it; position 0 gives null.
   */
  static <T> T read(Class<T> clazz, MutableFlatBuffer buffer, int position) {
    // 0 is the null reference because position 0 holds the buffer header, never a table.
    if (position == 0) {
      return null;
    }
    T model = newInstance(clazz);
    init(model, buffer, position);
    return model;
  }

  /**
   * Reads the table at position into an existing model.
   */
  static void init(Object model, MutableFlatBuffer buffer, int position) {
    Method reader = readers.get(model.getClass());
    if (reader == null) {
      // The MutableFlatBuffer form is tried first, so a class that has both readers is always read
      // through it.
      reader = find(model.getClass(), void.class, MutableFlatBuffer.class, int.class);
      if (reader == null) {
        reader = find(model.getClass(), void.class, ByteBuffer.class, int.class);
      }
      if (reader == null) {
        throw new IllegalArgumentException(
            model.getClass().getName() + " has no method that reads it from a flat buffer");
      }
      readers.putIfAbsent(model.getClass(), reader);
    }
    // The ByteBuffer handed over is the wrapper's little-endian one, not necessarily the buffer
    // first given.
    Object source = reader.getParameterTypes()[0] == ByteBuffer.class
        ? buffer.getByteBuffer()
        : buffer;
    invoke(reader, model, source, position);
  }

  @SuppressWarnings("unchecked")
  private static <T> T newInstance(Class<T> clazz) {
    Constructor<?> constructor = constructors.get(clazz);
    try {
      if (constructor == null) {
        // setAccessible lets a private no-argument constructor work; a class without one fails
        // here with IllegalArgumentException.
        constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        constructors.putIfAbsent(clazz, constructor);
      }
      return (T) constructor.newInstance();
    } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
      throw new IllegalArgumentException("cannot create " + clazz.getName(), e);
    } catch (InvocationTargetException e) {
      // An exception thrown by the constructor itself surfaces unwrapped.
      throw rethrow(e.getCause());
    }
  }

  /**
   * The first instance method of the class or its superclasses with the given return type and
   * parameters (second parameter omitted when null).
   */
  private static Method find(Class<?> clazz, Class<?> returnType, Class<?> first, Class<?> second) {
    // Searches subclass first, so an override in the model wins over a superclass method; Object
    // is never searched.
    for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
      for (Method m : c.getDeclaredMethods()) {
        Class<?>[] params = m.getParameterTypes();
        // Types must match exactly, so a parameter declared as a supertype or subtype is not
        // found.
        if (Modifier.isStatic(m.getModifiers()) || m.isBridge()
            || m.getReturnType() != returnType
            || params.length != (second == null ? 1 : 2)
            || params[0] != first
            || (second != null && params[1] != second)) {
          continue;
        }
        m.setAccessible(true);
        return m;
      }
    }
    return null;
  }

  private static Object invoke(Method method, Object target, Object... args) {
    try {
      return method.invoke(target, args);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    } catch (InvocationTargetException e) {
      throw rethrow(e.getCause());
    }
  }

  /**
   * Never returns normally; the RuntimeException return type lets callers write throw
   * rethrow(...). Checked causes are wrapped, unchecked ones and Errors pass through.
   */
  private static RuntimeException rethrow(Throwable cause) {
    if (cause instanceof RuntimeException) {
      throw (RuntimeException) cause;
    }
    if (cause instanceof Error) {
      throw (Error) cause;
    }
    throw new RuntimeException(cause);
  }
}

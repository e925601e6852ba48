package com.facebook.flatbuffers;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads what FlatBufferBuilder writes. Layout, little endian:
 * <ul>
 *   <li>buffer: int position of the root table, then the data;</li>
 *   <li>table: int slot count n, n slots of 8 bytes, then n presence bytes;</li>
 *   <li>string: int byte length, then the UTF-8 bytes;</li>
 *   <li>vector: int element count, then one int per element.</li>
 * </ul>
 * Position 0 holds the header, so a reference of 0 stands for null. A slot that was never
 * added reads as the default given, or 0 / null / false.
 */
public final class FlatBuffer {
  static final int SLOT_SIZE = 8;

  private FlatBuffer() {}

  static ByteBuffer order(ByteBuffer bb) {
    if (bb.order() != ByteOrder.LITTLE_ENDIAN) {
      bb = bb.duplicate().order(ByteOrder.LITTLE_ENDIAN);
    }
    return bb;
  }

  /** Position of the root table of a finished buffer. */
  public static int getRootPosition(ByteBuffer bb) {
    return order(bb).getInt(0);
  }

  private static boolean has(ByteBuffer bb, int position, int slot) {
    if (position <= 0 || slot < 0) {
      return false;
    }
    int count = bb.getInt(position);
    return slot < count && bb.get(position + 4 + count * SLOT_SIZE + slot) != 0;
  }

  private static int slotAt(int position, int slot) {
    return position + 4 + slot * SLOT_SIZE;
  }

  /** The position a reference slot points at, or 0 when unset. */
  public static int getReference(ByteBuffer bb, int position, int slot) {
    bb = order(bb);
    return has(bb, position, slot) ? bb.getInt(slotAt(position, slot)) : 0;
  }

  // ---- scalars --------------------------------------------------------------------------

  public static int getInt(ByteBuffer bb, int position, int slot, int defaultValue) {
    bb = order(bb);
    return has(bb, position, slot) ? (int) bb.getLong(slotAt(position, slot)) : defaultValue;
  }

  public static int getInt(ByteBuffer bb, int position, int slot) {
    return getInt(bb, position, slot, 0);
  }

  public static long getLong(ByteBuffer bb, int position, int slot, long defaultValue) {
    bb = order(bb);
    return has(bb, position, slot) ? bb.getLong(slotAt(position, slot)) : defaultValue;
  }

  public static long getLong(ByteBuffer bb, int position, int slot) {
    return getLong(bb, position, slot, 0L);
  }

  public static double getDouble(ByteBuffer bb, int position, int slot, double defaultValue) {
    bb = order(bb);
    return has(bb, position, slot)
        ? Double.longBitsToDouble(bb.getLong(slotAt(position, slot)))
        : defaultValue;
  }

  public static double getDouble(ByteBuffer bb, int position, int slot) {
    return getDouble(bb, position, slot, 0.0);
  }

  public static byte getByte(ByteBuffer bb, int position, int slot, byte defaultValue) {
    bb = order(bb);
    return has(bb, position, slot) ? (byte) bb.getLong(slotAt(position, slot)) : defaultValue;
  }

  public static byte getByte(ByteBuffer bb, int position, int slot) {
    return getByte(bb, position, slot, (byte) 0);
  }

  public static boolean getBoolean(ByteBuffer bb, int position, int slot, boolean defaultValue) {
    return getByte(bb, position, slot, (byte) (defaultValue ? 1 : 0)) == 1;
  }

  public static boolean getBoolean(ByteBuffer bb, int position, int slot) {
    return getBoolean(bb, position, slot, false);
  }

  // ---- strings --------------------------------------------------------------------------

  /** The string stored at a position (not a slot), or null for position 0. */
  public static String stringAt(ByteBuffer bb, int stringPosition) {
    if (stringPosition <= 0) {
      return null;
    }
    bb = order(bb);
    int length = bb.getInt(stringPosition);
    byte[] bytes = new byte[length];
    ByteBuffer dup = bb.duplicate();
    dup.position(stringPosition + 4);
    dup.get(bytes);
    return new String(bytes, StandardCharsets.UTF_8);
  }

  public static String getString(ByteBuffer bb, int position, int slot) {
    return stringAt(bb, getReference(bb, position, slot));
  }

  public static List<String> getStringList(ByteBuffer bb, int position, int slot) {
    int vector = getReference(bb, position, slot);
    if (vector == 0) {
      return null;
    }
    bb = order(bb);
    int count = bb.getInt(vector);
    List<String> ret = new ArrayList<>(count);
    for (int i = 0; i < count; i++) {
      ret.add(stringAt(bb, bb.getInt(vector + 4 + i * 4)));
    }
    return ret;
  }

  public static List<Integer> getIntList(ByteBuffer bb, int position, int slot) {
    int vector = getReference(bb, position, slot);
    if (vector == 0) {
      return null;
    }
    bb = order(bb);
    int count = bb.getInt(vector);
    List<Integer> ret = new ArrayList<>(count);
    for (int i = 0; i < count; i++) {
      ret.add(bb.getInt(vector + 4 + i * 4));
    }
    return ret;
  }

  // ---- enums ----------------------------------------------------------------------------

  /**
   * Enums are stored by name. A name the class does not know gives the value of its static
   * fromString(String) when it has one, else null.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  static <T> T enumOf(Class<T> clazz, String name) {
    if (name == null) {
      return null;
    }
    if (clazz.isEnum()) {
      try {
        return (T) Enum.valueOf((Class) clazz, name);
      } catch (IllegalArgumentException e) {
        // fall through to fromString
      }
    }
    try {
      Method fromString = clazz.getMethod("fromString", String.class);
      return (T) fromString.invoke(null, name);
    } catch (ReflectiveOperationException e) {
      return null;
    }
  }

  public static <T> T getEnum(ByteBuffer bb, int position, int slot, Class<T> clazz) {
    return enumOf(clazz, getString(bb, position, slot));
  }

  public static <T> List<T> getEnumList(ByteBuffer bb, int position, int slot, Class<T> clazz) {
    List<String> names = getStringList(bb, position, slot);
    if (names == null) {
      return null;
    }
    List<T> ret = new ArrayList<>(names.size());
    for (String name : names) {
      ret.add(enumOf(clazz, name));
    }
    return ret;
  }

  // ---- models ---------------------------------------------------------------------------

  /** The model whose table a slot references, read into a new instance of the class. */
  public static <T> T getModel(ByteBuffer bb, int position, int slot, Class<T> clazz) {
    return FlattenableMethods.read(
        clazz, new MutableFlatBuffer(bb), getReference(bb, position, slot));
  }

  /** The models of a vector slot; null when the slot is unset. Null elements stay null. */
  public static <T> List<T> getModelList(ByteBuffer bb, int position, int slot, Class<T> clazz) {
    int vector = getReference(bb, position, slot);
    if (vector == 0) {
      return null;
    }
    bb = order(bb);
    MutableFlatBuffer buffer = new MutableFlatBuffer(bb);
    int count = bb.getInt(vector);
    List<T> ret = new ArrayList<>(count);
    for (int i = 0; i < count; i++) {
      ret.add(FlattenableMethods.read(clazz, buffer, bb.getInt(vector + 4 + i * 4)));
    }
    return ret;
  }

}

package com.facebook.flatbuffers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * Writes models into the layout that FlatBuffer reads (see there). Data is written forward;
 * a table's slots are kept aside between startObject and endObject and written at
 * endObject, so strings and child tables may be made before or while a table is open.
 * Every value added is kept, whatever default is passed, so any reader gets it back.
 */
public class FlatBufferBuilder {
  private ByteBuffer bb;
  private final Deque<Table> open = new ArrayDeque<>();

  private static final class Table {
    long[] values;
    boolean[] present;

    Table(int slots) {
      values = new long[slots];
      present = new boolean[slots];
    }

    void set(int slot, long value) {
      if (slot >= values.length) {
        values = Arrays.copyOf(values, slot + 1);
        present = Arrays.copyOf(present, slot + 1);
      }
      values[slot] = value;
      present[slot] = true;
    }
  }

  public FlatBufferBuilder() {
    this(1024);
  }

  public FlatBufferBuilder(int initialSize) {
    bb = ByteBuffer.allocate(Math.max(initialSize, 16)).order(ByteOrder.LITTLE_ENDIAN);
    // The header: the root position, filled in by finish.
    bb.putInt(0);
  }

  private void ensure(int bytes) {
    if (bb.remaining() < bytes) {
      ByteBuffer bigger = ByteBuffer.allocate(Math.max(bb.capacity() * 2, bb.position() + bytes))
          .order(ByteOrder.LITTLE_ENDIAN);
      bb.flip();
      bigger.put(bb);
      bb = bigger;
    }
  }

  private Table current() {
    Table table = open.peek();
    if (table == null) {
      throw new IllegalStateException("no object started");
    }
    return table;
  }

  // ---- tables ---------------------------------------------------------------------------

  public void startObject(int slots) {
    open.push(new Table(slots));
  }

  /** Writes the open table and returns its position. */
  public int endObject() {
    Table table = open.pop();
    int count = table.values.length;
    ensure(4 + count * FlatBuffer.SLOT_SIZE + count);
    int position = bb.position();
    bb.putInt(count);
    for (long value : table.values) {
      bb.putLong(value);
    }
    for (boolean present : table.present) {
      bb.put((byte) (present ? 1 : 0));
    }
    return position;
  }

  /** Sets the root table; the buffer is then complete. */
  public void finish(int rootPosition) {
    bb.putInt(0, rootPosition);
  }

  /** The bytes written so far (after finish, a whole buffer). */
  public byte[] sizedByteArray() {
    return Arrays.copyOf(bb.array(), bb.position());
  }

  // ---- slots ----------------------------------------------------------------------------

  /** Points a slot at a string, vector or table; position 0 leaves the slot unset (null). */
  public void addReference(int slot, int position) {
    if (position != 0) {
      current().set(slot, position);
    }
  }

  public void addInt(int slot, int value, int defaultValue) {
    current().set(slot, value);
  }

  public void addInt(int slot, int value) {
    current().set(slot, value);
  }

  public void addLong(int slot, long value, long defaultValue) {
    current().set(slot, value);
  }

  public void addLong(int slot, long value) {
    current().set(slot, value);
  }

  public void addDouble(int slot, double value, double defaultValue) {
    current().set(slot, Double.doubleToLongBits(value));
  }

  public void addDouble(int slot, double value) {
    addDouble(slot, value, 0.0);
  }

  public void addByte(int slot, byte value, int defaultValue) {
    current().set(slot, value);
  }

  public void addByte(int slot, byte value) {
    current().set(slot, value);
  }

  public void addBoolean(int slot, boolean value) {
    current().set(slot, value ? 1 : 0);
  }

  public void addBoolean(int slot, boolean value, boolean defaultValue) {
    addBoolean(slot, value);
  }

  public void addString(int slot, String value) {
    addReference(slot, createString(value));
  }

  public void addEnum(int slot, Enum<?> value) {
    addReference(slot, createEnum(value));
  }

  public void addStringList(int slot, List<String> values) {
    addReference(slot, createStringList(values));
  }

  public void addEnumList(int slot, List<? extends Enum<?>> values) {
    addReference(slot, createEnumList(values));
  }

  public void addFlattenable(int slot, Object model) {
    addReference(slot, createFlattenable(model));
  }

  public void addReferences(int slot, int[] positions) {
    addReference(slot, createReferences(positions));
  }

  // ---- strings and vectors --------------------------------------------------------------

  /** Writes a string and returns its position; null gives 0. */
  public int createString(String value) {
    if (value == null) {
      return 0;
    }
    byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
    ensure(4 + bytes.length);
    int position = bb.position();
    bb.putInt(bytes.length);
    bb.put(bytes);
    return position;
  }

  /** Enums are written by name. */
  public int createEnum(Enum<?> value) {
    return value == null ? 0 : createString(value.name());
  }

  /** Writes a vector of positions and returns its position; null gives 0. */
  public int createReferences(int[] positions) {
    if (positions == null) {
      return 0;
    }
    ensure(4 + positions.length * 4);
    int position = bb.position();
    bb.putInt(positions.length);
    for (int p : positions) {
      bb.putInt(p);
    }
    return position;
  }

  /** Writes each string and returns their positions; null gives null. */
  public int[] createStringListOffsets(List<String> values) {
    if (values == null) {
      return null;
    }
    int[] positions = new int[values.size()];
    for (int i = 0; i < positions.length; i++) {
      positions[i] = createString(values.get(i));
    }
    return positions;
  }

  public int createStringList(List<String> values) {
    return createReferences(createStringListOffsets(values));
  }

  /** A vector of int values (not positions); null gives 0. Null elements are written as 0. */
  public int createIntList(List<Integer> values) {
    if (values == null) {
      return 0;
    }
    int[] ints = new int[values.size()];
    for (int i = 0; i < ints.length; i++) {
      Integer value = values.get(i);
      ints[i] = value == null ? 0 : value;
    }
    return createReferences(ints);
  }

  public int createEnumList(List<? extends Enum<?>> values) {
    if (values == null) {
      return 0;
    }
    int[] positions = new int[values.size()];
    for (int i = 0; i < positions.length; i++) {
      positions[i] = createEnum(values.get(i));
    }
    return createReferences(positions);
  }

  // ---- models ---------------------------------------------------------------------------

  /** Writes a model's table and returns its position; null gives 0. */
  public int createFlattenable(Object model) {
    return FlattenableMethods.flatten(this, model);
  }

  /** Writes each model and returns their positions; null gives null. */
  public int[] createModelOffsets(List<?> models) {
    if (models == null) {
      return null;
    }
    int[] positions = new int[models.size()];
    for (int i = 0; i < positions.length; i++) {
      positions[i] = createFlattenable(models.get(i));
    }
    return positions;
  }

  /** Writes each model and a vector of their positions, and returns the vector's position. */
  public int createFlattenableList(List<?> models) {
    return createReferences(createModelOffsets(models));
  }
}

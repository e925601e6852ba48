/*
 * Wraps one ByteBuffer so generated models read fields by table position and slot without carrying
 * the buffer. Each scalar, string and enum getter forwards to the FlatBuffer static reader of the
 * same kind, with the same defaults for unset slots. getFlattenable passes this wrapper on to the
 * child model, while getFlattenableList goes through FlatBuffer.getModelList, which wraps the same
 * bytes in a new MutableFlatBuffer.
 */
package com.facebook.flatbuffers;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * A flat buffer that models read themselves from: the instance form of FlatBuffer's readers,
 * over one ByteBuffer. Positions are table positions in that buffer.
 */
public class MutableFlatBuffer {
  private final ByteBuffer byteBuffer;

  public MutableFlatBuffer(ByteBuffer byteBuffer) {
    // For a big-endian buffer this is a little-endian duplicate sharing its bytes, so
    // getByteBuffer may return a different object than the one passed in.
    this.byteBuffer = FlatBuffer.order(byteBuffer);
  }

  public ByteBuffer getByteBuffer() {
    return byteBuffer;
  }

  /** Position of the root table. */
  public int getRootPosition() {
    // Reads the int at index 0, which finish fills in; on an unfinished buffer it is 0, so
    // getRootModel gives null.
    return FlatBuffer.getRootPosition(byteBuffer);
  }

  /** The root model of the buffer, read into a new instance of the class. */
  public <T> T getRootModel(Class<T> clazz) {
    return FlattenableMethods.read(clazz, this, getRootPosition());
  }

  public int getReference(int position, int slot) {
    return FlatBuffer.getReference(byteBuffer, position, slot);
  }

  public int getInt(int position, int slot) {
    return FlatBuffer.getInt(byteBuffer, position, slot, 0);
  }

  /**
   * The default applies only when the slot was never added; an added value equal to the default is
   * still stored and returned.
   */
  public int getInt(int position, int slot, int defaultValue) {
    return FlatBuffer.getInt(byteBuffer, position, slot, defaultValue);
  }

  public long getLong(int position, int slot) {
    return FlatBuffer.getLong(byteBuffer, position, slot, 0L);
  }

  public long getLong(int position, int slot, long defaultValue) {
    return FlatBuffer.getLong(byteBuffer, position, slot, defaultValue);
  }

  public double getDouble(int position, int slot) {
    return FlatBuffer.getDouble(byteBuffer, position, slot, 0.0);
  }

  public double getDouble(int position, int slot, double defaultValue) {
    return FlatBuffer.getDouble(byteBuffer, position, slot, defaultValue);
  }

  public byte getByte(int position, int slot) {
    return FlatBuffer.getByte(byteBuffer, position, slot, (byte) 0);
  }

  public byte getByte(int position, int slot, byte defaultValue) {
    return FlatBuffer.getByte(byteBuffer, position, slot, defaultValue);
  }

  public boolean getBoolean(int position, int slot) {
    return FlatBuffer.getBoolean(byteBuffer, position, slot, false);
  }

  /**
   * True only when the stored byte is exactly 1; an unset slot falls back to the default.
   */
  public boolean getBoolean(int position, int slot, boolean defaultValue) {
    return FlatBuffer.getBoolean(byteBuffer, position, slot, defaultValue);
  }

  public String getString(int position, int slot) {
    return FlatBuffer.getString(byteBuffer, position, slot);
  }

  public List<String> getStringList(int position, int slot) {
    return FlatBuffer.getStringList(byteBuffer, position, slot);
  }

  public List<Integer> getIntList(int position, int slot) {
    return FlatBuffer.getIntList(byteBuffer, position, slot);
  }

  public <T> T getEnum(int position, int slot, Class<T> clazz) {
    return FlatBuffer.getEnum(byteBuffer, position, slot, clazz);
  }

  public <T> List<T> getEnumList(int position, int slot, Class<T> clazz) {
    return FlatBuffer.getEnumList(byteBuffer, position, slot, clazz);
  }

  public <T> T getFlattenable(int position, int slot, Class<T> clazz) {
    // An unset slot gives reference 0, so the result is null rather than an empty model.
    return FlattenableMethods.read(clazz, this, getReference(position, slot));
  }

  public <T> List<T> getFlattenableList(int position, int slot, Class<T> clazz) {
    // Null for an unset slot; elements whose position is 0 come back as null entries.
    return FlatBuffer.getModelList(byteBuffer, position, slot, clazz);
  }

}

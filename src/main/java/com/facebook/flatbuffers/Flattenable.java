package com.facebook.flatbuffers;

/**
 * A model that FlatBufferBuilder can write and FlatBuffer / MutableFlatBuffer can read back.
 *
 * The generated models name their two methods in several ways, so this interface declares
 * none; FlattenableMethods finds them by signature: a public {@code int} method taking one
 * FlatBufferBuilder (writes the model's table and returns its position) and a {@code void}
 * method taking (MutableFlatBuffer, int) or (ByteBuffer, int) (reads the table at that
 * position). A model also needs a no-argument constructor.
 */
public interface Flattenable {
  /**
   * Stands for the concrete class of a model held by an abstract reference (a feed unit of any
   * kind): a short type id is stored next to the model, and the model made again from it.
   */
  interface VirtualReferenceResolver {
    short getTypeId(Flattenable modelObject);

    Flattenable createFlattenable(short typeId);
  }
}

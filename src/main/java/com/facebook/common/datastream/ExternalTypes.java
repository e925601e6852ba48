package com.facebook.common.datastream;

import android.content.pm.Signature;

import com.google.common.base.Optional;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Stream formats for types the app does not own (and so cannot make {@link DataStreamable}).
 * Each {@link Handler} reads back exactly what it wrote.
 */
public final class ExternalTypes {
  private ExternalTypes() {
  }

  /**
   * Writes and reads one value of type T.
   */
  public abstract static class Handler<T> {
    public abstract void writeToStream(DataOutput out, T value) throws IOException;

    public abstract T readFromStream(DataInput in) throws IOException;

    /** Same as {@link #writeToStream}. */
    public final void write(DataOutput out, T value) throws IOException {
      writeToStream(out, value);
    }

    /** Same as {@link #readFromStream}. */
    public final T read(DataInput in) throws IOException {
      return readFromStream(in);
    }
  }

  /**
   * An optional string: a boolean presence flag, then the string in modified UTF-8 when present.
   */
  public static final Handler<Optional<String>> OPTIONAL_STRING = new OptionalStringHandler();

  /** A package signature: its length as an int, then its bytes. */
  public static final Handler<Signature> SIGNATURE = new SignatureHandler();

  private static final class OptionalStringHandler extends Handler<Optional<String>> {
    @Override
    public void writeToStream(DataOutput out, Optional<String> value) throws IOException {
      boolean present = value != null && value.isPresent();
      out.writeBoolean(present);
      if (present) {
        out.writeUTF(value.get());
      }
    }

    @Override
    public Optional<String> readFromStream(DataInput in) throws IOException {
      return in.readBoolean() ? Optional.of(in.readUTF()) : Optional.<String>absent();
    }
  }

  private static final class SignatureHandler extends Handler<Signature> {
    @Override
    public void writeToStream(DataOutput out, Signature value) throws IOException {
      byte[] bytes = value.toByteArray();
      out.writeInt(bytes.length);
      out.write(bytes);
    }

    @Override
    public Signature readFromStream(DataInput in) throws IOException {
      int length = in.readInt();
      if (length < 0) {
        throw new IOException("negative signature length " + length);
      }
      byte[] bytes = new byte[length];
      in.readFully(bytes);
      return new Signature(bytes);
    }
  }
}

/*
 * Holds a thread key struct and an optional 64-bit expire time, and moves them to and from a
 * Thrift protocol stream. read() scans fields until STOP and keeps only those whose id and wire
 * type match. write() emits only the non-null fields, with the same ids and types, before the STOP
 * marker. equals and hashCode compare both fields by value, with null treated as a value, and
 * toString delegates to describeIndented at indent 1 with pretty printing.
 */
package com.facebook.messaging.sync.model.thrift;

import com.facebook.thrift.TBase;
import com.facebook.thrift.TBaseHelper;
import com.facebook.thrift.TException;
import com.facebook.thrift.protocol.TField;
import com.facebook.thrift.protocol.TProtocol;
import com.facebook.thrift.protocol.TProtocolUtil;
import com.facebook.thrift.protocol.TStruct;
import com.facebook.thrift.protocol.TType;

import com.google.common.base.Objects;

import java.io.Serializable;

/**
 * A thread muted until a time (seconds), or unmuted with 0.
 */
public class DeltaThreadMuteSettings implements TBase, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("DeltaThreadMuteSettings");
  /**
   * read() checks two pairs: id 1 with STRUCT here, and id 2 with I64 below. A change on one side
   * alone makes read() skip the field.
   */
  private static final TField THREAD_KEY_FIELD_DESC =
      new TField("threadKey", TType.STRUCT, (short) 1);
  private static final TField EXPIRE_TIME_FIELD_DESC =
      new TField("expireTime", TType.I64, (short) 2);

  public final ThreadKey threadKey;
  /**
   * Boxed, so an absent field stays null and write() omits it. That is distinct from an explicit
   * 0, which is written.
   */
  public final Long expireTime;

  public DeltaThreadMuteSettings(
      ThreadKey threadKey,
      Long expireTime) {
    this.threadKey = threadKey;
    this.expireTime = expireTime;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static DeltaThreadMuteSettings read(TProtocol tProtocol) throws TException {
    ThreadKey threadKey = null;
    Long expireTime = null;
    tProtocol.readStructBegin();
    // Runs until the STOP header; if id 2 appears twice, the later value replaces the earlier one.
    while (true) {
      TField field = tProtocol.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.STRUCT) {
            threadKey = ThreadKey.read(tProtocol);
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 2:
          // An expire time sent with another integer type, for instance I32, is not converted. It
          // is skipped, leaving expireTime null.
          if (field.type == TType.I64) {
            expireTime = tProtocol.readI64();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(tProtocol, field.type);
          break;
      }
      // Closes every field, parsed or skipped, keeping the readFieldBegin calls paired.
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    return new DeltaThreadMuteSettings(threadKey, expireTime);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    if (threadKey != null) {
      tProtocol.writeFieldBegin(THREAD_KEY_FIELD_DESC);
      threadKey.write(tProtocol);
      tProtocol.writeFieldEnd();
    }
    // The null check must come before writeI64, because unboxing a null Long throws
    // NullPointerException.
    if (expireTime != null) {
      tProtocol.writeFieldBegin(EXPIRE_TIME_FIELD_DESC);
      tProtocol.writeI64(expireTime);
      tProtocol.writeFieldEnd();
    }
    // Without the STOP marker, read() could not tell where this struct ends.
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof DeltaThreadMuteSettings)) {
      return false;
    }
    DeltaThreadMuteSettings that = (DeltaThreadMuteSettings) other;
    // Long values compare through equals, so two distinct Long objects holding the same time
    // match.
    return Objects.equal(threadKey, that.threadKey)
        && Objects.equal(expireTime, that.expireTime);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(threadKey, expireTime);
  }

  @Override
  public String toString() {
    return describeIndented(1, true);
  }

  /**
   * The set fields, one a line when prettyPrint is set; unset fields are left out.
   */
  @Override
  public String describeIndented(int indent, boolean prettyPrint) {
    String indentStr = prettyPrint ? TBaseHelper.getIndentedString(indent) : "";
    String newLine = prettyPrint ? "\n" : "";
    String space = prettyPrint ? " " : "";
    StringBuilder sb = new StringBuilder("DeltaThreadMuteSettings").append(space).append("(").append(newLine);
    // first controls the separating comma. With only expireTime set, the output has a single entry
    // and no comma.
    boolean first = true;
    if (threadKey != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("threadKey").append(space).append(":").append(space)
          .append(TBaseHelper.toString(threadKey, indent + 1, prettyPrint));
      first = false;
    }
    if (expireTime != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("expireTime").append(space).append(":").append(space)
          .append(TBaseHelper.toString(expireTime, indent + 1, prettyPrint));
      first = false;
    }
    // An instance with neither field set prints just the name and the parentheses.
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}

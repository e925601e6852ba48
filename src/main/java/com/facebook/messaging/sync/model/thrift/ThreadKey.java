/*
 * Holds a pair of optional 64-bit ids and moves them to and from a Thrift protocol. read fills
 * each id from its matching field, and write emits only the non-null ids followed by a stop
 * marker, so a key read back after write carries the same ids. equals and hashCode work over both
 * ids, and equals goes through isEqualTo, which callers can also use directly.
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
 * A thread as the sync deltas name it: a one-to-one thread by the other user's id, a group
 * thread by its thread id. One of the two is set.
 */
public class ThreadKey implements TBase, Serializable, Cloneable {
  /**
   * read matches only on these ids, so they must stay in step with its case labels.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ThreadKey");
  private static final TField OTHER_USER_FB_ID_FIELD_DESC =
      new TField("otherUserFbId", TType.I64, (short) 1);
  private static final TField THREAD_FB_ID_FIELD_DESC =
      new TField("threadFbId", TType.I64, (short) 2);

  /**
   * Either id may be null. Nothing here checks how many are set, so keys with both ids or with
   * neither are built and written as given.
   */
  public final Long otherUserFbId;
  public final Long threadFbId;

  public ThreadKey(Long otherUserFbId, Long threadFbId) {
    this.otherUserFbId = otherUserFbId;
    this.threadFbId = threadFbId;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static ThreadKey read(TProtocol tProtocol) throws TException {
    Long otherUserFbId = null;
    Long threadFbId = null;
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      // STOP ends the struct, and any id not seen before it stays null.
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.I64) {
            otherUserFbId = tProtocol.readI64();
          } else {
            // A field with id 1 but not of type I64 is skipped whole rather than read, so
            // otherUserFbId stays null.
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 2:
          if (field.type == TType.I64) {
            threadFbId = tProtocol.readI64();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(tProtocol, field.type);
          break;
      }
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    return new ThreadKey(otherUserFbId, threadFbId);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    if (otherUserFbId != null) {
      tProtocol.writeFieldBegin(OTHER_USER_FB_ID_FIELD_DESC);
      tProtocol.writeI64(otherUserFbId);
      tProtocol.writeFieldEnd();
    }
    if (threadFbId != null) {
      tProtocol.writeFieldBegin(THREAD_FB_ID_FIELD_DESC);
      tProtocol.writeI64(threadFbId);
      tProtocol.writeFieldEnd();
    }
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    // instanceof also rules out null before the cast.
    return other instanceof ThreadKey && isEqualTo((ThreadKey) other);
  }

  /**
   * Both ids equal, null equal only to null; a null other gives false.
   */
  public boolean isEqualTo(ThreadKey other) {
    // For example, keys (5, null) and (5, null) are equal, while (5, null) and (null, 5) are not,
    // because each id is compared only with its own counterpart.
    return other != null
        && Objects.equal(otherUserFbId, other.otherUserFbId)
        && Objects.equal(threadFbId, other.threadFbId);
  }

  @Override
  public int hashCode() {
    // Hashes the same two ids that equals compares, so equal keys get equal hashes.
    return Objects.hashCode(otherUserFbId, threadFbId);
  }

  @Override
  public String toString() {
    return describeIndented(1, true);
  }

  @Override
  public String describeIndented(int indent, boolean prettyPrint) {
    String indentStr = prettyPrint ? TBaseHelper.getIndentedString(indent) : "";
    String newLine = prettyPrint ? "\n" : "";
    String space = prettyPrint ? " " : "";
    StringBuilder sb = new StringBuilder("ThreadKey").append(space).append("(").append(newLine);
    // Only threadFbId can follow another field, so only its branch checks first before adding a
    // comma.
    boolean first = true;
    if (otherUserFbId != null) {
      sb.append(indentStr).append("otherUserFbId").append(space).append(":").append(space)
          .append(TBaseHelper.toString(otherUserFbId, indent + 1, prettyPrint));
      first = false;
    }
    if (threadFbId != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("threadFbId").append(space).append(":").append(space)
          .append(TBaseHelper.toString(threadFbId, indent + 1, prettyPrint));
    }
    // The closing parenthesis goes on a new line at one indent level less.
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}

/*
 * Carries one transfer's status change as a Thrift struct of three optional, final fields, and
 * converts it to and from a TProtocol. read builds a new instance from whatever fields arrive.
 * write emits only the non-null fields, followed by a stop marker, so writing an instance and
 * reading it back gives an equal instance. equals and hashCode compare all three fields, and
 * toString and describeIndented render the set fields as text.
 */
package com.facebook.messaging.paymentsync.model.thrift;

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
 * A transfer that moved to another status (the ints of PaymentTransaction$TransferStatus), at
 * a time in milliseconds.
 */
public class DeltaTransferStatus implements TBase, Serializable, Cloneable {
  /**
   * Each descriptor pairs a field name with its wire type and id. Ids 1 to 3 and these types must
   * agree with the cases and type checks in read; otherwise a field written here would be skipped
   * when it is read back.
   */
  private static final TStruct STRUCT_DESC = new TStruct("DeltaTransferStatus");
  private static final TField TRANSFER_FB_ID_FIELD_DESC =
      new TField("transferFbId", TType.I64, (short) 1);
  private static final TField NEW_STATUS_FIELD_DESC =
      new TField("newStatus", TType.I32, (short) 2);
  private static final TField TIMESTAMP_MS_FIELD_DESC =
      new TField("timestampMs", TType.I64, (short) 3);

  /**
   * Null means the field was not given or was absent on the wire; write leaves null fields out, so
   * a null stays null across a round trip.
   */
  public final Long transferFbId;
  public final Integer newStatus;
  public final Long timestampMs;

  public DeltaTransferStatus(
      Long transferFbId,
      Integer newStatus,
      Long timestampMs) {
    this.transferFbId = transferFbId;
    this.newStatus = newStatus;
    this.timestampMs = timestampMs;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static DeltaTransferStatus read(TProtocol tProtocol) throws TException {
    Long transferFbId = null;
    Integer newStatus = null;
    Long timestampMs = null;
    tProtocol.readStructBegin();
    while (true) {
      // Each pass reads one field header; the STOP type, which write always emits last, ends the
      // loop.
      TField field = tProtocol.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.I64) {
            transferFbId = tProtocol.readI64();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 2:
          if (field.type == TType.I32) {
            newStatus = tProtocol.readI32();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 3:
          if (field.type == TType.I64) {
            timestampMs = tProtocol.readI64();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        default:
          // Skipping consumes the whole unknown value, so the next readFieldBegin lands on the
          // next field header rather than inside this value.
          TProtocolUtil.skip(tProtocol, field.type);
          break;
      }
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    // A repeated id overwrites the earlier value, so the last one read wins: two newStatus fields
    // carrying 1 and then 3 give newStatus 3.
    return new DeltaTransferStatus(transferFbId, newStatus, timestampMs);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    if (transferFbId != null) {
      tProtocol.writeFieldBegin(TRANSFER_FB_ID_FIELD_DESC);
      tProtocol.writeI64(transferFbId);
      tProtocol.writeFieldEnd();
    }
    if (newStatus != null) {
      tProtocol.writeFieldBegin(NEW_STATUS_FIELD_DESC);
      tProtocol.writeI32(newStatus);
      tProtocol.writeFieldEnd();
    }
    if (timestampMs != null) {
      tProtocol.writeFieldBegin(TIMESTAMP_MS_FIELD_DESC);
      tProtocol.writeI64(timestampMs);
      tProtocol.writeFieldEnd();
    }
    // The stop field is what ends read's loop; without it, a reader would go on into whatever
    // follows the struct in the stream.
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof DeltaTransferStatus)) {
      return false;
    }
    DeltaTransferStatus that = (DeltaTransferStatus) other;
    // Objects.equal treats two nulls as equal, so an instance with no fields set equals any other
    // empty one; hashCode uses the same three fields, so equal instances hash alike.
    return Objects.equal(transferFbId, that.transferFbId)
        && Objects.equal(newStatus, that.newStatus)
        && Objects.equal(timestampMs, that.timestampMs);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(transferFbId, newStatus, timestampMs);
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
    // With prettyPrint false, the indent, newline and space are all empty, so the whole text
    // collapses to one line with fields separated by bare commas.
    String indentStr = prettyPrint ? TBaseHelper.getIndentedString(indent) : "";
    String newLine = prettyPrint ? "\n" : "";
    String space = prettyPrint ? " " : "";
    StringBuilder sb = new StringBuilder("DeltaTransferStatus").append(space).append("(").append(newLine);
    // first keeps the comma off the first field actually printed: with only timestampMs set, no
    // comma is written at all.
    boolean first = true;
    if (transferFbId != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("transferFbId").append(space).append(":").append(space)
          .append(TBaseHelper.toString(transferFbId, indent + 1, prettyPrint));
      first = false;
    }
    if (newStatus != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("newStatus").append(space).append(":").append(space)
          .append(TBaseHelper.toString(newStatus, indent + 1, prettyPrint));
      first = false;
    }
    if (timestampMs != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("timestampMs").append(space).append(":").append(space)
          .append(TBaseHelper.toString(timestampMs, indent + 1, prettyPrint));
      first = false;
    }
    // An instance with no fields set still prints its name and the two parentheses.
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}

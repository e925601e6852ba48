/*
 * Holds one message of the payments sync queue as a Thrift struct of four optional, final fields:
 * a list of DeltaPaymentWrapper deltas, a 64-bit first sequence id, an error code and a sync
 * token. read decodes it from a TProtocol and hands each list element to DeltaPaymentWrapper.read.
 * write encodes the non-null fields in id order, lets each element write itself, and ends with a
 * stop marker. Nothing here ties the fields together, so any mix of them, including none, can be
 * built, read or written. equals, hashCode and the describe methods cover all four fields.
 */
package com.facebook.messaging.paymentsync.model.thrift;

import com.facebook.thrift.TBase;
import com.facebook.thrift.TBaseHelper;
import com.facebook.thrift.TException;
import com.facebook.thrift.protocol.TField;
import com.facebook.thrift.protocol.TList;
import com.facebook.thrift.protocol.TProtocol;
import com.facebook.thrift.protocol.TProtocolUtil;
import com.facebook.thrift.protocol.TStruct;
import com.facebook.thrift.protocol.TType;

import com.google.common.base.Objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the payments sync queue sends: the deltas from firstDeltaSeqId on, or an error code; the
 * answer to a create-queue request carries the new queue's sync token.
 */
public class PaymentSyncPayload implements TBase, Serializable, Cloneable {
  /**
   * Ids 1 to 4 and the types here must match the cases in read; deltas goes on the wire as a LIST
   * field whose element type is set in write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("PaymentSyncPayload");
  private static final TField DELTAS_FIELD_DESC =
      new TField("deltas", TType.LIST, (short) 1);
  private static final TField FIRST_DELTA_SEQ_ID_FIELD_DESC =
      new TField("firstDeltaSeqId", TType.I64, (short) 2);
  private static final TField ERROR_CODE_FIELD_DESC =
      new TField("errorCode", TType.STRING, (short) 3);
  private static final TField SYNC_TOKEN_FIELD_DESC =
      new TField("syncToken", TType.STRING, (short) 4);

  /**
   * The constructor stores the list it is given, so later changes the caller makes to that list
   * show up in write, equals, hashCode and the text output.
   */
  public final List<DeltaPaymentWrapper> deltas;
  public final Long firstDeltaSeqId;
  public final String errorCode;
  public final String syncToken;

  public PaymentSyncPayload(
      List<DeltaPaymentWrapper> deltas,
      Long firstDeltaSeqId,
      String errorCode,
      String syncToken) {
    this.deltas = deltas;
    this.firstDeltaSeqId = firstDeltaSeqId;
    this.errorCode = errorCode;
    this.syncToken = syncToken;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static PaymentSyncPayload read(TProtocol tProtocol) throws TException {
    List<DeltaPaymentWrapper> deltas = null;
    Long firstDeltaSeqId = null;
    String errorCode = null;
    String syncToken = null;
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.LIST) {
            TList list = tProtocol.readListBegin();
            // Math.max is needed because ArrayList throws IllegalArgumentException on a negative
            // initial capacity. A header of size 3 gives capacity 3 and three element reads; a
            // size of -1 gives capacity 0, and the list grows as elements arrive.
            deltas = new ArrayList<DeltaPaymentWrapper>(Math.max(0, list.size));
            // A negative size leaves the end of the list to the protocol.
            for (int i = 0; list.size < 0 ? tProtocol.peekList() : i < list.size; i++) {
              // Elements are appended in wire order, so index 0 holds the first delta in the
              // stream.
              deltas.add(DeltaPaymentWrapper.read(tProtocol));
            }
            tProtocol.readListEnd();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 2:
          if (field.type == TType.I64) {
            firstDeltaSeqId = tProtocol.readI64();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 3:
          if (field.type == TType.STRING) {
            errorCode = tProtocol.readString();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 4:
          if (field.type == TType.STRING) {
            syncToken = tProtocol.readString();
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
    // A repeated id overwrites the earlier value: a second deltas field replaces the first list
    // instead of adding to it, and an unset field comes back null, never an empty list.
    return new PaymentSyncPayload(deltas, firstDeltaSeqId, errorCode, syncToken);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    if (deltas != null) {
      tProtocol.writeFieldBegin(DELTAS_FIELD_DESC);
      // The header records STRUCT as the element type and deltas.size() as the count, and the loop
      // then writes exactly that many elements. A null element throws NullPointerException at
      // element.write, after the header has already gone out.
      tProtocol.writeListBegin(new TList(TType.STRUCT, deltas.size()));
      for (DeltaPaymentWrapper element : deltas) {
        element.write(tProtocol);
      }
      tProtocol.writeListEnd();
      tProtocol.writeFieldEnd();
    }
    if (firstDeltaSeqId != null) {
      tProtocol.writeFieldBegin(FIRST_DELTA_SEQ_ID_FIELD_DESC);
      tProtocol.writeI64(firstDeltaSeqId);
      tProtocol.writeFieldEnd();
    }
    if (errorCode != null) {
      tProtocol.writeFieldBegin(ERROR_CODE_FIELD_DESC);
      tProtocol.writeString(errorCode);
      tProtocol.writeFieldEnd();
    }
    if (syncToken != null) {
      tProtocol.writeFieldBegin(SYNC_TOKEN_FIELD_DESC);
      tProtocol.writeString(syncToken);
      tProtocol.writeFieldEnd();
    }
    // The stop field is what ends read's field loop on the other side.
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof PaymentSyncPayload)) {
      return false;
    }
    PaymentSyncPayload that = (PaymentSyncPayload) other;
    // List equality compares elements pairwise in order, so two payloads holding the same deltas
    // in a different order are not equal; a null list equals only another null list.
    return Objects.equal(deltas, that.deltas)
        && Objects.equal(firstDeltaSeqId, that.firstDeltaSeqId)
        && Objects.equal(errorCode, that.errorCode)
        && Objects.equal(syncToken, that.syncToken);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(deltas, firstDeltaSeqId, errorCode, syncToken);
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
    // With prettyPrint false, indentStr, newLine and space are all empty, so the text is a single
    // line with fields separated by bare commas.
    String indentStr = prettyPrint ? TBaseHelper.getIndentedString(indent) : "";
    String newLine = prettyPrint ? "\n" : "";
    String space = prettyPrint ? " " : "";
    StringBuilder sb = new StringBuilder("PaymentSyncPayload").append(space).append("(").append(newLine);
    boolean first = true;
    if (deltas != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      // The list is rendered by TBaseHelper.toString at indent + 1, one level deeper than the
      // field names of this struct.
      sb.append(indentStr).append("deltas").append(space).append(":").append(space)
          .append(TBaseHelper.toString(deltas, indent + 1, prettyPrint));
      first = false;
    }
    if (firstDeltaSeqId != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("firstDeltaSeqId").append(space).append(":").append(space)
          .append(TBaseHelper.toString(firstDeltaSeqId, indent + 1, prettyPrint));
      first = false;
    }
    if (errorCode != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("errorCode").append(space).append(":").append(space)
          .append(TBaseHelper.toString(errorCode, indent + 1, prettyPrint));
      first = false;
    }
    if (syncToken != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("syncToken").append(space).append(":").append(space)
          .append(TBaseHelper.toString(syncToken, indent + 1, prettyPrint));
      first = false;
    }
    // When no field is set, only the name and the parentheses are printed, since every field block
    // above is skipped.
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}

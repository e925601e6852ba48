/*
 * Holds a push target as an immutable value: its package, process name and set of signatures.
 * writeToStream writes it to a stream and READER reads it back. The stream layout is two UTF
 * strings, an int count, and then that many UTF signatures. writeToStream and READER must change
 * together, or records already written can no longer be read. Equality and hashing cover all three
 * fields.
 */
package com.facebook.push.mqtt.service;

import com.facebook.common.datastream.DataStreamable;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableSet;

import java.io.DataInput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Set;

/**
 * A process that MQTT pushes of a subscription are delivered to: its package, its process name
 * and the signatures of the package (as char strings), which the delivery is checked against.
 */
public class MqttPushServiceTargetComponent implements DataStreamable {

  /** Reads what writeToStream wrote: package, process name, signature count, signatures. */
  public static final DataStreamable.Reader<MqttPushServiceTargetComponent> READER =
      new DataStreamable.Reader<MqttPushServiceTargetComponent>() {
        @Override
        public MqttPushServiceTargetComponent readFromStream(DataInput in) throws IOException {
          String packageName = in.readUTF();
          String processName = in.readUTF();
          int count = in.readInt();
          ImmutableSet.Builder<String> signatures = ImmutableSet.builder();
          for (int i = 0; i < count; i++) {
            // Duplicate signatures in the stream collapse into one entry of the set. A negative
            // count reads no signatures at all.
            signatures.add(in.readUTF());
          }
          return new MqttPushServiceTargetComponent(packageName, processName, signatures.build());
        }
      };

  private final String packageName;
  private final String processName;
  private final ImmutableSet<String> signatures;

  public MqttPushServiceTargetComponent(
      String packageName, String processName, Set<String> signatures) {
    this.packageName = packageName;
    this.processName = processName;
    // Copies into an immutable set, so later changes to the caller's set don't reach this target.
    // A null set or a null element throws.
    this.signatures = ImmutableSet.copyOf(signatures);
  }

  public String getPackageName() {
    return this.packageName;
  }

  public String getProcessName() {
    return this.processName;
  }

  public ImmutableSet<String> getSignatures() {
    return this.signatures;
  }

  @Override
  public void writeToStream(DataOutputStream out) throws IOException {
    out.writeUTF(this.packageName);
    out.writeUTF(this.processName);
    // The count is the set's size after duplicates were dropped, which matches the number of
    // strings the loop below writes.
    out.writeInt(this.signatures.size());
    for (String signature : this.signatures) {
      out.writeUTF(signature);
    }
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MqttPushServiceTargetComponent)) {
      return false;
    }
    MqttPushServiceTargetComponent that = (MqttPushServiceTargetComponent) other;
    // Set equality ignores order, so signatures read back in a different order still compare
    // equal.
    return this.packageName.equals(that.packageName)
        && this.processName.equals(that.processName)
        && this.signatures.equals(that.signatures);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(this.packageName, this.processName, this.signatures);
  }
}

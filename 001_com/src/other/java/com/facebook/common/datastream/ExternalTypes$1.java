/*
 * Encodes an optional string as a presence boolean, followed by the string in modified UTF-8 only
 * when it is present, and reads it back in the same order.
 */
package com.facebook.common.datastream;

import com.google.common.base.Optional;

import java.io.DataInputStream;
import java.io.DataOutputStream;

final class ExternalTypes$1 implements ExternalTypes$Handler<Optional<String>> {
    ExternalTypes$1() {
    }

    @Override
    public void write(DataOutputStream ds, Optional<String> t) {
        writeOptionalString(ds, t);
    }

    @Override
    public Optional<String> read(DataInputStream ds) {
        return readOptionalString(ds);
    }

    public Optional<String> readOptionalString(DataInputStream ds) {
        try {
            return ds.readBoolean() ? Optional.of(ds.readUTF()) : Optional.<String>absent();
        } catch (Throwable t) {
            // Failures such as an early end of stream surface unchecked through sneakyThrow, since
            // read here declares no IOException.
            throw sneakyThrow(t);
        }
    }

    public void writeOptionalString(DataOutputStream ds, Optional<String> s) {
        try {
            ds.writeBoolean(s.isPresent());

            if (s.isPresent()) {
                // writeUTF rejects strings whose encoding exceeds 65535 bytes; that exception is
                // likewise rethrown unchecked.
                ds.writeUTF(s.get());
            }

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable t) throws E {
        throw (E) t;
    }
}

/*
 * Stores an Android package Signature as its raw bytes prefixed by an int length, and rebuilds the
 * Signature from those bytes.
 */
package com.facebook.common.datastream;

import android.content.pm.Signature;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

final class ExternalTypes$2 implements ExternalTypes$Handler<Signature> {
    ExternalTypes$2() {
    }

    @Override
    public void write(DataOutputStream ds, Signature t) throws IOException {
        writeSignature(ds, t);
    }

    @Override
    public Signature read(DataInputStream ds) throws IOException {
        return readSignature(ds);
    }

    public Signature readSignature(DataInputStream ds) throws IOException {
        // The length comes from the stream. A negative value throws NegativeArraySizeException,
        // and readFully throws EOFException if fewer bytes follow.
        byte[] dat = new byte[ds.readInt()];
        ds.readFully(dat);
        return new Signature(dat);
    }

    public void writeSignature(DataOutputStream ds, Signature s) throws IOException {
        byte[] dat = s.toByteArray();
        ds.writeInt(dat.length);
        ds.write(dat);
    }
}

/*
 * Pairs a write and a read for one type; read must consume exactly what write produced.
 */
package com.facebook.common.datastream;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface ExternalTypes$Handler<T> {

   void write(DataOutputStream p1, T p2) throws IOException;

   T read(DataInputStream p1) throws IOException;
}

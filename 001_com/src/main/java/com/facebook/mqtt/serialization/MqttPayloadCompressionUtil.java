/*
 * Compresses and decompresses payloads in the zlib format with java.util.zip's Deflater and
 * Inflater, so decompress undoes compress. Each method drains its codec in a loop through one
 * chunk buffer sized from the input, then calls end() to free native memory. getInstance builds a
 * fresh stateless instance on each call.
 */
package com.facebook.mqtt.serialization;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.inject.Inject;

public class MqttPayloadCompressionUtil {
  private static MqttPayloadCompressionUtil createInstance(InjectorLike injector) {
    return new MqttPayloadCompressionUtil();
  }

  public static MqttPayloadCompressionUtil getInstance(InjectorLike value) {
    return createInstance(value);
  }

  @Inject
  public MqttPayloadCompressionUtil() {
  }

  public byte[] compress(byte[] data) {
    Deflater deflater = new Deflater(9);
    deflater.setInput(data);
    deflater.finish();
    int estimatedBufferSize = data.length;
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream(estimatedBufferSize);
    // A zero-length buffer would never let the deflater finish.
    byte[] buffer = new byte[Math.max(estimatedBufferSize, 1)];
    // Output can exceed one buffer, so deflate repeats until everything given to finish() has been
    // flushed.
    while (!deflater.finished()) {
      int bytesCompressed = deflater.deflate(buffer);
      outputStream.write(buffer, 0, bytesCompressed);
    }
    try {
      outputStream.close();
    } catch (IOException e) {
      BLog.debug("MqttPayloadCompressionUtil", e, "got io exception closing ByteArrayOutputStream");
    }
    deflater.end();
    return outputStream.toByteArray();
  }

  public byte[] decompress(byte[] data) throws IOException, DataFormatException {
    Inflater inflater = new Inflater();
    inflater.setInput(data, 0, data.length);
    // A 100-byte payload inflates in 200-byte chunks, and the loop keeps going for longer output.
    int estimatedBufferSize = data.length * 2;
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream(estimatedBufferSize);
    byte[] buffer = new byte[estimatedBufferSize];
    try {
      while (!inflater.finished()) {
        int bytesCompressed = inflater.inflate(buffer, 0, buffer.length);
        // Zero output while input or a dictionary is still needed means the stream is cut short,
        // and without this throw the loop would spin forever.
        if (bytesCompressed == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
          throw new DataFormatException("incomplete compressed payload");
        }
        outputStream.write(buffer, 0, bytesCompressed);
      }
    } finally {
      // Frees the inflater even when inflate throws.
      inflater.end();
    }
    outputStream.close();
    return outputStream.toByteArray();
  }
}

/*
 * Compresses and decompresses byte payloads with java.util.zip's Deflater and Inflater, which
 * produce and read zlib-format data, so decompress reverses compress. Each call creates its own
 * deflater or inflater and releases it with end(), so the class holds no state between calls
 * beyond its static logging fields.
 */
package com.facebook.mqtt.serialization;

import com.facebook.debug.log.BLog;
import com.facebook.debug.log.WtfToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.inject.Inject;

public class MqttPayloadCompressionUtil {
    private static final Class<?> logClass = MqttPayloadCompressionUtil.class;
    private static final WtfToken wtfToken = new WtfToken();

    @Inject
    public MqttPayloadCompressionUtil() {
    }

    public byte[] compress(byte[] payload) {
        // Level 9 is Deflater's best-compression setting; finish() marks all input as supplied, so
        // the loop below runs until the compressed stream is complete.
        Deflater deflater = new Deflater(9);
        deflater.setInput(payload);
        deflater.finish();

        // Scratch buffer of payload length plus one; each deflate call fills at most this much,
        // and output larger than the buffer takes further loop passes.
        byte[] buf = new byte[payload.length + 1];
        ByteArrayOutputStream os = new ByteArrayOutputStream(payload.length);
        while (!deflater.finished()) {
            int count = deflater.deflate(buf);
            os.write(buf, 0, count);
        }

        try {
            os.close();
        } catch (IOException ex) {
            BLog.wtf(wtfToken, logClass, ex, "got io exception closing ByteArrayOutputStream", new Object[0]);
        }

        // Frees the deflater's native memory; the deflater is not reused after this.
        deflater.end();
        return os.toByteArray();
    }

    public byte[] decompress(byte[] payload) throws IOException, DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(payload, 0, payload.length);

        // Scratch buffer of twice the compressed size, e.g. 100 bytes for a 50-byte payload;
        // larger inflated output simply takes more passes.
        byte[] buf = new byte[payload.length << 1];
        ByteArrayOutputStream os = new ByteArrayOutputStream(buf.length);
        while (!inflater.finished()) {
            int count;
            try {
                count = inflater.inflate(buf, 0, buf.length);
            } catch (DataFormatException e) {
                // Frees the native inflater before rethrowing, since the caller never gets a
                // handle to it.
                inflater.end();
                throw e;
            }
            // Zero output while the inflater still needs input or a dictionary means the stream
            // cannot progress; without this check, truncated data would loop forever. An empty
            // payload ends up here as well.
            if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                inflater.end();
                throw new DataFormatException("Incomplete compressed payload");
            }
            os.write(buf, 0, count);
        }

        os.close();
        inflater.end();
        return os.toByteArray();
    }
}

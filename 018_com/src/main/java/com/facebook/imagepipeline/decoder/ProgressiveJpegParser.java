package com.facebook.imagepipeline.decoder;

import com.facebook.common.util.StreamUtil;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.CommonByteArrayPool;
import com.facebook.imagepipeline.common.PooledByteArrayBufferedInputStream;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;
import com.google.common.io.Closeables;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nonnull;

/**
 * JPEG parser that detects breaks between progressive scans.
 * A scan is counted at every SOS (Start of Scan) and EOI (End of Image) marker; stuffed 0xFF00
 * bytes and 0xFF fill bytes are not treated as markers.
 */
public class ProgressiveJpegParser {
  private enum ParserState {
    // Expecting the first byte (0xFF) of the SOI marker
    SOI_FIRST_BYTE,
    // Expecting the second byte (0xD8) of the SOI marker
    SOI_SECOND_BYTE,
    // Reading data until a 0xFF byte is seen
    MARKER_FIRST_BYTE_OR_DATA,
    // Reading the byte following a 0xFF byte
    MARKER_SECOND_BYTE,
    // Reading the high byte of a marker segment length
    LENGTH_FIRST_BYTE,
    // Reading the low byte of a marker segment length
    LENGTH_SECOND_BYTE,
    // The data is not a JPEG, parsing stops
    ENDED
  }

  private final CommonByteArrayPool byteArrayPool;
  private int bytesParsed;
  private int lastByte;
  private int scanCount;
  private int bestScanOffset;
  private int currentScanNumber;

  private ParserState parserState;

  public ProgressiveJpegParser(@Nonnull CommonByteArrayPool byteArrayPool) {
    this.byteArrayPool = Preconditions.checkNotNull(byteArrayPool);
    bytesParsed = 0;
    lastByte = 0;
    scanCount = 0;
    bestScanOffset = 0;
    currentScanNumber = 0;
    parserState = ParserState.SOI_FIRST_BYTE;
  }

  /**
   * Parse the new scans if there is any
   * <br>The parser continues from where the previous call stopped, until the end of the buffer
   * or until it detects the data is not a JPEG.
   * @param inputRef reference to the data that needs to be parsed
   * @return If there is a new scan since last parsing of this method
   */
  public boolean parseNewScans(CloseableReference<PooledByteBuffer> inputRef) {
    // We cannot parse once parsing has ended
    if (parserState == ParserState.ENDED) {
      return false;
    }
    final PooledByteBuffer pooledInput = inputRef.get();

    // Make sure that there is new data to be parsed
    if (pooledInput.size() <= bytesParsed) {
      return false;
    }

    final InputStream newData = new PooledByteArrayBufferedInputStream(
        pooledInput.getStream(), byteArrayPool.get(16384),
        byteArrayPool);

    boolean foundNewScan = false;
    try {
      StreamUtil.skip(newData, bytesParsed);

      foundNewScan = parseStream(newData);
    } catch (IOException e) {
      Throwables.propagate(e);
    } finally {
      // The buffered stream is closed on every path, including a failed skip or parse.
      Closeables.closeQuietly(newData);
    }
    return foundNewScan;
  }

  private boolean parseStream(final InputStream inputStream) {
    // A new scan is reported only if this call changed currentScanNumber.
    int lastProcessedScanNumber = currentScanNumber;
    try {
      while (parserState != ParserState.ENDED) {
        int nextByte = inputStream.read();
        if (nextByte == -1) {
          break;
        }
        // The byte is counted before the state is handled. At a marker's second byte, bytesParsed
        // - 2 is therefore the offset of its 0xFF. For example, a marker at offsets 10 and 11
        // gives 12 - 2 = 10.
        ++bytesParsed;
        switch (parserState) {
          case SOI_FIRST_BYTE:
            if (nextByte == 0xFF) {
              parserState = ParserState.SOI_SECOND_BYTE;
            } else {
              // expect a marker and gets non-marker, stop parsing the future data
              parserState = ParserState.ENDED;
            }
            break;
          case SOI_SECOND_BYTE:
            if (nextByte == 0xD8) {
              // SOI (Start Of Image)
              parserState = ParserState.MARKER_FIRST_BYTE_OR_DATA;
            } else {
              // expect a marker and get non-marker, stop parsing the future data
              parserState = ParserState.ENDED;
            }
            break;
          case MARKER_FIRST_BYTE_OR_DATA:
            if (nextByte == 0xFF) {
              // expect a marker
              parserState = ParserState.MARKER_SECOND_BYTE;
            }
            break;
          case MARKER_SECOND_BYTE:
            if (nextByte == 0xFF) {
              // This is a marker field fill byte 0xFF, and we just continue to expect a real marker
              parserState = ParserState.MARKER_SECOND_BYTE;
            } else if (nextByte == 0x00) {
              // The marker is actually a byte stuff 0xFF00, go back to continue
              parserState = ParserState.MARKER_FIRST_BYTE_OR_DATA;
            } else {
              if (nextByte == 0xDA  // SOS (Start of Scan)
                  || nextByte == 0xD9) { // EOI (End of Image)
                // Both SOS and EOI close the previous scan, so the last scan is counted when EOI
                // arrives.
                onScanFound(bytesParsed - 2);
              }
              if (isMarkerWithLength(nextByte)) {
                parserState = ParserState.LENGTH_FIRST_BYTE;
              } else {
                parserState = ParserState.MARKER_FIRST_BYTE_OR_DATA;
              }
            }
            break;
          case LENGTH_FIRST_BYTE:
            parserState = ParserState.LENGTH_SECOND_BYTE;
            break;
          // lastByte still holds the high length byte, since it is updated at the loop end. The
          // length includes its own two bytes. For example, 0x00 0x10 is 16, leaving 14 bytes to
          // skip.
          case LENGTH_SECOND_BYTE: {
            // The first byte is the highest bits of the length field,
            // the second byte the lower bits, and the marker length
            // is inclusive itself
            int markerLength = ((lastByte << 8) + nextByte) - 2;

            // After reading the marker length, we skip the rest of the marker segment
            StreamUtil.skip(inputStream, markerLength);
            bytesParsed += markerLength;
            parserState = ParserState.MARKER_FIRST_BYTE_OR_DATA;
            break;
          }
          default:
            // Should never get here
            Preconditions.checkState(false);
        }

        // Maintain the last byte for reading the marker length
        lastByte = nextByte;
      }
    } catch (IOException e) {
      Throwables.propagate(e);
    }
    // Once the data is found not to be a JPEG, this returns false even if scans were found before
    // that.
    return parserState != ParserState.ENDED && currentScanNumber != lastProcessedScanNumber;
  }

  /**
   * These standalone markers carry no length field, so no segment is skipped after them.
   */
  private static boolean isMarkerWithLength(int markerSecondByte) {
    return markerSecondByte != 0x01 // TEM (Temporary Use)
        && !(markerSecondByte >= 0xD0 && markerSecondByte <= 0xD7) // RSTm (Restart)
        && markerSecondByte != 0xD9 // EOI (End of Image)
        && markerSecondByte != 0xD8; // SOI (Start of Image)
  }

  private void onScanFound(int thisOffset) {
    // The first marker only starts scan 0, so the offset stays 0 until a second SOS or EOI. After
    // that, it is the offset of the latest such marker.
    if (scanCount > 0) {
      bestScanOffset = thisOffset;
    }
    currentScanNumber = scanCount;
    ++scanCount;
  }

  public boolean isParsingValid() {
    // True only after the SOI bytes were read without the parser ending.
    return bytesParsed > 1 && parserState != ParserState.ENDED;
  }

  public int getBestScanOffset() {
    return bestScanOffset;
  }

  public int getCurrentScanNumber() {
    return currentScanNumber;
  }
}

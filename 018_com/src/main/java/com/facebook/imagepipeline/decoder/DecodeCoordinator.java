package com.facebook.imagepipeline.decoder;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A utility class for deciding at which progressive scan image decoding should start.
 */
public class DecodeCoordinator {
  private final ImmutableList<Integer> scanNumbers;
  private final int finalScanNumber;
  private int lastScanNumber;
  private int nextScanIndex;

  /**
   * The list is read front to back, so thresholds are taken as ascending; the constructor keeps
   * the list and does not sort or copy it.
   */
  public DecodeCoordinator(@Nonnull ImmutableList<Integer> scanNumbers, int finalScanNumber) {
    this.scanNumbers = Preconditions.checkNotNull(scanNumbers);
    this.finalScanNumber = finalScanNumber;
    lastScanNumber = 0;
    nextScanIndex = 0;
  }

  /**
   * Constructs a DecodeCoordinator in cases where the provided list of scan numbers can be null.
   * In such cases null is returned.
   * @param scanNumbers List of scan numbers
   * @param finalScanNumber All-inclusive final scan number
   */
  public static DecodeCoordinator create(
      @Nullable ImmutableList<Integer> scanNumbers,
      int finalScanNumber) {
    if (scanNumbers == null) {
      return null;
    } else {
      return new DecodeCoordinator(scanNumbers, finalScanNumber);
    }
  }

  /**
   * Returns true if the specified scan number should be decoded.
   * @return true to indicate that scan should be decoded
   */
  public boolean advanceToScan(int scanNumber) {
    // A scan is accepted only if it is past the last accepted one and a threshold remains. Once
    // every threshold is passed, all later calls return false.
    if (scanNumber > lastScanNumber && scanNumbers.size() > nextScanIndex) {
      int nextScanNumber = scanNumbers.get(nextScanIndex);
      if (scanNumber < nextScanNumber) {
        return false;
      } else {
        lastScanNumber = scanNumber;
        // Skip every threshold this scan has reached. For example, with [2, 5, 9], accepting scan
        // 6 moves the index to 2, so the next accepted scan must be at least 9.
        while (nextScanIndex < scanNumbers.size() &&
            scanNumbers.get(nextScanIndex) <= scanNumber) {
          nextScanIndex++;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Returns previously returned scan number.
   * @return the most recently returned scan number
   */
  public int getLastScanNumber() {
    return lastScanNumber;
  }

  /**
   * Returns true if all decodable scans were returned by this class.
   * @return true if all decodable scans were returned by this class
   */
  public boolean isComplete() {
    // This is true before any scan is accepted when finalScanNumber is 0 or less, because
    // lastScanNumber starts at 0.
    return finalScanNumber <= lastScanNumber;
  }
}

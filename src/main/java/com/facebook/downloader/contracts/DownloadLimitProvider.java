package com.facebook.downloader.contracts;

import com.facebook.downloader.DownloadRequest.DownloadType;

/**
 * How large the downloads of each type may be. -1 means no limit is known for the type.
 */
public interface DownloadLimitProvider {
  /** The most bytes a download of this type may have. */
  long getMaxBytes(DownloadType type);

  /** How many bytes of a download of this type are fetched ahead of use. */
  long getPreloadBytes(DownloadType type);
}

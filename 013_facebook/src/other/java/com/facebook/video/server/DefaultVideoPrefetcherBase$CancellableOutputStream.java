/*
 * Wraps the cache file's output stream so that prefetch writes stop once the prefetcher is paused.
 * Each write checks the pause depth and writes while holding the prefetcher's lock. A pause
 * request takes the same lock, so it waits for any write in progress, and every later write fails
 * with InterruptedIOException while the depth stays positive.
 */
package com.facebook.video.server;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;

class DefaultVideoPrefetcherBase$CancellableOutputStream extends FilterOutputStream {
    final DefaultVideoPrefetcherBase prefetcher;

    public DefaultVideoPrefetcherBase$CancellableOutputStream(DefaultVideoPrefetcherBase prefetcher, OutputStream out) {
        super(out);
        this.prefetcher = prefetcher;
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        synchronized (this.prefetcher.lock) {
            throwIfCancelled();
            super.write(buffer);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        synchronized (this.prefetcher.lock) {
            throwIfCancelled();
            super.write(buffer, offset, count);
        }
    }

    @Override
    public void write(int oneByte) throws IOException {
        synchronized (this.prefetcher.lock) {
            throwIfCancelled();
            super.write(oneByte);
        }
    }

    /**
     * The InterruptedIOException thrown here is what the prefetch runnable catches to keep the
     * current URI queued.
     */
    private void throwIfCancelled() throws InterruptedIOException {
        if (this.prefetcher.cancelDepth > 0) {
            throw new InterruptedIOException("OutputStream write cancelled");
        }
    }
}

package com.facebook.soloader;

import android.util.Log;

import java.util.List;

/**
 * The worker class that actually does work on the native library.
 * The listed libraries are loaded at most once, on the first request.
 */
public abstract class NativeLibrary {
  private static final String TAG = NativeLibrary.class.getName();

  /**
   * Protect all state-changing operations (loading). This lock is narrow and should
   * only cover loading the library.
   */
  private final Object lock = new Object();

  /**
   * Libs to load. This is non-null until the libs have been loaded successfully -- at which
   * point it will be null. No code should access this outside a synchronized block.
   */
  private List<String> libraryNames;

  /**
   * If library loading is yet to be attempted
   */
  private Boolean loadPending = true;

  private boolean loaded = false;

  /**
   * Volatile because assertLoaded reads it outside the lock after ensureLoaded returns false. It
   * is set only on a failed load and stays null after a successful one.
   */
  private volatile UnsatisfiedLinkError loadError = null;

  protected NativeLibrary(List<String> libraryNames) {
    this.libraryNames = libraryNames;
  }

  /**
   * Ensure this native library is loaded, and return whether loading succeeded.
   * Loading is attempted only once; later calls return the first result.
   * This will continue to return {@code false} when {@link #assertLoaded()} also throws.
   */
  public boolean ensureLoaded() {
    synchronized (lock) {
      if (!loadPending) {
        return loaded;
      }

      // An UnsatisfiedLinkError thrown by onLoad is caught here too. Any other exception escapes
      // with loadPending still true, so the next call tries the whole load again.
      try {
        for (String libName : libraryNames) {
          SoLoader.loadLibrary(libName);
        }
        onLoad();
        loaded = true;

        // The libs are loaded and the list is no longer needed; dereference it.
        libraryNames = null;
      } catch (UnsatisfiedLinkError error) {
        Log.e(TAG, "Failed to load native lib: ", error);
        loadError = error;
        loaded = false;
      }
      // This is cleared on failure as well as on success, so a failed load is never retried.
      loadPending = false;
      return loaded;
    }
  }

  /**
   * Ensures the library is loaded, i.e. by {@code ensureLoaded}
   * @throws UnsatisfiedLinkError if the library failed to load.
   */
  public void assertLoaded() {
    if (!ensureLoaded()) {
      throw loadError;
    }
  }

  /**
   * Called when the library is "loaded," that is, the last lib has been
   * successfully loaded. Note this routine only has its body executed once.
   */
  protected void onLoad() {
  }
}

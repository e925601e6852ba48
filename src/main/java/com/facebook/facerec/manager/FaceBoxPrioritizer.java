package com.facebook.facerec.manager;

import android.util.SparseArray;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.facerec.model.FaceRecImageData;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.tagging.model.TaggingProfile;

import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Looks for faces in a batch of photos, the ones near a given position first (the photos the user
 * is looking at), and keeps the face boxes on each photo. Runs on the calling thread, which is a
 * background one.
 */
@Singleton
public class FaceBoxPrioritizer {

  /** Told as each photo of the batch is processed. */
  public interface FaceBoxPrioritizerListener {
    /** The photo's face boxes are set. */
    void onFacesDetected(FaceRecImageData faceRecImageData);

    /** Tags were suggested for the photo's faces. */
    void onFacesRecognized(FaceRecImageData faceRecImageData);
  }

  private final FaceRecManager faceRecManager;
  private final FbErrorReporter errorReporter;
  @Nullable private FaceBoxPrioritizerListener listener;
  @Nullable private SparseArray<? extends FaceRecImageData> batch;
  private int startIndex;
  private volatile boolean stopped;
  @Nullable private volatile List<TaggingProfile> defaultSuggestions;

  @Inject
  public FaceBoxPrioritizer(FaceRecManager faceRecManager, FbErrorReporter errorReporter) {
    this.faceRecManager = faceRecManager;
    this.errorReporter = errorReporter;
  }

  public static Lazy<FaceBoxPrioritizer> getLazy(final InjectorLike injector) {
    return new Lazy<FaceBoxPrioritizer>() {
      private FaceBoxPrioritizer instance;

      @Override
      public synchronized FaceBoxPrioritizer get() {
        if (instance == null) {
          instance = new FaceBoxPrioritizer(
              FaceRecManager.getInstance(injector), injector.getInstance(FbErrorReporter.class));
        }
        return instance;
      }
    };
  }

  public synchronized void setListener(@Nullable FaceBoxPrioritizerListener listener) {
    this.listener = listener;
  }

  /** The profiles suggested for a face before recognition has any, e.g. the user's top friends. */
  public void setDefaultSuggestions(List<TaggingProfile> defaultSuggestions) {
    this.defaultSuggestions = defaultSuggestions;
  }

  public boolean hasDefaultSuggestions() {
    List<TaggingProfile> suggestions = this.defaultSuggestions;
    return suggestions != null && !suggestions.isEmpty();
  }

  /** Stops the batch being processed; photos not reached keep no face boxes. */
  public void stop() {
    this.stopped = true;
  }

  /**
   * Processes the batch, beginning at startIndex and moving outwards from it (startIndex, the one
   * after, the one before, ...). Photos whose faces were already looked for are skipped.
   */
  public void prioritize(int startIndex, SparseArray<? extends FaceRecImageData> batch) {
    synchronized (this) {
      this.batch = batch;
      this.startIndex = startIndex;
    }
    prioritize();
  }

  /** Processes the last batch again, for the photos not done yet. */
  public void prioritize() {
    SparseArray<? extends FaceRecImageData> currentBatch;
    int start;
    synchronized (this) {
      currentBatch = this.batch;
      start = this.startIndex;
    }
    if (currentBatch == null) {
      return;
    }
    this.stopped = false;
    int size = currentBatch.size();
    for (int step = 0; step < 2 * size && !this.stopped; step++) {
      // 0, +1, -1, +2, -2, ... around the start.
      int offset = (step + 1) / 2;
      int index = step % 2 == 1 ? start + offset : start - offset;
      if (index < 0 || index >= size) {
        continue;
      }
      process(currentBatch.valueAt(index));
    }
  }

  private void process(FaceRecImageData imageData) {
    if (!imageData.isFaceRecEnabled() || imageData.isFaceRecComplete()) {
      return;
    }
    List<FaceBox> faceBoxes;
    try {
      faceBoxes = imageData.detectFaces(this.faceRecManager).get();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      this.stopped = true;
      return;
    } catch (ExecutionException e) {
      this.errorReporter.softReport("FaceBoxPrioritizer", "Face detection failed", e.getCause());
      return;
    }
    imageData.setFaceBoxes(faceBoxes);
    FaceBoxPrioritizerListener currentListener;
    synchronized (this) {
      currentListener = this.listener;
    }
    if (currentListener != null) {
      currentListener.onFacesDetected(imageData);
    }
  }
}

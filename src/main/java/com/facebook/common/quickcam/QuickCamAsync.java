package com.facebook.common.quickcam;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.facebook.inject.InjectorLike;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Drives one device camera off the main thread: open and close, preview, still frames and video
 * recording. Results go to the {@link QuickCamAsync$Listener} on the main thread.
 */
public class QuickCamAsync {
  private final Context context;
  private final ExecutorService cameraExecutor = Executors.newSingleThreadExecutor();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  @Nullable private QuickCamAsync$Listener listener;
  // The fields below are touched on the camera thread only, except the volatile ones.
  @Nullable private Camera camera;
  @Nullable private SurfaceTexture previewTexture;
  @Nullable private MediaRecorder mediaRecorder;
  @Nullable private File videoFile;
  @Nullable private CamcorderProfile recordingProfile;
  private int recordingOrientationHint;
  private volatile int cameraId = -1;
  private volatile boolean started;
  private volatile boolean cameraOpen;
  private volatile boolean frontFacing;
  private volatile int sensorOrientation;
  private volatile int previewWidth;
  private volatile int previewHeight;

  public static QuickCamAsync getInstance(InjectorLike injector) {
    return new QuickCamAsync(injector.getInstance(Context.class));
  }

  @Inject
  public QuickCamAsync(Context context) {
    this.context = context;
  }

  public void setListener(@Nullable QuickCamAsync$Listener listener) {
    this.listener = listener;
  }

  /** Opens the back camera, or the first one when the device has no back camera. */
  public void openCamera() {
    started = true;
    cameraExecutor.execute(new Runnable() {
      @Override
      public void run() {
        if (camera != null) {
          return;
        }
        openOnCameraThread(findCamera());
      }
    });
  }

  /** Closes the open camera and opens the next one (front after back), keeping the preview. */
  public void switchCamera() {
    cameraExecutor.execute(new Runnable() {
      @Override
      public void run() {
        if (camera == null || mediaRecorder != null) {
          return;
        }
        int next = (cameraId + 1) % Camera.getNumberOfCameras();
        if (next == cameraId) {
          return;
        }
        releaseCamera();
        openOnCameraThread(next);
      }
    });
  }

  // Camera thread.
  private void openOnCameraThread(int id) {
    try {
      if (id < 0) {
        throw new IOException("no camera");
      }
      Camera.CameraInfo info = new Camera.CameraInfo();
      Camera.getCameraInfo(id, info);
      camera = Camera.open(id);
      cameraOpen = true;
      cameraId = id;
      frontFacing = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
      sensorOrientation = info.orientation;
      Camera.Size size = camera.getParameters().getPreviewSize();
      previewWidth = size.width;
      previewHeight = size.height;
      if (previewTexture != null) {
        camera.setPreviewTexture(previewTexture);
        camera.startPreview();
      }
    } catch (Exception e) {
      releaseCamera();
      postError(e);
      return;
    }
    post(new Runnable() {
      @Override
      public void run() {
        if (listener != null) {
          listener.onCameraOpened();
          listener.onPreviewSizeChanged();
        }
      }
    });
  }

  public void closeCamera() {
    started = false;
    cameraExecutor.execute(new Runnable() {
      @Override
      public void run() {
        boolean wasOpen = camera != null;
        stopRecorder(false);
        releaseCamera();
        if (wasOpen) {
          post(new Runnable() {
            @Override
            public void run() {
              if (listener != null) {
                listener.onCameraClosed();
              }
            }
          });
        }
      }
    });
  }

  /** Shows the preview on this texture, now if the camera is open, else once it opens. */
  public void startPreview(final SurfaceTexture texture) {
    cameraExecutor.execute(new Runnable() {
      @Override
      public void run() {
        previewTexture = texture;
        if (camera == null) {
          return;
        }
        try {
          camera.setPreviewTexture(texture);
          camera.startPreview();
        } catch (Exception e) {
          postError(e);
        }
      }
    });
  }

  /** Shows the preview on the holder's surface. */
  public void startPreview(QuickCamPreviewHolder previewHolder) {
    startPreview(previewHolder.getSurfaceTexture());
  }

  /** Readies a still taken from the preview: the camera focuses once before the frame is read. */
  public void prepareCapture() {
    focus();
  }

  /** Focuses once; the camera picks the area. */
  public void focus() {
    cameraExecutor.execute(new Runnable() {
      @Override
      public void run() {
        if (camera == null) {
          return;
        }
        try {
          camera.autoFocus(null);
        } catch (RuntimeException e) {
          // Fixed-focus cameras refuse; there is nothing to do.
        }
      }
    });
  }

  /** Takes the next preview frame as the still, so the shot matches what the user sees. */
  public void takePicture() {
    cameraExecutor.execute(new Runnable() {
      @Override
      public void run() {
        if (camera == null) {
          return;
        }
        final int width = previewWidth;
        final int height = previewHeight;
        final boolean mirrored = frontFacing;
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
          @Override
          public void onPreviewFrame(final byte[] data, Camera unused) {
            post(new Runnable() {
              @Override
              public void run() {
                if (listener != null) {
                  listener.onPictureTaken(data, width, height, mirrored);
                }
              }
            });
          }
        });
      }
    });
  }

  public void startRecording(final int orientationHint) {
    cameraExecutor.execute(new Runnable() {
      @Override
      public void run() {
        if (camera == null || mediaRecorder != null) {
          return;
        }
        try {
          recordingProfile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_LOW);
          recordingOrientationHint = orientationHint;
          videoFile = File.createTempFile("quickcam", ".mp4", context.getCacheDir());
          camera.unlock();
          MediaRecorder recorder = new MediaRecorder();
          mediaRecorder = recorder;
          recorder.setCamera(camera);
          recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
          recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
          recorder.setProfile(recordingProfile);
          recorder.setOrientationHint(orientationHint);
          recorder.setOutputFile(videoFile.getAbsolutePath());
          recorder.prepare();
          recorder.start();
        } catch (Exception e) {
          stopRecorder(false);
          postError(e);
          return;
        }
        post(new Runnable() {
          @Override
          public void run() {
            if (listener != null) {
              listener.onRecordingStarted();
            }
          }
        });
      }
    });
  }

  /** Stops recording and hands the file over. */
  public void finishRecording() {
    endRecording(true);
  }

  /** Stops recording and drops the file; the listener gets a null uri. */
  public void cancelRecording() {
    endRecording(false);
  }

  private void endRecording(final boolean keep) {
    cameraExecutor.execute(new Runnable() {
      @Override
      public void run() {
        if (mediaRecorder == null) {
          return;
        }
        final Uri uri = stopRecorder(keep);
        final CamcorderProfile profile = recordingProfile;
        final boolean front = frontFacing;
        final int orientationHint = recordingOrientationHint;
        post(new Runnable() {
          @Override
          public void run() {
            if (listener != null) {
              listener.onRecordingStopped();
              listener.onVideoRecorded(uri, profile, front, orientationHint);
            }
          }
        });
      }
    });
  }

  /** Between {@link #openCamera} and {@link #closeCamera}. */
  public boolean isStarted() {
    return started;
  }

  public boolean isCameraOpen() {
    return cameraOpen;
  }

  public boolean hasSingleCamera() {
    return Camera.getNumberOfCameras() <= 1;
  }

  public boolean isFrontFacing() {
    return frontFacing;
  }

  /**
   * How far a picture of the open camera must be turned to stand upright when the device is
   * turned this far (degrees) from its natural position.
   */
  public int getOrientationHint(int deviceRotation) {
    return frontFacing
        ? (sensorOrientation - deviceRotation + 360) % 360
        : (sensorOrientation + deviceRotation) % 360;
  }

  /** Preview width over height; 0 until the camera is open. */
  public float getAspectRatio() {
    return previewHeight == 0 ? 0.0F : (float) previewWidth / previewHeight;
  }

  public int getPreviewWidth() {
    return previewWidth;
  }

  public int getPreviewHeight() {
    return previewHeight;
  }

  // Camera thread. Returns the file's uri when it is kept and holds a recording.
  @Nullable
  private Uri stopRecorder(boolean keep) {
    if (mediaRecorder == null) {
      return null;
    }
    boolean recorded = true;
    try {
      mediaRecorder.stop();
    } catch (RuntimeException e) {
      // stop() throws when nothing was recorded yet.
      recorded = false;
    }
    mediaRecorder.release();
    mediaRecorder = null;
    if (camera != null) {
      camera.lock();
    }
    File file = videoFile;
    videoFile = null;
    if (file == null) {
      return null;
    }
    if (keep && recorded) {
      return Uri.fromFile(file);
    }
    file.delete();
    return null;
  }

  // Camera thread.
  private void releaseCamera() {
    if (camera != null) {
      camera.stopPreview();
      camera.release();
      camera = null;
      cameraOpen = false;
    }
  }

  private static int findCamera() {
    int count = Camera.getNumberOfCameras();
    Camera.CameraInfo info = new Camera.CameraInfo();
    for (int i = 0; i < count; i++) {
      Camera.getCameraInfo(i, info);
      if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
        return i;
      }
    }
    return count > 0 ? 0 : -1;
  }

  private void postError(final Throwable error) {
    post(new Runnable() {
      @Override
      public void run() {
        if (listener != null) {
          listener.onError(error);
        }
      }
    });
  }

  private void post(Runnable runnable) {
    mainHandler.post(runnable);
  }
}

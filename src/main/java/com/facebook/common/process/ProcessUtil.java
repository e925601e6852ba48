package com.facebook.common.process;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Names the app's processes.
 */
@Singleton
public class ProcessUtil {
  private final Context mContext;
  @Nullable private volatile ProcessName mCurrentProcess;

  @Inject
  public ProcessUtil(Context context) {
    this.mContext = context;
  }

  public ProcessName getCurrentProcess() {
    ProcessName current = mCurrentProcess;
    if (current == null) {
      current = getProcessNameForPid(Process.myPid());
      if (current.getName().isEmpty()) {
        // The system does not list the process (as in tests): it is the app's default process.
        current = ProcessName.fromFullName(mContext.getPackageName());
      }
      mCurrentProcess = current;
    }
    return current;
  }

  public ProcessName getProcessName() {
    return getCurrentProcess();
  }

  /**
   * The name of the app's process with the pid; an empty name when it is not one of them.
   */
  public ProcessName getProcessNameForPid(int pid) {
    ActivityManager activityManager =
        (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> processes =
        activityManager == null ? null : activityManager.getRunningAppProcesses();
    if (processes != null) {
      for (ActivityManager.RunningAppProcessInfo info : processes) {
        if (info.pid == pid) {
          return ProcessName.fromFullName(info.processName);
        }
      }
    }
    return ProcessName.fromFullName(null);
  }
}

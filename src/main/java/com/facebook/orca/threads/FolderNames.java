package com.facebook.orca.threads;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.folders.FolderType;

/**
 * Maps the kind of folder to the folder the viewer's threads are filed in.
 */
public class FolderNames {
  private FolderNames() {
  }

  /**
   * INBOX gives the inbox whoever the viewer is; NONE gives INVALID.
   */
  public static FolderName forFolderType(FolderType folderType, ViewerContext viewerContext) {
    return folderType == FolderType.INBOX ? FolderName.INBOX : FolderName.INVALID;
  }
}

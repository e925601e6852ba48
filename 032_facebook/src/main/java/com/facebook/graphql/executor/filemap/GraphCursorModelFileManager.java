package com.facebook.graphql.executor.filemap;

import com.facebook.common.filelite.DeleteUtils;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.google.common.base.Preconditions;

import java.io.File;
import java.util.Set;

/**
 * Manages a directory of model files named by random UUIDs.
 */
public class GraphCursorModelFileManager {
    private final File directory;

    public GraphCursorModelFileManager(File directory) {
        // A null directory fails here with NullPointerException rather than on first use.
        this.directory = Preconditions.checkNotNull(directory);
    }

    // Creates the directory if needed and returns the absolute path of a new, uniquely named file in it.
    public final String newFilePath() {
        if (!this.directory.exists()) {
            Preconditions.checkState(this.directory.mkdirs());
        }
        // Only a path is returned. The file itself is not created here.
        return new File(this.directory, SafeUUIDGenerator.generateUuid().toString()).getAbsolutePath();
    }

    // Deletes every file in the directory whose absolute path is not in the given set.
    public final void deleteFilesExcept(Set<String> pathsToKeep) {
        if (this.directory.exists()) {
            File[] listFiles = this.directory.listFiles();
            // listFiles returns null on an I/O error. In that case nothing is deleted.
            if (listFiles != null) {
                for (File file : listFiles) {
                    // Compared by absolute path, so pathsToKeep must hold absolute paths. Relative
                    // entries match nothing.
                    if (!pathsToKeep.contains(file.getAbsolutePath())) {
                        file.delete();
                    }
                }
            }
        }
    }

    public final void deleteAll() {
        if (this.directory.exists()) {
            // Throws IllegalStateException if anything cannot be removed. newFilePath recreates
            // the directory afterwards.
            Preconditions.checkState(DeleteUtils.deleteRecursively(this.directory));
        }
    }
}

package com.facebook.videocodec.ffmpeg;

import android.annotation.TargetApi;
import android.net.Uri;

import com.facebook.common.tempfile.BackingFileResolver;
import com.facebook.common.tempfile.BackingFileResolver$BackingFileResult;
import com.facebook.common.tempfile.TempFileManager$Privacy;
import com.facebook.ffmpeg.FFMpegBadDataException;
import com.facebook.ffmpeg.FFMpegMediaMetadataRetriever;
import com.facebook.videocodec.base.VideoMetadata;
import com.facebook.videocodec.base.VideoMetadataExtractor;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

@TargetApi(16)
@Singleton
public class FFMpegVideoMetadataExtractor implements VideoMetadataExtractor {
    private final BackingFileResolver backingFileResolver;

    @Inject
    public FFMpegVideoMetadataExtractor(BackingFileResolver backingFileResolver) {
        this.backingFileResolver = backingFileResolver;
    }

    @Override
    public VideoMetadata extract(Uri uri) throws IOException {
        // FFMpegBadDataException leaves as IOException, so callers need only handle IOException.
        try {
            // result.file supplies both the path the retriever reads and the length passed as the
            // last VideoMetadata argument.
            BackingFileResolver$BackingFileResult result = this.backingFileResolver.resolveBackingFile(uri, TempFileManager$Privacy.PREFER_SDCARD);
            try {
                // If this constructor throws, retriever.release() is skipped but result.release()
                // still runs.
                FFMpegMediaMetadataRetriever retriever = new FFMpegMediaMetadataRetriever(result.file.getPath());
                try {
                    return new VideoMetadata(retriever.getDurationMs(), retriever.getWidth(), retriever.getHeight(), retriever.getRotationAngle(), retriever.getBitRate(), result.file.length());
                } finally {
                    // Runs before result.release() in the outer finally, so the retriever is done
                    // with the file before the result is let go.
                    retriever.release();
                }
            } finally {
                result.release();
            }
        } catch (FFMpegBadDataException e) {
            throw new IOException(e);
        }
    }
}

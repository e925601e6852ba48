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
            // result.a supplies both the path the retriever reads and the length passed as the
            // last VideoMetadata argument.
            BackingFileResolver$BackingFileResult result = this.backingFileResolver.a(uri, TempFileManager$Privacy.PREFER_SDCARD);
            try {
                // If this constructor throws, retriever.a() is skipped but result.a() still runs.
                FFMpegMediaMetadataRetriever retriever = new FFMpegMediaMetadataRetriever(result.a.getPath());
                try {
                    return new VideoMetadata(retriever.c(), retriever.d(), retriever.e(), retriever.b(), retriever.f(), result.a.length());
                } finally {
                    // Runs before result.a() in the outer finally, so the retriever is done with
                    // the file before the result is let go.
                    retriever.a();
                }
            } finally {
                result.a();
            }
        } catch (FFMpegBadDataException e) {
            throw new IOException(e);
        }
    }
}

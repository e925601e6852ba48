/*
 * Writes encoded audio and video samples into an MPEG-4 file through the platform MediaMuxer,
 * exposed as a CodecMuxer. setOutputPath creates the muxer, and each add method records the track
 * index that addTrack returns. Sample writes pass that index, the buffer's bytes and its info
 * straight to the muxer. stop also releases the muxer, so the object cannot write again after it.
 */
package com.facebook.videocodec.muxers;

import android.annotation.TargetApi;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.facebook.videocodec.codecs.CodecBuffer;

import java.io.IOException;

import javax.inject.Inject;

@TargetApi(18)
public class PlatformBasedCodecMuxer implements CodecMuxer {
    private MediaMuxer mediaMuxer;
    /**
     * Both indices stay 0 until the matching add method runs.
     */
    private int audioTrackIndex;
    private int videoTrackIndex;

    @Inject
    public PlatformBasedCodecMuxer() {
    }

    @Override
    public void setOutputPath(String outputPath) throws IOException {
        // Output format 0 is MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4.
        this.mediaMuxer = new MediaMuxer(outputPath, 0);
    }

    @Override
    public void addAudioTrack(MediaFormat mediaFormat) {
        this.audioTrackIndex = this.mediaMuxer.addTrack(mediaFormat);
    }

    @Override
    public void addVideoTrack(MediaFormat mediaFormat) {
        this.videoTrackIndex = this.mediaMuxer.addTrack(mediaFormat);
    }

    @Override
    public void writeAudioSample(CodecBuffer codecBuffer) {
        this.mediaMuxer.writeSampleData(this.audioTrackIndex, codecBuffer.getByteBuffer(), codecBuffer.getBufferInfo());
    }

    @Override
    public void writeVideoSample(CodecBuffer codecBuffer) {
        this.mediaMuxer.writeSampleData(this.videoTrackIndex, codecBuffer.getByteBuffer(), codecBuffer.getBufferInfo());
    }

    @Override
    public void start() {
        this.mediaMuxer.start();
    }

    @Override
    public void stop() {
        try {
            this.mediaMuxer.stop();
        } finally {
            // release runs even when stop throws, so the muxer's resources are freed either way.
            this.mediaMuxer.release();
        }
    }

    @Override
    public void setOrientationHint(int degrees) {
        this.mediaMuxer.setOrientationHint(degrees);
    }
}

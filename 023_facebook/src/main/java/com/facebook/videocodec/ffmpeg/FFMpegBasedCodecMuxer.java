/*
 * Writes encoded audio and video samples into an output file through the FFmpeg-backed muxer,
 * exposed as a CodecMuxer. setOutputPath must run first, because it builds and initializes the
 * muxer that every other method uses. addAudioTrack and addVideoTrack each register a stream and
 * keep it for later writes. Each sample write copies the buffer's info into the one shared
 * FFMpegBufferInfo and passes it, with the sample bytes, to the matching stream. FFmpeg bad-data
 * failures come out as BadSampleDataException, and the orientation hint goes to the video stream,
 * so addVideoTrack has to come before it.
 */
package com.facebook.videocodec.ffmpeg;

import android.annotation.TargetApi;
import android.media.MediaFormat;

import com.facebook.ffmpeg.FFMpegAVStream;
import com.facebook.ffmpeg.FFMpegBadDataException;
import com.facebook.ffmpeg.FFMpegBufferInfo;
import com.facebook.ffmpeg.FFMpegMediaMuxer;
import com.facebook.videocodec.codecs.CodecBuffer;
import com.facebook.videocodec.muxers.BadSampleDataException;
import com.facebook.videocodec.muxers.CodecMuxer;

import java.io.IOException;

import javax.inject.Inject;

@TargetApi(16)
public class FFMpegBasedCodecMuxer implements CodecMuxer {
    /**
     * Null until setOutputPath runs, so any earlier call that goes through it throws
     * NullPointerException.
     */
    private FFMpegMediaMuxer mediaMuxer;
    /**
     * Set by addVideoTrack; writeVideoSample and setOrientationHint need it to be non-null.
     */
    private FFMpegAVStream videoStream;
    /**
     * Set by addAudioTrack; writeAudioSample needs it to be non-null.
     */
    private FFMpegAVStream audioStream;
    /**
     * One bufferInfo serves both tracks and is refilled from codecBuffer.getBufferInfo() before each write, so
     * audio and video writes must not run at the same time.
     */
    private FFMpegBufferInfo bufferInfo = new FFMpegBufferInfo();

    @Inject
    public FFMpegBasedCodecMuxer() {
    }

    @Override
    public void setOutputPath(String outputPath) throws IOException {
        this.mediaMuxer = new FFMpegMediaMuxer(outputPath).initialize();
    }

    @Override
    public void addAudioTrack(MediaFormat mediaFormat) {
        this.audioStream = this.mediaMuxer.addTrack(mediaFormat);
    }

    @Override
    public void addVideoTrack(MediaFormat mediaFormat) {
        this.videoStream = this.mediaMuxer.addTrack(mediaFormat);
    }

    @Override
    public void writeAudioSample(CodecBuffer codecBuffer) throws BadSampleDataException {
        try {
            this.bufferInfo.set(codecBuffer.getBufferInfo());
            this.audioStream.writeFrame(this.bufferInfo, codecBuffer.getByteBuffer());
        } catch (FFMpegBadDataException e) {
            // Callers see only the CodecMuxer-level exception, with the FFmpeg one kept as its
            // cause.
            throw new BadSampleDataException(e);
        }
    }

    @Override
    public void writeVideoSample(CodecBuffer codecBuffer) throws BadSampleDataException {
        try {
            this.bufferInfo.set(codecBuffer.getBufferInfo());
            this.videoStream.writeFrame(this.bufferInfo, codecBuffer.getByteBuffer());
        } catch (FFMpegBadDataException e) {
            throw new BadSampleDataException(e);
        }
    }

    @Override
    public void start() {
        this.mediaMuxer.start();
    }

    @Override
    public void stop() {
        this.mediaMuxer.stop();
    }

    @Override
    public void setOrientationHint(int degrees) {
        this.videoStream.setOrientationHint(degrees);
    }
}

package com.facebook.videocodec.ffmpeg;

import android.annotation.TargetApi;
import android.media.MediaFormat;

import com.facebook.ffmpeg.FFMpegAVStream;
import com.facebook.ffmpeg.FFMpegBadDataException;
import com.facebook.ffmpeg.FFMpegBufferInfo;
import com.facebook.ffmpeg.FFMpegMediaFormat;
import com.facebook.ffmpeg.FFMpegMediaMuxer;
import com.facebook.videocodec.codecs.CodecBuffer;
import com.facebook.videocodec.muxers.BadSampleDataException;
import com.facebook.videocodec.muxers.CodecMuxer;

import javax.inject.Inject;

/**
 * setOutputPath must run first, and the matching add*Track before writing to that track or setting
 * orientation; until then mediaMuxer or the stream field is null.
 */
@TargetApi(16)
public class FFMpegBasedCodecMuxer implements CodecMuxer {
    private FFMpegMediaMuxer mediaMuxer;
    private FFMpegAVStream videoStream;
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
    public void setOutputPath(String str) {
        this.mediaMuxer = new FFMpegMediaMuxer(str);
    }

    @Override
    public void addAudioTrack(MediaFormat mediaFormat) {
        this.audioStream = this.mediaMuxer.a(FFMpegMediaFormat.a(mediaFormat));
    }

    @Override
    public void addVideoTrack(MediaFormat mediaFormat) {
        this.videoStream = this.mediaMuxer.a(FFMpegMediaFormat.a(mediaFormat));
    }

    @Override
    public void writeAudioSample(CodecBuffer codecBuffer) throws BadSampleDataException {
        // FFMpegBadDataException is rewrapped so callers handle the BadSampleDataException that
        // CodecMuxer declares.
        try {
            this.bufferInfo.a(codecBuffer.getBufferInfo());
            this.audioStream.a(this.bufferInfo, codecBuffer.getByteBuffer());
        } catch (FFMpegBadDataException e) {
            throw new BadSampleDataException(e);
        }
    }

    @Override
    public void writeVideoSample(CodecBuffer codecBuffer) throws BadSampleDataException {
        try {
            this.bufferInfo.a(codecBuffer.getBufferInfo());
            this.videoStream.a(this.bufferInfo, codecBuffer.getByteBuffer());
        } catch (FFMpegBadDataException e) {
            throw new BadSampleDataException(e);
        }
    }

    @Override
    public void start() {
        this.mediaMuxer.a();
    }

    @Override
    public void stop() {
        this.mediaMuxer.b();
    }

    /**
     * Needs addVideoTrack first; videoStream is null until then.
     */
    @Override
    public void setOrientationHint(int degrees) {
        this.videoStream.a(degrees);
    }
}

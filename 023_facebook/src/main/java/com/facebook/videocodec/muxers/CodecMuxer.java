/*
 * Declares the steps for writing encoded audio and video samples to an output file. In both shown
 * implementations setOutputPath must come first, because the other methods use the muxer it
 * creates.
 */
package com.facebook.videocodec.muxers;

import android.media.MediaFormat;

import com.facebook.videocodec.codecs.CodecBuffer;

import java.io.IOException;

public interface CodecMuxer {
    void addAudioTrack(MediaFormat mediaFormat);

    void addVideoTrack(MediaFormat mediaFormat);

    void setOrientationHint(int degrees);

    void setOutputPath(String outputPath) throws IOException;

    void start();

    void stop();

    void writeAudioSample(CodecBuffer codecBuffer) throws BadSampleDataException;

    void writeVideoSample(CodecBuffer codecBuffer) throws BadSampleDataException;
}

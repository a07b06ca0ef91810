/*
 * Dagger module providing FFmpeg from the app's static context, which stays null until
 * FastVideoConverterApp.onCreate runs.
 */
package com.fast.hdvideo.converter.pstr;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    @Provides
    static FFmpeg provideFFmpeg() {
        return FFmpeg.getInstance(FastVideoConverterApp.getContext());
    }
}

// Stand-in for libffmpeg (its Android binaries, on Maven Central, can't run here): runs the machine's ffmpeg.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Collections;

public class FFmpeg {

    private static final FFmpeg instance = new FFmpeg();
    private boolean running;

    /**
     * The context is ignored here, unlike the library.
     */
    public static FFmpeg getInstance(Context context) {
        return instance;
    }

    /**
     * The library reports success as well as failure to the handler; this stub only runs ffmpeg
     * -version and calls onFailure on a nonzero exit.
     */
    public void loadBinary(LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        try {
            if (new ProcessBuilder("ffmpeg", "-version").start().waitFor() != 0) {
                handler.onFailure();
            }
        } catch (Exception e) {
            throw new FFmpegNotSupportedException();
        }
    }

    public void execute(String[] arguments, ExecuteBinaryResponseHandler handler) throws FFmpegCommandAlreadyRunningException {
        if (running) {
            throw new FFmpegCommandAlreadyRunningException();
        }
        running = true;
        ProcessBuilder builder = new ProcessBuilder("ffmpeg").redirectErrorStream(true);
        Collections.addAll(builder.command(), arguments);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        handler.onStart();
        new Thread(() -> {
            StringBuilder output = new StringBuilder();
            int exitCode = -1;
            try {
                Process process = builder.start();
                new BufferedReader(new InputStreamReader(process.getInputStream())).lines().forEach(line -> {
                    output.append(line).append('\n');
                    mainHandler.post(() -> handler.onProgress(line));
                });
                exitCode = process.waitFor();
            } catch (Exception e) {
                output.append(e);
            }
            boolean success = exitCode == 0;
            mainHandler.post(() -> {
                running = false;
                if (success) {
                    handler.onSuccess(output.toString());
                } else {
                    handler.onFailure(output.toString());
                }
                handler.onFinish();
            });
        }).start();
    }
}

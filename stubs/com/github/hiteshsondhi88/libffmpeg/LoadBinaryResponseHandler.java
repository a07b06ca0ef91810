// Stand-in for libffmpeg.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {

    public void onFailure() {
    }
}

// Stand-in for libffmpeg (not served).
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {

    public void onFailure() {
    }
}

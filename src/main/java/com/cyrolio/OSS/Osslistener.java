package com.cyrolio.OSS;

/**
 * Receives the public URL after an upload succeeds. Failures never reach this listener.
 */
public interface Osslistener {
    void uploadSuccess(String url);
}

/*
 * Stand-in for OkGo (com.lzy.net:okgo 3.0.x): transfer progress.
 */
package com.lzy.okgo.model;

public class Progress {
    /** 0..1 */
    public float fraction;
    public long currentSize;
    /** -1 when unknown */
    public long totalSize;

    public Progress copy() {
        Progress p = new Progress();
        p.fraction = fraction;
        p.currentSize = currentSize;
        p.totalSize = totalSize;
        return p;
    }
}

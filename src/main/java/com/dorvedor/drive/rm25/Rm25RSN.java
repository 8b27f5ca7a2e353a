/*
 * Holds counters and two epoch arrays behind plain getters and setters. The array getters return a
 * copy, or an empty array when the field is null, so callers never receive the stored array or
 * null.
 */
package com.dorvedor.drive.rm25;

public class Rm25RSN {
    public int numRtSnippets;
    public int currentSec;
    public int cacheStartSec;
    /**
     * startEpoch and endEpoch have no setters; they are assigned only through the public fields.
     */
    public int[] startEpoch;
    public int[] endEpoch;

    public int getCacheStartSec() {
        return this.cacheStartSec;
    }

    public int getCurrentSec() {
        return this.currentSec;
    }

    public int[] getEndEpoch() {
        return endEpoch == null ? new int[0] : endEpoch.clone();
    }

    public int getNumRtSnippets() {
        return this.numRtSnippets;
    }

    public int[] getStartEpoch() {
        return startEpoch == null ? new int[0] : startEpoch.clone();
    }

    public void setCacheStartSec(int cacheStartSec) {
        this.cacheStartSec = cacheStartSec;
    }

    public void setCurrentSec(int currentSec) {
        this.currentSec = currentSec;
    }

    public void setNumRtSnippets(int numRtSnippets) {
        this.numRtSnippets = numRtSnippets;
    }
}

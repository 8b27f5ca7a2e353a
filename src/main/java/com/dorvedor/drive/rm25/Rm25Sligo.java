/*
 * Holds two int values and a file path; Rm25SleepParameters.toString prints them as Start, End and
 * Path.
 */
package com.dorvedor.drive.rm25;

public class Rm25Sligo {
    public int swords;
    public int ennis;
    public String filePath;

    public Rm25Sligo(int swords, int ennis, String path) {
        this.swords = swords;
        this.ennis = ennis;
        this.filePath = path;
    }
}

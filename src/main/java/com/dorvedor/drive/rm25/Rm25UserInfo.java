/*
 * Holds the age and gender that setUserProfile packs into an Rm25Config.
 */
package com.dorvedor.drive.rm25;

public class Rm25UserInfo {
    public short age;
    public Rm25.Gender gender;

    public Rm25UserInfo(short age, Rm25.Gender gender) {
        this.age = age;
        this.gender = gender;

    }
}

/*
 * Groups the user info, sweep type, the two enable flags and a path into one object, which
 * setUserProfile builds and passes to the native Rm25SetConfig. The constructor's path argument is
 * stored in readPath.
 */
package com.dorvedor.drive.rm25;

public class Rm25Config {
    public Rm25UserInfo userInfo;
    public Rm25.SweepType sweepType;
    public Rm25.SDBEnable sdbEnable;
    public Rm25.SEnable sEnable;
    public String readPath;

    public Rm25Config(Rm25UserInfo userInfo, Rm25.SweepType sweepType, Rm25.SDBEnable sdbEnable,
                      Rm25.SEnable sEnable, String path) {
        this.userInfo = userInfo;
        this.sweepType = sweepType;
        this.sdbEnable = sdbEnable;
        this.sEnable = sEnable;
        this.readPath = path;
    }
}

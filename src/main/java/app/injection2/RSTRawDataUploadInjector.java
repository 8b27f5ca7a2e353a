/*
 * Gives an RSTRawDataUploadWorkManager its DriveDatabase by writing the mDriveDatabase field
 * directly, overwriting any earlier value unchecked.
 */
package app.injection2;

import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.workers.RSTRawDataUploadWorkManager;

public final class RSTRawDataUploadInjector {
    public static void injectDatabase(RSTRawDataUploadWorkManager manager, DriveDatabase driveDatabase) {
        manager.mDriveDatabase = driveDatabase;
    }
}

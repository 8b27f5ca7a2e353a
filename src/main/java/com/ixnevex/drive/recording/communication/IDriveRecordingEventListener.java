/*
 * Defines a Binder callback contract for recording events, so a listener in one process can
 * receive notifications from another. The events are started, data available, a demo float value,
 * failure, finished, record saved and smart alarm. The sending side wraps a remote IBinder in
 * Proxy, which packs each call into a Parcel under a numeric transaction code. The receiving side
 * subclasses Stub, whose onTransact unpacks the Parcel by the same code and invokes the matching
 * method. Proxy and Stub must agree on every code and on the order in which arguments are written
 * and read, since nothing else in the Parcel identifies them.
 */
package com.ixnevex.drive.recording.communication;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDriveRecordingEventListener extends IInterface {
    void onDataAvailable() throws RemoteException;

    /**
     * Carries a single float, written with writeFloat and read back with readFloat.
     */
    void onDemoDataAvailable(float x) throws RemoteException;

    void onFailure() throws RemoteException;

    void onFinished() throws RemoteException;

    /**
     * The long and the two flags travel as a long followed by two ints, in that order.
     */
    void onRecordSaved(long j, boolean z, boolean z2) throws RemoteException;

    void onSmartAlarmTriggered() throws RemoteException;

    void onStarted() throws RemoteException;

    /**
     * Base for the receiving side: a subclass supplies the seven callbacks, and Binder delivers
     * incoming transactions to onTransact.
     */
    public abstract class Stub extends Binder implements IDriveRecordingEventListener {
        public Stub() {
            // Registers this object under the descriptor, so asInterface called with this binder
            // in the same process returns the object itself instead of wrapping it.
            attachInterface(this, "com.ixnevex.drive.recording.communication.IDriveRecordingEventListener");
        }

        /**
         * Turns a binder into a listener. Null gives null. A binder whose local interface under
         * this descriptor is a listener is returned as is. Any other binder is wrapped in a new
         * Proxy that forwards calls across processes.
         */
        public static IDriveRecordingEventListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.ixnevex.drive.recording.communication.IDriveRecordingEventListener");
            if (queryLocalInterface instanceof IDriveRecordingEventListener) {
                return (IDriveRecordingEventListener) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches by code i: 1 onStarted, 2 onDemoDataAvailable, 3 onFinished, 4 onRecordSaved,
         * 5 onDataAvailable, 6 onFailure, 7 onSmartAlarmTriggered. Unknown codes fall to Binder's
         * default handling. No case writes to the reply parcel, which matches the null reply the
         * Proxy passes.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Code 1598968902 is answered by writing the descriptor string into the reply, so a
            // caller can learn which interface this binder implements; every other code goes
            // through the switch.
            if (i != 1598968902) {
                switch (i) {
                    case 1:
                        // Checks the interface token the Proxy wrote first; a parcel carrying a
                        // different descriptor is rejected before any callback runs.
                        parcel.enforceInterface("com.ixnevex.drive.recording.communication.IDriveRecordingEventListener");
                        onStarted();
                        return true;
                    case 2:
                        parcel.enforceInterface("com.ixnevex.drive.recording.communication.IDriveRecordingEventListener");
                        onDemoDataAvailable(parcel.readFloat());
                        return true;
                    case 3:
                        parcel.enforceInterface("com.ixnevex.drive.recording.communication.IDriveRecordingEventListener");
                        onFinished();
                        return true;
                    case 4:
                        parcel.enforceInterface("com.ixnevex.drive.recording.communication.IDriveRecordingEventListener");
                        // Reads in the order the Proxy wrote: the long, then two ints turned back
                        // into booleans by comparing with zero, so any nonzero int counts as true.
                        onRecordSaved(parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0);
                        return true;
                    case 5:
                        parcel.enforceInterface("com.ixnevex.drive.recording.communication.IDriveRecordingEventListener");
                        onDataAvailable();
                        return true;
                    case 6:
                        parcel.enforceInterface("com.ixnevex.drive.recording.communication.IDriveRecordingEventListener");
                        onFailure();
                        return true;
                    case 7:
                        parcel.enforceInterface("com.ixnevex.drive.recording.communication.IDriveRecordingEventListener");
                        onSmartAlarmTriggered();
                        return true;
                    default:
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            } else {
                parcel2.writeString("com.ixnevex.drive.recording.communication.IDriveRecordingEventListener");
                return true;
            }
        }

        /**
         * Sending-side implementation that holds the remote binder and turns each method call into
         * one transaction on it.
         */
        private static class Proxy implements IDriveRecordingEventListener {
            private final IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public void onStarted() throws RemoteException {
                // Each method obtains a pooled Parcel and writes the descriptor token first, so
                // the receiver's enforceInterface passes, then the arguments. The finally block
                // recycles the Parcel, returning it to the pool even when transact throws.
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.ixnevex.drive.recording.communication.IDriveRecordingEventListener");
                    // Flag 1 is Binder's one-way flag and the reply parcel is null, so the call
                    // returns without waiting for the listener to run and gets no result back;
                    // every method here does the same.
                    this.mRemote.transact(1, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            public void onDemoDataAvailable(float f) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.ixnevex.drive.recording.communication.IDriveRecordingEventListener");
                    obtain.writeFloat(f);
                    this.mRemote.transact(2, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            public void onFinished() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.ixnevex.drive.recording.communication.IDriveRecordingEventListener");
                    this.mRemote.transact(3, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            public void onRecordSaved(long j, boolean z, boolean z2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.ixnevex.drive.recording.communication.IDriveRecordingEventListener");
                    obtain.writeLong(j);
                    // Booleans go as 1 or 0 ints because the receiving side reads them with
                    // readInt.
                    obtain.writeInt(z ? 1 : 0);
                    obtain.writeInt(z2 ? 1 : 0);
                    this.mRemote.transact(4, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            public void onDataAvailable() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.ixnevex.drive.recording.communication.IDriveRecordingEventListener");
                    this.mRemote.transact(5, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            public void onFailure() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.ixnevex.drive.recording.communication.IDriveRecordingEventListener");
                    this.mRemote.transact(6, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            public void onSmartAlarmTriggered() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.ixnevex.drive.recording.communication.IDriveRecordingEventListener");
                    this.mRemote.transact(7, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }
        }
    }
}

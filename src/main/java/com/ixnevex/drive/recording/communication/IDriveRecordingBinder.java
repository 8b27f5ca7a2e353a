/*
 * Defines the calls a client makes on the recording service across a Binder: listener
 * registration, session and record queries, demo and session control, and smart alarm control.
 * Stub is the service side. Its onTransact checks the interface token, dispatches on the
 * transaction code, calls the implementation and writes the reply. Proxy is the client side. Each
 * method writes the token and any arguments into a pooled Parcel, makes a blocking transact, then
 * reads back an exception marker and any result. asInterface decides between the two: a caller in
 * the same process gets the Stub object itself, any other caller gets a Proxy. Proxy and Stub must
 * agree on the transaction codes and on the order in which values are written and read.
 */
package com.ixnevex.drive.recording.communication;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.ixnevex.drive.typedefs.SleepScoreSessionStatus;

public interface IDriveRecordingBinder extends IInterface
{
    /**
     * The listener crosses the boundary as a binder; a null listener is sent as a null binder and
     * arrives as null on the service side.
     */
    void registerEventListener(IDriveRecordingEventListener listener) throws RemoteException;

    void unregisterEventListener(IDriveRecordingEventListener listener) throws RemoteException;

    /**
     * Returned as a Parcelable and rebuilt with SleepScoreSessionStatus's class loader; a null
     * status stays null.
     */
    SleepScoreSessionStatus getSessionStatus() throws RemoteException;

    long getRecordId() throws RemoteException;

    long getRecordStartTime() throws RemoteException;

    boolean inSession() throws RemoteException;

    /**
     * This and the remaining commands send no arguments and return nothing, so a caller learns of
     * a service-side failure only through an exception.
     */
    void startDemo() throws RemoteException;

    void stopDemo() throws RemoteException;

    void startSession() throws RemoteException;

    void stopSession() throws RemoteException;

    void cancelSession() throws RemoteException;

    void setSmartAlarm() throws RemoteException;

    void stopSmartAlarm() throws RemoteException;

    void resetSmartAlarmForSnooze() throws RemoteException;

    abstract class Stub extends Binder implements IDriveRecordingBinder
    {
        /**
         * Token written at the front of every request and checked by enforceInterface. It is also
         * the key for queryLocalInterface, so client and service must use exactly this string.
         */
        private static final String DESCRIPTOR = "com.ixnevex.drive.drift.services.IDriveRecordingBinder";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub()
        {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on it returns the
            // object itself; asInterface relies on that to skip the proxy in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.ixnevex.drive.drift.services.IDriveRecordingBinder
         * interface, generating a proxy if needed.
         */
        public static IDriveRecordingBinder asInterface(IBinder obj)
        {
            // A null binder gives null, not a proxy wrapped around nothing.
            if (obj == null)
            {
                return null;
            }
            // In the same process the binder is the Stub itself, so the local object is returned
            // and calls go straight to it without parceling. Otherwise a Proxy wraps the remote
            // binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDriveRecordingBinder)
            {
                return (IDriveRecordingBinder) iin;
            }
            return new IDriveRecordingBinder.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder()
        {
            // The Stub is itself the binder that the service hands out.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            // Each case checks the token, reads arguments in the order Proxy wrote them, calls the
            // implementation, then writes the no-exception marker ahead of any result. This
            // matches the order in which Proxy calls readException and then reads the value.
            switch ( code )
            {
                // The system's descriptor query is answered before any token check, since that
                // request carries no token.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_registerEventListener:
                {
                    // enforceInterface throws SecurityException when the request's token does not
                    // match DESCRIPTOR, so a mismatched caller never reaches the implementation.
                    data.enforceInterface(DESCRIPTOR);
                    IDriveRecordingEventListener _arg0;
                    // The received binder becomes a listener through the listener Stub's
                    // asInterface, which gives the local object in the same process and a proxy
                    // otherwise.
                    _arg0 = IDriveRecordingEventListener.Stub.asInterface(data.readStrongBinder());
                    this.registerEventListener(_arg0);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_unregisterEventListener:
                {
                    data.enforceInterface(DESCRIPTOR);
                    IDriveRecordingEventListener _arg0;
                    _arg0 = IDriveRecordingEventListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterEventListener(_arg0);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_getSessionStatus:
                {
                    data.enforceInterface(DESCRIPTOR);
                    SleepScoreSessionStatus _result = this.getSessionStatus();
                    reply.writeNoException();
                    // PARCELABLE_WRITE_RETURN_VALUE marks the object as a return value, which lets
                    // it release resources once it has been written.
                    reply.writeParcelable( _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE );
                    return true;
                }

                case TRANSACTION_getRecordId:
                {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getRecordId();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }

                case TRANSACTION_getRecordStartTime:
                {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getRecordStartTime();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }

                case TRANSACTION_inSession:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.inSession();
                    reply.writeNoException();
                    // The boolean is sent as 1 or 0; Proxy reads any nonzero value as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }

                case TRANSACTION_startDemo:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this.startDemo();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_stopDemo:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopDemo();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_startSession:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this.startSession();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_stopSession:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopSession();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_cancelSession:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this.cancelSession();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_stopSmartAlarm:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopSmartAlarm();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_resetSmartAlarmForSnooze:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this.resetSmartAlarmForSnooze();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_setSmartAlarm:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this.setSmartAlarm();
                    reply.writeNoException();
                    return true;
                }
            }

            // Codes not listed above go to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Private, so a client can only get a Proxy through asInterface.
         */
        private static class Proxy implements IDriveRecordingBinder
        {
            /**
             * The service's binder; every call goes through its transact.
             */
            private final IBinder remote;

            Proxy( IBinder _remote )
            {
                this.remote = _remote;
            }

            /**
             * Returns the remote binder rather than this Proxy, so passing it on sends the
             * service's binder and not a wrapper.
             */
            public IBinder asBinder() { return this.remote; }

            /**
             * Not part of the interface; it reports the same token that every request writes.
             */
            public String getInterfaceDescriptor()
            {
                return IDriveRecordingBinder.Stub.DESCRIPTOR;
            }

            @Override
            public void registerEventListener( IDriveRecordingEventListener listener ) throws RemoteException
            {
                // Both parcels come from a pool, and the finally block returns them even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    // The token must come first because Stub's enforceInterface reads it before
                    // anything else.
                    _data.writeInterfaceToken(IDriveRecordingBinder.Stub.DESCRIPTOR);
                    _data.writeStrongBinder( listener != null ? listener.asBinder() : null );
                    // Flags 0 makes this a blocking call that waits for the service's reply.
                    this.remote.transact(Stub.TRANSACTION_registerEventListener, _data, _reply, 0);
                    // Rethrows an exception the service wrote into the reply; otherwise it
                    // consumes the no-exception marker.
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterEventListener( IDriveRecordingEventListener listener ) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(IDriveRecordingBinder.Stub.DESCRIPTOR);
                    _data.writeStrongBinder( listener != null ? listener.asBinder() : null );
                    this.remote.transact(Stub.TRANSACTION_unregisterEventListener, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public SleepScoreSessionStatus getSessionStatus() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                SleepScoreSessionStatus _result;

                try
                {
                    _data.writeInterfaceToken(IDriveRecordingBinder.Stub.DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getSessionStatus, _data, _reply, 0);
                    _reply.readException();
                    // The class loader is needed to rebuild the Parcelable from the reply.
                    _result = _reply.readParcelable( SleepScoreSessionStatus.class.getClassLoader() );
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }

                // The value was read out before the reply parcel was recycled, so it stays valid
                // after the finally block.
                return _result;
            }

            @Override
            public long getRecordId() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;

                try
                {
                    _data.writeInterfaceToken(IDriveRecordingBinder.Stub.DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getRecordId, _data, _reply, 0);
                    _reply.readException();
                    // The value is read after readException, matching the order in which the Stub
                    // wrote the marker and then the long.
                    _result = _reply.readLong();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public long getRecordStartTime() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;

                try
                {
                    _data.writeInterfaceToken(IDriveRecordingBinder.Stub.DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getRecordStartTime, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean inSession() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;

                try
                {
                    _data.writeInterfaceToken(IDriveRecordingBinder.Stub.DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_inSession, _data, _reply, 0);
                    _reply.readException();
                    // The Stub writes 1 or 0, and any nonzero value counts as true.
                    _result = (0 != _reply.readInt());
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Even with no arguments or result, the call sends the token and waits for the reply,
             * so an exception thrown by the service surfaces here.
             */
            @Override
            public void startDemo() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(IDriveRecordingBinder.Stub.DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_startDemo, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopDemo() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(IDriveRecordingBinder.Stub.DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_stopDemo, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startSession() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(IDriveRecordingBinder.Stub.DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_startSession, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopSession() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(IDriveRecordingBinder.Stub.DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_stopSession, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cancelSession() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(IDriveRecordingBinder.Stub.DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_cancelSession, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopSmartAlarm() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(IDriveRecordingBinder.Stub.DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_stopSmartAlarm, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void resetSmartAlarmForSnooze() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(IDriveRecordingBinder.Stub.DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_resetSmartAlarmForSnooze, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setSmartAlarm() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(IDriveRecordingBinder.Stub.DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_setSmartAlarm, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION, and each side must use identical values.
         * Numbering follows its own order, not declaration order: for example, inSession is +4,
         * getRecordStartTime is +5 and setSmartAlarm is last at +13. Changing any value breaks a
         * client or service built with the other value.
         */
        static final int TRANSACTION_registerEventListener = ( IBinder.FIRST_CALL_TRANSACTION );
        static final int TRANSACTION_unregisterEventListener = ( IBinder.FIRST_CALL_TRANSACTION + 1 );
        static final int TRANSACTION_getSessionStatus = ( IBinder.FIRST_CALL_TRANSACTION + 2 );
        static final int TRANSACTION_getRecordId = ( IBinder.FIRST_CALL_TRANSACTION + 3 );
        static final int TRANSACTION_inSession = ( IBinder.FIRST_CALL_TRANSACTION + 4 );
        static final int TRANSACTION_getRecordStartTime = ( IBinder.FIRST_CALL_TRANSACTION + 5 );
        static final int TRANSACTION_startDemo = ( IBinder.FIRST_CALL_TRANSACTION + 6 );
        static final int TRANSACTION_stopDemo = ( IBinder.FIRST_CALL_TRANSACTION + 7 );
        static final int TRANSACTION_startSession = ( IBinder.FIRST_CALL_TRANSACTION + 8 );
        static final int TRANSACTION_stopSession = ( IBinder.FIRST_CALL_TRANSACTION + 9 );
        static final int TRANSACTION_cancelSession = ( IBinder.FIRST_CALL_TRANSACTION + 10 );
        static final int TRANSACTION_stopSmartAlarm = ( IBinder.FIRST_CALL_TRANSACTION + 11 );
        static final int TRANSACTION_resetSmartAlarmForSnooze = ( IBinder.FIRST_CALL_TRANSACTION + 12 );
        static final int TRANSACTION_setSmartAlarm = ( IBinder.FIRST_CALL_TRANSACTION + 13 );
    }
}

/*
 * Runs a long-lived Android service that drives a Bluetooth sleep-tracking device and passes its
 * state to one client over Messengers. Clients send numbered Messages to the published messenger.
 * IncomingHandler first builds the BluetoothController, PreferenceStore and SleepTracker through
 * ensureBtManager, then turns each code into a connect, discovery, RPC or session call. Controller
 * callbacks come back through onConnectionStateChanged, onEvent, onMessage and onConnectionFlags,
 * which map link states onto the shared static connectionStatus, arm or cancel a smart-alarm
 * CountDownTimer, and push updates through sendToClient to the reply messenger that code 6 stores.
 * Saved preferences let onStartCommand resume an active sleep session and post a reconnect after a
 * restart.
 */
package com.ixnevex.maxsdk.library.bt.bluetooth;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;

import core.AppHolder;
import app.CrashHandler;
import bluetooth.BluetoothManager;
import com.ixnevex.maxsdk.library.bt.bluetooth.api.BeDConnectionStatus;
import com.ixnevex.maxsdk.library.bt.bluetooth.exception.BluetoothNotSupportedException;
import connection.ConnectionState;
import connection.BluetoothController;
import connection.BluetoothEvent;
import connection.ConnectionListener;
import connection.PairingStatus;
import logging.Logger;
import messaging.MessageHandler;
import preferences.PreferenceStore;
import protocol.LedColor;
import protocol.RequestFactory;
import app.resources3.DrawableRes;
import app.resources3.StringRes;
import app.rpc.RpcRequest;
import app.sleep.SleepTracker;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * Service for a Rm20 connection and recording on the BeD api.
 */
public class MaxBluetoothService extends Service
      implements ConnectionListener, MessageHandler
{

	public final String TAG = "MaxBluetoothService";

	/**
	 * Static, so every instance of the service in the process shares this one object; code 10 and
	 * sendCurrentStatus both parcel it, and each send carries whatever state
	 * updateConnectionStatus last stored.
	 */
	private static final BeDConnectionStatus connectionStatus = new BeDConnectionStatus();


	private boolean bound = false;
	/**
	 * Created inside ensureBtManager, so onStartCommand, showForegroundNotification and
	 * scheduleSmartAlarm depend on that method having run before they read it.
	 */
	PreferenceStore prefs;
	/**
	 * Holds the latest smart-alarm countdown; each path that replaces or drops it calls cancel and
	 * sets it to null first, so an old timer cannot fire onFinish later.
	 */
	private CountDownTimer alarmTimer;

	/**
	 * Passed to createOpenSessionRequest when the socket connects; CONNECT (code 2) sets it to a
	 * fixed value and RECONNECT (code 5) sets it to the saved PREF_LAST_BeD_SESSION_ID.
	 */
	private String sessionId;
	/**
	 * Counts the reconnects requested by manageConnectingError; it is reset to 0 in
	 * onStartCommand, on SOCKET_CONNECTED and on BLUETOOTH_OFF, so only the first broken socket
	 * after a reset posts a RECONNECT.
	 */
	private int reconnectAttempts;



	/**
	 * Stays null until ensureBtManager succeeds, and remains null when construction throws
	 * BluetoothNotSupportedException.
	 */
	private BluetoothController btManager;

	/**
	 * Target we publish for clients to for messaging
	 */
	final Messenger messenger = new Messenger(new IncomingHandler(this));

	/**
	 * The single client endpoint, replaced by each MSG_REGISTER_CLIENT (code 6); while it is null,
	 * sendToClient drops messages and skips its broadcast and firmware side effects.
	 */
	private Messenger replyMessenger;


	/**
	 * Built in ensureBtManager right after btManager, so it is also null when Bluetooth is
	 * unsupported; startSession creates it if it is still missing.
	 */
	private SleepTracker session;

	/**
	 * Turns client Message codes into controller and tracker calls; it holds the service through a
	 * WeakReference, so queued messages do not keep a destroyed service reachable.
	 */
	public static class IncomingHandler extends android.os.Handler
	{

		private final WeakReference<MaxBluetoothService> service;

		public IncomingHandler(final MaxBluetoothService maxBluetoothService)
		{
			service = new WeakReference<MaxBluetoothService>(maxBluetoothService);
		}

		@Override
		public void handleMessage(final Message message)
		{
			final MaxBluetoothService service = this.service.get();

			// Each incoming message first builds the controller if it is missing, so a client may
			// send any code first, without a separate setup call.
			service.ensureBtManager();
			service.bound = true;
			// When Bluetooth could not be set up, only register (6), status (10) and bind check
			// (1) are still served; every other code returns here without a reply.
			if (null == service.btManager && message.what != 6 && message.what != 10 && message.what != 1)
				return;

			Bundle data;
			final Parcelable parcelableDevice;
			final BluetoothDevice device;
			RpcRequest request;
			switch (message.what)
				{

				case 6:
					Logger.debug("case MSG_REGISTER_CLIENT");
					// Only the most recent registering client receives later replies; the empty
					// what-6 message sent back acknowledges the registration.
					service.replyMessenger = message.replyTo;
					final Message response = new Message();
					response.what = 6;
					try
						{
							service.replyMessenger.send(response);
						}
					catch (final RemoteException e)
						{
							e.printStackTrace();
						}

					break;

				case 10:
					Logger.debug("case CURRENT_STATUS");
					final Message currentStatus = new Message();
					currentStatus.what = 10;
					final Bundle bd = new Bundle();
					bd.putParcelable("KEY_CURRENT_STATUS", connectionStatus);
					currentStatus.setData(bd);
					service.sendToClient(currentStatus);
					break;

				case 2:
					Logger.debug("case CONNECT");
					// Discovery is stopped before connecting or pairing, because an ongoing scan
					// slows Bluetooth connections on Android.
					service.btManager.cancelDiscovery();
					data = message.getData();
					parcelableDevice = data.getParcelable("KEY_CONNECT_DEVICE");

					// Bundle.getBoolean returns false for a missing key, so a request without this
					// flag never starts pairing.
					final boolean pair = data.getBoolean("KEY_CONNECT_DEVICE_CONNECT_AND_PAIR");

					// A fresh connection opens the device session with this fixed id, while
					// RECONNECT reuses the saved last id.
					service.sessionId = "c63eb080-a864-11e3-a5e2-0800200c9a66";

					device = (BluetoothDevice) parcelableDevice;
					// Saved so the device can be reconnected later
					service.prefs.putString("KEY_SAVED_BT_DEVICE_ADDRESS", device.getAddress());


					// Holds the enum ordinal reported to the client. A bonded device is connected
					// at once, an unbonded one is paired only if the caller asked for it, and
					// otherwise nothing is started: pair=false on an unbonded device gives
					// UNPAIRED with no Bluetooth call.
					int pairingStatus;
					if (service.btManager.isBonded(device))
						{
							Logger.debug("Paired, connecting to device...");
							pairingStatus = PairingStatus.PAIRED_AND_CONNECTING.ordinal();
							service.btManager.connect(device);
						}
					else if (pair)
						{
							Logger.debug("Pairing...");
							pairingStatus = PairingStatus.CONNECTING_AND_PAIRING.ordinal();
							service.btManager.pairDevice(device);
						}
					else
						{
							Logger.debug("Unpaired");
							pairingStatus = PairingStatus.UNPAIRED.ordinal();
						}

					// The reply reuses code 2 under KEY_CONNECTANDPAIR_STATUS;
					// manageConnectingError also sends code 2 but with KEY_CONNECT_ERROR, so
					// clients tell the two apart by key.
					final Message connectAndPairStatus = new Message();
					connectAndPairStatus.what = 2;
					final Bundle connectAndPairBundle = new Bundle();
					connectAndPairBundle.putInt("KEY_CONNECTANDPAIR_STATUS", pairingStatus);

					connectAndPairStatus.setData(connectAndPairBundle);
					service.sendToClient(connectAndPairStatus);

					break;

				case 5:
					Logger.debug("case RECONNECT");
					BluetoothDevice deviceToReconnect = null;
					// Reconnects only when a saved address, a saved session id and an existing
					// bond are all present; otherwise the case ends silently with no reply. The
					// address was written by CONNECT.
					final String btPrefsId = service.prefs.getString("KEY_SAVED_BT_DEVICE_ADDRESS");
					if (btPrefsId != null)
						{
							deviceToReconnect = service.btManager.getRemoteDevice(btPrefsId);
						}
					final String lastSessionId = service.prefs.getString("PREF_LAST_BeD_SESSION_ID");

					if (null != deviceToReconnect)
						{

							if (lastSessionId != null && service.btManager.isBonded(deviceToReconnect))
								{
									Logger.debug("case RECONNECT - connectDevice");
									service.sessionId = lastSessionId;
									service.btManager.connect(deviceToReconnect);
								}
						}
					break;

				case 3:
					Logger.debug("case DISCOVER");
					service.btManager.restartDiscovery();
					break;

				case 4:
					Logger.debug("case DISCONNECT");
					service.disconnectDevice();
					break;

				case 1:
					Logger.debug("case CHECK_BIND");
					// This doesn't need to do anything in the handler
					break;


				case 15:
					Logger.debug("case STOP_STREAM");
					request = RequestFactory.getInstance().createStopStreamRequest();
					// The sequence number equals the message code (15 here), as it does for
					// START_STREAM, CLEAR_BUFFER, START_OTA and START_SLEEP; STOP_SLEEP and
					// SYNC_SLEEP both use 12.
					request.setSequenceNumber(15);
					request.setListener(new RpcRequest.TimeoutListener()
					{
						@Override
						public void onTimeout()
						{
							Logger.debug("STOP_STREAM - onTimeout()");
						}
					});

					service.btManager.sendPacket(request);
					break;

				case 14:
					Logger.debug("case START_STREAM");
					request = RequestFactory.getInstance().createStartStreamRequest();
					request.setSequenceNumber(14);
					request.setListener(new RpcRequest.TimeoutListener()
					{
						@Override
						public void onTimeout()
						{
							Logger.debug("START_STREAM - onTimeout()");
						}
					});

					service.btManager.sendPacket(request);
					break;

				case 17:
					Logger.debug("case CLEAR_BUFFER");
					request = RequestFactory.getInstance().createClearBufferRequest();
					request.setSequenceNumber(17);
					request.setListener(new RpcRequest.TimeoutListener()
					{
						@Override
						public void onTimeout()
						{
							Logger.debug("CLEAR_BUFFER - onTimeout()");
						}
					});

					service.btManager.sendPacket(request);
					break;

				case 16:
					Logger.debug("case START_OTA");
					// A new default payload is stored on the service before the request is built,
					// so it stays referenced after the handler returns.
					service.otaPayload = service.createDefaultOtaPayload();
					request = RequestFactory.getInstance().createOtaRequest(service.otaPayload, 0, false);
					request.setSequenceNumber(16);
					request.setListener(new RpcRequest.TimeoutListener()
					{
						@Override
						public void onTimeout()
						{
							Logger.debug("START_OTA - onTimeout()");
						}
					});
					service.btManager.sendPacket(request);
					break;

				case 44:
					Logger.debug("case OPERATIONAL_STATUS");
					// Unlike the other RPC cases, this one sets no sequence number and no timeout
					// listener.
					request = RequestFactory.getInstance().createOperationalStatusRequest();
					service.btManager.sendPacket(request);
					break;

				case 11:
					Logger.debug("case START_SLEEP");

					// A START_SLEEP arriving while the status is already TRACKING is ignored, so
					// the device does not receive a second start request.
					if (connectionStatus.getState() == BeDConnectionStatus.ConnectionState.TRACKING)
						{
							Logger.debug("START_SLEEP - connStatus: %s", connectionStatus.getState());
							break;
						}
					data = message.getData();
					final RpcRequest startSleepRequest = RequestFactory.getInstance().createStartSleepRequest();
					startSleepRequest.setSequenceNumber(11);
					startSleepRequest.setListener(new RpcRequest.TimeoutListener()
					{
						@Override
						public void onTimeout()
						{
							Logger.debug("START_SLEEP - onTimeout()");
						}
					});

					// The request is sent after a 1000 ms delay on the handler thread's looper
					// instead of immediately; the TRACKING check above runs when the message
					// arrives, not when it is sent.
					new Handler().postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							Logger.debug("START_SLEEP - sendRpc()");
							service.btManager.sendPacket(startSleepRequest);
						}
					},1000L);

					break;
				case 12:
					Logger.debug("case STOP_SLEEP");
					sendStopSleepCommand();
					break;

				case 13:
					Logger.debug("case SYNC_SLEEP");
					// Builds the same stop-sleep request and sequence number 12 as
					// sendStopSleepCommand; only its timeout log text differs.
					final RpcRequest syncSleepRequest = RequestFactory.getInstance().createStopSleepRequest();
					syncSleepRequest.setSequenceNumber(12);
					data = message.getData();
					syncSleepRequest.setListener(new RpcRequest.TimeoutListener()
					{
						@Override
						public void onTimeout()
						{
							Logger.debug("SYNC_SLEEP - onTimeout()");
						}
					});

					service.btManager.sendPacket(syncSleepRequest);
					break;

				case 31:
					Logger.debug("case USER_SLEEP_STATE");
					service.session.flushSamples();
					break;

				case 34:
					Logger.debug("case RM20_ALARM_FIRED");
					service.btManager.onSmartAlarm();
					break;

				case 29:
					Logger.debug("case DISABLE_SMART_ALARM");
					// With PREF_ALARM_ACTIVE false, onConnectionStateChanged stops scheduling and
					// cancels any running alarm timer at the next state change.
					service.prefs.putBoolean("PREF_ALARM_ACTIVE", false);
					service.session.clearSamples();
					break;

				case 30:
					Logger.debug("case UPDATE_SMART_ALARM");
					data = message.getData();
					// The alarm time arrives as epoch milliseconds and is saved unchanged to
					// PREF_ALARM_TIME_MIL, which scheduleSmartAlarm reads later; the window value
					// goes only to the tracker.
					final long smartAlarmTimeInMilliseconds = data.getLong("com.dorvedor.refresh.consts.smart_alarm_time_value");
					final int alarmWindow = data.getInt("com.dorvedor.refresh.consts.smart_alarm_window_value");
					final Date alarmTime = new Date(smartAlarmTimeInMilliseconds);
					service.prefs.putLong("PREF_ALARM_TIME_MIL", alarmTime.getTime());
					service.prefs.putBoolean("PREF_ALARM_ACTIVE", true);
					service.session.markSleepTime(alarmTime, alarmWindow);
					break;

				case 46:
					Logger.debug("PROCESS_LIVE_DATA");
					service.session.requestSamples(65535, 65535);
					service.session.finishProcessing();
					break;

				case 47:
					Logger.debug("case PROCESS_LIVE_DATA_RESULT");
					data = message.getData();
					final String sParamsJson = data.getString("sParamsJson");
					// A missing JSON string ends the case without sending anything to the device.
					if (sParamsJson == null)
						break;
					service.btManager.sendString(sParamsJson);
					break;

				case 20:
					Logger.debug("case ENVIRONMENTAL_DATA");
					service.session.cancelStabilityTimer();
					break;

				case 23:
					Logger.debug("case SLEEP_SESSION_CONNECTION_LOST");
					final Message sessionLostMsg = new Message();
					sessionLostMsg.what = 23;
					final Bundle ackBundle = new Bundle();
					// The incoming bundle is forwarded unchanged under code 23 before the status
					// update, so the client sees code 23 first and then a code-10 status of IDLE.
					sessionLostMsg.setData(message.getData());
					service.sendToClient(sessionLostMsg);
					service.updateConnectionStatus(BeDConnectionStatus.ConnectionState.IDLE);
					service.btManager.disableAdapter();
					service.ensureBtManager();
					break;

				case 43:
					Logger.debug("case LED");

					request = RequestFactory.getInstance().createLedRequest(LedColor.GREEN);
					service.btManager.sendPacket(request);

					break;

				default:
					break;
				}
		}

		/**
		 * Builds and sends the stop-sleep RPC with sequence number 12, taking the service from the
		 * weak reference at send time.
		 */
		private void sendStopSleepCommand()
		{
			final RpcRequest stopSleepRequest = RequestFactory.getInstance().createStopSleepRequest();
			stopSleepRequest.setSequenceNumber(12);

			Logger.debug("STOP_SLEEP");
			stopSleepRequest.setListener(new RpcRequest.TimeoutListener()
			{
				@Override
				public void onTimeout()
				{
					Logger.debug("STOP_SLEEP - onTimeout()");
				}
			});

			service.get().btManager.sendPacket(stopSleepRequest);
			Logger.debug("STOP_SLEEP - sendRPC()");
		}
	}

	/**
	 * Disconnects from the device
	 */
	private void disconnectDevice()
	{
		// prepare a looper if this thread has none
		if (Looper.myLooper() == null)
			Looper.prepare();
		// Any exception from disabling is printed and swallowed, so onDestroy still reaches
		// super.onDestroy().
		try
			{
				btManager.disable();
			}
		catch (final Exception e)
			{
				e.printStackTrace();
			}
	}

	/**
	 * Each state change is pushed at once as a code-10 message, the same payload a client gets by
	 * asking for CURRENT_STATUS.
	 */
	private void updateConnectionStatus(final BeDConnectionStatus.ConnectionState connectionState)
	{
		Logger.debug("updateConnectionStatus() + %s", connectionState);
		connectionStatus.setState(connectionState);
		sendCurrentStatus();
	}

	/**
	 * Sends the current status to the client
	 */
	private synchronized void sendCurrentStatus()
	{
		// The method locks the service object, the same monitor held in onConnectionStateChanged;
		// Java monitors are reentrant, so calling it from inside that block does not deadlock.
		final Message currentStatus = new Message();
		currentStatus.what = 10;
		final Bundle bd = new Bundle();
		bd.putParcelable("KEY_CURRENT_STATUS", connectionStatus);
		currentStatus.setData(bd);
		sendToClient(currentStatus);
	}

	/**
	 * Builds prefs, controller and tracker only while btManager is null. After an
	 * unsupported-Bluetooth failure, each later call rebuilds PreferenceStore and tries again.
	 * session is assigned before registerReceivers is called.
	 */
	private void ensureBtManager()
	{
		if (null == btManager)
			{
				prefs = new PreferenceStore(this);
				try
					{
						btManager = new BluetoothManager(this);
						session = new SleepTracker(this, btManager);
						btManager.registerReceivers();
					}
				catch (final BluetoothNotSupportedException bsne)
					{
						bsne.printStackTrace();
					}
			}
	}

	private void scheduleSmartAlarm()
	{
		if (null != alarmTimer)
			{
				alarmTimer.cancel();
				alarmTimer = null;
			}
		// A stored value of 0, the default when no alarm was saved, or anything negative means no
		// alarm, and the method returns after cancelling the old timer.
		final long alarmTimeMillis = prefs.getLong("PREF_ALARM_TIME_MIL", 0L);

		if (alarmTimeMillis <= 0)
			return;

		// Remaining time until the alarm: an alarm at 07:00 with the clock at 06:30 gives
		// 1,800,000 ms. A past alarm gives a non-positive offset, and CountDownTimer then calls
		// onFinish as soon as it starts.
		final long alarmOffset = alarmTimeMillis - System.currentTimeMillis();

		// the timer is created on the main looper
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				// CountDownTimer runs on an internal Handler, so it is built on the main looper
				// whatever thread calls this method.
				MaxBluetoothService.this.alarmTimer = new CountDownTimer(alarmOffset, 1000L)
				{
					@Override
					public void onTick(final long millisUntilFinished)
					{
					}

					@Override
					public void onFinish()
					{
						// The alarm fires only if the sleep session is still flagged active when
						// the countdown ends; it then broadcasts SMART_ALARM_RECEIVER and tells
						// the controller.
						if (prefs.getBoolean("PREF_SLEEPSESSION_ACTIVE"))
							{
								final Intent stuffChanged = new Intent("com.ixnevex.maxsdk.SMART_ALARM_RECEIVER");
								sendBroadcast(stuffChanged);

								btManager.onSmartAlarm();
							}
					}
				};
				alarmTimer.start();
			}
		});
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId)
	{

		// The instanceof check installs CrashHandler once, so repeated start commands do not
		// replace it with new instances.
		AppHolder.getInstance().init(this);
		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler))
			Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());

		ensureBtManager();

		// Read after ensureBtManager, because that call creates prefs.
		final boolean sessionActive = prefs.getBoolean("PREF_SLEEPSESSION_ACTIVE");
		final long lastRecordId = prefs.getLong("PREF_LAST_RECORD_ID", -1L);

		reconnectAttempts = 0;

		// Resuming an active session restarts the tracker with the last record id (or -1 if none
		// was saved), then queues RECONNECT through the service's own messenger. The handler
		// therefore reconnects to the saved device after this method returns.
		if (sessionActive)
			{
				scheduleTimeout();
				startSession(lastRecordId);

				try
					{
						final Message reconnectMessage = new Message();
						reconnectMessage.what = 5;
						messenger.send(reconnectMessage);
					}
				catch (final RemoteException e)
					{
						e.printStackTrace();
					}
			}

		showForegroundNotification();

		// START_STICKY asks the system to recreate the service after killing it; this method does
		// not read the intent, so a null restart intent is harmless here.
		return Service.START_STICKY;
	}

	@Override
	public void onConnectionStateChanged(final ConnectionState connectionState)
	{
		// The whole mapping runs under the service lock, so the status update, the alarm decision
		// and the code-51 message happen as one step relative to other synchronized callers.
		synchronized (this)
			{
				session.onConnectionChanged(connectionState);
				Logger.debug("onBluetoothConnectionStatus() %s", connectionState);
				switch (connectionState)
					{
					// Falls through to NIGHT_TRACK_OFF and reports CONNECTED, unless the status is
					// TRACKING.
					case REAL_STREAM_OFF:
						if (connectionStatus.getState() == BeDConnectionStatus.ConnectionState.TRACKING)
							{
								// keep the tracking status
								break;
							}
					case NIGHT_TRACK_OFF:
						updateConnectionStatus(BeDConnectionStatus.ConnectionState.CONNECTED);
						break;
					case NIGHT_TRACK_ON:
						updateConnectionStatus(BeDConnectionStatus.ConnectionState.TRACKING);
						break;
					// Leaves the reported status unchanged. It resets the retry counter and,
					// unless the status is already active, opens a device session with sessionId;
					// CONNECTED is reported only when SESSION_OPENED arrives.
					case SOCKET_CONNECTED:
						reconnectAttempts = 0;
						if (!connectionStatus.isActive())
							{
								sendSessionStartRpc();
							}
						break;
					// The status becomes IDLE before error handling, and that handling then
					// chooses among reconnecting, reporting an error, or doing nothing.
					case SOCKET_BROKEN:
						updateConnectionStatus(BeDConnectionStatus.ConnectionState.IDLE);
						manageConnectingError();
						break;
					case SESSION_OPENED:
						updateConnectionStatus(BeDConnectionStatus.ConnectionState.CONNECTED);
						// When a session was already running, the client receives two status
						// messages in a row, CONNECTED and then TRACKING.
						if (prefs.getBoolean("PREF_SLEEPSESSION_ACTIVE"))
							{
								// session already active, assume tracking
								session.forceRunning();
								updateConnectionStatus(BeDConnectionStatus.ConnectionState.TRACKING);
							}
						break;
					case REAL_STREAM_ON:
						updateConnectionStatus(BeDConnectionStatus.ConnectionState.STREAMING);
						break;
					case OTA_ON:
						updateConnectionStatus(BeDConnectionStatus.ConnectionState.OTA);
						break;
					// Resets the retry counter and falls through, so, like any unlisted state, it
					// reports IDLE.
					case BLUETOOTH_OFF:
						// continue to default
						reconnectAttempts = 0;
					default:
						Logger.debug("SOCKET_NOT_CONNECTED");
						updateConnectionStatus(BeDConnectionStatus.ConnectionState.IDLE);
						break;
					}
				// The alarm timer runs only while the link is down during an active session with
				// the alarm enabled; it is rebuilt on each such change and cancelled otherwise.
				// For example, a SOCKET_BROKEN during tracking arms it for the remaining time, and
				// a later state that counts as connected cancels it.
				if (prefs.getBoolean("PREF_ALARM_ACTIVE")
						&& prefs.getBoolean("PREF_SLEEPSESSION_ACTIVE")
						&& !ConnectionState.isConnected(connectionState))
					{
						scheduleSmartAlarm();
					}
				else
					{
						if (null != alarmTimer)
							{
								alarmTimer.cancel();
								alarmTimer = null;
							}
					}
				// Each state change ends with code 51, whose boolean comes from
				// ConnectionState.isConnected for that state.
				final Message updateBluetoooth = new Message();
				updateBluetoooth.what = 51;
				final Bundle bd = new Bundle();
				bd.putBoolean("KEY_BLUETOOTH_CONNECTION_STATUS", ConnectionState.isConnected(connectionState));
				updateBluetoooth.setData(bd);
				sendToClient(updateBluetoooth);
			}
	}

	/**
	 * Opens the device session with whatever sessionId CONNECT or RECONNECT last set; its timeout
	 * listener does nothing.
	 */
	private void sendSessionStartRpc()
	{
		final RpcRequest sessionStartRequest = RequestFactory.getInstance().createOpenSessionRequest(sessionId);

		sessionStartRequest.setListener(new RpcRequest.TimeoutListener()
		{
			@Override
			public void onTimeout()
			{
			}
		});

		btManager.sendPacket(sessionStartRequest);
	}

	/**
	 * Called from sendToClient when a code-22 message carries KEY_FIRMWARE_VERSION; a null version
	 * sends nothing.
	 */
	private void sendFirmwareVersionRpc(final String firmwareVersion)
	{
		if (null == firmwareVersion)
			return;

		final RpcRequest firmwareVersionRequest = RequestFactory.getInstance().createFirmwareVersionRequest();

		firmwareVersionRequest.setListener(new RpcRequest.TimeoutListener()
		{
			@Override
			public void onTimeout()
			{
			}
		});

		btManager.sendPacket(firmwareVersionRequest);

	}

	/**
	 * Marks the session closed, then picks one outcome. An active tracker waits one second and
	 * reconnects once. An inactive link reports a connect error and resets the controller.
	 * Anything else does nothing.
	 */
	private void manageConnectingError()
	{

		prefs.putBoolean("PREF_SESSION_OPEN", false);

		Logger.debug("manageConnectingError()");

		// session still active
		if (null != session && session.isActive())
			{
				try
					{
						// Runs inside the lock taken in onConnectionStateChanged, so other
						// synchronized callers also wait out this second.
						Thread.sleep(1000L);
					}
				catch (final Exception e)
					{
						e.printStackTrace();
					}

				// The counter goes from 0 to 1 on the first failure and passes the check; a second
				// failure before a reset makes it 2, and no RECONNECT is posted.
				reconnectAttempts++;
				if (reconnectAttempts <= 1)
					{
						Logger.debug("attempting reconnection");
						final Message message = new Message();
						message.what = 5;
						try
							{
								messenger.send(message);
							}
						catch (final RemoteException e)
							{
								e.printStackTrace();
							}
					}
			}
			// session not active
		else if (!connectionStatus.isActive())
			{

				// Stops discovery and tells the client with code 2 and KEY_CONNECT_ERROR, then
				// disables the controller and registers its receivers again.
				btManager.cancelDiscovery();

				final Message connectError = new Message();
				connectError.what = 2;
				final Bundle cb = new Bundle();
				cb.putBoolean("KEY_CONNECT_ERROR", true);
				connectError.setData(cb);
				sendToClient(connectError);
				btManager.disable();
				btManager.registerReceivers();
			}
	}

	private void startSession(final long lastRecordId)
	{

		showForegroundNotification();
		if (null == session)
			{
				session = new SleepTracker(this, btManager);
			}
		// Falls back to age 44 and gender 0 when the profile preferences were never saved.
		final int age = prefs.getInt("PREF_AGE", 44);
		final int gender = prefs.getInt("PREF_GENDER", 0);
		session.beginSession(lastRecordId, age, gender);
	}


	private void scheduleTimeout()
	{
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
			}
		}, 15000L);
	}

	/**
	 * All bound clients share this one messenger and handler, while replies go only to the last
	 * client that registered with code 6.
	 */
	@Override
	public IBinder onBind(final Intent intent)
	{
		bound = true;
		return messenger.getBinder();
	}

	@Override
	public void unbindService(final ServiceConnection conn)
	{
		bound = false;
		super.unbindService(conn);
	}


	private void showForegroundNotification()
	{
		final String btStateDescription = prefs.getString("KEY_BT_STATE");

		final String markdown = this.getString(StringRes.max_session);
		// Shows the setup text until KEY_BT_STATE has been saved, then the session text.
		final String initialDescription = btStateDescription == null
				? this.getString(StringRes.max_device_setup)
				: markdown;

		final Intent notificationIntent = new Intent(this, MaxBluetoothService.class);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		PendingIntent.getActivity(this, 0,
				notificationIntent, 0);

		final NotificationManager notificationManager = (NotificationManager) AppHolder.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
		final int notificationId = 65531;


		final CharSequence name = "max_test_notification";
		final int importance = NotificationManager.IMPORTANCE_DEFAULT;
		// NotificationChannel needs API 26 or later; creating a channel whose id already exists
		// does not duplicate it, so calling this on each start is harmless.
		final NotificationChannel channel = new NotificationChannel("com.ixnevex.maxsdk", name, importance);
		notificationManager.createNotificationChannel(channel);
		final Notification notification = new Notification.Builder(AppHolder.getAppContext(), "com.ixnevex.maxsdk")

				.setContentTitle(AppHolder.getAppContext().getResources().getString(StringRes.app_name))
				.setContentText(initialDescription)
				.setOngoing(true)
				.setSmallIcon(DrawableRes.ic_max).build();
		// notify and startForeground use the same id, 65531, so the foreground notification
		// replaces the posted one rather than adding a second.
		notificationManager.notify(notificationId, notification);
		startForeground(notificationId, notification);
	}



	//Android lifecycle

	@Override
	public void onDestroy()
	{
		// Cancelling first stops a pending alarm from broadcasting after the service is gone.
		if (null != alarmTimer)
			{
				alarmTimer.cancel();
				alarmTimer = null;
			}
		// Disconnects only if the controller was built; with Bluetooth unsupported, btManager
		// stays null and there is nothing to disable.
		if (null != btManager)
			{
				disconnectDevice();
			}

		super.onDestroy();
	}

	@Override
	public void onRebind(final Intent intent)
	{
		bound = true;

		super.onRebind(intent);
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();

	}

	/**
	 * Gives the controller side this service as its Android Context.
	 */
	@Override
	public Context getContext()
	{
		return this;
	}

	/**
	 * Both side effects depend on a registered client: code 34 also broadcasts
	 * SMART_ALARM_RECEIVER, and code 22 with data triggers the firmware RPC. A RemoteException,
	 * for example from a client that has gone away, drops the message silently.
	 */
	@Override
	public void sendToClient(final Message message)
	{
		if (null != replyMessenger)
			{
				try
					{
						replyMessenger.send(message);
					}
				catch (final RemoteException e)
					{
					}
				if (message.what == 34)
					{
						sendBroadcast(new Intent("com.ixnevex.maxsdk.SMART_ALARM_RECEIVER"));
					}
				if (message.what == 22
						&& (null != message.getData()))
					{
						sendFirmwareVersionRpc(message.getData().getString("KEY_FIRMWARE_VERSION"));
					}
			}
	}

	/**
	 * Controller events reach the tracker only while its session is active and are otherwise
	 * dropped.
	 */
	@Override
	public void onEvent(final BluetoothEvent blueEvent)
	{
		if (session.isActive())
			{
				session.onServiceEvent(blueEvent);
			}
	}

	/**
	 * Controller messages are queued into the service's own messenger, so any code the controller
	 * posts runs through the same IncomingHandler switch as client requests.
	 */
	@Override
	public void onMessage(final Message message)
	{
		try
			{
				messenger.send(message);
			}
		catch (final RemoteException e)
			{
				e.printStackTrace();
			}
	}

	@Override
	public void onConnectionFlags(final boolean a, final boolean b)
	{
		// Derives two flags that cannot both be set: a=true,b=true sets only the first;
		// a=true,b=false sets only the second; a=false clears both.
		connectionStatus.setFirstFlag(a && b);
		connectionStatus.setSecondFlag(a && !b);
	}

	/**
	 * OTA specific
	 */
	private static class OtaHandler extends Handler
	{
		private final WeakReference<MaxBluetoothService> service;

		public OtaHandler(final MaxBluetoothService maxBluetoothService)
		{
			service = new WeakReference<MaxBluetoothService>(maxBluetoothService);
		}

		@Override
		public void handleMessage(final Message msg)
		{
			super.handleMessage(msg);
			// Only what 0 is relayed, as code 41 carrying arg1 as progress: arg1 = 40 reaches the
			// client as KEY_OTA_PROGRESS 40.
			if (msg.what == 0)
				{
					final Message ack = new Message();
					ack.what = 41;
					final Bundle otaBundle = new Bundle();
					otaBundle.putInt("KEY_OTA_PROGRESS", msg.arg1);
					ack.setData(otaBundle);
					service.get().sendToClient(ack);
				}
		}
	}

	/**
	 * OTA specific
	 */
	private byte[] otaPayload;


	/**
	 * Created with the default Handler constructor while the service is being constructed, so it
	 * runs on that thread's looper.
	 */
	private final Handler handler = new OtaHandler(MaxBluetoothService.this);

	/**
	 * OTA specific
	 */
	private byte[] createDefaultOtaPayload()
	{
		// Returns a new one-element array on each call, so each START_OTA stores its own payload
		// rather than sharing one.
		return new byte[]{0};
	}
}

/*
 * Connects Android audio input, output and routing to a native engine that is reached through
 * AudioDeviceBridge. It creates an AudioTrack and an AudioRecord for 16-bit mono PCM and moves one
 * fixed 960-byte chunk per call between them and two direct ByteBuffers. It also switches the
 * AudioManager mode, the speakerphone and Bluetooth SCO for calls. A session runs
 * createAudioTrack/createAudioRecord, then startPlayback/startRecording, then repeated
 * writePlayback/readRecord calls from the audio threads, then stopPlayback/stopRecording; call
 * mode is entered when the first side starts and left when the last side stops. Broadcasts for
 * headset plugs, Bluetooth headset and SCO changes, adapter state and voice volume update static
 * flags, and updateRouteState turns them into Notify calls on the bridge. Most routing flags are
 * static, so every instance reads and writes the same state.
 */
package com.huawei;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.FileFilter;
import java.nio.ByteBuffer;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

import app.net.AudioDeviceBridge;

public class AudioDeviceAndroid extends BroadcastReceiver
{
  /**
   * These are the action and extra names for voice volume changes. stateReceiver reads them
   * through getVolumeChangedAction and getVolumeStreamExtra.
   */
  private static String VOLUME_STREAM_EXTRA = "android.media.EXTRA_VOLUME_STREAM_TYPE";
  private static String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

  private static String TAG = "iMedia HME AD java";

  private Context context = null;

  /**
   * Holds the bridges, one per device type: index 0 holds the one created for type 0 and index 1
   * the one for type 1. getAudioDeviceImpl fills each slot on first use and reuses it after that.
   */
  private static AudioDeviceBridge[] audioDeviceImpls = new AudioDeviceBridge[2];

  /**
   * Selects which bridge getAudioDeviceImpl returns. Any value other than 0 or 1 makes it return
   * null, and every forwarding method then dereferences null.
   */
  private static int deviceType;

  private AudioManager audioManager;

  private AudioTrack audioTrack = null;

  private AudioRecord audioRecord = null;

  /**
   * Serializes writePlayback against stopPlayback so the track is never released in the middle of
   * a write. recordLock does the same for readRecord and stopRecording.
   */
  private final ReentrantLock playLock = new ReentrantLock();

  private final ReentrantLock recordLock = new ReentrantLock();

  /**
   * Direct buffers of 960 bytes. writePlayback copies playBuffer out to the track, and readRecord
   * copies each recorded chunk into recordBuffer. With 16-bit mono samples, 960 bytes are 480
   * samples, which is 30 ms at 16000 Hz.
   */
  private ByteBuffer playBuffer;

  private ByteBuffer recordBuffer;

  /**
   * Heap arrays the same size as the direct buffers. The length passed to writePlayback or
   * readRecord must not exceed 960, the size of these arrays.
   */
  private byte[] playBytes;

  private byte[] recordBytes;

  /**
   * Stays true until the first write or read of a session raises the calling thread's priority.
   * stopPlayback and stopRecording set it back to true, so the thread of the next session is
   * raised too.
   */
  private boolean playPriorityPending = true;

  private boolean recordPriorityPending = true;

  private static String cpuDirPath = "/sys/devices/system/cpu/";

  /**
   * inCall is true between prepareStartPlayback and stopPlaybackPrepare. recordingActive is true
   * between a successful startRecording and stopRecording. Each side checks the other flag before
   * it changes the audio mode.
   */
  private static boolean inCall;
  private static boolean recordingActive;
  /**
   * Set only by initArchitecture. While it is false, enableBluetoothSco returns at once and
   * broadcasts never reach updateRouteState.
   */
  private static boolean audioModeEnabled;
  private static int sdkVersion;
  private static boolean bluetoothEnabled = true;
  private static boolean bluetoothInUse;
  private static boolean usbInputEnabled;
  private static boolean bluetoothToSpeaker;
  private static boolean scoStarted;
  /**
   * Set only by initBluetooth. isBluetoothAvailable reports 0 until initBluetooth has found that
   * SCO can be used off call.
   */
  private static boolean bluetoothSupported;
  private static boolean headsetPlugged;
  private static boolean routeManagerEnabled = true;
  private static boolean loudspeakerOn;
  /**
   * Set when the speaker is requested while SCO is running. The SCO-disconnected broadcast then
   * turns the speaker on and clears the flag.
   */
  private static boolean speakerOnFlag;
  /**
   * Becomes 1 on a headset-plug broadcast and is cleared by updateRouteState on unplug. An unplug
   * that arrives while it is 0 is ignored by both receivers.
   */
  private static int headsetState;
  private static boolean bluetoothConnected;
  private int recordChunkSize = 0;
  /**
   * Holds the samples written to the track minus the samples the track has played. writePlayback
   * updates it, and both writePlayback and readRecord return it.
   */
  private int frameCount = 0;
  /**
   * Counts how many times the 32-bit playback head has wrapped. It is reset when a new track is
   * created.
   */
  private long playbackWrapCount;
  /**
   * lastHeadPosition is the raw 32-bit head, which getPlaybackPosition uses to detect wraps.
   * lastPosition is the extended position from the previous writePlayback, used to compute how far
   * the head advanced.
   */
  private long lastHeadPosition = 0L;
  private long lastPosition = 0L;
  /**
   * btDefaultState is 0 and serves both as the default for a missing extra and as the disconnected
   * value, so a headset-state broadcast without the extra is handled as a disconnect. btStateOn,
   * 2, marks the connected state.
   */
  private static int btDefaultState;
  private static int btStateOn = 2;
  /**
   * Upper end of the 0..255 scale used for volume values exchanged with the bridge.
   */
  private int volumeLevelMax = 255;
  private int pendingState = 0;
  private static String BT_HEADSET_STATE_ACTION = "android.bluetooth.headset.action.STATE_CHANGED";
  private static String BT_HEADSET_STATE_EXTRA = "android.bluetooth.headset.extra.STATE";
  private BluetoothAdapter bluetoothAdapter;
  /**
   * The last event code sent through notifyState; getCurrentVolumeState reads it back.
   */
  private static int currentVolumeState;
  /**
   * Event codes passed as the first argument of notifyState. STATE_ROUTE carries a route value
   * from computeCurrentRoute, and STATE_VOLUME carries a 0..255 volume level.
   */
  private static int STATE_IDLE = 4;
  private static int STATE_PLAYBACK = 5;
  private static int STATE_SCO = 6;
  private static int STATE_ROUTE = 7;
  private static int STATE_VOLUME = 8;
  /**
   * Route events fed to updateRouteState. routeState, 10, matches none of them, so a broadcast
   * that picks no event leaves updateRouteState with nothing to do.
   */
  private int routeHeadsetOut = 1;
  private int routeHeadsetIn = 2;
  private int routeBtOff = 3;
  private int routeBtOn = 4;
  private int routeBtInUse = 5;
  private int routeScoStart = 6;
  private int routeBtUnused = 7;
  private int routeDefault = 0;
  private int routeState = 10;
  /**
   * The last route reported to the bridge, in computeCurrentRoute's codes: 1 speaker, 2 Bluetooth
   * SCO, 3 earpiece, 4 wired headset. For most events updateRouteState compares the current route
   * against it and reports only a change.
   */
  private static int currentRoute = 3;
  public static boolean isSamsungDevice;
  /**
   * Track buffer size in bytes for every device outside createAudioTrack's list. At 16-bit mono it
   * is 8820 samples, which is 200 ms at 44100 Hz.
   */
  private static int defaultBufferSize = 17640;
  /**
   * setInputDevice maps this input value to the parameter value -1.
   */
  private static int defaultInputSetting = 100;
  private boolean musicPaused = false;
  private boolean switchPending = false;
  private int hdmiCardCount = 0;
  private int lastSdkVersion = 0;
  /**
   * Event codes that updateRouteState sends for Bluetooth on (1) and Bluetooth off (2).
   */
  private static int stateVolumeInit = 1;
  private static int stateVolumeSet = 2;
  private static int stateVolumeSync = 3;

  /**
   * Allocates the 960-byte transfer buffers and looks up the default Bluetooth adapter. A failure
   * in either try block is logged and leaves that field null, so construction itself never fails
   * on it.
   */
  public AudioDeviceAndroid()
  {
    try
    {
      this.playBuffer = ByteBuffer.allocateDirect(960);
      this.recordBuffer = ByteBuffer.allocateDirect(960);
    }
    catch (Exception e)
    {
      logDebug(e.getMessage());
    }
    this.playBytes = new byte[960];
    this.recordBytes = new byte[960];
    try
    {
      if (this.bluetoothAdapter == null) {
        Looper.myLooper();
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
      }
    } catch (Exception e) {
      Log.i(TAG, "====>AudioDeviceAndroid getDefaultAdapter fail.");
    }
  }

  public static String getVolumeChangedAction() {
    return VOLUME_CHANGED_ACTION;
  }

  public static String getVolumeStreamExtra() {
    return VOLUME_STREAM_EXTRA;
  }

  public static int getCurrentVolumeState() {
    return currentVolumeState;
  }

  public static int setCurrentVolumeState(int state) {
    currentVolumeState = state;
    return state;
  }

  /**
   * Scales the voice-call stream volume (stream 0) to 0..255. For example, level 5 of a maximum of
   * 7 gives 5*255/7 = 182. Returns -1 when no AudioManager can be obtained.
   */
  private int getVolumeLevel() {
    int ret = 0;
    ensureAudioManager();
    if (this.audioManager != null) {
      ret = this.audioManager.getStreamVolume(0) * this.volumeLevelMax / this.audioManager.getStreamMaxVolume(0);
    }
    else
    {
      ret = -1; }
    return ret;
  }

  public static int getVolumeState() {
    return STATE_VOLUME;
  }

  /**
   * Returns 1 only when A2DP is on and music is playing, and 0 otherwise. Returns -1 when
   * Bluetooth use is disabled or there is no AudioManager.
   */
  private int getA2dpState() {
    int ret = 0;
    if (!bluetoothEnabled) {
      return -1;
    }
    ensureAudioManager();
    if (this.audioManager == null) {
      return -1;
    }
    boolean isBtA2dpOn = this.audioManager.isBluetoothA2dpOn();
    boolean isMusicPlay = this.audioManager.isMusicActive();
    logDebug("====>BlueTooth a2dp is " + isBtA2dpOn + "  musicActive is " + isMusicPlay);
    if ((isBtA2dpOn) && (isMusicPlay)) {
      ret = 1;
    } else {
      ret = 0;
    }
    return ret;
  }

  private boolean isSwitchPending() {
    return this.switchPending;
  }

  /**
   * Returns true for one model on SDK 15, for two listed device names, or whenever USB input is
   * enabled. Callers skip AudioManager.setMode on such devices.
   */
  private boolean isSpecialModelDevice()
  {
    if ((sdkVersion == Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) && (Build.MODEL.equals("U8836D")))
    {
      return true;
    }
    String deviceName = Build.DEVICE;
    if (deviceName.toString().equals("Hi3718CV100"))
    {
      return true;
    }
    if (deviceName.toString().equals("Hi3798MV100"))
    {
      return true;
    }
    if (usbInputEnabled == true)
    {
      return true;
    }

    return false;
  }

  /**
   * Parses the SDK string and forwards the device, SDK level, model and hardware to the bridge
   * through setVisionInfo. deviceType must already select a bridge.
   */
  private void initDeviceInfo()
  {
    int sdkVer = 0;

    sdkVer = Integer.parseInt(Build.VERSION.SDK);

    setVisionInfo(Build.DEVICE.toString(), sdkVer, Build.MODEL.toString(), Build.HARDWARE.toString());
  }

  /**
   * Returns -1 when Bluetooth use is disabled. Returns 1 when initBluetooth has marked SCO as
   * supported and the adapter exists and is enabled. Returns 0 in every other case, including an
   * exception from the adapter.
   */
  private int isBluetoothAvailable()
  {
    if (!bluetoothEnabled) {
      return -1;
    }
    if (!bluetoothSupported) {
      logDebug("Local Bluetooth is not Support ");
      return 0;
    }

    if (this.bluetoothAdapter == null) {
      return 0;
    }
    try
    {
      boolean connect = this.bluetoothAdapter.isEnabled();
      if (!connect)
      {
        logDebug(" Local Bluetooth is unAvailable ");
        return 0;
      }
    } catch (Exception e) {
      Log.i(TAG, "====>isBluetoothAvailable _bluetoothAdapter.isEnabled fail.");
      logDebug(" Local Bluetooth is unAvailable ");
      return 0;
    }

    return 1;
  }

  /**
   * Stores the SDK level in sdkVersion, which isBluetoothHeadsetConnected and createAudioRecord
   * branch on, and sets bluetoothSupported from isBluetoothScoAvailableOffCall. Returns 1 when
   * supported; 0 when unsupported, below API 8, or the adapter lookup throws; -1 when Bluetooth is
   * disabled or there is no AudioManager.
   */
  private int initBluetooth()
  {
    int ret = 0;
    ensureAudioManager();
    if (!bluetoothEnabled) {
      return -1;
    }
    if (this.audioManager == null) {
      return -1;
    }
    sdkVersion = Build.VERSION.SDK_INT;
    if (sdkVersion < Build.VERSION_CODES.FROYO) {
      bluetoothSupported = false;
      return 0;
    }
    if (this.audioManager.isBluetoothScoAvailableOffCall()) {
      bluetoothSupported = true;
      if (this.bluetoothAdapter == null)
      {
        try {
          this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        } catch (Exception e) {
          logDebug(e.getMessage());
          return 0;
        }
      }
      ret = 1;
    } else {
      bluetoothSupported = false;
      logError("Bluetooth is Not Supported");
      ret = 0;
    }

    return ret;
  }

  /**
   * enable 1 starts SCO, 0 stops it, and any other value only passes the gates. Both directions
   * need bluetoothEnabled, audioModeEnabled and routeManagerEnabled. Starting also needs a call in
   * progress, SCO not already on, and a connected headset. Returns -1 only when there is no
   * AudioManager or no headset, and 0 otherwise, whether or not SCO was started.
   */
  private int enableBluetoothSco(int enable) {
    if ((!bluetoothEnabled) || (!audioModeEnabled)) {
      return 0;
    }
    Log.i(TAG, "====>enableBluetooth mode:" + enable + ", mEnableAudioRouteManager:" + routeManagerEnabled);
    if (!routeManagerEnabled) {
      return 0;
    }
    ensureAudioManager();
    if (this.audioManager == null) {
      logDebug("Could not enableBluetooth - no audio manager");
      return -1;
    }
    if (enable == 1)
    {
      if (!inCall) {
        logError(" can not enable blueTooth when not calling!");
        return 0;
      }
      if ((scoStarted) && (this.audioManager.isBluetoothScoOn())) {
        logError("BlueToothSco Already started!");
        return 0;
      }
      if (!isBluetoothHeadsetConnected()) {
        return -1;
      }
      this.audioManager.startBluetoothSco();
      this.audioManager.setBluetoothScoOn(true);
      scoStarted = true;
      // computeCurrentRoute counts SCO only when bluetoothInUse is already true, which the SCO
      // broadcast sets. The route reported here therefore reflects that flag as it stands now.
      updateRouteState(this.routeScoStart);
      Log.i(TAG, "===>enableBluetooth setBluetoothScoOn:true ; startBluetoothSco");
    } else if (enable == 0) {
      this.audioManager.stopBluetoothSco();
      this.audioManager.setBluetoothScoOn(false);
      scoStarted = false;
      logDebug(" ===>enableBluetooth stopBluetoothSco ; setBluetoothScoOn:false");
    }

    return 0;
  }

  /**
   * The argument is used as a percentage-like factor for the voice stream.
   * setAudioModeForCall passes 40, which gives max*40/50, or 80% of the maximum. Callers must make
   * sure audioTrack is non-null.
   */
  private void restoreVolume(int volumeFactor)
  {
    ensureAudioManager();
    int currModel = 0;
    if (this.audioManager == null) {
      logError("Could not restoreVolume - no audio manager");
      return;
    }

    // Mode 0 is MODE_NORMAL, 2 is MODE_IN_CALL and 3 is MODE_IN_COMMUNICATION. The track gets full
    // stereo volume in every mode. Only MODE_IN_CALL also rescales the voice stream, and only when
    // the default preferences hold a positive "oldring" value.
    currModel = this.audioManager.getMode();
    if (currModel != 0){
    	    if (currModel != 2){
    	    		if (currModel != 3){
    	    	        this.audioTrack.setStereoVolume(AudioTrack.getMaxVolume(), AudioTrack.getMaxVolume());
    	    	    } else {
    	    	    		this.audioTrack.setStereoVolume(AudioTrack.getMaxVolume(), AudioTrack.getMaxVolume());  
    	    	    }
    	    }
    else {
    		
    		if (this.context != null) {
    			SharedPreferences localSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    			if (localSharedPreferences.getInt("oldring", 0) > 0) {
    				AudioManager localAudioManager = this.audioManager;
    				int i = localAudioManager.getStreamMaxVolume(0) * volumeFactor / 50;
    				localAudioManager.setStreamVolume(0, i, 0);
    			}
    		}
    		this.audioTrack.setStereoVolume(AudioTrack.getMaxVolume(), AudioTrack.getMaxVolume());
    	}
    } else {  
    		this.audioTrack.setStereoVolume(AudioTrack.getMaxVolume(), AudioTrack.getMaxVolume());  
    }
  }

  private static void setBluetoothConnected(boolean state) {
    bluetoothConnected = state;
  }

  /**
   * Applies the priority to the calling thread and returns 0, or -1 if the call throws.
   */
  private int setThreadPriority(int priority)
  {
    int ret;
    try {
      android.os.Process.setThreadPriority(priority);
      ret = 0;
    } catch (Exception e) {
      logDebug("Set thread priority failed: " + e.getMessage());
      ret = -1;
    }
    logError("Set thread priority success");
    return ret;
  }

  /**
   * Returns 0 when recording started, -4 without a record object, -5 when startRecording throws,
   * and -6 when the state afterwards is not RECORDSTATE_RECORDING (3). Call mode is set before
   * these checks, so it stays set when one of them fails.
   */
  private int startRecording()
  {
    logDebug("Tag: enter audioRecord start");
    // Playback sets inCall, so when playback is already running the mode is already set and only
    // the first of the two sides switches it.
    if (!inCall) {
      setAudioModeForCall(true);
    }

    if (this.audioRecord == null) {
      return -4;
    }
    try
    {
      this.audioRecord.startRecording();
    }
    catch (IllegalStateException e) {
      logError(e.getMessage());
      return -5;
    }

    logDebug("Tag: after audioRecord start");

    if (this.audioRecord.getRecordingState() != 3) {
      logError("==========> AudioRecord Device has being used by other Process!!!");
      return -6;
    }

    recordingActive = true;
    return 0;
  }

  /**
   * Holds recordLock so a concurrent readRecord cannot use the record object while it is being
   * released; afterwards audioRecord is null and readRecord returns -2. If stop throws, the record
   * is kept and -1 is returned, leaving the mode and recordingActive unchanged.
   */
  private int stopRecording()
  {
    logDebug("Tag: enter AudioRecord stop");

    if (this.audioRecord == null) {
      return -1;
    }
    this.recordLock.lock();
    try {
      if (this.audioRecord.getRecordingState() == 3) {
        try {
          this.audioRecord.stop();
        } catch (IllegalStateException e) {
          logDebug(e.getMessage());
          this.recordPriorityPending = true;
          return -1;
        }

      }

      this.audioRecord.release();
      this.audioRecord = null;
      this.recordPriorityPending = true;
    } 
    finally {
      this.recordLock.unlock();
    }

    logDebug("Tag: after AudioRecord stop");

    // Returns the mode to normal only when playback is not running, because playback still needs
    // call mode.
    if (!inCall) {
      setAudioModeForCall(false);
    }

    recordingActive = false;
    return 0;
  }

  /**
   * Returns 0 once the track is playing, -5 without a track, -6 when play throws, and -7 when the
   * state is not PLAYSTATE_PLAYING (3). prepareStartPlayback runs before play, so inCall and the
   * SCO start take effect even if play then fails.
   */
  private int startPlayback()
  {
    logDebug("Tag: enter AudioTrack start");
    if (!recordingActive) {
      setAudioModeForCall(true);
    }

    if (this.audioTrack == null) {
      return -5;
    }
    
    prepareStartPlayback();

    try
    {
      this.audioTrack.play();
    } catch (IllegalStateException e) {
      logError(e.toString());
      return -6;
    }
    logDebug("Tag: after AudioTrack start");

    if (this.audioTrack.getPlayState() != 3) {
      logError("AudioTrack state is no Playing");
      return -7;
    }
    // Resets the head to 0 so that frame accounting starts over. getPlaybackPosition compares
    // against lastHeadPosition, which is reset when the track is created.
    this.audioTrack.setPlaybackHeadPosition(0);
    return 0;
  }

  /**
   * Works like stopRecording but under playLock. The flush after stop drops queued samples,
   * release frees the track, and the null makes writePlayback return -2. stopPlaybackPrepare then
   * stops SCO, clears inCall and gives back any audio focus taken by initPlaybackPrepare.
   */
  private int stopPlayback()
  {
    logDebug("Tag: enter AudioTrack stop");

    if (this.audioTrack == null) {
      return -1;
    }
    this.playLock.lock();
    try {
      if (this.audioTrack.getPlayState() == 3) {
        try {
          this.audioTrack.stop();
        } catch (IllegalStateException e) {
          logError(e.toString());
          this.playPriorityPending = true;
          return -1;
        }
        this.audioTrack.flush();
      }
      this.audioTrack.release();

      this.audioTrack = null;
      this.playPriorityPending = true;
    } 
    finally {
      this.playLock.unlock();
    }

    logDebug("Tag: after AudioTrack stop");

    // While recordingActive is still true the capture side needs call mode, so the mode is left as
    // it is.
    if (!recordingActive) {
      setAudioModeForCall(false);
    }
    stopPlaybackPrepare();
    return 0;
  }

  /**
   * Runs on the capture thread. It raises that thread once to priority -12, reads length bytes
   * into recordBytes and copies the whole 960-byte array into recordBuffer from position 0.
   * Returns -2 without a record, -1 on a short read, and otherwise frameCount, the playback
   * backlog; it also returns frameCount when it catches and logs an exception.
   */
  private int readRecord(int length)
  {
    this.recordLock.lock();
    try {
      if (this.audioRecord == null) {
        return -2;
      }
      if (this.recordPriorityPending) {
        try {
          android.os.Process.setThreadPriority(-12);
        } catch (Exception e) {
          logDebug("Set rec thread priority failed: " + e.getMessage());
        }
        this.recordPriorityPending = false;
      }
      // Rewinding first makes each put write the newest chunk from offset 0. Without it, the
      // second put of 960 bytes would overflow the 960-byte buffer.
      this.recordBuffer.rewind();

      int readBytes = this.audioRecord.read(this.recordBytes, 0, length);

      this.recordBuffer.put(this.recordBytes);

      if (readBytes != length) {
        return -1;
      }
    } catch (Exception e) {
      logError("RecordAudio try failed: " + e.getMessage());
    } finally {
      this.recordLock.unlock();
    }

    return this.frameCount;
  }

  /**
   * Runs on the playback thread. It raises that thread once to priority -14, takes 960 bytes from
   * playBuffer, writes length of them to the track, and returns frameCount, the samples written
   * but not yet played. Returns -2 without a track and -1 on a short write.
   */
  private int writePlayback(int length)
  {
    this.playLock.lock();
    try {
      if (this.audioTrack == null) {
        return -2;
      }
      if (this.playPriorityPending) {
        try {
          android.os.Process.setThreadPriority(-14);
        } catch (Exception e) {
          logDebug("Set play thread priority failed: " + e.getMessage());
        }

        this.playPriorityPending = false;
      }
      // get reads playBytes.length (960) bytes from the current position. The rewind after the
      // write returns the position to 0; without it the next get would throw
      // BufferUnderflowException.
      this.playBuffer.get(this.playBytes);
      int written = this.audioTrack.write(this.playBytes, 0, length);
      this.playBuffer.rewind();
      // written counts bytes and samples are 16-bit, so >>1 converts to samples. Example: writing
      // 960 bytes adds 480; if the head moved from 1000 to 1320 since the last call, 320 is
      // subtracted and the backlog grows by 160.
      this.frameCount += written >> 1;
      long headPos = getPlaybackPosition();
      // A position below the previous one restarts lastPosition at 0, so the subtraction never
      // counts a negative advance.
      if (headPos < this.lastPosition)
      {
        this.lastPosition = 0L;
      }
      this.frameCount = ((int)(this.frameCount - (headPos - this.lastPosition)));
      this.lastPosition = headPos;
      if (written != length) {
        return -1;
      }
    } finally {
      this.playLock.unlock();
    }
    return this.frameCount;
  }

  /**
   * Returns -1 without an AudioManager and 0 otherwise, including when nothing changed. While SCO
   * is active it only sets speakerOnFlag and stops SCO, whatever enable is; the SCO-disconnected
   * broadcast then turns the speaker on. Otherwise the SDK level chooses the switching method, and
   * the new route is reported through routeDefault.
   */
  private int setSpeakerphone(boolean enable)
  {
    ensureAudioManager();
    if (this.audioManager == null) {
      logError("SetPlayoutSpeaker Could not change audio routing - no audio manager");
      return -1;
    }
    if (!routeManagerEnabled) {
      logDebug("SetPlayoutSpeaker mEnableAudioRouteManager=false HME_A_routeManager Closed");
      return 0;
    }

    loudspeakerOn = enable;
    Log.i(TAG, "SetPlayoutSpeaker _loudspeakerOn:" + loudspeakerOn);
    int currentRouteState = computeCurrentRoute();
    // Asking for a route that is already in effect returns early, and nothing is notified.
    if ((currentRouteState == 1) && (enable)) {
      Log.i(TAG, "SetPlayoutSpeaker already loudSpeaker now !");
      return 0;
    }
    if (((currentRouteState == 3) || (currentRouteState == 4)) && (!enable)) {
      Log.i(TAG, "SetPlayoutSpeaker already earPiece or headset now !");
      return 0;
    }

    if ((bluetoothInUse) && (scoStarted))
    {
      speakerOnFlag = true;
      enableBluetoothSco(0);
    }
    else {
      // SDK 3 and 4 switch by mode alone: normal mode for the speaker, MODE_IN_CALL for the
      // earpiece.
      int sdk = Integer.parseInt(Build.VERSION.SDK);

      if ((3 == sdk) || (4 == sdk)) {
        if (enable) {
          this.audioManager.setMode(0);
        } else {
          this.audioManager.setMode(2);
        }

      }
      else
      {
        String device = Build.MODEL;
        // Model-name prefixes select a group of devices. On SDK 5 to 7 these set the mode before
        // the speaker when enabling and the speaker before the mode when disabling. The match is
        // also stored in a public static flag.
        isSamsungDevice = (device.contains("SAMSUNG")) || (device.contains("SPH-")) || (device.contains("SGH-")) || (device.contains("GT-"));

        if ((isSamsungDevice) && (5 == sdk || 6 == sdk || 7 == sdk))
        {
          if (enable) {
            this.audioManager.setMode(2);
            this.audioManager.setSpeakerphoneOn(enable);
          } else {
            this.audioManager.setSpeakerphoneOn(enable);
            this.audioManager.setMode(0);
          }
          
        } else if (sdk >= 14) {
          // From SDK 14, communication mode is set again while both directions are running, except
          // on special models.
          if ((inCall) && (recordingActive)) {
            if (!isSpecialModelDevice()) {
              this.audioManager.setMode(3);
            }
          }

          this.audioManager.setSpeakerphoneOn(enable);
        } else {
        this.audioManager.setSpeakerphoneOn(enable);
        }
      }
      updateRouteState(this.routeDefault);
    }
    return 0;
  }

  /**
   * Later checks override earlier ones. The route starts at 3 (earpiece); a wired headset gives 4,
   * active SCO that the receivers marked in use gives 2, and the speakerphone gives 1. For
   * example, a wired headset with the speakerphone on returns 1. Returns -1 without an
   * AudioManager.
   */
  private int computeCurrentRoute()
  {
    ensureAudioManager();
    if (this.audioManager == null) {
      return -1;
    }

    boolean isWiredOn = this.audioManager.isWiredHeadsetOn();
    boolean isBtScoOn = false;
    try {
      isBtScoOn = this.audioManager.isBluetoothScoOn();
    } catch (Exception e) {
      logDebug(e.getMessage());
    }
    boolean isLoudpeakerOn = this.audioManager.isSpeakerphoneOn();
    int currentRoute = 3;

    if (isWiredOn)
    {
      currentRoute = 4;
    }

    if ((isBtScoOn) && (bluetoothInUse) && (bluetoothEnabled)) {
      currentRoute = 2;
    }

    if (isLoudpeakerOn) {
      currentRoute = 1;
    }

    return currentRoute;
  }

  /**
   * Returns 3 for a wired and a Bluetooth headset together, 1 for wired only, 2 for Bluetooth
   * only, 0 for neither, and -1 without an AudioManager.
   */
  private int getConnectedDeviceType()
  {
    ensureAudioManager();
    if (this.audioManager == null) {
      return -1;
    }

    boolean isWiredOn = this.audioManager.isWiredHeadsetOn();
    boolean isBlueOn = isBluetoothHeadsetConnected();
    if ((isWiredOn) && (isBlueOn))
      return 3;
    if (isWiredOn)
      return 1;
    if (isBlueOn) {
      return 2;
    }
    return 0;
  }

  /**
   * Switches to MODE_IN_COMMUNICATION for a call and to MODE_NORMAL afterwards, except on special
   * models. It then resets the track volume through restoreVolume when a track exists. Nothing
   * happens while the route manager is disabled.
   */
  private void setAudioModeForCall(boolean isCall)
  {
    ensureAudioManager();
    if (this.audioManager == null) {
      logError("Could not set audio mode - no audio manager");
      return;
    }

    Log.i(TAG, "SetAudioMode startCall:" + isCall + ", mEnableAudioRouteManager:" + routeManagerEnabled);
    if (!routeManagerEnabled) {
      return;
    }
    if (!isSpecialModelDevice()) {
      if (isCall)
        this.audioManager.setMode(3);
      else {
        this.audioManager.setMode(0);
      }
    }
    if (this.audioTrack != null) {
      restoreVolume(40);
    }
    logError("other device set mode and volume ");
  }

  /**
   * Called from createAudioTrack after its AudioManager check, since this method uses the manager
   * without checking it. When music is playing, it requests transient focus on the music stream
   * (3, AUDIOFOCUS_GAIN_TRANSIENT 2) and sets musicPaused so stopPlaybackPrepare gives the focus
   * back. With a connected headset it turns SCO on and blocks the caller for 200 ms.
   */
  private void initPlaybackPrepare()
  {
    Log.i(TAG, "===>InitPlaybackPrepare mEnableAudioRouteManager:" + routeManagerEnabled);

    ensureAudioManager();

    boolean musicActive = this.audioManager.isMusicActive();

    if ((musicActive) && (audioModeEnabled) && (routeManagerEnabled))
    {
      this.musicPaused = true;
      // requestAudioFocus returns 0, AUDIOFOCUS_REQUEST_FAILED, on failure. musicPaused is set
      // either way, so focus is abandoned later regardless.
      if (this.audioManager.requestAudioFocus(null, 3, 2) == 0) {
        logError(" Rsequest AudioFocus failed!");
      }
    }

    if ((isBluetoothHeadsetConnected()) && (routeManagerEnabled))
    {
      this.audioManager.setBluetoothScoOn(true);
      Log.i(TAG, "===>InitPlaybackPrepare setBluetoothScoOn:true");
      try
      {
        Thread.sleep(200L);
      }
      catch (InterruptedException e) {
        logDebug("thread sleep exception:" + e.getMessage());
      }
    }
  }

  /**
   * Starts SCO for a connected headset and marks the call active. The inCall flag set here is what
   * startRecording and stopRecording check before changing the mode.
   */
  private void prepareStartPlayback()
  {
    Log.i(TAG, "===>StartPlaybackPrepare mEnableAudioRouteManager:" + routeManagerEnabled);
    if ((isBluetoothHeadsetConnected()) && (routeManagerEnabled)) {
      this.audioManager.startBluetoothSco();
      scoStarted = true;
      Log.i(TAG, "===>StartPlaybackPrepare startBluetoothSco");
    }
    inCall = true;
  }

  /**
   * Undoes prepareStartPlayback. It stops SCO, calling stopBluetoothSco only when
   * audioModeEnabled, clears inCall, and releases focus if initPlaybackPrepare took it.
   */
  private void stopPlaybackPrepare()
  {
    Log.i(TAG, "===>StartPlaybackPrepare mEnableAudioRouteManager:" + routeManagerEnabled);
    if ((isBluetoothHeadsetConnected()) && (routeManagerEnabled))
    {
      if (audioModeEnabled) {
        this.audioManager.stopBluetoothSco();
      }
      this.audioManager.setBluetoothScoOn(false);
      scoStarted = false;
      Log.i(TAG, "===>StopPlaybackPrepare stopBluetoothSco ; setBluetoothScoOn:false");
    }

    inCall = false;

    if ((this.musicPaused) && (routeManagerEnabled))
    {
      // Below SDK 14, focus is abandoned, requested and abandoned again; one model requests and
      // then abandons; every other device just abandons. Clearing musicPaused releases focus only
      // once per session.
      if (sdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        this.audioManager.abandonAudioFocus(null);
        this.audioManager.requestAudioFocus(null, 3, 2);
        this.audioManager.abandonAudioFocus(null);
      } else if (Build.MODEL.contains("MI-ONE")) {
        this.audioManager.requestAudioFocus(null, 3, 2);
        this.audioManager.abandonAudioFocus(null);
      } else {
        this.audioManager.abandonAudioFocus(null);
      }
      this.musicPaused = false;
      return;
    }
    Log.i(TAG, "StartPlaybackPrepare _musicPause:" + this.musicPaused + ", mEnableAudioRouteManager:" + routeManagerEnabled);
  }

  /**
   * These change recordingActive without touching the record object. That decides whether
   * startPlayback and stopPlayback switch the mode.
   */
  private void clearRecordingActive()
  {
    recordingActive = false;
  }

  private void markRecordingActive()
  {
    recordingActive = true;
  }

  /**
   * Maps a level of 0..255 onto the voice stream's range; for example, level 128 with a maximum of
   * 7 gives 7*128/255 = 3. Returns 0 on success. Returns -1 for a level outside 0..255, a zero
   * maximum, no AudioManager, or SDK 15 builds whose incremental version contains "2.3.30", which
   * leave the volume unchanged.
   */
  private int setPlayoutVolume(int level)
  {
    int sdk = Integer.parseInt(Build.VERSION.SDK);
    logError("enter SetPlayoutVolume" + level);
    int success = -1;
    if ((level <= this.volumeLevelMax) && (level >= 0)) {
      ensureAudioManager();

      if ((!Build.VERSION.INCREMENTAL.contains("2.3.30")) || (sdk != 15))
      {
        if (this.audioManager != null) {
          int leve = this.audioManager.getStreamMaxVolume(0);
          logError("leve getStreamMaxVolume" + leve);
          if (leve == 0) {
            return -1;
          }
          int iDestLevelStream = leve * level / this.volumeLevelMax;
          this.audioManager.setStreamVolume(0, iDestLevelStream, 0);
          logError("iDestLevelStream" + iDestLevelStream);
          success = 0;
        }
      }

      logError("leave SetPlayoutVolume" + success);
    }
    return success;
  }

  /**
   * Master switch for Bluetooth handling; most Bluetooth paths in this class return early while it
   * is false.
   */
  private int setBluetoothStatus(boolean enable)
  {
    bluetoothEnabled = enable;
    logDebug("====>SetBlueToothStatus : " + bluetoothEnabled);
    return 0;
  }

  private int getBluetoothConnectedFlag()
  {
    if (isBluetoothHeadsetConnected()) {
      return 1;
    }

    return 0;
  }

  /**
   * Stores and returns the running SDK level. Other methods read the static sdkVersion, which
   * stays 0 until this method, initBluetooth or createAudioTrack sets it.
   */
  private int readSdkVersion()
  {
    sdkVersion = Build.VERSION.SDK_INT;
    return sdkVersion;
  }

  private int getLastSdkVersion()
  {
    return this.lastSdkVersion;
  }

  private void setRouteManagerEnabled(boolean enable)
  {
    logDebug("SetEnableAudioRouteManager=" + enable);
    routeManagerEnabled = enable;
  }

  private int getDefaultStatus()
  {
    return 0;
  }

  private int getHdmiCardCount()
  {
    return this.hdmiCardCount;
  }

  /**
   * Reads the parameter "STB_AUDIO_HDMI", expected as two integers separated by ';'. For "1;3" it
   * forwards 3 to setStbDevice and returns 1. Returns -1 when there is no ';' or either part fails
   * to parse, and 1 when there is no AudioManager.
   */
  public int getHdmiCardState() {
    String hdmi = null;
    int devid = -1;
    int ret = -1;

    ensureAudioManager();
    if (this.audioManager == null) {
      return 1;
    }

    hdmi = this.audioManager.getParameters("STB_AUDIO_HDMI");
    logDebug("===>getParameters :" + hdmi);
    if (hdmi.contains(";")) {
      String[] hdmis = hdmi.split(";");
      try {
        ret = Integer.parseInt(hdmis[0]);
        devid = Integer.parseInt(hdmis[1]);
        setStbDevice(devid);
      } catch (Exception e) {
        logError("===>HDMIcard IS error in parseInt!!!!!!!!!!!! ");
        return -1;
      }
    } else {
      logError("===>HDMIcard IS error; not contain ;!!!!!!!!!!!! ");
      return -1;
    }
    return ret;
  }

  /**
   * Returns false unless isBluetoothAvailable gives 1. From SDK 14 it asks the adapter for the
   * HEADSET profile (1), treats STATE_CONNECTED (2) as connected and caches the answer in
   * bluetoothConnected. Below that, A2DP being on counts as connected; otherwise it returns the
   * cached flag that the broadcasts set. While sdkVersion is still 0 the older path is taken.
   */
  public boolean isBluetoothHeadsetConnected()
  {
    if ((isBluetoothAvailable() != 1) || (!bluetoothEnabled)) {
      return false;
    }
    if (sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    {
      try {
        if (this.bluetoothAdapter.getProfileConnectionState(1) == 2) {
          setBluetoothConnected(true);

          logDebug("BlueTooth Headset is connected!");
          return true;
        }

        setBluetoothConnected(false);
        logDebug("BlueTooth Headset is disConnected!");
        return false;
      } catch (Exception e) {
        Log.i(TAG, "====>isBluetoothConnected getProfileConnectionState fail.");
      } 

      return false;
    }
    ensureAudioManager();
    if (this.audioManager != null) {
      boolean isBtA2dpOn = this.audioManager.isBluetoothA2dpOn();
      if (isBtA2dpOn) {
        setBluetoothConnected(true);
        return true;
      }
    }
    return bluetoothConnected;
  }

  /**
   * Sends "direct-mode=1" for mode 1 and "direct-mode=0" for any other mode. Nothing is sent while
   * the route manager is disabled.
   */
  public void setAudioDirectMode(int mode)
  {
    ensureAudioManager();
    if (this.audioManager == null) {
      return;
    }
    Log.i(TAG, "setAudioDirectModeOn mode:" + mode + ", mEnableAudioRouteManager:" + routeManagerEnabled);
    if (!routeManagerEnabled) {
      return;
    }

    if (mode == 1)
      this.audioManager.setParameters("direct-mode=1");
    else
      this.audioManager.setParameters("direct-mode=0");
  }

  /**
   * The flag also feeds isSpecialModelDevice, so enabling USB input stops the mode switches made
   * elsewhere.
   */
  public void setUsbInputEnabled(int enable)
  {
    if (enable == 1) {
      usbInputEnabled = true;
    }
    else
    {
      usbInputEnabled = false;
    }
  }

  /**
   * Does not call ensureAudioManager, so an earlier call must already have obtained the
   * AudioManager.
   */
  public void setInputDevice(int inputDevice)
  {
    String setting = null;
    if (inputDevice == defaultInputSetting) {
      setting = "audio.usb.input.setting=-1";
    }
    else {
      setting = "audio.usb.input.setting=" + inputDevice;
    }
    logDebug("===>setInputDev :" + setting);
    this.audioManager.setParameters(setting);
  }

  /**
   * These methods forward to whichever bridge getAudioDeviceImpl returns, so deviceType must be 0
   * or 1 before any of them is called.
   */
  public void setStbDevice(int deviceID)
  {
    getAudioDeviceImpl().setSTBDev(deviceID);
  }

  private static void setAndroidContext(Context context, String udid)
  {
    getAudioDeviceImpl().setAndroidObjects(context, udid);
  }

  public void setVisionInfo(String deviceInfo, int sdkVersion, String model, String arch)
  {
    getAudioDeviceImpl().setVision(deviceInfo, sdkVersion, model, arch);
  }

  public static int getDeviceType()
  {
    return deviceType;
  }

  public static void setDeviceType(int type)
  {
    deviceType = type;
  }

  /**
   * Creates at most one bridge per type and reuses it afterwards; types other than 0 and 1 return
   * null.
   */
  public static AudioDeviceBridge getAudioDeviceImpl()
  {
    AudioDeviceBridge audioDeviceImpl = null;

    if (getDeviceType() == 0) {
      if (audioDeviceImpls[0] == null)
        audioDeviceImpls[0] = new JNIAudioDeviceRtcImpl();
      audioDeviceImpl = audioDeviceImpls[0];
    }
    if (getDeviceType() == 1) {
      if (audioDeviceImpls[1] == null)
        audioDeviceImpls[1] = new JNIAudioDeviceMeetingImpl();
      audioDeviceImpl = audioDeviceImpls[1];
    }

    return audioDeviceImpl;
  }

  /**
   * Registers stateReceiver, not this object, for SCO, headset plug, Bluetooth headset, adapter
   * and volume broadcasts, and does nothing while context is null. unregisterReceiver must be
   * paired with it, because Context.unregisterReceiver throws IllegalArgumentException for a
   * receiver that was never registered.
   */
  public void registerReceiver() {
    Log.i(TAG, "begin RegBroadcastReceiver");
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("android.media.SCO_AUDIO_STATE_CHANGED");
    intentFilter.addAction("android.intent.action.HEADSET_PLUG");
    intentFilter.addAction("android.bluetooth.headset.action.STATE_CHANGED");
    intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
    intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
    intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
    if (this.context != null)
      this.context.registerReceiver(this.stateReceiver, intentFilter);
  }

  public void unregisterReceiver()
  {
    Log.i(TAG, "UnRegBroadcastReceiver!");
    if (this.context != null)
      this.context.unregisterReceiver(this.stateReceiver);
  }

  /**
   * The first argument is an event code (a STATE_* value or a stateVolume* value); the second is
   * its payload, which is a route, a volume level or 0.
   */
  public void notifyState(int volumeState, int state)
  {
    getAudioDeviceImpl().Notify(volumeState, state);
  }

  // Notifies the native side about route changes caused by the given event.
  private void updateRouteState(int state)
  {
    // Headset out, which acts only after a plug set headsetState, sends event 6, blocks 500 ms and
    // reports a changed route. Headset in sends 5, blocks 500 ms and always reports the route.
    // Bluetooth off sends 2 plus a changed route; Bluetooth on sends only 1; routeDefault always
    // reports the route. The in-use, SCO-start and unused events report the route only when it
    // changed.
    if ((state == this.routeHeadsetOut) && (headsetState == 1))
    {
      currentVolumeState = STATE_SCO;
      notifyState(currentVolumeState, 0);
      try {
        Thread.sleep(500L);
      } catch (InterruptedException e) {
        logDebug(e.getMessage());
      }
      int curRoute = computeCurrentRoute();
      if (curRoute != currentRoute) {
        currentVolumeState = STATE_ROUTE;
        notifyState(currentVolumeState, curRoute);
        currentRoute = curRoute;
      }
      // Clearing headsetState makes a repeated unplug broadcast return early in both receivers.
      headsetState = 0;
    } else if (state == this.routeHeadsetIn) {
      currentVolumeState = STATE_PLAYBACK;
      notifyState(currentVolumeState, 0);
      try {
        Thread.sleep(500L);
      } catch (InterruptedException e) {
        logDebug(e.getMessage());
      }
      currentRoute = computeCurrentRoute();
      currentVolumeState = STATE_ROUTE;
      notifyState(currentVolumeState, currentRoute);
    }
    else if (state == this.routeBtOff) {
      currentVolumeState = stateVolumeSet;
      notifyState(currentVolumeState, 0);
      int curRoute = computeCurrentRoute();
      if (currentRoute != curRoute) {
        currentVolumeState = STATE_ROUTE;
        notifyState(currentVolumeState, curRoute);
      }
      currentRoute = curRoute;
    } else if (state == this.routeBtOn) {
      currentVolumeState = stateVolumeInit;
      notifyState(currentVolumeState, 0);
    } else if (state == this.routeDefault) {
      currentRoute = computeCurrentRoute();
      currentVolumeState = STATE_ROUTE;
      notifyState(currentVolumeState, currentRoute);
    } else if (state == this.routeBtInUse) {
      int curRoute = computeCurrentRoute();
      if (currentRoute != curRoute) {
        currentVolumeState = STATE_ROUTE;
        notifyState(currentVolumeState, curRoute);
      }
      currentRoute = curRoute;
    } else if (state == this.routeScoStart) {
      int curRoute = computeCurrentRoute();
      if (currentRoute != curRoute) {
        currentVolumeState = STATE_ROUTE;
        notifyState(currentVolumeState, curRoute);
      }
      currentRoute = curRoute;
    } else if (state == this.routeBtUnused) {
      int curRoute = computeCurrentRoute();
      if (currentRoute != curRoute) {
        currentVolumeState = STATE_ROUTE;
        notifyState(currentVolumeState, curRoute);
      }
      currentRoute = curRoute;
    }
  }

  private void logDebug(String msg)
  {
    Log.d(TAG, msg);
  }

  private void logError(String msg) {
    Log.e(TAG, msg);
  }

  /**
   * Builds a 16-bit mono track (channel 4 CHANNEL_OUT_MONO, format 2 ENCODING_PCM_16BIT, mode 1
   * MODE_STREAM) on the voice-call stream 0, or on the music stream 3 for one device on SDK 13.
   * Returns the minimum buffer size on success, -2 without an AudioManager, -3 when construction
   * throws, and -4 when the track is not STATE_INITIALIZED (1).
   */
  private int createAudioTrack(int sampleHz)
  {
    int playbufSize = 0;
    int bufSize = 0;
    int runningDeviceSDK = 0;
    int channelConfig = 4;
    int audioFormat = 2;
    String deviceName = null;
    ensureAudioManager();
    if (this.audioManager == null) {
      return -2;
    }
    runningDeviceSDK = Integer.parseInt(Build.VERSION.SDK);
    sdkVersion = runningDeviceSDK;
    initPlaybackPrepare();
    playbufSize = AudioTrack.getMinBufferSize(sampleHz, channelConfig, audioFormat);
    logDebug("min play buf size is " + playbufSize);
    deviceName = Build.DEVICE;
    // Three listed device names get three times the minimum buffer. All other devices get the
    // fixed defaultBufferSize whatever the sample rate; at 16000 Hz those 17640 bytes are 8820
    // samples, about 551 ms.
    if ((deviceName.contains("k3v2oem1")) || (deviceName.contains("umts_milestone2")) || (deviceName.contains("hwu8860")))
    {
      bufSize = playbufSize *3;
      logError("=================DEVICE is :" + deviceName);
    } else {
    	bufSize=defaultBufferSize;
    }
    // The counters restart with each track because a new track's head starts at 0. Leftover values
    // would make the first writePlayback subtract a stale position.
    this.frameCount = 0;
    this.lastHeadPosition = 0L;
    this.playbackWrapCount = 0L;
    this.lastPosition = 0L;
    // An existing track is stopped and released first. If that throws, the error is logged and the
    // new track is still created over it.
    if (this.audioTrack != null) {
      try {
        this.audioTrack.stop();
        this.audioTrack.release();
        this.audioTrack = null;
      } catch (Exception e) {
        logError(e.toString());
      }
    }
    try {
      if (13 == runningDeviceSDK && Build.DEVICE.contains("hws7300u"))
      {
        this.audioTrack = new AudioTrack(3, sampleHz, channelConfig, audioFormat, bufSize, 1);
      }
      else {
        this.audioTrack = new AudioTrack(0, sampleHz, channelConfig, audioFormat, bufSize, 1);
      }

    }
    catch (Exception e) {
      logDebug(e.getMessage());
      return -3;
    }

    logDebug("Tag: after AudioTrack create");

    if (this.audioTrack.getState() != 1) {
      logError(" AudioTrack state is not ready to be used !");
      return -4;
    }

    return playbufSize;
  }

  /**
   * Builds a 16-bit mono recorder (channel 16 CHANNEL_IN_MONO). Returns the minimum buffer size,
   * -2 when construction throws, and -3 when the recorder is not STATE_INITIALIZED.
   */
  private int createAudioRecord(int audioSource, int sampleHz)
  {
    int recbufSize = 0;
    int bufSize = 0;
    int channelConfig = 16;
    int audioFormat = 2;
    String deviceName = null;

    recbufSize = AudioRecord.getMinBufferSize(sampleHz, channelConfig, audioFormat);
    logDebug("min rec buf size is " + recbufSize);

    deviceName = Build.DEVICE;
    if (deviceName.contains("k3v2oem1")) {
      bufSize = recbufSize * 4;
      logError("=================DEVICE is FrontPro       :" + deviceName);
    } else {
      bufSize = recbufSize * 3;
    }
    // The number of samples in 25 ms; for example, 16000 Hz gives 16000*5/200 = 400.
    this.recordChunkSize = (sampleHz * 5 / 200);
    if (this.audioRecord != null) {
      try {
        this.audioRecord.release();
        this.audioRecord = null;
      } catch (Exception e) {
        logDebug(e.getMessage());
      }
    }
    try {
      // From HONEYCOMB (API 11) the source is VOICE_COMMUNICATION (7) and the audioSource argument
      // is ignored. sdkVersion must already be set; while it is 0, the argument is used.
      if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB)
        this.audioRecord = new AudioRecord(7, sampleHz, channelConfig, audioFormat, bufSize);
      else {
        this.audioRecord = new AudioRecord(audioSource, sampleHz, channelConfig, audioFormat, bufSize);
      }
    }
    catch (Exception e) {
      logDebug(e.getMessage());
      return -2;
    }

    logDebug("Tag: after audioRecord create");

    if (this.audioRecord.getState() != 1) {
      logError(" AudioRecord state is not ready to be used !");
      return -3;
    }

    return recbufSize;
  }

  // Extends the 32-bit playback head position across wrap-arounds.
  private long getPlaybackPosition()
  {
    // getPlaybackHeadPosition returns a signed int, and masking with 2^32-1 treats it as unsigned.
    // Example: after 4294967290, a read of 5 is smaller, so the wrap count becomes 1 and 5 + 2^32
    // = 4294967301 is returned. Only one wrap can be detected between two calls.
    long headPos = this.audioTrack.getPlaybackHeadPosition();
    headPos &= 4294967295L;
    if (this.lastHeadPosition > headPos) {
      this.playbackWrapCount += 1L;
    }
    this.lastHeadPosition = headPos;
    headPos += (this.playbackWrapCount << 32);
    return headPos;
  }

  /**
   * Obtains the AudioManager from context the first time it is needed. While context is null the
   * field stays null and callers take their no-manager path.
   */
  private void ensureAudioManager() {
    if (this.audioManager == null)
      if (this.context != null) {
        this.audioManager = ((AudioManager)this.context.getSystemService("audio"));
      }
  }

  /**
   * Handles the same intents as stateReceiver, but through direct field access. state starts as
   * routeState (10), which updateRouteState ignores, and each recognised intent replaces it with a
   * route event. It returns early without an AudioManager, without an action, with the route
   * manager off, or when any handler throws.
   */
  @Override
  public void onReceive(Context context, Intent intent)
  {
    Log.i(TAG, "into BroadcastReceiverTE!");
    int state = this.routeState;
    String action = intent.getAction();
    if ((this.audioManager == null) && (context != null)) {
      this.audioManager = ((AudioManager)context.getSystemService("audio"));
    }
    if (this.audioManager == null) {
      logError("Could not  Receiver BroadcastReceiver - no audio manager");
      return;
    }
    if (action == null) {
      return;
    }
    if (!routeManagerEnabled) {
      Log.i(TAG, "TEMobile mEnableAudioRouteManager=false HME_A_routeManager Closed!");
      return;
    }
    if ((action.equals("android.media.SCO_AUDIO_STATE_CHANGED")) && (bluetoothEnabled)) {
      try {
        // SCO_AUDIO_STATE 0 is SCO_AUDIO_STATE_DISCONNECTED. Any other value counts as in use only
        // if the adapter is available; otherwise SCO is stopped.
        if (intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", -1) == 0) {
          state = this.routeBtUnused;
          bluetoothInUse = false;
          if (scoStarted) {
            enableBluetoothSco(0);
          }
          Log.i(TAG, "BroadcastReceiver BlueTooth is Unuse 1");
          // Here a speaker request deferred by setSpeakerphone is carried out once SCO is down.
          // The event becomes routeDefault, so the new route is always reported.
          if (speakerOnFlag) {
            if ((sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) && (inCall) && (recordingActive) && (!isSpecialModelDevice())) {
              this.audioManager.setMode(3);
            }
            this.audioManager.setSpeakerphoneOn(true);
            state = this.routeDefault;
            speakerOnFlag = false;
          }
        } else if (1 == isBluetoothAvailable()) {
          bluetoothInUse = true;
          bluetoothConnected = true;
          state = this.routeBtInUse;
          Log.i(TAG, "BroadcastReceiver BlueTooth is Inuse");
        } else {
          state = this.routeBtUnused;
          bluetoothInUse = false;
          enableBluetoothSco(0);
          Log.i(TAG, "BroadcastReceiver BlueTooth is Unuse 2");
        }
      } catch (Exception e) {
        return;
      }
    } else if ((action.equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) && (bluetoothEnabled)) {
      try {
        // Profile state 2 is STATE_CONNECTED and 0 is STATE_DISCONNECTED; other states change
        // nothing. On connect during a call, SCO is stopped first, and BluetoothDelayThread
        // restarts it after its delay instead of blocking the receiver.
        int extraData = intent.getIntExtra("android.bluetooth.profile.extra.STATE", btDefaultState);
        if (extraData == 2) {
          bluetoothConnected = true;
          enableBluetoothSco(0);
          if ((1 == isBluetoothAvailable()) && (inCall)) {
            if ((sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) && (!isSpecialModelDevice())) {
              this.audioManager.setMode(3);
            }
            new BluetoothDelayThread().start();
          }
          state = this.routeBtOn;
          Log.i(TAG, "BroadcastReceiver OS 3.0 BlueTooth is connected");
        } else if (extraData == 0) {
          if ((1 == isBluetoothAvailable()) || (scoStarted)) {
            enableBluetoothSco(0);
          }
          bluetoothConnected = false;
          bluetoothInUse = false;
          state = this.routeBtOff;
          Log.i(TAG, "BroadcastReceiver OS 3.0 BlueTooth is disconnected");
        }
      } catch (Exception e) {
        return;
      }
    } else if ((action.equals(BT_HEADSET_STATE_ACTION)) && (bluetoothEnabled)) {
      try {
        int extraData = intent.getIntExtra(BT_HEADSET_STATE_EXTRA, btDefaultState);
        // For the older headset broadcast, a connect during a call turns the speaker off, blocks
        // 500 ms and starts SCO on the receiving thread.
        if (extraData == btStateOn) {
          bluetoothConnected = true;
          enableBluetoothSco(0);
          if ((1 == isBluetoothAvailable()) && (inCall)) {
            if ((sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) && (!isSpecialModelDevice())) {
              this.audioManager.setMode(3);
            }
            this.audioManager.setSpeakerphoneOn(false);
            try {
              Thread.sleep(500L);
            } catch (InterruptedException e) {
              logDebug(e.getMessage());
            }
            enableBluetoothSco(1);
          }
          state = this.routeBtOn;
          Log.i(TAG, "BroadcastReceiver BlueTooth is connected");
        } else if (extraData == btDefaultState) {
          if ((1 == isBluetoothAvailable()) || (scoStarted)) {
            enableBluetoothSco(0);
          }
          bluetoothConnected = false;
          bluetoothInUse = false;
          state = this.routeBtOff;
          Log.i(TAG, "BroadcastReceiver BlueTooth is Disconnected ");
        }
      } catch (Exception e) {
        return;
      }
    } else if (action.equals("android.intent.action.HEADSET_PLUG")) {
      try {
        // A plug-in during a call stops SCO, after a 500 ms wait below SDK 14. The speaker is
        // switched off in every plug-in case.
        if (intent.getIntExtra("state", 0) == 1) {
          headsetState = 1;
          if ((sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) && (!isSpecialModelDevice()) && (inCall) && (recordingActive)) {
            this.audioManager.setMode(3);
          }
          if ((inCall) && (bluetoothEnabled) && (1 == isBluetoothAvailable())) {
            if (sdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
              try {
                Thread.sleep(500L);
              } catch (InterruptedException e) {
                logDebug(e.getMessage());
              }
            }
            enableBluetoothSco(0);
          }
          this.audioManager.setSpeakerphoneOn(false);
          headsetPlugged = true;
          state = this.routeHeadsetIn;
          Log.i(TAG, "BroadcastReceiver headset plugged in!");
        } else {
          // An unplug after a plug restarts SCO, after 500 ms, when a Bluetooth headset is still
          // known to be connected.
          if (headsetState == 0) {
            return;
          }
          if ((bluetoothConnected) && (bluetoothEnabled)) {
            try {
              Thread.sleep(500L);
            } catch (InterruptedException e) {
              logDebug(e.getMessage());
            }
            enableBluetoothSco(1);
          }
          headsetPlugged = false;
          state = this.routeHeadsetOut;
          Log.i(TAG, "BroadcastReceiver headset plugged out!");
        }
      } catch (Exception e) {
        return;
      }
    }
    // Without audioModeEnabled no event is sent; only a plug-in still refreshes the cached
    // currentRoute.
    if (audioModeEnabled) {
      updateRouteState(state);
    } else if (state == this.routeHeadsetIn) {
      currentRoute = computeCurrentRoute();
    }
  }

  /**
   * Static accessors used by stateReceiver and BluetoothDelayThread. Several return a route event
   * whose value differs from their name: getStateRecord gives routeBtInUse, getStateBtConnect
   * gives routeBtOff, and getStateBtPlug gives routeBtOn.
   */
  public static int getStateRecord(AudioDeviceAndroid audioDeviceAndroid)
  {
    return audioDeviceAndroid.routeBtInUse;
  }

  public static int getRouteDefaultOf(AudioDeviceAndroid audioDeviceAndroid)
  {
    return audioDeviceAndroid.routeDefault;
  }

  public static int getStateHeadsetPlugOf(AudioDeviceAndroid audioDeviceAndroid)
  {
    return audioDeviceAndroid.routeHeadsetIn;
  }

  public static int getStateHeadsetUnplugOf(AudioDeviceAndroid audioDeviceAndroid) {
    return audioDeviceAndroid.routeHeadsetOut;
  }

  public static int getStateBtConnect(AudioDeviceAndroid audioDeviceAndroid) {
    return audioDeviceAndroid.routeBtOff;
  }

  public static int getStateBtPlug(AudioDeviceAndroid audioDeviceAndroid) {
    return audioDeviceAndroid.routeBtOn;
  }

  public static int setCurrentRoute(int route) {
    currentRoute = route;
    return route;
  }

  public static void reportError(AudioDeviceAndroid audioDeviceAndroid, String msg) {
    audioDeviceAndroid.logError(msg);
  }

  public static boolean isScoStarted() {
    return scoStarted;
  }

  public static boolean isRecordingActive() {
    return recordingActive;
  }

  public static boolean isInCall() {
    return inCall;
  }

  public static boolean isSpeakerOnFlag() {
    return speakerOnFlag;
  }

  public static boolean setSpeakerOnFlag(boolean flag) {
    speakerOnFlag = flag;
    return flag;
  }

  /**
   * Returns the cached bluetoothConnected flag, not the adapter check; getBluetoothStatusOf
   * returns isBluetoothAvailable's result instead.
   */
  public static boolean isBluetoothAvailable2() {
    return bluetoothConnected;
  }

  public static boolean setBluetoothAvailable(boolean state) {
    bluetoothConnected = state;
    return state;
  }

  public static boolean isLoudspeakerOn() {
    return loudspeakerOn;
  }

  public static int getHeadsetState() {
    return headsetState;
  }

  public static int setHeadsetState(int state) {
    headsetState = state;
    return state;
  }

  public static boolean setHeadsetPluggedFlag(boolean state) {
    headsetPlugged = state;
    return state;
  }

  /**
   * Lets stateReceiver store the AudioManager it obtains from the broadcast context when none is
   * held yet.
   */
  public static AudioManager getAudioManagerOf(AudioDeviceAndroid audioDeviceAndroid) {
    return audioDeviceAndroid.audioManager;
  }

  public static AudioManager setAudioManagerOf(AudioDeviceAndroid audioDeviceAndroid, AudioManager audioManager)
  {
    audioDeviceAndroid.audioManager = audioManager;
    return audioManager;
  }

  public static boolean isRouteManagerEnabled() {
    return routeManagerEnabled;
  }

  /**
   * isAudioModeEnabled and isAudioModeOn both read audioModeEnabled.
   */
  public static boolean isAudioModeEnabled() {
    return audioModeEnabled;
  }

  public static boolean isAudioModeOn() {
    return audioModeEnabled;
  }

  public static int getSdkVersion() {
    return sdkVersion;
  }

  public static boolean isBluetoothEnabled() {
    return bluetoothEnabled;
  }

  public static boolean setBluetoothInUse(boolean flag) {
    bluetoothInUse = flag;
    return flag;
  }

  public static int getStateUnused(AudioDeviceAndroid audioDeviceAndroid) {
    return audioDeviceAndroid.routeBtUnused;
  }

  public static boolean setBluetoothToSpeaker(boolean flag) {
    bluetoothToSpeaker = flag;
    return flag;
  }

  public static void logDebugOf(AudioDeviceAndroid audioDeviceAndroid, String msg) {
    audioDeviceAndroid.logDebug(msg);
  }

  public static boolean isSpecialModelOf(AudioDeviceAndroid audioDeviceAndroid) {
    return audioDeviceAndroid.isSpecialModelDevice();
  }

  /**
   * Runs updateRouteState, not notifyState, so its argument is a route event rather than an event
   * code.
   */
  public static void notifyStateOf(AudioDeviceAndroid audioDeviceAndroid, int state) {
    audioDeviceAndroid.updateRouteState(state);
  }

  public static int getCurrentRouteOf(AudioDeviceAndroid audioDeviceAndroid) {
    return audioDeviceAndroid.computeCurrentRoute();
  }

  public static int enableBluetoothOf(AudioDeviceAndroid audioDeviceAndroid, int mode) {
    return audioDeviceAndroid.enableBluetoothSco(mode);
  }

  public static int setPlayoutSpeakerOf(AudioDeviceAndroid audioDeviceAndroid, boolean enable) {
    return audioDeviceAndroid.setSpeakerphone(enable);
  }

  public static String getBtHeadsetStateAction() {
    return BT_HEADSET_STATE_ACTION;
  }

  public static String getBtHeadsetStateExtra() {
    return BT_HEADSET_STATE_EXTRA;
  }

  public static int getBtStateOn() {
    return btStateOn;
  }

  public static int getBtDefaultState() {
    return btDefaultState;
  }

  public static int getVolumeLevelOf(AudioDeviceAndroid audioDeviceAndroid) {
    return audioDeviceAndroid.getVolumeLevel();
  }

  public static int getStateCurrent(AudioDeviceAndroid audioDeviceAndroid) {
    return audioDeviceAndroid.routeState;
  }

  public static int getBluetoothStatusOf(AudioDeviceAndroid audioDeviceAndroid) {
    return audioDeviceAndroid.isBluetoothAvailable();
  }

  /**
   * Starts SCO after a delay, away from the receiver thread. It makes two sleeps of 2000 ms each
   * on SDK above 14, otherwise two of 500 ms, so 4 s or 1 s in total. It then turns the speaker
   * off and calls enableBluetoothSco(1), which still applies all of its gates. An interrupt cuts
   * only the current sleep short.
   */
  public class BluetoothDelayThread extends Thread
  {
    @Override
    public void run()
    {
      try
      {
        if (AudioDeviceAndroid.getSdkVersion() > 14)
          Thread.sleep(2000L);
        else
          Thread.sleep(500L);
      }
      catch (InterruptedException e) {
        AudioDeviceAndroid.logDebugOf(AudioDeviceAndroid.this, e.getMessage());
      }

      try {
        if (AudioDeviceAndroid.getSdkVersion() > 14) {
          Thread.sleep(2000L);
        }
        else
        {
          Thread.sleep(500L);
        }
      }
      catch (InterruptedException e) {
        AudioDeviceAndroid.logDebugOf(AudioDeviceAndroid.this, e.getMessage());
      }

      Log.i(AudioDeviceAndroid.getTag(), "BlueToothThread");
      AudioDeviceAndroid.getAudioManagerOf(AudioDeviceAndroid.this).setSpeakerphoneOn(false);
      AudioDeviceAndroid.enableBluetoothOf(AudioDeviceAndroid.this, 1);
    }
  }

  public static String getTag() {
    return TAG;
  }

  /**
   * The receiver registered by registerReceiver. It first reports voice-stream volume changes as
   * STATE_VOLUME with a 0..255 level, even when the route manager is off. It then handles adapter,
   * headset-profile, older headset, SCO and plug intents much like onReceive, and finally passes
   * the resulting event to updateRouteState when audio mode is on.
   */
  public BroadcastReceiver stateReceiver = new BroadcastReceiver()
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
      Log.i(AudioDeviceAndroid.getTag(), "into BroadcastReceiver!");

      int state = AudioDeviceAndroid.getStateCurrent(AudioDeviceAndroid.this);

      String action = intent.getAction();
      if ((AudioDeviceAndroid.getAudioManagerOf(AudioDeviceAndroid.this) == null) && 
        (context != null)) {
        AudioDeviceAndroid.setAudioManagerOf(AudioDeviceAndroid.this, (AudioManager)context.getSystemService("audio"));
      }

      if (AudioDeviceAndroid.getAudioManagerOf(AudioDeviceAndroid.this) == null) {
        AudioDeviceAndroid.reportError(AudioDeviceAndroid.this, "Could not  Receiver BroadcastReceiver - no audio manager");
        return;
      }

      if (action == null)
        return;
      // Only changes to stream 0, the voice call, are reported. The volume intent matches no later
      // branch, so state stays routeState and the final updateRouteState call does nothing.
      if ((action.equals(AudioDeviceAndroid.getVolumeChangedAction())) && 
        (intent.getIntExtra(AudioDeviceAndroid.getVolumeStreamExtra(), -1) == 0)) {
        try {
          AudioDeviceAndroid.setCurrentVolumeState(AudioDeviceAndroid.getVolumeState());
          int volume = AudioDeviceAndroid.getVolumeLevelOf(AudioDeviceAndroid.this);
          Log.i(AudioDeviceAndroid.getTag(), "BroadcastReceiver VOLUME_CHANGED_ACTION! volume:" + volume);
          AudioDeviceAndroid.this.notifyState(AudioDeviceAndroid.getCurrentVolumeState(), volume);
        }
        catch (Exception e)
        {
          return;
        }
      }

      if (!AudioDeviceAndroid.isRouteManagerEnabled()) {
        Log.i(AudioDeviceAndroid.getTag(), "broadcastReceiver mEnableAudioRouteManager=false HME_A_routeManager Closed!");
        return;
      }

      if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
        if (AudioDeviceAndroid.isBluetoothEnabled())
          try
          {
            int extraData = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1);
            Log.i(AudioDeviceAndroid.getTag(), "BroadcastReceiver BluetoothAdapter.ACTION_STATE_CHANGED");
            // Adapter state 10 is STATE_OFF. SCO is stopped, the Bluetooth flags are cleared, and
            // if the speaker had been requested it is applied again through setSpeakerphone. Other
            // adapter states only log, and state stays routeState.
            if (extraData == 10) {
              Log.i(AudioDeviceAndroid.getTag(), "BroadcastReceiver extraData == BluetoothAdapter.STATE_OFF");
              if (1 == AudioDeviceAndroid.getBluetoothStatusOf(AudioDeviceAndroid.this) || 
                (AudioDeviceAndroid.isScoStarted())) {
                AudioDeviceAndroid.enableBluetoothOf(AudioDeviceAndroid.this, 0);
              }
              AudioDeviceAndroid.setBluetoothAvailable(false);
              AudioDeviceAndroid.setBluetoothInUse(false);
              AudioDeviceAndroid.setBluetoothToSpeaker(false);
              state = AudioDeviceAndroid.getStateBtConnect(AudioDeviceAndroid.this);
              if (AudioDeviceAndroid.isLoudspeakerOn())
                AudioDeviceAndroid.setPlayoutSpeakerOf(AudioDeviceAndroid.this, true);
            }
            else {
              Log.i(AudioDeviceAndroid.getTag(), "BroadcastReceiver extraData == BluetoothAdapter.STATE_ON");
            }
          } catch (Exception e) {
            return;
          }
      } else if (action.equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) {
        if (AudioDeviceAndroid.isBluetoothEnabled())
          try
          {
            int extraData = intent.getIntExtra("android.bluetooth.profile.extra.STATE", AudioDeviceAndroid.getBtDefaultState());
            Log.i(AudioDeviceAndroid.getTag(), "OS3.0 BroadcastReceiver BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED extraData=" + extraData);
            // On connect during a call, it marks bluetoothToSpeaker and leaves the SCO start to
            // BluetoothDelayThread, so the receiver itself does not block.
            if (extraData == 2)
            {
              AudioDeviceAndroid.setBluetoothAvailable(true);
              AudioDeviceAndroid.enableBluetoothOf(AudioDeviceAndroid.this, 0);

              if ((1 == AudioDeviceAndroid.getBluetoothStatusOf(AudioDeviceAndroid.this)) && 
                (AudioDeviceAndroid.isInCall()))
              {
                if (AudioDeviceAndroid.getSdkVersion() >= 14) {
                  if (!AudioDeviceAndroid.isSpecialModelOf(AudioDeviceAndroid.this)) {
                    AudioDeviceAndroid.getAudioManagerOf(AudioDeviceAndroid.this).setMode(3);
                  }
                }

                Log.i(AudioDeviceAndroid.getTag(), "BroadcastReceiver BlueTooth is connected 1 == isBluetoothAvailable() && _isPlaying");
                
                AudioDeviceAndroid.setBluetoothToSpeaker(true);
                new BluetoothDelayThread().start();
              }
              state = AudioDeviceAndroid.getStateBtPlug(AudioDeviceAndroid.this);

              Log.i(AudioDeviceAndroid.getTag(), "BroadcastReceiver OS 3.0 BlueTooth is connected no thread");
            } else if (extraData == 0)
            {
              if ((1 == AudioDeviceAndroid.getBluetoothStatusOf(AudioDeviceAndroid.this)) || 
                (AudioDeviceAndroid.isScoStarted())) {
                AudioDeviceAndroid.enableBluetoothOf(AudioDeviceAndroid.this, 0);
              }
              AudioDeviceAndroid.setBluetoothAvailable(false);
              AudioDeviceAndroid.setBluetoothInUse(false);
              AudioDeviceAndroid.setBluetoothToSpeaker(false);
              state = AudioDeviceAndroid.getStateBtConnect(AudioDeviceAndroid.this);
              Log.i(AudioDeviceAndroid.getTag(), "BroadcastReceiver OS 3.0 BlueTooth is disconnected");
            }
          }
          catch (Exception e) {
            return;
          }
      } else if (action.equals(AudioDeviceAndroid.getBtHeadsetStateAction())) {
        if (AudioDeviceAndroid.isBluetoothEnabled())
          try {
            int extraData = intent.getIntExtra(AudioDeviceAndroid.getBtHeadsetStateExtra(), AudioDeviceAndroid.getBtDefaultState());
            Log.i(AudioDeviceAndroid.getTag(), "OS2.2 BroadcastReceiver BT_STAT_CHANGED extraData=" + extraData);
            // Unlike the profile branch, a connect here blocks the receiver for 500 ms and starts
            // SCO on this thread.
            if (extraData == AudioDeviceAndroid.getBtStateOn())
            {
              AudioDeviceAndroid.setBluetoothAvailable(true);
              AudioDeviceAndroid.enableBluetoothOf(AudioDeviceAndroid.this, 0);

              if ((1 == AudioDeviceAndroid.getBluetoothStatusOf(AudioDeviceAndroid.this)) && 
                (AudioDeviceAndroid.isInCall()))
              {
                if (AudioDeviceAndroid.getSdkVersion() >= 14) {
                  if (!AudioDeviceAndroid.isSpecialModelOf(AudioDeviceAndroid.this)) {
                    AudioDeviceAndroid.getAudioManagerOf(AudioDeviceAndroid.this).setMode(3);
                  }

                }

                AudioDeviceAndroid.getAudioManagerOf(AudioDeviceAndroid.this).setSpeakerphoneOn(false);
                try {
                  Thread.sleep(500L);
                } catch (InterruptedException e) {
                  AudioDeviceAndroid.logDebugOf(AudioDeviceAndroid.this, e.getMessage());
                }

                AudioDeviceAndroid.enableBluetoothOf(AudioDeviceAndroid.this, 1);
              }
              state = AudioDeviceAndroid.getStateBtPlug(AudioDeviceAndroid.this);

              Log.i(AudioDeviceAndroid.getTag(), "BroadcastReceiver BlueTooth is connected");
            } else if (extraData == AudioDeviceAndroid.getBtDefaultState())
            {
              if ((1 == AudioDeviceAndroid.getBluetoothStatusOf(AudioDeviceAndroid.this)) || 
                (AudioDeviceAndroid.isScoStarted())) {
                AudioDeviceAndroid.enableBluetoothOf(AudioDeviceAndroid.this, 0);
              }
              AudioDeviceAndroid.setBluetoothAvailable(false);
              AudioDeviceAndroid.setBluetoothInUse(false);
              state = AudioDeviceAndroid.getStateBtConnect(AudioDeviceAndroid.this);

              Log.i(AudioDeviceAndroid.getTag(), "BroadcastReceiver BlueTooth OS2.2 is Disconnected ");
            }
          } catch (Exception e) {
            return;
          }
      } else if (action.equals("android.media.SCO_AUDIO_STATE_CHANGED")) {
        if (AudioDeviceAndroid.isBluetoothEnabled())
          try {
            int extraData = intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", -1);
            Log.i(AudioDeviceAndroid.getTag(), "BroadcastReceiver AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED bluetooth=" + extraData);
            if (extraData == 0) {
              state = AudioDeviceAndroid.getStateUnused(AudioDeviceAndroid.this);
              AudioDeviceAndroid.setBluetoothInUse(false);
              if (AudioDeviceAndroid.isScoStarted())
              {
                AudioDeviceAndroid.enableBluetoothOf(AudioDeviceAndroid.this, 0);
              }

              Log.i(AudioDeviceAndroid.getTag(), "BroadcastReceiver BlueTooth is Unuse 1 mBluetoothToSpeaker=" + AudioDeviceAndroid.isSpeakerOnFlag());

              // Carries out a speaker request deferred by setSpeakerphone. Here communication mode
              // also requires audio mode to be enabled.
              if (AudioDeviceAndroid.isSpeakerOnFlag())
              {
                Log.i(AudioDeviceAndroid.getTag(), "BroadcastReceiver BlueTooth is Unuse mBluetoothToSpeaker open speaker");

                if (AudioDeviceAndroid.getSdkVersion() >= 14) {
                  if ((AudioDeviceAndroid.isInCall()) && (AudioDeviceAndroid.isAudioModeEnabled()) && (!AudioDeviceAndroid.isSpecialModelOf(AudioDeviceAndroid.this)))
                  {
                    AudioDeviceAndroid.getAudioManagerOf(AudioDeviceAndroid.this).setMode(3);
                  }

                }

                AudioDeviceAndroid.getAudioManagerOf(AudioDeviceAndroid.this).setSpeakerphoneOn(true);
                state = AudioDeviceAndroid.getRouteDefaultOf(AudioDeviceAndroid.this);
                AudioDeviceAndroid.setSpeakerOnFlag(false);
              }
            } else {
              // SCO active with an available adapter marks Bluetooth as in use and connected;
              // otherwise SCO is stopped and the event becomes routeBtUnused.
              if (1 == AudioDeviceAndroid.getBluetoothStatusOf(AudioDeviceAndroid.this)) {
                AudioDeviceAndroid.setBluetoothInUse(true);
                AudioDeviceAndroid.setBluetoothAvailable(true);
                state = AudioDeviceAndroid.getStateRecord(AudioDeviceAndroid.this);
                Log.i(AudioDeviceAndroid.getTag(), "BroadcastReceiver BlueTooth is Inuse");
              } else {
                state = AudioDeviceAndroid.getStateUnused(AudioDeviceAndroid.this);
                AudioDeviceAndroid.setBluetoothInUse(false);
                AudioDeviceAndroid.enableBluetoothOf(AudioDeviceAndroid.this, 0);
                Log.i(AudioDeviceAndroid.getTag(), "BroadcastReceiver BlueTooth is Unuse 2");
              }

            }

          }
          catch (Exception e) {
            return;
          }
      } else if (action.equals("android.intent.action.HEADSET_PLUG")) {
        try {
        	
          if (intent.getIntExtra("state", 0) == 1)
          {
            AudioDeviceAndroid.setHeadsetState(1);

            if (AudioDeviceAndroid.getSdkVersion() >= 14) {
              if (!AudioDeviceAndroid.isSpecialModelOf(AudioDeviceAndroid.this)) {
                if ((AudioDeviceAndroid.isInCall()) && (AudioDeviceAndroid.isAudioModeEnabled())) {
                  AudioDeviceAndroid.getAudioManagerOf(AudioDeviceAndroid.this).setMode(3);
                }

              }

            }

            if ((AudioDeviceAndroid.isInCall()) && (AudioDeviceAndroid.isBluetoothEnabled()))
            {
              if (1 == AudioDeviceAndroid.getBluetoothStatusOf(AudioDeviceAndroid.this)) {
                if (AudioDeviceAndroid.getSdkVersion() < 14) {
                  try {
                    Thread.sleep(500L);
                  } catch (InterruptedException e) {
                    AudioDeviceAndroid.logDebugOf(AudioDeviceAndroid.this, e.getMessage());
                  }
                }

                AudioDeviceAndroid.enableBluetoothOf(AudioDeviceAndroid.this, 0);
              }

            }

            AudioDeviceAndroid.getAudioManagerOf(AudioDeviceAndroid.this).setSpeakerphoneOn(false);
            AudioDeviceAndroid.setHeadsetPluggedFlag(true);
            state = AudioDeviceAndroid.getStateHeadsetPlugOf(AudioDeviceAndroid.this);

            Log.i(AudioDeviceAndroid.getTag(), "BroadcastReceiver headset plugged in!");
          }
          else {
            // An unplug without a preceding plug is dropped before any event is sent.
            if (AudioDeviceAndroid.getHeadsetState() == 0) {
              return;
            }

            if ((AudioDeviceAndroid.isBluetoothAvailable2()) && (AudioDeviceAndroid.isBluetoothEnabled()))
            {
              try {
                Thread.sleep(500L);
              } catch (InterruptedException e) {
                AudioDeviceAndroid.logDebugOf(AudioDeviceAndroid.this, e.getMessage());
              }

              AudioDeviceAndroid.enableBluetoothOf(AudioDeviceAndroid.this, 1);
            }

            AudioDeviceAndroid.setHeadsetPluggedFlag(false);
            state = AudioDeviceAndroid.getStateHeadsetUnplugOf(AudioDeviceAndroid.this);

            Log.i(AudioDeviceAndroid.getTag(), "BroadcastReceiver headset plugged out!");
          }
        }
        catch (Exception e)
        {
          return;
        }

      }

      if (AudioDeviceAndroid.isAudioModeOn()) {
        AudioDeviceAndroid.notifyStateOf(AudioDeviceAndroid.this, state);
      } else if (state == AudioDeviceAndroid.getStateHeadsetPlugOf(AudioDeviceAndroid.this)) {
          AudioDeviceAndroid.setCurrentRoute(AudioDeviceAndroid.getCurrentRouteOf(AudioDeviceAndroid.this));
      }
    }
  };

  /**
   * Passes the context and a fixed class-path string to the bridge, so deviceType must be set
   * first.
   */
  public static void initAndroidContext(Context context) {
    setAndroidContext(context, "com/huawei/AudioDeviceAndroid");
  }

  /**
   * Counts the entries of /sys/devices/system/cpu named "cpu" plus one digit. For example,
   * cpu0..cpu3 plus cpufreq counts 4, and at most 10 entries can match. Returns 1 when the
   * directory cannot be listed or an exception occurs.
   */
  private int countCpus()
  {
    try
    {
      class CpuDirFilter implements FileFilter
      {
        @Override
        public boolean accept(File pathname) {
          if (Pattern.matches("cpu[0-9]", pathname.getName()))
          {
            return true;
          }

          return false;
        }
      }

      File dir = new File(cpuDirPath);

      File[] files = dir.listFiles(new CpuDirFilter());

      if (files != null) {
        logDebug("CPU Count: " + files.length);
        return files.length;
      }

      return 1;
    }
    catch (Exception e) {
      logError("CPU Count: Failed.");
    }
    return 1;
  }

  /**
   * Returns 1 for armeabi-v7a, 0 for other armeabi ABIs and 2 for anything else. The v7a check
   * comes first because "armeabi-v7a" also contains "armeabi". It also sets audioModeEnabled,
   * which enableBluetoothSco and route notifications need, so it must run before either takes
   * effect.
   */
  private int initArchitecture()
  {
    int floatingPointArch = 0;
    String arch = Build.CPU_ABI;
    if (arch.contains("armeabi-v7a"))
      floatingPointArch = 1;
    else if ((arch.contains("armeabi-v6a")) || (arch.contains("armeabi"))) {
      floatingPointArch = 0;
    }
    else floatingPointArch = 2;
    audioModeEnabled = true;
    return floatingPointArch;
  }
}

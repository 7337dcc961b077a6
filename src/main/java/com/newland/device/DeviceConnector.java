/*
 * Manages a single connection to a device over a serial transport and runs one framed command at a
 * time against it. connect initialises the transport and starts a receive thread that is handed
 * this object. The request methods clear the shared volatile state or pendingResponse, send bytes,
 * then poll until those fields are filled in from elsewhere. The busy and cancelled flags
 * coordinate sendCommand with cancelCommand, getState and setTimeout, and setTimeout must succeed
 * (setting opened) before sendAbort sends anything.
 */
package com.newland.device;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DeviceConnector {
    private static final boolean DEBUG = false;
    /**
     * Fallback for setTimeout, in seconds: 15 * 60 = 900, used when the requested value falls
     * outside 1 to 3600.
     */
    private static final int DEFAULT_TIMEOUT = 15 * 60;
    /**
     * Used as the timeout of the two-argument sendCommand and as the waitForState limit in
     * setTimeout and getState.
     */
    private static final long DEFAULT_TIMEOUT_SECONDS = 3;
    private static final int CODE_ONE = 1;
    private static final int CODE_TWO = 2;
    private static final int CODE_TWO_B = CODE_TWO;
    private static final int CODE_ONE_B = CODE_ONE;
    private static final int CODE_TWO_C = CODE_TWO;
    // start = {2},end = {3}
    static final byte STX_BYTES[] = {0x02};
    private static final int STX_LENGTH = STX_BYTES.length;
    // special  end slash
    private static final byte SLASH_BYTES[] = {0x2F};
    static final int SLASH_LENGTH = SLASH_BYTES.length;
    static final byte ETX_BYTES[] = {0x03};
    private static final int ETX_LENGTH = ETX_BYTES.length;

    static final byte[] PREFIX_08 = new byte[]{0x30, 0x38};

    /**
     * Set to null before a request, so a non-null value signals a fresh reply. isConnected treats
     * null as connected, so a command in flight is not mistaken for a disconnect.
     */
    volatile ConnectState state = ConnectState.DIS_CONNECTED;

    /**
     * Private, so the only instance comes from getInstance. The transport is always a
     * SerialTransport, and nothing is opened until connect.
     */
    private DeviceConnector(Context context) {
        state = ConnectState.DIS_CONNECTED;
        transport = null;
        initialized = false;
        pendingResponse = null;
        readListener = null;
        busy = false;
        cancelled = false;
        opened = false;
        this.context = context;

        transport = new SerialTransport();

    }

    private Context context;
    /**
     * 设备连接选择器
     */
    Transport transport = null;
    private boolean initialized = false;
    private ReceiveThread receiveThread;

    private static DeviceConnector instance = null;

    /**
     * A null context returns null without creating anything. Later calls ignore their context, so
     * the first non-null one is kept.
     */
    public static synchronized DeviceConnector getInstance(Context context) {
        if (context == null) return null;
        if (instance == null) {
            instance = new DeviceConnector(context);
        }
        return instance;
    }

    /**
     * Reply slot for the current sendCommand. This class only ever clears it: before each send,
     * after each consumed reply and after a timeout.
     */
    Response2 pendingResponse = null;
    ReadListener readListener = null;
    /**
     * True from an accepted send in sendCommand until that call returns. Other callers use it to
     * wait (sendCommand), to refuse (setTimeout) or to answer CMD_INVOKE (getState).
     */
    private volatile boolean busy = false;
    /**
     * Set only while cancelCommand runs. sendCommand's reply loop returns USER_CANCEL when it sees
     * it.
     */
    private volatile boolean cancelled = false;
    /**
     * Set by a successful setTimeout and cleared by disconnect. While it is set, a further
     * setTimeout fails; sendAbort does nothing until it is set.
     */
    boolean opened = false;
    static final String TAG = "g";

    private void reset() {

    }

    /**
     * Polls every 2 ms until state becomes non-null. Returns false if the limit passes first,
     * possibly leaving state null for the caller to restore.
     */
    private boolean waitForState(long timeoutMillis) {
        long start = System.currentTimeMillis();
        while (state == null) {
            if (System.currentTimeMillis() - start >= timeoutMillis) {
                return false;
            }
            SystemClock.sleep(2);
        }
        return true;
    }

    /**
     * Blocks until a final reply, a cancel, a disconnect or the timeout. The timeout is measured
     * from entry, so waiting for a previous command counts too: with 3 s and 1 s of waiting, 2 s
     * remain for the reply. Replies with ResultCode.CONTINUE go to the callback and the wait goes
     * on.
     */
    public Response2 sendCommand(Command cmd, long timeOut, TimeUnit timeUnit, ResponseCallback callback) {
        int loop = 0;
        // Rejects a missing command or unit and any timeout under 1 ms; for example, 500
        // microseconds converts to 0 ms.
        if (null == cmd
                || null == timeUnit
                || timeUnit.toMillis(timeOut) < 1) {

            return new Response2(state, ResultCode.FAILED, null, new Throwable("Parameter is not currect!"));
        }

        if (!isConnected()) {
            return new Response2(state, ResultCode.FAILED, null, new Throwable("Device not connected to service!"));
        }
        long now = (new Date()).getTime();

        long timeout = timeUnit.toMillis(timeOut);
        // The lock makes the busy check and the send atomic between callers. The reply wait below
        // runs outside it, so later callers spin on busy until this command finishes.
        synchronized (this) {
            // First gives a running command or cancelCommand up to about 20 × 10 ms = 200 ms to
            // finish.
            loop = 20;
            while (busy || cancelled) {
                SystemClock.sleep(10);
                if (--loop <= 0) {
                    break;
                }
            }

            loop = 0;
            // Then keeps waiting while another command is busy, failing on disconnect or once the
            // overall timeout is spent.
            while (busy) {
                if (!isConnected()) {
                    return new Response2(state, ResultCode.USER_CANCEL, null, new Throwable("K21 disconnected!"));
                }
                if (System.currentTimeMillis() - now >= timeout) {
                    return new Response2(ConnectState.CMD_INVOKE, ResultCode.FAILED, null, new Throwable("K21 is busy!"));
                }
                SystemClock.sleep(30);
                if (loop++ % 30 == 0) Log.e(TAG, "cmd_invoke");

            }
            byte[] buffer = cmd.getBytes();
            // The first byte must be STX and the second-to-last ETX, so exactly one byte follows
            // ETX. For example, {02, 31, 32, 03, 7A} passes, while {02, 31, 03} and anything under
            // 2 bytes fail.
            if (null == buffer
                    || buffer.length < 2
                    || buffer[0] != DeviceConnector.STX_BYTES[0]
                    || buffer[buffer.length - 2] !=
                    DeviceConnector.ETX_BYTES[0]) {
                busy = false;
                return new Response2(state, ResultCode.PACKAGE_ERROR, null, new Throwable("Data is not currect!"));
            }
            boolean sended = false;
            do {
                if (!isConnected()) {
                    return new Response2(state, ResultCode.USER_CANCEL, null, new Throwable("K21 disconnected!"));
                }
                //将上一次执行指令的结果置空
                pendingResponse = null;
                //清除状态，确保循环中使用的state是当前指令执行的
                state = null;

                try {
                    transport.send(buffer);
                    sended = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    busy = false;
                    state = ConnectState.CONNECT_FAILED;
                    return new Response2(state, ResultCode.FAILED, null, e);
                }
                // state was nulled just before the send, so BUSY here must have been set while
                // send ran. In that case the send is repeated every 30 ms until the timeout.
                if (state == ConnectState.BUSY
                        || state == ConnectState.BUSY_IN_TRANSACTION) {
                    if (System.currentTimeMillis() - now >= timeout) {
                        busy = false;
                        return new Response2(state, ResultCode.FAILED, null, new Throwable("Device is not prepared!"));
                    }
                    SystemClock.sleep(30);
                    sended = false;
                    if (loop++ % 30 == 0) Log.e(TAG, "cmd_busy");
                } else {
                    // Any other outcome, including state still null, counts as accepted.
                    busy = true;
                    break;
                }
            } while (!sended);

        }
        Response2 response = null;
        // Polls every 2 ms. The disconnect and cancel checks run before each read, so
        // cancelCommand ends the wait even when a reply is pending.
        do {
            if (!isConnected()) {
                busy = false;
                return new Response2(state, ResultCode.USER_CANCEL, null, new Throwable("K21 disconnected!"));
            }
            if (cancelled) {
                busy = false;
                return new Response2(state, ResultCode.USER_CANCEL, null, new Throwable("K21 usercancel!"));
            }
            response = pendingResponse;
            if (response != null) {
                if (response.getResultCode() != ResultCode.CONTINUE) {
                    pendingResponse = null;
                    break;
                } else {
                    if (callback != null) {
                        callback.onResponse(response);
                    }
                    pendingResponse = null;
                }
            } else {
                SystemClock.sleep(2);
            }
            if (System.currentTimeMillis() - now >= timeout) {
                response = null;
                break;
            }
        } while (true);
        // On timeout, cancels the device command and after 30 ms drops any late reply, so it is
        // not taken as the answer to the next command.
        if (response == null) {
            response = new Response2(ConnectState.PREPARED, ResultCode.FAILED, null, new Throwable("Time out!"));
            cancelCommand();
            SystemClock.sleep(30);
            pendingResponse = null;
        }

        busy = false;
        return response;
    }

    public Response2 sendCommand(Command cmd, ResponseCallback callback) {
        return DeviceConnector.this.sendCommand(cmd, DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS, callback);
    }

    /**
     * Sends CommandCodes.PREFIX[0] followed by the seconds as a big-endian 16-bit value, then
     * waits up to 3 s for a state reply. Values outside 1–3600 become 900; for example, 90 s gives
     * 0x00 0x5A and 3600 s gives 0x0E 0x10. The listener is stored even if the call then throws.
     */
    public void setTimeout(long timeOut, TimeUnit timeUnit, ReadListener listener) throws DeviceException {
        if (!isConnected()) {
            throw new DeviceException(state, "Device is not connected ,pleasy check device status！");
        }

        if (busy) {
            throw new DeviceException(ConnectState.CMD_INVOKE, "K21 is busy!");
        }

        try {
            readListener = listener;
            int second = (int) timeUnit.toSeconds(timeOut);//转换为秒
            Log.e(TAG, "{timeOut}" + second);
            if (second < 1 || second > 60 * 60)//限定为1-60*60秒之间
                second = DEFAULT_TIMEOUT;//设备默认时间

            byte timeBytes[] = new byte[2];
            timeBytes[0] = (byte) ((second & 0xFF00) >> 8);
            timeBytes[1] = (byte) (second & 0xFF);
            byte[] send = new byte[1 + 2];

            send[0] = (byte) CommandCodes.PREFIX[0];
            send[1] = (byte) timeBytes[0];
            send[2] = (byte) timeBytes[1];
            ConnectState last = state;
            state = null;
            transport.send(send);

            // Waits up to DEFAULT_TIMEOUT_SECONDS for another thread to set state.
            if (!waitForState(TimeUnit.SECONDS.toMillis(DEFAULT_TIMEOUT_SECONDS))) {
                // Restores the previous state only if no reply arrived, so state is not left null.
                if (state == null) state = last;
                throw new DeviceException(state, "Time out!");
            }

            // A BUSY or BUSY_IN_TRANSACTION reply, or an earlier successful call, rejects this
            // one.
            if (state == ConnectState.BUSY || state == ConnectState.BUSY_IN_TRANSACTION || opened) {
                throw new DeviceException(state, "K21 is busy, try latter！");
            }
            opened = true;
        } catch (IOException e) {
            e.printStackTrace();
            state = ConnectState.CONNECT_FAILED;
            throw new DeviceException(state, e.getMessage());
        }
    }

    /**
     * A null state, which marks a request awaiting its reply, is not one of the three excluded
     * states and so counts as connected.
     */
    public boolean isConnected() {
        return (state != ConnectState.DIS_CONNECTED
                && state != ConnectState.SECURITY_ATTACK //设备安全检测未通过
                && state != ConnectState.CONNECT_FAILED);
    }

    /**
     * Does nothing when already connected. An init result of -2 or -1 sets the matching failure
     * state and throws; any other value moves to PREPARED and starts a new ReceiveThread bound to
     * this connector.
     */
    public synchronized void connect() throws DeviceException {
        if (isConnected()) return;
        try {
            //初始化链路
            int retcode = transport.init(this.context);
            if (retcode == -2) {
                state = ConnectState.SECURITY_ATTACK;
                throw new DeviceException(state, "Device security attack! Need clear security！");
            } else if (retcode == -1) {
                state = ConnectState.CONNECT_FAILED;
                throw new DeviceException(state, "Device connect abnoramlity!Try to reboot device!");
            }

            state = ConnectState.PREPARED;

            receiveThread = new ReceiveThread(DeviceConnector.this);
            receiveThread.setRunning(true);
            receiveThread.start();
        } catch (IOException e) {
            e.printStackTrace();
            state = ConnectState.CONNECT_FAILED;
            throw new DeviceException(state, "Device connect abnoramlity!Try to reboot device!");
        }
    }

    /**
     * cancelCommand and closeTransport both return early when not connected, so they must run
     * before state changes. The finally block always leaves state DIS_CONNECTED with opened and
     * busy cleared, including after an IOException that first set CONNECT_FAILED.
     */
    public synchronized void disconnect() {
        if (!isConnected()) return;
        try {
            Log.e(TAG, "close start");
            receiveThread.setRunning(false);
            receiveThread = null;

            cancelCommand();
            transport.send(CommandCodes.CLOSE);
            closeTransport();
            SystemClock.sleep(100);
            transport.release();
            state = ConnectState.DIS_CONNECTED;
            opened = false;
            busy = false;
            SystemClock.sleep(100);
        } catch (IOException e) {
            e.printStackTrace();
            closeTransport();
            try {
                transport.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            state = ConnectState.CONNECT_FAILED;
        } finally {
            state = ConnectState.DIS_CONNECTED;
            opened = false;
            busy = false;
            Log.e(TAG, "close end");
        }
    }

    public void closeTransport() {
        if (!isConnected()) return;
        try {
            transport.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * While a command runs, this answers CMD_INVOKE without sending, so the query never
     * interleaves with that command's traffic. Otherwise it sends GET_STATE and waits up to 3 s,
     * keeping the previous state if no reply comes.
     */
    public synchronized ConnectState getState() {
        if (isConnected()) {
            try {
                //指令执行中，正在使用传输对象
                if (busy) {
                    return ConnectState.CMD_INVOKE;
                }
                ConnectState last = state;
                state = null;
                transport.send(CommandCodes.GET_STATE);
                if (!waitForState(TimeUnit.SECONDS.toMillis(DEFAULT_TIMEOUT_SECONDS))) {
                    if (state == null) state = last;
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                state = ConnectState.CONNECT_FAILED;
            }
        }
        return state;
    }

    /**
     * Sends ABORT only when connected and after setTimeout has succeeded. A send failure sets
     * CONNECT_FAILED instead of throwing.
     */
    public void sendAbort() throws DeviceException {
        if (!isConnected()) return;
        if (!opened) return;
        try {
            transport.send(CommandCodes.ABORT);
        } catch (Exception e) {
            e.printStackTrace();
            state = ConnectState.CONNECT_FAILED;
        }
    }

    /**
     * Raises cancelled so a waiting sendCommand returns USER_CANCEL, allowing 10 ms for that when
     * busy, then sends CANCEL and pauses 50 ms. cancelled is cleared in finally even if the send
     * fails.
     */
    public synchronized void cancelCommand() {
        try {
            if (!isConnected()) return;
            cancelled = true;
            if (busy) {
                Log.d(TAG, "cancel... wait sendCmd");
                SystemClock.sleep(10);
            }

            transport.send(CommandCodes.CANCEL);
            SystemClock.sleep(50);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            cancelled = false;
        }
    }

}

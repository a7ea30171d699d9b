/*
 * Wraps the Accessory SDK agent so that subclasses only have to handle incoming bytes.
 * requestAgent asks the SDK to build a subclass, and its constructor initializes the SDK and
 * starts one send thread and one receive thread. onServiceConnectionResponse stores each accepted
 * socket in sockets, keyed by peer id. broadcast queues one SendRequest per socket for the send
 * thread, which checks the payload size and writes it on the service channel. Incoming bytes go
 * from the socket callback to the receive thread, which calls onMessageReceived. When the last
 * socket is removed, or on release, both threads are quit and the map is cleared, and every access
 * to the map synchronizes on the map itself.
 */
package nl.selsaren.android.tizen.agent;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.accessory.SA;
import com.samsung.android.sdk.accessory.SAAgentV2;
import com.samsung.android.sdk.accessory.SAPeerAgent;
import com.samsung.android.sdk.accessory.SASocket;

import java.util.HashMap;
import java.util.Map;

public abstract class PINTizenAgent extends SAAgentV2 {
    static final String TAG = PINTizenAgent.class.getSimpleName();

    /**
     * If true, log all messages.
     */
    private static boolean debugEnabled = false;

    /**
     * The SDK creates instances of this socket type because its class is passed to the super
     * constructor. peerAgent stays null until onServiceConnectionResponse accepts the connection.
     */
    private final class TizenAgentSocket extends SASocket {
        SAPeerAgent peerAgent;

        public TizenAgentSocket() {
            super(TizenAgentSocket.class.getName());
        }

        @Override
        public final void onReceive(int channelId, byte[] data) {
            // The channel id becomes Message.what and the bytes become obj, but ReceiveHandler
            // reads only obj. receiveHandler is null when initialize returned early, so a receive
            // then throws instead of being dropped.
            if (receiveHandler != null) {
                Message msg = receiveHandler.obtainMessage(channelId, data);
                receiveHandler.sendMessage(msg);
            } else {
                throw new TizenAgentException("Attempting to forward received message while MessageReceiveHandler is null");
            }
        }

        @Override
        public final void onError(int channelId, String errorMessage, int errorCode) {
            // Both a channel error and a lost service connection end in removeConnection.
            Log.e(TAG, "Connection is not alive ERROR: " + errorMessage + "  " + errorCode);
            removeConnection();
        }

        @Override
        protected final void onServiceConnectionLost(int errorCode) {
            Log.e(TAG, "onServiceConnectionLost for peer = " + peerAgent + " error code =" + errorCode);
            removeConnection();
        }

        /**
         * Removes this socket by its peer id and, once the map is empty, releases the whole agent,
         * which also quits both handler threads.
         */
        void removeConnection() {
            synchronized (sockets) {
                // If peerAgent was never set, nothing is removed, but the empty-map check still
                // runs, so an agent with no stored sockets is released.
                if (peerAgent != null)
                    sockets.remove(peerAgent.getPeerId());
                if (sockets.size() == 0) {
                    log("No more active agents/connections, releasing...");
                    releaseAgent();
                }
            }
        }

    }

    /**
     * The unchecked cast in onAgentAvailable holds because requestAgent passes the SDK the class
     * name of T, so the agent the SDK builds is a T.
     */
    public static abstract class AgentCallback<T extends PINTizenAgent> implements SAAgentV2.RequestAgentCallback {
        @SuppressWarnings("unchecked")
        @Override
        public final void onAgentAvailable(SAAgentV2 agent) {
            onAgentReady((T) agent);
        }

        public abstract void onAgentReady(T agent);


        @Override
        public final void onError(int errorCode, String errorMessage) {
            // The subclass hook runs first, then the generic log line, then the switch adds a hint
            // line for the four listed codes; other codes get only the generic line.
            onAgentError(errorCode, errorMessage);
            Log.e(TAG, "Agent initialization error: " + errorCode + ". ErrorMsg: " + errorMessage);

            switch (errorCode) {
                case 2561:
                    Log.e(TAG, "Agent class could not be found: " + errorMessage + ". Did you supply the correct class?");
                    break;
                case 2562:
                    Log.e(TAG, "No suitable constructo    r could be found in the agent class: " + errorMessage + ". There should be a single-argument constructor accepting an android.content.Context.");
                    break;
                case 2563:
                    Log.e(TAG, "The agent constructor threw an exception: " + errorMessage);
                    break;
                case 2564:
                    Log.e(TAG, "The agent is currently busy, or in process of being released: " + errorMessage + ". Try again later.");
                    break;
                default:
                    break;
            }
        }

        public abstract void onAgentError(int errorCode, String errorMessage);
    }

    /**
     * Request that a PINTizenAgent is created.
     *
     * @param context       The context.
     * @param clazz         The subclass class.
     * @param agentCallback The callback.
     * @param <T>           The type of subclass.
     */
    public static <T extends PINTizenAgent> void requestAgent(Context context, Class<T> clazz, AgentCallback<T> agentCallback) {
        // Passes the application context on instead of the caller's, so the agent does not keep a
        // shorter-lived context such as an Activity alive.
        context = context.getApplicationContext();
        SAAgentV2.requestAgent(context, clazz.getName(), agentCallback);
    }

    /**
     * Base constructor.
     *
     * @param context  Context
     * @param clazz    Clazz of extending class
     * @param logDebug Whether or not to output debug logging
     */
    protected PINTizenAgent(final Context context, Class<? extends PINTizenAgent> clazz, boolean logDebug) {
        // Registering TizenAgentSocket as the socket class is what lets
        // onServiceConnectionResponse cast the SDK's socket to that type.
        super(clazz.getName(), context, TizenAgentSocket.class);
        // debugEnabled is static, so the flag of the most recently constructed agent applies to
        // every instance and to the static log helper.
        debugEnabled = logDebug;
        initialize(context);
    }

    /**
     * Same as {@link #PINTizenAgent(android.content.Context, Class, boolean)} with debug set to false.
     *
     * @param context Context
     * @param clazz   Clazz of extending class
     */
    protected PINTizenAgent(final Context context, Class<? extends PINTizenAgent> clazz) {
        this(context, clazz, false);
    }

    /**
     * Initializes this Agent (everything except calling {@link com.samsung.android.sdk.accessory.SAAgentV2#requestAgent(android.content.Context, String, com.samsung.android.sdk.accessory.SAAgentV2.RequestAgentCallback)})
     *
     * @param context Context
     */
    private void initialize(final Context context) {
        // Becomes true only if SA.initialize returns without throwing.
        boolean isFeatureEnabled = false;
        SA mAccessory = new SA();
        try {
            mAccessory.initialize(context);
            isFeatureEnabled = true;
        } catch (SsdkUnsupportedException e) {
            // An unsupported SDK goes to the overridable hook, while any other exception is only
            // logged; both leave the flag false.
            onInitializationError(e);
        } catch (Exception e) {
            Log.e(TAG, "Cannot initialize Accessory package.", e);
        }

        // Returning here leaves sendHandler and receiveHandler null, so later send and onReceive
        // calls throw TizenAgentException. releaseAgent can use sockets here because field
        // initializers run after super() and before this constructor body.
        if (!isFeatureEnabled) {
            releaseAgent();
            return;
        }

        // Sending and receiving each get their own looper thread, so a slow send does not delay
        // delivery of incoming data. Each thread handles its messages in the order they were
        // posted.
        HandlerThread sendHandlerThread = new HandlerThread("PINTizenAgent[SendThread]");
        sendHandlerThread.start();
        sendHandler = new SendHandler(sendHandlerThread.getLooper());

        HandlerThread receiveHandlerThread = new HandlerThread("PINTizenAgent[ReceiveThread]");
        receiveHandlerThread.start();
        receiveHandler = new ReceiveHandler(receiveHandlerThread.getLooper());
    }

    /**
     * Sends will be done from the thread of this handler.
     */
    Handler sendHandler;

    /**
     * Receives will be done in the thread of this handler.
     */
    Handler receiveHandler;

    /**
     * Handler that runs on {@link android.os.HandlerThread}, {@link Handler.Callback#handleMessage(android.os.Message)} will be invoked on a separate thread.
     */
    private final class SendHandler extends Handler {
        SendHandler(Looper serviceLooper) {
            super(serviceLooper);
        }

        /**
         * Drops the payload with a log entry rather than splitting it. For example, with a peer
         * maximum of 1000 bytes, a 1200-byte array is logged as too large and never sent.
         */
        private void sendBytes(TizenAgentSocket tizenAgentSocket, byte[] bytes) {
            if (tizenAgentSocket.peerAgent == null) {
                Log.w(TAG, "Not sending: " + new String(bytes) + "\nover socket: " + tizenAgentSocket + "\nbecause peer agent is null");
                return;
            }
            int maxAllowedSize = tizenAgentSocket.peerAgent.getMaxAllowedDataSize();
            if (bytes.length > maxAllowedSize) {
                Log.e(TAG, "Max allowed data size exceeded for agent " + tizenAgentSocket.peerAgent + ". Max is " + maxAllowedSize + " bytes, but actual size was " + bytes.length + " bytes");
                return;
            }
            try {
                // Send failures are caught and logged on this thread, so the caller of broadcast
                // never sees them.
                tizenAgentSocket.send(getChannelId(), bytes);
            } catch (Exception e) {
                Log.e(TAG, "Error sending: " + new String(bytes) + "\nto peer agent: " + tizenAgentSocket.peerAgent + "\nover socket: " + tizenAgentSocket + "\non channel: " + getChannelId(), e);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // The cast matches what send posts to this handler, since sendHandler.obtainMessage is
            // used only there.
            SendRequest request = (SendRequest) msg.obj;
            sendBytes(request.socket, request.data);
        }
    }

    /**
     * Pairs the target socket with its payload, because a Message carries a single obj.
     */
    private static class SendRequest {
        final TizenAgentSocket socket;
        final byte[] data;

        SendRequest(TizenAgentSocket socket, byte[] data) {
            this.socket = socket;
            this.data = data;
        }
    }

    /**
     * Handler that runs on {@link android.os.HandlerThread}.
     * {@link Handler.Callback#handleMessage(android.os.Message)} will be invoked on a separate thread.
     */
    private final class ReceiveHandler extends Handler {
        ReceiveHandler(Looper serviceLooper) {
            super(serviceLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            byte[] data = (byte[]) msg.obj;
            onMessageReceived(data);
        }
    }

    /**
     * Called when a message is received.
     * For example, if the sending device send a String as a byte array {@code data}, you can reconstruct it by {@code new String(data);}.
     *
     * @param data Message.
     */
    protected abstract void onMessageReceived(byte[] data);

    /**
     * Subclasses may override this; the default logs a description for types 0 to 4 and logs
     * nothing for any other type.
     */
    protected void onInitializationError(SsdkUnsupportedException e) {
        switch (e.getType()) {
            case 0:
                Log.e(TAG, "SDK not supported: vendor not supported", e);
                break;
            case 1:
                Log.e(TAG, "SDK not supported: device not supported", e);
                break;
            case 2:
                Log.e(TAG, "SDK not supported: library not installed", e);
                break;
            case 3:
                Log.e(TAG, "SDK not supported: library update required", e);
                break;
            case 4:
                Log.e(TAG, "SDK not supported: library update recommended", e);
                break;
        }
    }

    /**
     * Map of id to Connection
     */
    final Map<String, TizenAgentSocket> sockets = new HashMap<String, TizenAgentSocket>(1);

    @Override
    protected void onServiceConnectionResponse(SAPeerAgent peerAgent, SASocket socket, int result) {
        log("onServiceConnectionResponse -> agent = " + peerAgent + ", result = " + result);
        switch (result) {
            case 0:
                if (socket != null) {
                    TizenAgentSocket connection = (TizenAgentSocket) socket;
                    connection.peerAgent = peerAgent;
                    log("onServiceConnectionResponse peer agent = " + peerAgent);
                    synchronized (sockets) {
                        // The lock guards against removeConnection or releaseAgent changing the
                        // map at the same time.
                        sockets.put(peerAgent.getPeerId(), connection);
                    }
                } else {
                    Log.e(TAG, "SASocket object is null");
                }

                break;
            case 1029:
                Log.e(TAG, "onServiceConnectionResponse, CONNECTION_ALREADY_EXIST");
                break;
            case 1040:
                Log.e(TAG, "onServiceConnectionResponse, CONNECTION_DUPLICATE_REQUEST");
                break;
            case 1028:
                Log.e(TAG, "onServiceConnectionResponse, CONNECTION_FAILURE_DEVICE_UNREACHABLE");
                break;
            case 1280:
                Log.e(TAG, "onServiceConnectionResponse, CONNECTION_FAILURE_NETWORK");
                break;
            case 1030:
                Log.e(TAG, "onServiceConnectionResponse, CONNECTION_FAILURE_PEERAGENT_NO_RESPONSE");
                break;
            case 1031:
                Log.e(TAG, "onServiceConnectionResponse, CONNECTION_FAILURE_PEERAGENT_REJECTED");
                break;
            case 1037:
                Log.e(TAG, "onServiceConnectionResponse, CONNECTION_FAILURE_SERVICE_LIMIT_REACHED");
                break;
            default:
                Log.e(TAG, "onServiceConnectionResponse result error = " + result);
        }
    }

    /**
     * Send a message.
     *
     * @param data Message.
     */
    public final void broadcast(byte[] data) {
        log("Broadcasting: " + new String(data));
        // Holding the lock while iterating keeps removeConnection from changing the map mid-loop.
        // send only queues a message, so the lock is held briefly.
        synchronized (sockets) {
            if (sockets.size() > 0) {
                for (TizenAgentSocket connection : sockets.values()) {
                    send(connection, data);
                }
            } else {
                Log.w(TAG, "Connections map is empty!");
            }
        }
    }

    /**
     * Get the Channel ID.
     */
    protected final int getChannelId() {
        // Uses the first channel of the service, both for sending and for the what field of queued
        // messages.
        return getServiceChannelId(0);
    }

    /**
     * Send.
     *
     * @param socket Socket.
     * @param data   Message.
     */
    final void send(TizenAgentSocket socket, byte[] data) {
        // Queues the request and returns before any bytes are written. Size and delivery problems
        // surface only in the send thread's log.
        if (sendHandler != null) {
            SendRequest request = new SendRequest(socket, data);
            Message msg = sendHandler.obtainMessage(getChannelId(), request);
            sendHandler.sendMessage(msg);
        } else {
            throw new TizenAgentException("Attempting to forward message for sending while MessageSendHandler is null");
        }
    }

    @Override
    public void releaseAgent() {
        // Quitting each looper ends its thread and discards messages still queued, so pending
        // sends are lost. The handlers themselves are not set to null.
        if (sendHandler != null) {
            sendHandler.getLooper().quit();
        }
        if (receiveHandler != null) {
            receiveHandler.getLooper().quit();
        }
        synchronized (sockets) {
            sockets.clear();
        }
        // The superclass release runs last, after the local threads and the map have been cleaned
        // up.
        super.releaseAgent();
    }

    /**
     * Helper method for debug logging
     */
    static void log(String message) {
        // Only debug-level output is gated; warnings and errors elsewhere are always logged.
        if (debugEnabled) {
            Log.d(TAG, message);
        }
    }
}

package com.samsung.android.sdk.accessory;

import android.content.Context;

import java.lang.reflect.Constructor;

/**
 * Stand-in for the Samsung Accessory SDK (com.samsung.android.sdk.accessory), which no registry serves:
 * only the members the tree calls, written from those calls.
 * An agent of this app for accessory connections. requestAgent makes the agent (through its
 * constructor taking a Context) and hands it over, or reports why it could not.
 */
public abstract class SAAgentV2 {
    /**
     * Answer of requestAgent.
     */
    public interface RequestAgentCallback {
        void onAgentAvailable(SAAgentV2 agent);

        void onError(int errorCode, String errorMessage);
    }

    public static final int ERROR_CLASS_NOT_FOUND = 1;

    private final String name;
    private final Context context;

    protected SAAgentV2(String name, Context context, Class<? extends SASocket> socketClass) {
        this.name = name;
        this.context = context;
    }

    public static void requestAgent(Context context, String className, RequestAgentCallback callback) {
        try {
            Class<?> agentClass = Class.forName(className);
            Constructor<?> constructor = agentClass.getDeclaredConstructor(Context.class);
            constructor.setAccessible(true);
            callback.onAgentAvailable((SAAgentV2) constructor.newInstance(context.getApplicationContext()));
        } catch (Exception e) {
            callback.onError(ERROR_CLASS_NOT_FOUND, "Cannot create agent " + className + ": " + e);
        }
    }

    /**
     * The channels this agent's service declares; the first one is 0.
     */
    protected int getServiceChannelId(int index) {
        return index;
    }

    protected void onServiceConnectionResponse(SAPeerAgent peerAgent, SASocket socket, int result) {
    }

    /**
     * No accessory service was bound, so there is nothing to let go of.
     */
    public void releaseAgent() {
    }
}

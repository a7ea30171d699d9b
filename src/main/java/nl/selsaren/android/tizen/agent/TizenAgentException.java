package nl.selsaren.android.tizen.agent;

/**
 * A message was to be handed to a handler of the agent that is not running.
 */
public class TizenAgentException extends RuntimeException {
    public TizenAgentException(String message) {
        super(message);
    }
}

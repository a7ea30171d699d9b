package com.melvarel.sdk;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;

/**
 * Persisted through Externalizable, so readExternal must read the fields in exactly the order
 * writeExternal writes them.
 */
public class SMEvent implements Externalizable {
    public SMCallback Callback;
    public Hashtable<String, String> Data;
    /**
     * Written first so a reader can tell which fields follow. Streams before 1.43 lack
     * sendAttempts.
     */
    double formatVersion = 2.11;
    int sendAttempts = 1;
    Status status = Status.Sending;
    SMEventActionEnum actionType = SMEventActionEnum.UserCustomEvent;
    long timestamp;

    public SMEvent(Hashtable<String, String> data, SMCallback callback) {
        this.Data = data;
        this.Callback = callback;
        // the creation timestamp
        this.timestamp = newCalendar().getTimeInMillis();
    }

    /**
     * Gets the SMEventActionEnum for the SMEvent
     * @return the action type
     */
    protected SMEventActionEnum getActionType() {
        return actionType;
    }

    /**
     * Gets the calendar instance
     * @return Calendar
     */
    Calendar newCalendar() {
        return new GregorianCalendar();
    }

    protected Status getStatus() {
        return status;
    }

    /**
     * Default constructor
     */
    public SMEvent() {
        // the creation timestamp
        this.timestamp = newCalendar().getTimeInMillis();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SMEvent smEvent = (SMEvent) o;

        // Equality uses only the timestamp, action type and data; the callback, status and send
        // attempts are ignored.
        if (timestamp != smEvent.timestamp) return false;
        if (actionType != smEvent.actionType) return false;
        return Data != null ? Data.equals(smEvent.Data) : smEvent.Data == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit timestamp into an int by XORing its two halves.
        int result = (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + actionType.hashCode();
        result = 31 * result + (Data != null ? Data.hashCode() : 0);
        return result;
    }

    /**
     * Recovers an SMEvent from the external storage
     *
     * @param in The ObjectInput stream to deserialize
     * @throws java.lang.ClassNotFoundException if the class of a stored object could not be found
     * @throws java.io.IOException if the data cannot be read from the stream
     */
    @SuppressWarnings("unchecked")
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        double actualVersion = (Double)in.readObject();

        actionType = (SMEventActionEnum) in.readObject();

        Data = (Hashtable<String, String>)in.readObject();

        timestamp = (Long)in.readObject();

        // sendAttempts only exists in streams written at version 1.43 or later; for older ones it
        // keeps the default of 1.
        if (actualVersion >= 1.43) {
            sendAttempts = (Integer)in.readObject();
        }

        // a restored event is always marked as failed
        status = Status.Failed;
    }

    /**
     * Writes out the SMEvent as an external
     * @param out The ObjectOutput destination
     * @throws java.io.IOException If the datas cannot be written to the stream
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // The callback and status are not written. A restored event has no callback and is marked
        // Failed.
        out.writeObject(formatVersion);

        out.writeObject(actionType);

        out.writeObject(Data);
        out.writeObject(timestamp);
        out.writeObject(sendAttempts);
    }

    /**
     * Sets the status for the SMEvent
     * @param status the status of the SMEvent
     */
    protected void setStatus(Status status) {
        this.status = status;
    }

    /**
     * The status of the saved event
     */
    enum Status {
        Failed, Sending
    }
}

package com.melvarel.sdk;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Hashtable;

/**
 * Its stream holds the SMEvent fields, followed by actionVersion, PushID and the logical type.
 */
class SMEventAction extends SMEvent {
    public String PushID;
    BaseMessage.LogicalType logicalType = BaseMessage.LogicalType.push;
    /**
     * Version of the SMEventAction format
     * from 1.4 on, the logical type replaces the in-app flag
     */
    double actionVersion = 1.4;

    public SMEventAction(String PushID, BaseMessage.LogicalType logicalType, Hashtable<String, String> data) {
        super(data, null);
        this.PushID = PushID;
        this.logicalType = logicalType;
    }

    /**
     * The no-argument constructor is needed to restore the event through Externalizable.
     */
    public SMEventAction() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        SMEventAction action = (SMEventAction) o;

        if (logicalType != action.logicalType) return false;
        return PushID.equals(action.PushID);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + PushID.hashCode();
        result = 31 * result + logicalType.hashCode();
        return result;
    }

    /**
     * Recovers an SMEventAction from the external storage, keeping compatibility with the older formats
     *
     * @param in The ObjectInput stream to deserialize
     * @throws java.lang.ClassNotFoundException if the class of a stored object could not be found
     * @throws java.io.IOException if the data cannot be read from the stream
     */
    @SuppressWarnings("unchecked")
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        super.readExternal(in);
        // The superclass fields come first, matching writeExternal, and then this class's own
        // version.
        double actualVersion = (Double)in.readObject();

        PushID = (String)in.readObject();
        if (actualVersion >= 1.4) {
            logicalType = (BaseMessage.LogicalType) in.readObject();

        } else {
            // Streams before 1.4 store a Boolean in-app flag instead of the logical type: true
            // maps to inAppMessage and false to push.
            boolean smEventInApp = (Boolean)in.readObject();
            if (smEventInApp) {
                logicalType = BaseMessage.LogicalType.inAppMessage;
            } else {
                logicalType = BaseMessage.LogicalType.push;
            }
        }
    }

    /**
     * Writes out the SMEventAction as an external
     * @param out The ObjectOutput destination
     * @throws java.io.IOException If the datas cannot be written to the stream
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out);

        out.writeObject(actionVersion);
        out.writeObject(PushID);
        out.writeObject(logicalType);
    }
}

/*
 * In-App message value identified by its id: equality and hash code use only id. It serializes
 * itself as a version number, then id, then title, in that fixed order.
 */
package com.melvarel.sdk;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * This class represents an In-App message.
 */
public class SMInAppMessage implements Externalizable {
	double version = 1.3;

	public String id;
	public String title;

	public SMInAppMessage() {
	}
	
	@Override
	public boolean equals(Object o) {
		return (o instanceof SMInAppMessage) && this.id.equals(((SMInAppMessage)o).id);
	}
	
	@Override
	public int hashCode() {
		return this.id.hashCode();
	}

	@Override
	@SuppressWarnings("unused")
	public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
		// The version is read only to advance the stream; the reads must follow the order used in
		// writeExternal.
		double version = (Double) input.readObject();

		id = (String) input.readObject();
		title = (String) input.readObject();
	}
	
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeObject(version);
		out.writeObject(id);
		out.writeObject(title);
	}

	public SMInAppMessage(String id, String title) {
		super();

		this.id = id;
		this.title = title;
	}
}

/*
 * Map marker read from JSON through the Gson names lng, lat and desc. It is serialized by hand as
 * version, longitude, latitude, description and title.
 */
package com.melvarel.sdk;

import com.google.gson.annotations.SerializedName;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * This wrapper contains key information about a map marker.
 */
class SMMapMarker implements Externalizable {
	@SerializedName("lng")
	double longitude;
	@SerializedName("lat")
	double latitude;
	@SerializedName("desc")
	String description;

	String title;

	double version = 1.3;

	public SMMapMarker() {
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
		double version = (Double) input.readObject();

		// The doubles are written as boxed objects, hence the casts; the reads must keep the order
		// of writeExternal.
		longitude = (Double) input.readObject();
		latitude = (Double) input.readObject();
		description = (String) input.readObject();
		title = (String) input.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeObject(version);
		out.writeObject(longitude);
		out.writeObject(latitude);
		out.writeObject(description);
		out.writeObject(title);
	}
}

/*
 * Gson fills this seat from its row and name fields; the seat name is read back as a number.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import timber.log.Timber;

public class TicketSeat {

	@SerializedName("row") protected String _row;
	@SerializedName("name") protected String _name;

	public int getName() {
		try {
			return Integer.parseInt(_name);
		}
		catch (Exception e) {
			// Unparsable or null names, such as "A", are logged and give -1, while "12" gives 12.
			Timber.e(e, "Can't parse name of the ticket seat: %s", _name);
			return -1;
		}
	}

	/////////////
	// Getters //
	/////////////

	public String getRow() {
		return _row;
	}

}

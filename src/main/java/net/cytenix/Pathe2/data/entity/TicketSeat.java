package net.cytenix.Pathe2.data.entity;

import aa.c_2;

import uf.a_2;

public class TicketSeat {

	@c_2("row") protected String _row;
	@c_2("name") protected String _name;

	public int getName() {
		try {
			// Any failure, including a null _name, gives -1, so callers must treat -1 as having no
			// seat number.
			return Integer.parseInt(_name);
		}
		catch (Exception e) {
			a_2.f(e, "Can't parse name of the ticket seat: %s", _name);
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

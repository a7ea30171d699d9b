package net.cytenix.Pathe2.data.entity;

import aa.c_2;

/**
 * Holds three strings. The setters store any value unchecked, null included.
 */
public class TransactionCard {

	@c_2("name") private String _name;
	@c_2("number") private String _number;
	@c_2("owner") private String _owner;

	public String getName() {
		return _name;
	}

	public String getNumber() {
		return _number;
	}

	public String getOwner() {
		return _owner;
	}

	public void setName(String name) {
		_name = name;
	}

	public void setNumber(String number) {
		_number = number;
	}

	public void setOwner(String owner) {
		_owner = owner;
	}

}

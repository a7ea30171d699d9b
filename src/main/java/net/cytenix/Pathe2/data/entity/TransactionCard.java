/*
 * Card entry held in Transaction's cards list, which Gson maps to and from JSON, with one key per
 * field; the getters return what was parsed or last set.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Holds three strings. The setters store any value unchecked, null included.
 */
public class TransactionCard {

	/**
	 * Gson uses these annotated keys, so renaming a field leaves the JSON mapping unchanged.
	 */
	@SerializedName("name") private String _name;
	@SerializedName("number") private String _number;
	@SerializedName("owner") private String _owner;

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

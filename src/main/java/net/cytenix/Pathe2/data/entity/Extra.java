/*
 * Holds an extra's data, which Gson fills from the JSON keys in each @SerializedName.
 * Extra$$Parcelable reads and writes these protected fields directly.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class Extra
{
	/**
	 * Gson maps the JSON strings "Glasses3D" and "Vip" to these constants, while parcels store the
	 * constant names instead.
	 */
	public enum Type
	{
		@SerializedName("Glasses3D") GLASSES_3D,
		@SerializedName("Vip") VIP
	}

	@SerializedName("added")
	protected boolean _added;
	@SerializedName("id")
	protected int _id;
	@SerializedName("name")
	protected String _name;
	@SerializedName("optional")
	protected boolean _optional;
	@SerializedName("price")
	protected int _price;
	@SerializedName("ticketId")
	protected int _ticketId;
	/**
	 * No setter exists, so this is set only by deserialization or direct field access.
	 */
	@SerializedName("type")
	protected Type _type;

	public int getId() {return _id;}

	public String getName() {return _name;}

	public int getPrice() {return _price;}

	public int getTicketId() {return _ticketId;}

	public Type getType() {return _type;}

	public boolean isAdded() {return _added;}

	public boolean isOptional() {return _optional;}

	public void setAdded(boolean added) {_added = added;}

	public void setId(int id) {_id = id;}

	public void setName(String name) {_name = name;}

	public void setOptional(boolean optional) {_optional = optional;}

	public void setPrice(int price) {_price = price;}

	public void setTicketId(int ticketId) {_ticketId = ticketId;}
}

/*
 * Holds a friend's profile and relationship data loaded by Gson. Identity is the numeric id alone,
 * so equals and hashCode ignore every other field. Status and card type start as UNKNOWN and keep
 * that value when the JSON lacks those keys.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class Friend
{
	public enum Status
	{
		@SerializedName("Pending") PENDING,
		@SerializedName("Rejected") REJECTED,
		@SerializedName("Accepted") ACCEPTED,
		UNKNOWN
	}

	public enum CardType
	{
		/**
		 * Gson accepts the primary name and every listed alternate; UNKNOWN has no annotation and
		 * matches only its own name.
		 */
		@SerializedName(value = "unlimited", alternate = {"Unlimited", "UNLIMITED"}) UNLIMITED,
		@SerializedName(value = "unlimited_gold", alternate = {"UnlimitedGold", "UNLIMITED_GOLD", "unlimitedgold"}) UNLIMITED_GOLD,
		@SerializedName(value = "moviecard", alternate = {"MovieCard", "MOVIECARD"}) MOVIECARD,
		UNKNOWN
	}

	@SerializedName("statusId")
	protected int _statusId;
	@SerializedName("email")
	protected String _email;
	@SerializedName("avatarUrl")
	protected String _avatarUrl;
	@SerializedName("id")
	protected int _id;
	@SerializedName("name")
	protected String _name;
	@SerializedName("unlimitedId")
	protected String _unlimitedId;
	@SerializedName("status")
	protected Status _status = Status.UNKNOWN;

	@SerializedName("card")
	protected CardType _cardType = CardType.UNKNOWN;

	protected String _photoEncoded;

	@Override
	public boolean equals(Object o)
	{
		if(this == o)
		{
			return true;
		}
		// Using getClass rather than instanceof means a FriendRequest never equals a Friend, even
		// when both share an id.
		if(o == null || getClass() != o.getClass())
		{
			return false;
		}

		Friend friend = (Friend) o;

		return _id == friend._id;
	}

	public String getAvatarUrl() {return _avatarUrl;}

	public String getEmail() {return _email;}

	public int getId() {return _id;}

	public String getName() {return _name;}

	public String getPhotoEncoded() {return _photoEncoded;}

	public Status getStatus() {return _status;}

	public String getUnlimitedId() {return _unlimitedId;}

	public boolean hasUnlimitedCard()
	{
		// Both conditions are needed: a set unlimitedId with card MOVIECARD gives false, and so
		// does card UNLIMITED_GOLD with a null unlimitedId.
		return _unlimitedId != null && (_cardType == CardType.UNLIMITED || _cardType == CardType.UNLIMITED_GOLD);
	}

	@Override
	public int hashCode()
	{
		return _id;
	}

	public void setId(int id){
		_id = id;
	}

	public void setName(String name){
		_name = name;
	}

	public void setPhotoEncoded(String photoEncoded) {_photoEncoded = photoEncoded;}

	public void setUnlimitedId(String unlimitedId) {_unlimitedId = unlimitedId;}
}

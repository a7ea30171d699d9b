/*
 * Pairs a friends list with a category id. The one-argument constructor leaves the id at 0 and
 * keeps the caller's list reference uncopied.
 */
package net.cytenix.Pathe2.data.entity;

import java.util.List;

public class FriendsListData
{

	private List<Friend> _friends;
	private int _categoryId;

	public FriendsListData(final List<Friend> friends, int categoryId)
	{
		_friends = friends;
		_categoryId = categoryId;
	}

	public FriendsListData(final List<? extends Friend> friends)
	{
		_friends = (List<Friend>) friends;
	}

	public int getCategoryId() {
		return _categoryId;
	}

	public List<Friend> getFriends() {return _friends;}

}

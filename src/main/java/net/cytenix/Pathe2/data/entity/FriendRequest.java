/*
 * Adds no members to Friend, but equals keeps the two classes apart.
 */
package net.cytenix.Pathe2.data.entity;

public class FriendRequest extends Friend {}

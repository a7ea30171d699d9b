/*
 * Read-only view of a purchase: its id, tickets, extras, up-sell extras and total amount.
 */
package net.cytenix.Pathe2.data.entity;

import java.math.BigInteger;
import java.util.List;

public interface ITransaction
{

	List<Extra> getExtras();

	BigInteger getTransactionId();

	List<Ticket> getTickets();

	int getTotalAmount();

	List<Extra> getUpSellExtras();
}

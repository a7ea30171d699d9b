package net.cytenix.Pathe2.data.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TicketGroup {

	private List<Ticket> _tickets = new ArrayList<>();

	public void add(Ticket ticket) {
		_tickets.add(ticket);
	}

	public String getName() {
		// Null and empty lists both give "", so callers can't tell the two apart.
		if (_tickets == null || _tickets.size() == 0) {
			return "";
		}

		return _tickets.get(0)
			.getName();
	}

	public int getPrice() {
		if (_tickets != null && _tickets.size() > 0) {
			// Price comes from the first ticket only. Groups built by groupTickets share a name,
			// but their prices are not checked to be equal.
			return _tickets.get(0).getPrice();
		}

		return 0;
	}

	public Ticket getTicket() {
		if (_tickets == null || _tickets.size() == 0) {
			return null;
		}

		return _tickets.get(0);
	}

	public List<Ticket> getTickets() {
		// Returns the live list, so changes show up in size() and the first-ticket getters. After
		// setTickets(null) this returns null.
		return _tickets;
	}

	public void setTickets(List<Ticket> tickets) {
		_tickets = tickets;
	}

	public int size() {
		if (_tickets == null) {
			return 0;
		}

		return _tickets.size();
	}

	/**
	 * Gets a list of tickets and returns them grouped by their name.
	 * If for example a list of five tickets where provided with three adult and two child, you will get two objects, each with two and three entries.
	 * @param tickets the ticket list to group.
	 * @return A list of TicketGroups that each have a single name or tickets that would be grouped together.
	 */
	public static List<TicketGroup> groupTickets(List<Ticket> tickets) {
		// Create a grouped list of tickets.
		List<TicketGroup> groupedTickets = new ArrayList<>();

		// Extra work to figure out unique names of the tickets.
		Set<String> uniqueTicketNames = new HashSet<>();
		for (Ticket ticket : tickets) {
			// Tickets with a null name are dropped from every group. A null list throws at the
			// loop above, and an empty list gives an empty result.
			if (ticket.getName() != null) {
				uniqueTicketNames.add(ticket.getName());
			}
		}

		// Loop through all uniquely named tickets.
		for (String uniqueName : uniqueTicketNames) {
			// Make new group for the current unique name.
			TicketGroup ticketgroup = new TicketGroup();

			// Loop all tickets.
			for (Ticket ticket : tickets) {
				if (uniqueName.equals(ticket.getName())) {
					// Add if the name of this ticket matches the unique name.
					ticketgroup.add(ticket);
				}
			}

			// Add the ticket group to the grouped tickets.
			groupedTickets.add(ticketgroup);
		}

		// Sort them by price.

		Collections.sort(groupedTickets, (lhs, rhs) -> {
			// the following comparison is used in terms of descending order instead
			return rhs.getPrice() - lhs.getPrice();
		});

		return groupedTickets;
	}

}

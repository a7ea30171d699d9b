package net.cytenix.Pathe2.data.entity;

import aa.c_2;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import lf.t_2;

public class Transaction implements ITransaction {

	@c_2("cinemaId") private int _cinemaId;
	@c_2("cinemaName") private String _cinemaName;
	@c_2("email") private String _email;
	/**
	 * The id is a BigInteger, so compare it with equals, not ==.
	 */
	@c_2("id") private BigInteger _id;
	@c_2("movieId") private int _movieId;
	@c_2("name") private String _name;
	@c_2("screenName") private String _screenName;
	@c_2("showTime") private t_2 _showTime;
	@c_2("status") private String _status;
	@c_2("thumb") private String _thumb;
	@c_2("totalAmount") private int _totalAmount;
	@c_2("pAge") private String _pAge;
	/**
	 * The key here is "boolean", not "seated". Renaming either the field or the key keeps them
	 * apart.
	 */
	@c_2("boolean") private boolean _seated;
	/**
	 * Unlike the extras, this list can be swapped for another or for null through setTickets.
	 */
	@c_2("tickets") private List<Ticket> _tickets = new ArrayList<>();
	/**
	 * Both extras lists start empty and have no setter. Callers change them through the list
	 * returned by the getter.
	 */
	@c_2("extras") private final List<Extra> _extras = new ArrayList<>();
	@c_2("upSellExtras") private final List<Extra> _upSellExtras = new ArrayList<>();

	@Override
	public List<Extra> getExtras() {
		return _extras;
	}

	@Override
	public BigInteger getId() {
		return _id;
	}

	@Override
	public List<Extra> getUpSellExtras() {
		return _upSellExtras;
	}

	/////////////
	// Getters //
	/////////////

	public int getCinemaId() {
		return _cinemaId;
	}

	public String getCinemaName() {
		return _cinemaName;
	}

	public String getEmail() {
		return _email;
	}

	public int getMovieId() {
		return _movieId;
	}

	public String getName() {
		return _name;
	}

	public String getScreenName() {
		return _screenName;
	}

	public t_2 getShowTime() {
		return _showTime;
	}

	public String getStatus() {
		return _status;
	}

	public String getpAge() {
		return _pAge;
	}

	public String getThumb() {
		return _thumb;
	}

	@Override
	public List<Ticket> getTickets() {
		// Returns the live list, not a copy. Edits by callers change this transaction.
		return _tickets;
	}

	@Override
	public int getTotalAmount() {
		return _totalAmount;
	}

	public boolean isSeated() {
		return _seated;
	}

	public void setCinemaId(int cinemaId) {
		_cinemaId = cinemaId;
	}

	public void setCinemaName(String cinemaName) {
		_cinemaName = cinemaName;
	}

	public void setEmail(String email) {
		_email = email;
	}

	public void setId(BigInteger id) {
		_id = id;
	}

	public void setMovieId(int movieId) {
		_movieId = movieId;
	}

	public void setName(String name) {
		_name = name;
	}

	public void setScreenName(String screenName) {
		_screenName = screenName;
	}

	public void setSeated(boolean seated) {
		_seated = seated;
	}

	public void setShowTime(t_2 showTime) {
		_showTime = showTime;
	}

	public void setStatus(String status) {
		_status = status;
	}

	public void setThumb(String thumb) {
		_thumb = thumb;
	}

	public void setTickets(List<Ticket> tickets) {
		_tickets = tickets;
	}

	public void setTotalAmount(int totalAmount) {
		_totalAmount = totalAmount;
	}

	public void setpAge(String pAge) {
		_pAge = pAge;
	}

}

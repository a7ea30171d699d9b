package net.cytenix.Pathe2.data.entity;

import aa.c_2;

public class FacetCounts
{
	/**
	 * Parcelled through FacetFields$$Parcelable, so changes to FacetFields must be reflected in
	 * that class.
	 */
	@c_2("facet_fields")
	protected FacetFields _fields;

	public FacetFields getFields() {return _fields;}
}

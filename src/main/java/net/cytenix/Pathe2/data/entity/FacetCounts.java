/*
 * Gson fills _fields from the "facet_fields" JSON object.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class FacetCounts
{
	@SerializedName("facet_fields")
	protected FacetFields _fields;

	public FacetFields getFields() {return _fields;}
}

/*
 * Carries one boolean that Gson maps to the JSON key "result"; only the one-argument constructor
 * sets it.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class FavRequestBody
{
	@SerializedName("result")
	protected boolean  _result;

	/**
	 * This form leaves _result false.
	 */
	public FavRequestBody()
	{
	}

	public FavRequestBody(boolean result)
		{
			_result = result;
	}
}

package net.cytenix.Pathe2.data.entity;

import aa.c_2;

public class FavRequestBody
{
	@c_2("result")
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

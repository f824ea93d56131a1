/*
 * The statement that a converted call belongs to. The converters read only what it says of the
 * source: each flag is false until the caller sets it.
 */
package com.adventnet.swissqlapi.sql.statement.select;

public class SelectQueryStatement
{
	private boolean mySqlLive;
	private boolean denodo;
	private boolean amazonRedShift;
	private boolean pgsqlLive;
	private boolean verticaDb;
	private boolean useUDFFunctionsForNumeric;

	public boolean isMySqlLive()
	{
		return mySqlLive;
	}

	public void setMySqlLive(boolean mySqlLive)
	{
		this.mySqlLive = mySqlLive;
	}

	public boolean isDenodo()
	{
		return denodo;
	}

	public void setDenodo(boolean denodo)
	{
		this.denodo = denodo;
	}

	public boolean isAmazonRedShift()
	{
		return amazonRedShift;
	}

	public void setAmazonRedShift(boolean amazonRedShift)
	{
		this.amazonRedShift = amazonRedShift;
	}

	public boolean isPgsqlLive()
	{
		return pgsqlLive;
	}

	public void setPgsqlLive(boolean pgsqlLive)
	{
		this.pgsqlLive = pgsqlLive;
	}

	public boolean isVerticaDb()
	{
		return verticaDb;
	}

	public void setVerticaDb(boolean verticaDb)
	{
		this.verticaDb = verticaDb;
	}

	/**
	 * Whether the source allows the numeric UDFs, such as TONUMERIC_UDF, in converted SQL.
	 */
	public boolean canUseUDFFunctionsForNumeric()
	{
		return useUDFFunctionsForNumeric;
	}

	public void setCanUseUDFFunctionsForNumeric(boolean useUDFFunctionsForNumeric)
	{
		this.useUDFFunctionsForNumeric = useUDFFunctionsForNumeric;
	}
}

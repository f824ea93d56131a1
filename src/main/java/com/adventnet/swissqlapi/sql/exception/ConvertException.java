/*
 * Thrown by a converter when the target database has no form of the function being converted,
 * such as RAND for Informix, or none that the conversion can build from the given arguments.
 */
package com.adventnet.swissqlapi.sql.exception;

public class ConvertException extends Exception
{
	public ConvertException(String message)
	{
		super(message);
	}
}

/*
 * A function call: a name and its arguments, rewritten in place for a target database by one of
 * the toX methods. The converters of single functions extend it; it is also used on its own for
 * the calls that they build. Its text is the name, then the arguments joined by ", ", inside
 * brackets unless they are switched off.
 */
package com.adventnet.swissqlapi.sql.functions;

import com.adventnet.swissqlapi.sql.exception.ConvertException;
import com.adventnet.swissqlapi.sql.statement.select.SelectColumn;
import com.adventnet.swissqlapi.sql.statement.select.SelectQueryStatement;
import com.adventnet.swissqlapi.sql.statement.select.TableColumn;

import java.util.Vector;

public class FunctionCalls
{
	protected TableColumn functionName;
	protected Vector functionArguments = new Vector();
	private boolean openBracesForFunctionNameRequired = true;

	public void setFunctionName(TableColumn functionName)
	{
		this.functionName = functionName;
	}

	public void setFunctionArguments(Vector functionArguments)
	{
		this.functionArguments = functionArguments;
	}

	public void setOpenBracesForFunctionNameRequired(boolean openBracesForFunctionNameRequired)
	{
		this.openBracesForFunctionNameRequired = openBracesForFunctionNameRequired;
	}

	/*
	 * A function with no converter of its own keeps its name in every target, and only its
	 * arguments are converted.
	 */
	public void toOracle(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		convertArguments(SelectColumn.ORACLE, to_sqs, from_sqs);
	}

	public void toMSSQLServer(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		convertArguments(SelectColumn.MSSQLSERVER, to_sqs, from_sqs);
	}

	public void toSybase(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		convertArguments(SelectColumn.SYBASE, to_sqs, from_sqs);
	}

	public void toSnowflake(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		convertArguments(SelectColumn.SNOWFLAKE, to_sqs, from_sqs);
	}

	public void toDB2(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		convertArguments(SelectColumn.DB2, to_sqs, from_sqs);
	}

	public void toPostgreSQL(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		convertArguments(SelectColumn.POSTGRESQL, to_sqs, from_sqs);
	}

	public void toMySQL(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		convertArguments(SelectColumn.MYSQL, to_sqs, from_sqs);
	}

	public void toANSISQL(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		convertArguments(SelectColumn.ANSISQL, to_sqs, from_sqs);
	}

	public void toInformix(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		convertArguments(SelectColumn.INFORMIX, to_sqs, from_sqs);
	}

	public void toTimesTen(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		convertArguments(SelectColumn.TIMESTEN, to_sqs, from_sqs);
	}

	public void toNetezza(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		convertArguments(SelectColumn.NETEZZA, to_sqs, from_sqs);
	}

	public void toTeradata(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		convertArguments(SelectColumn.TERADATA, to_sqs, from_sqs);
	}

	public void toVectorWise(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		convertArguments(SelectColumn.VECTORWISE, to_sqs, from_sqs);
	}

	public void toBigQuery(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		convertArguments(SelectColumn.BIGQUERY, to_sqs, from_sqs);
	}

	public void toAthena(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		convertArguments(SelectColumn.ATHENA, to_sqs, from_sqs);
	}

	public void toSapHana(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		convertArguments(SelectColumn.SAPHANA, to_sqs, from_sqs);
	}

	public void toSqlite(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		convertArguments(SelectColumn.SQLITE, to_sqs, from_sqs);
	}

	// Each SelectColumn argument goes through the select conversion of the target, and any other
	// argument is copied as it is.
	private void convertArguments(int target, SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		Vector arguments = new Vector();
		for(int i_count=0; i_count<functionArguments.size(); i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
			{
				arguments.addElement(((SelectColumn)functionArguments.elementAt(i_count)).convert(target, to_sqs, from_sqs));
			}
			else
			{
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);
	}

	/**
	 * An empty column name prints nothing, its owner and table included, so that a call whose name
	 * was cleared prints only its arguments.
	 */
	public String toString()
	{
		StringBuffer call = new StringBuffer();
		if(!"".equals(functionName.getColumnName()))
			call.append(functionName);
		if(openBracesForFunctionNameRequired)
			call.append("(");
		for(int i_count=0; i_count<functionArguments.size(); i_count++)
		{
			if(i_count > 0)
				call.append(", ");
			call.append(functionArguments.elementAt(i_count));
		}
		if(openBracesForFunctionNameRequired)
			call.append(")");
		return call.toString();
	}
}

/*
 * One expression of a statement, held as a Vector of elements: text such as "1", "/" or "* 1.0",
 * TableColumn names, FunctionCalls and nested SelectColumn. Its text is the elements' texts joined
 * by single spaces. Each toXSelect method returns a new SelectColumn for that target, in which
 * every nested SelectColumn and FunctionCalls is converted for the same target.
 */
package com.adventnet.swissqlapi.sql.statement.select;

import com.adventnet.swissqlapi.sql.exception.ConvertException;
import com.adventnet.swissqlapi.sql.functions.FunctionCalls;

import java.util.Vector;

/**
 * An instance can be changed after it is built: elements are appended in place, and the Vector
 * given to setColumnExpression becomes the column's own list without being copied.
 */
public class SelectColumn
{
	// The targets, as passed to convert.
	public static final int ORACLE = 0, MSSQLSERVER = 1, SYBASE = 2, SNOWFLAKE = 3, DB2 = 4, POSTGRESQL = 5,
		MYSQL = 6, ANSISQL = 7, INFORMIX = 8, TIMESTEN = 9, NETEZZA = 10, TERADATA = 11, VECTORWISE = 12,
		BIGQUERY = 13, ATHENA = 14, SAPHANA = 15, SQLITE = 16;

	/**
	 * It starts empty, so a new column prints as "" and converts to another empty column.
	 */
	private Vector columnExpression = new Vector();

	/**
	 * Only the reference is stored; convert relies on this when it hands its freshly built Vector
	 * to the copy it returns.
	 */
	public void setColumnExpression(Vector columnExpression)
	{
		this.columnExpression = columnExpression;
	}

	/**
	 * This returns the live list, so anything added or removed through it changes this column's
	 * text and what later conversions see.
	 */
	public Vector getColumnExpression()
	{
		return columnExpression;
	}

	/**
	 * Elements print in the order they were added: adding price, "*" and "1.1" gives "price *
	 * 1.1".
	 */
	public void addColumnExpressionElement(Object element)
	{
		columnExpression.addElement(element);
	}

	/**
	 * Each toXSelect method only passes its target constant to convert, so all targets share one
	 * conversion path.
	 */
	public SelectColumn toOracleSelect(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		return convert(ORACLE, to_sqs, from_sqs);
	}

	public SelectColumn toMSSQLServerSelect(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		return convert(MSSQLSERVER, to_sqs, from_sqs);
	}

	public SelectColumn toSybaseSelect(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		return convert(SYBASE, to_sqs, from_sqs);
	}

	public SelectColumn toSnowflakeSelect(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		return convert(SNOWFLAKE, to_sqs, from_sqs);
	}

	public SelectColumn toDB2Select(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		return convert(DB2, to_sqs, from_sqs);
	}

	public SelectColumn toPostgreSQLSelect(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		return convert(POSTGRESQL, to_sqs, from_sqs);
	}

	public SelectColumn toMySQLSelect(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		return convert(MYSQL, to_sqs, from_sqs);
	}

	public SelectColumn toANSISelect(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		return convert(ANSISQL, to_sqs, from_sqs);
	}

	public SelectColumn toInformixSelect(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		return convert(INFORMIX, to_sqs, from_sqs);
	}

	public SelectColumn toTimesTenSelect(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		return convert(TIMESTEN, to_sqs, from_sqs);
	}

	public SelectColumn toNetezzaSelect(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		return convert(NETEZZA, to_sqs, from_sqs);
	}

	public SelectColumn toTeradataSelect(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		return convert(TERADATA, to_sqs, from_sqs);
	}

	public SelectColumn toVectorWiseSelect(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		return convert(VECTORWISE, to_sqs, from_sqs);
	}

	public SelectColumn toBigQuerySelect(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		return convert(BIGQUERY, to_sqs, from_sqs);
	}

	public SelectColumn toAthenaSelect(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		return convert(ATHENA, to_sqs, from_sqs);
	}

	public SelectColumn toSapHanaSelect(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		return convert(SAPHANA, to_sqs, from_sqs);
	}

	public SelectColumn toSqliteSelect(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		return convert(SQLITE, to_sqs, from_sqs);
	}

	/**
	 * Builds the converted copy for one target. A nested SelectColumn is converted the same way, and
	 * a FunctionCalls is converted in place by its own method for the target, so that a call with a
	 * converter of its own, such as a RAND inside a CEIL, is rewritten too. Other elements are kept.
	 */
	public SelectColumn convert(int target, SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		// The returned column gets a new list, but the FunctionCalls objects in it are the same
		// objects as in this column and are rewritten in place, so both columns print the
		// converted call, and converting this column again converts those calls again.
		Vector expression = new Vector();
		for(int i_count=0; i_count<columnExpression.size(); i_count++)
		{
			Object element = columnExpression.elementAt(i_count);
			// Recursion follows the nesting, so a call any number of SelectColumn levels down is
			// reached; the converted copy replaces the nested column in the new list.
			if(element instanceof SelectColumn)
			{
				element = ((SelectColumn)element).convert(target, to_sqs, from_sqs);
			}
			else if(element instanceof FunctionCalls)
			{
				FunctionCalls call = (FunctionCalls)element;
				// A target value that matches no case leaves the call as it is, and it is still
				// added below.
				switch(target)
				{
					// With the tests' CEIL whose argument holds RAND, "+" and "1", this branch
					// turns RAND into dbms_random.value, and the outer call prints as
					// "CEIL(dbms_random.value + 1)".
					case ORACLE: call.toOracle(to_sqs, from_sqs); break;
					case MSSQLSERVER: call.toMSSQLServer(to_sqs, from_sqs); break;
					case SYBASE: call.toSybase(to_sqs, from_sqs); break;
					case SNOWFLAKE: call.toSnowflake(to_sqs, from_sqs); break;
					case DB2: call.toDB2(to_sqs, from_sqs); break;
					case POSTGRESQL: call.toPostgreSQL(to_sqs, from_sqs); break;
					case MYSQL: call.toMySQL(to_sqs, from_sqs); break;
					case ANSISQL: call.toANSISQL(to_sqs, from_sqs); break;
					case INFORMIX: call.toInformix(to_sqs, from_sqs); break;
					case TIMESTEN: call.toTimesTen(to_sqs, from_sqs); break;
					case NETEZZA: call.toNetezza(to_sqs, from_sqs); break;
					case TERADATA: call.toTeradata(to_sqs, from_sqs); break;
					case VECTORWISE: call.toVectorWise(to_sqs, from_sqs); break;
					case BIGQUERY: call.toBigQuery(to_sqs, from_sqs); break;
					case ATHENA: call.toAthena(to_sqs, from_sqs); break;
					case SAPHANA: call.toSapHana(to_sqs, from_sqs); break;
					case SQLITE: call.toSqlite(to_sqs, from_sqs); break;
				}
			}
			// Text and TableColumn elements are added as the very same objects, not copies.
			expression.addElement(element);
		}
		SelectColumn converted = new SelectColumn();
		converted.setColumnExpression(expression);
		return converted;
	}

	public String toString()
	{
		// Nested columns add no brackets of their own; any bracketing comes from the FunctionCalls
		// that holds them or from the text elements.
		StringBuffer text = new StringBuffer();
		for(int i_count=0; i_count<columnExpression.size(); i_count++)
		{
			if(i_count > 0)
				text.append(" ");
			// StringBuffer.append(Object) uses String.valueOf, so a null element prints as "null"
			// and a FunctionCalls or TableColumn prints through its own toString.
			text.append(columnExpression.elementAt(i_count));
		}
		return text.toString();
	}
}

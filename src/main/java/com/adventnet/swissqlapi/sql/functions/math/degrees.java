/*
 * Rewrites a parsed DEGREES call for a target SQL dialect by changing the inherited functionName
 * and functionArguments in place. Each to-dialect method converts SelectColumn arguments with that
 * dialect's select converter, passing along both statements. Most dialects keep the DEGREES name
 * and swap in the converted argument list. Oracle, Informix, TimesTen, VectorWise, BigQuery and
 * SapHana instead turn the first argument into an inline arithmetic expression stored as the
 * column name, clear the open-braces flag and empty the argument list, so that expression is all
 * that remains of the call.
 */
package com.adventnet.swissqlapi.sql.functions.math;

import com.adventnet.swissqlapi.sql.exception.ConvertException;
import com.adventnet.swissqlapi.sql.functions.FunctionCalls;
import com.adventnet.swissqlapi.sql.statement.select.SelectColumn;
import com.adventnet.swissqlapi.sql.statement.select.SelectQueryStatement;

import java.util.Vector;

/**
 * Holds no state of its own; every method works on the inherited function name and argument
 * vector, so after an inline-expression method has emptied the arguments, a later call to a method
 * that reads elementAt(0) would throw ArrayIndexOutOfBoundsException.
 */
public class degrees extends FunctionCalls
{
	/**
	 * Converts radians to degrees by multiplying by 180 over a fixed pi literal, so an argument x
	 * becomes "(x) * (180/3.14159265358979)"; only the first argument is read, any others are
	 * dropped, and an empty argument list throws ArrayIndexOutOfBoundsException.
	 */
	public void toOracle(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
	{
		StringBuffer degrees = new StringBuffer();

		// Arguments that are not SelectColumn objects are used through toString without
		// conversion.
		if(functionArguments.elementAt(0) instanceof SelectColumn)
			degrees.append(((SelectColumn)functionArguments.elementAt(0)).toOracleSelect(to_sqs,from_sqs).toString());
		else 
			degrees.append((functionArguments.elementAt(0)).toString());
		// The parentheses keep precedence when the argument is itself an expression: a+b gives
		// "(a+b) * (180/...)", not a+b*(180/...).
		functionName.setColumnName("("+degrees+")" + " * (180/3.14159265358979)");
		setOpenBracesForFunctionNameRequired(false);
		// Emptying the arguments after the name holds the whole expression leaves no argument text
		// to be printed after it.
		functionArguments=new Vector();
	}
	/**
	 * SQL Server keeps the native DEGREES function; each argument is converted in its original
	 * position, and non-SelectColumn arguments are copied into the new vector as the same objects.
	 */
	public void toMSSQLServer(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
	{
		functionName.setColumnName("DEGREES");
		Vector arguments = new Vector();
		for(int i_count = 0;  i_count < functionArguments.size() ; i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
				arguments.addElement( (((SelectColumn) functionArguments.elementAt(i_count)).toMSSQLServerSelect(to_sqs,from_sqs))); 
			else
				arguments.addElement(functionArguments.elementAt(i_count));
		}
		// The new list is installed only after the loop, so the loop reads the original arguments
		// throughout.
		this.setFunctionArguments(arguments);
	}
	/**
	 * Same pass-through as the SQL Server method, converting SelectColumn arguments with the
	 * Sybase converter.
	 */
	public void toSybase(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
	{
		functionName.setColumnName("DEGREES");
		Vector arguments = new Vector();
		for(int i_count = 0;  i_count < functionArguments.size() ; i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
				arguments.addElement( (((SelectColumn) functionArguments.elementAt(i_count)).toSybaseSelect(to_sqs,from_sqs))); 
			else
				arguments.addElement(functionArguments.elementAt(i_count));
		}
 
		this.setFunctionArguments(arguments);
	}
	/**
	 * Keeps DEGREES and converts SelectColumn arguments with the DB2 converter.
	 */
	public void toDB2(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
	{
		functionName.setColumnName("DEGREES");
		Vector arguments = new Vector();
		for(int i_count = 0;  i_count < functionArguments.size() ; i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
				arguments.addElement( (((SelectColumn) functionArguments.elementAt(i_count)).toDB2Select(to_sqs,from_sqs))); 
			else
				arguments.addElement(functionArguments.elementAt(i_count));
		}
 
		this.setFunctionArguments(arguments);
	}

	/**
	 * Keeps DEGREES and converts SelectColumn arguments with the PostgreSQL converter.
	 */
	public void toPostgreSQL(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
	{
		functionName.setColumnName("DEGREES");
		Vector arguments = new Vector();
		for(int i_count = 0;  i_count < functionArguments.size() ; i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
				arguments.addElement( (((SelectColumn) functionArguments.elementAt(i_count)).toPostgreSQLSelect(to_sqs,from_sqs))); 
			else
				arguments.addElement(functionArguments.elementAt(i_count));
		}
 
		this.setFunctionArguments(arguments);
	}
	/**
	 * Keeps DEGREES and converts SelectColumn arguments with the MySQL converter.
	 */
	public void toMySQL(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
	{
		functionName.setColumnName("DEGREES");
		Vector arguments = new Vector();
		for(int i_count = 0;  i_count < functionArguments.size() ; i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
				arguments.addElement( (((SelectColumn) functionArguments.elementAt(i_count)).toMySQLSelect(to_sqs,from_sqs))); 
			else
				arguments.addElement(functionArguments.elementAt(i_count));
		}
		this.setFunctionArguments(arguments);
	}
	/**
	 * Keeps DEGREES and converts SelectColumn arguments with the ANSI converter.
	 */
	public void toANSISQL(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
	{
		functionName.setColumnName("DEGREES");
		Vector arguments = new Vector();
		for(int i_count = 0;  i_count < functionArguments.size() ; i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
				arguments.addElement( (((SelectColumn) functionArguments.elementAt(i_count)).toANSISelect(to_sqs,from_sqs))); 
			else
				arguments.addElement(functionArguments.elementAt(i_count));
		}
 
		this.setFunctionArguments(arguments);
	}
	/**
	 * Keeps DEGREES and converts SelectColumn arguments with the Teradata converter.
	 */
	public void toTeradata(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
	{
		functionName.setColumnName("DEGREES");
		Vector arguments = new Vector();
		for(int i_count = 0;  i_count < functionArguments.size() ; i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
				arguments.addElement( (((SelectColumn) functionArguments.elementAt(i_count)).toTeradataSelect(to_sqs,from_sqs))); 
			else
				arguments.addElement(functionArguments.elementAt(i_count));
		}
 
		this.setFunctionArguments(arguments);
	}
	/**
	 * Builds the same inline "(x) * (180/3.14159265358979)" expression as the Oracle method, using
	 * the Informix converter; it needs at least one argument.
	 */
	public void toInformix(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException{
		StringBuffer degrees = new StringBuffer();
		if(functionArguments.elementAt(0) instanceof SelectColumn)
			degrees.append(((SelectColumn)functionArguments.elementAt(0)).toInformixSelect(to_sqs,from_sqs).toString());
		else 
			degrees.append((functionArguments.elementAt(0)).toString());
		functionName.setColumnName("("+degrees+")" + " * (180/3.14159265358979)");
		setOpenBracesForFunctionNameRequired(false);
		functionArguments=new Vector();
	}

	/**
	 * Same inline expression as the Oracle method, with the TimesTen converter, and the same need
	 * for at least one argument.
	 */
	public void toTimesTen(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException{
		StringBuffer degrees = new StringBuffer();
		if(functionArguments.elementAt(0) instanceof SelectColumn)
			degrees.append(((SelectColumn)functionArguments.elementAt(0)).toTimesTenSelect(to_sqs,from_sqs).toString());
		else 
			degrees.append((functionArguments.elementAt(0)).toString());
		functionName.setColumnName("("+degrees+")" + " * (180/3.14159265358979)");
		setOpenBracesForFunctionNameRequired(false);
		functionArguments=new Vector();

	}
	/**
	 * Keeps DEGREES and converts SelectColumn arguments with the Netezza converter.
	 */
	public void toNetezza(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException{

		functionName.setColumnName("DEGREES");
		Vector arguments = new Vector();
		for(int i_count = 0;  i_count < functionArguments.size() ; i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
				arguments.addElement( (((SelectColumn) functionArguments.elementAt(i_count)).toNetezzaSelect(to_sqs,from_sqs))); 
			else
				arguments.addElement(functionArguments.elementAt(i_count));
		}
 
		this.setFunctionArguments(arguments);

	}
	/**
	 * Same inline expression as the Oracle method, with the VectorWise converter; only the first
	 * argument is used.
	 */
	public void toVectorWise(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
	{
		StringBuffer degrees = new StringBuffer();
		if(functionArguments.elementAt(0) instanceof SelectColumn)
			degrees.append(((SelectColumn)functionArguments.elementAt(0)).toVectorWiseSelect(to_sqs,from_sqs).toString());
		else 
			degrees.append((functionArguments.elementAt(0)).toString());
		functionName.setColumnName("("+degrees+")" + " * (180/3.14159265358979)");
		setOpenBracesForFunctionNameRequired(false);
		functionArguments=new Vector();

	}
	/**
	 * Computes pi in the query as ACOS(-1) instead of a literal, so a converted argument x becomes
	 * "((180/ACOS(-1)) * (x))".
	 */
	public void toBigQuery(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
	{
		functionName.setColumnName("DEGREES");
		Vector arguments = new Vector();
		for(int i_count = 0;  i_count < functionArguments.size() ; i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
				arguments.addElement( (((SelectColumn) functionArguments.elementAt(i_count)).toBigQuerySelect(to_sqs,from_sqs))); 
			else
				arguments.addElement(functionArguments.elementAt(i_count));
		}
        // Every argument is converted, but only the first reaches the expression; an empty list
        // makes arguments.get(0) throw ArrayIndexOutOfBoundsException.
        String qry = "((180/ACOS(-1)) * ("+arguments.get(0).toString()+"))";
				
		// This value replaces the DEGREES name set at the start of the method.
		functionName.setColumnName(qry);
		setOpenBracesForFunctionNameRequired( false);
		// Installing an empty vector means no argument list is printed after the expression.
		setFunctionArguments(new Vector());
	}

	/**
	 * Keeps DEGREES and converts SelectColumn arguments with the Athena converter.
	 */
	public void toAthena(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
	{
		functionName.setColumnName("DEGREES");
		Vector arguments = new Vector();
		for(int i_count = 0;  i_count < functionArguments.size() ; i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
				arguments.addElement( (((SelectColumn) functionArguments.elementAt(i_count)).toAthenaSelect(to_sqs,from_sqs))); 
			else
				arguments.addElement(functionArguments.elementAt(i_count));
		}
		this.setFunctionArguments(arguments);
	}
	/**
	 * Builds the same "((180/ACOS(-1)) * (x))" expression as the BigQuery method, using the SapHana
	 * converter; only the first argument is used.
	 */
	public void toSapHana(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
	{
		Vector arguments = new Vector();
		for(int i_count = 0;  i_count < functionArguments.size() ; i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
				arguments.addElement( (((SelectColumn) functionArguments.elementAt(i_count)).toSapHanaSelect(to_sqs,from_sqs))); 
			else
				arguments.addElement(functionArguments.elementAt(i_count));
		}
        String qry = "((180/ACOS(-1)) * ("+arguments.get(0).toString()+"))";
		functionName.setColumnName(qry);
		setOpenBracesForFunctionNameRequired( false);
		setFunctionArguments(new Vector());
	}

	/**
	 * Keeps DEGREES and converts SelectColumn arguments with the SQLite converter.
	 */
	public void toSqlite(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
	{
		functionName.setColumnName("DEGREES");
		Vector arguments = new Vector();
		for(int i_count = 0;  i_count < functionArguments.size() ; i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
				arguments.addElement( (((SelectColumn) functionArguments.elementAt(i_count)).toSqliteSelect(to_sqs,from_sqs))); 
			else
				arguments.addElement(functionArguments.elementAt(i_count));
		}
		this.setFunctionArguments(arguments);
	}
}

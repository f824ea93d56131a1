/*
 * Rewrites a CEIL call for each target database by changing this object in place. Every toX method
 * sets the name on the inherited functionName and rebuilds the inherited argument list.
 * SelectColumn arguments go through that dialect's select conversion, and any other argument is
 * copied as it is. Most dialects only choose between CEIL and CEILING. MySQL outside live mode,
 * Informix, TimesTen and Athena build a different expression instead. A second call would work on
 * arguments that were already converted, so each instance should be converted once.
 */
package com.adventnet.swissqlapi.sql.functions.math;

import com.adventnet.swissqlapi.sql.exception.ConvertException;
import com.adventnet.swissqlapi.sql.functions.FunctionCalls;
import com.adventnet.swissqlapi.sql.statement.select.SelectColumn;
import com.adventnet.swissqlapi.sql.statement.select.SelectQueryStatement;
import com.adventnet.swissqlapi.sql.statement.select.TableColumn;

import java.util.Vector;

/**
 * Converts the CEIL function for each target database.
 */
public class ceil extends FunctionCalls
{
	
	public void toOracle(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{	
		
		functionName.setColumnName("CEIL");
		Vector arguments = new Vector();
		// A new Vector is filled while functionArguments is read, so the loop never changes the
		// list it walks. The argument count and order are kept.
		for(int i_count=0; i_count<functionArguments.size(); i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
			{
				arguments.addElement(		((SelectColumn)(functionArguments.elementAt(i_count))).toOracleSelect(to_sqs, from_sqs));
			}
			else 
			{
				// Arguments that are not SelectColumn, such as plain strings, are copied by
				// reference and left unconverted.
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		// The rebuilt list replaces the old one only after every argument has converted, so a
		// ConvertException thrown in the loop leaves the arguments unchanged.
		setFunctionArguments(arguments);

	}

	public void toMSSQLServer(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		// SQL Server spells the function CEILING; the loop below matches toOracle apart from the
		// conversion method.
		functionName.setColumnName("CEILING");
		Vector arguments = new Vector();
		for(int i_count=0; i_count<functionArguments.size(); i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
			{
				arguments.addElement(		((SelectColumn)(functionArguments.elementAt(i_count))).toMSSQLServerSelect(to_sqs, from_sqs));				
			}
			else 
			{
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);
	}

	public void toSybase(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		// Sybase uses CEILING, like SQL Server.
		functionName.setColumnName("CEILING");		
		Vector arguments = new Vector();
		for(int i_count=0; i_count<functionArguments.size(); i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
			{
				arguments.addElement(((SelectColumn)(functionArguments.elementAt(i_count))).toSybaseSelect(to_sqs, from_sqs));				
			}
			else 
			{
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);

	}

	public void toSnowflake(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{	
		
		// Snowflake keeps the name CEIL.
		functionName.setColumnName("CEIL");
		Vector arguments = new Vector();
		for(int i_count=0; i_count<functionArguments.size(); i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
			{
				arguments.addElement(		((SelectColumn)(functionArguments.elementAt(i_count))).toSnowflakeSelect(to_sqs, from_sqs));
			}
			else 
			{
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);

	}

	public void toDB2(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{	
		// DB2 keeps the name CEIL.
		functionName.setColumnName("CEIL");
		Vector arguments = new Vector();
		for(int i_count=0; i_count<functionArguments.size(); i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
			{
				arguments.addElement(		((SelectColumn)(functionArguments.elementAt(i_count))).toDB2Select(to_sqs, from_sqs));
			}
			else 
			{
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);

	}

	public void toPostgreSQL(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		// PostgreSQL keeps the name CEIL.
		functionName.setColumnName("CEIL");
		Vector arguments = new Vector();
		for(int i_count=0; i_count<functionArguments.size(); i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
			{
				arguments.addElement(((SelectColumn)(functionArguments.elementAt(i_count))).toPostgreSQLSelect(to_sqs, from_sqs));
			}
			else 
			{
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);
	}

	@SuppressWarnings("unchecked")
    public void toMySQL(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		// Unlike the other dialects, the name is not set before the loop, because it depends on
		// the branch taken below.
		Vector arguments = new Vector();
		for(int i_count=0; i_count<functionArguments.size(); i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
			{
				arguments.addElement(((SelectColumn)(functionArguments.elementAt(i_count))).toMySQLSelect(to_sqs, from_sqs));
			}
			else 
			{
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
                // A null from_sqs falls into the else branch, so only a live MySQL statement keeps
                // a plain CEILING call.
                if(from_sqs != null && from_sqs.isMySqlLive() )
                {
                    functionName.setColumnName("CEILING");
                    setFunctionArguments(arguments);
                }
                else
                {
                                            // Ceiling function is changed into an equivalent arithmetic
                                            // formula, i.e. CEILING() * 1.0

                                            functionName.setColumnName(""); 
                                            // The outer call gets an empty name and one argument,
                                            // a SelectColumn. Its expression holds a nested
                                            // CEILING FunctionCalls over the converted arguments,
                                            // followed by the text "* 1.0", so x becomes
                                            // CEILING(x) * 1.0.
                                            Vector fnArgs = new Vector(1);                                                                  // argument list for the function
                                            SelectColumn scCeilInDec = new SelectColumn();
                                            Vector vcCeilInDec = new Vector(2);
                                            SelectColumn scCeil = new SelectColumn();
                                            Vector colExpr = new Vector(1);
                                            FunctionCalls fnCl = new FunctionCalls();
                                            TableColumn tbCl = new TableColumn();
                                            tbCl.setColumnName("CEILING");
                                            fnCl.setFunctionName(tbCl);
                                            fnCl.setFunctionArguments(arguments);
                                            colExpr.addElement(fnCl);
                                            scCeil.setColumnExpression( colExpr );
                                            vcCeilInDec.addElement(scCeil);
                                            // The multiplier is a separate string element of the
                                            // column expression, placed after the nested call.
                                            vcCeilInDec.addElement("* 1.0");
                                            scCeilInDec.setColumnExpression(vcCeilInDec);
                                            fnArgs.addElement(scCeilInDec);
                                            setFunctionArguments(fnArgs);  

                }
		
	}

	public void toANSISQL(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException 
	{	
		// ANSI output uses CEILING.
		functionName.setColumnName("CEILING");
		Vector arguments = new Vector();
		for(int i_count=0; i_count<functionArguments.size(); i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
			{
				arguments.addElement(((SelectColumn)(functionArguments.elementAt(i_count))).toANSISelect(to_sqs, from_sqs));
			}
			else 
			{
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);
		
		
	}

	@SuppressWarnings("unchecked")
	public void toInformix(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		// The outer name is emptied because the real work is done by the CAST expression placed as
		// its only argument.
		functionName.setColumnName("");
		Vector arguments = new Vector();
		for(int i_count=0; i_count<functionArguments.size(); i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
			{
				arguments.addElement(((SelectColumn)(functionArguments.elementAt(i_count))).toInformixSelect(to_sqs, from_sqs));
			}
			else 
			{
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}

		// The converted arguments are stored first, and the first of them is then read back to
		// build the CAST.
		setFunctionArguments(arguments);

		// Only the first argument is used, and any others are dropped when the list is replaced
		// below. With no arguments, get(0) throws ArrayIndexOutOfBoundsException, not
		// ConvertException.
		Object arg = functionArguments.get( 0 );
		SelectColumn ceilArgument = new SelectColumn();
		Vector ceilArgs = new Vector();
		TableColumn innerFunction = new TableColumn();
		innerFunction.setColumnName("CAST");
		FunctionCalls cast = new FunctionCalls();
		// The argument's string form and " AS INT" are joined into a single text argument of CAST.
		String castArgument = arg + " AS INT";
		Vector castArg = new Vector();
		Vector ceilArg = new Vector();
		// something like CAST ( 32.2 AS INT )
		castArg.add( castArgument );
		cast.setFunctionName( innerFunction );
		cast.setFunctionArguments( castArg );
		ceilArg.addElement( cast );	
		// "+ 1" follows the cast, giving an expression of the form CAST(x AS INT) + 1.
		ceilArg.addElement( "+ 1" );
		ceilArgument.setColumnExpression( ceilArg );
		ceilArgs.add( ceilArgument );
		// This second replacement discards the list set above, leaving the CAST expression as the
		// sole argument.
		setFunctionArguments( ceilArgs );
		
	}

	public void toTimesTen(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		// CEIL is the default name. It is cleared below when a literal is evaluated here instead.
		functionName.setColumnName("CEIL");
		Vector arguments = new Vector();
		int i_count =0;
		for( ; i_count < functionArguments.size(); i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
			{
				SelectColumn sc = (SelectColumn)(functionArguments.elementAt(i_count));
				Vector colExpr = sc.getColumnExpression();
				// Only an argument whose expression is a single String, such as a numeric literal,
				// can be computed during conversion. Any other SelectColumn makes the whole call
				// fail with ConvertException.
				if( (colExpr.size() == 1) && (colExpr.get( 0 ) instanceof String) )
				{
					// change functions that can be executed locally
					functionName.setColumnName("");
					// With the name emptied and the call brackets switched off, the computed
					// number is emitted by itself.
					this.setOpenBracesForFunctionNameRequired(false);
					// Example: the literal "32.2" gives Math.ceil(32.2) = 33.0, and concatenating
					// with "" gives "33.0". The literal "-1.5" gives "-1.0". Text that is not
					// numeric throws NumberFormatException, not ConvertException.
					arguments.add(java.lang.Math.ceil( Double.parseDouble( colExpr.get( 0 ).toString() ) ) + "");
				}
				else
					throw new ConvertException("\nThe function CEILING is not supported in TimesTen 5.1.21\n");
			}
			else {
				// Non-SelectColumn arguments are copied unchanged, and the name stays CEIL unless
				// a literal was folded.
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);
	}

	public void toNetezza(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{	
		functionName.setColumnName("CEIL");
		Vector arguments = new Vector();
		for(int i_count=0; i_count<functionArguments.size(); i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
			{
				arguments.addElement(		((SelectColumn)(functionArguments.elementAt(i_count))).toNetezzaSelect(to_sqs, from_sqs));
			}
			else 
			{
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);

	}

	public void toTeradata(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		// Teradata keeps the name CEIL.
		functionName.setColumnName("CEIL");
		Vector arguments = new Vector();
		for(int i_count=0; i_count<functionArguments.size(); i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
			{
				arguments.addElement(((SelectColumn)(functionArguments.elementAt(i_count))).toTeradataSelect(to_sqs, from_sqs));
			}
			else 
			{
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
    	setFunctionArguments(arguments);
	}

        public void toVectorWise(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
        {
                // VectorWise uses CEILING.
                functionName.setColumnName("CEILING");
                Vector arguments = new Vector();
                for(int i_count=0; i_count<functionArguments.size(); i_count++)
                {
                        if(functionArguments.elementAt(i_count) instanceof SelectColumn)
                        {
                                arguments.addElement(                ((SelectColumn)(functionArguments.elementAt(i_count))).toVectorWiseSelect(to_sqs, from_sqs));                             
                        }
                        else
                        {
                                arguments.addElement(functionArguments.elementAt(i_count));
                        }
                }
                setFunctionArguments(arguments);
        }

        public void toBigQuery(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException	
	{
		// BigQuery keeps the name CEIL.
		functionName.setColumnName("CEIL");
		Vector arguments = new Vector();
		for(int i_count=0; i_count<functionArguments.size(); i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn) 
			{
				arguments.addElement(		((SelectColumn)(functionArguments.elementAt(i_count))).toBigQuerySelect(to_sqs, from_sqs));
			}
			else 
			{
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);
	}

	public void toAthena(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		functionName.setColumnName("CEIL");
		Vector arguments = new Vector();
		for(int i_count=0; i_count<functionArguments.size(); i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
			{
				arguments.addElement(((SelectColumn)(functionArguments.elementAt(i_count))).toAthenaSelect(to_sqs, from_sqs));	
			}
			else
			{
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		// Only a single-argument call is rewritten, so that the result becomes BIGINT. With more
		// than one argument, or none, a plain CEIL call is emitted.
		if(arguments.size() == 1) {
			// The whole expression is built as text. For an argument a, this yields CAST(CEIL(a)
			// AS BIGINT), which relies on the argument's toString.
			String qry = "CAST(CEIL("+arguments.get(0).toString() +") AS BIGINT)";
			functionName.setColumnName( qry );
			// Because the complete text sits in the function name, brackets are switched off and
			// the argument list is emptied, so nothing is printed after the name.
			this.setOpenBracesForFunctionNameRequired(false);
			// The field is assigned directly instead of through setFunctionArguments, leaving an
			// empty Vector.
			functionArguments =new Vector();
		}
		else {
			setFunctionArguments(arguments);
		}
	}

	public void toSapHana(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		// SAP HANA keeps the name CEIL.
		functionName.setColumnName("CEIL");
		Vector arguments = new Vector();
		for(int i_count=0; i_count<functionArguments.size(); i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
			{
				arguments.addElement(                ((SelectColumn)(functionArguments.elementAt(i_count))).toSapHanaSelect(to_sqs, from_sqs));                             
			}
			else
			{
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);
	}

	public void toSqlite(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException
	{
		// SQLite is given the name CEIL, and each SelectColumn argument goes through
		// toSqliteSelect.
		functionName.setColumnName("CEIL");
		Vector arguments = new Vector();
		for(int i_count=0; i_count<functionArguments.size(); i_count++)
		{
			if(functionArguments.elementAt(i_count) instanceof SelectColumn)
			{
				arguments.addElement(                ((SelectColumn)(functionArguments.elementAt(i_count))).toSqliteSelect(to_sqs, from_sqs));                             
			}
			else
			{
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);
	}
}

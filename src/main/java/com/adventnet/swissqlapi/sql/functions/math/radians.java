/*
 * Rewrites a parsed RADIANS call for each target SQL dialect by changing the functionName and
 * functionArguments state inherited from FunctionCalls. Each toX method works in one of two ways.
 * It can keep the RADIANS name and swap in the dialect-converted arguments. Or it folds the
 * converted first argument into an arithmetic expression held in the name, turns the brackets off
 * and empties the argument list. Arguments that are SelectColumn go through the matching toXSelect
 * method with the same to_sqs and from_sqs, while any other argument object is kept as is. Because
 * each method replaces the list it reads, a second call on the same instance sees
 * already-converted or emptied arguments.
 */
package com.adventnet.swissqlapi.sql.functions.math;

import com.adventnet.swissqlapi.sql.exception.ConvertException;
import com.adventnet.swissqlapi.sql.functions.FunctionCalls;
import com.adventnet.swissqlapi.sql.statement.select.SelectColumn;
import com.adventnet.swissqlapi.sql.statement.select.SelectQueryStatement;

import java.util.Vector;

public class radians extends FunctionCalls
{
  /**
	 * Converts the RADIANS function to (arg) * (pi/180)
   */
  //ToOracle Function for RADIANS
  public void toOracle(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
  {
	// Only the first argument is read, and any further arguments are lost when the list is emptied
	// below. An empty list makes elementAt(0) throw ArrayIndexOutOfBoundsException before anything
	// is changed.
	StringBuffer argumentText= new StringBuffer();

	//Argument for the Function
    if(functionArguments.elementAt(0) instanceof SelectColumn)
    {
       argumentText.append((((SelectColumn)functionArguments.elementAt(0)).toOracleSelect(to_sqs,from_sqs)).toString());
    }
    else
    {
       argumentText.append(functionArguments.elementAt(0).toString());
    }
	// The converted argument is bracketed before multiplying so an expression keeps its grouping:
	// a+b becomes (a+b) * (3.14159265358979/180), and a literal 180 gives about 3.14159 when the
	// query runs.
	functionName.setColumnName("(" + argumentText + ")" + " * (3.14159265358979/180)");
    // The whole expression now lives in the name, so no argument brackets must be put after it
    // when the call is written out.
    setOpenBracesForFunctionNameRequired(false);
    // The list is assigned directly instead of through setFunctionArguments. Emptying it keeps the
    // original argument from being written again after the expression that already contains it.
    functionArguments = new Vector();
  }//end of toOracle

  //ToMSSQLServer Function for RADIANS
  public void toMSSQLServer(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
  {
	// The target keeps the RADIANS name, so only the arguments change: every one is converted or
	// kept, in its original order.
	functionName.setColumnName("RADIANS");
    Vector arguments = new Vector();

	//Arguments for the Function
    for(int i_count=0; i_count<functionArguments.size(); i_count++)
    {
     if(functionArguments.elementAt(i_count) instanceof SelectColumn)
     {
       arguments.addElement(((SelectColumn)functionArguments.elementAt(i_count)).toMSSQLServerSelect(to_sqs, from_sqs));
     }
     else
     {
	   arguments.addElement(functionArguments.elementAt(i_count));
     }
    }
    // The new list replaces the old one only after the loop, so every iteration reads the
    // unconverted arguments.
    setFunctionArguments(arguments);
  }//end of toMSSQLServer

  //ToSybase Function for RADIANS
  public void toSybase(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
  {
	// Same pattern as toMSSQLServer, with each SelectColumn argument converted through
	// toSybaseSelect.
	functionName.setColumnName("RADIANS");
    Vector arguments = new Vector();
		
	//Arguments for the Function
    for(int i_count=0; i_count<functionArguments.size(); i_count++)
    {
     if(functionArguments.elementAt(i_count) instanceof SelectColumn)
     {
       arguments.addElement(((SelectColumn)functionArguments.elementAt(i_count)).toSybaseSelect(to_sqs, from_sqs));
     }
     else
     {
	   arguments.addElement(functionArguments.elementAt(i_count));
     }
    }
    setFunctionArguments(arguments);
	
  }//end of toSybase

 //ToDB2 Function for RADIANS
  public void toDB2(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
  {
	//DB2 Function as same as the MS SQL Server Function
	functionName.setColumnName("RADIANS");
    // The name is kept and each argument is converted for DB2 in order.
    Vector arguments = new Vector();
	
	//Arguments for the Function
    for(int i_count=0; i_count<functionArguments.size(); i_count++)
    {
     if(functionArguments.elementAt(i_count) instanceof SelectColumn)
     {
       arguments.addElement(((SelectColumn)functionArguments.elementAt(i_count)).toDB2Select(to_sqs,from_sqs));
     }
     else
     {
	   arguments.addElement(functionArguments.elementAt(i_count));
     }
    }
    // Any number of arguments is passed on, including none, since nothing here checks the count.
    setFunctionArguments(arguments);
	
  }//end of toDB2

  //ToPostgreSQL Function for RADIANS
  public void toPostgreSQL(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
  {
	// The name is kept and the arguments go through toPostgreSQLSelect.
	functionName.setColumnName("RADIANS");
    Vector arguments = new Vector();
	
	//Arguments for the Function
    for(int i_count=0; i_count<functionArguments.size(); i_count++)
    {
     if(functionArguments.elementAt(i_count) instanceof SelectColumn)
     {
       arguments.addElement(((SelectColumn)functionArguments.elementAt(i_count)).toPostgreSQLSelect(to_sqs,from_sqs));
     }
     else
     {
	   arguments.addElement(functionArguments.elementAt(i_count));
     }
    }
    setFunctionArguments(arguments);
  }//end of toPostgreSQL
  
  //MySQL Function for RADIANS
  public void toMySQL(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
  {
	// The name is kept and the arguments go through toMySQLSelect.
	functionName.setColumnName("RADIANS");
    Vector arguments = new Vector();
	
	//Arguments for the Function
    for(int i_count=0; i_count<functionArguments.size(); i_count++)
    {
     if(functionArguments.elementAt(i_count) instanceof SelectColumn)
     {
       arguments.addElement(((SelectColumn)functionArguments.elementAt(i_count)).toMySQLSelect(to_sqs,from_sqs));
     }
     else
     {
	   arguments.addElement(functionArguments.elementAt(i_count));
     }
    }
    setFunctionArguments(arguments);
  }//end of toMySQL

  //ANSISQL Function for RADIANS
  public void toANSISQL(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
  {
	// The name is kept and the arguments go through toANSISelect.
	functionName.setColumnName("RADIANS");
    Vector arguments = new Vector();
	
	//Arguments for the Function
    for(int i_count=0; i_count<functionArguments.size(); i_count++)
    {
     if(functionArguments.elementAt(i_count) instanceof SelectColumn)
     {
       arguments.addElement(((SelectColumn)functionArguments.elementAt(i_count)).toANSISelect(to_sqs,from_sqs));
     }
     else
     {
	   arguments.addElement(functionArguments.elementAt(i_count));
     }
    }
    setFunctionArguments(arguments);
  }//end of toANSISQL
 
	public void toTeradata(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException {
		// The name is kept and the arguments go through toTeradataSelect.
		functionName.setColumnName("RADIANS");
		Vector arguments = new Vector();

		//Arguments for the Function
		for(int i_count=0; i_count<functionArguments.size(); i_count++) {
			if(functionArguments.elementAt(i_count) instanceof SelectColumn) {
				arguments.addElement(((SelectColumn)functionArguments.elementAt(i_count)).toTeradataSelect(to_sqs,from_sqs));
			} else {
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);
	}//end of toTeradata
	/**
	 * Converts the RADIANS function to (arg) * (pi/180)
   	 */
  //ToInformix Function for RADIANS
  public void toInformix(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
  {
	// Same expression rewrite as toOracle, but the first argument goes through toInformixSelect.
	// An empty argument list throws ArrayIndexOutOfBoundsException here as well.
	StringBuffer argumentText= new StringBuffer();

	//Argument for the Function
    if(functionArguments.elementAt(0) instanceof SelectColumn)
    {
       argumentText.append((((SelectColumn)functionArguments.elementAt(0)).toInformixSelect(to_sqs,from_sqs)).toString());
    }
    else
    {
       argumentText.append(functionArguments.elementAt(0).toString());
    }
	// For a column x this yields (x) * (3.14159265358979/180), with all later arguments dropped.
	functionName.setColumnName("(" + argumentText + ")" + " * (3.14159265358979/180)");
    setOpenBracesForFunctionNameRequired(false);
    functionArguments = new Vector();
  }//end of toInformix

	/**
	 * Converts the RADIANS function to (arg) * (pi/180)
   	 */
  //ToTimesTen Function for RADIANS
  public void toTimesTen(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
  {
	// Same expression rewrite as toOracle, but the argument goes through toTimesTenSelect.
	StringBuffer argumentText= new StringBuffer();

	//Argument for the Function
    if(functionArguments.elementAt(0) instanceof SelectColumn)
    {
       argumentText.append((((SelectColumn)functionArguments.elementAt(0)).toTimesTenSelect(to_sqs,from_sqs)).toString());
    }
    else
    {
       argumentText.append(functionArguments.elementAt(0).toString());
    }
	// The multiplier is a fixed literal, so the precision of the result depends on the digits
	// written here, not on a function of the target.
	functionName.setColumnName("(" + argumentText + ")" + " * (3.14159265358979/180)");
    setOpenBracesForFunctionNameRequired(false);
    functionArguments = new Vector();
  }//end of toTimesTen

	public void toNetezza(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException {
		functionName.setColumnName("RADIANS");
		Vector arguments = new Vector();

		//Arguments for the Function
		for(int i_count=0; i_count<functionArguments.size(); i_count++) {
			if(functionArguments.elementAt(i_count) instanceof SelectColumn) {
				arguments.addElement(((SelectColumn)functionArguments.elementAt(i_count)).toNetezzaSelect(to_sqs,from_sqs));
			} else {
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);
	}//end of toNetezza

	/**
	 * Converts the RADIANS function to (arg) * (pi/180)
   */
  //ToVectorWise Function for RADIANS
  public void toVectorWise(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
  {
	// Same expression rewrite as toOracle, but the argument goes through toVectorWiseSelect.
	StringBuffer argumentText= new StringBuffer();

	//Argument for the Function
    if(functionArguments.elementAt(0) instanceof SelectColumn)
    {
       argumentText.append((((SelectColumn)functionArguments.elementAt(0)).toVectorWiseSelect(to_sqs,from_sqs)).toString());
    }
    else
    {
       argumentText.append(functionArguments.elementAt(0).toString());
    }
		functionName.setColumnName("("+ argumentText +")"+ " * (3.14159265358979/180)" );
    setOpenBracesForFunctionNameRequired(false);
    // Emptying the list matters because the whole call is already held in the name text.
    functionArguments = new Vector();
  }//end of toVectorWise



	//ToBigQuery Function for RADIANS
	public void toBigQuery(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException {
		// This RADIANS name is only a placeholder: it is overwritten below once the arguments are
		// converted.
		functionName.setColumnName("RADIANS");
		Vector arguments = new Vector();
		for (int i_count = 0; i_count < functionArguments.size(); i_count++) {
			if (functionArguments.elementAt(i_count) instanceof SelectColumn) {
				arguments.addElement(((SelectColumn) functionArguments.elementAt(i_count)).toBigQuerySelect(to_sqs, from_sqs));
			} else {
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		// ACOS(-1) is pi, computed by the target instead of written as a literal. Only the first
		// converted argument is used, so column d gives ((ACOS(-1)/180) * (d)). With no arguments,
		// get(0) throws ArrayIndexOutOfBoundsException.
		String qry = "((ACOS(-1)/180) * ("+arguments.get(0).toString()+"))";
		functionName.setColumnName(qry);
		// Brackets off and an empty list leave the bracketed expression as the entire output of
		// the call.
		setOpenBracesForFunctionNameRequired(false);
		setFunctionArguments(new Vector());

	}//end of toBigQuery

    //ToAthena Function for RADIANS
    public void toAthena(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException {
        // The name is kept and the arguments go through toAthenaSelect.
        functionName.setColumnName("RADIANS");
        Vector arguments = new Vector();

        //Arguments for the Function
        for(int i_count = 0;i_count < functionArguments.size();i_count++) {
            if(functionArguments.elementAt(i_count) instanceof SelectColumn) {
                arguments.addElement(((SelectColumn)functionArguments.elementAt(i_count)).toAthenaSelect(to_sqs, from_sqs));
            } else {
                arguments.addElement(functionArguments.elementAt(i_count));
            }
        }
        setFunctionArguments(arguments);
    }

	public void toSapHana(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException{
	    // Unlike toBigQuery, no RADIANS name is set first, so the name changes only once the
	    // expression is built.
	    Vector arguments = new Vector();
		for (int i_count = 0; i_count < functionArguments.size(); i_count++) {
			if (functionArguments.elementAt(i_count) instanceof SelectColumn) {
				arguments.addElement(((SelectColumn) functionArguments.elementAt(i_count)).toSapHanaSelect(to_sqs, from_sqs));
			} else {
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		// Same pi-from-ACOS(-1) expression as toBigQuery, with the same need for at least one
		// argument.
		String qry = "((ACOS(-1)/180) * ("+arguments.get(0).toString()+"))";
		functionName.setColumnName(qry);
		setOpenBracesForFunctionNameRequired(false);
		setFunctionArguments(new Vector());
	}

	/*
     * ToSqlite Function for RADIANS
     */
    public void toSqlite(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException {
        //Sqlite Function as same as the MS SQL Server Function
        functionName.setColumnName("RADIANS");
        // The name is kept and each argument is converted through toSqliteSelect.
        Vector arguments = new Vector();
        //Arguments for the Function
        for(int i_count = 0;i_count < functionArguments.size();i_count++) {
            if(functionArguments.elementAt(i_count) instanceof SelectColumn) {
                arguments.addElement(((SelectColumn)functionArguments.elementAt(i_count)).toSqliteSelect(to_sqs, from_sqs));
            } else {
                arguments.addElement(functionArguments.elementAt(i_count));
            }
        }
        setFunctionArguments(arguments);
    }//end of toSqlite
  }//end of radians

/*
 * Rewrites a parsed RAND call for each target SQL dialect by setting the function name and
 * argument list inherited from FunctionCalls. Most targets keep a random-number function, renamed
 * to RANDOM or RANDOMF where needed. Their arguments are converted through the matching
 * SelectColumn toXSelect method, and other argument objects are kept as is. Some targets instead
 * place a complete expression or value in the name or argument text, switch brackets off and drop
 * the original arguments. toInformix always throws ConvertException, and toTimesTen throws
 * whenever any argument is given.
 */
package com.adventnet.swissqlapi.sql.functions.math;

import com.adventnet.swissqlapi.sql.exception.ConvertException;
import com.adventnet.swissqlapi.sql.functions.FunctionCalls;
import com.adventnet.swissqlapi.sql.statement.select.SelectColumn;
import com.adventnet.swissqlapi.sql.statement.select.SelectQueryStatement;

import java.util.Vector;

public class rand extends FunctionCalls
{

  //ToOracle Function for RAND
  public void toOracle(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
  {
    // Denodo queries are left unchanged
    if(from_sqs != null && from_sqs.isDenodo()) {
      // The null check keeps isDenodo from being called on a missing source. A null from_sqs falls
      // through to the normal conversion.
      return;
    }
    // With an empty name and brackets off, the lone argument text dbms_random.value takes the
    // place of the whole call. Any seed given to RAND is discarded.
    functionName.setColumnName("");
	setOpenBracesForFunctionNameRequired(false);
    Vector arguments = new Vector();

    arguments.add("dbms_random.value");
    setFunctionArguments(arguments);
  }//end of toOracle

  //ToMSSQLServer Function for RAND
  public void toMSSQLServer(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
  {
	//Arguments of this Function is optional
	functionName.setColumnName("RAND");
    // Arguments are optional: an empty list gives RAND with no arguments, and a seed is converted
    // and kept.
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
    // Replacing the list only after the loop keeps every iteration reading the parsed arguments.
    setFunctionArguments(arguments);
  }//end of toMSSQLServer

    /**
     * ToSnowflake Function for RAND
     */
    public void toSnowflake(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException {
        // The name changes to RANDOM, but any arguments are still converted and kept, so a seed is
        // passed through.
        functionName.setColumnName("RANDOM");
        Vector arguments = new Vector();

        //Arguments for the Function
        for(int i_count=0; i_count<functionArguments.size(); i_count++) {
            if(functionArguments.elementAt(i_count) instanceof SelectColumn) {
                arguments.addElement(((SelectColumn)functionArguments.elementAt(i_count)).toSnowflakeSelect(to_sqs, from_sqs));
            } else {
                arguments.addElement(functionArguments.elementAt(i_count));
            }
        }
        setFunctionArguments(arguments);
    }//end of toSnowflake



  //ToSybase Function for RAND
  public void toSybase(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
  {
	//Sybase Function has the same function name as MS SQL Server
	functionName.setColumnName("RAND");
    // Each argument is converted through toSybaseSelect and kept in order.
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

  //ToDB2 Function for RAND
  public void toDB2(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
  {
	functionName.setColumnName("RAND");
    // Each argument is converted through toDB2Select and kept in order.
    Vector arguments = new Vector();

	//Arguments for the Function
    for(int i_count=0; i_count<functionArguments.size(); i_count++)
    {
     if(functionArguments.elementAt(i_count) instanceof SelectColumn)
     {
       arguments.addElement(((SelectColumn)functionArguments.elementAt(i_count)).toDB2Select(to_sqs, from_sqs));
     }
     else
     {
	   arguments.addElement(functionArguments.elementAt(i_count));
     }
    }
    setFunctionArguments(arguments);

  }//end of toDB2

 //ToPostgreSQL Function for RAND
  public void toPostgreSQL(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
  {
	//PostgreSQL Function has no argument
	//With an argument, RANDOM() is scaled by GREATEST(1, argument)
    //Example: SELECT * FROM TEST_TABLE WHERE COL1 = RANDOM()*GREATEST(1,(SELECT COUNT(*) FROM TEST))
    //This will not always return the desired output , since RANDOM() generates random number every time it encounters
	functionName.setColumnName("RANDOM");
    Vector arguments = new Vector();
    // For these sources the TONUMERIC_UDF wrapper below is never used. A null from_sqs makes this
    // false.
    boolean isPostgreLiveDbs =  from_sqs != null && (from_sqs.isAmazonRedShift() || from_sqs.isPgsqlLive() || from_sqs.isVerticaDb());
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
    // This is set first so a call with no arguments ends as RANDOM with an empty list. The branch
    // below replaces it only when an argument exists.
    setFunctionArguments(arguments);
    if(!arguments.isEmpty()) {
        // Only the first argument scales the result, and GREATEST keeps the factor at least 1.
        // RAND(5) becomes (RANDOM() * GREATEST(1,5)), and RAND(0) multiplies by 1.
        String query = "(RANDOM() * GREATEST(1,"+arguments.get(0).toString()+"))";
        // The wrapper is used only when from_sqs is present, is not one of the sources in
        // isPostgreLiveDbs, and allows numeric UDFs. In that case RAND(5) gives (RANDOM() *
        // GREATEST(1,TONUMERIC_UDF(5))).
        if(from_sqs != null && !isPostgreLiveDbs && from_sqs.canUseUDFFunctionsForNumeric()) {
          query = "(RANDOM() * GREATEST(1,TONUMERIC_UDF("+arguments.get(0).toString()+")))";
        }
        functionName.setColumnName(query);
    	setOpenBracesForFunctionNameRequired(false);
        // Clearing the list after the expression is placed in the name keeps the argument from
        // being written out a second time.
        setFunctionArguments(new Vector());
    }
  }//end of toPostgreSQL
  
  //MySQL Function for RAND
  public void toMySQL(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
  {
	functionName.setColumnName("RAND");
    // The RAND name is kept and each argument is converted through toMySQLSelect.
    Vector arguments = new Vector();

	//Arguments for the Function
    for(int i_count=0; i_count<functionArguments.size(); i_count++)
    {
     if(functionArguments.elementAt(i_count) instanceof SelectColumn)
     {
       arguments.addElement(((SelectColumn)functionArguments.elementAt(i_count)).toMySQLSelect(to_sqs, from_sqs));
     }
     else
     {
	   arguments.addElement(functionArguments.elementAt(i_count));
     }
    }
    setFunctionArguments(arguments);
  }//end of toMySQL

  //ANSISQL Function for RAND
  public void toANSISQL(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
  {
	// The name changes to RANDOM while any arguments are still converted and kept.
	functionName.setColumnName("RANDOM");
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

  //Teradata Function for RAND
  public void toTeradata(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException {
    // The name changes to RANDOM, and the arguments are converted through toTeradataSelect.
    functionName.setColumnName("RANDOM");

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

  //ToInformix
  public void toInformix(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
  {
	// This is thrown for every call, with or without arguments, and nothing on the instance is
	// changed first.
	throw new ConvertException("No support for Random in Informix");
  }//end of toInformix

  //ToTimesTen Function for RAND
  public void toTimesTen(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
  {
    //TimesTen Function has same name as the MSSQL Server
    functionName.setColumnName("RAND");
    Vector arguments = new Vector();

	// With no arguments, the call becomes a number drawn by Math.random() during conversion, in
	// the range 0.0 up to but not including 1.0. The converted query therefore carries one fixed
	// literal, not a value drawn each time it runs.
	if(functionArguments.size()==0)
	{
		functionName.setColumnName("");
		setOpenBracesForFunctionNameRequired(false);
		arguments.add((Math.random())+"");
		setFunctionArguments(arguments);
	}
	else
	{
		// Any argument, such as a seed, makes the conversion fail. The RAND name set above stays
		// on the instance.
		throw new ConvertException("\nThe function RAND is not supported in TimesTen 5.1.21\n");
	}
  }//end of toTimesTen

  public void toNetezza(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException {
	// The name changes to RANDOM, and the arguments are converted through toNetezzaSelect.
	functionName.setColumnName("RANDOM");
    Vector arguments = new Vector();

	for(int i_count=0; i_count<functionArguments.size(); i_count++) {
		if(functionArguments.elementAt(i_count) instanceof SelectColumn) {
			arguments.addElement(((SelectColumn)functionArguments.elementAt(i_count)).toNetezzaSelect(to_sqs, from_sqs));
		} else {
			arguments.addElement(functionArguments.elementAt(i_count));
		}
	}
	setFunctionArguments(arguments);
  }//end of toNetezza

  //VectorWise Function for RAND
  public void toVectorWise(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
  {
	functionName.setColumnName("RANDOMF");
    Vector arguments = new Vector();

	// With exactly one argument, 0.0 is put in front of it, so RAND(10) becomes RANDOMF(0.0, ((10)
	// *1.0)). Other counts get nothing added, and an empty list gives RANDOMF().
	if(functionArguments.size()==1)
	{
		arguments.addElement("0.0");
	}

	//Arguments for the Function
    for(int i_count=0; i_count<functionArguments.size(); i_count++)
    {
     if(functionArguments.elementAt(i_count) instanceof SelectColumn)
     {
		// Each argument is multiplied by 1.0 inside its own brackets, so it is used as a decimal
		// value and an expression argument keeps its grouping.
		arguments.addElement("((" + ((SelectColumn)functionArguments.elementAt(i_count)).toVectorWiseSelect(to_sqs,from_sqs).toString() + ") * 1.0)");
	 }
	 else
	 {
	   arguments.addElement("((" + functionArguments.elementAt(i_count).toString() + ") *1.0)");
	 }
   }
   setFunctionArguments(arguments);

  }//end of toVectorWise


  //ToBigQuery Function for RAND
  public void toBigQuery(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException {
	  // The RAND name is kept, and any arguments are converted through toBigQuerySelect.
	  functionName.setColumnName("RAND");

	  Vector arguments = new Vector();

	  //Arguments for the Function
	  for (int i_count = 0; i_count < functionArguments.size(); i_count++) {

		  if (functionArguments.elementAt(i_count) instanceof SelectColumn) {
			  arguments.addElement(((SelectColumn) functionArguments.elementAt(i_count)).toBigQuerySelect(to_sqs, from_sqs));
		  } else {
			  arguments.addElement(functionArguments.elementAt(i_count));
		  }
	  }
	  setFunctionArguments(arguments);
  }//end of toBigQuery

    /**
     * ToAthena Function for RAND
     */
    public void toAthena(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException {
	//Athena Function has the same function name as MS SQL Server
	functionName.setColumnName("RAND");
    // Each argument is converted through toAthenaSelect and kept in order.
    Vector arguments = new Vector();

	//Arguments for the Function
    for(int i_count=0; i_count<functionArguments.size(); i_count++) {
      if(functionArguments.elementAt(i_count) instanceof SelectColumn) {
        arguments.addElement(((SelectColumn)functionArguments.elementAt(i_count)).toAthenaSelect(to_sqs, from_sqs));
      } else {
	    arguments.addElement(functionArguments.elementAt(i_count));
      }
    }
    setFunctionArguments(arguments);
  }//end of toAthena

    public void toSapHana(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException {
	//SapHana Function has same function name as MS SQL Server
	functionName.setColumnName("RAND");
    // Each argument is converted through toSapHanaSelect and kept in order.
    Vector arguments = new Vector();

	//Arguments for the Function
    for(int i_count=0; i_count<functionArguments.size(); i_count++) {
      if(functionArguments.elementAt(i_count) instanceof SelectColumn) {
        arguments.addElement(((SelectColumn)functionArguments.elementAt(i_count)).toSapHanaSelect(to_sqs, from_sqs));
      } else {
	    arguments.addElement(functionArguments.elementAt(i_count));
      }
    }
    setFunctionArguments(arguments);
  }
      /**
     * toSqlite Function for RAND
     */
    public void toSqlite(SelectQueryStatement to_sqs,SelectQueryStatement from_sqs) throws ConvertException
    {
        //Arguments are dropped; random() is scaled to a non-negative fraction
        Vector arguments = new Vector();
        for(int i_count = 0; i_count<functionArguments.size(); i_count++) {
            if(functionArguments.elementAt(i_count) instanceof SelectColumn) {
                arguments.addElement(((SelectColumn)
                functionArguments.elementAt(i_count)).toSqliteSelect(to_sqs, from_sqs));
            } else {
                arguments.addElement(functionArguments.elementAt(i_count));
            }
        }
        // SQLite random() returns a signed 64-bit integer whose size is at most about 9.22e18.
        // Dividing by 10^19 and taking abs therefore gives a value from 0 up to about 0.922.
        String qry = "abs(random()/pow(10,19))";
        functionName.setColumnName(qry);
        // An empty list with brackets off leaves only the expression text, so a seed given to RAND
        // does not affect the result.
        setFunctionArguments(new Vector());
        setOpenBracesForFunctionNameRequired(false);
    }

}//end of rand

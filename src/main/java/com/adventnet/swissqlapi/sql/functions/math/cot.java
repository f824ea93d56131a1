/*
 * Rewrites a cotangent call for each target SQL dialect by changing the inherited function name
 * and argument list in place. Every toX method first rebuilds the argument list, converting each
 * SelectColumn with that dialect's converter and copying other entries unchanged. It then does one
 * of three things: keeps the name COT, guards the argument against zero, or turns the call into
 * 1/TAN(arg). The 1/TAN form is built either as nested FunctionCalls objects or as one literal
 * string placed in the name. Most branches read element 0, so an empty argument list makes
 * Vector.get throw ArrayIndexOutOfBoundsException.
 */
package com.adventnet.swissqlapi.sql.functions.math;

import com.adventnet.swissqlapi.sql.exception.ConvertException;
import com.adventnet.swissqlapi.sql.functions.FunctionCalls;
import com.adventnet.swissqlapi.sql.statement.select.SelectColumn;
import com.adventnet.swissqlapi.sql.statement.select.SelectQueryStatement;
import com.adventnet.swissqlapi.sql.statement.select.TableColumn;

import java.util.Vector;

public class cot extends FunctionCalls {
	public cot() {
	}

	@Override
	public void toOracle(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException {
		// An empty name means the call prints only its bracketed argument, and that argument
		// becomes the whole 1 / TAN(x) expression built below.
		functionName.setColumnName("");
		Vector arguments = new Vector();
		for (int i_count = 0; i_count < functionArguments.size(); i_count++) {
			if (functionArguments.elementAt(i_count) instanceof SelectColumn) {
				arguments
						.addElement(((SelectColumn) functionArguments.elementAt(i_count)).toOracleSelect(to_sqs, from_sqs));
			} else {
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);
		// This reads the argument after conversion, because setFunctionArguments has already
		// installed the converted list.
		Object obj = functionArguments.get(0);
		FunctionCalls tan = new FunctionCalls();
		TableColumn innerFunction = new TableColumn();
		// The owner and table of the outer name are copied, so a qualified COT becomes an equally
		// qualified TAN.
		innerFunction.setOwnerName(functionName.getOwnerName());
		innerFunction.setTableName(functionName.getTableName());
		innerFunction.setColumnName("TAN"); // NO I18N
		Vector argList = new Vector();
		argList.add(obj);
		tan.setFunctionName(innerFunction);
		tan.setFunctionArguments(argList);
		// The quotient goes into a SelectColumn whose expression elements are 1, / and the TAN
		// call. For an argument x it prints as (1 / TAN(x)).
		SelectColumn argument = new SelectColumn();
		argument.setColumnExpression(new Vector());
		argument.addColumnExpressionElement("1");
		argument.addColumnExpressionElement("/");
		argument.addColumnExpressionElement(tan);
		// Only the first argument is replaced; any later arguments keep their positions after it.
		functionArguments.setElementAt(argument, 0);
	}

	@Override
	public void toMSSQLServer(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs)
			throws ConvertException {
		functionName.setColumnName("COT"); // NO I18N
		Vector arguments = new Vector();
		for (int i_count = 0; i_count < functionArguments.size(); i_count++) {
			if (functionArguments.elementAt(i_count) instanceof SelectColumn) {
				arguments.addElement(((SelectColumn) functionArguments.elementAt(i_count))
						.toMSSQLServerSelect(to_sqs, from_sqs));
			} else {
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		// The converted argument is printed twice into a CASE, so a zero value reaches COT as
		// null. For argument a the result is COT(CASE WHEN (a ) != 0 THEN (a) ELSE null END).
		// Because toString is used, a structured argument becomes plain text here.
		arguments.set(0,"CASE WHEN ("+arguments.get(0).toString()+" ) != 0 THEN ("+arguments.get(0).toString()+") ELSE null END");//No I18N
		setFunctionArguments(arguments);
	}
	@Override
	public void toSnowflake(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs)
			throws ConvertException {
		functionName.setColumnName("COT"); // NO I18N
		Vector arguments = new Vector();
		for (int i_count = 0; i_count < functionArguments.size(); i_count++) {
			if (functionArguments.elementAt(i_count) instanceof SelectColumn) {
				arguments.addElement(((SelectColumn) functionArguments.elementAt(i_count))
						.toSnowflakeSelect(to_sqs, from_sqs));
			} else {
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		// This is the same zero-to-null CASE wrapping as the SQL Server branch, built from the
		// Snowflake-converted text.
		arguments.set(0,"CASE WHEN ("+arguments.get(0).toString()+" ) != 0 THEN ("+arguments.get(0).toString()+") ELSE null END");//No I18N
		setFunctionArguments(arguments);
	}

	@Override
	public void toSybase(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException {
		functionName.setColumnName("COT"); // NO I18N
		Vector arguments = new Vector();
		for (int i_count = 0; i_count < functionArguments.size(); i_count++) {
			if (functionArguments.elementAt(i_count) instanceof SelectColumn) {
				arguments.addElement(((SelectColumn) functionArguments.elementAt(i_count))
						.toSybaseSelect(to_sqs, from_sqs));
			} else {
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		// Sybase keeps COT unchanged, so only the arguments' own conversion applies.
		setFunctionArguments(arguments);
	}

	@Override
	public void toDB2(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException {
		functionName.setColumnName("COT"); // NO I18N
		Vector arguments = new Vector();
		for (int i_count = 0; i_count < functionArguments.size(); i_count++) {
			if (functionArguments.elementAt(i_count) instanceof SelectColumn) {
				arguments.addElement(((SelectColumn) functionArguments.elementAt(i_count)).toDB2Select(to_sqs, from_sqs));
			} else {
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);
	}

	@Override
	public void toPostgreSQL(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs)
			throws ConvertException {
		functionName.setColumnName("COT"); // NO I18N
		Vector arguments = new Vector();
		for (int i_count = 0; i_count < functionArguments.size(); i_count++) {
			if (functionArguments.elementAt(i_count) instanceof SelectColumn) {
				arguments.addElement(((SelectColumn) functionArguments.elementAt(i_count))
						.toPostgreSQLSelect(to_sqs, from_sqs));
			} else {
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);
	}

	@Override
	public void toMySQL(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException {
		functionName.setColumnName("COT"); // No I18N
		Vector arguments = new Vector();
		for (int i_count = 0; i_count < functionArguments.size(); i_count++) {
			if (functionArguments.elementAt(i_count) instanceof SelectColumn) {
				arguments.addElement(((SelectColumn) functionArguments.elementAt(i_count))
						.toMySQLSelect(to_sqs, from_sqs));
			} else {
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		// The final list holds exactly one element, so arguments after the first are dropped.
		Vector finalArgs = new Vector(1);
		SelectColumn sc_nullif = new SelectColumn();
		Vector vc_nullif = new Vector(1);

		// The guard is built as a nested NULLIF(arg, 0) call, not as text, so the converted
		// argument object stays structured inside it. A zero input therefore yields COT(NULLIF(0,
		// 0)), which evaluates COT on NULL.
		FunctionCalls funCl_nullif = new FunctionCalls();
		TableColumn tbCl_nullif = new TableColumn();
		tbCl_nullif.setColumnName("NULLIF");
		funCl_nullif.setFunctionName(tbCl_nullif);
		Vector vc_funCl_nullif = new Vector(2);
		vc_funCl_nullif.add(arguments.get(0));
		vc_funCl_nullif.add("0");
		funCl_nullif.setFunctionArguments(vc_funCl_nullif);
		vc_nullif.add(funCl_nullif);
		// The NULLIF call is wrapped in a SelectColumn, the same element type the other dialect
		// branches place in the argument list.
		sc_nullif.setColumnExpression(vc_nullif);
		finalArgs.add(sc_nullif);
		setFunctionArguments(finalArgs);
	}

	@Override
	public void toANSISQL(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs)
			throws ConvertException {
		functionName.setColumnName("COT"); // NO I18N
		Vector arguments = new Vector();
		for (int i_count = 0; i_count < functionArguments.size(); i_count++) {
			if (functionArguments.elementAt(i_count) instanceof SelectColumn) {
				arguments
						.addElement(((SelectColumn) functionArguments.elementAt(i_count)).toANSISelect(to_sqs, from_sqs));
			} else {
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);
	}

	@Override
	public void toTeradata(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs)
			throws ConvertException {
		functionName.setColumnName("COT"); // NO I18N
		Vector arguments = new Vector();
		for (int i_count = 0; i_count < functionArguments.size(); i_count++) {
			if (functionArguments.elementAt(i_count) instanceof SelectColumn) {
				arguments.addElement(((SelectColumn) functionArguments.elementAt(i_count))
						.toTeradataSelect(to_sqs, from_sqs));
			} else {
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);
	}

	@Override
	public void toInformix(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException {
		// The Informix conversion repeats the Oracle approach: the name is cleared, and the first
		// converted argument is replaced by a 1 / TAN(arg) SelectColumn.
		functionName.setColumnName("");
		Vector arguments = new Vector();
		for (int i_count = 0; i_count < functionArguments.size(); i_count++) {
			if (functionArguments.elementAt(i_count) instanceof SelectColumn) {
				arguments.addElement(
						((SelectColumn) functionArguments.elementAt(i_count)).toInformixSelect(to_sqs, from_sqs));
			} else {
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);
		// The argument is read only after setFunctionArguments, so TAN receives the
		// Informix-converted form.
		Object obj = functionArguments.get(0);
		FunctionCalls tan = new FunctionCalls();
		TableColumn innerFunction = new TableColumn();
		innerFunction.setOwnerName(functionName.getOwnerName());
		innerFunction.setTableName(functionName.getTableName());
		innerFunction.setColumnName("TAN"); // NO I18N
		Vector argList = new Vector();
		argList.add(obj);
		tan.setFunctionName(innerFunction);
		tan.setFunctionArguments(argList);
		SelectColumn argument = new SelectColumn();
		argument.setColumnExpression(new Vector());
		argument.addColumnExpressionElement("1");
		argument.addColumnExpressionElement("/");
		argument.addColumnExpressionElement(tan);
		functionArguments.setElementAt(argument, 0);
	}

	@Override 
	public void toTimesTen(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs)
			throws ConvertException {
		// TimesTen has no path that emits COT. A call either folds to a numeric literal or null, or
		// raises ConvertException.
		Vector arguments = new Vector();
		for (int i_count = 0; i_count < functionArguments.size(); i_count++) {
			if (functionArguments.elementAt(i_count) instanceof SelectColumn){
				SelectColumn sc = (SelectColumn) functionArguments.elementAt(i_count);
				Vector colExpr = sc.getColumnExpression();
				// Only an argument whose expression is a single String token is folded, at
				// conversion time. For example, "1" gives 1/Math.tan(1.0) = 0.6420926159343306,
				// and "0" gives 1/0.0, which has no cotangent and becomes null, as the zero guards
				// of the other dialects make it. A single non-numeric token makes
				// Double.parseDouble throw NumberFormatException instead of ConvertException.
				if(colExpr.size()==1 && (colExpr.get(0) instanceof String)){
					double convertedArg = 1/Math.tan(Double.parseDouble(colExpr.get(0).toString()));
					arguments.add(Double.isInfinite(convertedArg) ? "null" : convertedArg+"");
					// Clearing the name and turning off the opening brace leaves just the computed
					// value in the output.
					functionName.setColumnName("");
					setFunctionArguments(arguments);
					setOpenBracesForFunctionNameRequired(false);
				}
				else{
					// Any column expression with more than one element, such as an arithmetic
					// expression, falls here.
					throw new ConvertException(
							"\nThe built-in function " + functionName.getColumnName().toUpperCase() + " is not supported in TimesTen 5.1.21\n");
				}
				
			}
			else{
				// Arguments that are not SelectColumn objects, such as nested function calls left
				// as they are, are also rejected.
				throw new ConvertException(
						"\nThe built-in function " + functionName.getColumnName().toUpperCase() + " is not supported in TimesTen 5.1.21\n");
			}	
		}
	}

	@Override
	public void toNetezza(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException {
		// Netezza keeps COT as is after converting its arguments.
		functionName.setColumnName("COT"); // NO I18N
		Vector arguments = new Vector();
		for (int i_count = 0; i_count < functionArguments.size(); i_count++) {
			if (functionArguments.elementAt(i_count) instanceof SelectColumn) {
				arguments
						.addElement(((SelectColumn) functionArguments.elementAt(i_count)).toNetezzaSelect(to_sqs, from_sqs));
			} else {
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);
	}
	
	@Override
	public void toVectorWise(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException {
		Vector arguments = new Vector();
		for (int i_count = 0; i_count < functionArguments.size(); i_count++) {
			if (functionArguments.elementAt(i_count) instanceof SelectColumn) {
				arguments.addElement(
						((SelectColumn) functionArguments.elementAt(i_count)).toVectorWiseSelect(to_sqs, from_sqs));
			} else {
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		// The whole result is written into the function name as one string. NULLIF turns a zero
		// argument into NULL before TAN is applied, so a column c becomes (1/TAN(NULLIF(c,0))).
		String tmpQuery = "(1/TAN(NULLIF(" + arguments.get(0).toString() + ",0)))";
		functionName.setColumnName(tmpQuery); // NO I18N
		// With no arguments and no braces requested, the output is exactly the string held in the
		// name.
		setFunctionArguments(new Vector());
		setOpenBracesForFunctionNameRequired(false);
	}

	@Override
	public void toBigQuery(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException {
		Vector arguments = new Vector();
		for (int i_count = 0; i_count < functionArguments.size(); i_count++) {
			if (functionArguments.elementAt(i_count) instanceof SelectColumn) {
				arguments.addElement(
						((SelectColumn) functionArguments.elementAt(i_count)).toBigQuerySelect(to_sqs, from_sqs));
			} else {
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		// Unlike the VectorWise form, this string has no zero guard, so a column c becomes
		// (1/TAN(c)).
		String tmpQuery = "(1/TAN(" + arguments.get(0).toString() + "))";
		functionName.setColumnName(tmpQuery); // NO I18N
		// Emptying the argument list and turning off braces keeps the renderer from adding ()
		// after the expression stored in the name.
		setFunctionArguments(new Vector());
		setOpenBracesForFunctionNameRequired(false);
	}

	@Override
	public void toAthena(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException {
		Vector arguments = new Vector();
		for (int i_count = 0; i_count < functionArguments.size(); i_count++) {
			if (functionArguments.elementAt(i_count) instanceof SelectColumn) {
				arguments.addElement(
						((SelectColumn) functionArguments.elementAt(i_count)).toAthenaSelect(to_sqs, from_sqs));
			} else {
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		// Athena gets the same unguarded (1/TAN(arg)) string as BigQuery, built from the
		// Athena-converted text.
		String tmpQuery = "(1/TAN(" + arguments.get(0).toString() + "))";
		functionName.setColumnName(tmpQuery); // NO I18N
		setFunctionArguments(new Vector());
		setOpenBracesForFunctionNameRequired(false);
	}

	@Override
	public void toSapHana(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs)
			throws ConvertException {
		// SAP HANA keeps the COT name, so only argument conversion is needed.
		functionName.setColumnName("COT"); // NO I18N
		Vector arguments = new Vector();
		for (int i_count = 0; i_count < functionArguments.size(); i_count++) {
			if (functionArguments.elementAt(i_count) instanceof SelectColumn) {
				arguments.addElement(
						((SelectColumn) functionArguments.elementAt(i_count)).toSapHanaSelect(to_sqs, from_sqs));
			} else {
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		setFunctionArguments(arguments);
	}

	@Override
	public void toSqlite(SelectQueryStatement to_sqs, SelectQueryStatement from_sqs) throws ConvertException {
		Vector arguments = new Vector();
		for (int i_count = 0; i_count < functionArguments.size(); i_count++) {
			if (functionArguments.elementAt(i_count) instanceof SelectColumn) {
				arguments.addElement(
						((SelectColumn) functionArguments.elementAt(i_count)).toSqliteSelect(to_sqs, from_sqs));
			} else {
				arguments.addElement(functionArguments.elementAt(i_count));
			}
		}
		// SQLite uses the same unguarded string form. Arguments after the first are converted but
		// are not included in the output.
		String tmpQuery = "(1/TAN(" + arguments.get(0).toString() + "))";
		functionName.setColumnName(tmpQuery); // NO I18N
		setFunctionArguments(new Vector());
		setOpenBracesForFunctionNameRequired(false);
	}
}

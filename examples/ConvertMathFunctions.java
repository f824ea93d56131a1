/*
 * Builds CEIL(price * 1.1) and RAND(10) from the library's classes, converts each for a few target
 * databases and prints the SQL. Run after the build: java -cp target/classes examples/ConvertMathFunctions.java
 */
import com.adventnet.swissqlapi.sql.exception.ConvertException;
import com.adventnet.swissqlapi.sql.functions.FunctionCalls;
import com.adventnet.swissqlapi.sql.functions.math.ceil;
import com.adventnet.swissqlapi.sql.functions.math.rand;
import com.adventnet.swissqlapi.sql.statement.select.SelectColumn;
import com.adventnet.swissqlapi.sql.statement.select.SelectQueryStatement;
import com.adventnet.swissqlapi.sql.statement.select.TableColumn;

import java.util.Vector;

/**
 * Every conversion below starts from its own freshly built call, while the two statements are
 * shared and never have a flag set, so each target takes its default path; for MySQL that is the
 * non-live form, which the tests show as "(CEILING(x) * 1.0)" for CEIL(x).
 */
public class ConvertMathFunctions
{
	// A new call each time, since a converter rewrites its call in place.
	@SuppressWarnings("unchecked")
	static FunctionCalls call(FunctionCalls function, String name, Object... expression)
	{
		TableColumn functionName = new TableColumn();
		functionName.setColumnName(name);
		function.setFunctionName(functionName);
		// All the given elements go into one SelectColumn, so the call always gets exactly one
		// argument, printed as the elements joined by single spaces: price, "*", "1.1" prints as
		// "price * 1.1".
		SelectColumn argument = new SelectColumn();
		for(int i_count=0; i_count<expression.length; i_count++)
			argument.addColumnExpressionElement(expression[i_count]);
		Vector arguments = new Vector();
		arguments.addElement(argument);
		function.setFunctionArguments(arguments);
		return function;
	}

	/**
	 * The ConvertException would come from a target that has no form of the function, such as RAND
	 * for Informix; none of the pairs below is such a case.
	 */
	public static void main(String[] args) throws ConvertException
	{
		SelectQueryStatement to_sqs = new SelectQueryStatement();
		SelectQueryStatement from_sqs = new SelectQueryStatement();
		TableColumn price = new TableColumn();
		price.setColumnName("price");

		// The tests show this call printing unchanged for Oracle as "CEIL(price * 1.1)" and as
		// "(CAST(price * 1.1 AS INT) + 1)" for Informix.
		FunctionCalls oracle = call(new ceil(), "CEIL", price, "*", "1.1");
		oracle.toOracle(to_sqs, from_sqs);
		FunctionCalls mysql = call(new ceil(), "CEIL", price, "*", "1.1");
		mysql.toMySQL(to_sqs, from_sqs);
		FunctionCalls informix = call(new ceil(), "CEIL", price, "*", "1.1");
		informix.toInformix(to_sqs, from_sqs);
		// Printing goes through FunctionCalls.toString, so it shows the call as rewritten by the
		// conversion above, not as it was built.
		System.out.println("CEIL(price * 1.1) for Oracle:   " + oracle);
		System.out.println("CEIL(price * 1.1) for MySQL:    " + mysql);
		System.out.println("CEIL(price * 1.1) for Informix: " + informix);

		// The seed "10" is plain text, not a column; the tests show a seed of 5 becoming
		// "(RANDOM() * GREATEST(1,5))" for PostgreSQL and 10 becoming "RANDOMF(0.0, ((10) * 1.0))"
		// for VectorWise.
		FunctionCalls postgres = call(new rand(), "RAND", "10");
		postgres.toPostgreSQL(to_sqs, from_sqs);
		FunctionCalls vectorwise = call(new rand(), "RAND", "10");
		vectorwise.toVectorWise(to_sqs, from_sqs);
		System.out.println("RAND(10) for PostgreSQL: " + postgres);
		System.out.println("RAND(10) for VectorWise: " + vectorwise);
	}
}

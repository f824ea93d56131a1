/*
 * Checks the converters of ceil, cot, degrees, radians and rand by building each call the way a
 * caller would, converting it for one target and comparing the printed SQL. Every case builds a
 * new call, because a conversion rewrites its call in place. The two shared statements have no
 * flags set, so they select each target's default form; cases that need a MySQL live, Denodo, UDF
 * or live PostgreSQL-like source build their own statement and pass it as from_sqs. The cases that
 * expect no form pass only if ConvertException is thrown, and the TimesTen cases show literal
 * arguments folded into a value.
 */
package com.adventnet.swissqlapi.sql.functions.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adventnet.swissqlapi.sql.exception.ConvertException;
import com.adventnet.swissqlapi.sql.functions.FunctionCalls;
import com.adventnet.swissqlapi.sql.statement.select.SelectColumn;
import com.adventnet.swissqlapi.sql.statement.select.SelectQueryStatement;
import com.adventnet.swissqlapi.sql.statement.select.TableColumn;

import java.util.Vector;

import org.junit.Test;

public class MathFunctionsTest
{
	/**
	 * JUnit 4 makes a new instance for each test method, so each test gets fresh statements; no
	 * test sets a flag on them.
	 */
	private final SelectQueryStatement to_sqs = new SelectQueryStatement();
	private final SelectQueryStatement from_sqs = new SelectQueryStatement();

	// The call as a caller builds it: the name, and one SelectColumn argument holding the given
	// elements, or no argument when none are given.
	@SuppressWarnings("unchecked")
	private static <T extends FunctionCalls> T call(T function, String name, Object... expression)
	{
		TableColumn functionName = new TableColumn();
		functionName.setColumnName(name);
		function.setFunctionName(functionName);
		Vector arguments = new Vector();
		// Without any elements the argument list stays empty, which the no-seed RAND cases rely
		// on: such a call converts to "RANDOM()" for PostgreSQL.
		if(expression.length > 0)
			arguments.addElement(column(expression));
		function.setFunctionArguments(arguments);
		return function;
	}

	/**
	 * This is also used to nest a call: column(call(new rand(), "RAND")) gives a column whose only
	 * element is that call, so conversion reaches it through SelectColumn.convert.
	 */
	private static SelectColumn column(Object... expression)
	{
		SelectColumn column = new SelectColumn();
		for(int i_count=0; i_count<expression.length; i_count++)
			column.addColumnExpressionElement(expression[i_count]);
		return column;
	}

	/**
	 * The result has no owner or table set, so it prints as the bare name, such as "price".
	 */
	private static TableColumn name(String columnName)
	{
		TableColumn column = new TableColumn();
		column.setColumnName(columnName);
		return column;
	}

	@Test
	public void ceilConvertsForOracleSqlServerAndAthena() throws ConvertException
	{
		ceil oracle = call(new ceil(), "CEIL", name("price"), "*", "1.1");
		oracle.toOracle(to_sqs, from_sqs);
		assertEquals("CEIL(price * 1.1)", oracle.toString());
		ceil sqlServer = call(new ceil(), "CEIL", name("price"), "*", "1.1");
		sqlServer.toMSSQLServer(to_sqs, from_sqs);
		// SQL Server changes the name to CEILING, and Athena wraps the whole call in a BIGINT
		// cast.
		assertEquals("CEILING(price * 1.1)", sqlServer.toString());
		ceil athena = call(new ceil(), "CEIL", name("price"), "*", "1.1");
		athena.toAthena(to_sqs, from_sqs);
		assertEquals("CAST(CEIL(price * 1.1) AS BIGINT)", athena.toString());
	}

	@Test
	public void cotConvertsForOracleSqlServerAndMySql() throws ConvertException
	{
		// Here the argument "x" is plain text, not a TableColumn, and Oracle rewrites COT as a
		// division by TAN.
		cot oracle = call(new cot(), "COT", "x");
		oracle.toOracle(to_sqs, from_sqs);
		assertEquals("(1 / TAN(x))", oracle.toString());
		cot sqlServer = call(new cot(), "COT", "x");
		sqlServer.toMSSQLServer(to_sqs, from_sqs);
		assertEquals("COT(CASE WHEN (x ) != 0 THEN (x) ELSE null END)", sqlServer.toString());
		cot mysql = call(new cot(), "COT", "x");
		mysql.toMySQL(to_sqs, from_sqs);
		assertEquals("COT(NULLIF(x, 0))", mysql.toString());
	}

	@Test
	public void degreesConvertsForOracleBigQueryAndSnowflake() throws ConvertException
	{
		degrees oracle = call(new degrees(), "DEGREES", "rad_col", "+", "1");
		oracle.toOracle(to_sqs, from_sqs);
		assertEquals("(rad_col + 1) * (180/3.14159265358979)", oracle.toString());
		degrees bigQuery = call(new degrees(), "DEGREES", "rad_col", "+", "1");
		bigQuery.toBigQuery(to_sqs, from_sqs);
		assertEquals("((180/ACOS(-1)) * (rad_col + 1))", bigQuery.toString());
		// degrees has no toSnowflake: the call keeps its name, and its arguments are converted
		degrees snowflake = call(new degrees(), "DEGREES", column(call(new rand(), "RAND")));
		// The path is FunctionCalls.toSnowflake, then convertArguments, then SelectColumn.convert,
		// then rand.toSnowflake, which is how the nested RAND becomes RANDOM().
		snowflake.toSnowflake(to_sqs, from_sqs);
		assertEquals("DEGREES(RANDOM())", snowflake.toString());
	}

	@Test
	public void radiansConvertsForOracleBigQueryAndSnowflake() throws ConvertException
	{
		radians oracle = call(new radians(), "RADIANS", "deg", "+", "90");
		oracle.toOracle(to_sqs, from_sqs);
		assertEquals("(deg + 90) * (3.14159265358979/180)", oracle.toString());
		radians bigQuery = call(new radians(), "RADIANS", "deg", "+", "90");
		bigQuery.toBigQuery(to_sqs, from_sqs);
		assertEquals("((ACOS(-1)/180) * (deg + 90))", bigQuery.toString());
		radians snowflake = call(new radians(), "RADIANS", name("deg"));
		snowflake.toSnowflake(to_sqs, from_sqs);
		assertEquals("RADIANS(deg)", snowflake.toString());
	}

	@Test
	public void randConvertsForOracleSqliteAndVectorWise() throws ConvertException
	{
		rand oracle = call(new rand(), "RAND");
		oracle.toOracle(to_sqs, from_sqs);
		// The Oracle form of RAND prints without brackets.
		assertEquals("dbms_random.value", oracle.toString());
		rand sqlite = call(new rand(), "RAND");
		sqlite.toSqlite(to_sqs, from_sqs);
		assertEquals("abs(random()/pow(10,19))", sqlite.toString());
		rand vectorWise = call(new rand(), "RAND", "10");
		vectorWise.toVectorWise(to_sqs, from_sqs);
		assertEquals("RANDOMF(0.0, ((10) * 1.0))", vectorWise.toString());
	}

	@Test
	public void ceilForMySqlKeepsCeilingOnlyForALiveSource() throws ConvertException
	{
		ceil converted = call(new ceil(), "CEIL", "x");
		converted.toMySQL(to_sqs, from_sqs);
		assertEquals("(CEILING(x) * 1.0)", converted.toString());
		// Only the statement passed as from_sqs decides the form, since to_sqs is the same shared
		// object in both calls.
		SelectQueryStatement live = new SelectQueryStatement();
		live.setMySqlLive(true);
		ceil kept = call(new ceil(), "CEIL", "x");
		kept.toMySQL(to_sqs, live);
		assertEquals("CEILING(x)", kept.toString());
	}

	@Test
	public void timesTenFoldsALiteralAndRejectsAnExpression() throws ConvertException
	{
		// The literal 32.2 is folded to its ceiling and printed as a double, "33.0"; the cot case
		// is compared with Java's own 1 / Math.tan(1), so the expected text matches the double
		// exactly, and COT of "0" prints as "null".
		ceil ceilLiteral = call(new ceil(), "CEIL", "32.2");
		ceilLiteral.toTimesTen(to_sqs, from_sqs);
		assertEquals("33.0", ceilLiteral.toString());
		cot cotLiteral = call(new cot(), "COT", "1");
		cotLiteral.toTimesTen(to_sqs, from_sqs);
		assertEquals(String.valueOf(1 / Math.tan(1)), cotLiteral.toString());
		cot cotZero = call(new cot(), "COT", "0");
		cotZero.toTimesTen(to_sqs, from_sqs);
		assertEquals("null", cotZero.toString());
		// Both calls have a three-element expression instead of a single literal, so TimesTen has
		// nothing to fold and must throw.
		FunctionCalls[] expressions = { call(new ceil(), "CEIL", "x", "+", "1"), call(new cot(), "COT", "x", "+", "1") };
		for(int i_count=0; i_count<expressions.length; i_count++)
		{
			try
			{
				expressions[i_count].toTimesTen(to_sqs, from_sqs);
				// fail throws an AssertionError, which is not a ConvertException, so the empty
				// catch below does not swallow it and the test fails.
				fail("TimesTen accepted " + expressions[i_count]);
			}
			catch(ConvertException e)
			{
			}
		}
	}

	@Test
	public void expressionsStayWholeForInformixCeilAndSapHanaDegreesAndRadians() throws ConvertException
	{
		ceil informix = call(new ceil(), "CEIL", name("price"), "*", "1.1");
		informix.toInformix(to_sqs, from_sqs);
		// For Informix the whole expression stays inside the INT cast, with one added after the
		// cast.
		assertEquals("(CAST(price * 1.1 AS INT) + 1)", informix.toString());
		degrees degreesHana = call(new degrees(), "DEGREES", "rad_col", "+", "1");
		degreesHana.toSapHana(to_sqs, from_sqs);
		assertEquals("((180/ACOS(-1)) * (rad_col + 1))", degreesHana.toString());
		radians radiansHana = call(new radians(), "RADIANS", "deg", "+", "90");
		radiansHana.toSapHana(to_sqs, from_sqs);
		assertEquals("((ACOS(-1)/180) * (deg + 90))", radiansHana.toString());
	}

	@Test
	public void cotForOracleQualifiesTanLikeTheCall() throws ConvertException
	{
		cot qualified = call(new cot(), "COT", "x");
		TableColumn functionName = name("COT");
		functionName.setOwnerName("dbo");
		functionName.setTableName("lib");
		// This replaces the name that call set with one carrying an owner and a table, and the
		// Oracle form gives TAN the same prefix.
		qualified.setFunctionName(functionName);
		qualified.toOracle(to_sqs, from_sqs);
		assertEquals("(1 / dbo.lib.TAN(x))", qualified.toString());
	}

	@Test
	public void randForOracleLeavesADenodoSourceAsItWas() throws ConvertException
	{
		SelectQueryStatement denodo = new SelectQueryStatement();
		denodo.setDenodo(true);
		rand converted = call(new rand(), "RAND");
		converted.toOracle(to_sqs, denodo);
		// For a Denodo source the call is left as built; the brackets come from
		// FunctionCalls.toString around an empty argument list.
		assertEquals("RAND()", converted.toString());
	}

	@Test
	public void randForPostgreSqlScalesBySeedAndWrapsItOnlyForUdfSources() throws ConvertException
	{
		rand noSeed = call(new rand(), "RAND");
		noSeed.toPostgreSQL(to_sqs, from_sqs);
		assertEquals("RANDOM()", noSeed.toString());
		rand seeded = call(new rand(), "RAND", "5");
		seeded.toPostgreSQL(to_sqs, from_sqs);
		assertEquals("(RANDOM() * GREATEST(1,5))", seeded.toString());
		SelectQueryStatement udf = new SelectQueryStatement();
		udf.setCanUseUDFFunctionsForNumeric(true);
		rand wrapped = call(new rand(), "RAND", "5");
		wrapped.toPostgreSQL(to_sqs, udf);
		// The UDF flag alone wraps the seed in TONUMERIC_UDF inside GREATEST.
		assertEquals("(RANDOM() * GREATEST(1,TONUMERIC_UDF(5)))", wrapped.toString());
		SelectQueryStatement[] live = { new SelectQueryStatement(), new SelectQueryStatement(), new SelectQueryStatement() };
		live[0].setAmazonRedShift(true);
		live[1].setPgsqlLive(true);
		live[2].setVerticaDb(true);
		for(int i_count=0; i_count<live.length; i_count++)
		{
			// Each of these three sources also allows UDFs, yet the expected output has no
			// TONUMERIC_UDF, so a Redshift, live PostgreSQL or Vertica source keeps the seed
			// unwrapped.
			live[i_count].setCanUseUDFFunctionsForNumeric(true);
			rand plain = call(new rand(), "RAND", "5");
			plain.toPostgreSQL(to_sqs, live[i_count]);
			assertEquals("(RANDOM() * GREATEST(1,5))", plain.toString());
		}
	}

	@Test
	public void randFailsForInformixAndForASeedInTimesTen() throws ConvertException
	{
		try
		{
			// Informix has no form of RAND, so the conversion must throw before fail is reached.
			call(new rand(), "RAND").toInformix(to_sqs, from_sqs);
			fail("Informix accepted RAND");
		}
		catch(ConvertException e)
		{
		}
		try
		{
			call(new rand(), "RAND", "10").toTimesTen(to_sqs, from_sqs);
			fail("TimesTen accepted RAND(10)");
		}
		catch(ConvertException e)
		{
		}
		rand noSeed = call(new rand(), "RAND");
		noSeed.toTimesTen(to_sqs, from_sqs);
		// Without a seed, TimesTen replaces RAND with a random number, so only its range is
		// checked: from 0 up to, but not including, 1.
		double value = Double.parseDouble(noSeed.toString());
		assertTrue(value >= 0 && value < 1);
	}

	@Test
	public void nestedCallsAreConvertedWithTheirArgument() throws ConvertException
	{
		// The CEIL argument holds a column made only of the RAND call, followed by "+" and "1";
		// the Oracle conversion rewrites the inner RAND while CEIL keeps its own name.
		ceil converted = call(new ceil(), "CEIL", column(call(new rand(), "RAND")), "+", "1");
		converted.toOracle(to_sqs, from_sqs);
		assertEquals("CEIL(dbms_random.value + 1)", converted.toString());
	}
}

/*
 * A name made of up to three parts, owner.table.column. It names a column in an expression, and a
 * function in a call, where the owner and table qualify the function name.
 */
package com.adventnet.swissqlapi.sql.statement.select;

public class TableColumn
{
	private String ownerName;
	private String tableName;
	private String columnName;

	public String getOwnerName()
	{
		return ownerName;
	}

	public void setOwnerName(String ownerName)
	{
		this.ownerName = ownerName;
	}

	public String getTableName()
	{
		return tableName;
	}

	public void setTableName(String tableName)
	{
		this.tableName = tableName;
	}

	public String getColumnName()
	{
		return columnName;
	}

	public void setColumnName(String columnName)
	{
		this.columnName = columnName;
	}

	/**
	 * Joins the parts that are set with dots, so a column with no owner or table prints alone.
	 */
	public String toString()
	{
		StringBuffer name = new StringBuffer();
		if(ownerName != null)
			name.append(ownerName + ".");
		if(tableName != null)
			name.append(tableName + ".");
		if(columnName != null)
			name.append(columnName);
		return name.toString();
	}
}

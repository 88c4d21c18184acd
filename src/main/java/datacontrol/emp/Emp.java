/*
 * Builds a fixed list of fourteen EmpRecord rows by extending ArrayList itself, so callers use the
 * object directly as the list without a getter. The constructor calls init once, which appends the
 * rows in ascending order of their first argument.
 */
package datacontrol.emp;

import java.util.ArrayList;

/**
 * Collection of records
 * 
 */
public class Emp extends ArrayList<EmpRecord>
{

	public Emp()
	{
		init();
	}
	
	private void init(){

		// The fourth argument of each row matches the first argument of another row (7902 here is
		// FORD's), except KING's row, which passes null. This row also passes null for its date,
		// so both positions can hold null.
		add(new EmpRecord(Integer.valueOf(7369),"SMITH","CLERK",Integer.valueOf(7902),null,Integer.valueOf(800),null,Integer.valueOf(20)));
		// The deprecated Date(int,int,int) constructor counts years from 1900 and months from
		// zero, so (81,1,20) is 20 February 1981 at local midnight.
		add(new EmpRecord(Integer.valueOf(7499),"ALLEN","SALESMAN",Integer.valueOf(7698),new java.util.Date(81,1,20), Integer.valueOf(1600), Integer.valueOf(300), Integer.valueOf(30)));
		add(new EmpRecord(Integer.valueOf(7521),"WARD","SALESMAN",Integer.valueOf(7698),new java.util.Date(81,1,22), Integer.valueOf(1250), Integer.valueOf(500), Integer.valueOf(30)));
		add(new EmpRecord(Integer.valueOf(7566),"JONES","MANAGER",Integer.valueOf(7839),new java.util.Date(81,3,2),Integer.valueOf(2975), null, Integer.valueOf(20)));
		add(new EmpRecord(Integer.valueOf(7654),"MARTIN","SALESMAN",Integer.valueOf(7698),new java.util.Date(81,8,28), Integer.valueOf(1250), Integer.valueOf(1400), Integer.valueOf(30)));
		add(new EmpRecord(Integer.valueOf(7698),"BLAKE","MANAGER",Integer.valueOf(7839),new java.util.Date(81,4,1),Integer.valueOf(2850), null, Integer.valueOf(30)));
		add(new EmpRecord(Integer.valueOf(7782),"CLARK","MANAGER",Integer.valueOf(7839),new java.util.Date(81,5,9), Integer.valueOf(2450), null, Integer.valueOf(10)));
		add(new EmpRecord(Integer.valueOf(7788),"SCOTT","ANALYST",Integer.valueOf(7566),new java.util.Date(87,3,19), Integer.valueOf(3000), null, Integer.valueOf(20)));
		add(new EmpRecord(Integer.valueOf(7839),"KING","PRESIDENT", null, new java.util.Date(81,10,17), Integer.valueOf(5000), null, Integer.valueOf(10)));
		// TURNER passes Integer 0 in the seventh position where most rows pass null, so a reader
		// sees a zero value rather than an absent one.
		add(new EmpRecord(Integer.valueOf(7844),"TURNER","SALESMAN", Integer.valueOf(7698),new java.util.Date(81,8,8), Integer.valueOf(1500), Integer.valueOf(0), Integer.valueOf(30)));
		add(new EmpRecord(Integer.valueOf(7876),"ADAMS","CLERK", Integer.valueOf(7788),new java.util.Date(87,4,23), Integer.valueOf(1100), null, Integer.valueOf(20)));
		add(new EmpRecord(Integer.valueOf(7900),"JAMES","CLERK",Integer.valueOf(7698), new java.util.Date(81,11,3), Integer.valueOf(950), null, Integer.valueOf(30)));
		add(new EmpRecord(Integer.valueOf(7902),"FORD","ANALYST",Integer.valueOf(7566), new java.util.Date(81,11,3), Integer.valueOf(3000), null, Integer.valueOf(20)));
		add(new EmpRecord(Integer.valueOf(7934),"MILLER","CLERK",Integer.valueOf(7782),new java.util.Date(82,0,23), Integer.valueOf(1300), null, Integer.valueOf(10)));
										
	}
	
}

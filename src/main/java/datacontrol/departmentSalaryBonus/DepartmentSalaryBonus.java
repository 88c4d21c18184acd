/*
 * Builds four fixed department records of salary and bonus figures once, in the constructor. It
 * returns that same list to every caller of getRecords.
 */
package datacontrol.departmentSalaryBonus;

import java.util.ArrayList;
import java.util.Collection;

public class DepartmentSalaryBonus {
  protected static final String ACCOUNTING = "Accounting";
  protected static final String SALES = "Sales";
  protected static final String RESEARCH = "Research";
  protected static final String OPERATIONS = "Operations";
  ArrayList m_records;
  
  public DepartmentSalaryBonus() {
    init();
  }
  
  /**
   * Records are added in the order Accounting, Sales, Research, Operations, and that order is the
   * order callers iterate. Sales has the largest bonus, 55 against a salary of 100.
   */
  protected void init() {
    m_records = new ArrayList();
    m_records.add(new DepartmentSalaryBonusRecord(ACCOUNTING, new Integer(50), new Integer(5)));
    m_records.add(new DepartmentSalaryBonusRecord(SALES, new Integer(100), new Integer(55)));
    m_records.add(new DepartmentSalaryBonusRecord(RESEARCH, new Integer(75), new Integer(15)));
    m_records.add(new DepartmentSalaryBonusRecord(OPERATIONS, new Integer(50), new Integer(10)));
  }
  
  /**
   * Raw, live list: changes made by a caller persist for later callers.
   */
  public Collection getRecords() {
    return m_records;
  }
}

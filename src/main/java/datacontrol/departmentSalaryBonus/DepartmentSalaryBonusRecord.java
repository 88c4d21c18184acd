package datacontrol.departmentSalaryBonus;

/**
 * This data object represents the record structure for
 * an employee's department and salary and bonus in that
 * department.
 */
public class DepartmentSalaryBonusRecord {
  protected String m_department;
  protected Integer m_salary;
  protected Integer m_bonus;
  
  /**
   * Stores the values as given with no null or range check, so any getter may return null.
   */
  public DepartmentSalaryBonusRecord(String department, Integer salary, Integer bonus) {
    m_department = department;
    m_salary = salary;
    m_bonus = bonus;
  }
  
  public String getDepartment() {
    return m_department;
  }
  
  public Integer getSalary() {
    return m_salary;
  }
  
  public Integer getBonus() {
    return m_bonus;
  }
  
}

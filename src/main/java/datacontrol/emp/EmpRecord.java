/*
 * Holds one employee row in eight fields that only the constructor sets, with plain getters to
 * read them back.
 */
package datacontrol.emp;

import java.util.Date;

/**
 * One employee: number, name, job, manager, hire date, salary, commission and department, stored
 * as given, nulls included.
 */
public class EmpRecord {
  protected Integer m_empno;
  protected String m_ename;
  protected String m_job;
  protected Integer m_mgr;
  /**
   * Keeps the caller's Date object itself, so a later change to that Date also shows through
   * getHiredate.
   */
  protected Date m_hiredate;
  protected Integer m_sal;
  /**
   * Salary and commission may be null; a caller that unboxes them to int then gets a
   * NullPointerException.
   */
  protected Integer m_comm;
  protected Integer m_deptno;

  /**
   * Five parameters are Integer, so swapping two of them still compiles; keep the order number,
   * manager, salary, commission, department.
   */
  public EmpRecord(Integer empno, String ename, String job, Integer mgr,
                   Date hiredate, Integer sal, Integer comm, Integer deptno)
  {
      m_empno = empno;
      m_ename = ename;
      m_job = job;
      m_mgr = mgr;
      m_hiredate = hiredate;
      m_sal = sal;
      m_comm = comm;
      m_deptno = deptno;
  }

  public Integer getEmpno() {
      return m_empno;
  }

  public String getEname() {
      return m_ename;
  }

  public String getJob() {
      return m_job;
  }

  public Integer getMgr() {
      return m_mgr;
  }

  public Date getHiredate() {
      return m_hiredate;
  }

  public Integer getSal() {
      return m_sal;
  }

  public Integer getComm() {
      return m_comm;
  }

  public Integer getDeptno() {
      return m_deptno;
  }
}

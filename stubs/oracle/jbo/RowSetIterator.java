// Stand-in for the framework's row set iterator: finds an iterator's rows by key; a row's key
// holds its index among the rows.
package oracle.jbo;

import java.util.List;

import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;

public class RowSetIterator
{
  private List<Object> m_rows;

  public RowSetIterator(List<Object> rows)
  {
    m_rows = rows;
  }

  public Row getRow(Key key)
  {
    return new JUCtrlHierNodeBinding(m_rows.get((Integer) key.getKeyValues()[0]));
  }
}

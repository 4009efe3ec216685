/*
 * Implements Division from top.defaults.view with public fields read back by the interface
 * getters. getName and getText both return name. parent is typed DivisionModel while children
 * holds Division values. parentId and lvl are not used by any method here.
 */
package a1617wan.cynorix.combo.bean;

import java.util.List;

import top.defaults.view.Division;

public class DivisionModel implements Division {

  public int id;
  public List<Division> children;
  public String name;
  public DivisionModel parent;
  public int parentId;
  public int lvl;

  @Override
  public List<Division> getChildren() {
    return children;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getText() {
    return name;
  }

  @Override
  public DivisionModel getParent() {
    return parent;
  }
}

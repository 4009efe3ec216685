// Stand-in for PickerView (top.defaults.view): only the members this app calls.
package top.defaults.view;

import java.util.List;

/** One node of a region tree (province, city, district) shown by DivisionPickerView. */
public interface Division {
    /** Label shown in the picker. */
    String getText();

    String getName();

    /** Sub-divisions, or null / empty for a leaf. */
    List<? extends Division> getChildren();

    /** The enclosing division, or null at the top level. */
    Division getParent();
}

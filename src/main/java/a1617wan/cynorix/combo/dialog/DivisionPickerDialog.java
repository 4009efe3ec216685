/*
 * A dialog fragment that lets the user pick an administrative division from a list loaded by
 * AreaLoader. Like the date picker, it builds either a PickerViewDialog or an inflated view from
 * one layout. Each path stores the picker, fills it with divisions, and then passes the done
 * button to attachActions. getSelectedDivision reads the picker's current choice.
 */
package a1617wan.cynorix.combo.dialog;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.bean.DivisionModel;
import a1617wan.cynorix.combo.fragment.BaseDialogFragment;
import app.cynorix.combo.util.AreaLoader;
import app.cynorix.combo.util.DialogFragmentCallback;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.List;

import top.defaults.view.DivisionPickerView;
import top.defaults.view.Division;
import top.defaults.view.PickerViewDialog;

public class DivisionPickerDialog extends BaseDialogFragment {

  /**
   * Assigned in createDialog or createView and used by loadDivisions and getSelectedDivision, so
   * both of those need one creation path to have run first.
   */
  private DivisionPickerView divisionPicker;

  public static DivisionPickerDialog create(int mode, DialogFragmentCallback callback) {
    return BaseDialogFragment.newInstance(DivisionPickerDialog.class, mode, callback);
  }

  /**
   * Loads the division list through AreaLoader using the hosting activity and hands it to the
   * picker; it writes to divisionPicker, so it must run after that field is set.
   */
  private void loadDivisions() {
    List<DivisionModel> divisions = AreaLoader.loadDivisions(getActivity());
    divisionPicker.setDivisions(divisions);
  }

  @Override protected Dialog createDialog(Bundle savedInstanceState) {
    PickerViewDialog dialog = new PickerViewDialog(getActivity());
    dialog.setContentView(R.layout.dialog_division_picker);
    divisionPicker = dialog.findViewById(R.id.divisionPicker);
    // Runs only after the picker lookup above, because loadDivisions writes into that field.
    loadDivisions();
    attachActions(dialog.findViewById(R.id.done));
    return dialog;
  }

  @Override
  protected View createView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_division_picker, container, false);
    divisionPicker = view.findViewById(R.id.divisionPicker);
    // The same order as the dialog path: find the picker, fill it, then wire the done button.
    loadDivisions();
    attachActions(view.findViewById(R.id.done));
    return view;
  }

  public Division getSelectedDivision() {
    return divisionPicker.getSelectedDivision();
  }
}

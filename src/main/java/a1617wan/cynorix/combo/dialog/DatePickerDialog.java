/*
 * A dialog fragment that shows a date-time picker in one of two ways: as a standalone
 * PickerViewDialog built in createDialog, or as a view inflated into a container in createView.
 * Both paths use the same layout, store the picker in the same field and pass the done button to
 * attachActions. Callers read the chosen date through getSelectedDate once one of those paths has
 * run.
 */
package a1617wan.cynorix.combo.dialog;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.fragment.BaseDialogFragment;
import app.cynorix.combo.util.DialogFragmentCallback;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.Calendar;

import top.defaults.view.DateTimePickerView;
import top.defaults.view.PickerViewDialog;

public class DatePickerDialog extends BaseDialogFragment {

  /**
   * Set by whichever creation path ran last; it stays null until then, so getSelectedDate needs
   * one of them to have run first.
   */
  private DateTimePickerView datePicker;

  /**
   * Mode and callback go through the base class factory so the result reaches the caller.
   */
  public static DatePickerDialog create(int mode, DialogFragmentCallback callback) {
    return BaseDialogFragment.newInstance(DatePickerDialog.class, mode, callback);
  }

  /**
   * Builds the popup form, looking up the picker and done button in the dialog's own content.
   */
  @Override protected Dialog createDialog(Bundle savedInstanceState) {
    PickerViewDialog dialog = new PickerViewDialog(getActivity());
    dialog.setContentView(R.layout.dialog_date_picker);
    datePicker = dialog.findViewById(R.id.datePicker);
    attachActions(dialog.findViewById(R.id.done));
    return dialog;
  }

  /**
   * Inflates the same layout without attaching it to the container (false), so the caller adds the
   * view.
   */
  @Override
  protected View createView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_date_picker, container, false);
    datePicker = view.findViewById(R.id.datePicker);
    attachActions(view.findViewById(R.id.done));
    return view;
  }

  /**
   * Returns the picker's current selection as a Calendar, read straight from the view at call
   * time.
   */
  public Calendar getSelectedDate() {
    return datePicker.getSelectedDate();
  }
}

package a1617wan.cynorix.combo.fragment;

import app.cynorix.combo.util.DialogFragmentCallback;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the picker dialogs. The int given to newInstance picks how the picker is shown: 0 as a
 * dialog (createDialog), any other value as an embedded view (createView). The done button that a
 * subclass hands to attachActions reports the result to the callback and closes the picker.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private static final String ARG_MODE = "mode";
    private static final int MODE_DIALOG = 0;

    private DialogFragmentCallback callback;

    public static <T extends BaseDialogFragment> T newInstance(Class<T> cls, int mode,
                                                               DialogFragmentCallback callback) {
        T fragment;
        try {
            fragment = cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode);
        fragment.setArguments(args);
        ((BaseDialogFragment) fragment).callback = callback;
        return fragment;
    }

    private boolean isDialogMode() {
        return getArguments().getInt(ARG_MODE) == MODE_DIALOG;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (isDialogMode()) {
            return createDialog(savedInstanceState);
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (isDialogMode()) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return createView(inflater, container, savedInstanceState);
    }

    protected abstract Dialog createDialog(Bundle savedInstanceState);

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void attachActions(View done) {
        done.setOnClickListener(v -> {
            callback.onResult(this);
            dismiss();
        });
    }
}

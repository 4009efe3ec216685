package app.cynorix.combo.util;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

/**
 * Sets up the new-password fields: hidden text typed as a password.
 */
public class InputFieldUtil {

    public static void setupField(EditText field) {
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}

package app.cynorix.combo.util;

/**
 * Input checks for the register and phone-binding forms.
 */
public class PhoneUtil {

    /**
     * A mainland mobile number: 11 digits starting with 1 and then 3-9.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 6 to 16 letters and digits, with at least one of each.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,16}");
    }
}

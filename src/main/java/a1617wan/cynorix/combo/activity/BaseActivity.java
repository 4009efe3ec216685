package a1617wan.cynorix.combo.activity;

/**
 * Base of the Java screens: the Kotlin BaseActivity (portrait, AutoSize density, reload on
 * reconnect) under the name this package uses.
 */
public class BaseActivity extends a1617wan.cynorix.combo.kotlin.activities.BaseActivity {
}

/*
 * ButterKnife binding for UserDataActivity: it looks up each annotated view id under a root view
 * and assigns it to the matching activity field. The one-argument constructor uses the window's
 * decor view as that root. findRequiredViewAsType fails if a view is missing or has a different
 * type; its description string names the field in that error. unbind then nulls every field and
 * drops the target.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Holds the bound activity until unbind, so a second unbind can be detected.
 */
public class UserDataActivity_ViewBinding implements Unbinder {
  private UserDataActivity target;

  @UiThread
  public UserDataActivity_ViewBinding(UserDataActivity target) {
    // The decor view contains the whole window, so every id set by setContentView can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDataActivity_ViewBinding(UserDataActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given class; a missing id stops binding at
    // that field.
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.user_data_change_password, "field 'rlPassword'", RelativeLayout.class);
    target.userPet = Utils.findRequiredViewAsType(source, R.id.user_data_pet_name, "field 'userPet'", TextView.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.user_data_log_out, "field 'btnLogout'", RelativeLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_data_name, "field 'userName'", TextView.class);
    target.userPhoneNum = Utils.findRequiredViewAsType(source, R.id.user_data_phone, "field 'userPhoneNum'", TextView.class);
    target.rlPhoneNum = Utils.findRequiredViewAsType(source, R.id.user_data_bind_phone, "field 'rlPhoneNum'", RelativeLayout.class);
    target.bindPhone = Utils.findRequiredViewAsType(source, R.id.user_data_bind_phone_tv, "field 'bindPhone'", TextView.class);
    target.changeName = Utils.findRequiredViewAsType(source, R.id.user_data_change_name, "field 'changeName'", RelativeLayout.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back_button_layout, "field 'titleBack'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.user_data_head, "field 'headIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.userGender = Utils.findRequiredViewAsType(source, R.id.user_data_gender, "field 'userGender'", TextView.class);
    target.userBirth = Utils.findRequiredViewAsType(source, R.id.user_data_birthday, "field 'userBirth'", TextView.class);
    target.userGenderSelect = Utils.findRequiredViewAsType(source, R.id.user_data_gender_select, "field 'userGenderSelect'", RelativeLayout.class);
    target.userBirthSelect = Utils.findRequiredViewAsType(source, R.id.user_data_birthday_select, "field 'userBirthSelect'", RelativeLayout.class);
    target.userCitySelect = Utils.findRequiredViewAsType(source, R.id.user_data_city_select, "field 'userCitySelect'", RelativeLayout.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_data_address, "field 'userAddress'", RelativeLayout.class);
    target.userCity = Utils.findRequiredViewAsType(source, R.id.user_data_city, "field 'userCity'", TextView.class);
    target.realNameSelect = Utils.findRequiredViewAsType(source, R.id.real_name_select, "field 'realNameSelect'", RelativeLayout.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
    target.rlChangeAva = Utils.findRequiredViewAsType(source, R.id.rl_change_ava, "field 'rlChangeAva'", RelativeLayout.class);
  }

  /**
   * Clears the references to views so that they can be released.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserDataActivity target = this.target;
    // A second call throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields set in the constructor, in the same order.
    target.rlPassword = null;
    target.userPet = null;
    target.btnLogout = null;
    target.userName = null;
    target.userPhoneNum = null;
    target.rlPhoneNum = null;
    target.bindPhone = null;
    target.changeName = null;
    target.titleBack = null;
    target.root = null;
    target.headIcon = null;
    target.tvTitle = null;
    target.userGender = null;
    target.userBirth = null;
    target.userGenderSelect = null;
    target.userBirthSelect = null;
    target.userCitySelect = null;
    target.userAddress = null;
    target.userCity = null;
    target.realNameSelect = null;
    target.realName = null;
    target.rlChangeAva = null;
  }
}

/*
 * Success returns the UserDataInfo result, and error delivers a message string instead.
 */
package a1617wan.cynorix.combo.listener;

import a1617wan.cynorix.combo.bean.UserDataInfo;

public interface ModifUserDataListener {
    void Success(UserDataInfo data);
    void error(String msg);
}

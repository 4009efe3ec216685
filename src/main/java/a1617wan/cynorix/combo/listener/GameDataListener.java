/*
 * Single callback: success receives one GameDataInfo, and there is no error path.
 */
package a1617wan.cynorix.combo.listener;

import a1617wan.cynorix.combo.bean.GameDataInfo;

public interface GameDataListener {
    void success(GameDataInfo data);
}

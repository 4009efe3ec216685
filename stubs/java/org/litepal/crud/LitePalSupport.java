// Stand-in for LitePal (org.litepal.crud.LitePalSupport): only the members this app calls, over android.database SQLite.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    /** Row id once saved or found; transient so it is neither a column nor seen by Gson. */
    private transient long baseObjId;

    public boolean save() {
        long id = LitePal.save(this, baseObjId);
        if (id > 0) {
            baseObjId = id;
        }
        return id > 0;
    }

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }
}

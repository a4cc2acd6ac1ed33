// Stand-in for LitePal's org.litepal.crud.LitePalSupport (LitePal is not served for this build):
// base class of the app's stored beans; each bean is one row of its class's table (see ModelStore).
package org.litepal.crud;

import android.util.Log;

import java.io.Serializable;

public class LitePalSupport implements Serializable {

    /** Row id of this object in its table; 0 while it is not saved. */
    long baseObjId;

    /** Inserts this object, or rewrites its row when it is already saved. False when that fails. */
    public boolean save() {
        try {
            ModelStore.save(this);
            return true;
        } catch (RuntimeException e) {
            Log.e("LitePal", "save failed", e);
            return false;
        }
    }

    /** Writes all fields of this saved object to its row; an unsaved object is not written. */
    public void update() {
        ModelStore.update(this);
    }

    /**
     * Writes the fields not at their default value (null, 0, false) into every row matching the
     * conditions: conditions[0] is the where clause with '?' marks, the rest are its arguments.
     */
    public int updateAll(String... conditions) {
        return ModelStore.updateAll(this, conditions);
    }

    /** Deletes this object's row; the object then counts as unsaved, so save() inserts it again. */
    public int delete() {
        int rows = ModelStore.delete(this);
        baseObjId = 0;
        return rows;
    }

    /** Marks this object as unsaved, so the next save() inserts a new row. */
    public void clearSavedState() {
        baseObjId = 0;
    }
}

// Stand-in for LitePal's org.litepal.LitePal (LitePal is not served for this build): entry point
// that opens the app's database and runs queries over the stored beans (see crud.ModelStore).
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.ModelStore;

import java.util.Collection;
import java.util.List;

public class LitePal {

    public static void initialize(Context context) {
        ModelStore.open(context);
    }

    /** conditions[0] is the where clause with '?' marks, the rest are its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return ModelStore.find(modelClass);
    }

    /** Saves every object in one transaction (unsaved ones are inserted, saved ones rewritten). */
    public static <T extends LitePalSupport> void saveAll(Collection<T> collection) {
        SQLiteDatabase db = ModelStore.database();
        db.beginTransaction();
        try {
            for (T bean : collection) {
                ModelStore.save(bean);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return ModelStore.deleteAll(modelClass, conditions);
    }
}

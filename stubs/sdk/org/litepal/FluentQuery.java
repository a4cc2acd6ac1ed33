// Stand-in for LitePal's org.litepal.FluentQuery (LitePal is not served for this build): the query
// built by LitePal.where(...), run by find(Class).
package org.litepal;

import org.litepal.crud.ModelStore;

import java.util.List;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** The matching rows of the class's table, in the order they were stored. */
    public <T> List<T> find(Class<T> modelClass) {
        return ModelStore.find(modelClass, conditions);
    }
}

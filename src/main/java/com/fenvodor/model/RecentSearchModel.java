/*
 * Stores one recent search as a database row through ORMLite, made up of a generated id, the
 * keyword and a customer id.
 */
package com.fenvodor.model;

import com.j256.ormlite.field.DatabaseField;

public class RecentSearchModel {

    /**
     * Set by the database when the row is created; until then it stays 0 unless setId is called.
     */
    @DatabaseField(generatedId = true)
    int id;

    /**
     * Unique across the whole table, not per customer, so inserting a second row with the same
     * keyword fails even when its customerId differs.
     */
    @DatabaseField(columnName = "searchKeyword", unique = true)
    private String searchKeyword;

    @DatabaseField
    private String customerId;

    public String getCustomerId() {
        return customerId;
    }

    public int getId() {
        return id;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }
}

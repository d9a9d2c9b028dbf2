/*
 * Stand-in for ExpandTabView (com.warmtel.expandtab), which no registry serves.
 * Written from this app's calls only.
 */
package com.warmtel.expandtab;

/** One choice of a pop list: its key (id) and the text shown (title). Also read from JSON by Gson. */
public class KeyValueBean {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Holds a search hit's id and name as text with getters and setters and no logic; both read null
 * until set.
 */
package a1617wan.cynorix.combo.bean;

/**
 * A game found by the search.
 */
public class SearchInfo {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

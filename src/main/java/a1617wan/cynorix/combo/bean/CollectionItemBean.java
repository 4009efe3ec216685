/*
 * Plain data holder with one getter and one setter per field and no logic; all four fields are
 * text.
 */
package a1617wan.cynorix.combo.bean;

/**
 * A game as listed in favourites, footprints and recommendations.
 */
public class CollectionItemBean {
    /**
     * Every field starts null, so a bean the server filled only partly reads null rather than
     * empty text.
     */
    private String id;
    private String name;
    private String icon;
    private String summary;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}

/*
 * Holds one history entry's points and type_name as text with no logic; points stays text, so any
 * sum needs a parse by the caller.
 */
package a1617wan.cynorix.combo.bean;

/**
 * One entry of the points history.
 */
public class MyScoreData {
    private String points;
    private String type_name;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}

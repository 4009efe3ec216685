/*
 * Holds one record of seven text fields plus an int, through plain accessors that store and return
 * values unchanged.
 */
package a1617wan.cynorix.combo.bean;

public class Servers {
    private String id;
    private String status;
    private String server_name;
    private String create_time;
    private String time;
    private String game_id;
    /**
     * The field is named new1 because new is a Java keyword; its accessors are getNew and setNew,
     * which gives the bean property the name new.
     */
    private String new1;

    /**
     * As an int, color_type starts at 0 rather than null, so a value of 0 cannot be told apart
     * from one that was never set.
     */
    private int color_type;

    public int getColor_type() {
        return color_type;
    }

    public void setColor_type(int color_type) {
        this.color_type = color_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getId() {
        return id;
    }

    public String getNew() {
        return new1;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNew(String new1) {
        this.new1 = new1;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

/*
 * Holds an integer code and an untyped payload as one Serializable object; CODE_1001 and CODE_1002
 * are two predefined code values.
 */
package a1617wan.cynorix.combo.api;

import java.io.Serializable;

public class Message2 implements Serializable{
    public final static int CODE_1001=1001;
    public final static int CODE_1002=1002;
    public int code;
    public Object data;

    public Message2(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}

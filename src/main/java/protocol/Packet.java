/*
 * Carries a command code, a numeric type, an optional byte payload and a tag, and finds packets by
 * command code in a list.
 */
package protocol;

import java.util.List;

public class Packet {
    public int cmdCode;
    public int type;
    public byte[] data;
    public String tag;

    public Packet(int cmdCode, int type, String tag) {
        this.cmdCode = cmdCode;
        this.type = type;
        this.tag = tag;
    }

    public Packet(int cmdCode, byte[] data) {
        this.cmdCode = cmdCode;
        // The payload constructor fixes type at 3 and leaves tag null; the other constructor
        // leaves data null.
        this.type = 3;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public int getCmdCode() {
        return cmdCode;
    }

    public static Packet findByCmdCode(int cmdCode, List<Packet> cacheList) {
        if (cacheList == null || cacheList.size() == 0)
            return null;
        // Returns the first non-null packet with a matching code; null comes back for a null,
        // empty or non-matching list.
        for (Packet packet : cacheList) {
            if (null != packet && packet.getCmdCode() == cmdCode) {
                return packet;
            }
        }
        return null;
    }
}

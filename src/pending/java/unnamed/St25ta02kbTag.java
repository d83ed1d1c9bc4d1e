/*
 * Specializes q44 with its own tag name and sets f to 256.
 */
package unnamed;

public class St25ta02kbTag extends q44 {
    public St25ta02kbTag(js3 config, byte[] bytes) throws q64 {
        super(config, bytes);
        this.b_3 = "ST25TA02KB";
        this.f = 256;
    }
}

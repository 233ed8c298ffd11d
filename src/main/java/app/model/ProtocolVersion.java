/*
 * Protocol versions, each holding a dotted version string; fromValue parses single-digit codes.
 */
package app.model;

public enum ProtocolVersion {
    v0("0.0"),
    v1("1.0"),
    v2("2.0"),
    v3("3.0");

    private final String value;

    ProtocolVersion(String value) {
        this.value = value;
    }

    /**
     * Matches the bare digit, not the dotted string: fromValue("2") returns v2, whose getValue()
     * is "2.0". Any other input, such as "2.0", throws IllegalArgumentException, and null throws
     * NullPointerException at the switch.
     */
    public static ProtocolVersion fromValue(String value) {
        switch (value) {
            case "0":
                return v0;
            case "1":
                return v1;
            case "2":
                return v2;
            case "3":
                return v3;
            default:
                throw new IllegalArgumentException("invalid protocol");
        }
    }

    public String getValue() {
        return value;
    }
}

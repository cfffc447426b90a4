/*
 * Holds the seven query values of the knock-egg page. BaseAddress.buildAddress, given this class,
 * appends each field under its own name, URL-encoded, in the order getDeclaredFields returns them,
 * and writes null as an empty value.
 */
package librarys.http.web;

/**
 * The address of the knock-egg page.
 */
public class KnockEggAddress extends BaseAddress {

    private final String accountName;
    private final String uid;
    private final String fromType;
    private final String language;
    private final String sign;
    private final String timestamp;
    private final String packageVersion;

    public KnockEggAddress(String accountName, String uid, String fromType, String language, String sign, String timestamp, String packageVersion) {
        this.accountName = accountName;
        this.uid = uid;
        this.fromType = fromType;
        this.language = language;
        this.sign = sign;
        this.timestamp = timestamp;
        this.packageVersion = packageVersion;
    }
}

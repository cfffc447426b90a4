/*
 * Collects the thirteen floating parameters as final String fields that toForm sends by name. The
 * class has no getters, so the values are read only by reflection when the form is built.
 */
package librarys.http.request;

import librarys.http.response.FloatingResponse;

/**
 * Asks whether the game and member may use the platform (the floating reply).
 */
public class FloatingRequest extends BaseRequest {

    private final String gameCode;
    private final String flag;
    private final String versionCode;
    private final String plateFormOnline;
    private final String payFrom;
    private final String efunLevel;
    private final String netFlag;
    private final String isNew;
    private final String uid;
    private final String packageVersion;
    private final String language;
    private final String sign;
    private final String timestamp;

    /**
     * Unlike several other requests, this one takes sign and timestamp last, after language.
     */
    public FloatingRequest(String gameCode, String flag, String versionCode, String plateFormOnline, String payFrom, String efunLevel, String netFlag, String isNew, String uid, String packageVersion, String language, String sign, String timestamp) {
        super("floating", FloatingResponse.class);
        this.gameCode = gameCode;
        this.flag = flag;
        this.versionCode = versionCode;
        // The field's spelling plateFormOnline is the form key, so respelling the field changes
        // the parameter sent.
        this.plateFormOnline = plateFormOnline;
        this.payFrom = payFrom;
        this.efunLevel = efunLevel;
        this.netFlag = netFlag;
        this.isNew = isNew;
        this.uid = uid;
        this.packageVersion = packageVersion;
        this.language = language;
        this.sign = sign;
        this.timestamp = timestamp;
    }
}

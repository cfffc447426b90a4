/*
 * Holds the pic_upload parameters, and toForm sends each field by name, including the image as one
 * string in the form body.
 */
package librarys.http.request;

import librarys.http.response.PicShotSubmitResponse;

/**
 * Uploads a screenshot for a question: the JPEG's bytes in hex.
 */
public class PicShotSubmitRequest extends BaseRequest {

    private final String sign;
    private final String timestamp;
    private final String uid;
    private final String gameCode;
    private final String fileName;
    private final String fileType;
    private final String platform;
    private final String packageVersion;
    private final String language;
    private final String file;

    public PicShotSubmitRequest(String sign, String timestamp, String uid, String gameCode, String fileName, String fileType, String platform, String packageVersion, String language, String file) {
        super("pic_upload", PicShotSubmitResponse.class);
        this.sign = sign;
        this.timestamp = timestamp;
        this.uid = uid;
        this.gameCode = gameCode;
        this.fileName = fileName;
        this.fileType = fileType;
        this.platform = platform;
        this.packageVersion = packageVersion;
        this.language = language;
        // The file string is URL-encoded like every other field, and hex digits pass through
        // unchanged; a 200,000-byte image becomes 400,000 hex characters.
        this.file = file;
    }
}

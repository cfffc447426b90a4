/*
 * Holds the eighteen query values of the game's store page. BaseAddress.buildAddress, given this
 * class, turns each declared field into a name=value pair. The field names are the query names, so
 * renaming a field changes the address, and a null value becomes an empty parameter.
 */
package librarys.http.web;

/**
 * The address of the game's store page, signed with the MD5 sign.
 */
public class StoreAddress extends BaseAddress {

    private final String gameCode;
    private final String serverCode;
    private final String efunLevel;
    private final String roleId;
    private final String creditId;
    private final String userId;
    private final String userName;
    private final String fromType;
    private final String payFrom;
    private final String payType;
    private final String time;
    /**
     * The sign is carried as given; nothing in this class computes or checks it.
     */
    private final String sign;
    private final String remark;
    private final String language;
    private final String simOperator;
    private final String phoneNumber;
    private final String phoneModel;
    private final String packageVersion;

    /**
     * Takes all eighteen values by position in field order. Swapping two String arguments still
     * compiles but puts each value under the wrong query name.
     */
    public StoreAddress(String gameCode, String serverCode, String efunLevel, String roleId, String creditId, String userId, String userName, String fromType, String payFrom, String payType, String time, String sign, String remark, String language, String simOperator, String phoneNumber, String phoneModel, String packageVersion) {
        this.gameCode = gameCode;
        this.serverCode = serverCode;
        this.efunLevel = efunLevel;
        this.roleId = roleId;
        this.creditId = creditId;
        this.userId = userId;
        this.userName = userName;
        this.fromType = fromType;
        this.payFrom = payFrom;
        this.payType = payType;
        this.time = time;
        this.sign = sign;
        this.remark = remark;
        this.language = language;
        this.simOperator = simOperator;
        this.phoneNumber = phoneNumber;
        this.phoneModel = phoneModel;
        this.packageVersion = packageVersion;
    }
}
